package com.meldelia.model;

/**
 * One chat user, as GetUserApi reads it into AppConstant.userList. c_id is the conversation
 * already held with that user (empty when none); select marks the user picked for a group.
 */
public class User {

    private String user_id;
    private String user_name;
    private String icon;
    private String c_id;
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
