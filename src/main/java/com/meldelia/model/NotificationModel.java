package com.meldelia.model;

/**
 * A notification, and also a lead note (message = note text, date = added_on). date and
 * message are public because NotesAdapter reads them directly.
 */
public class NotificationModel {

    private String user_id;
    /**
     * These fields are public, so a direct write and setMessage or setDate have the same effect.
     */
    public String message;
    public String date;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
