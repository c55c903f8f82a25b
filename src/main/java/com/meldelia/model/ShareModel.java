package com.meldelia.model;

/**
 * One share channel offered to the user: its name ("Facebook", "Twitter", ...), which the share
 * screens match on, the icon drawn for it, and whether it is enabled.
 */
public class ShareModel {

    private String name;
    private int icon;
    private boolean enabled;

    public ShareModel(String name, int icon, boolean enabled) {
        this.name = name;
        this.icon = icon;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
