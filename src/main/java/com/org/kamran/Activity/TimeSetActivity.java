/*
 * Lets the user configure two timer slots for the selected device location and set or read the
 * device clock, all by composing SMS command strings. onCreate wires the views, takes the location
 * from Constants.selectedLocation, adapts the visible options to the device model, and loads the
 * stored timer rows from DatabaseHandler into the two slots. Send and remove buttons rebuild a
 * TimeSetting from the widgets (setSettings1/2), ask for confirmation through MyDialog, send the
 * SMS, then insert, update or delete the matching row. The flags hasTimerSetting1/2, refreshed by
 * setDatabaseCondition, decide between insert and update. Replies come back through smsReceived,
 * where code 97 carries a 14-digit Persian date-time that fills the number pickers.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.DialogShowLocationList;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.TimeSetting;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.DateConverter;
import com.org.kamran.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Registers itself in onResume as the receiver of SMS and location-change callbacks, and acts as
 * the shared click listener for the buttons wired in initView.
 */
public class TimeSetActivity extends AppCompatActivity implements View.OnClickListener, ClassSMSListener.OnSMSReceiverListener , ClassLocationListener.OnLocationStateListener {
    public DatabaseHandler db;
    private ImageView btnHelp;
    protected ImageView btnBackToolbar;
    public TextView time_active1, time_active2;
    private RadioButton rbtn_system_active1, rbtn_system_deactive1, rbtn_relay_on1, rbtn_relay_off1;
    private RadioButton rbtn_system_active2, rbtn_system_deactive2, rbtn_relay_on2, rbtn_relay_off2;
    private ImageView btn_remove1, btn_send1, btn_remove2, btn_send2;
    public Location location;
    /**
     * Rebuilt from the widgets by setSettings1/2 just before each send or remove; while location
     * is null they keep their previous value, which is null until a first successful build, so
     * those buttons then do nothing.
     */
    public TimeSetting tSetting1, tSetting2;
    private RadioGroup radioGroup3, radioGroup4;
    /**
     * Schedule mode per slot: true is turned into validation 2 and false into validation 1 by
     * setSettings1/2. The always and once buttons flip them, and loadSettings restores them from
     * stored rows.
     */
    boolean credit1 = true , credit2 = true ;
    Activity activity;
    protected ImageView btnAlways1;
    protected ImageView btnOne1;
    protected ImageView btnAlways2;
    protected ImageView btnOne2;
    /**
     * True when the database holds a row with id 1 (or 2) for this location; set by
     * setDatabaseCondition and read in sendAddSMS to choose between insert and update.
     */
    public boolean hasTimerSetting1 = false;
    public boolean hasTimerSetting2 = false;
    /**
     * Latest rows for the current location, replaced on each loadSettings call.
     */
    private ArrayList<TimeSetting> timerSetting;
    protected RadioButton rbtnSystemHalfActive1;
    protected RadioButton rbtnSystemHalfActive2;
    protected NumberPicker npSec;
    protected NumberPicker npMin;
    protected NumberPicker npHour;
    protected NumberPicker npDay;
    protected NumberPicker npMonth;
    protected NumberPicker npYear;
    protected ImageView btnSendDateTime;
    protected LinearLayout layDateTime;
    protected ImageView btnUpdate;
    ImageView btnPlay;
    /**
     * Non-null from the moment the play button creates a clip until it is stopped, replaced, or
     * released in onDestroy.
     */
    MediaPlayer mediaPlayer = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_set);
        AppHelper.setInset(findViewById(R.id.container));
        AppHelper.initialize();

        // Order matters: initView assigns location and every view the later steps touch, setLayout
        // reads location, db must exist before LocationChange queries it, and initNumPicker sets
        // the picker ranges before loadDateTime puts values into them.
        initView();
        setLayout();
        cheakCredit();
        db = new DatabaseHandler(this);
        timerSetting = new ArrayList<>();
        initNumPicker();
        click();
        LocationChange();
        loadDateTime("");

    }

    /**
     * Expects at least 14 digits laid out yyyyMMddHHmmss in the Persian calendar. For example,
     * 14020315083005 gives year 1402, month 3, day 15 and 08:30:05. An empty string falls back to
     * getCurrentTime. A shorter or non-numeric string throws from substring or parseInt.
     */
    public void loadDateTime(String newTime) {
        String lastTime = newTime;
        if (newTime.isEmpty())
            lastTime = getCurrentTime();

        npYear.setValue(Integer.parseInt(lastTime.substring(0, 4)));
        npMonth.setValue(Integer.parseInt(lastTime.substring(4, 6)));
        // Persian calendar: the first six months have 31 days, the rest 30
        if (Integer.parseInt(lastTime.substring(4, 6)) <= 6)
            npDay.setMaxValue(31);
        else
            npDay.setMaxValue(30);
        // Day is set after the day maximum is adjusted, so a day of 31 can only be kept in months
        // 1 to 6.
        npDay.setValue(Integer.parseInt(lastTime.substring(6, 8)));
        npHour.setValue(Integer.parseInt(lastTime.substring(8, 10)));
        npMin.setValue(Integer.parseInt(lastTime.substring(10, 12)));
        // substring(12) takes everything after the minutes, so exactly two trailing digits are
        // expected for the seconds.
        npSec.setValue(Integer.parseInt(lastTime.substring(12)));
    }

    /**
     * Formats now as dd/MM/yyyy HH:mm:ss, splits that text back into its parts, converts the
     * Gregorian date to Persian with DateConverter, and returns the same 14-digit layout that
     * loadDateTime and getDateTime use. The time of day is passed through unchanged; only the date
     * is converted.
     */
    private String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String strActualDate = formatter.format(date);
        String year, month, day, hour, minute, sec;
        String date_miladi = strActualDate.split(" ")[0];
        String time_miladi = strActualDate.split(" ")[1];
        day = date_miladi.split("/")[0];
        month = date_miladi.split("/")[1];
        year = date_miladi.split("/")[2];
        hour = time_miladi.split(":")[0];
        minute = time_miladi.split(":")[1];
        sec = time_miladi.split(":")[2];
        Log.i("AAA", "getCurrentTime: " + strActualDate);
        DateConverter dateConverter = new DateConverter();
        dateConverter.gregorianToPersian(Integer.parseInt(year),
                Integer.parseInt(month),
                Integer.parseInt(day)
        );
        // makeTwoDigit pads only values below 10, so a four-digit Persian year passes through as
        // is and the result stays at 14 characters.
        return makeTwoDigit(dateConverter.getYear()) +
                makeTwoDigit(dateConverter.getMonth()) +
                makeTwoDigit(dateConverter.getDay()) +
                makeTwoDigit(Integer.parseInt(hour)) +
                makeTwoDigit(Integer.parseInt(minute)) +
                makeTwoDigit(Integer.parseInt(sec))
                ;
    }

    private void click() {
        // Toggles the help clip. If it is playing, the player is stopped and released and the play
        // icon comes back. Otherwise the stop icon is shown, a fresh player is created and
        // started, and the completion listener restores the play icon when the clip ends.
        btnPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources() , R.drawable.round_play_circle_outline_24 , getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources() ,  R.drawable.outline_stop_circle_24 , getTheme()));
                // A player whose clip already ended is still held here, because completion does
                // not clear the field, so it is released before being replaced.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h14);
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources() , R.drawable.round_play_circle_outline_24 , getTheme())));
                mediaPlayer.start();
            }
        });

        // Sends the picker date-time to the device with the location password. With password 1234
        // and 14020315083005 the SMS reads *1234**97*14020315083005#. Mode 3 makes sendAddSMS
        // store the date-time after the user confirms.
        btnSendDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;
                }
                Utils.iconAnim(v);
                String sendDateTime = getDateTime();
                String codeDateTimeSend = "*%s**97*%s#";
                String sms = String.format(codeDateTimeSend, location.getPass(), sendDateTime);
                sendAddSMS(sms, 3);

            }
        });

        // Asks the device for its date-time with the same 97 code and no value, for example
        // *1234**97. Mode 4 matches no branch in sendAddSMS, so nothing is stored locally; a reply
        // dispatched with code 97 is handled in smsReceived.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.iconAnim(v);
                String codeDateTimeReport = "*%s**97";
                String sms = String.format(codeDateTimeReport, location.getPass());
                sendAddSMS(sms, 4);

            }
        });
    }

    /**
     * Fixes the picker ranges the 14-digit date-time depends on. The years 1398 to 1499 keep the
     * year at four digits, and npDay's maximum is left to the month listener and to loadDateTime.
     */
    private void initNumPicker() {
        npSec.setMinValue(0);
        npSec.setMaxValue(59);
        npMin.setMinValue(0);
        npMin.setMaxValue(59);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npYear.setMinValue(1398);
        npYear.setMaxValue(1499);
        npDay.setMinValue(1);
        // Moving the month across 6 and 7 switches the day maximum between 31 and 30, so a day
        // picked in a short month cannot exceed 30.
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal <= 6)
                npDay.setMaxValue(31);
            else
                npDay.setMaxValue(30);
        });
        setTextWatcher(npSec);
        setTextWatcher(npMin);
        setTextWatcher(npHour);
        setTextWatcher(npDay);
        setTextWatcher(npMonth);
        setTextWatcher(npYear);

    }

    /**
     * Lets typed digits drive the picker. After each edit, a non-empty number at or above the
     * picker minimum is passed to setValue. For example, typing 7 in the hour field sets hour 7.
     * An empty field is skipped, so clearing the text does not reach parseInt.
     */
    private void setTextWatcher(NumberPicker np) {
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    int value = Integer.parseInt(editable.toString());
                    if (value >= np.getMinValue())
                        np.setValue(value);
                }
            }
        };
        findInput(np).addTextChangedListener(textWatcher1);
    }

    /**
     * Walks the children of np in order and returns the first EditText found among its direct
     * children, or null when there is none.
     */
    private EditText findInput(ViewGroup np) {
        int childCount = np.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = np.getChildAt(j);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    private void setLayout() {
        // Needs location, so it must run after initView; without one the layout stays as it is.
        // Model "A960" shows the relay actions and hides half-active and the date-time panel;
        // every other model gets the reverse.
        if (location == null) {
            return;
        }
        if (!location.getDevoceModel().equalsIgnoreCase("A960")) {
            rbtn_relay_off1.setVisibility(View.GONE);
            rbtn_relay_off2.setVisibility(View.GONE);
            rbtn_relay_on1.setVisibility(View.GONE);
            rbtn_relay_on2.setVisibility(View.GONE);
            rbtnSystemHalfActive1.setVisibility(View.VISIBLE);
            rbtnSystemHalfActive2.setVisibility(View.VISIBLE);

            layDateTime.setVisibility(View.VISIBLE);
        } else {
            rbtn_relay_off1.setVisibility(View.VISIBLE);
            rbtn_relay_off2.setVisibility(View.VISIBLE);
            rbtn_relay_on1.setVisibility(View.VISIBLE);
            rbtn_relay_on2.setVisibility(View.VISIBLE);
            rbtnSystemHalfActive1.setVisibility(View.GONE);
            rbtnSystemHalfActive2.setVisibility(View.GONE);

            layDateTime.setVisibility(View.GONE);
        }

    }

    /**
     * Wires the always/once buttons of each slot as a two-state toggle. Always sets the flag true
     * and shows the active images; once sets it false and shows the deactive images. A click does
     * nothing when the flag already has that value. Slots 1 and 2 are independent.
     */
    private void cheakCredit() {
         btnAlways1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!credit1) {
                    btnAlways1.setImageResource(R.mipmap.btn_always_active);
                    btnOne1.setImageResource(R.mipmap.btn_only_once_active);

                    credit1 = true;
                }
            }
        });
        btnOne1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit1) {

                    btnAlways1.setImageResource(R.mipmap.btn_always_deactive);
                    btnOne1.setImageResource(R.mipmap.btn_only_once_deactive);

                    credit1 = false;
                }
            }
        });
        btnAlways2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!credit2) {
                    btnAlways2.setImageResource(R.mipmap.btn_always_active);
                    btnOne2.setImageResource(R.mipmap.btn_only_once_active);
                    credit2 = true;
                }
            }
        });
        btnOne2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit2) {

                    btnAlways2.setImageResource(R.mipmap.btn_always_deactive);
                    btnOne2.setImageResource(R.mipmap.btn_only_once_deactive);

                    credit2 = false;
                }
            }
        });
    }


    /**
     * Copies Constants.selectedLocation only when it is set, so location stays null when nothing
     * is selected. Views are looked up before any listener is attached.
     */
    private void initView() {
        if (Constants.selectedLocation != null)
            location = Constants.selectedLocation;
        //Buttons
        btn_remove1 = findViewById(R.id.btn_remove1);
        btn_send1 = findViewById(R.id.btn_send1);
        btn_remove2 = findViewById(R.id.btn_remove2);
        btn_send2 = findViewById(R.id.btn_send2);
        btnHelp = findViewById(R.id.btn_help_dialog);
        // activity is the context passed to dialogs, SMS sending and MediaPlayer.create elsewhere;
        // it is set here, before any click can fire.
        activity = this;
        rbtn_system_active1 = findViewById(R.id.rbtn_system_active1);
        rbtn_system_deactive1 = findViewById(R.id.rbtn_system_deactive1);
        rbtn_relay_on1 = findViewById(R.id.rbtn_relay_on1);
        rbtn_relay_off1 = findViewById(R.id.rbtn_relay_off1);
        rbtn_system_active2 = findViewById(R.id.rbtn_system_active2);
        rbtn_system_deactive2 = findViewById(R.id.rbtn_system_deactive2);
        rbtn_relay_on2 = findViewById(R.id.rbtn_relay_on2);
        rbtn_relay_off2 = findViewById(R.id.rbtn_relay_off2);
        time_active1 = findViewById(R.id.time_active1);
        time_active2 = findViewById(R.id.time_active2);
        radioGroup3 = findViewById(R.id.radioGroup3);
        radioGroup4 = findViewById(R.id.radioGroup4);

        btn_remove1.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btn_send1.setOnClickListener(this);
        btn_remove2.setOnClickListener(this);
        btn_send2.setOnClickListener(this);
        time_active1.setOnClickListener(this);
        time_active2.setOnClickListener(this);

        //Toolbar
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnAlways1 = findViewById(R.id.btn_always1);
        btnOne1 = findViewById(R.id.btn_one1);
        btnAlways2 = findViewById(R.id.btn_always2);
        btnOne2 = findViewById(R.id.btn_one2);
        rbtnSystemHalfActive1 = findViewById(R.id.rbtn_system_half_active1);
        rbtnSystemHalfActive2 = findViewById(R.id.rbtn_system_half_active2);
        npSec = findViewById(R.id.np_sec);
        npMin = findViewById(R.id.np_min);
        npHour = findViewById(R.id.np_hour);
        npDay = findViewById(R.id.np_day);
        npMonth = findViewById(R.id.np_month);
        npYear = findViewById(R.id.np_year);
        btnSendDateTime = findViewById(R.id.btn_send_date_time);
        btnUpdate = findViewById(R.id.btn_update);
        layDateTime = findViewById(R.id.lay_date_time);
        btnPlay = findViewById(R.id.btn_play);

    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. Remove and send rebuild the slot's TimeSetting from the widgets
        // first, so the SMS and the stored row reflect what is on screen at the moment of the
        // click.
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                onBackPressed();
                break;
            case R.id.btn_help_dialog:
                // Opens the help text together with the same raw clip that the play button uses.
                new HelpDialog(activity, "راهنمای تنظیمات زمان سنج", getResources().getString(R.string.help_time_set), R.raw.h14);
                break;
            case R.id.btn_remove1:
                Utils.iconAnim(v);
                setSettings1();
                if (tSetting1 != null) {
                    // Uses the slot's own remove code with the location password; the row is
                    // deleted only after confirmation in sendRemoveSMS.
                    String code = String.format(Constants.codeRemoveTimerSetting1Send, location.getPass());
                    Log.v("result_str", code);
                    sendRemoveSMS(code, 1);
                }
                break;
            case R.id.btn_remove2:
                Utils.iconAnim(v);
                setSettings2();
                if (tSetting2 != null) {
                    String code = String.format(Constants.codeRemoveTimerSetting2Send, location.getPass());
                    Log.v("result_str", code);
                    sendRemoveSMS(code, 2);
                }
                break;
            case R.id.btn_send1:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;
                }
                Utils.iconAnim(v);
                setSettings1();
                if (tSetting1 != null) {
                    // Strips the " : " separator from the label, so "08 : 30" becomes "0830".
                    // Action type 5 (half-active) is sent as 3, while the stored row keeps 5 so
                    // loadSettings can check the half-active radio again.
                    String time = tSetting1.getTime().replace(" : ", "");
                    String result_str1 = String.format(Constants.codeAddTimerSetting1Send, location.getPass(),
                            time,
                            tSetting1.getValidation(),
                            tSetting1.getActionType() == 5 ? 3 : tSetting1.getActionType()
                    );
                    Log.v("result_str", result_str1);
                    // "-- : --" loses its " : " above and becomes "----"
                    if (time.equalsIgnoreCase("--:--") || time.equalsIgnoreCase("----")) {
                        Toast.makeText(this, "لطفا زمان را انتخاب کنید", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mode 1 makes sendAddSMS insert or update the slot 1 row once the user
                    // confirms.
                    sendAddSMS(result_str1, 1);
                }
                break;
            case R.id.btn_send2:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;
                }
                Utils.iconAnim(v);
                setSettings2();

                if (tSetting2 != null) {
                    // Same conversion as slot 1: "21 : 05" becomes "2105", and action type 5 goes
                    // out as 3.
                    String time = tSetting2.getTime().replace(" : ", "");
                    String result_str1 = String.format(Constants.codeAddTimerSetting2Send, location.getPass(),
                            time,
                            tSetting2.getValidation(),
                            tSetting2.getActionType() == 5 ? 3 : tSetting2.getActionType()
                    );
                    Log.v("result_str", result_str1);
                    // "-- : --" loses its " : " above and becomes "----"
                    if (time.equalsIgnoreCase("--:--") || time.equalsIgnoreCase("----")) {
                        Toast.makeText(this, "لطفا زمان را انتخاب کنید", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mode 2 makes sendAddSMS insert or update the slot 2 row once the user
                    // confirms.
                    sendAddSMS(result_str1, 2);
                }
                break;

            case R.id.time_active1:
                // The chosen time lands in slot 1's label in "HH : mm" form, which setSettings1
                // later reads.
                timePicker(1);
                break;
            case R.id.time_active2:
                timePicker(2);
                break;
        }

    }

    /**
     * Does nothing when location or its phone number is null. Otherwise it shows MyDialog, and
     * only on confirm sends the SMS and then persists according to mode i. Modes 1 and 2 insert or
     * update that slot's row, mode 3 stores the picker date-time for the location, and any other
     * value only sends.
     */
    public void sendAddSMS(final String sms, int i) {
        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), sms);
                        if (i == 2) {
                            // hasTimerSetting2 becomes true once a row with id 2 exists for this
                            // location (see setDatabaseCondition). So true leads to an update and
                            // false to an insert.
                            if (!hasTimerSetting2) {
                                saveSettings2();
                            } else {
                                updateSettings2();
                            }
                        } else if (i == 1) {
                            if (!hasTimerSetting1)
                                saveSettings1();
                            else
                                updateSettings1();
                        } else if (i == 3) {
                            // Stores the current picker values from getDateTime for the location;
                            // these are read at confirm time, not taken from sms.
                            updateDeviceDateTime();
                        }
                    }
                }
            });
        }
    }

    /**
     * After confirmation, sends the remove code and deletes the slot's row. It then recomputes the
     * flags and reloads the widgets, so the cleared slot shows "-- : --" with no action checked.
     */
    private void sendRemoveSMS(final String sms, int i) {
        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), sms);
                        if (i == 2) {
                            if (tSetting2 != null)
                                db.removeTimerSetting(tSetting2);
                        } else if (i == 1) {
                            if (tSetting1 != null)
                                db.removeTimerSetting(tSetting1);
                        }
                        // Flags are recomputed before the next send chooses insert or update, then
                        // loadSettings repaints both slots from the remaining rows.
                        setDatabaseCondition();
                        loadSettings();
                    }
                }
            });
        }
    }

    /**
     * Resets both slots to "-- : --" with no action checked, then applies each row for the
     * location by id: 1 fills slot 1, 2 fills slot 2, and other ids are ignored. Validation 1
     * means once (flag false), 2 means always (flag true), and other values leave the toggle as it
     * was. Action types 1 to 5 check active, deactive, relay on, relay off and half-active. If two
     * rows share an id, the later one wins.
     */
    public void loadSettings() {
        if (location != null) {
            timerSetting = db.getTimerSetting(location.getId());
            //1
            time_active1.setText("-- : --");
            radioGroup3.clearCheck();
            //2
            time_active2.setText("-- : --");
            radioGroup4.clearCheck();

            Log.v("timerSetting", "" + timerSetting.size());
            for (int i = 0; i < timerSetting.size(); i++) {
                if (timerSetting.get(i) != null && timerSetting.get(i).getId() == 1) {
                    time_active1.setText(timerSetting.get(i).getTime());
                    if (timerSetting.get(i).getValidation() == 1) {
                        btnAlways1.setImageResource(R.mipmap.btn_always_deactive);
                        btnOne1.setImageResource(R.mipmap.btn_only_once_deactive);

                        credit1 = false;
                    } else if (timerSetting.get(i).getValidation() == 2) {
                        btnAlways1.setImageResource(R.mipmap.btn_always_active);
                        btnOne1.setImageResource(R.mipmap.btn_only_once_active);
                        credit1 = true;
                    }
                    if (timerSetting.get(i).getActionType() == 1) {
                        rbtn_system_active1.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 2) {
                        rbtn_system_deactive1.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 3) {
                        rbtn_relay_on1.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 4) {
                        rbtn_relay_off1.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 5) {
                        rbtnSystemHalfActive1.setChecked(true);
                    }
                }
                if (timerSetting.get(i) != null && timerSetting.get(i).getId() == 2) {
                    time_active2.setText(timerSetting.get(i).getTime());
                    if (timerSetting.get(i).getValidation() == 1) {
                        btnAlways2.setImageResource(R.mipmap.btn_always_deactive);
                        btnOne2.setImageResource(R.mipmap.btn_only_once_deactive);

                        credit2 = false;
                    } else if (timerSetting.get(i).getValidation() == 2) {
                        credit2 = true;

                        btnAlways2.setImageResource(R.mipmap.btn_always_active);
                        btnOne2.setImageResource(R.mipmap.btn_only_once_active);
                    }
                    if (timerSetting.get(i).getActionType() == 1) {
                        rbtn_system_active2.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 2) {
                        rbtn_system_deactive2.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 3) {
                        rbtn_relay_on2.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 4) {
                        rbtn_relay_off2.setChecked(true);
                    } else if (timerSetting.get(i).getActionType() == 5) {
                        rbtnSystemHalfActive2.setChecked(true);
                    }
                }
            }
        }

    }

    /**
     * Builds a fresh TimeSetting for slot 1 from the label text, credit1 and the checked radio.
     * When no radio is checked, or the checked id is not one of the five listed, setActionType is
     * not called and the TimeSetting keeps its default.
     */
    private void setSettings1() {
        if (location != null) {
            tSetting1 = new TimeSetting();
            tSetting1.setLocationID(location.getId());
            tSetting1.setId(1);
            tSetting1.setTime(time_active1.getText().toString());
            if (!credit1) {
                tSetting1.setValidation(1);
            } else if (credit1) {
                tSetting1.setValidation(2);
            }
            int selectRadio = radioGroup3.getCheckedRadioButtonId();
            if (selectRadio == R.id.rbtn_system_active1) {
                tSetting1.setActionType(1);
            } else if (selectRadio == R.id.rbtn_system_deactive1) {
                tSetting1.setActionType(2);
            } else if (selectRadio == R.id.rbtn_relay_on1) {
                tSetting1.setActionType(3);
            } else if (selectRadio == R.id.rbtn_relay_off1) {
                tSetting1.setActionType(4);
            } else if (selectRadio == R.id.rbtn_system_half_active1) {
                tSetting1.setActionType(5);
            }
        }

    }

    /**
     * Inserts the slot 1 row, then refreshes the flags so the next send for this slot updates
     * instead of inserting again.
     */
    public void saveSettings1() {
        if (tSetting1 != null) {
            db.addTimeSetting(tSetting1);
            setDatabaseCondition();
        }
    }

    /**
     * Concatenates the pickers as yyyyMMddHHmmss; for example 1402/3/15 8:30:5 gives
     * 14020315083005, the layout that loadDateTime parses.
     */
    public String getDateTime() {
        return makeTwoDigit(npYear.getValue()) +
                makeTwoDigit(npMonth.getValue()) +
                makeTwoDigit(npDay.getValue()) +
                makeTwoDigit(npHour.getValue()) +
                makeTwoDigit(npMin.getValue()) +
                makeTwoDigit(npSec.getValue());
    }

    /**
     * Pads 0 to 9 with one leading zero: 7 gives "07", 12 gives "12", and 1402 gives "1402".
     */
    private String makeTwoDigit(int i) {
        if (i < 10) return "0" + i;
        return i + "";
    }

    /**
     * Mirror of setSettings1 for slot 2, using credit2 and radioGroup4 and fixing the id at 2.
     */
    private void setSettings2() {
        if (location != null) {
            tSetting2 = new TimeSetting();
            // TimeId: 1 means first time and 2 means second time
            tSetting2.setId(2);
            tSetting2.setTime(time_active2.getText().toString());
            tSetting2.setLocationID(location.getId());
            if (!credit2) {
                tSetting2.setValidation(1);
            } else if (credit2) {
                tSetting2.setValidation(2);
            }
            int selectRadio = radioGroup4.getCheckedRadioButtonId();
            if (selectRadio == R.id.rbtn_system_active2) {
                tSetting2.setActionType(1);
            } else if (selectRadio == R.id.rbtn_system_deactive2) {
                tSetting2.setActionType(2);
            } else if (selectRadio == R.id.rbtn_relay_on2) {
                tSetting2.setActionType(3);
            } else if (selectRadio == R.id.rbtn_relay_off2) {
                tSetting2.setActionType(4);
            } else if (selectRadio == R.id.rbtn_system_half_active2) {
                tSetting2.setActionType(5);
            }
        }

    }

    /**
     * Inserts the slot 2 row, then refreshes the flags so a second send updates it.
     */
    public void saveSettings2() {
        if (tSetting2 != null) {
            Log.v("saveSettings2", tSetting2.getTime());
            db.addTimeSetting(tSetting2);
            setDatabaseCondition();
        }
    }

    /**
     * Overwrites the stored slot 1 row; the flags are left alone because the row already exists.
     */
    public void updateSettings1() {
        if (tSetting1 != null) {
            db.updateTimerSetting(tSetting1);
        }
    }

    /**
     * Stores the picker date-time string for the location; location must be non-null here.
     */
    public void updateDeviceDateTime() {
        db.updateDeviceDateTime(location.getId(), getDateTime());
    }

    public void updateSettings2() {
        if (tSetting2 != null) {
            db.updateTimerSetting(tSetting2);
        }
    }


    @Override
    public void onResume() {
        // Registers this activity each time it comes to the front, so SMS replies reach
        // smsReceived and location switches reach LocationChange.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);

        super.onResume();
    }

    @Override
    public void LocationChange() {

        // Adopts the selected location and reloads the slots and flags; when none is selected, it
        // returns and keeps the current location. Visibility set by setLayout is not recomputed
        // here.
        if (Constants.selectedLocation != null) {
            // set location
            location = Constants.selectedLocation;
        }else
            return;
        if (location != null) {
            loadSettings();
            setDatabaseCondition();
        }
    }

    /**
     * Needs a non-null location. Sets hasTimerSetting1 and hasTimerSetting2 to whether that
     * slot has a row.
     */
    public void setDatabaseCondition() {
        ArrayList<TimeSetting> timerSetting = db.getTimerSetting(location.getId());
        // Both flags are cleared first, so a slot whose row was deleted goes back to false and the
        // next send inserts.
        hasTimerSetting1 = hasTimerSetting2 = false;
        for (int i = 0; i < timerSetting.size(); i++) {
            if (timerSetting.get(i) != null && timerSetting.get(i).getId() == 1) {
                hasTimerSetting1 = true;
            }

            if (timerSetting.get(i) != null && timerSetting.get(i).getId() == 2) {
                hasTimerSetting2 = true;
            }

        }

    }

    /**
     * Shows the location list dialog through the support fragment manager.
     */
    private void DialogShowLocationList() {
        DialogShowLocationList dialogLocationList = new DialogShowLocationList();
        dialogLocationList.show(getSupportFragmentManager(), "");
    }

    @Override
    public void smsReceived(String message, String code) {
        Log.v("smsReceived", message + " " + code);
        // View work is posted with runOnUiThread, so it runs on the UI thread whatever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Code 0 shows the device's message in a dialog, but only when the isShowDeviceMsg
                // preference is on.
                if (code.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, message.trim());
                }
                if (code.equalsIgnoreCase("97")) {
                    // The untrimmed message is parsed as the 14-digit date-time and then stored;
                    // an empty message makes loadDateTime use the phone's current time instead.
                    loadDateTime(message);
                    updateDeviceDateTime();
                }
            }
        });
    }


    /**
     * Opens a 24-hour TimePickerDialog preset to the current time. The result goes to slot 1's
     * label for id 1 and to slot 2's label for any other id, padded so that 8:05 becomes "08 :
     * 05".
     */
    private String timePicker(int timeID) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            if (timeID == 1) {
                time_active1.setText(((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay) + " : " + ((minute < 10) ? "0" + minute : minute));
            } else {
                time_active2.setText(((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay) + " : " + ((minute < 10) ? "0" + minute : minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle("انتخاب زمان");
        timePickerDialog.show();
        return "";
    }

    @Override
    protected void onDestroy() {
        // Releases a player that is still held, whether playing or already finished, before the
        // activity is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
