package com.org.kamran.model;

/** One of the five alarm texts (ids 1 to 5) of a location. */
public class Alarm {
    private int id;
    private int locationID;
    private String title;
    private String text;

    public Alarm(int id, int locationID, String title, String text) {
        this.id = id;
        this.locationID = locationID;
        this.title = title;
        this.text = text;
    }

    public String getText() { return text; }
    public int getId() { return id; }
    public int getLocationID() { return locationID; }
    public String getTitle() { return title; }
}
