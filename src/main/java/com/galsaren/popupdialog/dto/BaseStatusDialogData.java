/*
 * Immutable holder for a status dialog with a single button: title, message, an icon, two colours
 * and the button's label. Like the standard data class, it exposes public final fields alongside
 * getters and stores its constructor arguments unchanged, nulls included.
 */
package com.galsaren.popupdialog.dto;

public class BaseStatusDialogData {
    public final String title;
    public final String message;
    public final Integer icon;
    public final Integer titleColor;
    public final Integer messageColor;
    /**
     * Label for the only button. There is no negative counterpart in this class.
     */
    public final String buttonText;

    public BaseStatusDialogData(
            String title, String message,
            Integer icon, Integer titleColor,
            Integer messageColor, String buttonText
    ) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public Integer getIcon() {
        return icon;
    }

    public Integer getMessageColor() {
        return messageColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTitleColor() {
        return titleColor;
    }
}
