/*
 * Carries one location's caller settings as seventeen values fixed at construction and read back
 * through getters, with no setters. Fifteen values are ints, including the is-prefixed flags, and
 * only countryCode and cityCode are strings.
 */
package com.org.kamran.model;

/** The caller settings of a location (one row, id 1). */
public class Caller {
    private int id;
    private int locationID;
    private int alarmType;
    private int countingType;
    private int sendReportType;
    private int lineCount;
    /**
     * The is-prefixed fields are ints rather than booleans, so they keep whatever integer they are
     * given and nothing here limits them to 1 or 0.
     */
    private int isStaticLineCall;
    private int isStaticLineType;
    private int isJammingAlarm;
    private int isSimChargeAlarm;
    /**
     * Codes are held as text, so a leading zero in a country or city code is kept exactly as
     * given.
     */
    private String countryCode;
    private String cityCode;
    private int signalPower;
    private int callCount;
    private int maxJam;
    private int maxTemp;
    private int disarmReminder;

    /**
     * Arguments are assigned in field order; since fifteen of the seventeen are ints, passing two
     * of them in swapped positions still compiles and silently stores the wrong settings.
     */
    public Caller(int id, int locationID, int alarmType, int countingType, int sendReportType, int lineCount,
                  int isStaticLineCall, int isStaticLineType, int isJammingAlarm, int isSimChargeAlarm,
                  String countryCode, String cityCode, int signalPower, int callCount, int maxJam, int maxTemp,
                  int disarmReminder) {
        this.id = id;
        this.locationID = locationID;
        this.alarmType = alarmType;
        this.countingType = countingType;
        this.sendReportType = sendReportType;
        this.lineCount = lineCount;
        this.isStaticLineCall = isStaticLineCall;
        this.isStaticLineType = isStaticLineType;
        this.isJammingAlarm = isJammingAlarm;
        this.isSimChargeAlarm = isSimChargeAlarm;
        this.countryCode = countryCode;
        this.cityCode = cityCode;
        this.signalPower = signalPower;
        this.callCount = callCount;
        this.maxJam = maxJam;
        this.maxTemp = maxTemp;
        this.disarmReminder = disarmReminder;
    }

    /**
     * With no setters, changing any value means building a new Caller from all seventeen
     * arguments.
     */
    public int getAlarmType() { return alarmType; }
    public int getCountingType() { return countingType; }
    public int getSendReportType() { return sendReportType; }
    public int getLineCount() { return lineCount; }
    public int getIsStaticLineCall() { return isStaticLineCall; }
    public int getIsStaticLineType() { return isStaticLineType; }
    public int getIsJammingAlarm() { return isJammingAlarm; }
    public int getIsSimChargeAlarm() { return isSimChargeAlarm; }
    public String getCountryCode() { return countryCode; }
    public String getCityCode() { return cityCode; }
    public int getSignalPower() { return signalPower; }
    public int getCallCount() { return callCount; }
    public int getMaxJam() { return maxJam; }
    public int getMaxTemp() { return maxTemp; }
    public int getDisarmReminder() { return disarmReminder; }
    public int getId() { return id; }
    public int getLocationID() { return locationID; }
}
