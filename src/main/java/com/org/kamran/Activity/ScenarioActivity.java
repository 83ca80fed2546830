/*
 * Lets the user edit an alarm scenario for the location in Constants.selectedLocation, with a grid
 * of check boxes and radio buttons. The grid is packed into integers, with one bit per box. Those
 * integers are written to the database and sent to the device by SMS as a '!'-separated list. They
 * are read back the other way, from the database or from a device reply with command "82", to set
 * the boxes again. onCreate needs initView to run first: it fills in location, db and the check
 * box lists, which setData and the click handlers then read. mediaPlayer is shared between the
 * help audio button and onDestroy, which releases it.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityScenarioBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.Scenario;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives device SMS through ClassSMSListener; it registers itself in initView and again in
 * onResume.
 */
public class ScenarioActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener {
    ActivityScenarioBinding binding;
    Activity activity;
    Location location;
    DatabaseHandler db;
    /**
     * Nine labels; the label at index i shows zone i + 1 and the name of the zone at index i from
     * the database.
     */
    List<TextView> zoneNameList = new ArrayList<>();
    /**
     * Seven boxes; in this and each other check box list, the box at index i is bit i of the
     * packed value.
     */
    List<CheckBox> armZoneChkList = new ArrayList<>();
    List<CheckBox> zone1OutChkList = new ArrayList<>();
    List<CheckBox> zone2OutChkList = new ArrayList<>();
    List<CheckBox> zone3OutChkList = new ArrayList<>();
    List<CheckBox> zone4OutChkList = new ArrayList<>();
    List<CheckBox> zone5OutChkList = new ArrayList<>();
    List<CheckBox> zone6OutChkList = new ArrayList<>();
    List<CheckBox> zone7OutChkList = new ArrayList<>();
    List<CheckBox> zone8OutChkList = new ArrayList<>();
    List<CheckBox> zone9OutChkList = new ArrayList<>();
    /**
     * Eight boxes, so the packed SMS value uses bits 0 to 7.
     */
    List<CheckBox> smsZoneChkList = new ArrayList<>();
    /**
     * Stays non-null after playback ends on its own; it is released only on the next tap or in
     * onDestroy.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScenarioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        // Must come before setData and click, because both read location, db and the lists that
        // initView fills.
        initView();
        setData();
        click();
    }


    @Override
    protected void onResume() {
        // Calls setListener on every resume, in addition to the call made in initView.
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    private void click() {

        binding.btnPlay.setOnClickListener(v -> {
            // Only a player that is playing right now counts as playing; a tap stops it, frees it
            // and puts back the play icon.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // A player whose playback has finished is still held, so it is released before a
                // new one replaces it.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h11);
                // When playback ends, only the icon is reset; the player object is kept.
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();

            }
        });

         // Uses the same raw audio resource as the play button, passed to the help dialog.
         binding.btnHelpDialog.setOnClickListener(v -> new HelpDialog(ScenarioActivity.this,"راهنمای تنظیمات سناریو",getString(R.string.help_scenario),R.raw.h11));
        binding.btnSaveSend.setOnClickListener(view -> {
            Utils.iconAnim(view);
            // Users without access only see an alert; nothing is saved or sent.
            if (Utils.userNotAccess(location)) {
                new AlertDialog(activity);
            } else {
                // The database save runs before the send dialog, so the scenario is stored even if
                // the user declines to send or no phone number is known.
                saveScenario();
                sendSaveSms();
            }
        });
        binding.btnReport.setOnClickListener(view -> {
            Utils.iconAnim(view);
            sendUpdateSMS("*pass**55".replace("pass", location.getPass()));
        });
        binding.btnBackToolbar.setOnClickListener(view -> onBackPressed());
    }


    private void sendSaveSms() {
        // Both placeholders go through String.replace, which replaces every match: first the
        // password goes in, then "code" is replaced by the field list built below.
        String smsDevicePass = "*devicePass**68#code#".replace("devicePass", location.getPass());
        // Field order is arm, zones 1 to 9, zone time mode, SMS bits, SMS time mode, each followed
        // by '!'. The time modes are 1 if the disarm radio is checked, 2 if arm is checked, and 3
        // otherwise. Example: arm boxes 1 and 3 checked give 5, so the text starts "5!".
        String smsText = getBinaryCheckList(armZoneChkList) + "!" +
                getBinaryCheckList(zone1OutChkList) + "!" +
                getBinaryCheckList(zone2OutChkList) + "!" +
                getBinaryCheckList(zone3OutChkList) + "!" +
                getBinaryCheckList(zone4OutChkList) + "!" +
                getBinaryCheckList(zone5OutChkList) + "!" +
                getBinaryCheckList(zone6OutChkList) + "!" +
                getBinaryCheckList(zone7OutChkList) + "!" +
                getBinaryCheckList(zone8OutChkList) + "!" +
                getBinaryCheckList(zone9OutChkList) + "!" +
                (binding.rbZoneOutDisarm.isChecked() ? 1 : binding.rbZoneOutArm.isChecked() ? 2 : 3) + "!" +
                getBinaryCheckList(smsZoneChkList) + "!" +
                (binding.rbSmsDisarm.isChecked() ? 1 : binding.rbSmsArm.isChecked() ? 2 : 3) + "!";
        smsDevicePass = smsDevicePass.replace("code", smsText);

        String finalSmsDevicePass = smsDevicePass;
       // Without a location or phone number, no dialog opens and nothing is sent.
       if (location!=null&&location.getPhoneNumber()!=null)
        new MyDialog(activity, (dialog, yes) -> {
            if (yes)
                Utils.sendSMSMessage(activity, location.getPhoneNumber(), finalSmsDevicePass);
        });
    }

    /**
     * Fills the Scenario with the same fields in the same order as sendSaveSms, tagged with the
     * location id.
     */
    private void saveScenario() {
        Scenario scenario = new Scenario(location.getId(),getBinaryCheckList(armZoneChkList),
                getBinaryCheckList(zone1OutChkList),
                getBinaryCheckList(zone2OutChkList),
                getBinaryCheckList(zone3OutChkList),
                getBinaryCheckList(zone4OutChkList),
                getBinaryCheckList(zone5OutChkList),
                getBinaryCheckList(zone6OutChkList),
                getBinaryCheckList(zone7OutChkList),
                getBinaryCheckList(zone8OutChkList),
                getBinaryCheckList(zone9OutChkList),
         binding.rbZoneOutDisarm.isChecked() ? 1 : binding.rbZoneOutArm.isChecked() ? 2 : 3,
        getBinaryCheckList(smsZoneChkList),
        binding.rbSmsDisarm.isChecked() ? 1 : binding.rbSmsArm.isChecked() ? 2 : 3);


        db.saveScenario(scenario);
    }

