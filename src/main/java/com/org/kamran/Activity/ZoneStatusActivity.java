/*
 * Shows nine on/off zone switches for the selected location, lets the user flip them, stores them
 * in the database and sends them to the location's phone number as an SMS command. It also applies
 * zone states that a reply SMS reports. Zone state is held three ways that the code keeps in step:
 * the nine iszone flags, which drive the images and the SMS code; zoneList, loaded from
 * DatabaseHandler for the location, which supplies names and the values written back; and the
 * on/off images themselves. onCreate must build the views and database handler before
 * LocationChange loads anything. onStart and onResume register this activity with ClassSMSListener
 * and ClassLocationListener, so replies arrive in smsReceived and location changes in
 * LocationChange.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener for the nine zone images and the help button, and its own
 * callback target for the SMS and location singletons.
 */
public class ZoneStatusActivity extends AppCompatActivity implements View.OnClickListener, ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {
    protected ImageView btnBackToolbar;
    protected ImageView btnSaveSend;
    protected ImageView btnUpdate;
    protected ImageView rbZone1;
    protected ImageView rbZone2;
    protected ImageView rbZone3;
    protected ImageView rbZone4;
    protected ImageView rbZone5;
    protected ImageView rbZone6;
    protected ImageView rbZone7;
    protected ImageView rbZone8;
    protected ImageView rbZone9;
    /**
     * Every flag starts true, so all zones show as on until loadZoneStatus or a reply overwrites
     * them. Flag n goes with image rbZone n, digit n of the crateCode string and character n - 1
     * of a status reply.
     */
    protected boolean iszone1 = true;
    protected boolean iszone2 = true;
    protected boolean iszone3 = true;
    protected boolean iszone4 = true;
    protected boolean iszone5 = true;
    protected boolean iszone6 = true;
    protected boolean iszone7 = true;
    protected boolean iszone8 = true;
    /**
     * These labels are filled from zoneList names by initZoneName, in list order.
     */
    protected TextView txtZoneName1;
    protected TextView txtZoneName2;
    protected TextView txtZoneName3;
    protected TextView txtZoneName4;
    protected TextView txtZoneName5;
    protected TextView txtZoneName6;
    protected TextView txtZoneName7;
    protected TextView txtZoneName8;
    protected TextView txtZoneName9;
    /**
     * Set to this in initView. It is the Context for dialogs, toasts, SMS sending and preferences,
     * and it posts work in smsReceived through runOnUiThread.
     */
    Activity activity;

    protected LinearLayout zone6;
    protected LinearLayout zone7;
    protected LinearLayout zone8;
    protected LinearLayout zone9;
    /**
     * Starts as an empty list in initView and is replaced by the database rows in LocationChange.
     * While it is empty, zone clicks change only the flags and images, and saving writes no rows.
     */
    private ArrayList<Zone> zoneList;
    /**
     * Copied from Constants.selectedLocation. While it is null, LocationChange loads nothing and
     * both send buttons do nothing.
     */
    protected Location location;
    protected boolean iszone9 = true;

