/*
 * Holds one smart-home schedule row, fixed at construction and read through getters, with its
 * times and days stored as text.
 */
package com.org.kamran.model;

/** A smart-home schedule row of a location: index 1 to 10 for each type (1 daily, 2 weekly, 3 monthly). */
public class SmartHome {
    /**
     * index repeats across types, so a row is told apart by locationID, type and index together;
     * for example, daily index 3 and weekly index 3 are separate rows.
     */
    private int index;
    private int locationID;
    private int enable;
    private String output;
    /**
     * Start and end times and the from and to days are strings, with no parsing or order check
     * here.
     */
    private String startTime;
    private String endTime;
    private String fromDay;
    private String toDay;
    private int type;
    private int status;

    public SmartHome(int index, int locationID, int enable, String output, String startTime, String endTime,
                     String fromDay, String toDay, int type, int status) {
        this.index = index;
        this.locationID = locationID;
        this.enable = enable;
        this.output = output;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fromDay = fromDay;
        this.toDay = toDay;
        this.type = type;
        this.status = status;
    }

    public int getIndex() { return index; }
    public int getLocationID() { return locationID; }
    public int getEnable() { return enable; }
    public String getOutput() { return output; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getFromDay() { return fromDay; }
    public String getToDay() { return toDay; }
    public int getType() { return type; }
    public int getStatus() { return status; }
}