    private void setData() {
        // zoneList needs at least nine entries; with fewer, the label loop goes past its end.
        List<Zone> zoneList = db.getZones(location.getId());
        for (int i = 0; i < zoneNameList.size(); i++) {
            zoneNameList.get(i).setText("زون " + (i + 1)+" ("+zoneList.get(i).getName()+")");
        }
        Scenario scenario = db.getScenario(location.getId());
        // With no stored scenario, the check boxes keep their layout defaults.
        if (scenario == null)
            return;
        // Reversing the binary string puts bit i at index i, and split("") makes one element per
        // digit. Example: 6 gives "110", reversed to "011", so boxes 1 and 2 are checked and box 0
        // is not. Boxes past the string's length are cleared.
        String[] bin = (new StringBuilder(Integer.toBinaryString(scenario.getArm())).reverse().toString()).split("");
        for (int i = 0; i < armZoneChkList.size(); i++)
            if (i < bin.length) {
                armZoneChkList.get(i).setChecked(bin[i].equals("1"));
            } else {
                armZoneChkList.get(i).setChecked(false);
            }


        // Each zone output grid below is restored the same way as the arm grid, from its own
        // stored value.
        String[] bin1 = (new StringBuilder(Integer.toBinaryString(scenario.getZone1())).reverse().toString()).split("");
        for (int i = 0; i < zone1OutChkList.size(); i++)
            if (i < bin1.length)
                zone1OutChkList.get(i).setChecked(bin1[i].equals("1"));
            else
                zone1OutChkList.get(i).setChecked(false);

        String[] bin2 = (new StringBuilder(Integer.toBinaryString(scenario.getZone2())).reverse().toString()).split("");
        for (int i = 0; i < zone2OutChkList.size(); i++)
            if (i < bin2.length)
                zone2OutChkList.get(i).setChecked(bin2[i].equals("1"));
            else
                zone2OutChkList.get(i).setChecked(false);

        String[] bin3 = (new StringBuilder(Integer.toBinaryString(scenario.getZone3())).reverse().toString()).split("");
        for (int i = 0; i < zone3OutChkList.size(); i++)
            if (i < bin3.length)
                zone3OutChkList.get(i).setChecked(bin3[i].equals("1"));
            else
                zone3OutChkList.get(i).setChecked(false);

        String[] bin4 = (new StringBuilder(Integer.toBinaryString(scenario.getZone4())).reverse().toString()).split("");
        for (int i = 0; i < zone4OutChkList.size(); i++)
            if (i < bin4.length)
                zone4OutChkList.get(i).setChecked(bin4[i].equals("1"));
            else
                zone4OutChkList.get(i).setChecked(false);

        String[] bin5 = (new StringBuilder(Integer.toBinaryString(scenario.getZone5())).reverse().toString()).split("");
        for (int i = 0; i < zone5OutChkList.size(); i++)
            if (i < bin5.length)
                zone5OutChkList.get(i).setChecked(bin5[i].equals("1"));
            else
                zone5OutChkList.get(i).setChecked(false);

        String[] bin6 = (new StringBuilder(Integer.toBinaryString(scenario.getZone6())).reverse().toString()).split("");
        for (int i = 0; i < zone6OutChkList.size(); i++)
            if (i < bin6.length)
                zone6OutChkList.get(i).setChecked(bin6[i].equals("1"));
            else
                zone6OutChkList.get(i).setChecked(false);

        String[] bin7 = (new StringBuilder(Integer.toBinaryString(scenario.getZone7())).reverse().toString()).split("");
        for (int i = 0; i < zone7OutChkList.size(); i++)
            if (i < bin7.length)
                zone7OutChkList.get(i).setChecked(bin7[i].equals("1"));
            else
                zone7OutChkList.get(i).setChecked(false);

        String[] bin8 = (new StringBuilder(Integer.toBinaryString(scenario.getZone8())).reverse().toString()).split("");
        for (int i = 0; i < zone8OutChkList.size(); i++)
            if (i < bin8.length)
                zone8OutChkList.get(i).setChecked(bin8[i].equals("1"));
            else
                zone8OutChkList.get(i).setChecked(false);

        // Last of the nine zone output grids; zone9OutChkList also has seven boxes.
        String[] bin9 = (new StringBuilder(Integer.toBinaryString(scenario.getZone9())).reverse().toString()).split("");
        for (int i = 0; i < zone9OutChkList.size(); i++)
            if (i < bin9.length)
                zone9OutChkList.get(i).setChecked(bin9[i].equals("1"));
            else
                zone9OutChkList.get(i).setChecked(false);

        // Exactly one radio is checked when zoneTime is 1, 2 or 3; any other value unchecks all
        // three.
        binding.rbZoneOutDisarm.setChecked(scenario.getZoneTime() == 1);
        binding.rbZoneOutArm.setChecked(scenario.getZoneTime() == 2);
        binding.rbZoneOutAll.setChecked(scenario.getZoneTime() == 3);

        // The SMS value fills eight boxes; higher bits in the stored value are ignored.
        String[] bin10 = (new StringBuilder(Integer.toBinaryString(scenario.getSms())).reverse().toString()).split("");
        for (int i = 0; i < smsZoneChkList.size(); i++)
            if (i < bin10.length)
                smsZoneChkList.get(i).setChecked(bin10[i].equals("1"));
            else
                smsZoneChkList.get(i).setChecked(false);

        // Uses the same 1, 2 and 3 mapping that sendSaveSms writes for the SMS time mode.
        binding.rbSmsDisarm.setChecked(scenario.getSmsTime() == 1);
        binding.rbSmsArm.setChecked(scenario.getSmsTime() == 2);
        binding.rbSmsAll.setChecked(scenario.getSmsTime() == 3);

    }