    private boolean isMute = true;
    protected ImageView btnHelp;
    /**
     * Created in initView, so any database access must come after that call.
     */
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: initView has to run first because LocationChange uses db and the
        // views, and click sets listeners on buttons that initView looks up. The last checkZone
        // paints the images even when no location was loaded, which then shows all zones as on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_status);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        LocationChange();
        click();
        checkZone();
    }

    private void loadZoneStatus() {
        // Reads a fresh list, separate from zoneList. It needs at least nine rows, because
        // list.get on a shorter list throws IndexOutOfBoundsException. Row position i sets flag i
        // + 1, whatever that row's id is.
        List<Zone> list = this.db.getZones(this.location.getId());
        this.iszone1 = list.get(0).isSelected();
        this.iszone2 = list.get(1).isSelected();
        this.iszone3 = list.get(2).isSelected();
        this.iszone4 = list.get(3).isSelected();
        this.iszone5 = list.get(4).isSelected();
        this.iszone6 = list.get(5).isSelected();
        this.iszone7 = list.get(6).isSelected();
        this.iszone8 = list.get(7).isSelected();
        this.iszone9 = list.get(8).isSelected();
        // Repaints the images so they match the flags just loaded.
        checkZone();
    }

    /**
     * Rendering only: each image shows on or off from its flag, and no flag or list entry changes.
     */
    public void checkZone() {
        if (this.iszone1) {
            this.rbZone1.setImageResource(R.mipmap.on);
        } else {
            this.rbZone1.setImageResource(R.mipmap.off);
        }
        if (this.iszone2) {
            this.rbZone2.setImageResource(R.mipmap.on);
        } else {
            this.rbZone2.setImageResource(R.mipmap.off);
        }
        if (this.iszone3) {
            this.rbZone3.setImageResource(R.mipmap.on);
        } else {
            this.rbZone3.setImageResource(R.mipmap.off);
        }
        if (this.iszone4) {
            this.rbZone4.setImageResource(R.mipmap.on);
        } else {
            this.rbZone4.setImageResource(R.mipmap.off);
        }
        if (this.iszone5) {
            this.rbZone5.setImageResource(R.mipmap.on);
        } else {
            this.rbZone5.setImageResource(R.mipmap.off);
        }
        if (this.iszone6) {
            this.rbZone6.setImageResource(R.mipmap.on);
        } else {
            this.rbZone6.setImageResource(R.mipmap.off);
        }
        if (this.iszone7) {
            this.rbZone7.setImageResource(R.mipmap.on);
        } else {
            this.rbZone7.setImageResource(R.mipmap.off);
        }
        if (this.iszone8) {
            this.rbZone8.setImageResource(R.mipmap.on);
        } else {
            this.rbZone8.setImageResource(R.mipmap.off);
        }
        if (this.iszone9) {
            this.rbZone9.setImageResource(R.mipmap.on);
        } else {
            this.rbZone9.setImageResource(R.mipmap.off);
        }
    }

    /**
     * Names are set only when there are at least nine rows, using the first nine, and cleared only
     * when there are none. With one to eight rows the labels keep whatever they showed before.
     */
    private void initZoneName() {
        if (this.zoneList.size() >= 9) {
            this.txtZoneName1.setText(this.zoneList.get(0).getName());
            this.txtZoneName2.setText(this.zoneList.get(1).getName());
            this.txtZoneName3.setText(this.zoneList.get(2).getName());
            this.txtZoneName4.setText(this.zoneList.get(3).getName());
            this.txtZoneName5.setText(this.zoneList.get(4).getName());
            this.txtZoneName6.setText(this.zoneList.get(5).getName());
            this.txtZoneName7.setText(this.zoneList.get(6).getName());
            this.txtZoneName8.setText(this.zoneList.get(7).getName());
            this.txtZoneName9.setText(this.zoneList.get(8).getName());
        } else if (this.zoneList.size() == 0) {
            this.txtZoneName1.setText("");
            this.txtZoneName2.setText("");
            this.txtZoneName3.setText("");
            this.txtZoneName4.setText("");
            this.txtZoneName5.setText("");
            this.txtZoneName6.setText("");
            this.txtZoneName7.setText("");
            this.txtZoneName8.setText("");
            this.txtZoneName9.setText("");
        }
    }

    /**
     * Wires the three toolbar buttons. The zone images and the help button go through the
     * activity's own onClick.
     */
    private void click() {
        this.btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ZoneStatusActivity.this.onBackPressed();
            }
        });
        this.btnSaveSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without a location, or without access, nothing is saved or sent; the latter
                // shows the alert.
                if (ZoneStatusActivity.this.location == null) {
                    return;
                }
                if (Utils.userNotAccess(ZoneStatusActivity.this.location)) {
                    new AlertDialog(ZoneStatusActivity.this.activity);
                    return;
                }

                // x is built for the log line only, for example "true , false , true , ".
                String x = "";
                if (ZoneStatusActivity.this.zoneList.size() > 0) {
                    for (int i = 0; i < ZoneStatusActivity.this.zoneList.size(); i++) {
                        // Each entry is stamped with the current location id before its status is
                        // written.
                        ZoneStatusActivity.this.zoneList.get(i).setLocationID(ZoneStatusActivity.this.location.getId());
                        x = x + ZoneStatusActivity.this.zoneList.get(i).isSelected() + " , ";
                        // The row written uses position i + 1 as its zone id, not the entry's own
                        // getId, together with that entry's selected state. onClick sets an
                        // entry's selected state only when its id equals the clicked zone number.
                        ZoneStatusActivity.this.db.updateZoneStatus(new Zone(i + 1, ZoneStatusActivity.this.location.getId(), ZoneStatusActivity.this.zoneList.get(i).isSelected()));

                    }
                }

                Log.i("ASD", x);

                String code;
                // The SMS code comes from the iszone flags, not from zoneList, so the message
                // reflects what the images show.
                code = crateCode();
                // The integer argument is always 1, so the fixed part reads "**041*". With
                // password "1234" and code "120400009", the result is "*1234**041*120400009".
                String result = String.format(Locale.US, "*%s**04%d*%s", ZoneStatusActivity.this.location.getPass(), 1, code);
                Log.v("result_str", result);
                // Nothing is sent until the user confirms in the dialog.
                ZoneStatusActivity.this.sendActivationSMS(result);
            }
        });
        this.btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sends the getCodeZone request with the location password. No flag, list entry or
                // database row is changed here. Without a location nothing is sent.
                if (ZoneStatusActivity.this.location == null) {
                    return;
                }
                // Constants.getCodeZone is used as a format string whose single argument is the
                // location password.
                String result = String.format(Constants.getCodeZone, ZoneStatusActivity.this.location.getPass());
                Log.v("result_str", result);
                ZoneStatusActivity.this.sendActivationSMS(result);
            }
        });
    }

    private void sendActivationSMS(final String code) {
        // Without a location or a phone number the call does nothing, with no message to the user.
        // Otherwise MyDialog asks first, and the SMS goes to the location's number only when its
        // callback reports state as true. The code is final so the callback can capture it.
        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean state) {
                    if (state) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                    }
                }
            });
        }
    }

    /**
     * Builds a nine-character string in which position n - 1 holds digit n when zone n is on and
     * '0' when it is off. With zones 1, 2 and 9 on, it returns "120000009". Along the way it sets
     * each image's selected state to match its flag. The zone 9 branch returns directly and so
     * finishes the string.
     */
    private String crateCode() {
        String code = "";
        if (this.iszone1) {
            this.rbZone1.setSelected(true);
            code = code + "1";
        } else {
            this.rbZone1.setSelected(false);
            code = code + "0";
        }
        if (this.iszone2) {
            this.rbZone2.setSelected(true);
            code = code + "2";
        } else {
            this.rbZone2.setSelected(false);
            code = code + "0";
        }
        if (this.iszone3) {
            this.rbZone3.setSelected(true);
            code = code + "3";
        } else {
            this.rbZone3.setSelected(false);
            code = code + "0";
        }
        if (this.iszone4) {
            this.rbZone4.setSelected(true);
            code = code + "4";
        } else {
            this.rbZone4.setSelected(false);
            code = code + "0";
        }
        if (this.iszone5) {
            this.rbZone5.setSelected(true);
            code = code + "5";
        } else {
            this.rbZone5.setSelected(false);
            code = code + "0";
        }
        if (this.iszone6) {
            this.rbZone6.setSelected(true);
            code = code + "6";
        } else {
            this.rbZone6.setSelected(false);
            code = code + "0";
        }
        if (this.iszone7) {
            this.rbZone7.setSelected(true);
            code = code + "7";
        } else {
            this.rbZone7.setSelected(false);
            code = code + "0";
        }
        if (this.iszone8) {
            this.rbZone8.setSelected(true);
            code = code + "8";
        } else {
            this.rbZone8.setSelected(false);
            code = code + "0";
        }
        if (this.iszone9) {
            this.rbZone9.setSelected(true);
            return code + "9";
        }
        this.rbZone9.setSelected(false);
        return code + "0";
    }

    private void initView() {
        // Every other method dereferences the fields set here, so this has to run first. location
        // may still be null after it.
        this.btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        this.btnSaveSend = findViewById(R.id.btn_save_Send);
        this.btnUpdate = findViewById(R.id.btn_update);
        this.rbZone1 = findViewById(R.id.rb_zone1);
        this.rbZone2 = findViewById(R.id.rb_zone2);
        this.rbZone3 = findViewById(R.id.rb_zone3);
        this.rbZone4 = findViewById(R.id.rb_zone4);
        this.rbZone5 = findViewById(R.id.rb_zone5);
        this.rbZone6 = findViewById(R.id.rb_zone6);
        this.rbZone7 = findViewById(R.id.rb_zone7);
        this.rbZone8 = findViewById(R.id.rb_zone8);
        this.rbZone9 = findViewById(R.id.rb_zone9);
        // All nine zone images go to onClick(View), which tells them apart by view id.
        this.rbZone1.setOnClickListener(this);
        this.rbZone2.setOnClickListener(this);
        this.rbZone3.setOnClickListener(this);
        this.rbZone4.setOnClickListener(this);
        this.rbZone5.setOnClickListener(this);
        this.rbZone6.setOnClickListener(this);
        this.rbZone7.setOnClickListener(this);
        this.rbZone8.setOnClickListener(this);
        this.rbZone9.setOnClickListener(this);
        this.zone6 = findViewById(R.id.zone6);
        this.zone7 = findViewById(R.id.zone7);
        this.zone8 = findViewById(R.id.zone8);
        this.zone9 = findViewById(R.id.zone9);
        // One handler serves both the loads in LocationChange and loadZoneStatus and the writes on
        // save.
        this.db = new DatabaseHandler(this);
        this.zoneList = new ArrayList<>();
        // This value is picked up again in LocationChange, which also accepts later changes to it.
        this.location = Constants.selectedLocation;
        this.activity = this;
        this.btnHelp = findViewById(R.id.btn_help);
        this.btnHelp.setOnClickListener(this);
        this.txtZoneName1 = findViewById(R.id.txt_zone_name1);
        this.txtZoneName2 = findViewById(R.id.txt_zone_name2);
        this.txtZoneName3 = findViewById(R.id.txt_zone_name3);
        this.txtZoneName4 = findViewById(R.id.txt_zone_name4);
        this.txtZoneName5 = findViewById(R.id.txt_zone_name5);
        this.txtZoneName6 = findViewById(R.id.txt_zone_name6);
        this.txtZoneName7 = findViewById(R.id.txt_zone_name7);
        this.txtZoneName8 = findViewById(R.id.txt_zone_name8);
        this.txtZoneName9 = findViewById(R.id.txt_zone_name9);
    }

    public void onClick(View v) {
        // Both help ids open a HelpDialog with the same panel_help_dialog body and different
        // titles. Each zone id flips its flag, swaps its image and copies the new flag into every
        // zoneList entry whose id equals the zone number.
        switch (v.getId()) {
            case R.id.btn_help:
                new HelpDialog(this.activity, "راهنمای تنظیمات زون ها", getResources().getString(R.string.panel_help_dialog), 0);
                return;
            case R.id.btn_help_dialog:
                new HelpDialog(this.activity, "راهنمای وضعیت زون ها", getResources().getString(R.string.panel_help_dialog), 0);
                return;
            case R.id.rb_zone1:
                if (this.iszone1) {
                    this.rbZone1.setImageResource(R.mipmap.off);
                    this.iszone1 = false;
                } else {
                    this.rbZone1.setImageResource(R.mipmap.on);
                    this.iszone1 = true;
                }
                // Say zone 1 was on: clicking it sets the flag to false, shows the off image and
                // marks the entry with id 1 as not selected. The database is written only when
                // save is pressed.
                for (int i = 0; i < this.zoneList.size(); i++) {
                    if (this.zoneList.get(i).getId() == 1) {
                        this.zoneList.get(i).setSelected(this.iszone1);
                    }
                }
                return;
            case R.id.rb_zone2:
                if (this.iszone2) {
                    this.rbZone2.setImageResource(R.mipmap.off);
                    this.iszone2 = false;
                } else {
                    this.rbZone2.setImageResource(R.mipmap.on);
                    this.iszone2 = true;
                }
                for (int i2 = 0; i2 < this.zoneList.size(); i2++) {
                    if (this.zoneList.get(i2).getId() == 2) {
                        this.zoneList.get(i2).setSelected(this.iszone2);
                    }
                }
                return;
            case R.id.rb_zone3:
                if (this.iszone3) {
                    this.rbZone3.setImageResource(R.mipmap.off);
                    this.iszone3 = false;
                } else {
                    this.rbZone3.setImageResource(R.mipmap.on);
                    this.iszone3 = true;
                }
                for (int i3 = 0; i3 < this.zoneList.size(); i3++) {
                    if (this.zoneList.get(i3).getId() == 3) {
                        this.zoneList.get(i3).setSelected(this.iszone3);
                    }
                }
                return;
            case R.id.rb_zone4:
                if (this.iszone4) {
                    this.rbZone4.setImageResource(R.mipmap.off);
                    this.iszone4 = false;
                } else {
                    this.rbZone4.setImageResource(R.mipmap.on);
                    this.iszone4 = true;
                }
                for (int i4 = 0; i4 < this.zoneList.size(); i4++) {
                    if (this.zoneList.get(i4).getId() == 4) {
                        this.zoneList.get(i4).setSelected(this.iszone4);
                    }
                }
                return;
            case R.id.rb_zone5:
                if (this.iszone5) {
                    this.rbZone5.setImageResource(R.mipmap.off);
                    this.iszone5 = false;
                } else {
                    this.rbZone5.setImageResource(R.mipmap.on);
                    this.iszone5 = true;
                }
                for (int i5 = 0; i5 < this.zoneList.size(); i5++) {
                    if (this.zoneList.get(i5).getId() == 5) {
                        this.zoneList.get(i5).setSelected(this.iszone5);
                    }
                }
                return;
            case R.id.rb_zone6:
                if (this.iszone6) {
                    this.rbZone6.setImageResource(R.mipmap.off);
                    this.iszone6 = false;
                } else {
                    this.rbZone6.setImageResource(R.mipmap.on);
                    this.iszone6 = true;
                }
                for (int i6 = 0; i6 < this.zoneList.size(); i6++) {
                    if (this.zoneList.get(i6).getId() == 6) {
                        this.zoneList.get(i6).setSelected(this.iszone6);
                    }
                }
                return;
            case R.id.rb_zone7:
                if (this.iszone7) {
                    this.rbZone7.setImageResource(R.mipmap.off);
                    this.iszone7 = false;
                } else {
                    this.rbZone7.setImageResource(R.mipmap.on);
                    this.iszone7 = true;
                }
                for (int i7 = 0; i7 < this.zoneList.size(); i7++) {
                    if (this.zoneList.get(i7).getId() == 7) {
                        this.zoneList.get(i7).setSelected(this.iszone7);
                    }
                }
                return;
            case R.id.rb_zone8:
                if (this.iszone8) {
                    this.rbZone8.setImageResource(R.mipmap.off);
                    this.iszone8 = false;
                } else {
                    this.rbZone8.setImageResource(R.mipmap.on);
                    this.iszone8 = true;
                }
                for (int i8 = 0; i8 < this.zoneList.size(); i8++) {
                    if (this.zoneList.get(i8).getId() == 8) {
                        this.zoneList.get(i8).setSelected(this.iszone8);
                    }
                }
                return;
            case R.id.rb_zone9:
                if (this.iszone9) {
                    this.rbZone9.setImageResource(R.mipmap.off);
                    this.iszone9 = false;
                } else {
                    this.rbZone9.setImageResource(R.mipmap.on);
                    this.iszone9 = true;
                }
                for (int i9 = 0; i9 < this.zoneList.size(); i9++) {
                    if (this.zoneList.get(i9).getId() == 9) {
                        this.zoneList.get(i9).setSelected(this.iszone9);
                    }
                }
                return;
            default:
        }
    }

    @Override
    protected void onResume() {
        // The activity registers as listener before super.onResume. onStart also registers it, so
        // both starting and resuming leave this activity receiving SMS and location callbacks.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    public void onStart() {
        super.onStart();
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
    }

    /**
     * Only code "13" is handled, and only with at least nine characters in message, which the
     * indexing below reads. Character n - 1 sets zone n: '1' turns it on, '0' turns it off, and any other
     * character leaves it unchanged. The reply format uses '1' for on, unlike the zone digits that
     * crateCode sends.
     */
    public void smsReceived(final String message, final String code) {
        // Both values are logged before any check.
        Log.i("smsReceived", message);
        Log.i("smsReceived", code);
        // The work is posted to the UI thread because it changes images and shows a toast, and
        // Android allows view updates only on that thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With code "13" and message "110000001", zones 1, 2 and 9 turn on and zones 3 to
                // 8 turn off. With "1x0000001", zone 2 keeps its current state. Characters after
                // the ninth are ignored, and a shorter message or any other code changes nothing.
                if (code.equalsIgnoreCase("13") && message.length() >= 9) {
                    // A toast saying "here" appears for every reply that passes the check.
                    Toast.makeText(activity, "here", Toast.LENGTH_SHORT).show();
                    char[] chars = message.toCharArray();
                    if (chars[0] == '1') {
                        iszone1 = true;
                    } else if (chars[0] == '0') {
                        iszone1 = false;
                    }
                    if (chars[1] == '1') {
                        iszone2 = true;
                    } else if (chars[1] == '0') {
                        iszone2 = false;
                    }
                    if (chars[2] == '1') {
                        iszone3 = true;
                    } else if (chars[2] == '0') {
                        iszone3 = false;
                    }
                    if (chars[3] == '1') {
                        iszone4 = true;
                    } else if (chars[3] == '0') {
                        iszone4 = false;
                    }
                    if (chars[4] == '1') {
                        iszone5 = true;
                    } else if (chars[4] == '0') {
                        iszone5 = false;
                    }
                    if (chars[5] == '1') {
                        iszone6 = true;
                    } else if (chars[5] == '0') {
                        iszone6 = false;
                    }
                    if (chars[6] == '1') {
                        iszone7 = true;
                    } else if (chars[6] == '0') {
                        iszone7 = false;
                    }
                    if (chars[7] == '1') {
                        iszone8 = true;
                    } else if (chars[7] == '0') {
                        iszone8 = false;
                    }
                    if (chars[8] == '1') {
                        iszone9 = true;
                    } else if (chars[8] == '0') {
                        iszone9 = false;
                    }
                    // The flags, images, zoneList entries and the isZone1 to isZone9 preferences
                    // are updated, so a later save stores what the panel reported. The database
                    // keeps its previous values until then.
                    boolean[] flags = {iszone1, iszone2, iszone3, iszone4, iszone5, iszone6, iszone7, iszone8, iszone9};
                    // Entries whose ids fall outside 1 to 9 are left untouched, which keeps the
                    // flags index from going out of bounds.
                    for (Zone zone : zoneList) {
                        if (zone.getId() >= 1 && zone.getId() <= 9) {
                            zone.setSelected(flags[zone.getId() - 1]);
                        }
                    }
                    // Repaints all nine images from the updated flags.
                    checkZone();
                    // The flags are also stored through AppHelper under the keys isZone1 to
                    // isZone9. This class writes those keys and never reads them.
                    AppHelper.setBoolean(activity, "isZone1", iszone1);
                    AppHelper.setBoolean(activity, "isZone2", iszone2);
                    AppHelper.setBoolean(activity, "isZone3", iszone3);
                    AppHelper.setBoolean(activity, "isZone4", iszone4);
                    AppHelper.setBoolean(activity, "isZone5", iszone5);
                    AppHelper.setBoolean(activity, "isZone6", iszone6);
                    AppHelper.setBoolean(activity, "isZone7", iszone7);
                    AppHelper.setBoolean(activity, "isZone8", iszone8);
                    AppHelper.setBoolean(activity, "isZone9", iszone9);

                }
            }
        });
    }

    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
        }
        if (location != null) {
            zoneList = db.getZones(location.getId());
            loadZoneStatus();
            initZoneName();
        }
    }
}
