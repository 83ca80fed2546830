/*
 * Mutable holder for one of a location's two timers, built empty and filled through setters.
 */
package com.org.kamran.model;

/** One of the two timers (id 1 or 2) of a location. */
public class TimeSetting {
    private int id;
    private int locationID;
    private String time;
    private int validation;
    private int actionType;

    /**
     * Until set, id, locationID, validation and actionType are 0 and time is null, and an id of 0
     * matches neither timer.
     */
    public TimeSetting() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setLocationID(int locationID) { this.locationID = locationID; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getValidation() { return validation; }
    public void setValidation(int validation) { this.validation = validation; }
    public int getActionType() { return actionType; }
    public void setActionType(int actionType) { this.actionType = actionType; }
    public int getLocationID() { return locationID; }
}
