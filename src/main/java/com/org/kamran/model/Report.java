/*
 * Mutable holder for one report line's number, date, time and description, filled through setters.
 */
package com.org.kamran.model;

/** One line of a panel's event report, as ShowReportActivity lists it. */
public class Report {
    private int number;
    private String date;
    private String time;
    /**
     * description starts empty rather than null, while date and time stay null until set.
     */
    private String description = "";

    public Report() {
    }

    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
