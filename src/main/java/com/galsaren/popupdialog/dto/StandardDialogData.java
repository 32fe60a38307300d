/*
 * Adds a background colour to the standard dialog data and leaves every other field to the parent.
 */
package com.galsaren.popupdialog.dto;

public class StandardDialogData extends BaseStandardDialogData {
    public final Integer backgroundColor;

    /**
     * Takes the background colour first, then the parent's arguments in the parent's order, and
     * forwards those unchanged.
     */
    public StandardDialogData(Integer backgroundColor, String title, String message, Integer icon, Integer titleColor, Integer messageColor, Integer buttonColor, String positiveText, String negativeText) {
        super(title, message, icon, titleColor, messageColor, buttonColor, positiveText, negativeText);
        this.backgroundColor = backgroundColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }
}
