package com.meldelia.model;

/**
 * One conversation (a group or a private chat), as GetGroupApi and GetinboxApi read it into
 * AppConstant.groupList and inboxList. is_admin_hide is "true" when the user may only read it.
 */
public class Group {

    private String c_id;
    private String grp_name;
    private String icon;
    private String message;
    private String date;
    /**
     * Text, not a boolean: test with "true".equals(...) so a missing value reads as false.
     */
    private String is_admin_hide;

    public String getC_id() {
        return c_id;
    }

    public String getGrp_name() {
        return grp_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getIs_admin_hide() {
        return is_admin_hide;
    }
}
