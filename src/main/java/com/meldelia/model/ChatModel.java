/*
 * Mutable holder for one chat message: sender id, conversation id, text, message type, sender name
 * and icon. All are strings, stored with no checks.
 */
package com.meldelia.model;

/**
 * One chat message, from the message history (GetMessagesApi) or from a socket frame. type is
 * "text", "img" or "location".
 */
public class ChatModel {

    /**
     * Every field stays null until its setter runs.
     */
    private String user_id;
    private String conv_id;
    private String message;
    /**
     * A free string: nothing in this class limits it to known values, so readers must compare it
     * themselves.
     */
    private String type;
    private String username;
    private String icon;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setConv_id(String conv_id) {
        this.conv_id = conv_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
