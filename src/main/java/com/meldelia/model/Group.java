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
    private String is_admin_hide;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getGrp_name() {
        return grp_name;
    }

    public void setGrp_name(String grp_name) {
        this.grp_name = grp_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_admin_hide() {
        return is_admin_hide;
    }

    public void setIs_admin_hide(String is_admin_hide) {
        this.is_admin_hide = is_admin_hide;
    }
}
