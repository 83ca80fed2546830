/*
 * Holds which of eleven events a location's panel reports, each as an int flag fixed at
 * construction and read through getters with no setters.
 */
package com.org.kamran.model;

/** Which events a location's panel reports, each 1 or 0. */
public class ReportSetting {
    private int locationID;
    /**
     * Fields keep their snake_case names, and the getters copy them, as in getCity_power.
     */
    private int city_power;
    private int low_battery;
    private int turn_on;
    private int sim_charge;
    private int setting_change;
    private int sensor_battery_low;
    private int dis_phone;
    private int dis_aux;
    private int dis_speaker;
    private int reminder;
    private int jam_alarm;

    /**
     * Twelve int arguments in field order; because all are ints, swapping two compiles silently
     * and stores the wrong events, and nothing here limits a flag to 1 or 0.
     */
    public ReportSetting(int locationID, int city_power, int low_battery, int turn_on, int sim_charge,
                         int setting_change, int sensor_battery_low, int dis_phone, int dis_aux, int dis_speaker,
                         int reminder, int jam_alarm) {
        this.locationID = locationID;
        this.city_power = city_power;
        this.low_battery = low_battery;
        this.turn_on = turn_on;
        this.sim_charge = sim_charge;
        this.setting_change = setting_change;
        this.sensor_battery_low = sensor_battery_low;
        this.dis_phone = dis_phone;
        this.dis_aux = dis_aux;
        this.dis_speaker = dis_speaker;
        this.reminder = reminder;
        this.jam_alarm = jam_alarm;
    }

    public int getCity_power() { return city_power; }
    public int getLow_battery() { return low_battery; }
    public int getTurn_on() { return turn_on; }
    public int getSim_charge() { return sim_charge; }
    public int getSetting_change() { return setting_change; }
    public int getSensor_battery_low() { return sensor_battery_low; }
    public int getDis_phone() { return dis_phone; }
    public int getDis_aux() { return dis_aux; }
    public int getDis_speaker() { return dis_speaker; }
    public int getReminder() { return reminder; }
    public int getJam_alarm() { return jam_alarm; }
    /**
     * locationID ties these flags to their Location's id.
     */
    public int getLocationID() { return locationID; }
}
