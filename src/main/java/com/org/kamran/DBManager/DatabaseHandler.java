/*
 * Creates every table in TABLES when the database file is first made, and gives each model add,
 * get, update and remove methods over those tables. Every read runs through list, which queries
 * one table with a where clause and its arguments, maps each cursor row through a Row lambda and
 * closes the cursor; single-row getters wrap it in first and get null when nothing matches. Writes
 * build ContentValues and go straight to insert, or to the update, save and delete helpers, where
 * args turns each where argument into a string and save inserts only when its update matched no
 * row.
 */
package com.org.kamran.DBManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.org.kamran.model.Alarm;
import com.org.kamran.model.Caller;
import com.org.kamran.model.E900CameraModel;
import com.org.kamran.model.Installer;
import com.org.kamran.model.Location;
import com.org.kamran.model.MemoryAccess;
import com.org.kamran.model.Panel;
import com.org.kamran.model.PanelSetting;
import com.org.kamran.model.Port;
import com.org.kamran.model.Remote;
import com.org.kamran.model.RemoteSetting;
import com.org.kamran.model.ReportSetting;
import com.org.kamran.model.Scenario;
import com.org.kamran.model.SimSetting;
import com.org.kamran.model.SmartHome;
import com.org.kamran.model.TimeSetting;
import com.org.kamran.model.WirelessOutput;
import com.org.kamran.model.Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: one table per model, child rows keyed by location id and their
 * per-location id. Lists come back ordered by that id, because the screens read them by position.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kamran.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; onCreate runs only for a
     * new file, so a change to TABLES reaches an existing install only through a higher number and
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Run in this order by onCreate. Only location and wireless_output have a primary key; the
     * other tables have no key or unique constraint, so inserting a second row with the same id
     * and location id adds a duplicate, and the getters return both. wireless_output and camera
     * keep the location id in device_id.
     */
    private static final String[] TABLES = {
            "CREATE TABLE location (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone_number TEXT, pass TEXT,"
                    + " device_model TEXT, port_count INTEGER, zone_count INTEGER, role INTEGER, report INTEGER,"
                    + " sim_type INTEGER, sender_sim INTEGER, partition_on INTEGER, selected_partition INTEGER,"
                    + " part1_status INTEGER, part2_status INTEGER, part3_status INTEGER, part4_status INTEGER,"
                    + " part5_status INTEGER, speaker_status INTEGER, power_status INTEGER, battery_status TEXT,"
                    + " phone_status INTEGER, temp_status TEXT)",
            "CREATE TABLE port (id INTEGER, location_id INTEGER, name TEXT, selected INTEGER, status INTEGER,"
                    + " type INTEGER, hour INTEGER, min INTEGER, sec INTEGER, pulse INTEGER)",
            "CREATE TABLE zone (id INTEGER, location_id INTEGER, name TEXT, selected INTEGER, type TEXT,"
                    + " enter_delay INTEGER, exit_delay INTEGER)",
            "CREATE TABLE remote (id INTEGER, location_id INTEGER, name TEXT, selected INTEGER)",
            "CREATE TABLE remote_setting (location_id INTEGER, idx INTEGER, is_enable INTEGER, arm_active INTEGER,"
                    + " disarm_active INTEGER, partset_active INTEGER, action_active INTEGER)",
            "CREATE TABLE wireless_output (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id INTEGER, idx INTEGER,"
                    + " title TEXT, type INTEGER, a INTEGER, b INTEGER, c INTEGER, d INTEGER, lrn INTEGER,"
                    + " fr_n INTEGER, fr_lrn INTEGER, icon INTEGER)",
            "CREATE TABLE panel (location_id INTEGER, action_type INTEGER, relay_type INTEGER, alarm_time INTEGER,"
                    + " alarm_power_off INTEGER, alarm_speaker_off INTEGER, single_volume INTEGER,"
                    + " alarm_volume INTEGER, selected_zones TEXT, chime_type INTEGER, chime_sound INTEGER,"
                    + " chime_delay INTEGER)",
            "CREATE TABLE panel_setting (location_id INTEGER, alert INTEGER, single_alert TEXT, duration TEXT)",
            "CREATE TABLE caller (id INTEGER, location_id INTEGER, alarm_type INTEGER, counting_type INTEGER,"
                    + " send_report_type INTEGER, line_count INTEGER, is_static_line_call INTEGER,"
                    + " is_static_line_type INTEGER, is_jamming_alarm INTEGER, is_sim_charge_alarm INTEGER,"
                    + " country_code TEXT, city_code TEXT, signal_power INTEGER, call_count INTEGER,"
                    + " max_jam INTEGER, max_temp INTEGER, disarm_reminder INTEGER)",
            "CREATE TABLE sim_setting (id INTEGER, location_id INTEGER, report_period TEXT, mtn_amount_formol TEXT,"
                    + " tci_amount_formol TEXT, rightel_amount_formol TEXT, mtn_charge_formol TEXT,"
                    + " tci_charge_formol TEXT, rightel_charge_formol TEXT, charge_min TEXT, sim_type INTEGER)",
            "CREATE TABLE device_date_time (location_id INTEGER, date_time TEXT)",
            "CREATE TABLE camera (device_id INTEGER, record_enable INTEGER, cam1_enable INTEGER, cam2_enable INTEGER,"
                    + " cam3_enable INTEGER, cam4_enable INTEGER, record_with_alarm INTEGER,"
                    + " record_with_enable INTEGER, record_with_disable INTEGER, record_with_tahrik INTEGER,"
                    + " warning_full_memory INTEGER, record_time TEXT, memory TEXT)",
            "CREATE TABLE smart_home (idx INTEGER, location_id INTEGER, enable INTEGER, output TEXT,"
                    + " start_time TEXT, end_time TEXT, from_day TEXT, to_day TEXT, type INTEGER, status INTEGER)",
            "CREATE TABLE memory_access (id INTEGER, location_id INTEGER, access1 INTEGER, access2 INTEGER,"
                    + " access3 INTEGER, access4 INTEGER)",
            "CREATE TABLE alarm (id INTEGER, location_id INTEGER, title TEXT, text TEXT)",
            "CREATE TABLE time_setting (id INTEGER, location_id INTEGER, time TEXT, validation INTEGER,"
                    + " action_type INTEGER)",
            "CREATE TABLE installer (location_id INTEGER, name TEXT)",
            "CREATE TABLE report_setting (location_id INTEGER, city_power INTEGER, low_battery INTEGER,"
                    + " turn_on INTEGER, sim_charge INTEGER, setting_change INTEGER, sensor_battery_low INTEGER,"
                    + " dis_phone INTEGER, dis_aux INTEGER, dis_speaker INTEGER, reminder INTEGER, jam_alarm INTEGER)",
            "CREATE TABLE scenario (location_id INTEGER, arm INTEGER, zone1 INTEGER, zone2 INTEGER, zone3 INTEGER,"
                    + " zone4 INTEGER, zone5 INTEGER, zone6 INTEGER, zone7 INTEGER, zone8 INTEGER, zone9 INTEGER,"
                    + " zone_time INTEGER, sms INTEGER, sms_time INTEGER)",
    };

    /**
     * Both clauses take their values through args in placeholder order: BY_ID_LOCATION needs the
     * row id first, then the location id.
     */
    private static final String BY_LOCATION = "location_id=?";
    private static final String BY_ID_LOCATION = "id=? AND location_id=?";

    public DatabaseHandler(Context context) {
        // The file is opened lazily by the first getReadableDatabase or getWritableDatabase call,
        // not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates all tables in one pass when the file is new.
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    // ---- location ----

    public int AddtoLocation(Location l) {
        // locationValues supplies the ten form columns; the rest are only written here and by the
        // narrower update methods below.
        ContentValues v = locationValues(l);
        v.put("report", l.getReport());
        v.put("sim_type", l.getSimType());
        v.put("part1_status", l.getPart1Status());
        v.put("part2_status", l.getPart2Status());
        v.put("part3_status", l.getPart3Status());
        v.put("part4_status", l.getPart4Status());
        v.put("part5_status", l.getPart5Status());
        v.put("speaker_status", l.getSpeakerStatus());
        v.put("power_status", l.getPowerStatus());
        v.put("battery_status", l.getBatteryStatus());
        v.put("phone_status", l.getPhoneStatus());
        v.put("temp_status", l.getTempStatus());
        // insert returns the new AUTOINCREMENT id, or -1 when the insert fails; the cast keeps it
        // as an int id.
        return (int) getWritableDatabase().insert("location", null, v);
    }

    public void updateLocation(Location l) {
        // Writes only the ten columns of locationValues, so report, sim_type and all status
        // columns keep their stored values.
        update("location", locationValues(l), "id=?", l.getId());
    }

    public void updateExtraLocation(Location l) {
        // Writes sim_type and report only.
        ContentValues v = new ContentValues();
        v.put("sim_type", l.getSimType());
        v.put("report", l.getReport());
        update("location", v, "id=?", l.getId());
    }

    public void updateLocationPass(Location l) {
        // Writes the password only.
        ContentValues v = new ContentValues();
        v.put("pass", l.getPass());
        update("location", v, "id=?", l.getId());
    }

    public void updateLocationStatus(int id, int part1, int part2, int part3, int part4, int part5, int speaker,
                                     int power, String battery, int phone, String temp) {
        // The status columns are written as one group; battery and temperature are stored as text,
        // the rest as integers.
        ContentValues v = new ContentValues();
        v.put("part1_status", part1);
        v.put("part2_status", part2);
        v.put("part3_status", part3);
        v.put("part4_status", part4);
        v.put("part5_status", part5);
        v.put("speaker_status", speaker);
        v.put("power_status", power);
        v.put("battery_status", battery);
        v.put("phone_status", phone);
        v.put("temp_status", temp);
        update("location", v, "id=?", id);
    }

    public void updateSelectedPartition(int id, int selectedPartition) {
        // Writes selected_partition only.
        ContentValues v = new ContentValues();
        v.put("selected_partition", selectedPartition);
        update("location", v, "id=?", id);
    }

    public Location getLocation(int id) {
        // Null when no location has this id.
        return first(list("location", "id=?", "id", this::readLocation, id));
    }

    public ArrayList<Location> getAllLocations() {
        // Ordered by id; AUTOINCREMENT ids only grow, so this is the order the locations were
        // added in.
        return list("location", null, "id", this::readLocation);
    }

    public void removeLocation(int id) {
        // Deletes only the location row; rows in the other tables that carry its id are left to
        // their own remove methods where such exist.
        delete("location", "id=?", id);
    }

    /**
     * Shared by insert and update; getDevoceModel is read as named.
     */
    private ContentValues locationValues(Location l) {
        ContentValues v = new ContentValues();
        v.put("name", l.getName());
        v.put("phone_number", l.getPhoneNumber());
        v.put("pass", l.getPass());
        v.put("device_model", l.getDevoceModel());
        v.put("port_count", l.getPortCount());
        v.put("zone_count", l.getZoneCount());
        v.put("role", l.getRole());
        v.put("sender_sim", l.getSenderSim());
        v.put("partition_on", l.getPartition());
        v.put("selected_partition", l.getSelectedPartition());
        return v;
    }

    /**
     * Reads every column by name, so each name here must match TABLES or getColumnIndexOrThrow
     * throws.
     */
    private Location readLocation(Cursor c) {
        Location l = new Location();
        l.setId(i(c, "id"));
        l.setName(s(c, "name"));
        l.setPhoneNumber(s(c, "phone_number"));
        l.setPass(s(c, "pass"));
        l.setDevoceModel(s(c, "device_model"));
        l.setPortCount(i(c, "port_count"));
        l.setZoneCount(i(c, "zone_count"));
        l.setRole(i(c, "role"));
        l.setReport(i(c, "report"));
        l.setSimType(i(c, "sim_type"));
        l.setSenderSim(i(c, "sender_sim"));
        l.setPartition(i(c, "partition_on"));
        l.setSelectedPartition(i(c, "selected_partition"));
        l.setPart1Status(i(c, "part1_status"));
        l.setPart2Status(i(c, "part2_status"));
        l.setPart3Status(i(c, "part3_status"));
        l.setPart4Status(i(c, "part4_status"));
        l.setPart5Status(i(c, "part5_status"));
        l.setSpeakerStatus(i(c, "speaker_status"));
        l.setPowerStatus(i(c, "power_status"));
        l.setBatteryStatus(s(c, "battery_status"));
        l.setPhoneStatus(i(c, "phone_status"));
        l.setTempStatus(s(c, "temp_status"));
        return l;
    }

    // ---- ports ----

    public void AddPort(Port p) {
        // Inserts with the port's own id; nothing checks for an existing row with the same id and
        // location.
        getWritableDatabase().insert("port", null, portValues(p));
    }

    public void updatePort(Port p) {
        // Matched by port id, then location id, the order BY_ID_LOCATION expects.
        update("port", portValues(p), BY_ID_LOCATION, p.getId(), p.getLocationID());
    }

    public ArrayList<Port> getPorts(int locationId) {
        // selected comes back true only when the stored value is 1; ports are ordered by id.
        return list("port", BY_LOCATION, "id", c -> new Port(i(c, "id"), i(c, "location_id"), s(c, "name"),
                i(c, "selected") == 1, i(c, "status"), i(c, "type"), i(c, "hour"), i(c, "min"), i(c, "sec"),
                i(c, "pulse")), locationId);
    }

    public void removePorts(int locationId) {
        // Removes every port of the location.
        delete("port", BY_LOCATION, locationId);
    }

    private ContentValues portValues(Port p) {
        ContentValues v = new ContentValues();
        // id and location id are included, so an update also rewrites them with the same values it
        // matched on.
        v.put("id", p.getId());
        v.put("location_id", p.getLocationID());
        v.put("name", p.getName());
        v.put("selected", p.isSelected() ? 1 : 0);
        v.put("status", p.getStatus());
        v.put("type", p.getType());
        v.put("hour", p.getHour());
        v.put("min", p.getMin());
        v.put("sec", p.getSec());
        v.put("pulse", p.getPulse());
        return v;
    }

    // ---- zones ----

    public void addZone(Zone z) {
        // Inserts with the zone's own id; a second call for the same id and location adds a
        // duplicate row.
        ContentValues v = new ContentValues();
        v.put("id", z.getId());
        v.put("location_id", z.getLocationID());
        v.put("name", z.getName());
        v.put("selected", z.isSelected() ? 1 : 0);
        v.put("type", z.getType());
        v.put("enter_delay", z.getEnterDelay());
        v.put("exit_delay", z.getExitDelay());
        getWritableDatabase().insert("zone", null, v);
    }

    public ArrayList<Zone> getZones(int locationId) {
        return list("zone", BY_LOCATION, "id", c -> {
            // The constructor takes no name, so it is set after construction.
            Zone z = new Zone(i(c, "id"), i(c, "location_id"), i(c, "selected") == 1, s(c, "type"),
                    i(c, "enter_delay"), i(c, "exit_delay"));
            z.setName(s(c, "name"));
            return z;
        }, locationId);
    }

    /** Writes the name only. */
    public void updateZone(Zone z) {
        ContentValues v = new ContentValues();
        v.put("name", z.getName());
        update("zone", v, BY_ID_LOCATION, z.getId(), z.getLocationID());
    }

    /**
     * Writes the selection, and the type and delays only when the zone carries a type: the
     * ZoneStatusActivity zone (id, location, selected) leaves what ZoneStatus970Activity stored.
     */
    public void updateZoneStatus(Zone z) {
        ContentValues v = new ContentValues();
        v.put("selected", z.isSelected() ? 1 : 0);
        if (z.getType() != null) {
            v.put("type", z.getType());
            v.put("enter_delay", z.getEnterDelay());
            v.put("exit_delay", z.getExitDelay());
        }
        update("zone", v, BY_ID_LOCATION, z.getId(), z.getLocationID());
    }

    // ---- remotes ----

    public void addRemotes(Remote r) {
        // Inserted as given, with no check for an existing remote of the same id.
        ContentValues v = new ContentValues();
        v.put("id", r.getId());
        v.put("location_id", r.getLocationID());
        v.put("name", r.getName());
        // isSelected yields an int here, stored as is; getRemotes turns it back into a flag by
        // comparing with 1.
        v.put("selected", r.isSelected());
        getWritableDatabase().insert("remote", null, v);
    }

    public ArrayList<Remote> getRemotes(int locationId) {
        // Ordered by id; UserNameActivity pairs its fields with this order.
        return list("remote", BY_LOCATION, "id",
                c -> new Remote(i(c, "id"), i(c, "location_id"), s(c, "name"), i(c, "selected") == 1), locationId);
    }

    public void removeRemotes(int id, int locationId) {
        // Deletes the single row matching id and location id.
        delete("remote", BY_ID_LOCATION, id, locationId);
    }

    public void updateRemoteActivation(Remote r) {
        // Writes the selected flag only.
        ContentValues v = new ContentValues();
        v.put("selected", r.isSelected());
        update("remote", v, BY_ID_LOCATION, r.getId(), r.getLocationID());
    }

    public void updateRemoteName(Remote r) {
        // Writes the name only, so a remote's selected flag survives a rename.
        ContentValues v = new ContentValues();
        v.put("name", r.getName());
        update("remote", v, BY_ID_LOCATION, r.getId(), r.getLocationID());
    }

    // ---- remote settings ----

    public void saveRemoteSetting(List<RemoteSetting> settings) {
        // Each setting is upserted by location and idx: the first save for an idx inserts its row,
        // later saves update it.
        for (RemoteSetting r : settings) {
            ContentValues v = new ContentValues();
            v.put("location_id", r.getLocationID());
            v.put("idx", r.getIndex());
            v.put("is_enable", r.getIsEnable());
            v.put("arm_active", r.getArmActive());
            v.put("disarm_active", r.getDisarmActive());
            v.put("partset_active", r.getPartsetActive());
            v.put("action_active", r.getActionActive());
            save("remote_setting", v, "location_id=? AND idx=?", r.getLocationID(), r.getIndex());
        }
    }

    public List<RemoteSetting> getRemoteSettings(int locationId) {
        // Ordered by idx, the key the settings are saved under.
        return list("remote_setting", BY_LOCATION, "idx", c -> new RemoteSetting(i(c, "location_id"), i(c, "idx"),
                i(c, "is_enable"), i(c, "arm_active"), i(c, "disarm_active"), i(c, "partset_active"),
                i(c, "action_active")), locationId);
    }

    // ---- wireless outputs ----

    /** Inserts when the id is 0, else updates that row. */
    public void saveWirelessOutput(WirelessOutput w) {
        // The id column is left out, so an insert gets a new AUTOINCREMENT id and an update keeps
        // the row's own.
        ContentValues v = new ContentValues();
        v.put("device_id", w.getDeviceId());
        v.put("idx", w.getIndex());
        v.put("title", w.getTitle());
        v.put("type", w.getType());
        v.put("a", w.getA());
        v.put("b", w.getB());
        v.put("c", w.getC());
        v.put("d", w.getD());
        v.put("lrn", w.getLrn());
        v.put("fr_n", w.getFrN());
        v.put("fr_lrn", w.getFrLrn());
        v.put("icon", w.getIcon());
        if (w.getId() == 0) {
            // The new row id is not written back into w, so saving the same object again inserts
            // another row.
            getWritableDatabase().insert("wireless_output", null, v);
        } else {
            update("wireless_output", v, "id=?", w.getId());
        }
    }

    public WirelessOutput getWirelessByIndex(int locationId, int index) {
        // device_id holds the location id here; if several rows share the index, the oldest by id
        // is returned, and null when none matches.
        return first(list("wireless_output", "device_id=? AND idx=?", "id", this::readWirelessOutput,
                locationId, index));
    }

    public ArrayList<WirelessOutput> getWirelessOutputs(int locationId) {
        // Ordered by index, ties by row id; WirelessOutputActivity maps list positions to these
        // entries.
        return list("wireless_output", "device_id=?", "idx, id", this::readWirelessOutput, locationId);
    }

    public void removeWirelessOutput(int id) {
        // Deletes by row id, not by index.
        delete("wireless_output", "id=?", id);
    }

    private WirelessOutput readWirelessOutput(Cursor c) {
        WirelessOutput w = new WirelessOutput();
        w.setId(i(c, "id"));
        w.setDeviceId(i(c, "device_id"));
        w.setIndex(i(c, "idx"));
        w.setTitle(s(c, "title"));
        w.setType(i(c, "type"));
        w.setA(i(c, "a"));
        w.setB(i(c, "b"));
        w.setC(i(c, "c"));
        w.setD(i(c, "d"));
        w.setLrn(i(c, "lrn"));
        w.setFrN(i(c, "fr_n"));
        w.setFrLrn(i(c, "fr_lrn"));
        w.setIcon(i(c, "icon"));
        return w;
    }

    // ---- panel ----

    public void addPanel(Panel p) {
        getWritableDatabase().insert("panel", null, panelValues(p));
    }

    public List<Panel> getPanel(int locationId) {
        // Every panel row of the location, in whatever order SQLite returns them, as no order is
        // given.
        return list("panel", BY_LOCATION, null, c -> new Panel(i(c, "location_id"), i(c, "action_type"),
                i(c, "relay_type"), i(c, "alarm_time"), i(c, "alarm_power_off"), i(c, "alarm_speaker_off"),
                i(c, "single_volume"), i(c, "alarm_volume"), s(c, "selected_zones"), i(c, "chime_type"),
                i(c, "chime_sound"), i(c, "chime_delay")), locationId);
    }

    public void updatePanel(Panel p) {
        // Matched on location only, so every panel row of that location gets these values.
        update("panel", panelValues(p), BY_LOCATION, p.getLocationID());
    }

    private ContentValues panelValues(Panel p) {
        ContentValues v = new ContentValues();
        v.put("location_id", p.getLocationID());
        v.put("action_type", p.getActionType());
        v.put("relay_type", p.getRelayType());
        v.put("alarm_time", p.getAlarmTime());
        v.put("alarm_power_off", p.getAlarmPowerOff());
        v.put("alarm_speaker_off", p.getAlarmSpeakerOff());
        v.put("single_volume", p.getSingleVolume());
        v.put("alarm_volume", p.getAlarmVolume());
        v.put("selected_zones", p.getSelectedZones());
        v.put("chime_type", p.getChimeType());
        v.put("chime_sound", p.getChimeSound());
        v.put("chime_delay", p.getChimeDelay());
        return v;
    }

    // ---- panel setting (A960) ----

    public void addPanelSetting(PanelSetting p) {
        // Inserted as a new row; a second call for the same location adds another, and
        // getPanelSetting returns the first one the query yields.
        getWritableDatabase().insert("panel_setting", null, panelSettingValues(p));
    }

    public PanelSetting getPanelSetting(int locationId) {
        // alert comes back true only for 1; null when the location has no row.
        return first(list("panel_setting", BY_LOCATION, null, c -> new PanelSetting(i(c, "location_id"),
                i(c, "alert") == 1, s(c, "single_alert"), s(c, "duration")), locationId));
    }

    public void updatePanelSetting(PanelSetting p) {
        update("panel_setting", panelSettingValues(p), BY_LOCATION, p.getLocationID());
    }

    private ContentValues panelSettingValues(PanelSetting p) {
        ContentValues v = new ContentValues();
        v.put("location_id", p.getLocationID());
        // A Boolean in ContentValues is bound as 1 or 0, which the getter's comparison with 1
        // relies on.
        v.put("alert", p.isAlert());
        v.put("single_alert", p.isSingleAlert());
        v.put("duration", p.getDuration());
        return v;
    }

    // ---- caller ----

    public void addCaller(Caller c) {
        getWritableDatabase().insert("caller", null, callerValues(c));
    }

    public List<Caller> getCaller(int locationId) {
        // Ordered by caller id.
        return list("caller", BY_LOCATION, "id", c -> new Caller(i(c, "id"), i(c, "location_id"),
                i(c, "alarm_type"), i(c, "counting_type"), i(c, "send_report_type"), i(c, "line_count"),
                i(c, "is_static_line_call"), i(c, "is_static_line_type"), i(c, "is_jamming_alarm"),
                i(c, "is_sim_charge_alarm"), s(c, "country_code"), s(c, "city_code"), i(c, "signal_power"),
                i(c, "call_count"), i(c, "max_jam"), i(c, "max_temp"), i(c, "disarm_reminder")), locationId);
    }

    public void updateCaller(Caller c) {
        // Matched by caller id and location id; the id and location columns are rewritten with the
        // values matched on.
        update("caller", callerValues(c), BY_ID_LOCATION, c.getId(), c.getLocationID());
    }

    private ContentValues callerValues(Caller c) {
        ContentValues v = new ContentValues();
        v.put("id", c.getId());
        v.put("location_id", c.getLocationID());
        v.put("alarm_type", c.getAlarmType());
        v.put("counting_type", c.getCountingType());
        v.put("send_report_type", c.getSendReportType());
        v.put("line_count", c.getLineCount());
        v.put("is_static_line_call", c.getIsStaticLineCall());
        v.put("is_static_line_type", c.getIsStaticLineType());
        v.put("is_jamming_alarm", c.getIsJammingAlarm());
        v.put("is_sim_charge_alarm", c.getIsSimChargeAlarm());
        v.put("country_code", c.getCountryCode());
        v.put("city_code", c.getCityCode());
        v.put("signal_power", c.getSignalPower());
        v.put("call_count", c.getCallCount());
        v.put("max_jam", c.getMaxJam());
        v.put("max_temp", c.getMaxTemp());
        v.put("disarm_reminder", c.getDisarmReminder());
        return v;
    }

    // ---- SIM setting ----

    public void addSimSetting(SimSetting s) {
        // Inserted as a new row with the setting's own id.
        ContentValues v = new ContentValues();
        v.put("id", s.getId());
        v.put("location_id", s.getLocationID());
        v.put("report_period", s.getReportPeriod());
        v.put("mtn_amount_formol", s.getMtnAmountFormol());
        v.put("tci_amount_formol", s.getTciAmountFormol());
        v.put("rightel_amount_formol", s.getRightelAmountFormol());
        v.put("mtn_charge_formol", s.getMtnChargeFormol());
        v.put("tci_charge_formol", s.getTciChargeFormol());
        v.put("rightel_charge_formol", s.getRightelChargeFormol());
        v.put("charge_min", s.getChargeMin());
        v.put("sim_type", s.getSimType());
        getWritableDatabase().insert("sim_setting", null, v);
    }

    public List<SimSetting> getSimSetting(int locationId) {
        // Ordered by id; every column is read, including all three operators' formula texts.
        return list("sim_setting", BY_LOCATION, "id", c -> new SimSetting(i(c, "id"), i(c, "location_id"),
                s(c, "report_period"), s(c, "mtn_amount_formol"), s(c, "tci_amount_formol"),
                s(c, "rightel_amount_formol"), s(c, "mtn_charge_formol"), s(c, "tci_charge_formol"),
                s(c, "rightel_charge_formol"), s(c, "charge_min"), i(c, "sim_type")), locationId);
    }

    public void updateMtnSimSetting(int locationId, String reportPeriod, String amountFormol, String chargeFormol,
                                    String chargeMin, int simType) {
        // Example: "mtn" makes the helper write mtn_amount_formol and mtn_charge_formol.
        updateSimSetting("mtn", locationId, reportPeriod, amountFormol, chargeFormol, chargeMin, simType);
    }

    public void updateTciSimSetting(int locationId, String reportPeriod, String amountFormol, String chargeFormol,
                                    String chargeMin, int simType) {
        updateSimSetting("tci", locationId, reportPeriod, amountFormol, chargeFormol, chargeMin, simType);
    }

    public void updateRightleSimSetting(int locationId, String reportPeriod, String amountFormol,
                                        String chargeFormol, String chargeMin, int simType) {
        updateSimSetting("rightel", locationId, reportPeriod, amountFormol, chargeFormol, chargeMin, simType);
    }

    /**
     * Writes the shared columns report_period, charge_min and sim_type plus the named operator's
     * two formula columns; the other operators' columns keep their values. Matched on location
     * only, so every sim_setting row of that location is updated whatever its id.
     */
    private void updateSimSetting(String operator, int locationId, String reportPeriod, String amountFormol,
                                  String chargeFormol, String chargeMin, int simType) {
        ContentValues v = new ContentValues();
        v.put("report_period", reportPeriod);
        v.put(operator + "_amount_formol", amountFormol);
        v.put(operator + "_charge_formol", chargeFormol);
        v.put("charge_min", chargeMin);
        v.put("sim_type", simType);
        update("sim_setting", v, BY_LOCATION, locationId);
    }

    // ---- device date and time ----

    public void addDeviceDateTime(int locationId, String dateTime) {
        // Inserted as a new row; updateDeviceDateTime below changes it afterwards.
        ContentValues v = new ContentValues();
        v.put("location_id", locationId);
        v.put("date_time", dateTime);
        getWritableDatabase().insert("device_date_time", null, v);
    }

    public void updateDeviceDateTime(int locationId, String dateTime) {
        ContentValues v = new ContentValues();
        v.put("date_time", dateTime);
        // Matched on location only; with no row for the location nothing changes.
        update("device_date_time", v, BY_LOCATION, locationId);
    }

    // ---- camera (E900) ----

    public void insertCamSetting(E900CameraModel m) {
        // Inserted as a new row keyed by the model's device id.
        getWritableDatabase().insert("camera", null, camValues(m));
    }

    public E900CameraModel getCamSetting(int locationId) {
        // device_id holds the location id; null when the location has no camera row.
        return first(list("camera", "device_id=?", null, c -> {
            E900CameraModel m = new E900CameraModel();
            m.setDeviceID(i(c, "device_id"));
            m.setRecordEnable(i(c, "record_enable"));
            m.setCam1Enable(i(c, "cam1_enable"));
            m.setCam2Enable(i(c, "cam2_enable"));
            m.setCam3Enable(i(c, "cam3_enable"));
            m.setCam4Enable(i(c, "cam4_enable"));
            m.setRecordWithAlarm(i(c, "record_with_alarm"));
            m.setRecordWithEnable(i(c, "record_with_enable"));
            m.setRecordWithDisable(i(c, "record_with_disable"));
            m.setRecordWithTahrik(i(c, "record_with_tahrik"));
            m.setWarningFullMemory(i(c, "warning_full_memory"));
            m.setRecordTime(s(c, "record_time"));
            m.setMemory(s(c, "memory"));
            return m;
        }, locationId));
    }

    public void updateCamSetting(E900CameraModel m) {
        // Matched by device id, so every camera row of that location gets these values.
        update("camera", camValues(m), "device_id=?", m.getDeviceID());
    }

    public void removeCamSetting(int locationId) {
        // Removes all camera rows of the location.
        delete("camera", "device_id=?", locationId);
    }

    private ContentValues camValues(E900CameraModel m) {
        ContentValues v = new ContentValues();
        v.put("device_id", m.getDeviceID());
        v.put("record_enable", m.getRecordEnable());
        v.put("cam1_enable", m.getCam1Enable());
        v.put("cam2_enable", m.getCam2Enable());
        v.put("cam3_enable", m.getCam3Enable());
        v.put("cam4_enable", m.getCam4Enable());
        v.put("record_with_alarm", m.getRecordWithAlarm());
        v.put("record_with_enable", m.getRecordWithEnable());
        v.put("record_with_disable", m.getRecordWithDisable());
        v.put("record_with_tahrik", m.getRecordWithTahrik());
        v.put("warning_full_memory", m.getWarningFullMemory());
        v.put("record_time", m.getRecordTime());
        v.put("memory", m.getMemory());
        return v;
    }

    // ---- smart home ----

    public void addSmartHome(SmartHome h) {
        // Inserted as a new row; the key is the combination of index, location and type.
        getWritableDatabase().insert("smart_home", null, smartHomeValues(h));
    }

    public ArrayList<SmartHome> getSmartHomes(int locationId, int type) {
        // Filtered by location and type, so each tab of SmartHomeAdapter sees only its own type's
        // rows, ordered by index.
        return list("smart_home", "location_id=? AND type=?", "idx", c -> new SmartHome(i(c, "idx"),
                i(c, "location_id"), i(c, "enable"), s(c, "output"), s(c, "start_time"), s(c, "end_time"),
                s(c, "from_day"), s(c, "to_day"), i(c, "type"), i(c, "status")), locationId, type);
    }

    public void updateSmartHome(SmartHome h) {
        // All three key columns must match, in placeholder order index, location, type; the same
        // index can exist once per type.
        update("smart_home", smartHomeValues(h), "idx=? AND location_id=? AND type=?", h.getIndex(),
                h.getLocationID(), h.getType());
    }

    private ContentValues smartHomeValues(SmartHome h) {
        ContentValues v = new ContentValues();
        v.put("idx", h.getIndex());
        v.put("location_id", h.getLocationID());
        v.put("enable", h.getEnable());
        v.put("output", h.getOutput());
        v.put("start_time", h.getStartTime());
        v.put("end_time", h.getEndTime());
        v.put("from_day", h.getFromDay());
        v.put("to_day", h.getToDay());
        v.put("type", h.getType());
        v.put("status", h.getStatus());
        return v;
    }

    // ---- memory access ----

    public void AddMemoryAccess(MemoryAccess m) {
        // Inserted as a new row with the entry's own id.
        getWritableDatabase().insert("memory_access", null, memoryAccessValues(m));
    }

    public List<MemoryAccess> getMemoryAccess(int locationId) {
        // Each access flag comes back true only for 1; ordered by id.
        return list("memory_access", BY_LOCATION, "id", c -> new MemoryAccess(i(c, "id"), i(c, "location_id"),
                i(c, "access1") == 1, i(c, "access2") == 1, i(c, "access3") == 1, i(c, "access4") == 1), locationId);
    }

    public void updateMemoryAccess(MemoryAccess m) {
        // Matched by id and location id; the flags are written as 1 or 0.
        update("memory_access", memoryAccessValues(m), BY_ID_LOCATION, m.getId(), m.getLocationID());
    }

    private ContentValues memoryAccessValues(MemoryAccess m) {
        ContentValues v = new ContentValues();
        v.put("id", m.getId());
        v.put("location_id", m.getLocationID());
        v.put("access1", m.isAccess1() ? 1 : 0);
        v.put("access2", m.isAccess2() ? 1 : 0);
        v.put("access3", m.isAccess3() ? 1 : 0);
        v.put("access4", m.isAccess4() ? 1 : 0);
        return v;
    }

    // ---- alarm texts ----

    public void addAlarm(Alarm a) {
        // Inserted as a new row with the alarm's own id.
        getWritableDatabase().insert("alarm", null, alarmValues(a));
    }

    public ArrayList<Alarm> getAlarm(int locationId) {
        // Ordered by alarm id.
        return list("alarm", BY_LOCATION, "id",
                c -> new Alarm(i(c, "id"), i(c, "location_id"), s(c, "title"), s(c, "text")), locationId);
    }

    public void updateAlarm(Alarm a) {
        // Matched by id and location id; title and text are both rewritten.
        update("alarm", alarmValues(a), BY_ID_LOCATION, a.getId(), a.getLocationID());
    }

    private ContentValues alarmValues(Alarm a) {
        ContentValues v = new ContentValues();
        v.put("id", a.getId());
        v.put("location_id", a.getLocationID());
        v.put("title", a.getTitle());
        v.put("text", a.getText());
        return v;
    }

    // ---- timers ----

    public void addTimeSetting(TimeSetting t) {
        // Inserted as a new row; nothing checks that a timer with this id already exists.
        getWritableDatabase().insert("time_setting", null, timeSettingValues(t));
    }

    /** Two slots, timer 1 then timer 2; a slot is null where that timer has no row. */
    public ArrayList<TimeSetting> getTimerSetting(int locationId) {
        ArrayList<TimeSetting> slots = new ArrayList<>();
        // Two placeholders so set can place each row by timer number, and a missing timer reads as
        // null at its position.
        slots.add(null);
        slots.add(null);
        for (TimeSetting t : list("time_setting", BY_LOCATION, "id", c -> {
            TimeSetting timer = new TimeSetting();
            timer.setId(i(c, "id"));
            timer.setLocationID(i(c, "location_id"));
            timer.setTime(s(c, "time"));
            timer.setValidation(i(c, "validation"));
            timer.setActionType(i(c, "action_type"));
            return timer;
        }, locationId)) {
            // Rows with other ids are ignored; a row with id 2 lands in slot 1. If two rows share
            // an id, the one read last stays.
            if (t.getId() == 1 || t.getId() == 2) {
                slots.set(t.getId() - 1, t);
            }
        }
        return slots;
    }

    public void updateTimerSetting(TimeSetting t) {
        // Matched by timer id and location id.
        update("time_setting", timeSettingValues(t), BY_ID_LOCATION, t.getId(), t.getLocationID());
    }

    public void removeTimerSetting(TimeSetting t) {
        // After this, getTimerSetting returns null in that timer's slot.
        delete("time_setting", BY_ID_LOCATION, t.getId(), t.getLocationID());
    }

    private ContentValues timeSettingValues(TimeSetting t) {
        ContentValues v = new ContentValues();
        v.put("id", t.getId());
        v.put("location_id", t.getLocationID());
        v.put("time", t.getTime());
        v.put("validation", t.getValidation());
        v.put("action_type", t.getActionType());
        return v;
    }

    // ---- installer ----

    public void addInstallerName(Installer installer) {
        ContentValues v = new ContentValues();
        v.put("location_id", installer.getLocationID());
        v.put("name", installer.getName());
        // Upserted by location, so each location keeps a single installer row through this method.
        save("installer", v, BY_LOCATION, installer.getLocationID());
    }

    public Installer getInstaller(int locationId) {
        // Null until a name has been saved for the location.
        return first(list("installer", BY_LOCATION, null,
                c -> new Installer(s(c, "name"), i(c, "location_id")), locationId));
    }

    public void updateInstaller(Installer installer) {
        ContentValues v = new ContentValues();
        v.put("name", installer.getName());
        // Name only; with no row for the location nothing is written, unlike addInstallerName.
        update("installer", v, BY_LOCATION, installer.getLocationID());
    }

    // ---- report setting ----

    public ReportSetting getReportSetting(int locationId) {
        // Null until saveReportSetting has stored a row for the location.
        return first(list("report_setting", BY_LOCATION, null, c -> new ReportSetting(i(c, "location_id"),
                i(c, "city_power"), i(c, "low_battery"), i(c, "turn_on"), i(c, "sim_charge"),
                i(c, "setting_change"), i(c, "sensor_battery_low"), i(c, "dis_phone"), i(c, "dis_aux"),
                i(c, "dis_speaker"), i(c, "reminder"), i(c, "jam_alarm")), locationId));
    }

    public void saveReportSetting(ReportSetting r) {
        ContentValues v = new ContentValues();
        v.put("location_id", r.getLocationID());
        v.put("city_power", r.getCity_power());
        v.put("low_battery", r.getLow_battery());
        v.put("turn_on", r.getTurn_on());
        v.put("sim_charge", r.getSim_charge());
        v.put("setting_change", r.getSetting_change());
        v.put("sensor_battery_low", r.getSensor_battery_low());
        v.put("dis_phone", r.getDis_phone());
        v.put("dis_aux", r.getDis_aux());
        v.put("dis_speaker", r.getDis_speaker());
        v.put("reminder", r.getReminder());
        v.put("jam_alarm", r.getJam_alarm());
        // Upserted by location: the first save inserts, later saves overwrite the same row.
        save("report_setting", v, BY_LOCATION, r.getLocationID());
    }

    // ---- scenario ----

    public Scenario getScenario(int locationId) {
        // Null until saveScenario has stored a row for the location.
        return first(list("scenario", BY_LOCATION, null, c -> new Scenario(i(c, "location_id"), i(c, "arm"),
                i(c, "zone1"), i(c, "zone2"), i(c, "zone3"), i(c, "zone4"), i(c, "zone5"), i(c, "zone6"),
                i(c, "zone7"), i(c, "zone8"), i(c, "zone9"), i(c, "zone_time"), i(c, "sms"), i(c, "sms_time")),
                locationId));
    }

    public void saveScenario(Scenario s) {
        ContentValues v = new ContentValues();
        v.put("location_id", s.getLocationID());
        v.put("arm", s.getArm());
        v.put("zone1", s.getZone1());
        v.put("zone2", s.getZone2());
        v.put("zone3", s.getZone3());
        v.put("zone4", s.getZone4());
        v.put("zone5", s.getZone5());
        v.put("zone6", s.getZone6());
        v.put("zone7", s.getZone7());
        v.put("zone8", s.getZone8());
        v.put("zone9", s.getZone9());
        v.put("zone_time", s.getZoneTime());
        v.put("sms", s.getSms());
        v.put("sms_time", s.getSmsTime());
        // Upserted by location, one row per location through this method.
        save("scenario", v, BY_LOCATION, s.getLocationID());
    }

    // ---- helpers ----

    private interface Row<T> {
        /**
         * Maps the cursor's current row to one object; the getters above supply lambdas or method
         * references.
         */
        T read(Cursor c);
    }

    private <T> ArrayList<T> list(String table, String where, String orderBy, Row<T> row, Object... whereArgs) {
        ArrayList<T> result = new ArrayList<>();
        // A null column list selects every column; a null where returns every row.
        // try-with-resources closes the cursor even when a mapper throws.
        try (Cursor c = getReadableDatabase().query(table, null, where, args(whereArgs), null, null, orderBy)) {
            // The cursor starts before the first row, so an empty result leaves the list empty.
            while (c.moveToNext()) {
                result.add(row.read(c));
            }
        }
        return result;
    }

    private static <T> T first(ArrayList<T> rows) {
        // Null on no rows; with several rows, the first in the query's order wins.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void update(String table, ContentValues v, String where, Object... whereArgs) {
        // The changed-row count is dropped, so an update that matches nothing passes silently.
        getWritableDatabase().update(table, v, where, args(whereArgs));
    }

    /** Updates the matching row, or inserts one when none matches. */
    private void save(String table, ContentValues v, String where, Object... whereArgs) {
        // update returns the number of rows changed; 0 means no match, and the same values are
        // then inserted. The values must carry the key columns, as every caller's do, so the
        // inserted row matches the next call's where clause and is updated instead of duplicated.
        if (getWritableDatabase().update(table, v, where, args(whereArgs)) == 0) {
            getWritableDatabase().insert(table, null, v);
        }
    }

    private void delete(String table, String where, Object... whereArgs) {
        getWritableDatabase().delete(table, where, args(whereArgs));
    }

    private static String[] args(Object... values) {
        // No values gives null, which query, update and delete accept for a clause without
        // placeholders.
        if (values.length == 0) {
            return null;
        }
        String[] result = new String[values.length];
        for (int k = 0; k < values.length; k++) {
            // Each value becomes text, so (3, 7) gives {"3", "7"}; SQLite applies a column's
            // INTEGER affinity to a text argument when comparing, so these still match integer
            // columns.
            result[k] = String.valueOf(values[k]);
        }
        return result;
    }

    private static int i(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a column the table lacks.
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    private static String s(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
