package com.org.kamran.model;

/** One line of a panel's event report, as ShowReportActivity lists it. */
public class Report {
    private int number;
    private String date;
    private String time;
    private String description = "";

    public Report() {
    }

    public void setNumber(int number) { this.number = number; }
    public void setDate(String date) { this.date = date; }
    public void setTime(String time) { this.time = time; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
