/*
 * Shows and edits the settings of 16 remotes for the selected location, saves them locally and
 * sends them to the device by SMS. Five index-aligned lists (enable flags plus four checkbox rows)
 * hold the state for remote i at position i. onCreate must run initView, then setData, then click:
 * setData needs the database handler and filled view lists, and the handlers read those lists. A
 * report SMS asks the device for its current settings, and smsReceived stores and shows the reply.
 * A play button toggles an audio help clip.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityRemoteBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.RemoteSetting;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RemoteActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener {
    Activity activity;
    ActivityRemoteBinding binding;
    DatabaseHandler db;
    Location location;
    /**
     * Enable state per remote, kept apart from the views; rbEnableList only shows it as on/off
     * images, and checkStatus copies it onto them.
     */
    ArrayList<Boolean> remoteList = new ArrayList<>();
    ArrayList<ImageView> rbEnableList = new ArrayList<>();

    ArrayList<MaterialCheckBox> chkArmList = new ArrayList<>();
    ArrayList<MaterialCheckBox> chkDisarmList = new ArrayList<>();
    ArrayList<MaterialCheckBox> chkPartsetList = new ArrayList<>();
    ArrayList<MaterialCheckBox> chkActionList = new ArrayList<>();
    /**
     * Non-null while a clip is loaded, including after it finishes playing, so later taps and
     * onDestroy must release it.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        setData();
        click();
    }

    @Override
    protected void onResume() {
        // Registers again whenever the screen returns to the foreground, so SMS replies are routed
        // to this activity after another screen may have set its own listener.
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    private void click() {

        binding.btnPlay.setOnClickListener(view -> {
            // A finished clip is not playing, so it goes to the else branch, which releases the
            // old player before creating a new one.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(activity, R.raw.h8);
                // Resets the icon when playback ends on its own, since no tap happens then.
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });
        binding.btnHelpDialog.setOnClickListener(view -> new HelpDialog(activity, "راهنمای تنظیمات ریموت ها", getResources().getString(R.string.help_remotes), R.raw.h8));
        binding.btnReport.setOnClickListener(view -> {
            Utils.iconAnim(view);
            // The code 31 is what smsReceived matches to treat the reply as the remote settings
            // report.
            String code = "*pass**31";
            sendUpdateSMS(code.replace("pass", location.getPass()));
        });

        binding.btnSaveSend.setOnClickListener(view -> {
            Utils.iconAnim(view);
            // Users without access get only the alert; nothing is saved or sent.
            if (Utils.userNotAccess(location)) {
                new AlertDialog(activity);
                return;
            }
            // The local save happens even if the user later declines the SMS confirmation, so the
            // database can be ahead of the device.
            saveRemoteSetting();
            sendSaveSms();
        });
        for (int i = 0; i < 16; i++) {
            // Copied into an effectively final variable so each lambda keeps its own index instead
            // of the loop counter.
            int finalI = i;
            rbEnableList.get(i).setOnClickListener(view -> {
                // Only the flag is flipped here; checkStatus then redraws all 16 images from the
                // flags.
                remoteList.set(finalI, !remoteList.get(finalI));
                checkStatus();
            });
        }
        binding.btnBackToolbar.setOnClickListener(view -> onBackPressed());
    }

    /**
     * remoteList holds the 16 enable flags. Each remote is stored as 1 or 0 per column, under
     * indexes 0–15.
     */
    private void saveRemoteSetting() {
        List<RemoteSetting> remoteSettings = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            remoteSettings.add(new RemoteSetting(
                    location.getId(),
                    i,
                    remoteList.get(i) ? 1 : 0,
                    chkArmList.get(i).isChecked() ? 1 : 0,
                    chkDisarmList.get(i).isChecked() ? 1 : 0,
                    chkPartsetList.get(i).isChecked() ? 1 : 0,
                    chkActionList.get(i).isChecked() ? 1 : 0
            ));
        }
        // Writes all 16 rows in one call, each keyed by the location id and its index.
        db.saveRemoteSetting(remoteSettings);
    }


    public void sendUpdateSMS(String code) {
        // With no location or phone number the method returns without any dialog or message.
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, (dialog, confirm) -> {
                if (confirm) {
                    Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                }
            });
        }
    }


    private void checkStatus() {
        for (int i = 0; i < 16; i++) {
            // Draws the on image for true and the off image for false, so the images always match
            // remoteList after each call.
            if (remoteList.get(i))
                rbEnableList.get(i).setImageResource(R.mipmap.on);
            else
                rbEnableList.get(i).setImageResource(R.mipmap.off);

        }
    }

    private void sendSaveSms() {
        // The device password is put into the template first; the "code" placeholder is filled in
        // after the digit string is built.
        String smsCode = "*devicePass**94*code#".replace("devicePass", this.location.getPass());

        StringBuilder code = new StringBuilder();
        // Appends five digits per remote in the order enable, arm, disarm, partset, action, giving
        // 80 digits. For example, remote 1 enabled with only arm checked adds 11000, so the
        // message starts with the password, then **94*11000 and the digits for the other remotes,
        // then #.
        for (int i = 0; i < 16; i++) {
            if (remoteList.get(i))
                code.append("1");
            else
                code.append("0");
            if (chkArmList.get(i).isChecked())
                code.append("1");
            else
                code.append("0");
            if (chkDisarmList.get(i).isChecked())
                code.append("1");
            else
                code.append("0");
            if (chkPartsetList.get(i).isChecked())
                code.append("1");
            else
                code.append("0");
            if (chkActionList.get(i).isChecked())
                code.append("1");
            else
                code.append("0");
        }

        smsCode = smsCode.replace("code", code);


        // Copied into an effectively final variable because the dialog lambda below captures it.
        String finalSmsCode = smsCode;
        if (location != null && location.getPhoneNumber() != null) {
            // Sent only when the user confirms in the dialog.
            new MyDialog(activity, (dialog, confirm) -> {
                if (confirm)
                    Utils.sendSMSMessage(activity, location.getPhoneNumber(), finalSmsCode);
            });
        }
    }

    private void setData() {
        // The location comes from shared static state set before this screen opens; the activity
        // reads it once here.
        location = Constants.selectedLocation;
        List<RemoteSetting> remoteSettings = db.getRemoteSettings(location.getId());
        // Remotes with no saved row keep their current flag, which is true right after initView,
        // and their checkboxes stay as they are. A saved index outside 0 to 15 would throw when
        // the lists are indexed.
        for (RemoteSetting remoteSetting : remoteSettings) {
            // Only the value 1 counts as enabled or checked; any other stored digit reads as off.
            this.remoteList.set(remoteSetting.getIndex(), remoteSetting.getIsEnable() == 1);
            chkArmList.get(remoteSetting.getIndex()).setChecked(remoteSetting.getArmActive() == 1);
            chkDisarmList.get(remoteSetting.getIndex()).setChecked(remoteSetting.getDisarmActive() == 1);
            chkPartsetList.get(remoteSetting.getIndex()).setChecked(remoteSetting.getPartsetActive() == 1);
            chkActionList.get(remoteSetting.getIndex()).setChecked(remoteSetting.getActionActive() == 1);

        }
        // Redraws the enable images, since the loop changed only the flags.
        checkStatus();
    }

    @Override
    public void smsReceived(String messageText, String code) {
        // Other codes are ignored.
        switch (code) {
            case "31":
                // reply holds 5 digits per remote: enable, arm, disarm, partset, action
                runOnUiThread(() -> {
                    // Removes line breaks, then splits into single characters so each digit gets
                    // its own array slot.
                    String[] msg = messageText.replace("\n", "").trim().split("");
                    // Shorter replies are dropped without saving; characters after the first 80
                    // are ignored.
                    if (msg.length < 16 * 5)
                        return;
                    for (int j = 0; j < 16 * 5; j++) {
                        // Any non-digit in the first 80 characters discards the whole reply, so a
                        // partial update is never saved.
                        if (!msg[j].matches("[0-9]"))
                            return;
                    }
                    List<RemoteSetting> remoteSettings = new ArrayList<>();
                    for (int i = 0; i < 16; i++) {
                        // Remote i reads its five digits from positions i*5 to i*5+4; remote 3 (i
                        // = 2), for example, uses characters 10 to 14.
                        remoteSettings.add(new RemoteSetting(location.getId(), i, Integer.parseInt(msg[i * 5]), Integer.parseInt(msg[i * 5 + 1]), Integer.parseInt(msg[i * 5 + 2]), Integer.parseInt(msg[i * 5 + 3]), Integer.parseInt(msg[i * 5 + 4])));
                    }
                    // Saves to the database first, then setData reloads from it, so the screen
                    // shows what was stored rather than the raw reply.
                    db.saveRemoteSetting(remoteSettings);
                    setData();
                });
                break;
        }

    }


    private void initView() {
        activity = RemoteActivity.this;
        // Created before setData runs, which reads remote settings through it.
        db = new DatabaseHandler(activity);
        ClassSMSListener.getInstance().setListener(this);
        // Fills the 16 flags so that set calls by index in setData and the click handlers work;
        // every remote starts as enabled.
        for (int i = 0; i < 16; i++)
            remoteList.add(true);

        // The order of these adds gives the index of each remote, so view N must be added at
        // position N-1 to match the SMS digits and database rows.
        rbEnableList.add(binding.rbRemote1);
        rbEnableList.add(binding.rbRemote2);
        rbEnableList.add(binding.rbRemote3);
        rbEnableList.add(binding.rbRemote4);
        rbEnableList.add(binding.rbRemote5);
        rbEnableList.add(binding.rbRemote6);
        rbEnableList.add(binding.rbRemote7);
        rbEnableList.add(binding.rbRemote8);
        rbEnableList.add(binding.rbRemote9);
        rbEnableList.add(binding.rbRemote10);
        rbEnableList.add(binding.rbRemote11);
        rbEnableList.add(binding.rbRemote12);
        rbEnableList.add(binding.rbRemote13);
        rbEnableList.add(binding.rbRemote14);
        rbEnableList.add(binding.rbRemote15);
        rbEnableList.add(binding.rbRemote16);

        chkArmList.add(binding.chkArm1);
        chkArmList.add(binding.chkArm2);
        chkArmList.add(binding.chkArm3);
        chkArmList.add(binding.chkArm4);
        chkArmList.add(binding.chkArm5);
        chkArmList.add(binding.chkArm6);
        chkArmList.add(binding.chkArm7);
        chkArmList.add(binding.chkArm8);
        chkArmList.add(binding.chkArm9);
        chkArmList.add(binding.chkArm10);
        chkArmList.add(binding.chkArm11);
        chkArmList.add(binding.chkArm12);
        chkArmList.add(binding.chkArm13);
        chkArmList.add(binding.chkArm14);
        chkArmList.add(binding.chkArm15);
        chkArmList.add(binding.chkArm16);

        chkDisarmList.add(binding.chkDisarm1);
        chkDisarmList.add(binding.chkDisarm2);
        chkDisarmList.add(binding.chkDisarm3);
        chkDisarmList.add(binding.chkDisarm4);
        chkDisarmList.add(binding.chkDisarm5);
        chkDisarmList.add(binding.chkDisarm6);
        chkDisarmList.add(binding.chkDisarm7);
        chkDisarmList.add(binding.chkDisarm8);
        chkDisarmList.add(binding.chkDisarm9);
        chkDisarmList.add(binding.chkDisarm10);
        chkDisarmList.add(binding.chkDisarm11);
        chkDisarmList.add(binding.chkDisarm12);
        chkDisarmList.add(binding.chkDisarm13);
        chkDisarmList.add(binding.chkDisarm14);
        chkDisarmList.add(binding.chkDisarm15);
        chkDisarmList.add(binding.chkDisarm16);

        chkPartsetList.add(binding.chkPartset1);
        chkPartsetList.add(binding.chkPartset2);
        chkPartsetList.add(binding.chkPartset3);
        chkPartsetList.add(binding.chkPartset4);
        chkPartsetList.add(binding.chkPartset5);
        chkPartsetList.add(binding.chkPartset6);
        chkPartsetList.add(binding.chkPartset7);
        chkPartsetList.add(binding.chkPartset8);
        chkPartsetList.add(binding.chkPartset9);
        chkPartsetList.add(binding.chkPartset10);
        chkPartsetList.add(binding.chkPartset11);
        chkPartsetList.add(binding.chkPartset12);
        chkPartsetList.add(binding.chkPartset13);
        chkPartsetList.add(binding.chkPartset14);
        chkPartsetList.add(binding.chkPartset15);
        chkPartsetList.add(binding.chkPartset16);

        chkActionList.add(binding.chkAction1);
        chkActionList.add(binding.chkAction2);
        chkActionList.add(binding.chkAction3);
        chkActionList.add(binding.chkAction4);
        chkActionList.add(binding.chkAction5);
        chkActionList.add(binding.chkAction6);
        chkActionList.add(binding.chkAction7);
        chkActionList.add(binding.chkAction8);
        chkActionList.add(binding.chkAction9);
        chkActionList.add(binding.chkAction10);
        chkActionList.add(binding.chkAction11);
        chkActionList.add(binding.chkAction12);
        chkActionList.add(binding.chkAction13);
        chkActionList.add(binding.chkAction14);
        chkActionList.add(binding.chkAction15);
        chkActionList.add(binding.chkAction16);

    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Releases any player left by the play button so its resources are freed when the
            // screen is destroyed.
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
