package com.meldelia.web;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the language-data reply (WebApi.getLanguageData): the company's texts for one
 * language, as rows of the local language tables (DatabaseUtils.Language and LeftMenuView).
 * {"success":"1","left_menu":[row],"language":[row]} with
 * row = {"field_id","field_key","field_value","lng_key","is_default"}; language holds the screen
 * titles and tab names, left_menu the menu entries.
 */
public class LangModel {

    /**
     * success is text, e.g. "1", not a boolean or a number.
     */
    private String success;
    private String message;
    /**
     * These lists start empty, so when Gson builds the object through the no-argument constructor,
     * a reply without left_menu or language gives an empty list. An explicit null in the reply
     * still sets null.
     */
    private List<LangField> left_menu = new ArrayList<>();
    private List<LangField> language = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<LangField> getLeft_menu() {
        return left_menu;
    }

    public List<LangField> getLanguage() {
        return language;
    }

    /** One text: field_key (e.g. "tab_sold") shown as field_value in language lng_key. */
    public static class LangField {

        private String field_id;
        private String field_key;
        private String field_value;
        private String lng_key;
        /**
         * is_default is kept as text like every field here; no conversion to a flag happens in
         * this class.
         */
        private String is_default;

        public String getField_id() {
            return field_id;
        }

        public String getField_key() {
            return field_key;
        }

        public String getField_value() {
            return field_value;
        }

        public String getLng_key() {
            return lng_key;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
