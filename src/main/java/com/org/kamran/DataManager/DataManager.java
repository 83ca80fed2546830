package com.org.kamran.DataManager;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings: login password, admin flag, last device report and last location. */
public class DataManager {

    private static final String PREFS = "data_manager";
    private static final String KEY_PASS = "pass";
    private static final String KEY_ADMIN_USER = "admin_user";
    private static final String KEY_REPORT = "report";
    private static final String KEY_LAST_LOCATION = "last_location_selected";

    private final SharedPreferences preferences;

    public DataManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The login password; "1234" until the user changes it. */
    public String getPass() {
        return preferences.getString(KEY_PASS, "1234");
    }

    public void setPass(String pass) {
        preferences.edit().putString(KEY_PASS, pass).apply();
    }

    /** Whether this phone may send settings to the panel; true until set. */
    public boolean isAdminUser() {
        return preferences.getBoolean(KEY_ADMIN_USER, true);
    }

    public void setAdminUser(boolean adminUser) {
        preferences.edit().putBoolean(KEY_ADMIN_USER, adminUser).apply();
    }

    /** The last device report (reply 01); "" until one arrives. */
    public String getReport() {
        return preferences.getString(KEY_REPORT, "");
    }

    public void setReport(String report) {
        preferences.edit().putString(KEY_REPORT, report).apply();
    }

    /** Id of the location selected last; -1 when none is. */
    public int getLastLocationSelected() {
        return preferences.getInt(KEY_LAST_LOCATION, -1);
    }

    public void setLastLocationSelected(int id) {
        preferences.edit().putInt(KEY_LAST_LOCATION, id).apply();
    }
}
