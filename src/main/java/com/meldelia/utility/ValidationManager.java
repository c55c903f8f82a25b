package com.meldelia.utility;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.FieldSettingsModel;

import java.util.HashMap;

/**
 * Form checks shared by the screens. The field settings map holds the company's settings for each
 * form field, keyed by the lower-cased field code: whether it is shown, whether it is required
 * (value 1) and its label.
 */
public class ValidationManager {

    /**
     * Fields shorter than this many characters are refused where a length rule applies.
     */
    private static final int MIN_FIELD_LENGTH = 2;

    public static boolean isEmptyString(String value) {
        // Text made only of spaces counts as empty.
        return value == null || TextUtils.isEmpty(value.trim());
    }

    public static boolean isEmailValid(String email) {
        // The address is trimmed only for matching; the caller's value keeps its spaces.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True when the text is too short for a name field, the message being "must be at least 2
     * characters long".
     */
    public static boolean isCheckLength(String value) {
        // null counts as too short, and " a " trims to one character and is refused.
        return value == null || value.trim().length() < MIN_FIELD_LENGTH;
    }

    /**
     * The same length rule for the referral form.
     */
    public static boolean isAddReferralCheckLength(String value) {
        return isCheckLength(value);
    }

    public static boolean isConfirmPassword(String password, String confirmPassword) {
        // Compared exactly, without trimming: "abc " does not match "abc". A null password never
        // matches.
        return password != null && password.equals(confirmPassword);
    }

    public static boolean isVisible(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String code) {
        // code must already be lower-case, since the map is keyed that way; a mixed-case code
        // finds no setting and reads as hidden.
        if (fieldSettings.containsKey(code)) {
            // equals on a boxed 1 gives false for a null value instead of throwing, so a setting
            // with no value counts as hidden.
            return Integer.valueOf(1).equals(fieldSettings.get(code).getIsVisible());
        }
        return false;
    }

    /**
     * True when the field is marked required, whatever it holds.
     */
    public static boolean otherFieldValidationReq(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String code) {
        if (fieldSettings.containsKey(code)) {
            return Integer.valueOf(1).equals(fieldSettings.get(code).getValue());
        }
        return false;
    }

    /**
     * True (reject) when the field is required and the value is empty.
     */
    public static boolean checkFieldValidation(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String value, String code) {
        // A field that is not required is always accepted, even when empty.
        if (otherFieldValidationReq(fieldSettings, code)) {
            return isEmptyString(value);
        }
        return false;
    }

    /**
     * True (reject) when the field is required and the value is too short.
     */
    public static boolean checkFieldLength(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String value, String code) {
        // An optional field passes whatever its length, even a single character.
        if (otherFieldValidationReq(fieldSettings, code)) {
            return isCheckLength(value);
        }
        return false;
    }

    /**
     * The field's label as the company named it, for messages; empty when the field has no
     * setting.
     */
    public static String getFieldNameDynamic(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String code) {
        // A setting present but without a label gives "" as well, just as a missing setting does.
        if (fieldSettings.containsKey(code) && fieldSettings.get(code).getField() != null) {
            return fieldSettings.get(code).getField();
        }
        return "";
    }

    /**
     * The field's label for its hint, with a star when the field is required.
     */
    public static String loadFieldNameDynamic(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fieldSettings, String code) {
        String name = getFieldNameDynamic(fieldSettings, code);
        // A required field with no label yields " *".
        if (otherFieldValidationReq(fieldSettings, code)) {
            return name + " *";
        }
        return name;
    }

    /**
     * The whole text with its first occurrence of clickablePart made a link in the company's link
     * colour; a tap on it goes to the listener.
     */
    public static SpannableString getClickableSpannableString(Context context, String completeText, String clickablePart, View.OnClickListener listener) {
        return getClickableSpannableString(completeText, clickablePart, listener,
                parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), "")));
    }

    /**
     * The same as getClickableSpannableString, with the link drawn in black.
     */
    public static SpannableString getClickableSpannableStringBLACK(Context context, String completeText, String clickablePart, View.OnClickListener listener) {
        return getClickableSpannableString(completeText, clickablePart, listener, Color.BLACK);
    }

    private static SpannableString getClickableSpannableString(String completeText, String clickablePart, final View.OnClickListener listener, final int linkColor) {
        SpannableString spannableString = new SpannableString(completeText);
        // Only the first occurrence is linked. When clickablePart is absent, the text comes back
        // with no link.
        int start = completeText.indexOf(clickablePart);
        if (start >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super keeps the link underline; the colour is set after it so the company
                    // colour replaces the default link colour.
                    super.updateDrawState(ds);
                    ds.setColor(linkColor);
                }
            }, start, start + clickablePart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * A stored design colour with or without its '#'; black when none is stored.
     */
    private static int parseColor(String color) {
        // An empty or missing setting gives black. A longer value that is not 6 or 8 hex digits
        // makes Color.parseColor throw IllegalArgumentException.
        if (color == null || color.length() <= 2) {
            return Color.BLACK;
        }
        // "FF0000" and "#FF0000" both parse as "#FF0000".
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
