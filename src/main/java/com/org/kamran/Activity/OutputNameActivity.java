/*
 * Lets the user view and edit the names, on/off selection and three-way status of a location's
 * output ports, keeping them in the local database and exchanging them with the device by SMS.
 * onCreate binds the views, takes the location from Constants.selectedLocation and calls
 * LocationChange. LocationChange loads the ports, or builds seven defaults, fills the switches,
 * radio groups and name fields, and hides the parts for outputs 3 to 5 when the location has two
 * ports. The ports list, the checkbox status array and the port1 to port5 flags are shared state:
 * switch taps and radio changes edit them in memory, and the save, set and submit buttons or a
 * port-name SMS reply write them to the database. An audio clip can also be played and stopped
 * from a button on this screen.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;

public class OutputNameActivity extends AppCompatActivity implements View.OnClickListener, ClassLocationListener.OnLocationStateListener, ClassSMSListener.OnSMSReceiverListener {
    /**
     * Holds this activity for the dialogs, toasts and SMS calls made from anonymous listener
     * classes, where this would mean the listener.
     */
    Activity activity;
    // Selected status (1, 2 or 3) of the first five outputs
    int[] checkbox = {3, 3, 3, 3, 3};
    RadioGroup group1, group2, group3, group4, group5;
    RadioButton che_1_1, che_1_2, che_1_3, che_2_1,
            che_2_2, che_2_3, che_3_1, che_3_2, che_3_3,
            che_4_1, che_4_2, che_4_3, che_5_1, che_5_2, che_5_3;
    private TextView txtPort1, txtPort2, txtPort3, txtPort4, txtPort5;
    private ImageView swiPort1, swiPort2, swiPort3, swiPort4, swiPort5;
    /**
     * Mirror the selected flag of the ports with ids 1 to 5. initialDBPorts loads them, and each
     * switch tap flips one and copies it into the matching Port.
     */
    private boolean port1 = true, port2 = true, port3 = true, port4 = true, port5 = true;
    private EditText edt_port1, edt_port2, edt_port3, edt_port4, edt_port5, edt_port6, edt_port7;
    private ImageView btn_submit, btn_save_output, btn_set, btnHelp, btn_report;
    protected ImageView btnBackToolbar;
    /**
     * Shared list of this location's ports, filled through LocationChange. The name, status and
     * selection code reads and writes it by index 0 to 6, so it must hold at least seven entries.
     */
    private ArrayList<Port> ports;
    private Location location;
    DatabaseHandler db;
    private LinearLayout tblr_port3, tblr_port4, tblr_port5;
    /**
     * Used only to check whether the current user is an admin before the port-name SMS goes out.
     */
    private DataManager dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output_name);
        AppHelper.setInset(findViewById(R.id.container));
        AppHelper.initialize();
        // Views must be bound before LocationChange, which writes names, icons and checks into
        // them.
        initView();
        location = Constants.selectedLocation;
        // The database handler must exist before LocationChange, which reads the ports through it.
        db = new DatabaseHandler(this);
        dm = new DataManager(OutputNameActivity.this);
        // Registered before LocationChange so the group listeners already exist when
        // initialDBPorts checks the stored status buttons.
        initcheckBox();
        LocationChange();
        click();

    }
    /**
     * Starts and stops the screen's audio clip; its icon shows play while idle and stop while
     * playing.
     */
    ImageView btnPlay;

    /**
     * Current player, or null when nothing is loaded. It is released on a stop, before a new one
     * is created, and in onDestroy.
     */
    MediaPlayer mediaPlayer = null;
    private void click() {
        btnPlay.setOnClickListener(view -> {
            // When playback has finished on its own, isPlaying is false, so a tap starts a new
            // player instead of stopping. The play icon comes back on a stop or when the clip ends.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // A player that finished on its own is still held here, so it is released first
                // and each tap keeps at most one player alive.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.h17);
                // Restores the play icon when the clip reaches its end; the player itself stays
                // held until the next tap or onDestroy.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });
    }

    /**
     * Binds every widget and routes clicks on the name fields, switches, help, report, save, set,
     * submit and back buttons to onClick. btnPlay is only bound here and gets its own listener in
     * click().
     */
    private void initView() {

        che_1_3 = findViewById(R.id.che_1_3);
        che_1_2 = findViewById(R.id.che_1_2);
        che_1_1 = findViewById(R.id.che_1_1);

        che_2_3 = findViewById(R.id.che_2_3);
        che_2_2 = findViewById(R.id.che_2_2);
        che_2_1 = findViewById(R.id.che_2_1);

        che_3_3 = findViewById(R.id.che_3_3);
        che_3_2 = findViewById(R.id.che_3_2);
        che_3_1 = findViewById(R.id.che_3_1);

        che_4_3 = findViewById(R.id.che_4_3);
        che_4_2 = findViewById(R.id.che_4_2);
        che_4_1 = findViewById(R.id.che_4_1);

        che_5_3 = findViewById(R.id.che_5_3);
        che_5_2 = findViewById(R.id.che_5_2);
        che_5_1 = findViewById(R.id.che_5_1);

        txtPort1 = findViewById(R.id.txtPort1);
        txtPort2 = findViewById(R.id.txtPort2);
        txtPort3 = findViewById(R.id.txtPort3);
        txtPort4 = findViewById(R.id.txtPort4);
        txtPort5 = findViewById(R.id.txtPort5);

        swiPort1 = findViewById(R.id.swiPort1);
        swiPort2 = findViewById(R.id.swiPort2);
        swiPort3 = findViewById(R.id.swiPort3);
        swiPort4 = findViewById(R.id.swiPort4);
        swiPort5 = findViewById(R.id.swiPort5);

        group1 = findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        group3 = findViewById(R.id.group3);
        group4 = findViewById(R.id.group4);
        group5 = findViewById(R.id.group5);

        edt_port1 = findViewById(R.id.edt_port1);
        edt_port2 = findViewById(R.id.edt_port2);
        edt_port3 = findViewById(R.id.edt_port3);
        edt_port4 = findViewById(R.id.edt_port4);
        edt_port5 = findViewById(R.id.edt_port5);
        edt_port6 = findViewById(R.id.edt_port6);
        edt_port7 = findViewById(R.id.edt_port7);
        activity = this;

        btn_submit = findViewById(R.id.btn_submit);
        btn_save_output = findViewById(R.id.btn_save_output);
        btn_report = findViewById(R.id.btn_report);
        btn_set = findViewById(R.id.btn_set);
        btnHelp = findViewById(R.id.btn_help_dialog);
        tblr_port3 = findViewById(R.id.tblr_port3);
        tblr_port4 = findViewById(R.id.tblr_port4);
        tblr_port5 = findViewById(R.id.tblr_port5);

        edt_port1.setOnClickListener(this);
        edt_port2.setOnClickListener(this);
        edt_port3.setOnClickListener(this);
        edt_port4.setOnClickListener(this);
        edt_port5.setOnClickListener(this);
        edt_port6.setOnClickListener(this);
        edt_port7.setOnClickListener(this);
        swiPort1.setOnClickListener(this);
        swiPort2.setOnClickListener(this);
        swiPort3.setOnClickListener(this);
        swiPort4.setOnClickListener(this);
        swiPort5.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_report.setOnClickListener(this);
        btn_save_output.setOnClickListener(this);
        btn_set.setOnClickListener(this);

        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnPlay = findViewById(R.id.btn_play);
    }

    /**
     * Keeps checkbox in step with the five radio groups: index 0 to 4 is output 1 to 5, and the
     * buttons ending in _1, _2 and _3 stand for statuses 1, 2 and 3. Example: choosing che_3_2
     * sets checkbox[2] to 2, which setPortSetting later stores on the third port.
     */
    private void initcheckBox() {
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.che_1_1) checkbox[0] = 1;
                if (checkedId == R.id.che_1_2) checkbox[0] = 2;
                if (checkedId == R.id.che_1_3) checkbox[0] = 3;

            }
        });
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.che_2_1) checkbox[1] = 1;
                if (checkedId == R.id.che_2_2) checkbox[1] = 2;
                if (checkedId == R.id.che_2_3) checkbox[1] = 3;

            }
        });
        group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.che_3_1) checkbox[2] = 1;
                if (checkedId == R.id.che_3_2) checkbox[2] = 2;
                if (checkedId == R.id.che_3_3) checkbox[2] = 3;

            }
        });
        group4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.che_4_1) checkbox[3] = 1;
                if (checkedId == R.id.che_4_2) checkbox[3] = 2;
                if (checkedId == R.id.che_4_3) checkbox[3] = 3;

            }
        });
        group5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.che_5_1) checkbox[4] = 1;
                if (checkedId == R.id.che_5_2) checkbox[4] = 2;
                if (checkedId == R.id.che_5_3) checkbox[4] = 3;

            }
        });
    }

    /**
     * Shows the name rows for outputs 3 to 5 when the location has five ports and hides them when
     * it has two; any other count leaves their visibility as it was. It then copies all seven
     * stored names into the edit fields, so ports must hold at least seven entries.
     */
    private void intialPorts() {
        if (location.getPortCount() == 2) {
            tblr_port3.setVisibility(View.GONE);
            tblr_port4.setVisibility(View.GONE);
            tblr_port5.setVisibility(View.GONE);
        } else if (location.getPortCount() == 5) {
            tblr_port3.setVisibility(View.VISIBLE);
            tblr_port4.setVisibility(View.VISIBLE);
            tblr_port5.setVisibility(View.VISIBLE);
        }

        edt_port1.setText(ports.get(0).getName());
        edt_port2.setText(ports.get(1).getName());
        edt_port3.setText(ports.get(2).getName());
        edt_port4.setText(ports.get(3).getName());
        edt_port5.setText(ports.get(4).getName());
        edt_port6.setText(ports.get(5).getName());
        edt_port7.setText(ports.get(6).getName());
    }

    /**
     * Reloads the ports of the current location and falls back to seven default ports when none
     * are stored. The labels, switch icons and radio buttons of the first five outputs are then
     * set from the list.
     */
    private void initialDBPorts() {

        if (location != null) {
            ports = db.getPorts(location.getId());
        }

        if (ports.isEmpty()) {
            // Builds default ports 1 to 7 for this location, each named with the prefix followed
            // by its number and marked selected. Ports 6 and 7 have no status selector and get 0.
            for (int i = 1; i <= 7; i++) {
                // Example: on the third pass i is 3, so the port gets id 3, the prefix followed by
                // 3, selected true and status checkbox[2]; at i equal to 6 the check 6 <= 5 fails
                // and the status is 0.
                Port port = new Port(i, location.getId(), "خروجی" + i, true, i <= checkbox.length ? checkbox[i - 1] : 0, 0, 0, 0, 0, 0);
                ports.add(port);
            }
        }
        // Only the first five outputs have a label, a switch and a radio group; names 6 and 7
        // appear only in the edit fields.
        txtPort1.setText(ports.get(0).getName());
        txtPort2.setText(ports.get(1).getName());
        txtPort3.setText(ports.get(2).getName());
        txtPort4.setText(ports.get(3).getName());
        txtPort5.setText(ports.get(4).getName());

        // The flags are set before the icons, because each switch tap in onClick flips whatever
        // the flag holds at that moment.
        port1 = ports.get(0).isSelected();
        port2 = ports.get(1).isSelected();
        port3 = ports.get(2).isSelected();
        port4 = ports.get(3).isSelected();
        port5 = ports.get(4).isSelected();
        if (port1) {
            swiPort1.setImageResource(R.mipmap.on);
        } else {
            swiPort1.setImageResource(R.mipmap.off);
        }
        if (port2) {
            swiPort2.setImageResource(R.mipmap.on);
        } else {
            swiPort2.setImageResource(R.mipmap.off);
        }
        if (port3) {
            swiPort3.setImageResource(R.mipmap.on);
        } else {
            swiPort3.setImageResource(R.mipmap.off);
        }
        if (port4) {
            swiPort4.setImageResource(R.mipmap.on);
        } else {
            swiPort4.setImageResource(R.mipmap.off);
        }
        if (port5) {
            swiPort5.setImageResource(R.mipmap.on);
        } else {
            swiPort5.setImageResource(R.mipmap.off);
        }
        // Each stored status checks the button with the same number in its group. A status outside
        // 1 to 3, such as the 0 given to defaults past the fifth port, sets all three calls to
        // false, so none is checked.
        che_1_3.setChecked(ports.get(0).getStatus() == 3);
        che_1_2.setChecked(ports.get(0).getStatus() == 2);
        che_1_1.setChecked(ports.get(0).getStatus() == 1);

        che_2_3.setChecked(ports.get(1).getStatus() == 3);
        che_2_2.setChecked(ports.get(1).getStatus() == 2);
        che_2_1.setChecked(ports.get(1).getStatus() == 1);

        che_3_3.setChecked(ports.get(2).getStatus() == 3);
        che_3_2.setChecked(ports.get(2).getStatus() == 2);
        che_3_1.setChecked(ports.get(2).getStatus() == 1);

        che_4_3.setChecked(ports.get(3).getStatus() == 3);
        che_4_2.setChecked(ports.get(3).getStatus() == 2);
        che_4_1.setChecked(ports.get(3).getStatus() == 1);

        che_5_3.setChecked(ports.get(4).getStatus() == 3);
        che_5_2.setChecked(ports.get(4).getStatus() == 2);
        che_5_1.setChecked(ports.get(4).getStatus() == 1);

    }

    /**
     * Every click first runs the icon animation and then dispatches on the view id.
     */
    @Override
    public void onClick(View v) {

        Utils.iconAnim(v);
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                onBackPressed();
                break;
            case R.id.btn_help_dialog:
                new HelpDialog(activity,"راهنمای نام رله ها",getString(R.string.help6),R.raw.h17);

                break;
            case R.id.btn_report:
                // The report request is built from Constants.codeReportPort with only the location
                // password and is sent after the user confirms. Unlike save, set and submit, it
                // needs no access check.
                String result_str = String.format(Constants.codeReportPort, location.getPass());
                sendReportSMS(result_str);
                break;
            case R.id.btn_save_output:
                // Users without access get an AlertDialog and the return skips all saving.
                // Otherwise the seven edited names are written into ports and each port is stored
                // through db.updatePort.
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;

                } else {
                    updatePorts();
                }
                break;
            case R.id.btn_set:
                // Same access check as the save button; with access, the radio statuses are stored
                // through setPortSetting.
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;

                } else {
                    setPortSetting();
                }


                break;
            case R.id.btn_submit:
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;

                } else {
                    // The location password comes first, then the seven trimmed names in port
                    // order, filling the Constants.codeSendPort format. The message is only sent
                    // after the confirmation in sendActivationSMS.
                    result_str = String.format(Constants.codeSendPort,
                            location.getPass(),
                            edt_port1.getText().toString().trim(),
                            edt_port2.getText().toString().trim(),
                            edt_port3.getText().toString().trim(),
                            edt_port4.getText().toString().trim(),
                            edt_port5.getText().toString().trim(),
                            edt_port6.getText().toString().trim(),
                            edt_port7.getText().toString().trim());
                    sendActivationSMS(result_str);
                }

                break;
            // A switch tap flips the flag and its icon and updates the Port whose id is 1, matched
            // by id and not by list position. Nothing is stored until a save, set or submit, or an
            // incoming port-name reply.
            case R.id.swiPort1:
                if (port1) {
                    swiPort1.setImageResource(R.mipmap.off);
                    port1 = false;
                } else {
                    swiPort1.setImageResource(R.mipmap.on);
                    port1 = true;
                }

                for (int i = 0; i < ports.size(); i++) {
                    if (ports.get(i).getId() == 1) ports.get(i).setSelected(port1);
                }
                break;
            case R.id.swiPort2:
                if (port2) {
                    swiPort2.setImageResource(R.mipmap.off);
                    port2 = false;
                } else {
                    swiPort2.setImageResource(R.mipmap.on);
                    port2 = true;
                }

                for (int i = 0; i < ports.size(); i++) {
                    if (ports.get(i).getId() == 2) ports.get(i).setSelected(port2);
                }
                break;
            case R.id.swiPort3:
                if (port3) {
                    swiPort3.setImageResource(R.mipmap.off);
                    port3 = false;
                } else {
                    swiPort3.setImageResource(R.mipmap.on);
                    port3 = true;
                }

                for (int i = 0; i < ports.size(); i++) {
                    if (ports.get(i).getId() == 3) ports.get(i).setSelected(port3);
                }
                break;
            case R.id.swiPort4:
                if (port4) {
                    swiPort4.setImageResource(R.mipmap.off);
                    port4 = false;
                } else {
                    swiPort4.setImageResource(R.mipmap.on);
                    port4 = true;
                }

                for (int i = 0; i < ports.size(); i++) {
                    if (ports.get(i).getId() == 4) ports.get(i).setSelected(port4);
                }
                break;
            case R.id.swiPort5:
                if (port5) {
                    swiPort5.setImageResource(R.mipmap.off);
                    port5 = false;
                } else {
                    swiPort5.setImageResource(R.mipmap.on);
                    port5 = true;
                }

                for (int i = 0; i < ports.size(); i++) {
                    if (ports.get(i).getId() == 5) ports.get(i).setSelected(port5);
                }
                break;
        }
    }

    /**
     * Writes the radio statuses into the first five ports and stores every port with the current
     * location id through db.updatePort. Example: checkbox {1, 3, 3, 2, 3} gives outputs 1 to 5
     * those statuses, while ports 6 and 7 keep their own status but are still rewritten.
     */
    private void setPortSetting() {
        if (ports.size() > 0) {
            for (int i = 0; i < ports.size(); i++) {
                ports.get(i).setLocationID(location.getId());
                // Only the first outputs have a status selector
                if (i < checkbox.length) {
                    ports.get(i).setStatus(checkbox[i]);
                }
                db.updatePort(ports.get(i));
            }

        }
        // Runs outside the size check, so the location is handed the list even when it is empty.
        location.setPorts(ports);

    }

    /**
     * Runs at start from onCreate and through ClassLocationListener when the selected location
     * changes; while no location is selected it does nothing. The steps run in this order so the
     * list exists before the views that need it are filled.
     */
    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {

            location = Constants.selectedLocation;
            // initialDBPorts reloads the list itself, with defaults when none are stored, and
            // fills the switches and radio groups; intialPorts then fills the names from it.
            ports = db.getPorts(location.getId());
            initialDBPorts();
            setPortNumber();
            intialPorts();
        }
    }

    /**
     * For a two-port location it hides the switches and radio groups of outputs 3 to 5, and for a
     * five-port location it shows them. Other counts leave them as they were, matching the
     * handling of the name rows in intialPorts.
     */
    private void setPortNumber() {
        if (location.getPortCount() == 2) {
            swiPort3.setVisibility(View.GONE);
            swiPort4.setVisibility(View.GONE);
            swiPort5.setVisibility(View.GONE);
            group3.setVisibility(View.GONE);
            group4.setVisibility(View.GONE);
            group5.setVisibility(View.GONE);
        } else if (location.getPortCount() == 5) {
            swiPort3.setVisibility(View.VISIBLE);
            swiPort4.setVisibility(View.VISIBLE);
            swiPort5.setVisibility(View.VISIBLE);
            group3.setVisibility(View.VISIBLE);
            group4.setVisibility(View.VISIBLE);
            group5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers with both singleton listeners each time the screen comes back to the front, so
     * location changes and incoming SMS are delivered to this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ClassLocationListener.getInstance().setListener(this);
        ClassSMSListener.getInstance().setListener(this);

    }

    /**
     * Copies the seven trimmed field texts into ports 0 to 6 and stores every port through
     * db.updatePort. It needs a non-null location and at least seven ports. The updated list is
     * then handed to the selected location.
     */
    private void updatePorts() {

        if (location != null) {
            ports.get(0).setName(edt_port1.getText().toString().trim());
            ports.get(1).setName(edt_port2.getText().toString().trim());
            ports.get(2).setName(edt_port3.getText().toString().trim());
            ports.get(3).setName(edt_port4.getText().toString().trim());
            ports.get(4).setName(edt_port5.getText().toString().trim());
            ports.get(5).setName(edt_port6.getText().toString().trim());
            ports.get(6).setName(edt_port7.getText().toString().trim());

            for (int i = 0; i < ports.size(); i++) {
                // Logs each port's name, location id and port id before it is stored.
                Log.i("btn_submit_portname",
                        ports.get(i).getName()
                                + " "
                                + ports.get(i).getLocationID()
                                + " "
                                + ports.get(i).getId());
                db.updatePort(
                        ports.get(i));
            }
            Constants.selectedLocation.setPorts(ports);

        }
    }

    /**
     * Handles each incoming SMS through runOnUiThread, because it changes text fields and may open
     * a dialog.
     */
    @Override
    public void smsReceived(String message, String code) {
        Log.v("smsReceived", message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A code of "0" is a general device message. It is shown only when the
                // isShowDeviceMsg preference is on, and parsing continues below regardless.
                if (code.equals("0")) {
                    if (AppHelper.getBoolean(activity,"isShowDeviceMsg"))
                        new DeviceMsgDialog(activity, message.trim());
                }
                // String.split with no limit drops trailing empty parts. So a reply whose last
                // name is empty yields fewer than seven parts and is ignored. Example:
                // "a!b!c!d!e!f!g" gives seven names, while "a!b!c!d!e!f!" gives six.
                String compare_code[] = message.split("!");
                // Only code "11" with exactly seven '!'-separated names is treated as a
                // port-name reply. The accepted names are written to the database straight away
                // through updatePorts.
                if (code.equalsIgnoreCase("11") && compare_code.length == 7) {
                    // An empty middle part keeps the field's current text. Example: "a!!c!d!e!f!g"
                    // leaves the second name as it was and replaces the other six.
                    if (!compare_code[0].equalsIgnoreCase("")) edt_port1.setText(compare_code[0]);
                    if (!compare_code[1].equalsIgnoreCase("")) edt_port2.setText(compare_code[1]);
                    if (!compare_code[2].equalsIgnoreCase("")) edt_port3.setText(compare_code[2]);
                    if (!compare_code[3].equalsIgnoreCase("")) edt_port4.setText(compare_code[3]);
                    if (!compare_code[4].equalsIgnoreCase("")) edt_port5.setText(compare_code[4]);
                    if (!compare_code[5].equalsIgnoreCase("")) edt_port6.setText(compare_code[5]);
                    if (!compare_code[6].equalsIgnoreCase("")) edt_port7.setText(compare_code[6]);
                    updatePorts();
                }
            }
        });

    }

    /**
     * Asks for confirmation through MyDialog and sends the given code to the location's phone
     * number only when the user answers yes. With no location or no phone number nothing happens
     * and no dialog is shown.
     */
    private void sendReportSMS(String code) {
        if (location != null) {
            if (location.getPhoneNumber() != null) {
                Log.v("sendActivationSMS", location.getPhoneNumber());
                new MyDialog(activity, new MyDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, boolean status) {
                        if (status) {
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses the same confirmation as sendReportSMS, but only admin users send the SMS; others get a
     * toast. In both cases a yes answer saves the edited names through updatePorts, while a no
     * answer sends and stores nothing.
     */
    private void sendActivationSMS(String code) {

        if (location != null) {
            if (location.getPhoneNumber() != null) {

                new MyDialog(activity, new MyDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, boolean status) {
                        if (status) {
                            if (dm.isAdminUser()) {
                                Utils.sendSMSMessage(activity, location.getPhoneNumber(), code);
                            } else {
                                Toast.makeText(activity, "شما مجاز به ارسال پیام نیستید، تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            }
                            updatePorts();
                        }
                    }
                });

            }
        }
    }

    /**
     * Releases any player still held, so audio stops and its resources are freed when the screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
