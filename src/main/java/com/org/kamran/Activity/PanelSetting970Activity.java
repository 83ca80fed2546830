/*
 * Shows and edits the alarm panel settings of the selected location, and sends them to the device
 * by SMS. onCreate binds the views, enables the zone checkboxes, fills the form from the stored
 * Panel row and then attaches the click handlers. The save button reads the form back into a
 * Panel, writes it to the database and sends a "*pass**95*code#" command. The report button sends
 * "*pass**30"; a reply with code "30" is parsed back into a Panel, stored and shown again. The
 * activity registers itself with the SMS and location listener singletons on create and on every
 * resume.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.org.kamran.model.Panel;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.InputFilterMinMax;
import com.org.kamran.utils.Utils;

import java.util.List;

public class PanelSetting970Activity extends AppCompatActivity implements
        ClassSMSListener.OnSMSReceiverListener ,ClassLocationListener.OnLocationStateListener{

    Activity       activity;
    Location       location;
    DatabaseHandler db;
    DataManager     dm;

    RadioButton       rbSingleSilent,rbSingleIn,rbSingleSiren,rbSingleOut,rbSingleAll,
            rbtnReleOnOff,rbtnReleMomentarily, rbChimeOpen , rbChimeClose , rbChimeOpenClose
                 ,rbChimeSound,rbChimeWelcome;
    RadioGroup        radioGSingleAlert,radioGRele;
    EditText          edtSecond,edtSingleVolume,edtAlarmVolume,edtChimeDelay;
    ImageView         swiDeactivePower,swiDeactiveSpeaker,btnSaveSendRemotes2,btnBackToolbar
            ,btnReport2,dialogHelp,btnPlay;
    public ImageView btnHelpDialog;
    CheckBox chkZone1 ,chkZone2 ,chkZone3 ,chkZone4  ,chkZone5 , chkZone6 , chkZone7 , chkZone8 ;


    /**
     * Mirror the two image switches; loadPanel sets them from the stored 1/0 values, the click
     * handlers flip them, and save writes true as 1 and false as 0.
     */
    boolean isAlarmPowerOff = true , isSpeakerOff = true;


    /**
     * Null whenever no sample is loaded; the player is released when stopped, before a replay and
     * in onDestroy.
     */
    MediaPlayer mediaPlayer=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_setting970);
        // initView must run first, because it sets location and db, which initZones and loadPanel
        // read.
        AppHelper.setInset(findViewById(R.id.container));
       initView();
       initZones();
       loadPanel();
       click();

    }

    /**
     * Zone checkbox n is enabled only when the zone at index n-1 has type "H Away" or "H Stay".
     * The location needs at least eight zones in the database, or get throws
     * IndexOutOfBoundsException.
     */
    private void initZones() {
        List<Zone> zones = db.getZones(location.getId());
        chkZone1.setEnabled(zones.get(0).getType().equals("H Away") || zones.get(0).getType().equals("H Stay"));
        chkZone2.setEnabled(zones.get(1).getType().equals("H Away") || zones.get(1).getType().equals("H Stay"));
        chkZone3.setEnabled(zones.get(2).getType().equals("H Away") || zones.get(2).getType().equals("H Stay"));
        chkZone4.setEnabled(zones.get(3).getType().equals("H Away") || zones.get(3).getType().equals("H Stay"));
        chkZone5.setEnabled(zones.get(4).getType().equals("H Away") || zones.get(4).getType().equals("H Stay"));
        chkZone6.setEnabled(zones.get(5).getType().equals("H Away") || zones.get(5).getType().equals("H Stay"));
        chkZone7.setEnabled(zones.get(6).getType().equals("H Away") || zones.get(6).getType().equals("H Stay"));
        chkZone8.setEnabled(zones.get(7).getType().equals("H Away") || zones.get(7).getType().equals("H Stay"));
    }

    public void loadPanel() {
        // Uses the first panel row of the location, so at least one row must exist.
        Panel panel=db.getPanel(location.getId()).get(0);

        // Action types 0 to 4 map to the five alert radios; any other value leaves the group as it
        // was.
        if (panel.getActionType()==0){
            rbSingleSilent.setChecked(true);
        }else if (panel.getActionType()==1){
            rbSingleIn.setChecked(true);
        }else if (panel.getActionType()==2){
            rbSingleSiren.setChecked(true);
        }else if (panel.getActionType()==3){
            rbSingleOut.setChecked(true);
        }else if (panel.getActionType()==4){
            rbSingleAll.setChecked(true);
        }

        // Relay type 1 selects on/off; every other value selects momentary.
        if (panel.getRelayType()==1){
            rbtnReleOnOff.setChecked(true);
        }else {
            rbtnReleMomentarily.setChecked(true);
        }
        edtSecond.setText(String.valueOf(panel.getAlarmTime()));

        // A stored 1 means the switch is on, and the image and the flag are set together.
        if (panel.getAlarmPowerOff()==1){
            isAlarmPowerOff=true;
            swiDeactivePower.setImageResource(R.mipmap.on);
        }else {
            isAlarmPowerOff=false;
            swiDeactivePower.setImageResource(R.mipmap.off);
        }

        if (panel.getAlarmSpeakerOff()==1){
            isSpeakerOff=true;
            swiDeactiveSpeaker.setImageResource(R.mipmap.on);
        }else {
            isSpeakerOff=false;
            swiDeactiveSpeaker.setImageResource(R.mipmap.off);
        }

        edtSingleVolume.setText(String.valueOf(panel.getSingleVolume()));
        edtAlarmVolume.setText(String.valueOf(panel.getAlarmVolume()));

        setSelectedZones(panel.getSelectedZones());

        // Chime types 1 to 3 select a radio; other values, such as 0, leave the group unchanged.
        if (panel.getChimeType()==1){
            rbChimeOpen.setChecked(true);
        }else if (panel.getChimeType()==2){
            rbChimeClose.setChecked(true);
        }else if (panel.getChimeType()==3){
            rbChimeOpenClose.setChecked(true);
        }

        if (panel.getChimeSound()==0){
            rbChimeSound.setChecked(true);
        }else if (panel.getChimeSound()==1){
            rbChimeWelcome.setChecked(true);
        }

        edtChimeDelay.setText(String.valueOf(panel.getChimeDelay()));
    }

    /**
     * Each character of the stored string drives one checkbox in order, '1' checking it and
     * anything else clearing it. For example, "10100000" checks zones 1 and 3. Null or empty
     * leaves the boxes untouched; a non-empty string needs at least eight characters.
     */
    private void setSelectedZones(String selectedZones) {
        if (selectedZones!=null && !selectedZones.isEmpty()){
            String[] split = selectedZones.split("");
            chkZone1.setChecked(split[0].equals("1"));
            chkZone2.setChecked(split[1].equals("1"));
            chkZone3.setChecked(split[2].equals("1"));
            chkZone4.setChecked(split[3].equals("1"));
            chkZone5.setChecked(split[4].equals("1"));
            chkZone6.setChecked(split[5].equals("1"));
            chkZone7.setChecked(split[6].equals("1"));
            chkZone8.setChecked(split[7].equals("1"));

        }
    }

    private void click() {

        btnPlay.setOnClickListener(view -> {

            // Acts as a toggle: a playing sample is stopped and freed and the play icon comes
            // back. Otherwise the stop icon is shown, a finished player is freed, and a fresh one
            // starts the raw h12 sample.
            if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            }else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(activity, R.raw.h12);
                // On completion only the icon is reset; the player stays allocated until the next
                // tap or onDestroy.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }


        });

        dialogHelp.setOnClickListener(v -> new HelpDialog(activity,
                "راهنمای تنظیمات آژیر",
                getResources().getString(R.string.help_pannel),
                R.raw.h12));

        btnReport2.setOnClickListener(view -> {
            Utils.iconAnim(view);

            // The literal "pass" is replaced with the location password, so password 1234 gives
            // "*1234**30". The device's reply is handled in smsReceived under reply code "30".
            String command = "*pass**30";

            command = command.replace("pass", location.getPass());
            sendActivationSMS(command);

        });
        btnSaveSendRemotes2.setOnClickListener(view -> {

            // Users without access get an alert and nothing is saved or sent.
            if (Utils.userNotAccess(location)){
                new AlertDialog(activity);
                return;
            }

            Utils.iconAnim(view);

            // The first checked radio wins, and if none of the first four is checked the value is
            // 4.
            int actionType = rbSingleSilent.isChecked()?0: rbSingleIn.isChecked()?1 :rbSingleSiren.isChecked()?2: rbSingleOut.isChecked()?3:4;
            int relayType = rbtnReleOnOff.isChecked()?1:0;

            // Empty fields become 0, while non-empty text goes through Integer.parseInt. The chime
            // type falls back to 3 when neither open nor close is checked.
            Panel panel=new Panel(
                    location.getId(),
                    actionType,
                    relayType,
                    edtSecond.getText().toString().isEmpty()?0:Integer.parseInt(edtSecond.getText().toString()),
                    isAlarmPowerOff?1:0,
                    isSpeakerOff?1:0,
                    edtSingleVolume.getText().toString().isEmpty()?0:Integer.parseInt(edtSingleVolume.getText().toString()),
                    edtAlarmVolume.getText().toString().isEmpty()?0:Integer.parseInt(edtAlarmVolume.getText().toString()),
                    getSelectedZone(),
                    rbChimeOpen.isChecked()?1:rbChimeClose.isChecked()?2:3,
                    rbChimeSound.isChecked()?0:1,
                    edtChimeDelay.getText().toString().isEmpty()?0:Integer.parseInt(edtChimeDelay.getText().toString()));
            // The database is updated before the send dialog appears, so the row changes even if
            // the user declines to send.
            db.updatePanel(panel);

            StringBuilder sb = new StringBuilder();
            // The field order matches the positions smsReceived reads: action type, alarm seconds,
            // single volume, alarm volume, eight zone characters, chime type, chime sound and
            // chime delay. Relay type and the two switch flags are stored in the database but are
            // not part of this code.
            sb.append(actionType).append(AppHelper.addZero(edtSecond.getText().toString(), 3))
                    .append(AppHelper.setZero(edtSingleVolume.getText().toString()))
                    .append(AppHelper.setZero(edtAlarmVolume.getText().toString()))
            .append(getSelectedZone())
            .append(rbChimeOpen.isChecked()?1:rbChimeClose.isChecked()?2:3)
            .append(rbChimeSound.isChecked()?0:1)
                    .append(AppHelper.setZero(edtChimeDelay.getText().toString()));

            // "pass" becomes the location password and "code" becomes the digit string built
            // above.
            String command = "*pass**95*code#";
            command = command.replace("pass", location.getPass())
                    .replace("code",sb);
            sendActivationSMS(command);
        });

        // The image shows the state after the tap: while the flag is still true the image turns
        // off, then the flag is flipped.
        swiDeactiveSpeaker.setOnClickListener(v -> {
            if (isSpeakerOff)
                swiDeactiveSpeaker.setImageResource(R.mipmap.off);
            else
                swiDeactiveSpeaker.setImageResource(R.mipmap.on);
            isSpeakerOff=!isSpeakerOff;
        });
        swiDeactivePower.setOnClickListener(v -> {
            if (isAlarmPowerOff)
                swiDeactivePower.setImageResource(R.mipmap.off);
            else
                swiDeactivePower.setImageResource(R.mipmap.on);
            isAlarmPowerOff=!isAlarmPowerOff;
        });

        btnBackToolbar.setOnClickListener(v -> onBackPressed());

    }




    private void initView() {
        // location is only assigned when Constants.selectedLocation is non-null.
        activity = PanelSetting970Activity.this ;
        if (Constants.selectedLocation!=null)
            location = Constants.selectedLocation;
        db=new DatabaseHandler(activity);
        dm=new DataManager(activity);

        rbSingleSilent=findViewById(R.id.rb_single_silent);
        rbSingleIn=findViewById(R.id.rb_single_in);
        rbSingleSiren=findViewById(R.id.rb_siren);
        rbSingleOut=findViewById(R.id.rb_single_out);
        rbSingleAll=findViewById(R.id.rb_single_all);
        radioGSingleAlert=findViewById(R.id.radioG_single_alert);

        rbtnReleOnOff=findViewById(R.id.rbtn_rele_on_off);
        rbtnReleMomentarily=findViewById(R.id.rbtn_rele_momentarily);
        radioGRele=findViewById(R.id.radioG_rele);

        edtSecond=findViewById(R.id.edt_second);
        // The seconds field is filtered with InputFilterMinMax bounds 1 and 400, both volumes with
        // 0 and 60; the chime delay field gets no filter.
        edtSecond.setFilters(new InputFilter[]{new InputFilterMinMax("1", "400")});

        edtSingleVolume=findViewById(R.id.edt_single_volume);
        edtSingleVolume.setFilters(new InputFilter[]{new InputFilterMinMax("0", "60")});

        edtAlarmVolume=findViewById(R.id.edt_alarm_volume);
        edtAlarmVolume.setFilters(new InputFilter[]{new InputFilterMinMax("0", "60")});

        edtChimeDelay = findViewById(R.id.edt_chime_delay);

        swiDeactivePower=findViewById(R.id.swi_deactive_power);
        swiDeactiveSpeaker=findViewById(R.id.swi_deactive_speaker);
        btnSaveSendRemotes2=findViewById(R.id.btn_save_send_remotes2);
        btnReport2=findViewById(R.id.btn_report2);
        btnBackToolbar=findViewById(R.id.btn_back_toolbar);


        dialogHelp=findViewById(R.id.dialog_help);

        chkZone1 = findViewById(R.id.chk_zone1);
        chkZone2 = findViewById(R.id.chk_zone2);
        chkZone3 = findViewById(R.id.chk_zone3);
        chkZone4 = findViewById(R.id.chk_zone4);
        chkZone5 = findViewById(R.id.chk_zone5);
        chkZone6 = findViewById(R.id.chk_zone6);
        chkZone7 = findViewById(R.id.chk_zone7);
        chkZone8 = findViewById(R.id.chk_zone8);

        rbChimeOpen = findViewById(R.id.rb_chime_open);
        rbChimeClose = findViewById(R.id.rb_chime_close);
        rbChimeOpenClose = findViewById(R.id.rb_chime_open_close);

        rbChimeSound = findViewById(R.id.rb_chime_sound);
        rbChimeWelcome = findViewById(R.id.rb_chime_welcome);

        btnPlay = findViewById(R.id.btn_play);


        // Makes this activity the receiver for incoming SMS replies and location changes.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);

    }

    @Override
    public void onResume() {
        // Registering again on each resume makes this screen the receiver once more after the user
        // returns to it.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);

        super.onResume();
    }




    public void sendActivationSMS(String code_sms) {
        // Without a location or phone number nothing happens and no dialog is shown.
        if (location==null || location.getPhoneNumber()==null){
            return;
        }
        // The SMS goes out only when the user confirms the dialog and dm.isAdminUser() returns
        // true.
        new MyDialog(activity, (dialog, isChoice) -> {

            if (isChoice && dm.isAdminUser())
                Utils.sendSMSMessage(activity, location.getPhoneNumber(), code_sms);
        });
    }

    @Override
    public void LocationChange() {
        // Reloads the zones and the panel for the newly selected location; a null selection keeps
        // the current one.
        if (Constants.selectedLocation!=null){
            location = Constants.selectedLocation;
            initZones();
            loadPanel();

        }

    }

    @Override
    public void smsReceived(String messageText,final String replyCode) {
        // The body shows dialogs and changes views, so it is posted to the UI thread.
        runOnUiThread(() -> {

            // Reply code "0" shows the trimmed text only when the "isShowDeviceMsg" preference is
            // true.
            if (replyCode.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                new DeviceMsgDialog(activity, messageText.trim());
            }
            // Reply "30" carries the panel settings as fixed-position digits
            if (replyCode.equalsIgnoreCase("30")) {
                // Splits into one string per character. Fewer than 20 characters, or no location,
                // drops the reply.
                String[] split = messageText.split("");
                if (location == null || split.length < 20) {
                    return;
                }
                Panel build;
                try {
                    // Positions 1-3 give the alarm time, 4-5 and 6-7 the volumes, 8-15 the zone
                    // string, 16 the chime type, 17 the chime sound and 18-19 the chime delay. For
                    // example, "20451040101000001005" gives action 2, time 45, volumes 10 and 40,
                    // zones "10100000", chime type 1, sound 0 and delay 5. Relay type and both
                    // switch flags are stored as 0.
                    build = new Panel(location.getId(), Integer.parseInt(split[0]), 0, Integer.parseInt(split[1] + split[2] + split[3]), 0
                            , 0, Integer.parseInt(split[4] + split[5]), Integer.parseInt(split[6] + split[7]),
                            (split[8] + split[9] + split[10] + split[11] + split[12] + split[13] + split[14] + split[15]),
                            Integer.parseInt(split[16]),Integer.parseInt(split[17]),Integer.parseInt(split[18] + split[19]));
                } catch (NumberFormatException e) {
                    // A non-digit in any numeric position discards the whole reply and leaves the
                    // stored panel unchanged.
                    return;
                }
                // Storing first lets loadPanel refresh the form from the database row.
                db.updatePanel(build);
                loadPanel();
            }

        });
    }

    /**
     * Builds the reverse of setSelectedZones: eight characters, one per checkbox from zone 1 to
     * zone 8. With zones 1 and 3 checked the result is "10100000".
     */
    private String getSelectedZone() {
        StringBuilder selectedZone = new StringBuilder();
        if (chkZone1.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone2.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone3.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone4.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone5.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone6.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone7.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        if (chkZone8.isChecked())
            selectedZone.append("1");
        else
            selectedZone.append("0");

        return selectedZone.toString();
    }
    @Override
    protected void onDestroy() {
        // Releases the player if one is still allocated, playing or finished.
        if (mediaPlayer!=null){
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        super.onDestroy();
    }
}
