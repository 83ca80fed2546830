/*
 * Edits the names of nine alarm zones for the currently selected location, keeping them in the
 * local database and exchanging them with the device by SMS. The zones are handled in two groups,
 * 1–5 and 6–9, each with its own save, report and save-and-send buttons. A save writes the text
 * fields to the database, a report asks the device for its names, and save-and-send formats the
 * names into an SMS code after the user confirms in a dialog. Replies arrive through smsReceived,
 * which fills the matching fields and saves that group. While the activity is resumed it is
 * registered as the SMS and location listener, so a location change reloads the fields.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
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

/**
 * Shared state is the selected location, the database handler and the nine text fields; every
 * save, report and send reads the location at the moment it runs.
 */
public class ZoneNameActivity extends AppCompatActivity implements View.OnClickListener, ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {
    DatabaseHandler db;
    /**
     * Fields edt_zoon1 to edt_zoon9 hold the names of zones 1 to 9 in order, and the zone id
     * written for each is its number.
     */
    private EditText edt_zoon1;
    private EditText edt_zoon2;
    private EditText edt_zoon3;
    private EditText edt_zoon4;
    private EditText edt_zoon5;
    private EditText edt_zoon6;
    private EditText edt_zoon7;
    private EditText edt_zoon8;
    private EditText edt_zoon9;
    private LinearLayout trow_zoon6;
    private LinearLayout trow_zoon7;
    private LinearLayout trow_zoon8;
    private DataManager dm;
    private ImageView btn_save_zones1;
    private ImageView btn_save_zones2;
    private ImageView btn_report1;
    private ImageView btn_report2;
    private ImageView btn_save_send_zones1;
    private ImageView btn_save_send_zones2;
    private ImageView btn_help;
    ImageView btnPlay;