    @Override
    public void smsReceived(String msg, String cmd) {
        // All work runs on the UI thread, because it opens dialogs and changes views.
        runOnUiThread(() -> {
            // Command "0" only shows the trimmed message, and only when the "isShowDeviceMsg"
            // setting is true.
            if (cmd.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                new DeviceMsgDialog(activity,msg.trim());
            }

            // The message must hold at least 13 '!'-separated integers, in the same order
            // sendSaveSms writes them; surrounding white space, such as a trailing line break, is
            // ignored. A reply with fewer fields or non-numeric text is dropped. A trailing '!'
            // adds no element, because split drops trailing empty strings.
            if (cmd.equals("82")) {
                String[] spl = msg.trim().split("!");
                Scenario scenario;
                try {
                    scenario = new Scenario(location.getId(), Integer.parseInt(spl[0]), Integer.parseInt(spl[1]),
                            Integer.parseInt(spl[2]), Integer.parseInt(spl[3]), Integer.parseInt(spl[4]),
                            Integer.parseInt(spl[5]), Integer.parseInt(spl[6]), Integer.parseInt(spl[7]),
                            Integer.parseInt(spl[8]), Integer.parseInt(spl[9]), Integer.parseInt(spl[10]),
                            Integer.parseInt(spl[11]), Integer.parseInt(spl[12]));
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    return;
                }
                // A reply that parses is stored first; setData then reloads the whole screen from
                // the database, zone labels included, so the boxes show what was saved.
                db.saveScenario(scenario);
                setData();
            }
        });
    }


