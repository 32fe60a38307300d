/*
 * Mutable data holder describing an available app update. It holds an id, a title and description,
 * the new version's numeric code and display name, two button labels and a forced-update flag. Its
 * constructor and setters store values as given, with no checks, so any String may be null or
 * empty.
 */
package com.evlavia.internetaccess.models;

public class Update {
    private String title;
    private String description;
    /**
     * Kept as an int beside the free-text newVersionName, so callers can compare versions
     * numerically without parsing text.
     */
    private int newVersionCode;
    private String newVersionName;
    private String yesButtonText;
    private String noButtonText;
    private boolean isForceUpdate;
    private String id;

    /**
     * The argument order differs from the field order: isForceUpdate comes before the two button
     * texts, so positional calls must follow this signature, not the field list.
     */
    public Update(String id, String title, String description, int newVersionCode, String newVersionName, boolean isForceUpdate, String yesButtonText, String noButtonText) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.newVersionCode = newVersionCode;
        this.newVersionName = newVersionName;
        this.isForceUpdate = isForceUpdate;
        this.yesButtonText = yesButtonText;
        this.noButtonText = noButtonText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getNoButtonText() {
        return noButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getYesButtonText() {
        return yesButtonText;
    }

    /**
     * With the getter isForceUpdate and the setter setForceUpdate, the JavaBeans property name is
     * forceUpdate, not the field name.
     */
    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setNoButtonText(String noButtonText) {
        this.noButtonText = noButtonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYesButtonText(String yesButtonText) {
        this.yesButtonText = yesButtonText;
    }
}
