/*
 * Shows and edits the camera and recording settings of the selected location, keeping them in a
 * local database and exchanging them with the device over SMS. onCreate runs initView, setData and
 * click in that order: initView creates the database handler that setData reads from, and setData
 * gives every switch a tag that the save path later reads without a null check. Each switch keeps
 * its on/off state in its view tag as "enable" or "disable", and its image only mirrors that tag.
 * Saving writes the view state to the database and sends it as a code of up to twelve characters;
 * a reply of twelve or more characters from the device arrives through smsReceived, is written
 * back into the same views and is saved again.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MemoryVideoDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Dialog.RecordTimeDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityCameraSettingBinding;
import com.org.kamran.model.E900CameraModel;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

public class CameraSettingActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener{

    /**
     * Context for every dialog and SMS call in this screen; it is assigned to this instance in
     * initView, so it is null before onCreate reaches that call.
     */
    Activity activity;


    private ActivityCameraSettingBinding binding;
    /**
     * Location whose settings are shown; it is assigned in setData from Constants.selectedLocation
     * and read by the save, update and send paths for its password and phone number.
     */
    Location location;
    /**
     * Database handler created in initView; it is used by setData to read the stored settings and
     * by updateCameraSetting to write them.
     */
    DatabaseHandler dbm ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each step depends on the one before it: setData needs the dbm that initView creates, and
        // the listeners set in click assume that setData has already tagged every switch.
        super.onCreate(savedInstanceState);
        binding = ActivityCameraSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        setData();
        click();
    }

    private void setData()
    {
        // The location and its stored settings are read once here. If the device reply or the user
        // changes the views afterwards, only the views change until updateCameraSetting writes
        // them back.
        location = Constants.selectedLocation;
        E900CameraModel model = dbm.getCamSetting(location.getId());
        // Every stored flag follows the same rule: 1 means on, and any other value, including 0,
        // shows the off state.
        if (model.getRecordEnable() == 1)
            binding.rbtnAlarmContinue.setChecked(true);
        else
            binding.rbtnAlarmStop.setChecked(true);
        // The tag is set together with the image because later code reads the tag, not the image,
        // to decide whether a switch is on.
        if (model.getCam1Enable() == 1) {
            binding.switchCam1.setImageResource(R.mipmap.on);
            binding.switchCam1.setTag("enable");
        }
        else
        {
            binding.switchCam1.setImageResource(R.mipmap.off);
            binding.switchCam1.setTag("disable");
        }
        if (model.getCam2Enable() == 1) {
            binding.switchCam2.setImageResource(R.mipmap.on);
            binding.switchCam2.setTag("enable");
        }
        else
        {
            binding.switchCam2.setImageResource(R.mipmap.off);
            binding.switchCam2.setTag("disable");
        }
        if (model.getCam3Enable() == 1) {
            binding.switchCam3.setImageResource(R.mipmap.on);
            binding.switchCam3.setTag("enable");
        }
        else
        {
            binding.switchCam3.setImageResource(R.mipmap.off);
            binding.switchCam3.setTag("disable");
        }
        if (model.getCam4Enable() == 1) {
            binding.switchCam4.setImageResource(R.mipmap.on);
            binding.switchCam4.setTag("enable");
        }
        else
        {
            binding.switchCam4.setImageResource(R.mipmap.off);
            binding.switchCam4.setTag("disable");
        }
        if (model.getRecordWithAlarm() == 1) {
            binding.switchRecordVideoAlarming.setImageResource(R.mipmap.on);
            binding.switchRecordVideoAlarming.setTag("enable");
        }
        else
        {
            binding.switchRecordVideoAlarming.setImageResource(R.mipmap.off);
            binding.switchRecordVideoAlarming.setTag("disable");
        }
        if (model.getRecordWithEnable() == 1) {
            binding.switchRecordVideoActiving.setImageResource(R.mipmap.on);
            binding.switchRecordVideoActiving.setTag("enable");
        }
        else
        {
            binding.switchRecordVideoActiving.setImageResource(R.mipmap.off);
            binding.switchRecordVideoActiving.setTag("disable");
        }
        if (model.getRecordWithDisable() == 1) {
            binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.on);
            binding.switchRecordVideoDeactiving.setTag("enable");
        }
        else
        {
            binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.off);
            binding.switchRecordVideoDeactiving.setTag("disable");
        }
        if (model.getRecordWithTahrik() == 1) {
            binding.switchRecordVideoTahrik.setImageResource(R.mipmap.on);
            binding.switchRecordVideoTahrik.setTag("enable");
        }
        else
        {
            binding.switchRecordVideoTahrik.setImageResource(R.mipmap.off);
            binding.switchRecordVideoTahrik.setTag("disable");
        }
        if (model.getWarningFullMemory() == 1) {
            binding.switchFullAlarm.setImageResource(R.mipmap.on);
            binding.switchFullAlarm.setTag("enable");
        }
        else
        {
            binding.switchFullAlarm.setImageResource(R.mipmap.off);
            binding.switchFullAlarm.setTag("disable");
        }
        // Record time and memory are shown as the raw stored strings. sendSmsSaveAndSend later
        // matches these texts exactly against "10" to "90" and "1" to "32".
        binding.txtRecordTime.setText(model.getRecordTime());
        binding.txtMemory.setText(model.getMemory());
    }

    private void click()
    {
        // Registers every listener on the screen. The switches only flip their local tag and
        // image; nothing is saved or sent until the save button is pressed.
        binding.btnHelpDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help text comes from the help_camera string resource, and the dialog uses
                // the activity stored in initView as its context.
                new HelpDialog(activity, "راهنمای تنظیمات دوربین", getString(R.string.help_camera), 0);
            }
        });

        binding.btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.switchCam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag counts as off, so the first tap on an untagged switch turns it on.
                // After setData has run, each tap moves between "enable" and "disable" and swaps
                // the image to match.
                if (binding.switchCam1.getTag() != null && binding.switchCam1.getTag().equals("enable"))
                {
                    binding.switchCam1.setTag("disable");
                    binding.switchCam1.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchCam1.setTag("enable");
                    binding.switchCam1.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle as camera 1, but for camera 2.
        binding.switchCam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchCam2.getTag() != null && binding.switchCam2.getTag().equals("enable"))
                {
                    binding.switchCam2.setTag("disable");
                    binding.switchCam2.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchCam2.setTag("enable");
                    binding.switchCam2.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for camera 3.
        binding.switchCam3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchCam3.getTag() != null && binding.switchCam3.getTag().equals("enable"))
                {
                    binding.switchCam3.setTag("disable");
                    binding.switchCam3.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchCam3.setTag("enable");
                    binding.switchCam3.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for camera 4.
        binding.switchCam4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchCam4.getTag() != null && binding.switchCam4.getTag().equals("enable"))
                {
                    binding.switchCam4.setTag("disable");
                    binding.switchCam4.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchCam4.setTag("enable");
                    binding.switchCam4.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for the record-on-alarm switch; its tag becomes digit 6 of the settings
        // code.
        binding.switchRecordVideoAlarming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchRecordVideoAlarming.getTag() != null && binding.switchRecordVideoAlarming.getTag().equals("enable"))
                {
                    binding.switchRecordVideoAlarming.setTag("disable");
                    binding.switchRecordVideoAlarming.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchRecordVideoAlarming.setTag("enable");
                    binding.switchRecordVideoAlarming.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for the record-on-activation switch; its tag becomes digit 7 of the code.
        binding.switchRecordVideoActiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchRecordVideoActiving.getTag() != null && binding.switchRecordVideoActiving.getTag().equals("enable"))
                {
                    binding.switchRecordVideoActiving.setTag("disable");
                    binding.switchRecordVideoActiving.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchRecordVideoActiving.setTag("enable");
                    binding.switchRecordVideoActiving.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for the record-on-deactivation switch; its tag becomes digit 8 of the code.
        binding.switchRecordVideoDeactiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchRecordVideoDeactiving.getTag() != null && binding.switchRecordVideoDeactiving.getTag().equals("enable"))
                {
                    binding.switchRecordVideoDeactiving.setTag("disable");
                    binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchRecordVideoDeactiving.setTag("enable");
                    binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for the Tahrik switch; its tag becomes digit 9 of the code.
        binding.switchRecordVideoTahrik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchRecordVideoTahrik.getTag() != null && binding.switchRecordVideoTahrik.getTag().equals("enable"))
                {
                    binding.switchRecordVideoTahrik.setTag("disable");
                    binding.switchRecordVideoTahrik.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchRecordVideoTahrik.setTag("enable");
                    binding.switchRecordVideoTahrik.setImageResource(R.mipmap.on);
                }
            }
        });

        // Same toggle, for the full-memory warning switch, the last of the ten flag digits.
        binding.switchFullAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.switchFullAlarm.getTag() != null && binding.switchFullAlarm.getTag().equals("enable"))
                {
                    binding.switchFullAlarm.setTag("disable");
                    binding.switchFullAlarm.setImageResource(R.mipmap.off);
                }
                else
                {
                    binding.switchFullAlarm.setTag("enable");
                    binding.switchFullAlarm.setImageResource(R.mipmap.on);
                }
            }
        });

        binding.btnDurationVideoRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked value is written as plain decimal text. For example, 30 becomes "30",
                // which sendSmsSaveAndSend later encodes as digit 3.
                new RecordTimeDialog(activity, 0, "test0", "time",new RecordTimeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, int selectedIndex, int value) {
                        binding.txtRecordTime.setText(String.valueOf(value));
                    }
                });
            }
        });

        binding.btnMemory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked size is written as decimal text. For example, 8 becomes "8", which
                // sendSmsSaveAndSend encodes as digit 3.
                new MemoryVideoDialog(activity, 0, "test0", "time",new MemoryVideoDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, int selectedIndex, int value) {
                        binding.txtMemory.setText(String.valueOf(value));
                    }
                });
            }
        });

        binding.btnSaveAndSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.userNotAccess refuses the location, only an alert is shown and
                // nothing is saved or sent.
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                }
                else {
                    // The database is updated before the SMS confirmation dialog appears, so the
                    // local settings stay saved even if the user then declines to send.
                    updateCameraSetting();
                    sendSmsSaveAndSend();
                }
            }
        });

        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.iconAnim(v);
                // The request is built by replacing the pass placeholder with the location
                // password. For example, password 1234 gives *1234**80. It is sent through the
                // same confirmation path as the save message.
                String update = "*pass**80";
                update = update.replace("pass",location.getPass());
                sendUpdateSMS(update);
            }
        });
    }

    public void sendUpdateSMS(String msgBody)
    {
        // Nothing happens, and no dialog appears, when there is no location or no phone number.
        // Otherwise the message is sent only if the confirmation dialog reports true.
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dlg, boolean status) {
                    if (status) {
                        Utils.sendSMSMessage(activity,location.getPhoneNumber(),msgBody);
                    }
                }
            });
        }
    }

    private void updateCameraSetting()
    {
        // A new model is built from the views rather than from the stored record, so every field
        // takes the value currently shown, including any values just filled in from a device
        // reply.
        E900CameraModel model = new E900CameraModel();
        // The id comes from Constants.selectedLocation, the same object that setData copied into
        // the location field.
        model.setDeviceID(Constants.selectedLocation.getId());
        model.setRecordEnable(binding.rbtnAlarmContinue.isChecked() ? 1 : 0);
        // getTag is dereferenced directly, so every switch must already carry a tag, which setData
        // guarantees when it runs first in onCreate.
        model.setCam1Enable(binding.switchCam1.getTag().equals("enable") ? 1 : 0);
        model.setCam2Enable(binding.switchCam2.getTag().equals("enable") ? 1 : 0);
        model.setCam3Enable(binding.switchCam3.getTag().equals("enable") ? 1 : 0);
        model.setCam4Enable(binding.switchCam4.getTag().equals("enable") ? 1 : 0);
        model.setRecordWithAlarm(binding.switchRecordVideoAlarming.getTag().equals("enable") ? 1 : 0);
        model.setRecordWithEnable(binding.switchRecordVideoActiving.getTag().equals("enable") ? 1 : 0);
        model.setRecordWithDisable(binding.switchRecordVideoDeactiving.getTag().equals("enable") ? 1 : 0);
        model.setRecordWithTahrik(binding.switchRecordVideoTahrik.getTag().equals("enable") ? 1 : 0);
        model.setWarningFullMemory(binding.switchFullAlarm.getTag().equals("enable") ? 1 : 0);
        // The texts are stored as shown. If a reply carried an unknown digit, smsReceived has
        // already cleared the text, and an empty string is saved here.
        model.setRecordTime(binding.txtRecordTime.getText().toString());
        model.setMemory(binding.txtMemory.getText().toString());
        dbm.updateCamSetting(model);
    }

    private void sendSmsSaveAndSend(){
        // The template is filled twice: devicePass becomes the location password, and code becomes
        // the digits built below. For example, password 1234 with the code 110000000033 gives
        // *1234**80*110000000033#.
        String msg = "*devicePass**80*code#";
        msg = msg.replace("devicePass",location.getPass());
        // one digit per setting, followed by the record time and memory codes
        StringBuilder stringBuilder = new StringBuilder();
        // Digit 1 is the recording mode: 1 when continuous recording is checked, otherwise 0.
        if (binding.rbtnAlarmContinue.isChecked())
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        // Digits 2 to 10 follow in a fixed order: cameras 1 to 4, then alarm, activation,
        // deactivation, Tahrik and the full-memory warning. Each is 1 when its tag is "enable".
        // smsReceived reads the same positions, 0 to 9, back in the same order.
        if (binding.switchCam1.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchCam2.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchCam3.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchCam4.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchRecordVideoAlarming.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchRecordVideoActiving.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchRecordVideoDeactiving.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchRecordVideoTahrik.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }
        if (binding.switchFullAlarm.getTag().equals("enable"))
        {
            stringBuilder.append("1");
        }
        else
        {
            stringBuilder.append("0");
        }

        // Digit 11 is the record time divided by ten, so "30" gives 3. If the text matches none of
        // 10 to 90, no digit is appended and the code is one character shorter. The text is
        // compared with equals on the CharSequence that getText returns.
        if (binding.txtRecordTime.getText().equals("10"))//10
        {
            stringBuilder.append("1");
        }
        else if (binding.txtRecordTime.getText().equals("20"))//20
        {
            stringBuilder.append("2");
        }
        else if (binding.txtRecordTime.getText().equals("30"))//30
        {
            stringBuilder.append("3");
        }
        else if (binding.txtRecordTime.getText().equals("40"))//40
        {
            stringBuilder.append("4");
        }
        else if (binding.txtRecordTime.getText().equals("50"))//50
        {
            stringBuilder.append("5");
        }
        else if (binding.txtRecordTime.getText().equals("60"))//60
        {
            stringBuilder.append("6");
        }
        else if (binding.txtRecordTime.getText().equals("70"))//70
        {
            stringBuilder.append("7");
        }
        else if (binding.txtRecordTime.getText().equals("80"))//80
        {
            stringBuilder.append("8");
        }
        else if (binding.txtRecordTime.getText().equals("90"))//90
        {
            stringBuilder.append("9");
        }

        // Digit 12 indexes the memory size in doubling steps from 1 up to 32: 1 gives 0, 2 gives
        // 1, 4 gives 2, 8 gives 3, 16 gives 4 and 32 gives 5. Text outside that list appends
        // nothing. Example: continuous recording on, only camera 1 on, record time "30" and memory
        // "8" give 110000000033.
        if (binding.txtMemory.getText().equals("1"))//1G
        {
            stringBuilder.append("0");
        }
        else if (binding.txtMemory.getText().equals("2"))//2G
        {
            stringBuilder.append("1");
        }
        else if (binding.txtMemory.getText().equals("4"))//4G
        {
            stringBuilder.append("2");
        }
        else if (binding.txtMemory.getText().equals("8"))//8G
        {
            stringBuilder.append("3");
        }
        else if (binding.txtMemory.getText().equals("16"))//16G
        {
            stringBuilder.append("4");
        }
        else if (binding.txtMemory.getText().equals("32"))//32G
        {
            stringBuilder.append("5");
        }

        // replace with CharSequence arguments substitutes every occurrence of code in msg, which
        // has already had the password inserted, with the built digits.
        String code = msg.replace("code",stringBuilder);
        // The same guard and confirmation as in sendUpdateSMS: nothing happens without a phone
        // number, and the text is sent only if the dialog reports true.
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dlg, boolean status) {
                    if (status) {
                        Utils.sendSMSMessage(activity,location.getPhoneNumber(), code);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        // The activity registers itself again on every resume, in addition to the registration in
        // initView, so replies that arrive while this screen is in the foreground are handed to
        // smsReceived.
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void smsReceived(String message, String code) {
        // The listener is called from outside this activity, and every step touches views, so the
        // whole decoding runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    return;
                }
                // Splitting on the empty pattern gives one string per character; in current Java
                // there is no leading empty element. A reply of 110000000033 becomes twelve
                // one-character strings, and anything shorter is ignored before any view changes.
                String[] array = message.split("");
                if (array.length < 12) {
                    return;
                }
                // Positions 0 to 9 mirror digits 1 to 10 of the sent code. Only "1" turns a
                // setting on, and any other character turns it off.
                if (array[0].equals("1"))//recording
                {
                    binding.rbtnAlarmContinue.setChecked(true);
                }
                else
                {
                    binding.rbtnAlarmStop.setChecked(true);
                }
                if (array[1].equals("1"))//camera 1
                {
                    binding.switchCam1.setTag("enable");
                    binding.switchCam1.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchCam1.setTag("disable");
                    binding.switchCam1.setImageResource(R.mipmap.off);
                }
                if (array[2].equals("1"))//camera 2
                {
                    binding.switchCam2.setTag("enable");
                    binding.switchCam2.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchCam2.setTag("disable");
                    binding.switchCam2.setImageResource(R.mipmap.off);
                }
                if (array[3].equals("1"))//camera 3
                {
                    binding.switchCam3.setTag("enable");
                    binding.switchCam3.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchCam3.setTag("disable");
                    binding.switchCam3.setImageResource(R.mipmap.off);
                }
                if (array[4].equals("1"))//camera 4
                {
                    binding.switchCam4.setTag("enable");
                    binding.switchCam4.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchCam4.setTag("disable");
                    binding.switchCam4.setImageResource(R.mipmap.off);
                }
                if (array[5].equals("1"))//alarm
                {
                    binding.switchRecordVideoAlarming.setTag("enable");
                    binding.switchRecordVideoAlarming.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchRecordVideoAlarming.setTag("disable");
                    binding.switchRecordVideoAlarming.setImageResource(R.mipmap.off);
                }
                if (array[6].equals("1"))//alarm enable
                {
                    binding.switchRecordVideoActiving.setTag("enable");
                    binding.switchRecordVideoActiving.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchRecordVideoActiving.setTag("disable");
                    binding.switchRecordVideoActiving.setImageResource(R.mipmap.off);
                }
                if (array[7].equals("1"))//alarm disable
                {
                    binding.switchRecordVideoDeactiving.setTag("enable");
                    binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchRecordVideoDeactiving.setTag("disable");
                    binding.switchRecordVideoDeactiving.setImageResource(R.mipmap.off);
                }
                if (array[8].equals("1"))//movement
                {
                    binding.switchRecordVideoTahrik.setTag("enable");
                    binding.switchRecordVideoTahrik.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchRecordVideoTahrik.setTag("disable");
                    binding.switchRecordVideoTahrik.setImageResource(R.mipmap.off);
                }
                if (array[9].equals("1"))//warning memory
                {
                    binding.switchFullAlarm.setTag("enable");
                    binding.switchFullAlarm.setImageResource(R.mipmap.on);
                }
                else
                {
                    binding.switchFullAlarm.setTag("disable");
                    binding.switchFullAlarm.setImageResource(R.mipmap.off);
                }
                //recording time
                if (array[10].equals("1"))//recording time
                {
                    binding.txtRecordTime.setText("10");
                }
                else if (array[10].equals("2"))//recording time
                {
                    binding.txtRecordTime.setText("20");
                }
                else if (array[10].equals("3"))//recording time
                {
                    binding.txtRecordTime.setText("30");
                }
                else if (array[10].equals("4"))//recording time
                {
                    binding.txtRecordTime.setText("40");
                }
                else if (array[10].equals("5"))//recording time
                {
                    binding.txtRecordTime.setText("50");
                }
                else if (array[10].equals("6"))//recording time
                {
                    binding.txtRecordTime.setText("60");
                }
                else if (array[10].equals("7"))//recording time
                {
                    binding.txtRecordTime.setText("70");
                }
                else if (array[10].equals("8"))//recording time
                {
                    binding.txtRecordTime.setText("80");
                }
                else if (array[10].equals("9"))//recording time
                {
                    binding.txtRecordTime.setText("90");
                }
                else
                {
                    binding.txtRecordTime.setText("");
                }
                //recording memory
                if (array[11].equals("0"))//recording memory
                {
                    binding.txtMemory.setText("1");
                }
                else if (array[11].equals("1"))//recording memory
                {
                    binding.txtMemory.setText("2");
                }
                else if (array[11].equals("2"))//recording memory
                {
                    binding.txtMemory.setText("4");
                }
                else if (array[11].equals("3"))//recording memory
                {
                    binding.txtMemory.setText("8");
                }
                else if (array[11].equals("4"))//recording memory
                {
                    binding.txtMemory.setText("16");
                }
                else if (array[11].equals("5"))//recording memory
                {
                    binding.txtMemory.setText("32");
                }
                else
                {
                    binding.txtMemory.setText("");
                }
                // The decoded views are saved at once, so the database follows the device reply
                // without a save press; no SMS is sent from here.
                updateCameraSetting();
            }
        });
    }

    private void initView() {
        // The context and database handler are set up here and must exist before setData and the
        // click listeners use them.
        activity = this;
        ClassSMSListener.getInstance().setListener(this);
        dbm = new DatabaseHandler(this);
    }

}
