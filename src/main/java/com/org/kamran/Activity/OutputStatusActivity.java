/*
 * Shows and controls the seven output ports of the location stored in Constants.selectedLocation.
 * Each port has on, off and momentary image buttons, and the highlighted one follows a status code
 * (1, 0 or anything else) loaded from DatabaseHandler. onCreate must call initView before click
 * and generateItem, because both read the views, db and location that initView sets. A tap updates
 * that port's outputStatusN string, writes all seven strings to the database through
 * savePortSetting, then texts a command built from the location password once the user confirms in
 * MyDialog. Replies arrive in smsReceived, which parses port states, saves them and redraws the
 * buttons through generateItem.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

/**
 * Registered with ClassSMSListener on every onResume, so the shared listener points back at this
 * screen each time it comes to the front.
 */
public class OutputStatusActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener {
    /**
     * Labels for ports 1 to 7. initPortName fills them, in order, from the names of the first
     * seven loaded Port rows.
     */
    protected TextView portName1, portName2, portName3, portName4, portName5, portName6, portName7;
    /**
     * Each outputStatusN holds "on", "off" or "moment" for port N; savePortSetting stores these as
     * 1, 0 and 2. deviceMessage collects reply texts, newest first. It starts empty, so the length
     * test in onCreate hides the panel on a fresh screen.
     */
    String outputStatus1="on",outputStatus2="on",outputStatus3="on",outputStatus4="on",
            outputStatus5="on",outputStatus6="on",outputStatus7="on",deviceMessage="";

