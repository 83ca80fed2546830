/*
 * Lets the user edit the five alarm texts of the selected location, keeping them in the local
 * database and exchanging them with the device by SMS. onCreate binds the views and the location
 * in initView, fills the five fields from the database in loadAlarm, and then wires the buttons in
 * click. Save buttons store the field text locally and build a write command with
 * createCodeAndSend. Register buttons build a read request with createUpdateCodeAndSend, and both
 * kinds of command go through sendActivationSMS. Replies reach smsReceived, which writes the
 * returned text into the matching field and database row, and LocationChange reloads the fields
 * when another location is selected.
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
import com.org.kamran.model.Alarm;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;

/**
 * The two listener interfaces let the shared ClassSMSListener and ClassLocationListener instances
 * call back into this screen once onResume has registered it.
 */
public class AlarmTextActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {

    /**
     * This activity itself, set in initView and used as the context for dialogs and SMS sending
     * inside anonymous listeners, where "this" would mean the listener.
     */
    public Activity activity;
    private ImageView btnBackToolbar;
    private ImageView btnHelpDialog;
    public EditText edtOutsideAlarmText;
    private ImageView btnSaveOutsideAlarmText;
    private ImageView btnRegisterOutsideAlarmText;
    public EditText edtRobAlarmText;
    private ImageView btnSaveRobAlarmText;
    private ImageView btnRegisterRobAlarmText;
    public EditText edtFireAlarmText;
    private ImageView btnSaveFireAlarmText;
    private ImageView btnRegisterFireAlarmText;
    public EditText edtDangerAlarmText;
    private ImageView btnSaveDangerAlarmText;
    private ImageView btnRegisterDangerAlarmText;
    protected EditText edtSabotageAlarmText;
    protected ImageView btnSaveSabotageAlarmText;
    protected ImageView btnRegisterSabotageAlarmText;
    /**
     * The location whose alarms are shown. It is taken from Constants.selectedLocation and
     * replaced in LocationChange; its id keys the database rows, and its password and phone number
     * go into every SMS.
     */
    public Location location;
    public DatabaseHandler db;
    public DataManager dm;
    /**
     * Null whenever no clip is held. The play button and onDestroy both release it before dropping
     * the reference.
     */
    MediaPlayer mediaPlayer = null;
    ImageView btnPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The calls below must stay in this order, because loadAlarm and click use the database,
        // location and views that initView assigns.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_alarm_text);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        loadAlarm();
        click();
    }

    private void loadAlarm() {
        // Expects at least five rows for the location, in alarm-number order: index 0 is alarm 1
        // through index 4 for alarm 5. Fewer rows throw IndexOutOfBoundsException, and a null
        // location throws before the query.
        ArrayList<Alarm> aList = db.getAlarm(location.getId());
        edtOutsideAlarmText.setText(aList.get(0).getText());
        edtRobAlarmText.setText(aList.get(1).getText());
        edtFireAlarmText.setText(aList.get(2).getText());
        edtDangerAlarmText.setText(aList.get(3).getText());
        edtSabotageAlarmText.setText(aList.get(4).getText());

    }

    private void click() {

        btnPlay.setOnClickListener(view -> {

            // A click while playing stops the clip, frees the player and puts the play icon back.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));

            } else {
                // Otherwise the stop icon is shown and any finished player still held is released,
                // so a new player is never created on top of an unreleased one.
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(AlarmTextActivity.this, R.raw.h18);
                // When the clip ends on its own, only the icon is reset; the player stays held
                // until the next click or onDestroy, which is why the else branch releases it
                // first.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });

        btnHelpDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog gets a fixed Persian title, the help text resource and the same audio
                // resource as the play button.
                new HelpDialog(activity, "راهنمای متن هشدارها",
                        getResources().getString(R.string.help_alarm_text),
                        R.raw.h18);
            }
        });

        // Register buttons skip the access check and the text field. They only request the current
        // text of alarm 1 to 5 from the device, and the answer comes back through smsReceived.
        btnRegisterOutsideAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                createUpdateCodeAndSend(1);
            }
        });

        btnRegisterRobAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                createUpdateCodeAndSend(2);
            }
        });

        btnRegisterFireAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                createUpdateCodeAndSend(3);
            }
        });

        btnRegisterDangerAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                createUpdateCodeAndSend(4);
            }
        });

        btnRegisterSabotageAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                createUpdateCodeAndSend(5);
            }
        });

        // Save buttons show AlertDialog to users without access. Otherwise an empty field gets an
        // error, and non-empty text is written to the database before the SMS confirmation. As a
        // result, the local change remains even if the user declines or no SMS is sent.
        btnSaveOutsideAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    if (edtOutsideAlarmText.getText().toString().isEmpty()) {
                        edtOutsideAlarmText.setError("متن را وارد کنید");
                    } else {
                        // Alarm 1 is stored with the location id, a fixed Persian label and the
                        // typed text. The four handlers below repeat this for alarms 2 to 5.
                        db.updateAlarm(new Alarm(1, location.getId(), "تحریک خارجی", edtOutsideAlarmText.getText().toString()));
                        createCodeAndSend(edtOutsideAlarmText.getText().toString(), 1);
                    }
                }
            }
        });

        btnSaveRobAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    if (edtRobAlarmText.getText().toString().isEmpty()) {
                        edtRobAlarmText.setError("متن را وارد کنید");
                    } else {
                        db.updateAlarm(new Alarm(2, location.getId(), "سرقت", edtRobAlarmText.getText().toString()));
                        createCodeAndSend(edtRobAlarmText.getText().toString(), 2);

                    }
                }
            }
        });

        btnSaveFireAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    if (edtFireAlarmText.getText().toString().isEmpty()) {
                        edtFireAlarmText.setError("متن را وارد کنید");
                    } else {
                        db.updateAlarm(new Alarm(3, location.getId(), "آتش سوزی", edtFireAlarmText.getText().toString()));
                        createCodeAndSend(edtFireAlarmText.getText().toString(), 3);
                    }
                }
            }
        });

        btnSaveDangerAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    if (edtDangerAlarmText.getText().toString().isEmpty()) {
                        edtDangerAlarmText.setError("متن را وارد کنید");
                    } else {
                        db.updateAlarm(new Alarm(4, location.getId(), "اضطراری", edtDangerAlarmText.getText().toString()));
                        createCodeAndSend(edtDangerAlarmText.getText().toString(), 4);
                    }
                }
            }
        });

        btnSaveSabotageAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    Utils.iconAnim(view);
                    if (edtSabotageAlarmText.getText().toString().isEmpty()) {
                        edtSabotageAlarmText.setError("متن را وارد کنید");
                    } else {
                        db.updateAlarm(new Alarm(5, location.getId(), "خرابکاری", edtSabotageAlarmText.getText().toString()));
                        createCodeAndSend(edtSabotageAlarmText.getText().toString(), 5);
                    }
                }
            }
        });

        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds the write command for alarm 1 to 5 by choosing code 51 to 55 and substituting the
     * location password and the trimmed text. For example, alarmNo 3, text "Fire here " and
     * password "1234" give "*1234**53#Fire here#". Any other alarmNo sends nothing.
     */
    public void createCodeAndSend(String text, int alarmNo) {
        if (alarmNo == 1) {
            String sms = "*pass**51#text#".
                    replace("pass", location.getPass()).
                    replace("text", text.trim());
            sendActivationSMS(sms);
        } else if (alarmNo == 2) {
            String sms = "*pass**52#text#".
                    replace("pass", location.getPass()).
                    replace("text", text.trim());
            sendActivationSMS(sms);
        } else if (alarmNo == 3) {
            String sms = "*pass**53#text#".
                    replace("pass", location.getPass()).
                    replace("text", text.trim());
            sendActivationSMS(sms);
        } else if (alarmNo == 4) {
            String sms = "*pass**54#text#".
                    replace("pass", location.getPass()).
                    replace("text", text.trim());
            sendActivationSMS(sms);
        } else if (alarmNo == 5) {
            String sms = "*pass**55#text#".
                    replace("pass", location.getPass()).
                    replace("text", text.trim());
            sendActivationSMS(sms);
        }
    }

    /**
     * Builds the read request for alarm 1 to 5 as code 33 to 37, the same codes smsReceived
     * expects in the reply. For example, alarmNo 2 with password "1234" gives "*1234**34". Any
     * other alarmNo sends nothing.
     */
    public void createUpdateCodeAndSend(int alarmNo) {
        if (alarmNo == 1) {
            String sms = "*pass**33".replace("pass", location.getPass());
            sendActivationSMS(sms);
        } else if (alarmNo == 2) {
            String sms = "*pass**34".replace("pass", location.getPass());
            sendActivationSMS(sms);
        } else if (alarmNo == 3) {
            String sms = "*pass**35".replace("pass", location.getPass());
            sendActivationSMS(sms);
        } else if (alarmNo == 4) {
            String sms = "*pass**36".replace("pass", location.getPass());
            sendActivationSMS(sms);
        } else if (alarmNo == 5) {
            String sms = "*pass**37".replace("pass", location.getPass());
            sendActivationSMS(sms);
        }
    }

    private void initView() {
        activity = this;
        // The shared selection is read once here and must be set before this screen opens, because
        // loadAlarm uses it immediately after initView.
        location = Constants.selectedLocation;
        db = new DatabaseHandler(activity);
        dm = new DataManager(activity);

        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnHelpDialog = findViewById(R.id.btn_help_dialog);

        edtOutsideAlarmText = findViewById(R.id.edt_outside_alarm_text);
        btnSaveOutsideAlarmText = findViewById(R.id.btn_save_outside_alarm_text);
        btnRegisterOutsideAlarmText = findViewById(R.id.btn_regiser_outside_alarm_text);
        edtRobAlarmText = findViewById(R.id.edt_rob_alarm_text);
        btnSaveRobAlarmText = findViewById(R.id.btn_save_rob_alarm_text);
        btnRegisterRobAlarmText = findViewById(R.id.btn_regiser_rob_alarm_text);
        edtFireAlarmText = findViewById(R.id.edt_fire_alarm_text);
        btnSaveFireAlarmText = findViewById(R.id.btn_save_fire_alarm_text);
        btnRegisterFireAlarmText = findViewById(R.id.btn_regiser_fire_alarm_text);
        edtDangerAlarmText = findViewById(R.id.edt_danger_alarm_text);
        btnSaveDangerAlarmText = findViewById(R.id.btn_save_danger_alarm_text);
        btnRegisterDangerAlarmText = findViewById(R.id.btn_regiser_danger_alarm_text);
        edtSabotageAlarmText = findViewById(R.id.edt_sabotage_alarm_text);
        btnSaveSabotageAlarmText = findViewById(R.id.btn_save_sabotage_alarm_text);
        btnRegisterSabotageAlarmText = findViewById(R.id.btn_regiser_sabotage_alarm_text);

        btnPlay = findViewById(R.id.btn_play);
    }

    /**
     * Does nothing when there is no location or phone number. Otherwise it asks for confirmation
     * through MyDialog and sends only when the answer is true and dm.isAdminUser() holds, so a
     * non-admin who confirms sends nothing.
     */
    private void sendActivationSMS(String sms) {
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean returnValue) {
                    if (returnValue && dm.isAdminUser()) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), sms);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Registers this instance with both shared listeners on every resume, so SMS replies and
        // location changes are delivered here.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void LocationChange() {
        // A null selection leaves the current location and the field contents unchanged.
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadAlarm();
        }
    }

    @Override
    public void smsReceived(String message, String code) {
        Log.v("smsReceived", message + " " + code);
        // Views, dialogs and the database update run inside runOnUiThread, so this works whichever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            public void run() {
                // Code "0" is checked separately from the chain below. Its dialog appears only
                // when the "isShowDeviceMsg" preference is true, and the message is trimmed for
                // display.
                if (code.equals("0") &&
                        AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, message.trim());
                }
                // Codes 33 to 37 answer the read requests for alarms 1 to 5. Each one overwrites
                // both the field and that alarm's row with the untrimmed message, and any other
                // code changes neither.
                if (code.equalsIgnoreCase("33")) {
                    edtOutsideAlarmText.setText(message);
                    db.updateAlarm(new Alarm(1, location.getId(), "تحریک خارجی", message));
                } else if (code.equalsIgnoreCase("34")) {
                    edtRobAlarmText.setText(message);
                    db.updateAlarm(new Alarm(2, location.getId(), "سرقت", message));
                } else if (code.equalsIgnoreCase("35")) {
                    edtFireAlarmText.setText(message);
                    db.updateAlarm(new Alarm(3, location.getId(), "آتش سوزی", message));
                } else if (code.equalsIgnoreCase("36")) {
                    edtDangerAlarmText.setText(message);
                    db.updateAlarm(new Alarm(4, location.getId(), "اضطراری", message));
                } else if (code.equalsIgnoreCase("37")) {
                    edtSabotageAlarmText.setText(message);
                    db.updateAlarm(new Alarm(5, location.getId(), "خرابکاری", message));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees a player still held, including one whose clip has finished, before the activity
        // goes away. It is paused first and then released, and the reference is cleared.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
