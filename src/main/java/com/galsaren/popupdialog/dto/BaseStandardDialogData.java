/*
 * Immutable holder for a dialog with positive and negative buttons: title, message, an icon, three
 * colours and both button labels. Fields are public final and are also returned by plain getters,
 * so callers can read either way. The Integer fields are boxed, so they may be null, and nothing
 * here checks or defaults any argument.
 */
package com.galsaren.popupdialog.dto;

public class BaseStandardDialogData {
    public final String title;
    public final String message;
    /**
     * Boxed like the colour fields below, so it may be null.
     */
    public final Integer icon;
    public final Integer titleColor;
    public final Integer messageColor;
    public final Integer buttonColor;
    public final String positiveText;
    public final String negativeText;

    /**
     * Stores each argument exactly as given, in the declared order. Nulls are accepted for every
     * parameter.
     */
    public BaseStandardDialogData(
            String title, String message, Integer icon,
            Integer titleColor, Integer messageColor,
            Integer buttonColor, String positiveText, String negativeText
    ) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.buttonColor = buttonColor;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public Integer getButtonColor() {
        return buttonColor;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public Integer getMessageColor() {
        return messageColor;
    }

    public Integer getIcon() {
        return icon;
    }
}
