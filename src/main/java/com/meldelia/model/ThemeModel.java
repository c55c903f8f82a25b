package com.meldelia.model;

/**
 * The app's theme, held in AppConstant.themeModel. The design colours themselves are kept in
 * the preferences (AppConstant.DesignAPIKeys), so nothing is stored here.
 */
public class ThemeModel {
}
