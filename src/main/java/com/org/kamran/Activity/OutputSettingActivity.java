/*
 * Screen for configuring seven relay outputs of the selected location. onCreate runs initView
 * first because initNp, setData and click all index the seven-entry view lists it fills. setData
 * copies each stored port's type, hour, minute, second and pulse into its row of widgets.
 * Save-and-send writes the rows back to the database and packs every row into one number in an
 * SMS. A reply with code "81" is unpacked the same way into the ports, and the rows are redrawn.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Dialog.OutputStatusDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityOutputSettingBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OutputSettingActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener {
    /**
     * Row widgets, indexed 0 to 6 by output; the same index selects the port from the database's
     * port list.
     */
    List<TextView> txtOutNameList = new ArrayList<>();
    List<TextView> spOutStatusList = new ArrayList<>();
    List<NumberPicker> npPalsList = new ArrayList<>();
    List<NumberPicker> npSecList = new ArrayList<>();
    List<NumberPicker> npMinList = new ArrayList<>();
    List<NumberPicker> npHourList = new ArrayList<>();
    Location location;
    DatabaseHandler db;
    Activity activity;
    ActivityOutputSettingBinding binding;
    /**
     * Holds the help audio player between clicks; null when nothing is loaded.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOutputSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));

        initView();
        initNp();
        setData();
        click();
    }

    /**
     * Wires all buttons and the seven status fields; it needs spOutStatusList filled by initView
     * first.
     */
    private void click() {
        binding.btnPlay.setOnClickListener(v -> {
            // Toggle: a playing player is stopped and freed. Otherwise any finished player left
            // from an earlier run is freed before a new one is created, so only one exists at a
            // time.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // Stop the playback
                mediaPlayer.release();
                mediaPlayer = null;
                // Reset UI
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                // Start playback
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h10);
                // Completion only restores the play icon; the player stays allocated until the
                // next click or onDestroy.
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });

        binding.btnHelpDialog.setOnClickListener(v -> new HelpDialog(this, "راهنمای تنظیمات رله ها", getString(R.string.help_relay), R.raw.h10));


        binding.btnReport.setOnClickListener(v -> {
            Utils.iconAnim(v);
            String code = "*pass**50";
            // The password replaces "pass" in the template before the confirmation dialog sends
            // it.
            sendUpdateSMS(code.replace("pass", location.getPass()));
        });

        binding.btnSaveSend.setOnClickListener(v -> {
            Utils.iconAnim(v);
            // Users without access only see the alert; nothing is saved or sent.
            if (Utils.userNotAccess(location)) {
                new AlertDialog(activity);
                return;
            }
            // The database is updated before the SMS dialog, so stored settings match the pickers
            // even if the user declines sending.
            savePortSetting();
            sendMessage();
        });

        for (int i = 0; i < 7; i++) {
            int finalI = i;
            // finalI captures the row index, so each dialog writes its chosen name back to its own
            // status field.
            spOutStatusList.get(i).setOnClickListener(v -> new OutputStatusDialog(activity, (dialog, name) -> {
                spOutStatusList.get(finalI).setText(name);
            }));
        }
        binding.btnBackToolbar.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Rebuilds each port with its identity fields unchanged and the row's edited type and timing.
     * It assumes the database lists the ports in row order and holds no more than seven.
     */
    private void savePortSetting() {
        List<Port> portList = db.getPorts(location.getId());
        for (int i = 0; i < portList.size(); i++) {
            db.updatePort(new Port(
                    portList.get(i).getId(),
                    portList.get(i).getLocationID(),
                    portList.get(i).getName(),
                    portList.get(i).isSelected(),
                    portList.get(i).getStatus(),
                    getTypeCode(spOutStatusList.get(i).getText().toString()),
                    npHourList.get(i).getValue(),
                    npMinList.get(i).getValue(),
                    npSecList.get(i).getValue(),
                    npPalsList.get(i).getValue()

            ));
        }
    }

    /**
     * Packs each output into 32 bits: hour 6, minute 6, second 6, pulse 8, type 6. Example: hour
     * 1, min 2, sec 3, pulse picker 5, TIMER gives 000001 000010 000011 00110010 000011. The reply
     * parser in smsReceived uses the same offsets.
     */
    private void sendMessage() {

        // The device password replaces "devicePass" first; "code" is later replaced by the joined
        // values.
        String code = "*devicePass**67#code#".replace("devicePass", location.getPass());
        StringBuilder codeBuilder = new StringBuilder();

        for (int i = 0; i < 7; i++) {
            String binHour = AppHelper.addZero(Integer.toBinaryString(npHourList.get(i).getValue()), 6);
            String binMin = AppHelper.addZero(Integer.toBinaryString(npMinList.get(i).getValue()), 6);
            String binSec = AppHelper.addZero(Integer.toBinaryString(npSecList.get(i).getValue()), 6);
            // The picker stores tenths (2 to 24), so times 10 gives 20 to 240, which fits the
            // 8-bit field.
            String binPulse = AppHelper.addZero(Integer.toBinaryString(npPalsList.get(i).getValue() * 10), 8);
            String binStatus = AppHelper.addZero(Integer.toBinaryString(getTypeCode(spOutStatusList.get(i).getText().toString())), 6);
            if (i == 0) {
                Log.i("OutputSetting", "------------------");
                Log.i("OutputSetting", "binHour: " + binHour);
                Log.i("OutputSetting", "binMin: " + binMin);
                Log.i("OutputSetting", "binSec: " + binSec);
                Log.i("OutputSetting", "npPalsList: " + npPalsList.get(i).getValue() * 10);
                Log.i("OutputSetting", "binPulse: " + binPulse);
                Log.i("OutputSetting", "binStatus: " + binStatus);
                Log.i("OutputSetting", "red bin: " + (binHour + binMin + binSec + binPulse + binStatus));
                int res = AppHelper.stringBinaryToDecimal(binHour + binMin + binSec + binPulse + binStatus);
                Log.i("OutputSetting", "res dec: " + res);
                Log.i("OutputSetting", "------------------");
            }
            codeBuilder.append(AppHelper.stringBinaryToDecimal(binHour + binMin + binSec + binPulse + binStatus));
            // Every value, including the last, is followed by "!", so the payload ends in "!"
            // before the closing "#".
            codeBuilder.append("!");
        }
        code = code.replace("code", codeBuilder);

        if (location == null || location.getPhoneNumber() == null) {
            return;
        }

        String finalCode = code;
        new MyDialog(activity, (dialog, yes) -> {
            if (yes) {
                Utils.sendSMSMessage(activity, location.getPhoneNumber(), finalCode);
            }
        });
    }

    /**
     * Sends an already-built command after the user confirms; it does nothing without a location
     * or phone number.
     */
    public void sendUpdateSMS(String code) {
        if (location == null || location.getPhoneNumber() == null) {
            return;
        }

        new MyDialog(activity, (dialog, yes) -> {
            if (yes) {
                Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
            }
        });
    }

    /**
     * Fills the rows from the database; row i takes port i, so the ports must be stored in row
     * order.
     */
    private void setData() {
        List<Port> portList = db.getPorts(location.getId());
        for (int i = 0; i < portList.size(); i++) {
            if (i == 0) {
                Log.i("OutputSetting", "------------------");
                Log.i("OutputSetting", "type: " + portList.get(i).getType());
                Log.i("OutputSetting", "hour: " + portList.get(i).getHour());
                Log.i("OutputSetting", "min: " + portList.get(i).getMin());
                Log.i("OutputSetting", "sec: " + portList.get(i).getSec());
                Log.i("OutputSetting", "pulse: " + portList.get(i).getPulse());
                Log.i("OutputSetting", "------------------");
            }
            txtOutNameList.get(i).setText(portList.get(i).getName());
            spOutStatusList.get(i).setText(getTypeText(portList.get(i).getType()));
            npHourList.get(i).setValue(portList.get(i).getHour());
            npMinList.get(i).setValue(portList.get(i).getMin());
            npSecList.get(i).setValue(portList.get(i).getSec());
            // The pulse value is the picker index in tenths, so a stored 5 shows as "0.5".
            npPalsList.get(i).setValue(portList.get(i).getPulse());

        }
    }

    @Override
    protected void onResume() {
        // Registering again on resume makes this screen the receiver of the shared SMS listener
        // whenever it returns to the front.
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void smsReceived(String message, String code) {
        // Replies arrive off the UI thread, and the handling touches views, so everything runs on
        // the UI thread.
        runOnUiThread(() -> {

            // Code "0" is a free-text device message, shown only when the user preference allows
            // it.
            if (code.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                new DeviceMsgDialog(activity, message.trim());
            }
            if (code.equalsIgnoreCase("81")) {
                // A limit of -1 keeps the empty piece after the final "!". The min below still
                // bounds the loop by the port count.
                String[] messageList = message.split("!", -1);
                List<Port> portList = db.getPorts(location.getId());
                // Stops at whichever is shorter, so neither the port list nor the reply is read
                // past its end.
                int count = Math.min(portList.size(), messageList.length);
                for (int i = 0; i < count; i++) {
                    int value;
                    try {
                        value = Integer.parseInt(messageList[i]);
                    } catch (NumberFormatException e) {
                        // An empty or non-numeric piece leaves that port unchanged.
                        continue;
                    }
                    // Widened to 32 digits so the fixed substring offsets line up with the packing
                    // in sendMessage.
                    String bCode = AppHelper.addZero(Integer.toBinaryString(value), 32);
                    int hour = Integer.parseInt(bCode.substring(0, 6), 2);
                    int min = Integer.parseInt(bCode.substring(6, 12), 2);
                    int sec = Integer.parseInt(bCode.substring(12, 18), 2);
                    // Divides the 8-bit field by 10 to undo the times 10 from sending: 50 becomes
                    // picker value 5.
                    int pules = Integer.parseInt(bCode.substring(18, 26), 2) / 10;
                    int type = Integer.parseInt(bCode.substring(26), 2);
                    if (i == 0) {
                        Log.i("OutputSetting", "------------------");
                        Log.i("OutputSetting", "code: " + messageList[i]);
                        Log.i("OutputSetting", "bCode: " + bCode);
                        Log.i("OutputSetting", "hour: " + hour);
                        Log.i("OutputSetting", "min: " + min);
                        Log.i("OutputSetting", "sec: " + sec);
                        Log.i("OutputSetting", "pulse: " + pules);
                        Log.i("OutputSetting", "type: " + type);
                        Log.i("OutputSetting", "------------------");
                    }
                    db.updatePort(new Port(
                            portList.get(i).getId(),
                            portList.get(i).getLocationID(),
                            portList.get(i).getName(),
                            portList.get(i).isSelected(),
                            portList.get(i).getStatus(),
                            type,
                            hour,
                            min,
                            sec,
                            pules
                    ));
                }
                // Redraws all rows from the freshly updated database.
                setData();
            }
        });
    }

    /**
     * Maps the status dialog's text to the device type number, ignoring case. Unknown text becomes
     * 0, the same as DISABLE.
     */
    private int getTypeCode(String type) {
        if (type.equalsIgnoreCase("DISABLE")) {
            return 0;
        } else if (type.equalsIgnoreCase("ON-Off")) {
            return 1;
        } else if (type.equalsIgnoreCase("PULSE")) {
            return 2;
        } else if (type.equalsIgnoreCase("TIMER")) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of getTypeCode for 0 to 3; any other stored number is shown as DISABLE.
     */
    private String getTypeText(int type) {
        if (type == 0) {
            return "DISABLE";
        } else if (type == 1) {
            return "ON-Off";
        } else if (type == 2) {
            return "PULSE";
        } else if (type == 3) {
            return "TIMER";
        } else {
            return "DISABLE";
        }
    }

    private void initNp() {
        for (int i = 0; i < 7; i++) {

            npHourList.get(i).setMinValue(0);
            // A maximum of 17 keeps the hour's top bit zero, so the packed 32-bit value stays
            // positive.
            npHourList.get(i).setMaxValue(17);

            npMinList.get(i).setMinValue(0);
            npMinList.get(i).setMaxValue(59);

            npSecList.get(i).setMinValue(0);
            npSecList.get(i).setMaxValue(59);

            // The pulse range 2 to 24 has 23 positions. The label list below has exactly 23
            // entries, one per position, which setDisplayedValues needs.
            npPalsList.get(i).setMinValue(2);
            npPalsList.get(i).setMaxValue(24);

            List<String> list = new ArrayList<>();
            for (int j = 2; j <= 24; j++) {
                // The label is the value in tenths: 2 shows "0.2" and 24 shows "2.4".
                list.add(String.valueOf(j / 10.0f));
            }
            npPalsList.get(i).setDisplayedValues(list.toArray(new String[0]));

        }
    }


    /**
     * Must run first: it sets activity, db and location, and it fills the seven-entry lists that
     * every other method indexes.
     */
    private void initView() {
        activity = this;
        db = new DatabaseHandler(activity);
        // The location comes from shared static state set before this screen opens. A null there
        // would fail at the first location.getId() in setData.
        location = Constants.selectedLocation;

        ClassSMSListener.getInstance().setListener(this);

        txtOutNameList.add(binding.txtOutName1);
        txtOutNameList.add(binding.txtOutName2);
        txtOutNameList.add(binding.txtOutName3);
        txtOutNameList.add(binding.txtOutName4);
        txtOutNameList.add(binding.txtOutName5);
        txtOutNameList.add(binding.txtOutName6);
        txtOutNameList.add(binding.txtOutName7);

        spOutStatusList.add(binding.spOutStatus1);
        spOutStatusList.add(binding.spOutStatus2);
        spOutStatusList.add(binding.spOutStatus3);
        spOutStatusList.add(binding.spOutStatus4);
        spOutStatusList.add(binding.spOutStatus5);
        spOutStatusList.add(binding.spOutStatus6);
        spOutStatusList.add(binding.spOutStatus7);

        npPalsList.add(binding.npPals1);
        npPalsList.add(binding.npPals2);
        npPalsList.add(binding.npPals3);
        npPalsList.add(binding.npPals4);
        npPalsList.add(binding.npPals5);
        npPalsList.add(binding.npPals6);
        npPalsList.add(binding.npPals7);

        npSecList.add(binding.npSec1);
        npSecList.add(binding.npSec2);
        npSecList.add(binding.npSec3);
        npSecList.add(binding.npSec4);
        npSecList.add(binding.npSec5);
        npSecList.add(binding.npSec6);
        npSecList.add(binding.npSec7);

        npMinList.add(binding.npMin1);
        npMinList.add(binding.npMin2);
        npMinList.add(binding.npMin3);
        npMinList.add(binding.npMin4);
        npMinList.add(binding.npMin5);
        npMinList.add(binding.npMin6);
        npMinList.add(binding.npMin7);

        npHourList.add(binding.npHour1);
        npHourList.add(binding.npHour2);
        npHourList.add(binding.npHour3);
        npHourList.add(binding.npHour4);
        npHourList.add(binding.npHour5);
        npHourList.add(binding.npHour6);
        npHourList.add(binding.npHour7);

    }

    @Override
    protected void onDestroy() {
        // Frees any player left from the help audio so it does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