    /**
     * Starts empty so loadZones can read its size even when no location is selected; it is
     * replaced by the database list when a location exists.
     */
    ArrayList<Zone> zoneList;
    /**
     * Copied from Constants.selectedLocation and refreshed by LocationChange; a null value blocks
     * every button but help.
     */
    Location location;
    /**
     * Non-null only between a play tap and the next stop, a replay or onDestroy; a player that
     * finished on its own is kept until one of these releases it.
     */
    MediaPlayer mediaPlayer = null;
    Activity activity;
    protected ImageView btnBackToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_name);
        AppHelper.setInset(findViewById(R.id.container));
        // initView must run before click(), because click() attaches a listener to btnPlay, which
        // initView assigns.
        AppHelper.initialize();
        initView();
        trow_zoon6 = findViewById(R.id.trow_zoon6);
        trow_zoon7 = findViewById(R.id.trow_zoon7);
        trow_zoon8 = findViewById(R.id.trow_zoon8);

        edt_zoon1 = findViewById(R.id.edt_zoon1);
        edt_zoon2 = findViewById(R.id.edt_zoon2);
        edt_zoon3 = findViewById(R.id.edt_zoon3);
        edt_zoon4 = findViewById(R.id.edt_zoon4);
        edt_zoon5 = findViewById(R.id.edt_zoon5);
        edt_zoon6 = findViewById(R.id.edt_zoon6);
        edt_zoon7 = findViewById(R.id.edt_zoon7);
        edt_zoon8 = findViewById(R.id.edt_zoon8);
        edt_zoon9 = findViewById(R.id.edt_zoon9);

        btn_save_zones1 = findViewById(R.id.btn_save_zones1);
        btn_report1 = findViewById(R.id.btn_report1);
        btn_save_send_zones1 = findViewById(R.id.btn_save_send_zones1);
        btn_help = findViewById(R.id.btn_help_dialog);

        btn_save_zones2 = findViewById(R.id.btn_save_zones2);
        btn_report2 = findViewById(R.id.btn_report2);
        btn_save_send_zones2 = findViewById(R.id.btn_save_send_zones2);

        // setListener needs the button fields found above, or setOnClickListener would be called
        // on null.
        setListener();
        // db and zoneList must exist before LocationChange, because loadZones queries db and reads
        // zoneList.size().
        db = new DatabaseHandler(this);
        dm = new DataManager(this);
        location = Constants.selectedLocation;
        zoneList = new ArrayList<>();
        activity = this;
        LocationChange();
        click();
    }

    /**
     * The play button toggles the help audio: a tap while it plays stops and releases it, and any
     * other tap starts a fresh player.
     */
    private void click() {
        btnPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));

            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // Releases a player left over from a playback that ended on its own, since the
                // completion listener only swaps the icon back.
                if (mediaPlayer != null) mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(activity, R.raw.h15);
                // Restores the play icon when the clip ends by itself, so the next tap takes the
                // start branch again because isPlaying() is then false.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }

        });
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

    private void setListener() {
        btn_save_zones1.setOnClickListener(this);
        btn_report1.setOnClickListener(this);
        btn_help.setOnClickListener(this);
        btn_save_send_zones1.setOnClickListener(this);
        btn_save_zones2.setOnClickListener(this);
        btn_report2.setOnClickListener(this);
        btn_save_send_zones2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every button but help needs a selected location.
        if (location == null && view.getId() != R.id.btn_help_dialog) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_help_dialog:
                // The help dialog receives the same raw clip as the play button.
                new HelpDialog(activity, "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0646\u0627\u0645 \u0632\u0648\u0646 \u0647\u0627", getResources().getString(R.string.help4), R.raw.h15);
                break;
            case R.id.btn_save_zones1:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    // Saving only writes to the database; nothing is sent to the device here.
                    saveZones1();
                }
                break;
            case R.id.btn_report1:
                // The report and send codes read the password from location. The password is the
                // first format argument.
                String result_str1 = String.format(Constants.codeZonesReport1to5, location.getPass());
                sendReportSMS(result_str1);
                break;
            case R.id.btn_save_send_zones1:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    // The send code takes the password and then five names in zone order. Here the
                    // names go in untrimmed, while saveZones1 trims them before storing.
                    String result_str = String.format(Constants.codeZonesNameSend1to5, location.getPass(),
                            edt_zoon1.getText(),
                            edt_zoon2.getText(),
                            edt_zoon3.getText(),
                            edt_zoon4.getText(),
                            edt_zoon5.getText());

                    sendActivationSMS(result_str, 1);
                }

                break;

            case R.id.btn_save_zones2:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    saveZones2();
                }

                break;
            case R.id.btn_report2:
                String result_str2 = String.format(Constants.codeZonesReport6to9, location.getPass());
                sendReportSMS(result_str2);
                break;
            case R.id.btn_save_send_zones2:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    // The second group has four names. The final toString() gives the same %s
                    // output as passing the Editable directly.
                    String result_str2_1 = String.format(Constants.codeZonesNameSend6to9, location.getPass(),
                            edt_zoon6.getText(),
                            edt_zoon7.getText(),
                            edt_zoon8.getText(),
                            edt_zoon9.getText().toString());
                    sendActivationSMS(result_str2_1, 2);
                }

                break;

            case R.id.btn_back_toolbar:
                onBackPressed();
                break;

        }
    }


    /**
     * Writes zones 1–5 for the current location, each with its zone number and trimmed text. An
     * empty field is stored as an empty name rather than being skipped.
     */
    private void saveZones1() {
        if (location != null) {
            int zoneId = 1;
            String zoneName = edt_zoon1.getText().toString().trim();
            Zone zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 2;
            zoneName = edt_zoon2.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 3;
            zoneName = edt_zoon3.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 4;
            zoneName = edt_zoon4.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 5;
            zoneName = edt_zoon5.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);
        }


    }

    /**
     * Same as saveZones1 for zones 6–9, the second group.
     */
    private void saveZones2() {
        if (location != null) {
            int zoneId = 6;
            String zoneName = edt_zoon6.getText().toString().trim();
            Zone zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 7;
            zoneName = edt_zoon7.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 8;
            zoneName = edt_zoon8.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);

            zoneId = 9;
            zoneName = edt_zoon9.getText().toString().trim();
            zone = new Zone(zoneId, location.getId(), zoneName);
            db.updateZone(zone);
        }


    }

    /**
     * Fills the fields from the database only when at least nine zones come back, taking list
     * entries 0–8 as zones 1–9 in list order. An empty list clears every field, and a list of one
     * to eight entries leaves the fields as they were.
     */
    private void loadZones() {
        if (location != null) {
            zoneList = db.getZones(location.getId());
        }

        if (zoneList.size() >= 9) {
            edt_zoon1.setText(zoneList.get(0).getName());
            edt_zoon2.setText(zoneList.get(1).getName());
            edt_zoon3.setText(zoneList.get(2).getName());
            edt_zoon4.setText(zoneList.get(3).getName());
            edt_zoon5.setText(zoneList.get(4).getName());
            edt_zoon6.setText(zoneList.get(5).getName());
            edt_zoon7.setText(zoneList.get(6).getName());
            edt_zoon8.setText(zoneList.get(7).getName());
            edt_zoon9.setText(zoneList.get(8).getName());

        } else if (zoneList.size()==0) {
            edt_zoon1.setText("");
            edt_zoon2.setText("");
            edt_zoon3.setText("");
            edt_zoon4.setText("");
            edt_zoon5.setText("");
            edt_zoon6.setText("");
            edt_zoon7.setText("");
            edt_zoon8.setText("");
            edt_zoon9.setText("");

        }
    }

    /**
     * Shows the confirm dialog, and only a positive answer sends the code to the location's phone
     * number. Without a location or number nothing happens and no dialog appears.
     */
    private void sendReportSMS(String code) {
        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialogMain, boolean isSend) {
                    if (isSend) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                    }
                }
            });


        }

    }

    /**
     * type chooses which group is saved after confirmation: 1 saves zones 1–5, 2 saves zones 6–9,
     * and any other value saves nothing.
     */
    private void sendActivationSMS(String code, final int type) {
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialogMain, boolean isSend) {
                    if (isSend) {
                        // Only an admin user sends the SMS, but the local save below runs for
                        // every user who confirms.
                        if (dm.isAdminUser()) {
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                        }

                        if (type == 1) {
                            saveZones1();
                        } else if (type == 2) {
                            saveZones2();
                        }
                    }
                }
            });


        }

    }

    @Override
    public void smsReceived(String messageText, String codeNumber) {

        Log.i("smsReceived", messageText);
        // The callback may arrive off the main thread, and the fields and dialogs below must be
        // touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (codeNumber.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, messageText.trim());
                }

                // String.split drops trailing empty pieces. "Door!Hall!!Yard!Roof" gives five
                // parts, so it is accepted, but "Door!Hall!Gate!Yard!" gives only four and is
                // ignored for code "07".
                String[] data = messageText.split("!");
                if (codeNumber.equalsIgnoreCase("07")) {
                    // With the five-part example, data[2] is empty, so zone 3 keeps its current
                    // text. saveZones1 then stores all five fields, including that kept text.
                    if (data.length == 5) {
                        if (!data[0].equalsIgnoreCase("")) {
                            edt_zoon1.setText(data[0]);
                        }
                        if (!data[1].equalsIgnoreCase("")) {
                            edt_zoon2.setText(data[1]);
                        }

                        if (!data[2].equalsIgnoreCase("")) {
                            edt_zoon3.setText(data[2]);
                        }
                        if (!data[3].equalsIgnoreCase("")) {
                            edt_zoon4.setText(data[3]);
                        }

                        if (!data[4].equalsIgnoreCase("")) {
                            edt_zoon5.setText(data[4]);
                        }

                        saveZones1();
                    }
                } else if (codeNumber.equalsIgnoreCase("08")) {
                    // Needs exactly four parts. A reply with a trailing empty name loses that part
                    // in split, fails this check and changes nothing.
                    if (data.length == 4) {
                        if (!data[0].equalsIgnoreCase("")) {
                            edt_zoon6.setText(data[0]);
                        }
                        if (!data[1].equalsIgnoreCase("")) {
                            edt_zoon7.setText(data[1]);
                        }

                        if (!data[2].equalsIgnoreCase("")) {
                            edt_zoon8.setText(data[2]);
                        }
                        if (!data[3].equalsIgnoreCase("")) {
                            edt_zoon9.setText(data[3]);
                        }

                        saveZones2();
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Registering here means SMS replies and location changes reach this screen whenever it
        // returns to the foreground, and not only on first creation.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);

        super.onResume();
    }

    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            if (location != null) {
                loadZones();
            }

        }
    }

    private void initView() {
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnPlay = findViewById(R.id.btn_play);
    }

    @Override
    protected void onDestroy() {
        // Releases the player if the activity ends during playback or after a clip finished, so
        // the audio resource is not kept past the screen's life.
        if (mediaPlayer != null) {

            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        super.onDestroy();
    }
}
