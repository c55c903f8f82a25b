package com.meldelia.model;

/**
 * One share channel offered to the user: its name ("Facebook", "Twitter", ...), which the share
 * screens match on, and the icon drawn for it.
 * The constructor's enabled argument is not kept: nothing reads it.
 */
public class ShareModel {

    private String name;
    private int icon;

    public ShareModel(String name, int icon, boolean enabled) {
        // The name must be spelled exactly as the share screens match it, e.g. "Facebook", or no
        // screen will pick it up.
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
