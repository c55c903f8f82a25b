package com.meldelia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the field-validation reply (GetFieldValidationApi):
 * {"success":"1","mandatoryFieldSettings":[{"code":"first_name","field":"First Name","value":1,"isVisible":1}]}.
 */
public class FieldSettingsModel {

    private List<MandatoryFieldSetting> mandatoryFieldSettings = new ArrayList<>();

    public List<MandatoryFieldSetting> getMandatoryFieldSettings() {
        return mandatoryFieldSettings;
    }

    /**
     * One form field: code names it, field is its label, value 1 makes it required and isVisible
     * 1 shows it.
     */
    public static class MandatoryFieldSetting {

        private String code;
        private String field;
        /**
         * Boxed, so null when the key is missing. Unboxing it, as in getValue() == 1, then throws
         * NullPointerException; Integer.valueOf(1).equals(getValue()) does not.
         */
        private Integer value;
        private Integer isVisible;

        public String getCode() {
            return code;
        }

        public String getField() {
            return field;
        }

        public Integer getValue() {
            return value;
        }

        public Integer getIsVisible() {
            return isVisible;
        }
    }
}
