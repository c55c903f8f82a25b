package com.meldelia.model;

/**
 * One chat user, as GetUserApi reads it into AppConstant.userList. c_id is the conversation
 * already held with that user (empty when none); select marks the user picked for a group.
 */
public class User {

    private String user_id;
    private String user_name;
    /**
     * None is sent as empty text, so test for emptiness and not only for null.
     */
    private String c_id;
    /**
     * select starts false, so every user starts unpicked for a group.
     */
    private boolean select;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getC_id() {
        return c_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
