package com.org.kamran.model;

/** The installer name stored for a location. */
public class Installer {
    private String name;
    private int locationID;

    public Installer(String name, int locationID) {
        this.name = name;
        this.locationID = locationID;
    }

    public String getName() { return name; }
    public int getLocationID() { return locationID; }
}
