/*
 * Shows and edits the caller and alarm settings of the selected location's device, which are kept
 * as one Caller record per location id. On create it takes Constants.selectedLocation, binds the
 * views, adds range limits to the numeric fields, fills the form from the database and then wires
 * the click handlers. Saving builds one of two SMS payload formats, chosen by device model, opens
 * a confirmation dialog for sending, and writes the record to the database. Replies with code "32"
 * are parsed in the matching format, stored and loaded back into the form. The four switch flags
 * are state shared by loadCaller, the toggle handlers and the save.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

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
import com.org.kamran.databinding.ActivityCallerSettingBinding;
import com.org.kamran.model.Caller;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.InputFilterMinMax;
import com.org.kamran.utils.Utils;

/**
 * Implements the SMS listener so device replies arrive in smsReceived, and the location listener
 * so LocationChange reloads the form when the selected location switches.
 */
public class CallerSettingActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {

    /**
     * Set to this in initView and used as the context for toasts, dialogs and the media player, so
     * anything that reads it must run after initView.
     */
    public Activity activity;
    private ActivityCallerSettingBinding binding;
    public RadioButton rbtnAlarmStop;
    private RadioButton rbtnAlarmContinue;
    public RadioButton rbtnCallType1;
    public RadioButton rbtnCallType2;
    public RadioButton rbtnCallType3;
    private RadioButton rbtnCallType4;
    public RadioButton rbtnSendFull;
    private RadioButton rbtnSendEfficient;
    public ImageView swiCallStaticPhone;
    public ImageView swiStaticPhoneCallType;
    public ImageView swiJamingAlarm;
    public ImageView swiSharjAlarm;
    /**
     * Each flag mirrors one image switch (on/off, or tone/pulse for isStaticLineType). loadCaller
     * sets it from the stored record, its click handler flips it together with the image, and the
     * save reads the flag rather than the image. The defaults of true hold only until loadCaller
     * runs.
     */
    public boolean isJammingAlarm = true;
    public boolean isSimChargeAlarm = true;
    public boolean isStaticLineCall = true;
    public boolean isStaticLineType = true;
    private RadioGroup radioGSingleAlert;
    public EditText edtSecond;
    private ImageView btnBackToolbar;
    private ImageView btnSaveSendRemotes2;
    private ImageView btnReport2;
    private ImageView dialogHelp;
    /**
     * Created in initView; loadCaller, the save and smsReceived all read or write the Caller
     * record kept for the current location id.
     */
    public DatabaseHandler db;
    public DataManager dm;
    /**
     * Static, so every instance of this screen shares it; onCreate, initView and LocationChange
     * refresh it from Constants.selectedLocation.
     */
    public static Location location;
    /**
     * Null whenever no clip is loaded; the play button and onDestroy release it before setting it
     * back to null.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallerSettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        AppHelper.setInset(findViewById(R.id.container));

        // With no selected location, the static field keeps whatever value it already held, and
        // loadCaller below reads that location's id.
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            if (location.getDevoceModel().equalsIgnoreCase("E900") || location.getDevoceModel().equalsIgnoreCase(
                    "Kamran Hs5pro")) {
                binding.rbtnCallType1.setVisibility(View.VISIBLE);
                binding.rbtnCallType2.setVisibility(View.VISIBLE);
                binding.layHowSend.setVisibility(View.VISIBLE);
            } else {
                binding.rbtnCallType1.setVisibility(View.VISIBLE);
                binding.rbtnCallType2.setVisibility(View.VISIBLE);
                binding.layHowSend.setVisibility(View.VISIBLE);
            }
        }

        // Order matters: initView sets activity, db and the view fields that loadCaller uses, and
        // setInputLimit runs before loadCaller so the stored values put into the fields pass
        // through the range watchers.
        initView();
        setInputLimit();
        loadCaller();
        click();
    }

    /**
     * Limits the numeric fields in two ways: InputFilterMinMax filters on seconds, call count and
     * disarm reminder, and text watchers that clear a field once its typed value is complete and
     * out of range.
     */
    private void setInputLimit() {
        binding.edtSecond.setFilters(new InputFilter[]{new InputFilterMinMax("1", "9")});
        binding.editCallCount.setFilters(new InputFilter[]{new InputFilterMinMax("1", "9")});
        binding.editDisarmReminder.setFilters(new InputFilter[]{new InputFilterMinMax("1", "48")});

        binding.editSignalPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks only once two or more characters are typed, so a lone first digit is
                // allowed while typing. For example, "2" passes, "25" is below 30 and "85" is
                // above 80, so either clears the field with a toast. Clearing fires this watcher
                // again with empty text, which the isEmpty test skips.
                String input = binding.editSignalPower.getText().toString();
                if (!input.isEmpty()) {
                    if (input.length() > 1) {
                        int num = Integer.parseInt(input);
                        if (num < 30 || num > 80) {
                            Toast.makeText(activity, "بین 30 تا 80", Toast.LENGTH_SHORT).show();
                            binding.editSignalPower.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editMaxJam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = binding.editMaxJam.getText().toString();
                // Only a three-character value is checked, because every number in 105..255 has
                // three digits. For example, "099" is cleared and "200" is kept, while shorter
                // values stay unchecked. An emptied field has length 0, so the re-entry after
                // clearing is skipped.
                if (input.length() == 3) {
                    int num = Integer.parseInt(input);
                    if (num < 105 || num > 255) {
                        Toast.makeText(activity, "بین 105 تا 255", Toast.LENGTH_SHORT).show();
                        binding.editMaxJam.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editMaxTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-character rule as the signal field, with the range 30..95: "29" and
                // "96" both clear the field.
                String input = binding.editMaxTemp.getText().toString();
                if (!input.isEmpty()) {
                    if (input.length() > 1) {
                        int num = Integer.parseInt(input);
                        if (num < 30 || num > 95) {
                            Toast.makeText(activity, "بین 30 تا 95", Toast.LENGTH_SHORT).show();
                            binding.editMaxTemp.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fills every control from the first Caller returned for the location id, so at least one
     * record must exist for that id. It is called from onCreate, from LocationChange and after
     * each parsed reply.
     */
    public void loadCaller() {
        Caller caller = db.getCaller(location.getId()).get(0);
        // Alarm type 0 checks the continue radio and any other value checks stop, which matches
        // the save storing 0 only when continue is checked.
        if (caller.getAlarmType() == 0) {
            rbtnAlarmContinue.setChecked(true);
        } else {
            rbtnAlarmStop.setChecked(true);
        }

        // Counting types 0..3 select radios 1..4; any other value leaves the call type radios as
        // they were.
        if (caller.getCountingType() == 0) {
            rbtnCallType1.setChecked(true);
        } else if (caller.getCountingType() == 1) {
            rbtnCallType2.setChecked(true);
        } else if (caller.getCountingType() == 2) {
            rbtnCallType3.setChecked(true);
        } else if (caller.getCountingType() == 3) {
            rbtnCallType4.setChecked(true);
        }

        // Report type 1 means full and anything else efficient; the save stores 1 or 2.
        if (caller.getSendReportType() == 1) {
            rbtnSendFull.setChecked(true);
        } else {
            rbtnSendEfficient.setChecked(true);
        }
        edtSecond.setText(String.valueOf(caller.getLineCount()));

        // Each switch gets both its image and its flag set here, so the flags the save reads match
        // what the user sees.
        if (caller.getIsStaticLineCall() == 1) {
            swiCallStaticPhone.setImageResource(R.mipmap.on);
            isStaticLineCall = true;
        } else {
            swiCallStaticPhone.setImageResource(R.mipmap.off);
            isStaticLineCall = false;
        }
        if (caller.getIsStaticLineType() == 1) {
            swiStaticPhoneCallType.setImageResource(R.mipmap.tone);
            isStaticLineType = true;
        } else {
            swiStaticPhoneCallType.setImageResource(R.mipmap.pulse);
            isStaticLineType = false;
        }
        if (caller.getIsJammingAlarm() == 1) {
            swiJamingAlarm.setImageResource(R.mipmap.on);
            isJammingAlarm = true;
        } else {
            swiJamingAlarm.setImageResource(R.mipmap.off);
            isJammingAlarm = false;
        }
        if (caller.getIsSimChargeAlarm() == 1) {
            swiSharjAlarm.setImageResource(R.mipmap.on);
            isSimChargeAlarm = true;
        } else {
            swiSharjAlarm.setImageResource(R.mipmap.off);
            isSimChargeAlarm = false;
        }

        // These setText calls run the range watchers, so a stored value out of range, such as a
        // signal power of 25, shows as an empty field, and the save then refuses until it is
        // filled.
        binding.editCountryCode.setText(caller.getCountryCode());
        binding.editCityCode.setText(caller.getCityCode());
        binding.editSignalPower.setText(String.valueOf(caller.getSignalPower()));
        binding.editCallCount.setText(String.valueOf(caller.getCallCount()));
        binding.editMaxJam.setText(String.valueOf(caller.getMaxJam()));
        binding.editMaxTemp.setText(String.valueOf(caller.getMaxTemp()));
        binding.editDisarmReminder.setText(String.valueOf(caller.getDisarmReminder()));
    }

    private void click() {
        // A press while playing stops and releases the clip and restores the play icon. Otherwise
        // the button shows the stop icon and plays the help clip from the start, and the
        // completion listener puts the play icon back. A finished clip stays loaded until the next
        // press releases it before re-creating it.
        binding.btnPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
                return;
            }
            binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(activity, R.raw.h6);
            mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
            mediaPlayer.start();
        });
        dialogHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help dialog with the caller help text and the same raw clip the play
                // button uses.
                new HelpDialog(activity, "راهنمای تنظیمات تلفن کننده", getResources().getString(R.string.help_caller), R.raw.h6);
            }
        });
        btnReport2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.iconAnim(v);
                // The "pass" placeholder in the template is replaced by the location password.
                // Replies that carry code "32" are parsed in smsReceived.
                String result_str = "*pass**32".replace("pass", location.getPass());
                sendActivationSMS(result_str);
            }
        });
        binding.btnSaveSendRemotes2.setOnClickListener(v -> {
            Utils.iconAnim(v);
            // Users without access get an alert dialog, and nothing is sent or saved.
            if (Utils.userNotAccess(location)) {
                new AlertDialog(activity);
                return;
            }
            // An empty numeric field (left empty, or cleared by a range watcher) stops the save:
            // each one is stored as a number below.
            for (EditText field : new EditText[]{edtSecond, binding.editSignalPower, binding.editCallCount,
                    binding.editMaxJam, binding.editMaxTemp, binding.editDisarmReminder}) {
                if (field.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "وارد کردن تمام فیلد ها اجباری است", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // calltype holds the radio index 0..3 for the stored record; the else branch gives 3
            // whenever none of radios 1..3 is checked.
            int calltype = 0;
            if (binding.rbtnCallType1.isChecked()) {
                calltype = 0;
            } else if (binding.rbtnCallType2.isChecked()) {
                calltype = 1;
            } else if (binding.rbtnCallType3.isChecked()) {
                calltype = 2;
            } else {
                calltype = 3;
            }
            // The model picks the payload format: every model other than the two named in the test
            // gets one character per setting, and those two get '!'-separated fields.
            StringBuilder stringBuilder = new StringBuilder();
            // This branch writes eight characters in the order alarm, call type, report type,
            // seconds, static line call, static line type, jamming, SIM charge; the
            // character-by-character read in smsReceived needs seconds to be a single digit. For
            // example, continue, radio 3, full, 5 seconds and all switches on give "01051111".
            if (!location.getDevoceModel().equals("E900") && !location.getDevoceModel().equals("Kamran Hs5pro")) {
                if (binding.rbtnAlarmContinue.isChecked()) {
                    stringBuilder.append("0");
                } else {
                    stringBuilder.append("1");
                }
                // The panel codes radios 2..4 as 0..2; radio 1 has no code of its own and is sent
                // as 0, so the positions stay fixed.
                stringBuilder.append(Math.max(calltype - 1, 0));
                if (binding.rbtnSendFull.isChecked()) {
                    stringBuilder.append("0");
                } else {
                    stringBuilder.append("1");
                }
                stringBuilder.append((binding.edtSecond.getText().toString()));
                if (isStaticLineCall) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
                if (isStaticLineType) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }

                if (isJammingAlarm) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }

                if (isSimChargeAlarm) {
                    stringBuilder.append("1");
                } else {
                    stringBuilder.append("0");
                }
            } else {
                if (binding.rbtnAlarmContinue.isChecked()) {
                    stringBuilder.append("0");
                } else {
                    stringBuilder.append("1");
                }
                // Here the call type is sent as the raw radio index 0..3, and the fields follow
                // the order alarm, type, country, city, signal, calls, jam, temp, disarm, each
                // followed by '!'. smsReceived reads a reply of at least nine '!' fields in this
                // same order.
                stringBuilder.append("!");
                if (binding.rbtnCallType1.isChecked()) {
                    stringBuilder.append("0");
                } else if (binding.rbtnCallType2.isChecked()) {
                    stringBuilder.append("1");
                } else if (binding.rbtnCallType3.isChecked()) {
                    stringBuilder.append("2");
                } else if (binding.rbtnCallType4.isChecked()) {
                    stringBuilder.append("3");
                }
                stringBuilder.append("!");
                stringBuilder.append(binding.editCountryCode.getText().toString());
                stringBuilder.append("!");
                stringBuilder.append(binding.editCityCode.getText().toString());
                stringBuilder.append("!");
                stringBuilder.append(binding.editSignalPower.getText().toString());
                stringBuilder.append("!");
                stringBuilder.append(binding.editCallCount.getText().toString());
                stringBuilder.append("!");
                stringBuilder.append(binding.editMaxJam.getText().toString());
                stringBuilder.append("!");
                stringBuilder.append(binding.editMaxTemp.getText().toString());
                stringBuilder.append("!");
                // Only the disarm reminder passes through AppHelper.setZero before sending; the
                // stored value below is parsed from the raw text.
                stringBuilder.append(AppHelper.setZero(binding.editDisarmReminder.getText().toString()));
                stringBuilder.append("!");
            }
            // The password replaces "pass" first and the payload then replaces "code". For
            // example, password P with the eight characters above gives "*P**96*01051111#".
            String result_str = "*pass**96*code#".replace("pass", location.getPass()).replace("code", stringBuilder);
            sendActivationSMS(result_str);
            // The record is written right after sendActivationSMS only opens its dialog, so it is
            // stored whether or not the user confirms or the SMS goes out. The check above makes
            // every numeric field hold digits at this point. The "+" in the country code is stored
            // as "00", and the report type is stored as 1 for full and 2 otherwise.
            db.updateCaller(new Caller(1, location.getId(),
                    !rbtnAlarmContinue.isChecked() ? 1 : 0,
                    calltype,
                    rbtnSendFull.isChecked() ? 1 : 2,
                    Integer.parseInt(edtSecond.getText().toString()),
                    isStaticLineCall ? 1 : 0,
                    isStaticLineType ? 1 : 0,
                    isJammingAlarm ? 1 : 0,
                    isSimChargeAlarm ? 1 : 0,
                    binding.editCountryCode.getText().toString().replace("+", "00"),
                    binding.editCityCode.getText().toString(),
                    Integer.parseInt(binding.editSignalPower.getText().toString()),
                    Integer.parseInt(binding.editCallCount.getText().toString()),
                    Integer.parseInt(binding.editMaxJam.getText().toString()),
                    Integer.parseInt(binding.editMaxTemp.getText().toString()),
                    Integer.parseInt(binding.editDisarmReminder.getText().toString())

            ));
        });
        // Each switch handler flips its image and its flag together; nothing is sent until the
        // save button is pressed.
        swiCallStaticPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStaticLineCall) {
                    swiCallStaticPhone.setImageResource(R.mipmap.off);
                } else {
                    swiCallStaticPhone.setImageResource(R.mipmap.on);
                }
                isStaticLineCall = !isStaticLineCall;
            }
        });
        swiStaticPhoneCallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStaticLineType) {
                    swiStaticPhoneCallType.setImageResource(R.mipmap.pulse);
                } else {
                    swiStaticPhoneCallType.setImageResource(R.mipmap.tone);
                }
                isStaticLineType = !isStaticLineType;
            }
        });
        swiJamingAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJammingAlarm) {
                    swiJamingAlarm.setImageResource(R.mipmap.off);
                } else {
                    swiJamingAlarm.setImageResource(R.mipmap.on);
                }
                isJammingAlarm = !isJammingAlarm;
            }
        });
        swiSharjAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSimChargeAlarm) {
                    swiSharjAlarm.setImageResource(R.mipmap.off);
                } else {
                    swiSharjAlarm.setImageResource(R.mipmap.on);
                }
                isSimChargeAlarm = !isSimChargeAlarm;
            }
        });

        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Must run before loadCaller and click, since it assigns the views, activity, db and dm that
     * they use. It also registers this activity with both listener singletons.
     */
    private void initView() {
        activity = this;
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
        }
        db = new DatabaseHandler(activity);
        dm = new DataManager(activity);
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        dialogHelp = findViewById(R.id.dialog_help);
        rbtnAlarmStop = findViewById(R.id.rbtn_alarm_stop);
        rbtnAlarmContinue = findViewById(R.id.rbtn_alarm_continue);
        rbtnCallType3 = findViewById(R.id.rbtn_call_type_3);
        rbtnCallType4 = findViewById(R.id.rbtn_call_type_4);
        rbtnSendFull = findViewById(R.id.rbtn_send_full);
        rbtnSendEfficient = findViewById(R.id.rbtn_send_efficient);
        rbtnCallType1 = findViewById(R.id.rbtn_call_type_1);
        rbtnCallType2 = findViewById(R.id.rbtn_call_type_2);
        swiCallStaticPhone = findViewById(R.id.swi_call_static_phone);
        swiStaticPhoneCallType = findViewById(R.id.swi_static_phone_call_type);
        swiJamingAlarm = findViewById(R.id.swi_jaming_alarm);
        swiSharjAlarm = findViewById(R.id.swi_sharj_alarm);
        radioGSingleAlert = findViewById(R.id.radioG_single_alert);
        edtSecond = findViewById(R.id.edt_second);
        btnSaveSendRemotes2 = findViewById(R.id.btn_save_send_remotes2);
        btnReport2 = findViewById(R.id.btn_report2);
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
    }

    /**
     * Only opens a confirmation dialog and then returns. The SMS goes out later, and only if the
     * user confirms and dm reports an admin user. With no location or no phone number nothing
     * happens, not even the dialog.
     */
    public void sendActivationSMS(String result_str) {
        if (location != null) {
            if (location.getPhoneNumber() != null) {
                new MyDialog(activity, new MyDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, boolean isOK) {
                        if (isOK) {
                            if (dm.isAdminUser()) {
                                Utils.sendSMSMessage(activity, location.getPhoneNumber(), result_str);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Sets this screen as the listener again each time it comes back to the front, in the same
        // way as initView.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void LocationChange() {
        // Reloads the form from the database for the newly selected location; a null selection is
        // ignored, and the form keeps the old location.
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadCaller();
        }
    }

    @Override
    public void smsReceived(String msg, String code) {
        // All the work is posted to the UI thread because it opens dialogs and updates views.
        runOnUiThread(() -> {
            // A reply code of "0" shows the message text only when the isShowDeviceMsg preference
            // is on.
            if (code.equals("0")) {
                if (AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, msg.trim());
                }
            }
            Caller caller;
            // Only code "32" changes settings; codes other than "0" and "32" do nothing here.
            if (code.equals("32")) {
                if (location.getDevoceModel().equals("E900") || location.getDevoceModel().equals("Kamran Hs5pro")) {
                    // Reply fields are separated by '!'
                    String[] array = msg.split("!");
                    // A reply with fewer than nine fields is dropped, and fields after the ninth
                    // are ignored. Report type, the four switches and the line count are stored as
                    // 1, since this reply has no fields for them.
                    if (array.length < 9) {
                        return;
                    }
                    // A non-numeric field drops the whole reply before anything is written, so a
                    // partly bad reply leaves the stored record unchanged.
                    try {
                        caller = new Caller(1,
                                location.getId(),
                                Integer.parseInt(array[0].trim()),
                                Integer.parseInt(array[1].trim()),
                                1,
                                1,
                                1,
                                1,
                                1,
                                1,
                                array[2].replace("+", "00"),
                                array[3],
                                Integer.parseInt(array[4].trim()),
                                Integer.parseInt(array[5].trim()),
                                Integer.parseInt(array[6].trim()),
                                Integer.parseInt(array[7].trim()),
                                Integer.parseInt(array[8].trim())
                        );
                    } catch (NumberFormatException e) {
                        return;
                    }

                    db.updateCaller(caller);
                    loadCaller();
                } else {
                    // Each character of the reply is one setting
                    if (msg.length() < 8) {
                        // A reply shorter than eight characters is dropped, and characters after
                        // the eighth are ignored.
                        return;
                    }
                    String[] array = new String[msg.length()];
                    for (int i = 0; i < msg.length(); i++) {
                        array[i] = msg.charAt(i) + "";
                    }
                    // Maps the call type characters "0", "1" and "2" to 1, 2 and 3, and any other
                    // character to 4. For example, "01051111" gives alarm 0, counting type 2,
                    // report type 1, line count 5 and all four switches 1.
                    int countingType = 4;
                    if (array[1].equals("0")) {
                        countingType = 1;
                    } else if (array[1].equals("1")) {
                        countingType = 2;
                    } else if (array[1].equals("2")) {
                        countingType = 3;
                    } else {
                        countingType = 4;
                    }
                    int lineCount;
                    try {
                        // A seconds character of "0" is raised to 1, and a non-digit drops the
                        // reply.
                        lineCount = Math.max(Integer.parseInt(array[3]), 1);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The fields this format does not carry get fixed values: country "0098", city
                    // "021", signal 30, call count 1, max jam 250, max temp 95 and disarm reminder
                    // 12. loadCaller then shows these in the form.
                    caller = new Caller(1,
                            location.getId(),
                            array[0].equals("0") ? 0 : 1,
                            countingType,
                            array[2].equals("0") ? 1 : 2,
                            lineCount,
                            array[4].equals("1") ? 1 : 0,
                            array[5].equals("1") ? 1 : 0,
                            array[6].equals("1") ? 1 : 0,
                            array[7].equals("1") ? 1 : 0,
                            "0098",
                            "021",
                            30,
                            1,
                            250,
                            95,
                            12
                    );
                    // Writes the record and then reloads, so the form shows the parsed reply at
                    // once.
                    db.updateCaller(caller);
                    loadCaller();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player if a clip is loaded, whether it is still playing or has finished.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
