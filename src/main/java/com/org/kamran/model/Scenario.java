/*
 * Holds a location's scenario as arm, nine zone bitmasks, a zone time choice, and sms with its own
 * time choice, all fixed at construction and read through getters.
 */
package com.org.kamran.model;

/** The scenario of a location: zone bitmasks (first box is bit 0) and their time choices (1 to 3). */
public class Scenario {
    private int locationID;
    private int arm;
    /**
     * Each zone value is a bitmask where the first box is bit 0: with the first and third boxes
     * checked, the value is 1 + 4 = 5.
     */
    private int zone1;
    private int zone2;
    private int zone3;
    private int zone4;
    private int zone5;
    private int zone6;
    private int zone7;
    private int zone8;
    private int zone9;
    /**
     * zoneTime and smsTime hold a choice from 1 to 3; nothing here checks that range.
     */
    private int zoneTime;
    private int sms;
    private int smsTime;

    /**
     * Fourteen int arguments in field order, so a swap between any two compiles silently.
     */
    public Scenario(int locationID, int arm, int zone1, int zone2, int zone3, int zone4, int zone5, int zone6,
                    int zone7, int zone8, int zone9, int zoneTime, int sms, int smsTime) {
        this.locationID = locationID;
        this.arm = arm;
        this.zone1 = zone1;
        this.zone2 = zone2;
        this.zone3 = zone3;
        this.zone4 = zone4;
        this.zone5 = zone5;
        this.zone6 = zone6;
        this.zone7 = zone7;
        this.zone8 = zone8;
        this.zone9 = zone9;
        this.zoneTime = zoneTime;
        this.sms = sms;
        this.smsTime = smsTime;
    }

    public int getArm() { return arm; }
    public int getZone1() { return zone1; }
    public int getZone2() { return zone2; }
    public int getZone3() { return zone3; }
    public int getZone4() { return zone4; }
    public int getZone5() { return zone5; }
    public int getZone6() { return zone6; }
    public int getZone7() { return zone7; }
    public int getZone8() { return zone8; }
    public int getZone9() { return zone9; }
    public int getZoneTime() { return zoneTime; }
    public int getSms() { return sms; }
    public int getSmsTime() { return smsTime; }
    public int getLocationID() { return locationID; }
}
