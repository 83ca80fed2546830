/*
 * Holds one location's panel settings, fixed at construction and read through getters with no
 * setters; eleven values are ints and selectedZones alone is a string.
 */
package com.org.kamran.model;

/** The panel settings of a location (A970, E900 and Kamran Hs5pro screens). */
public class Panel {
    private int locationID;
    private int actionType;
    private int relayType;
    private int alarmTime;
    private int alarmPowerOff;
    private int alarmSpeakerOff;
    private int singleVolume;
    private int alarmVolume;
    /**
     * Selected zones travel as one string that this class neither parses nor validates, so its
     * format is whatever the caller builds.
     */
    private String selectedZones;
    private int chimeType;
    private int chimeSound;
    private int chimeDelay;

    /**
     * Twelve positional arguments, eleven of them ints; two ints passed in swapped order still
     * compile and store each value under the wrong setting.
     */
    public Panel(int locationID, int actionType, int relayType, int alarmTime, int alarmPowerOff, int alarmSpeakerOff,
                 int singleVolume, int alarmVolume, String selectedZones, int chimeType, int chimeSound, int chimeDelay) {
        this.locationID = locationID;
        this.actionType = actionType;
        this.relayType = relayType;
        this.alarmTime = alarmTime;
        this.alarmPowerOff = alarmPowerOff;
        this.alarmSpeakerOff = alarmSpeakerOff;
        this.singleVolume = singleVolume;
        this.alarmVolume = alarmVolume;
        this.selectedZones = selectedZones;
        this.chimeType = chimeType;
        this.chimeSound = chimeSound;
        this.chimeDelay = chimeDelay;
    }

    public int getActionType() { return actionType; }
    public int getRelayType() { return relayType; }
    public int getAlarmTime() { return alarmTime; }
    public int getAlarmPowerOff() { return alarmPowerOff; }
    public int getAlarmSpeakerOff() { return alarmSpeakerOff; }
    public int getSingleVolume() { return singleVolume; }
    public int getAlarmVolume() { return alarmVolume; }
    public String getSelectedZones() { return selectedZones; }
    public int getChimeType() { return chimeType; }
    public int getChimeSound() { return chimeSound; }
    public int getChimeDelay() { return chimeDelay; }
    /**
     * locationID ties these settings to their Location's id.
     */
    public int getLocationID() { return locationID; }
}