    /**
     * Example: boxes [checked, unchecked, checked, unchecked] give "1010", reversed to "0101",
     * which is 5. All boxes unchecked give 0. An empty list would give an empty string, and
     * parseInt would throw; every list built in initView has at least seven boxes.
     */
    private int getBinaryCheckList(List<CheckBox> checkBoxList) {// packs the boxes into an int, first box as lowest bit
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked())
                result.append("1");
            else
                result.append("0");
        }
        return Integer.parseInt(result.reverse().toString(), 2);
    }

    /**
     * Asks for confirmation in MyDialog before sending; with no location or phone number, it does
     * nothing.
     */
    public void sendUpdateSMS(String smsText) {
         if (location!=null&&location.getPhoneNumber()!=null)
        new MyDialog(activity, (dialog, yes) -> {
            if (yes)
                Utils.sendSMSMessage(activity, location.getPhoneNumber(), smsText);
        });
    }

    private void initView() {
        activity = this;
        db = new DatabaseHandler(activity);

        // Must be non-null when the activity starts, because setData calls location.getId() right
        // away.
        location = Constants.selectedLocation;

        ClassSMSListener.getInstance().setListener(this);
        // The label order fixes which zone index each label shows.
        zoneNameList.add(binding.txtZoneName1);
        zoneNameList.add(binding.txtZoneName2);
        zoneNameList.add(binding.txtZoneName3);
        zoneNameList.add(binding.txtZoneName4);
        zoneNameList.add(binding.txtZoneName5);
        zoneNameList.add(binding.txtZoneName6);
        zoneNameList.add(binding.txtZoneName7);
        zoneNameList.add(binding.txtZoneName8);
        zoneNameList.add(binding.txtZoneName9);
        // The order of adds sets the bit order in saved and sent values, so reordering these lines
        // changes what each bit means on the device.
        armZoneChkList.add(binding.chkOut1);
        armZoneChkList.add(binding.chkOut2);
        armZoneChkList.add(binding.chkOut3);
        armZoneChkList.add(binding.chkOut4);
        armZoneChkList.add(binding.chkOut5);
        armZoneChkList.add(binding.chkOut6);
        armZoneChkList.add(binding.chkOut7);
        // Each zone grid has seven boxes, added in output order 1 to 7.
        zone1OutChkList.add(binding.chkZone1Out1);
        zone1OutChkList.add(binding.chkZone1Out2);
        zone1OutChkList.add(binding.chkZone1Out3);
        zone1OutChkList.add(binding.chkZone1Out4);
        zone1OutChkList.add(binding.chkZone1Out5);
        zone1OutChkList.add(binding.chkZone1Out6);
        zone1OutChkList.add(binding.chkZone1Out7);
        zone2OutChkList.add(binding.chkZone2Out1);
        zone2OutChkList.add(binding.chkZone2Out2);
        zone2OutChkList.add(binding.chkZone2Out3);
        zone2OutChkList.add(binding.chkZone2Out4);
        zone2OutChkList.add(binding.chkZone2Out5);
        zone2OutChkList.add(binding.chkZone2Out6);
        zone2OutChkList.add(binding.chkZone2Out7);
        zone3OutChkList.add(binding.chkZone3Out1);
        zone3OutChkList.add(binding.chkZone3Out2);
        zone3OutChkList.add(binding.chkZone3Out3);
        zone3OutChkList.add(binding.chkZone3Out4);
        zone3OutChkList.add(binding.chkZone3Out5);
        zone3OutChkList.add(binding.chkZone3Out6);
        zone3OutChkList.add(binding.chkZone3Out7);
        zone4OutChkList.add(binding.chkZone4Out1);
        zone4OutChkList.add(binding.chkZone4Out2);
        zone4OutChkList.add(binding.chkZone4Out3);
        zone4OutChkList.add(binding.chkZone4Out4);
        zone4OutChkList.add(binding.chkZone4Out5);
        zone4OutChkList.add(binding.chkZone4Out6);
        zone4OutChkList.add(binding.chkZone4Out7);
        zone5OutChkList.add(binding.chkZone5Out1);
        zone5OutChkList.add(binding.chkZone5Out2);
        zone5OutChkList.add(binding.chkZone5Out3);
        zone5OutChkList.add(binding.chkZone5Out4);
        zone5OutChkList.add(binding.chkZone5Out5);
        zone5OutChkList.add(binding.chkZone5Out6);
        zone5OutChkList.add(binding.chkZone5Out7);
        zone6OutChkList.add(binding.chkZone6Out1);
        zone6OutChkList.add(binding.chkZone6Out2);
        zone6OutChkList.add(binding.chkZone6Out3);
        zone6OutChkList.add(binding.chkZone6Out4);
        zone6OutChkList.add(binding.chkZone6Out5);
        zone6OutChkList.add(binding.chkZone6Out6);
        zone6OutChkList.add(binding.chkZone6Out7);
        zone7OutChkList.add(binding.chkZone7Out1);
        zone7OutChkList.add(binding.chkZone7Out2);
        zone7OutChkList.add(binding.chkZone7Out3);
        zone7OutChkList.add(binding.chkZone7Out4);
        zone7OutChkList.add(binding.chkZone7Out5);
        zone7OutChkList.add(binding.chkZone7Out6);
        zone7OutChkList.add(binding.chkZone7Out7);
        zone8OutChkList.add(binding.chkZone8Out1);
        zone8OutChkList.add(binding.chkZone8Out2);
        zone8OutChkList.add(binding.chkZone8Out3);
        zone8OutChkList.add(binding.chkZone8Out4);
        zone8OutChkList.add(binding.chkZone8Out5);
        zone8OutChkList.add(binding.chkZone8Out6);
        zone8OutChkList.add(binding.chkZone8Out7);
        zone9OutChkList.add(binding.chkZone9Out1);
        zone9OutChkList.add(binding.chkZone9Out2);
        zone9OutChkList.add(binding.chkZone9Out3);
        zone9OutChkList.add(binding.chkZone9Out4);
        zone9OutChkList.add(binding.chkZone9Out5);
        zone9OutChkList.add(binding.chkZone9Out6);
        zone9OutChkList.add(binding.chkZone9Out7);
        // Eight SMS boxes, one more than the other grids.
        smsZoneChkList.add(binding.chkSms1);
        smsZoneChkList.add(binding.chkSms2);
        smsZoneChkList.add(binding.chkSms3);
        smsZoneChkList.add(binding.chkSms4);
        smsZoneChkList.add(binding.chkSms5);
        smsZoneChkList.add(binding.chkSms6);
        smsZoneChkList.add(binding.chkSms7);
        smsZoneChkList.add(binding.chkSms8);
    }

    @Override
    protected void onDestroy() {
        // Frees a player that is still held, whether it is playing or finished, so it is not left
        // allocated after the activity is gone.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();

    }
}
