/*
 * Describes one output of a location: its id, owning location, name, selection flag, status, type,
 * and hour, min, sec and pulse values.
 */
package com.org.kamran.model;

/** An output (relay) of a location, ids 1 to 7. */
public class Port {
    private int id;
    private int locationID;
    private String name;
    private boolean selected;
    private int status;
    private int type;
    private int hour;
    private int min;
    private int sec;
    private int pulse;

    /**
     * All ten values come from the constructor in this order; id, hour, min and sec have no
     * setters, so they stay as constructed.
     */
    public Port(int id, int locationID, String name, boolean selected, int status, int type, int hour, int min, int sec, int pulse) {
        this.id = id;
        this.locationID = locationID;
        this.name = name;
        this.selected = selected;
        this.status = status;
        this.type = type;
        this.hour = hour;
        this.min = min;
        this.sec = sec;
        this.pulse = pulse;
    }

    public int getId() { return id; }
    public int getLocationID() { return locationID; }
    /**
     * locationID can be reassigned, changing which location's id this port carries without
     * building a new object.
     */
    public void setLocationID(int locationID) { this.locationID = locationID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * selected is a real boolean here, unlike Remote, which keeps its selection as 1 or 0.
     */
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getHour() { return hour; }
    public int getMin() { return min; }
    public int getSec() { return sec; }
    public int getPulse() { return pulse; }
    public void setPulse(int pulse) { this.pulse = pulse; }
}
