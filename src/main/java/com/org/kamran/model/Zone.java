/*
 * Holds one zone of a location: its id, the owning location's id, a name, a selected flag, a type
 * and enter and exit delays. Each constructor sets a different subset of these. Fields a
 * constructor leaves out keep Java's defaults: a null name or type, false for selected, and zero
 * delays.
 */
package com.org.kamran.model;

/** A zone (input) of a location, ids 1 to 9. */
public class Zone {
    private int id;
    private int locationID;
    private String name;
    private boolean selected;
    private String type;
    private int enterDelay;
    private int exitDelay;

    public Zone(int id, int locationID, String name) {
        this.id = id;
        this.locationID = locationID;
        this.name = name;
    }

    public Zone(int id, int locationID, boolean selected) {
        this.id = id;
        this.locationID = locationID;
        this.selected = selected;
    }

    /**
     * Chains to the name constructor, so enterDelay and exitDelay stay 0.
     */
    public Zone(int id, int locationID, String name, boolean selected, String type) {
        this(id, locationID, name);
        this.selected = selected;
        this.type = type;
    }

    /**
     * Chains to the selected constructor, so name stays null until setName sets it.
     */
    public Zone(int id, int locationID, boolean selected, String type, int enterDelay, int exitDelay) {
        this(id, locationID, selected);
        this.type = type;
        this.enterDelay = enterDelay;
        this.exitDelay = exitDelay;
    }

    public int getId() { return id; }
    public void setLocationID(int locationID) { this.locationID = locationID; }
    public String getName() { return name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getType() { return type; }
    public int getEnterDelay() { return enterDelay; }
    public int getExitDelay() { return exitDelay; }
    public int getLocationID() { return locationID; }
    public void setName(String name) { this.name = name; }
}
