package com.org.kamran.model;

/** The four access flags of one phone-number slot (id 1 to 5, or 1 to 15 on Kamran Hs5pro) of a location. */
public class MemoryAccess {
    private int id;
    private int locationID;
    private boolean access1;
    private boolean access2;
    private boolean access3;
    private boolean access4;

    public MemoryAccess(int id, int locationID, boolean access1, boolean access2, boolean access3, boolean access4) {
        this.id = id;
        this.locationID = locationID;
        this.access1 = access1;
        this.access2 = access2;
        this.access3 = access3;
        this.access4 = access4;
    }

    public int getId() { return id; }
    public int getLocationID() { return locationID; }
    public boolean isAccess1() { return access1; }
    public boolean isAccess2() { return access2; }
    public boolean isAccess3() { return access3; }
    public boolean isAccess4() { return access4; }
}
