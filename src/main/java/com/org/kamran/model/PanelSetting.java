/*
 * Holds an A960 location's panel settings, set either all at once through the four-argument
 * constructor or empty and then through setters.
 */
package com.org.kamran.model;

/** The panel settings of an A960 location: alert (1 or 0), single-alert code and duration. */
public class PanelSetting {
    private int locationID;
    private int alert;
    private String singleAlert;
    private String duration;
    /**
     * Neither constructor sets remoteConditionStr, so it is null until its setter runs.
     */
    private String remoteConditionStr;

    public PanelSetting() {
    }

    /**
     * alert is stored as an int: true becomes 1 and false becomes 0.
     */
    public PanelSetting(int locationID, boolean alert, String singleAlert, String duration) {
        this.locationID = locationID;
        this.alert = alert ? 1 : 0;
        this.singleAlert = singleAlert;
        this.duration = duration;
    }

    /**
     * isAlert returns that int and isSingleAlert returns the String, despite their is prefix.
     */
    public int isAlert() { return alert; }
    public String isSingleAlert() { return singleAlert; }
    public void setSingleAlert(String singleAlert) { this.singleAlert = singleAlert; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public String getRemoteConditionStr() { return remoteConditionStr; }
    public void setRemoteConditionStr(String remoteConditionStr) { this.remoteConditionStr = remoteConditionStr; }
    public int getLocationID() { return locationID; }
}
