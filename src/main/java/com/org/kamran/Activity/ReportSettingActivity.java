/*
 * Lets the user view and change eleven on/off report flags for the location in
 * Constants.selectedLocation, and sync them with that device by SMS. On creation the flags are
 * loaded from DatabaseHandler, or all set on if nothing is stored, and every toggle flips one
 * boolean field and then redraws all switch images through checkStatus. Save-and-send stores the
 * flags and, after the user confirms in MyDialog, texts the device a command with one digit per
 * flag. An incoming SMS of type "80" overwrites the flags in the same order, redraws them and
 * saves them, so the activity registers itself as the SMS listener.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityReportSettingBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.ReportSetting;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

public class ReportSettingActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener {

    Activity activity;
    DatabaseHandler db;
    Location location;
    /**
     * Working copy of the switches: setData replaces these defaults before any click, and rAll is
     * not stored but recomputed by checkStatus from the other eleven.
     */
    boolean rCityPower = true, rLowBattery = true, rTurnOn = true, rSimCharge = true, rSettingChange = true,
            rSensorBatteryLow = true, rDisPhone = true, rDisAux = true, rDisSpeaker = true, rReminder = true, rJam = true, rAll = true;
    ActivityReportSettingBinding binding;
    /**
     * Null until the first play and again after a stop or onDestroy; after playback simply
     * completes it stays non-null but not playing.
     */
    MediaPlayer mediaPlayer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        activity = this;
        db = new DatabaseHandler(activity);
        // Registration is repeated in onResume so replies reach this screen whenever it comes back
        // to the foreground.
        ClassSMSListener.getInstance().setListener(this);
        setData();
        click();
    }

    @Override
    protected void onResume() {
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    private void click() {

        binding.btnPlay.setOnClickListener(view -> {
            // A player that finished on its own is not playing, so the tap falls to the else
            // branch, which releases that old player before creating a new one rather than leaking
            // it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h5);
                // The completion listener only restores the play icon; it leaves the player object
                // for the next tap to release.
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });

        binding.btnHelpDialog.setOnClickListener(view -> {
            new HelpDialog(activity, "راهنمای تنظیمات گزارش ها", getString(R.string.help_report_setting), R.raw.h5);
        });

        binding.btnReport.setOnClickListener(view -> {
            Utils.iconAnim(view);
            // The device password is put into the fixed command template; sendUpdateSMS then asks
            // for confirmation before anything is sent.
            sendUpdateSMS("*pass**40".replace("pass", location.getPass()));
        });

        binding.btnSaveSend.setOnClickListener(view -> {
            Utils.iconAnim(view);
            // The access check comes before both steps, so a user without access changes neither
            // the database nor the device.
            if (Utils.userNotAccess(location)) {
                new AlertDialog(activity);
                return;
            }
            // The flags are saved at once, even if the user later declines the SMS confirmation.
            saveReportSetting();
            sendSaveSms();
        });

        binding.btnBackToolbar.setOnClickListener(view -> onBackPressed());


        binding.rbCityPower.setOnClickListener(view -> {
            rCityPower = !rCityPower;
            checkStatus();
        });

        binding.rbLowBattery.setOnClickListener(view -> {
            rLowBattery = !rLowBattery;
            checkStatus();
        });

        binding.rbTurnOn.setOnClickListener(view -> {
            rTurnOn = !rTurnOn;
            checkStatus();
        });

        binding.rbSimCharge.setOnClickListener(view -> {
            rSimCharge = !rSimCharge;
            checkStatus();
        });

        binding.rbSettingChange.setOnClickListener(view -> {
            rSettingChange = !rSettingChange;
            checkStatus();
        });

        binding.rbSensorBatteryLow.setOnClickListener(view -> {
            rSensorBatteryLow = !rSensorBatteryLow;
            checkStatus();
        });

        binding.rbDisPhone.setOnClickListener(view -> {
            rDisPhone = !rDisPhone;
            checkStatus();
        });

        binding.rbDisAux.setOnClickListener(view -> {
            rDisAux = !rDisAux;
            checkStatus();
        });

        binding.rbDisSpeaker.setOnClickListener(view -> {
            rDisSpeaker = !rDisSpeaker;
            checkStatus();
        });

        binding.rbReminder.setOnClickListener(view -> {
            rReminder = !rReminder;
            checkStatus();
        });

        binding.rbJamAlarm.setOnClickListener(view -> {
            rJam = !rJam;
            checkStatus();
        });

        // Master switch: rAll is flipped and copied into every flag. Example: with only rJam off,
        // rAll is false, so one tap turns all eleven on and checkStatus then computes rAll as true
        // again.
        binding.rbAllReport.setOnClickListener(view -> {
            rAll = !rAll;
            rCityPower = rAll;
            rLowBattery = rAll;
            rTurnOn = rAll;
            rSimCharge = rAll;
            rSettingChange = rAll;
            rSensorBatteryLow = rAll;
            rDisPhone = rAll;
            rDisAux = rAll;
            rDisSpeaker = rAll;
            rReminder = rAll;
            rJam = rAll;
            checkStatus();
        });
    }

    /**
     * Sets each switch image from its flag and derives rAll, so every click handler ends by
     * calling this to keep images and fields in step.
     */
    private void checkStatus() {
        if (rCityPower)
            binding.rbCityPower.setImageResource(R.mipmap.on);
        else
            binding.rbCityPower.setImageResource(R.mipmap.off);

        if (rLowBattery)
            binding.rbLowBattery.setImageResource(R.mipmap.on);
        else
            binding.rbLowBattery.setImageResource(R.mipmap.off);

        if (rTurnOn)
            binding.rbTurnOn.setImageResource(R.mipmap.on);
        else
            binding.rbTurnOn.setImageResource(R.mipmap.off);

        if (rSimCharge)
            binding.rbSimCharge.setImageResource(R.mipmap.on);
        else
            binding.rbSimCharge.setImageResource(R.mipmap.off);

        if (rSettingChange)
            binding.rbSettingChange.setImageResource(R.mipmap.on);
        else
            binding.rbSettingChange.setImageResource(R.mipmap.off);

        if (rSensorBatteryLow)
            binding.rbSensorBatteryLow.setImageResource(R.mipmap.on);
        else
            binding.rbSensorBatteryLow.setImageResource(R.mipmap.off);

        if (rDisPhone)
            binding.rbDisPhone.setImageResource(R.mipmap.on);
        else
            binding.rbDisPhone.setImageResource(R.mipmap.off);

        if (rDisAux)
            binding.rbDisAux.setImageResource(R.mipmap.on);
        else
            binding.rbDisAux.setImageResource(R.mipmap.off);

        if (rDisSpeaker)
            binding.rbDisSpeaker.setImageResource(R.mipmap.on);
        else
            binding.rbDisSpeaker.setImageResource(R.mipmap.off);

        if (rReminder)
            binding.rbReminder.setImageResource(R.mipmap.on);
        else
            binding.rbReminder.setImageResource(R.mipmap.off);

        if (rJam)
            binding.rbJamAlarm.setImageResource(R.mipmap.on);
        else
            binding.rbJamAlarm.setImageResource(R.mipmap.off);

        // Turning any single flag off therefore also turns the master switch off, and turning the
        // last one back on turns it on.
        if (rCityPower && rLowBattery && rTurnOn && rSimCharge && rSettingChange && rSensorBatteryLow && rDisPhone && rDisAux && rDisSpeaker && rReminder && rJam) {
            rAll = true;
            binding.rbAllReport.setImageResource(R.mipmap.on);
        } else {
            rAll = false;
            binding.rbAllReport.setImageResource(R.mipmap.off);
        }
    }

    /**
     * Sends nothing when there is no location or phone number; otherwise the message goes out only
     * if the dialog reports yes.
     */
    public void sendUpdateSMS(String m) {
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, (dialog, yes) -> {
                if (yes) {
                    Utils.sendSMSMessage(activity, location.getPhoneNumber(), m);
                }
            });
        }
    }

    private void sendSaveSms() {
        // "code" is later replaced by an eleven-digit string built in the same flag order that
        // smsReceived reads back. Example: all on except rReminder gives "11111111101".
        String Message = "*devicePass**66#code#"
                .replace("devicePass", location.getPass());
        StringBuilder sb = new StringBuilder();
        if (rCityPower)
            sb.append("1");
        else
            sb.append("0");
        if (rLowBattery)
            sb.append("1");
        else
            sb.append("0");
        if (rTurnOn)
            sb.append("1");
        else
            sb.append("0");
        if (rSimCharge)
            sb.append("1");
        else
            sb.append("0");
        if (rSettingChange)
            sb.append("1");
        else
            sb.append("0");
        if (rSensorBatteryLow)
            sb.append("1");
        else
            sb.append("0");
        if (rDisPhone)
            sb.append("1");
        else
            sb.append("0");
        if (rDisAux)
            sb.append("1");
        else
            sb.append("0");
        if (rDisSpeaker)
            sb.append("1");
        else
            sb.append("0");
        if (rReminder)
            sb.append("1");
        else
            sb.append("0");
        if (rJam)
            sb.append("1");
        else
            sb.append("0");

        // Each flag contributes exactly one character, so the inserted code is always eleven
        // characters long.
        Message = Message.replace("code", sb);

        // A separate local is needed because Message is reassigned and the lambda can only capture
        // an effectively final variable.
        String finalMessage = Message;
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, (dialog, yes) -> {
                if (yes) {
                    Utils.sendSMSMessage(activity, location.getPhoneNumber(), finalMessage);
                }
            });
        }
    }

    private void setData() {
        // The selected location must be set before this screen opens, since its id is read right
        // away to look up the stored settings.
        location = Constants.selectedLocation;
        ReportSetting rs = db.getReportSetting(location.getId());
        if (rs != null) {
            // Stored values are ints: only 1 turns a flag on, and any other value turns it off.
            rCityPower = (rs.getCity_power() == 1);
            rLowBattery = (rs.getLow_battery() == 1);
            rTurnOn = (rs.getTurn_on() == 1);
            rSimCharge = (rs.getSim_charge() == 1);
            rSettingChange = (rs.getSetting_change() == 1);
            rSensorBatteryLow = (rs.getSensor_battery_low() == 1);
            rDisPhone = (rs.getDis_phone() == 1);
            rDisAux = (rs.getDis_aux() == 1);
            rDisSpeaker = (rs.getDis_speaker() == 1);
            rReminder = (rs.getReminder() == 1);
            rJam = (rs.getJam_alarm() == 1);
        } else {
            rCityPower = true;
            rLowBattery = true;
            rTurnOn = true;
            rSimCharge = true;
            rSettingChange = true;
            rSensorBatteryLow = true;
            rDisPhone = true;
            rDisAux = true;
            rDisSpeaker = true;
            rReminder = true;
            rJam = true;
        }
        checkStatus();
    }

    private void saveReportSetting() {
        // Writes the current fields as 1 or 0 under the location id; this is called both by
        // save-and-send and after a type "80" reply.
        db.saveReportSetting(new ReportSetting(location.getId(),
                (rCityPower ? 1 : 0),
                (rLowBattery ? 1 : 0),
                (rTurnOn ? 1 : 0),
                (rSimCharge ? 1 : 0),
                (rSettingChange ? 1 : 0),
                (rSensorBatteryLow ? 1 : 0),
                (rDisPhone ? 1 : 0),
                (rDisAux ? 1 : 0),
                (rDisSpeaker ? 1 : 0),
                (rReminder ? 1 : 0),
                (rJam ? 1 : 0)
        ));
    }

    @Override
    public void smsReceived(String message, String type) {
        Log.i("CCC", "smsReceived: code -> " + type);
        Log.i("CCC", "smsReceived: config -> " + message);

        // The handler changes views and fields, so it is posted to the UI thread instead of
        // running in the callback directly.
        runOnUiThread(() -> {

            // Type "0" shows the trimmed message only when the isShowDeviceMsg preference is on;
            // it then returns at the next check, since its type is not "80".
            if (type.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                new DeviceMsgDialog(activity, message.trim());
            }

            if (!type.equals("80"))
                return;
            // one character per report flag, in the order they are sent
            String[] item = message.split("");
            // Replies with fewer than eleven characters are ignored, and any characters after the
            // eleventh are not read. A character other than "1", such as "0" or a space, turns
            // that flag off.
            if (item.length < 11)
                return;
            rCityPower = item[0].equals("1");
            rLowBattery = item[1].equals("1");
            rTurnOn = item[2].equals("1");
            rSimCharge = item[3].equals("1");
            rSettingChange = item[4].equals("1");
            rSensorBatteryLow = item[5].equals("1");
            rDisPhone = item[6].equals("1");
            rDisAux = item[7].equals("1");
            rDisSpeaker = item[8].equals("1");
            rReminder = item[9].equals("1");
            rJam = item[10].equals("1");
            checkStatus();
            // The device's reply is stored so the screen opens with these values next time;
            // nothing is sent back to the device.
            saveReportSetting();

        });
    }

    @Override
    protected void onDestroy() {

        // Frees the player if it is still held, whether it is playing or has already finished.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
