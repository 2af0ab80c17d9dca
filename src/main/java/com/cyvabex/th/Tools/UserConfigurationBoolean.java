package com.cyvabex.th.Tools;

/**
 * One on/off setting in the settings list: the label shown and whether its switch is on.
 */
public class UserConfigurationBoolean {

    private String description;
    private boolean value;

    public UserConfigurationBoolean(String description, boolean value) {
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public boolean isValue() {
        return value;
    }
}
