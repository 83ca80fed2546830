/*
 * Holds the five flags of one remote, keyed by locationID and index, fixed at construction and
 * read through getters only.
 */
package com.org.kamran.model;

/** The flags of one remote (index 0 to 15) of a location, each 1 or 0. */
public class RemoteSetting {
    private int locationID;
    private int index;
    private int isEnable;
    private int armActive;
    private int disarmActive;
    private int partsetActive;
    private int actionActive;

    /**
     * The five flag arguments follow locationID and index in getter order; as all are ints, a swap
     * compiles silently, and nothing here checks the 0 to 15 index or the 1-or-0 flags.
     */
    public RemoteSetting(int locationID, int index, int isEnable, int armActive, int disarmActive, int partsetActive, int actionActive) {
        this.locationID = locationID;
        this.index = index;
        this.isEnable = isEnable;
        this.armActive = armActive;
        this.disarmActive = disarmActive;
        this.partsetActive = partsetActive;
        this.actionActive = actionActive;
    }

    public int getIndex() { return index; }
    public int getIsEnable() { return isEnable; }
    public int getArmActive() { return armActive; }
    public int getDisarmActive() { return disarmActive; }
    public int getPartsetActive() { return partsetActive; }
    public int getActionActive() { return actionActive; }
    public int getLocationID() { return locationID; }
}