    /**
     * Set to this activity in initView and used as the context for toasts, dialogs and sending
     * SMS.
     */
    Activity activity;
    DatabaseHandler db;
    /**
     * Row containers, one per port. Only rows 3 to 5 are ever hidden, by generateItem when the
     * location has fewer than five ports.
     */
    protected LinearLayout output1,output2,output3,output4,output5,output6,output7;
    /**
     * Copied from Constants.selectedLocation in initView and may be null. Every button handler
     * reads its password, model, partition and role at the moment of the tap.
     */
    private Location location;
    /**
     * Starts as an empty list in initView and is replaced by db.getPorts in generateItem. Readers
     * index it by position 0 to 6, which matches ports 1 to 7.
     */
    private ArrayList<Port> ports;
    /**
     * For port N, btnStatusNOn, Off and Momentary act as a three-way selector. The active state
     * shows the btn_active_* image and the other two show btn_deactive_*. btnOutputStatus sends a
     * status query, and btnHelpDialog opens the help text.
     */
    protected ImageView btnBackToolbar, btnStatus1On, btnStatus1Off, btnStatus1Momentary,btnStatus2Momentary,
            btnStatus2On, btnStatus2Off,btnStatus3On, btnStatus3Off,btnStatus3Momentary,btnStatus4On, btnStatus4Off,btnStatus4Momentary,
            btnStatus5On, btnStatus5Off,btnStatus5Momentary,btnStatus6On, btnStatus6Off,btnStatus6Momentary,btnStatus7On, btnStatus7Off,btnStatus7Momentary,
            btnOutputStatus,btnHelpDialog;
    protected LinearLayout layDeviceMessage;
    protected TextView txtDeviceMessage;
    /**
     * One scale-on-press setting shared by every ScaleTouchListener below. It is built in click
     * before any listener is created.
     */
    ScaleTouchListener.Config config;
    /**
     * portN holds the raw status code of port N, read from the database on each generateItem call.
     * The outputStatusN strings are then derived from it.
     */
    int id,port1,port2,port3,port4,port5,port6,port7;
    ImageView btnPlay;
    /**
     * Null until the first play tap. After playback completes it stays non-null, holding a
     * finished player, until the next tap or onDestroy releases it.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_output_status);
        AppHelper.setInset(findViewById(R.id.container));
        // Must run first: click, generateItem and initPortName all read the views, db, location
        // and ports list that initView assigns.
        initView();
        // Handlers are attached before any data loads. Each one reads location only when tapped,
        // so wiring them early needs nothing from the database.
        click();
        // Loads the port rows and sets the button images. With no location it shows a toast and
        // returns, leaving ports empty, so initPortName below changes nothing.
        generateItem();
        initPortName();
        // On a new screen deviceMessage is still empty (length 0, not above 3), so the panel
        // starts hidden. smsReceived shows it again, using its own threshold of 7.
        if (deviceMessage.length()>3)
        {
            layDeviceMessage.setVisibility(View.VISIBLE);
        }else {
            layDeviceMessage.setVisibility(View.GONE);
        }
    }
    /**
     * Expects at least seven ports once any are loaded, since indexes 0 to 6 are read without a
     * size check. Without a location the list stays empty and the names are left as they are.
     */
    private void initPortName() {
        if (ports!=null && !ports.isEmpty())
        {
            portName1.setText(ports.get(0).getName());
            portName2.setText(ports.get(1).getName());
            portName3.setText(ports.get(2).getName());
            portName4.setText(ports.get(3).getName());
            portName5.setText(ports.get(4).getName());
            portName6.setText(ports.get(5).getName());
            portName7.setText(ports.get(6).getName());
        }
    }
    /**
     * Hides buttons by port status for ports 1 to 5. Status 1 hides the on and off buttons,
     * leaving only momentary visible. Status 2 hides momentary. Any other code leaves all three
     * visible. It reads indexes 0 to 4, so ports must hold at least five entries; the null check
     * alone does not ensure that.
     */
    private void initPortStatus() {
        if (ports!=null)
        {
            if (ports.get(0).getStatus()==1)
            {
                btnStatus1Off.setVisibility(View.INVISIBLE);
                btnStatus1On.setVisibility(View.INVISIBLE);
            }
            if (ports.get(0).getStatus()==2)
            {
                btnStatus1Momentary.setVisibility(View.INVISIBLE);
            }
            if (ports.get(1).getStatus()==1)
            {
                btnStatus2Off.setVisibility(View.INVISIBLE);
                btnStatus2On.setVisibility(View.INVISIBLE);
            }
            if (ports.get(1).getStatus()==2)
            {
                btnStatus2Momentary.setVisibility(View.INVISIBLE);
            }
            if (ports.get(2).getStatus()==1)
            {
                btnStatus3Off.setVisibility(View.INVISIBLE);
                btnStatus3On.setVisibility(View.INVISIBLE);
            }
            if (ports.get(2).getStatus()==2)
            {
                btnStatus3Momentary.setVisibility(View.INVISIBLE);
            }
            if (ports.get(3).getStatus()==1)
            {
                btnStatus4Off.setVisibility(View.INVISIBLE);
                btnStatus4On.setVisibility(View.INVISIBLE);
            }
            if (ports.get(3).getStatus()==2)
            {
                btnStatus4Momentary.setVisibility(View.INVISIBLE);
            }
            if (ports.get(4).getStatus()==1)
            {
                btnStatus5Off.setVisibility(View.INVISIBLE);
                btnStatus5On.setVisibility(View.INVISIBLE);
            }
            if (ports.get(4).getStatus()==2)
            {
                btnStatus5Momentary.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Called from onCreate and again after each parsed SMS reply. It reloads the ports from the
     * database each time, so the screen shows what savePortSetting last wrote.
     */
    private void generateItem() {
        if (location!=null) {
            // Example: getPortCount() of 4 hides rows 3, 4 and 5. Rows 6 and 7 stay visible
            // whatever the count, and rows hidden earlier are not shown again here.
            if (location.getPortCount()<5)
            {
                output3.setVisibility(View.GONE);
                output4.setVisibility(View.GONE);
                output5.setVisibility(View.GONE);
            }

        }else{
            // Returning here skips both the database read and the image update. The buttons keep
            // the images from the layout, and the outputStatusN strings keep their "on" defaults.
            Toast.makeText(activity, "لطفا یک مکان انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (location != null) {
            // Replaces the list built in initView. Later readers, initPortName among them, see the
            // rows for this location in database order.
            ports = db.getPorts(location.getId());
        }

        // Reads positions 0 to 6, so the location must have at least seven port rows in the
        // database, whatever getPortCount reports.
        port1 =ports.get(0).getStatus();
        port2 =ports.get(1).getStatus();
        port3 =ports.get(2).getStatus();
        port4 =ports.get(3).getStatus();
        port5 =ports.get(4).getStatus();
        port6 =ports.get(5).getStatus();
        port7 =ports.get(6).getStatus();

        // Three-way decode used for every port: 1 means on, 0 means off, and any other value
        // counts as momentary. This is the reverse of savePortSetting's encoding. So "moment" is
        // saved as 2, read back as 2, and lands in the else branch as "moment" again.
        if (port1==1)
        {
            btnStatus1On.setImageResource(R.mipmap.btn_active_on);
            btnStatus1Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus1Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus1="on";
        }
        else if (port1==0)
        {
            btnStatus1On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus1Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus1Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus1="off";
        }
        else {
            btnStatus1On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus1Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus1Momentary.setImageResource(R.mipmap.btn_active_momentary);
            // Overwrites any outputStatus1 value not yet saved. After this call the in-memory
            // strings always match the database rows just read.
            outputStatus1="moment";
        }

        // Port 2 follows the same decode as port 1, with its own three buttons and outputStatus2.
        if (port2==1)
        {
            btnStatus2On.setImageResource(R.mipmap.btn_active_on);
            btnStatus2Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus2Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus2="on";
        }
        else if (port2==0)
        {
            btnStatus2On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus2Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus2Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus2="off";
        }
        else {
            btnStatus2On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus2Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus2Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus2="moment";
        }

        if (port3==1)
        {
            btnStatus3On.setImageResource(R.mipmap.btn_active_on);
            btnStatus3Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus3Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus3="on";
        }
        else if (port3==0)
        {
            btnStatus3On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus3Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus3Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus3="off";
        }
        else {
            btnStatus3On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus3Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus3Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus3="moment";
        }

        if (port4==1)
        {
            btnStatus4On.setImageResource(R.mipmap.btn_active_on);
            btnStatus4Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus4Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus4="on";
        }
        else if (port4==0)
        {
            btnStatus4On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus4Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus4Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus4="off";
        }
        else {
            btnStatus4On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus4Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus4Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus4="moment";
        }

        if (port5==1)
        {
            btnStatus5On.setImageResource(R.mipmap.btn_active_on);
            btnStatus5Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus5Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus5="on";
        }
        else if (port5==0)
        {
            btnStatus5On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus5Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus5Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus5="off";
        }
        else {
            btnStatus5On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus5Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus5Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus5="moment";
        }

        if (port6==1)
        {
            btnStatus6On.setImageResource(R.mipmap.btn_active_on);
            btnStatus6Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus6Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus6="on";
        }
        else if (port6==0)
        {
            btnStatus6On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus6Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus6Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus6="off";
        }
        else {
            btnStatus6On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus6Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus6Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus6="moment";
        }

        // Port 7 is decoded the same way. Its row is never hidden by the port-count check above.
        if (port7==1)
        {
            btnStatus7On.setImageResource(R.mipmap.btn_active_on);
            btnStatus7Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus7Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus7="on";
        }
        else if (port7==0)
        {
            btnStatus7On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus7Off.setImageResource(R.mipmap.btn_active_off);
            btnStatus7Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
            outputStatus7="off";
        }
        else {
            btnStatus7On.setImageResource(R.mipmap.btn_deactive_on);
            btnStatus7Off.setImageResource(R.mipmap.btn_deactive_off);
            btnStatus7Momentary.setImageResource(R.mipmap.btn_active_momentary);
            outputStatus7="moment";
        }
    }

    /**
     * Reloads the rows for the current location, then encodes outputStatus1 to outputStatus7 as
     * status codes in port order. Every other column is rewritten from the stored row unchanged.
     * Called before each outgoing command and after each parsed reply.
     */
    private void savePortSetting() {
        List<Port> myPortList = db.getPorts(location.getId());
        // Position i in this list pairs with database row i, so the strings line up with ports
        // only while the rows come back in port order. There are seven entries, so at most seven
        // rows can be matched.
        List<String> res_array = new ArrayList<>();
        res_array.add(outputStatus1);
        res_array.add(outputStatus2);
        res_array.add(outputStatus3);
        res_array.add(outputStatus4);
        res_array.add(outputStatus5);
        res_array.add(outputStatus6);
        res_array.add(outputStatus7);
        // Example: outputStatus3 = "moment" and the rest "on" gives row index 2 status 2 and all
        // other rows status 1.
        for (int i = 0; i < myPortList.size(); i++) {
            int status;
            // Only "off" and "moment" are named here; any other string, the "on" default included,
            // is stored as 1.
            if (res_array.get(i).equals("off")) {
                status = 0;
            } else {
                if (res_array.get(i).equals("moment")) {
                    status = 2;
                } else {
                    status = 1;
                }
            }
            // Builds a new Port with the same id and all stored fields except status. updatePort
            // therefore rewrites that row with only its status changed.
            db.updatePort(new Port(myPortList.get(i).getId(), myPortList.get(i).getLocationID(), myPortList.get(i).getName(),
                    myPortList.get(i).isSelected(), status, myPortList.get(i).getType(), myPortList.get(i).getHour(),
                    myPortList.get(i).getMin(), myPortList.get(i).getSec(), myPortList.get(i).getPulse()));
        }
    }

    private void click() {
        // Toggles the help audio. If a player is running, it is stopped and released and the icon
        // returns to play. Otherwise a new player is created from R.raw.h19 and the icon shows
        // stop until playback ends.
        btnPlay.setOnClickListener(view -> {
            if (mediaPlayer!=null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            }else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // A player left over from a finished playback is released before the reference is
                // replaced. Without this, each replay would leave the old native player open.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.h19);
                // Completion only resets the icon. The finished player is released on the next tap
                // or in onDestroy.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });

        config = new ScaleTouchListener.Config(100, .9f, .75f);

        // The back arrow follows the system back behaviour, so this screen finishes the same way
        // as with the device back key.
        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Asks the device for its output status. With password 1234 the text is *1234**13. The
        // reply comes back through smsReceived.
        btnOutputStatus.setOnTouchListener(new ScaleTouchListener(config) {

            @Override
            public void onClick(View v) {

                // Goes through sendActivationSMS, so the current outputStatus strings are saved
                // before the confirm dialog appears, as with the per-port buttons.
                String result_str = String.format("*%s**13", location.getPass());
                sendActivationSMS(result_str);

            }
        });
        // Every per-port handler below follows the same three steps: a role gate, a local image
        // and state update, and a command SMS. The gate applies only when the model string matches
        // and partition is 1. Port 1 then allows roles 1 and 2; ports 2, 3 and 4 allow role 1 plus
        // 3, 4 and 5; ports 5, 6 and 7 allow role 1 plus 6.
        btnStatus1On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 2)) {
                        // A blocked role gets an AlertDialog and nothing else: no image change, no
                        // database write and no SMS.
                        new AlertDialog(activity);
                        return;
                    }
                }


                // The images change only when the state differs. The SMS below is still sent on a
                // repeat tap, so pressing on twice sends the on command twice.
                if (!outputStatus1.equals("on")) {
                    btnStatus1On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus1Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus1Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus1 = "on";
                }
                // Command layout is *password**#, then the port number, then 1 for on, 0 for off
                // or 2 for momentary. With password 1234 this gives *1234**#11. The same digits
                // are the database codes savePortSetting writes.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),1,"1");
                sendActivationSMS(result_str);
            }
        });
        // The help dialog gets the same raw audio resource the play button uses, together with the
        // output help text.
        btnHelpDialog.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                new HelpDialog(activity, "راهنمای تنظیمات خروجی ها", getString(R.string.help_output_status),R.raw.h19);

            }
        });
        btnStatus1Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 2)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus1.equals("off")) {
                    btnStatus1On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus1Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus1Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus1 = "off";
                }
                // With password 1234 this sends *1234**#10, turning port 1 off.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),1,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus1Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 2)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus1.equals("moment")) {
                    btnStatus1On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus1Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus1Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus1 = "moment";
                }
                // With password 1234 this sends *1234**#12, setting port 1 to momentary.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),1,"2");
                sendActivationSMS(result_str);
            }
        });

        // Port 2 handlers let roles 1 and 3 through the partition gate; all else matches port 1.
        btnStatus2On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 3)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus2.equals("on")) {
                    btnStatus2On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus2Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus2Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus2 = "on";
                }
                // With password 1234 this gives *1234**#21.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),2,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus2Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 3)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus2.equals("off")) {
                    btnStatus2On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus2Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus2Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus2 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),2,"0");
                sendActivationSMS(result_str);
            }
        });

        btnStatus2Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 3)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus2.equals("moment")) {
                    btnStatus2On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus2Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus2Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus2 = "moment";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),2,"2");
                sendActivationSMS(result_str);
            }
        });


        // Port 3 handlers let roles 1 and 4 through the partition gate.
        btnStatus3On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 4)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus3.equals("on")) {
                    btnStatus3On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus3Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus3Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus3 = "on";
                }
                // With password 1234 this gives *1234**#31.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),3,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus3Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 4)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus3.equals("off")) {
                    btnStatus3On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus3Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus3Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus3 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),3,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus3Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 4)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus3.equals("moment")) {
                    btnStatus3On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus3Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus3Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus3 = "moment";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),3,"2");
                sendActivationSMS(result_str);
            }
        });
        // Port 4 handlers let roles 1 and 5 through the partition gate.
        btnStatus4On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 5)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus4.equals("on")) {
                    btnStatus4On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus4Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus4Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus4 = "on";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),4,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus4Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 5)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus4.equals("off")) {
                    btnStatus4On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus4Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus4Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus4 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),4,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus4Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 5)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus4.equals("moment")) {
                    btnStatus4On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus4Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus4Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus4 = "moment";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),4,"2");
                sendActivationSMS(result_str);
            }
        });

        // Port 5 handlers let roles 1 and 6 through the partition gate.
        btnStatus5On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus5.equals("on")) {
                    btnStatus5On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus5Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus5Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus5 = "on";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),5,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus5Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus5.equals("off")) {
                    btnStatus5On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus5Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus5Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus5 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),5,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus5Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus5.equals("moment")) {
                    btnStatus5On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus5Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus5Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus5 = "moment";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),5,"2");
                sendActivationSMS(result_str);
            }
        });
        // Port 6 handlers use the same role pair as port 5, roles 1 and 6.
        btnStatus6On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus6.equals("on")) {
                    btnStatus6On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus6Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus6Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus6 = "on";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),6,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus6Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus6.equals("off")) {
                    btnStatus6On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus6Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus6Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus6 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),6,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus6Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus6.equals("moment")) {
                    btnStatus6On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus6Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus6Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus6 = "moment";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),6,"2");
                sendActivationSMS(result_str);
            }
        });
        // Port 7 handlers also check roles 1 and 6, like ports 5 and 6.
        btnStatus7On.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus7.equals("on")) {
                    btnStatus7On.setImageResource(R.mipmap.btn_active_on);
                    btnStatus7Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus7Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus7 = "on";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),7,"1");
                sendActivationSMS(result_str);
            }
        });
        btnStatus7Off.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus7.equals("off")) {
                    btnStatus7On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus7Off.setImageResource(R.mipmap.btn_active_off);
                    btnStatus7Momentary.setImageResource(R.mipmap.btn_deactive_momentary);
                    outputStatus7 = "off";
                }
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),7,"0");
                sendActivationSMS(result_str);
            }
        });
        btnStatus7Momentary.setOnTouchListener(new ScaleTouchListener(config) {


            @Override
            public void onClick(View v) {
                if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
                    if (!(location.getRole() == 1 || location.getRole() == 6)) {
                        new AlertDialog(activity);
                        return;
                    }
                }


                if (!outputStatus7.equals("moment")) {
                    btnStatus7On.setImageResource(R.mipmap.btn_deactive_on);
                    btnStatus7Off.setImageResource(R.mipmap.btn_deactive_off);
                    btnStatus7Momentary.setImageResource(R.mipmap.btn_active_momentary);
                    outputStatus7 = "moment";
                }
                // With password 1234 this gives *1234**#72, the last of the 21 per-port commands.
                String result_str = String.format(Locale.US, "*%s**#%d%s", location.getPass(),7,"2");
                sendActivationSMS(result_str);
            }
        });

    }




    /**
     * Saving comes first, so the tapped state is already in the database even if the user declines
     * the dialog or the location has no phone number. Only the SMS itself waits on confirmation.
     */
    private void sendActivationSMS(final String code) {
        savePortSetting();
        if (location!=null)
        {
            // With no phone number, no dialog appears. The button images and the database still
            // show the new state, though no command was sent.
            if (!(location.getPhoneNumber()==null))
            {
                new MyDialog(activity, new MyDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, boolean ok) {
                        // A false answer closes the dialog without sending. The saved state is not
                        // rolled back, so the screen and the device can disagree until the next
                        // status reply.
                        if (ok) {
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                        }
                    }
                });
            }
        }

    }


    /**
     * Binds every view, then sets the non-view state: db, location, activity and an empty ports
     * list. Must run before click and generateItem in onCreate.
     */
    private void initView() {
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnStatus1On = findViewById(R.id.btn_status1_on);
        btnStatus1Off = findViewById(R.id.btn_status1_off);
        btnStatus1Momentary = findViewById(R.id.btn_status1_momentary);
        btnStatus2On = findViewById(R.id.btn_status2_on);
        btnStatus2Off = findViewById(R.id.btn_status2_off);
        btnStatus2Momentary = findViewById(R.id.btn_status2_momentary);

        btnStatus3On = findViewById(R.id.btn_status3_on);
        btnStatus3Off = findViewById(R.id.btn_status3_off);
        btnStatus3Momentary = findViewById(R.id.btn_status3_momentary);
        btnStatus4On = findViewById(R.id.btn_status4_on);
        btnStatus4Off = findViewById(R.id.btn_status4_off);
        btnStatus4Momentary = findViewById(R.id.btn_status4_momentary);
        btnStatus5On = findViewById(R.id.btn_status5_on);
        btnStatus5Off = findViewById(R.id.btn_status5_off);
        btnStatus5Momentary = findViewById(R.id.btn_status5_momentary);
        btnStatus6On = findViewById(R.id.btn_status6_on);
        btnStatus6Off = findViewById(R.id.btn_status6_off);
        btnStatus6Momentary = findViewById(R.id.btn_status6_momentary);
        btnStatus7On = findViewById(R.id.btn_status7_on);
        btnStatus7Off = findViewById(R.id.btn_status7_off);
        btnStatus7Momentary = findViewById(R.id.btn_status7_momentary);
        btnOutputStatus = findViewById(R.id.btn_output_status);
        btnHelpDialog = findViewById(R.id.btn_help_dialog);
        layDeviceMessage = findViewById(R.id.lay_device_message);
        txtDeviceMessage = findViewById(R.id.txt_device_message);


        portName1 = findViewById(R.id.port1_name);
        portName2 = findViewById(R.id.port2_name);
        portName3 = findViewById(R.id.port3_name);
        portName4 = findViewById(R.id.port4_name);
        portName5 = findViewById(R.id.port5_name);
        portName6 = findViewById(R.id.port6_name);
        portName7 = findViewById(R.id.port7_name);

        db = new DatabaseHandler(this);
        // Reads the shared selection once, at creation. If Constants.selectedLocation is later
        // assigned a different object, this screen keeps using the one it captured.
        location = Constants.selectedLocation;
        activity = OutputStatusActivity.this;
        // The empty list lets initPortName's isEmpty guard skip the name update when generateItem
        // returns early for a missing location.
        ports = new ArrayList<>();

        output1 = findViewById(R.id.output1);
        output2 = findViewById(R.id.output2);
        output3 = findViewById(R.id.output3);
        output4 = findViewById(R.id.output4);
        output5 = findViewById(R.id.output5);
        output6 = findViewById(R.id.output6);
        output7 = findViewById(R.id.output7);

        // The play button is bound last; click attaches its toggle handler right after initView
        // returns.
        btnPlay = findViewById(R.id.btn_play);
    }

    @Override
    protected void onResume() {
        // Registered on every resume, so replies are routed here again after another screen has
        // claimed the shared listener.
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void smsReceived(String msg, String code) {
        // Both logs run on the caller's thread before the hop to the UI thread, so they appear
        // even if the UI update is delayed.
        Log.d("CCC", "smsReceived: code => " + code);
        Log.d("CCC", "smsReceived: config => " + msg);
        // Everything inside touches views or fields the UI thread also reads, so it all runs
        // through runOnUiThread whichever thread delivered the SMS.
        runOnUiThread(() -> {
            // Only replies with code equal to "0" are added to the device message panel, and only
            // when the "isShowDeviceMsg" setting is true.
            if (code.equals("0")) {
                if (AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    // The new reply is placed in front of earlier ones. The fixed parts add seven
                    // characters: five before the text and two after. Example: reply "OK" gives
                    // length 9, which is above 7, so the panel shows. A reply that trims to
                    // nothing gives exactly 7 and hides it.
                    deviceMessage = " -> \n" + msg.trim() + "\n\n" + deviceMessage;
                    if (deviceMessage.length() > 7) {
                        layDeviceMessage.setVisibility(View.VISIBLE);
                        txtDeviceMessage.setText(deviceMessage);
                    } else {
                        layDeviceMessage.setVisibility(View.GONE);
                    }
                }
            }

            // Each port is matched by its digit, a colon and a state word, tested in the order on,
            // off, momentary; the first hit wins. Momentary is accepted with either a zero-width
            // non-joiner or a plain space. A port not named in the reply keeps its current string.
            if (msg.contains("۱:روشن")) {
                outputStatus1 = "on";
            } else if (msg.contains("۱:خاموش")) {
                outputStatus1 = "off";
            } else if (msg.contains("۱:لحظه\u200cای") || msg.contains("۱:لحظه ای")) {
                outputStatus1 = "moment";
            }

            if (msg.contains("۲:روشن")) {
                outputStatus2 = "on";
            } else if (msg.contains("۲:خاموش")) {
                outputStatus2 = "off";
            } else if (msg.contains("۲:لحظه\u200cای") || msg.contains("۲:لحظه ای")) {
                outputStatus2 = "moment";
            }

            if (msg.contains("۳:روشن")) {
                outputStatus3 = "on";
            } else if (msg.contains("۳:خاموش")) {
                outputStatus3 = "off";
            } else if (msg.contains("۳:لحظه\u200cای") || msg.contains("۳:لحظه ای")) {
                outputStatus3 = "moment";
            }

            if (msg.contains("۴:روشن")) {
                outputStatus4 = "on";
            } else if (msg.contains("۴:خاموش")) {
                outputStatus4 = "off";
            } else if (msg.contains("۴:لحظه\u200cای") || msg.contains("۴:لحظه ای")) {
                outputStatus4 = "moment";
            }

            if (msg.contains("۵:روشن")) {
                outputStatus5 = "on";
            } else if (msg.contains("۵:خاموش")) {
                outputStatus5 = "off";
            } else if (msg.contains("۵:لحظه\u200cای") || msg.contains("۵:لحظه ای")) {
                outputStatus5 = "moment";
            }

            if (msg.contains("۶:روشن")) {
                outputStatus6 = "on";
            } else if (msg.contains("۶:خاموش")) {
                outputStatus6 = "off";
            } else if (msg.contains("۶:لحظه\u200cای") || msg.contains("۶:لحظه ای")) {
                outputStatus6 = "moment";
            }

            if (msg.contains("۷:روشن")) {
                outputStatus7 = "on";
            } else if (msg.contains("۷:خاموش")) {
                outputStatus7 = "off";
            } else if (msg.contains("۷:لحظه\u200cای") || msg.contains("۷:لحظه ای")) {
                outputStatus7 = "moment";
            }

            // The parsed strings are written to the database first. generateItem then reloads and
            // redraws from those rows, so the buttons end up matching what was saved.
            savePortSetting();
            generateItem();

        });
    }

    @Override
    protected void onDestroy() {
        // Releases a player left by the play button, whether it is running or finished, so its
        // native resources are freed when the screen goes away.
        if (mediaPlayer != null ) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
