/*
 * Holds one remote's id, location, optional name and selection, the last stored as 1 or 0.
 */
package com.org.kamran.model;

/** A remote (user) of a location; selected is kept as 1 or 0. */
public class Remote {
    private int id;
    private int locationID;
    private String name;
    private int selected;

    public Remote(int id, int locationID, boolean selected) {
        this.id = id;
        this.locationID = locationID;
        this.selected = selected ? 1 : 0;
    }

    public Remote(int id, int locationID, String name, boolean selected) {
        // Chains to the three-argument constructor, so the 1-or-0 conversion happens in one place;
        // that constructor alone leaves name null.
        this(id, locationID, selected);
        this.name = name;
    }

    public String getName() { return name; }
    public int isSelected() { return selected; }
    public int getId() { return id; }
    public int getLocationID() { return locationID; }
}
