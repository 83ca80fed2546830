/*
 * Lets the user create, edit, select and delete a device's installation location, and change its
 * password, report mode, sim type and installer name by SMS commands. onCreate builds the views
 * and both spinners, then LocationChange either loads Constants.selectedLocation into the form or
 * resets the form for a new entry. The save button either inserts a location with a full set of
 * default child rows, or updates the current one and adjusts its remotes, memory-access rows and
 * caller when the model changes. The static location is the state every handler reads and mutates.
 * SMS commands go out only after a MyDialog confirmation, and device replies arrive through
 * smsReceived.
 */
package com.org.kamran.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.DialogShowLocationList;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityInstallSettingBinding;
import com.org.kamran.model.Alarm;
import com.org.kamran.model.Caller;
import com.org.kamran.model.E900CameraModel;
import com.org.kamran.model.Installer;
import com.org.kamran.model.Location;
import com.org.kamran.model.MemoryAccess;
import com.org.kamran.model.Panel;
import com.org.kamran.model.PanelSetting;
import com.org.kamran.model.Port;
import com.org.kamran.model.Remote;
import com.org.kamran.model.SimSetting;
import com.org.kamran.model.SmartHome;
import com.org.kamran.model.TimeSetting;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

public class InstallSettingActivity extends AppCompatActivity implements View.OnClickListener, ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {
    protected Toolbar toolbar;

    protected ImageView btnNew;
    protected ImageView btnBackToolbar;
    protected TextView btnChoseLocation;
    protected ImageView btnHelp;
    protected ImageView btnDelete;
    protected EditText edtInstallName;
    protected EditText edtSimNumber;
    protected EditText edtDevicePassword;

    protected ImageView btnSave;
    protected Spinner spDeviceModel;
    /**
     * Created in click() and shared by every ScaleTouchListener button, so all of them animate the
     * same way.
     */
    ScaleTouchListener.Config config;
    /**
     * Static, so it outlives this activity instance. initView replaces it with a fresh Location on
     * each onCreate, and LocationChange points it at Constants.selectedLocation, after which both
     * names refer to one object and a change through either is seen by the other.
     */
    public static Location location;

    DatabaseHandler db;

    Activity activity;
    protected ImageView btnMtn;
    protected ImageView btnMci;
    /**
     * True when btnMtn is the active icon, stored later as simType 1. False means btnMci is active
     * and maps to simType 0.
     */
    boolean sim;
    DataManager data;
    protected RadioButton rdFull;
    protected RadioButton rdLimit;
    protected ImageView reportSave;
    protected ImageView reportSaveSend;
    protected RadioGroup radioG;
    protected EditText edtChangeDevisePass;
    protected ImageView btnSavePass;
    protected ImageView btnSaveSendPass;
    protected EditText edtInstallerName;
    protected ImageView btnSaveInstallerName;
    private TimeSetting tSetting1;
    private TimeSetting tSetting2;
    protected ImageView btnRegiserInstallerName;
    private PanelSetting pSettings;
    /**
     * Filled from the model spinner's parallel lists and copied into the location only on save or
     * update.
     */
    public int selectedDevideModelPortCount;
    public int selectedDevideModelZoneCount;
    /**
     * Three parallel lists built from resource arrays. Index i of each list describes the same
     * model, so the arrays must keep the same length and order.
     */
    public ArrayList<String> deciveModelNames;
    public ArrayList<String> deciveModelPortCount;
    public ArrayList<String> deciveModelZoneCount;
    public ArrayList<String> roleNamesList;
    /**
     * Set only by loadExtraLocation, from whether an installer row exists. It decides whether
     * saveInstallerName inserts or updates.
     */
    private boolean isNewInstaller = false;
    /**
     * Selects saveLocation over updateLocation when save is tapped. It is cleared once a location
     * is loaded or stored, and set again by the new button.
     */
    private boolean isNewLocation = true;
    /**
     * Id of the location being edited. The value 1 is only an initial value before a location is
     * loaded; saveLocation replaces it with the id the database returns.
     */
    private int locationID = 1;
    protected Spinner spRole;

    /**
     * setSenderSimData adds one subscription id per active SIM. Only the list's size is used, to
     * decide whether SIM 2 can be offered.
     */
    final ArrayList<Integer> simCardIdList = new ArrayList<>();
    /**
     * Port rows for the current location, or seven defaults when it has none. saveLocation writes
     * them under the new location id.
     */
    private ArrayList<Port> ports;

    String passTitle = "رمز دستگاه";
    /**
     * Holds the model's initial value until the model spinner's listener sets the real selection.
     */
    public String selectedDevideModelName = "Kamran Hs5pro";

    private ActivityInstallSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstallSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppHelper.setInset(binding.container);

        // Order matters: initView creates db and location, createSpiner fills deciveModelNames,
        // which loadLocation searches, and LocationChange needs both of them.
        initView();
        createSpiner();
        LocationChange();
        createRoleSpinner();
        click();
        // location is never null here, because initView assigns a new one and LocationChange
        // replaces it only with a non-null value. So this call always runs, and for a loaded
        // location it repeats the call LocationChange already made.
        if (location != null) {
            loadExtraLocation();
        }

    }

    /**
     * Needs API 22 or higher, which initView checks, and the READ_PHONE_STATE permission. Without
     * the permission, nothing here runs and the sender-SIM layout keeps its state from the layout
     * file. Zero or one active subscription hides the choice and forces SIM 1.
     */
    private void setSenderSimData() {

        SubscriptionManager subscriptionManager = SubscriptionManager.from(activity);
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final List<SubscriptionInfo> subsInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // Get the active subscription ID for all SIM cards this device inserted.
            if (subsInfoList != null && !subsInfoList.isEmpty()) {
                for (SubscriptionInfo subscriptionInfo : subsInfoList) {
                    // Add all id to List
                    simCardIdList.add(subscriptionInfo.getSubscriptionId());
                }
                // If  SIM 2 id not available
                if (simCardIdList.size() == 1)
                {
                    binding.rdSim1.setChecked(true);
                    binding.laySenderSim.setVisibility(View.GONE);
                }//If  SIM 2 id  available
                else
                {
                    binding.laySenderSim.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                binding.rdSim1.setChecked(true);
                binding.laySenderSim.setVisibility(View.GONE);
            }


            // Restores the stored sender SIM. A stored 2 is honoured only when more than one
            // subscription was found; otherwise SIM 1 stays checked. During onCreate, the location
            // read here is the fresh one created by initView.
            if (location.getSenderSim() ==1){
                binding.rdSim1.setChecked(true);
            } else if (simCardIdList.size() > 1 && location.getSenderSim() ==2) {
                binding.rdSim2.setChecked(true);


            }}

    }

    @Override
    public void smsReceived(String message, String code) {
        Log.i("smsReceived", message);

        // All view updates are posted with runOnUiThread, so they run on the UI thread whatever
        // thread delivers the message.
        runOnUiThread(new Runnable() {
            public void run() {
                // Code 0 shows the raw device message, but only while the isShowDeviceMsg
                // preference is on.
                if (code.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, message.trim());
                }

                // Code 12 carries fields separated by '!', the first being the installer name; for
                // example, "abc!def" sets the field to abc. A message of only "!" splits to an
                // empty array, so the length check skips it. An empty first field keeps the
                // current text, and either way the field's text is then saved.
                if (code.equalsIgnoreCase("12")) {
                    String[] args = message.split("!");
                    if (args.length >= 1) {
                        if (!args[0].equalsIgnoreCase("")) {
                            edtInstallerName.setText(args[0]);
                        }
                        saveInstallerName();

                    }
                }
            }
        });
    }

    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            ports = db.getPorts(location.getId());
            selectedDevideModelPortCount = location.getPortCount();
            locationID = location.getId();
            isNewLocation = false;
            btnChoseLocation.setText(location.getName());
            loadLocation();
            loadExtraLocation();
        } else {
            initialForFirstLocation();
            btnChoseLocation.setText("انتخاب محل نصب");
            binding.layChoseRole.setVisibility(View.GONE);
            binding.txtDevicePass.setText("رمز دستگاه");

        }
        initialDBPorts();
    }

    /**
     * Reloads the ports of the held location. When that yields an empty list, it seeds seven
     * default ports numbered 1 to 7, with status 0 and pulse 20, under locationID.
     */
    private void initialDBPorts() {

        if (location != null) {
            ports = db.getPorts(location.getId());
        }
        if (ports.isEmpty()) {
            for (int i = 1; i <= 7; i++) {
                Port port = new Port(i, locationID, "خروجی" + i, true, 0, 1, 0, 0, 0, 20);
                ports.add(port);
            }

        }
    }

    /**
     * Resets the new-entry defaults: seven ports, the initial id 1, insert mode, and no partition
     * choice checked.
     */
    private void initialForFirstLocation() {
        selectedDevideModelPortCount = 7;
        locationID = 1;
        isNewLocation = true;
        binding.rgPartition.clearCheck();


    }

    /**
     * Registers the touch and change handlers. The handlers inside the location != null block read
     * the static location at click time, so they act on whichever location is current when tapped.
     */
    private void click() {
        // Toggles the help audio. A playing player is stopped and released. Otherwise any old
        // player is released before a new one starts, so at most one player is held. Completion
        // only resets the icon; the player is freed on the next tap or in onDestroy.
        binding.btnPlay.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));

            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h1);
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }


        });
        // An active partition shows the role chooser. Deactive forces role position 1 and hides
        // the chooser, so a later save stores role 1 and selected partition 0.
        binding.rgPartition.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbPartitionActive.getId()) {
                binding.layChoseRole.setVisibility(View.VISIBLE);

            } else if (checkedId == binding.rbPartitionDeactive.getId()) {
                binding.spChoseRole.setSelection(1);
                binding.layChoseRole.setVisibility(View.GONE);
                binding.txtDevicePass.setText("رمز دستگاه");
            }
        });

        config = new ScaleTouchListener.Config(100, .9f, .75f);
        btnDelete.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                // Only a stored, selected location can be deleted, and deleteLocation
                // removes it at once.
                if (location != null && Constants.selectedLocation != null) {

                    deleteLocation();
                }
            }
        });
        btnMtn.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                // Switches only when the state differs, so repeat taps do nothing. The choice
                // stays in the field until setSimTypeAndReport copies it into the location.
                if (!sim) {
                    btnMtn.setImageResource(R.mipmap.mtn_active_icon);
                    btnMci.setImageResource(R.mipmap.tci_deactive_icon);
                    sim = true;
                }
            }
        });
        btnMci.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (sim) {
                    btnMtn.setImageResource(R.mipmap.mtn_deactive_icon);
                    btnMci.setImageResource(R.mipmap.tci_active_icon);
                    sim = false;
                }
            }
        });
        // A one-element array, so the anonymous listeners below can write to a captured local,
        // which Java requires to be effectively final.
        String[] result_str = new String[]{""};
        if (location != null) {
            reportSaveSend.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {
                    if (Utils.userNotAccess(location)) {
                        new AlertDialog(activity);
                        return;
                    }
                    // Copies the radio and sim choices into the location before the command is
                    // built. The database receives them only if the dialog is confirmed in
                    // sendSimTypeSMS.
                    setSimTypeAndReport();
                    String chargeFormol = "";
                    String amountFormol = "";


                    // simType picks the two code strings placed in the command. Any value other
                    // than 0 or 1 leaves both empty.
                    if (location.getSimType() == 0) {
                        chargeFormol = "*140*#";
                        amountFormol = "*140*11#";
                    } else if (location.getSimType() == 1) {
                        chargeFormol = "*141*";
                        amountFormol = "*141*1#";
                    }
                    // Example: password 1234, report 1 and simType 0 give
                    // *1234**20*1!*140*#!*140*11#!.
                    result_str[0] = String.format("*%s**20*%d!%s!%s!", location.getPass(), location.getReport(), chargeFormol, amountFormol);
                    Log.v("result_str", result_str[0]);
                    sendSimTypeSMS(result_str[0]);
                }
            });
            reportSave.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {
                    // Stores the same settings locally, with no SMS and no access check.
                    setSimTypeAndReport();
                    db.updateExtraLocation(location);
                    Toast.makeText(InstallSettingActivity.this, "با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();


                }
            });
            btnSaveSendPass.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {
                    if (Utils.userNotAccess(location)) {
                        new AlertDialog(activity);
                        return;
                    }
                    String pass = edtChangeDevisePass.getText().toString().trim();
                    if (!pass.isEmpty()) {
                        Log.v("result_str", result_str[0]);
                        result_str[0] = pass;

                        // Built from the old password still held in location, so this must come
                        // before setPass. For example, old 1234 and new 5678 give *1234**25*5678#.
                        String code = "*oldPass**25*newPass#".replace("oldPass", location.getPass()).replace("newPass", result_str[0]);
                        // From here the in-memory location holds the new password. The database
                        // is written only on confirm, inside sendActivationSMS, and a decline
                        // puts the stored password back.
                        setPass();
                        sendActivationSMS(code);

                    } else {
                        Toast.makeText(activity, "لطفا رمز را وارد کنید", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnSavePass.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {

                    // A local change only: the new password is written straight to the database,
                    // with no SMS sent and no access check.
                    if (!edtChangeDevisePass.getText().toString().trim().isEmpty()) {
                        setPass();
                        db.updateLocationPass(location);
                        Toast.makeText(InstallSettingActivity.this, "پسورد با موفقیت تغییر کرد", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "لطفا رمز را وارد کنید", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnSaveInstallerName.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {
                    if (Utils.userNotAccess(location)) {
                        new AlertDialog(activity);
                        return;
                    }

                    String name = edtInstallerName.getText().toString().trim();
                    if (!name.equalsIgnoreCase("")) {
                        // The installer name is saved right away, whether or not the SMS dialog is
                        // confirmed. A confirm in sendActivationSMS also rewrites the stored
                        // password with the one currently in location.
                        String result_str = String.format(Constants.codeSendInstallerName, location.getPass(), name);
                        Log.v("result_str", result_str);
                        sendActivationSMS(result_str);
                        saveInstallerName();
                    }
                }
            });

            btnRegiserInstallerName.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {
                    // The command comes from Constants.codeReportInstallerName filled with only
                    // the location password. Nothing is stored locally.
                    String result_str = String.format(Constants.codeReportInstallerName, location.getPass());
                    Log.v("result_str", result_str);
                    sendReportSMS(result_str);
                }
            });
            btnChoseLocation.setOnTouchListener(new ScaleTouchListener(config) {
                @Override
                public void onClick(View v) {


                    // Shows the location list as a fragment dialog. This handler itself does not
                    // change the held location.
                    final DialogShowLocationList dialog = new DialogShowLocationList();
                    dialog.show(getSupportFragmentManager(), "");

                }
            });

        }


    }

    /**
     * Sends only after the dialog is confirmed, and only when the location has a phone number.
     * Without a number, neither a dialog nor a message appears.
     */
    public void sendReportSMS(String result_str) {

        if (location != null && location.getPhoneNumber() != null) {
            Log.i("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog mDialog, boolean isOk) {
                    if (isOk) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), result_str);


                    }
                }
            });
        }
    }

    /**
     * On confirm this also persists the location's current password, and a decline puts the stored
     * one back; it serves both password and installer-name commands.
     */
    public void sendActivationSMS(String result_str) {

        // Without a phone number no dialog appears. A password set by setPass then stays in
        // memory, unsaved, and is not restored either.
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog mDialog, boolean isOk) {
                    if (isOk) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), result_str);
                        db.updateLocationPass(location);

                    } else {
                        location.setPass(db.getLocation(location.getId()).getPass());
                    }
                }
            });
        }
    }

    /**
     * Whether this inserts or updates depends on isNewInstaller. Both paths key the row by the
     * location id and take the name from the installer field.
     */
    public void saveInstallerName() {
        if (isNewInstaller) {
            db.addInstallerName(new Installer(edtInstallerName.getText().toString().trim(), location.getId()));
        } else {
            db.updateInstaller(new Installer(edtInstallerName.getText().toString().trim(), location.getId()));
        }

    }

    /**
     * Changes only the in-memory location; the caller decides whether and when it is persisted.
     */
    public void setPass() {
        location.setPass(edtChangeDevisePass.getText().toString().trim());

    }


    /**
     * Shows the dialog without checking for a phone number. On confirm it sends to the location's
     * number and stores the report and sim type already copied into location.
     */
    public void sendSimTypeSMS(String result_str) {
        new MyDialog(activity, new MyDialog.setYesDialog() {
            @Override
            public void setOkDialog(Dialog mDialog, boolean isOk) {
                if (isOk) {

                    Utils.sendSMSMessage(activity, location.getPhoneNumber(), result_str);


                    db.updateExtraLocation(location);
                }
            }
        });
    }

    /**
     * The limited radio gives report 0; any other state, full or nothing checked, gives report 1.
     * sim false gives simType 0, and true gives 1.
     */
    public void setSimTypeAndReport() {
        if (radioG.getCheckedRadioButtonId() == R.id.rd_limit) {
            location.setReport(0);
        } else {
            location.setReport(1);

        }
        if (!sim) {
            location.setSimType(0);
        } else if (sim) {
            location.setSimType(1);

        }
    }

    /**
     * Removes the location and its port and camera rows, clears the current selection, sets the
     * remembered last location to -1, and closes the screen. Only these three removals are made
     * here.
     */
    public void deleteLocation() {


        db.removeLocation(location.getId());
        db.removePorts(location.getId());
        db.removeCamSetting(location.getId());
        Constants.selectedLocation = null;
        data.setLastLocationSelected(-1);
        finish();

    }

    /**
     * Empties the form for a new entry and rebuilds seven default ports under the current
     * locationID, which saveLocation later overwrites. These ports use status 3, not the 0 used by
     * initialDBPorts. The held location object itself is not replaced.
     */
    private void clearDatas() {

        edtInstallName.setText("");
        edtSimNumber.setText("");
        edtDevicePassword.setText("");
        edtInstallerName.setText("");

        spDeviceModel.setSelection(0);
        spRole.setSelection(0);
        ports.clear();
        data.setReport("");
        binding.rdSim1.setChecked(true);
        binding.rbPartitionDeactive.setChecked(true);

        binding.txtDevicePass.setText("رمز دستگاه");

        for (int i = 1; i <= 7; i++) {
            Port port = new Port(i, locationID, "خروجی" + i, true, 3, 1, 0, 0, 0, 20);
            ports.add(port);
        }
    }

    private void saveLocation() {
        String name = edtInstallName.getText().toString().trim();
        String simMobile = edtSimNumber.getText().toString().trim();
        String pass = edtDevicePassword.getText().toString().trim();


        // Requires a name, number, password and model, a role other than position 0 when the
        // partition is active, a checked sender SIM, and, for Kamran Hs5pro, a partition choice.
        // Otherwise only a toast is shown and nothing is written.
        if (name.equalsIgnoreCase("") || simMobile.equalsIgnoreCase("") || pass.equalsIgnoreCase("") || selectedDevideModelName.equalsIgnoreCase("") || (binding.rbPartitionActive.isChecked() && binding.spChoseRole.getSelectedItemPosition() == 0) || (!binding.rdSim1.isChecked() && !binding.rdSim2.isChecked()) || (selectedDevideModelName.equals("Kamran Hs5pro") && !binding.rbPartitionActive.isChecked() && !binding.rbPartitionDeactive.isChecked())) {
            Toast.makeText(activity, "وارد کردن تمام فیلد ها اجباری است", Toast.LENGTH_SHORT).show();
        } else {
            location.setName(name);
            location.setPhoneNumber(simMobile);
            location.setPass(pass);
            location.setDevoceModel(selectedDevideModelName);
            location.setPortCount(selectedDevideModelPortCount);
            location.setZoneCount(selectedDevideModelZoneCount);
            location.setRole(binding.spChoseRole.getSelectedItemPosition());
            // A new location starts with report 1, simType 0 and all status fields zeroed,
            // whatever the report and sim controls show.
            location.setReport(1);
            location.setSimType(0);
            location.setSenderSim(binding.rdSim1.isChecked() ? 1 : 2);
            location.setPartition(binding.rbPartitionActive.isChecked() ? 1 : 0);
            // The selected partition is the role position minus one, since position 0 is the empty
            // choice; for example, position 3 stores 2. An inactive partition stores 0.
            location.setSelectedPartition(binding.rbPartitionActive.isChecked() ? binding.spChoseRole.getSelectedItemPosition() - 1 : 0);
            location.setPart1Status(0);
            location.setPart2Status(0);
            location.setPart3Status(0);
            location.setPart4Status(0);
            location.setPart5Status(0);
            location.setSpeakerStatus(0);
            location.setPowerStatus(0);
            location.setBatteryStatus("0.0v/0%");
            location.setPhoneStatus(0);
            location.setTempStatus("0C");
            // The id returned by the insert must be set before any child row below is written,
            // since each of those rows is keyed by locationID.
            locationID = db.AddtoLocation(location);
            location.setId(locationID);
            db.addPanel(new Panel(locationID, 4, 2, 255, 1, 1, 60, 60, "10000000", 0, 1, 5));
            Caller caller = new Caller(1, locationID, 1, 0, 1, 5, 1, 1, 1, 1, "0098", "021", 60, 1, 250, 75, 12);
            if (location.getDevoceModel().equals("E900") || location.getDevoceModel().equals("Kamran Hs5pro")) {
                caller = new Caller(1, locationID, 1, 0, 1, 5, 1, 1, 1, 1, "0098", "021", 60, 1, 250, 75, 12);
            }
            db.addCaller(caller);

            db.addSimSetting(new SimSetting(1, locationID, "10", "*141*1#", "*140*11#", "*140#", "*141*", "*140*#", "*141*", "10000", 1));
            db.addDeviceDateTime(locationID, "");
            insertCameraSetting(locationID);
            // Writes each port under the new id.
            if (!ports.isEmpty()) {
                for (int i = 0; i < ports.size(); i++) {
                    ports.get(i).setLocationID(locationID);
                    db.AddPort(ports.get(i));
                }
            }

            // Ten smart-home slots, each with three rows of types 1, 2 and 3, giving 30 rows per
            // location.
            for (int i = 1; i <= 10; i++) {
                db.addSmartHome(new SmartHome(i, locationID, 1, "1", "--:--", "--:--", "0", "0", 1, 0));
                db.addSmartHome(new SmartHome(i, locationID, 1, "1", "--:--", "--:--", "شنبه", "پنجشنبه", 2, 0));
                db.addSmartHome(new SmartHome(i, locationID, 1, "1", "--:--", "--:--", "یکم", "سی و یکم", 3, 0));
            }
            // The ports just added are updated again with status 3, type 1 and pulse 20, so those
            // are the stored values whatever the ports held before.
            if (ports.size() > 0) {
                for (int i = 0; i < ports.size(); i++) {
                    ports.get(i).setLocationID(location.getId());
                    ports.get(i).setStatus(3);
                    ports.get(i).setType(1);
                    ports.get(i).setPulse(20);

                    db.updatePort(ports.get(i));
                }
            }
            location.setPorts(ports);




            // Nine zones numbered 1 to 9.
            for (int i = 1; i <= 9; i++) {
                Zone zone = new Zone(i, locationID, "زون " + i, true, "H Away");
                db.addZone(zone);
            }
            // A960 gets 8 remotes and every other model 16. updateLocation bases its remote
            // changes on these counts.
            if (!spDeviceModel.getSelectedItem().equals("A960")) {
                for (int i = 1; i <= 16; i++) {
                    db.addRemotes(new Remote(i, locationID, "کاربر " + i, true));
                }
            } else {
                for (int i = 1; i <= 8; i++) {
                    db.addRemotes(new Remote(i, locationID, "کاربر " + i, true));
                }
            }

            // Seeds seven in-memory ports only when none existed. These ports are not written to
            // the database here.
            if (ports.size() == 0) {
                for (int i = 1; i <= 7; i++) {
                    Port port = new Port(i, locationID, "خروجی" + i, true, 0, 1, 0, 0, 0, 20);
                    ports.add(port);
                }
            }
            // Memory-access rows 1 to 5 are written for every model, and rows 6 to 15 are added
            // for Kamran Hs5pro, giving 15. updateLocation checks for exactly 5 before adding the
            // rest.
            db.AddMemoryAccess(new MemoryAccess(1, location.getId(), true, true, true, true));
            db.AddMemoryAccess(new MemoryAccess(2, location.getId(), true, true, true, true));
            db.AddMemoryAccess(new MemoryAccess(3, location.getId(), true, true, true, true));
            db.AddMemoryAccess(new MemoryAccess(4, location.getId(), true, true, true, true));
            db.AddMemoryAccess(new MemoryAccess(5, location.getId(), true, true, true, true));

            if (spDeviceModel.getSelectedItem().equals("Kamran Hs5pro")) {
                db.AddMemoryAccess(new MemoryAccess(6, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(7, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(8, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(9, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(10, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(11, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(12, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(13, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(14, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(15, location.getId(), true, true, true, true));
            }
            // Five alarm rows with ids 1 to 5.
            db.addAlarm(new Alarm(1, location.getId(), "تحریک خارجی", "تحریک خارجی فعال شد"));
            db.addAlarm(new Alarm(2, location.getId(), "سرقت", "هشدار خطر سرقت!"));
            db.addAlarm(new Alarm(3, location.getId(), "آتش سوزی", "هشدار خطر آتش سوزی!"));
            db.addAlarm(new Alarm(4, location.getId(), "اضطراری", "هشدار حالت اضطراری!"));
            db.addAlarm(new Alarm(5, location.getId(), "خرابکاری", "هشدار دستکاری سیستم!"));

            // Two time settings with action types 1 and 2, each holding the placeholder time
            // "--:--".
            tSetting1 = new TimeSetting();
            tSetting1.setLocationID(location.getId());
            tSetting1.setId(1);
            tSetting1.setTime("--:--");
            tSetting1.setActionType(1);
            tSetting1.setValidation(1);
            db.addTimeSetting(tSetting1);
            tSetting2 = new TimeSetting();
            tSetting2.setLocationID(location.getId());
            tSetting2.setId(2);
            tSetting2.setTime("--:--");
            tSetting2.setActionType(2);
            tSetting2.setValidation(1);
            db.addTimeSetting(tSetting2);
            pSettings = new PanelSetting();
            pSettings.setSingleAlert("0");
            pSettings.setDuration("400");
            // The temporary PanelSetting only supplies values: isAlert() == 1 becomes the boolean
            // flag, alongside the single-alert value and the duration.
            db.addPanelSetting(new PanelSetting(location.getId(), pSettings.isAlert() == 1, pSettings.isSingleAlert(), pSettings.getDuration()));
            location.setPorts(ports);
            // Makes the new location current and remembered, switches the screen to edit mode, and
            // turns on the two boolean preferences, with the alarm volume set to 5.
            Constants.selectedLocation = location;
            data.setLastLocationSelected(location.getId());
            isNewLocation = false;
            btnChoseLocation.setText(location.getName());
            AppHelper.setBoolean(activity, "isShowDeviceMsg", true);
            AppHelper.setBoolean(activity, "alarm_sound_enable", true);
            AppHelper.setInt(activity, "alarm_sound_volume", 5);
            Toast.makeText(InstallSettingActivity.this, "محل جدید ذخیره شد.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one camera-settings row keyed by deviceID, which callers pass as the location id.
     * deleteLocation removes it through removeCamSetting.
     */
    private void insertCameraSetting(int deviceID) {
        E900CameraModel model = new E900CameraModel();
        model.setDeviceID(deviceID);
        model.setRecordEnable(0);
        model.setCam1Enable(1);
        model.setCam2Enable(1);
        model.setCam3Enable(1);
        model.setCam4Enable(1);
        model.setRecordWithAlarm(1);
        model.setRecordWithEnable(1);
        model.setRecordWithDisable(1);
        model.setRecordWithTahrik(1);
        model.setWarningFullMemory(1);
        model.setRecordTime("10");
        model.setMemory("32");
        db.insertCamSetting(model);
    }

    private void updateLocation() {
        String name = edtInstallName.getText().toString().trim();
        String simMobile = edtSimNumber.getText().toString().trim();
        String pass = edtDevicePassword.getText().toString().trim();

        // Validation matches saveLocation except that the sender SIM is not checked. The
        // model-change steps compare against Constants.selectedLocation, which is the same object
        // as location once a location is loaded, so they must run before setDevoceModel below
        // overwrites the old model.
        if (name.equalsIgnoreCase("") || simMobile.equalsIgnoreCase("") || pass.equalsIgnoreCase("") || selectedDevideModelName.equalsIgnoreCase("") || (selectedDevideModelName.equals("Kamran Hs5pro") && !binding.rbPartitionActive.isChecked() && !binding.rbPartitionDeactive.isChecked()) || (binding.rbPartitionActive.isChecked() && binding.spChoseRole.getSelectedItemPosition() == 0)) {
            Toast.makeText(activity, "وارد کردن تمام فیلد ها اجباری است", Toast.LENGTH_SHORT).show();

        } else {
            // Switching to A970 from another model that has 8 remotes adds remotes 9 to 16; for
            // example, A960 to A970 ends with 16.
            if (selectedDevideModelName.equals("A970") && !Constants.selectedLocation.getDevoceModel().equals("A970") && db.getRemotes(locationID).size() == 8) {
                for (int i = 9; i <= 16; i++) {
                    db.addRemotes(new Remote(i, locationID, "کاربر " + i, true));
                }
            }

            // Switching into the E900 and Kamran Hs5pro pair from outside it also grows 8 remotes
            // to 16.
            if ((selectedDevideModelName.equals("E900") || selectedDevideModelName.equals("Kamran Hs5pro")) && (!Constants.selectedLocation.getDevoceModel().equals("E900") && !Constants.selectedLocation.getDevoceModel().equals("Kamran Hs5pro")) && db.getRemotes(locationID).size() == 8) {
                for (int i = 9; i <= 16; i++) {
                    db.addRemotes(new Remote(i, locationID, "کاربر " + i, true));
                }
            }
            // The same switch into the pair replaces the caller row with a different set of
            // values.
            if ((selectedDevideModelName.equals("E900") || selectedDevideModelName.equals("Kamran Hs5pro")) && (!Constants.selectedLocation.getDevoceModel().equals("E900") && !Constants.selectedLocation.getDevoceModel().equals("Kamran Hs5pro"))) {
                Caller caller = new Caller(1, locationID, 1, 1, 1, 5, 1, 1, 1, 1, "0098", "021", 30, 1, 250, 95, 12);
                db.updateCaller(caller);
            }
            if (selectedDevideModelName.equals("A960")) {
                // For A960, more than 9 remotes leads to removing ids 9 to 16, which cuts 16 back
                // to 8.
                if (db.getRemotes(locationID).size() > 9) {
                    for (int i = 9; i <= 16; i++) {
                        db.removeRemotes(i, locationID);
                    }
                }
            }
            // Rows 6 to 15 are added only when exactly 5 exist, so repeated updates do not
            // duplicate them.
            if (selectedDevideModelName.equals("Kamran Hs5pro") && db.getMemoryAccess(locationID).size() == 5) {
                db.AddMemoryAccess(new MemoryAccess(6, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(7, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(8, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(9, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(10, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(11, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(12, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(13, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(14, location.getId(), true, true, true, true));
                db.AddMemoryAccess(new MemoryAccess(15, location.getId(), true, true, true, true));


            }
            // Only the form fields are copied over. Report, sim type and status values are left as
            // they were.
            location.setName(name);
            location.setPhoneNumber(simMobile);
            location.setPass(pass);
            location.setDevoceModel(selectedDevideModelName);
            location.setPortCount(selectedDevideModelPortCount);
            location.setZoneCount(selectedDevideModelZoneCount);
            location.setRole(binding.spChoseRole.getSelectedItemPosition());
            location.setId(locationID);
            location.setSenderSim(binding.rdSim1.isChecked() ? 1 : 2);
            location.setPartition(binding.rbPartitionActive.isChecked() ? 1 : 0);
            location.setSelectedPartition(binding.rbPartitionActive.isChecked() ? binding.spChoseRole.getSelectedItemPosition() - 1 : 0);
            db.updateLocation(location);
            Constants.selectedLocation = location;
            btnChoseLocation.setText(location.getName());

            Toast.makeText(InstallSettingActivity.this, "محل شما به روز رسانی شد.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles the four plain click buttons, and every tap is animated first.
     */
    @Override
    public void onClick(View v) {
        Utils.iconAnim(v);

        if (v.getId() == R.id.btn_back_toolbar) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_help_dialog) {
            int dCount = db.getRemotes(locationID).size();
            new HelpDialog(activity, "راهنمای تنظیمات محل نصب", getString(R.string.help1_new), R.raw.h1);
        } else if (v.getId() == R.id.btn_save) {
            // Choice between insert and update depends on isNewLocation.
            if (isNewLocation) {
                saveLocation();
            } else {
                updateLocation();
            }
        } else if (v.getId() == R.id.btn_new) {
            // Only the mode and the form change. location still holds the previous object, whose
            // fields and id saveLocation then overwrites.
            isNewLocation = true;
            clearDatas();
        }
    }


    /**
     * Binds the views and creates the database handler, the data manager, a fresh location and an
     * empty port list, then fills the role spinner. setSenderSimData reads location, so it comes
     * last. Below API 22 the choice is hidden and SIM 1 is checked.
     */
    private void initView() {
        activity = this;
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnHelp = findViewById(R.id.btn_help_dialog);
        btnHelp.setOnClickListener(this);
        btnChoseLocation = findViewById(R.id.btn_chose_location);
        edtInstallName = findViewById(R.id.edt_install_name);
        spDeviceModel = findViewById(R.id.sp_device_model);
        spRole = findViewById(R.id.sp_chose_role);
        edtSimNumber = findViewById(R.id.edt_sim_number);
        edtDevicePassword = findViewById(R.id.edt_device_password);
        btnDelete = findViewById(R.id.btn_delete);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        btnNew = findViewById(R.id.btn_new);
        btnNew.setOnClickListener(this);

        db = new DatabaseHandler(this);
        data = new DataManager(this);
        location = new Location();
        ports = new ArrayList<>();
        btnMtn = findViewById(R.id.btn_mtn);
        btnMci = findViewById(R.id.btn_mci);
        rdFull = findViewById(R.id.rd_full);
        rdLimit = findViewById(R.id.rd_limit);
        reportSave = findViewById(R.id.report_save);
        reportSaveSend = findViewById(R.id.report_save_send);
        radioG = findViewById(R.id.radioG);
        toolbar = findViewById(R.id.toolbar);
        edtChangeDevisePass = findViewById(R.id.edt_change_devise_pass);
        btnSavePass = findViewById(R.id.btn_save_pass);
        btnSaveSendPass = findViewById(R.id.btn_save_send_pass);
        edtInstallerName = findViewById(R.id.edt_installer_name);
        btnSaveInstallerName = findViewById(R.id.btn_save_installer_name);
        btnRegiserInstallerName = findViewById(R.id.btn_regiser_installer_name);
        tSetting1 = new TimeSetting();
        tSetting2 = new TimeSetting();
        // Role names come from a resource array. Position 0 counts as no role in the save
        // validation.
        roleNamesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.role_name)));
        spRole.setAdapter(new ArrayAdapter<String>(this.activity, R.layout.spinnet_text, roleNamesList));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setSenderSimData();
        }else {
            binding.rdSim1.setChecked(true);
            binding.laySenderSim.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // This activity is registered with both singleton listeners on start and on resume, so it
        // receives SMS replies and location changes while shown.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        ClassLocationListener.getInstance().setListener(this);
        ClassSMSListener.getInstance().setListener(this);
    }

    /**
     * Selecting a model copies its name, port count and zone count from the parallel lists;
     * Integer.parseInt throws if a count entry is not numeric. In the final state, E900 shows the
     * SIM-card layout and the save-password button and hides partitions, while every other model
     * hides the SIM-card layout and shows partitions.
     */
    private void createSpiner() {


        deciveModelNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.device_models_name)));
        deciveModelPortCount = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.device_models_port_number)));
        deciveModelZoneCount = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.device_models_zone_number)));
        spDeviceModel.setAdapter(new ArrayAdapter<String>(this, R.layout.spinnet_text, deciveModelNames));
        spDeviceModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
                selectedDevideModelName = deciveModelNames.get(position);
                selectedDevideModelPortCount = Integer.parseInt(deciveModelPortCount.get(position));
                selectedDevideModelZoneCount = Integer.parseInt(deciveModelZoneCount.get(position));
                if (spDeviceModel.getSelectedItem().toString().equals("E900")) {
                    binding.laySimCard.setVisibility(View.GONE);
                } else {
                    binding.laySimCard.setVisibility(View.VISIBLE);
                }

                if (spDeviceModel.getSelectedItem().toString().equals("E900")) {
                    binding.laySimCard.setVisibility(View.VISIBLE);
                    binding.layPartition.setVisibility(View.GONE);
                    binding.btnSavePass.setVisibility(View.VISIBLE);
                    binding.txtDevicePass.setText("رمز دستگاه");
                } else {
                    binding.laySimCard.setVisibility(View.GONE);
                    binding.layPartition.setVisibility(View.VISIBLE);
                    binding.btnSavePass.setVisibility(View.GONE);
                    binding.txtDevicePass.setText("رمز دستگاه");

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spDeviceModel.setSelection(0);

    }

    /**
     * Position 0 is skipped as the empty choice. For any other role, the title is the template
     * with v replaced by the role name, after one word in that name is swapped for another. Known
     * role names also prefill a default password, while other names keep the current one.
     */
    private void createRoleSpinner() {
        spRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (position > 0) {
                    String role_title = spRole.getSelectedItem().toString().replace("مدیر", "بخش");
                    passTitle = "رمز v دستگاه".replace("v", role_title);
                    binding.txtDevicePass.setText(passTitle);
                    if (spRole.getSelectedItem().toString().equals("مدیر کل")) {
                        edtDevicePassword.setText("0000");
                    } else if (spRole.getSelectedItem().toString().equals("مدیر 1")) {
                        edtDevicePassword.setText("1111");
                    } else if (spRole.getSelectedItem().toString().equals("مدیر 2")) {
                        edtDevicePassword.setText("2222");
                    } else if (spRole.getSelectedItem().toString().equals("مدیر 3")) {
                        edtDevicePassword.setText("3333");
                    } else if (spRole.getSelectedItem().toString().equals("مدیر 4")) {
                        edtDevicePassword.setText("4444");
                    } else if (spRole.getSelectedItem().toString().equals("مدیر 5")) {
                        edtDevicePassword.setText("5555");


                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Fills the main form from location. The model spinner is matched by trimmed, case-insensitive
     * name, with the last match winning, and a stored model not in the list leaves the spinner as
     * it was.
     */
    private void loadLocation() {
        edtInstallName.setText(location.getName());
        edtSimNumber.setText(location.getPhoneNumber());
        selectedDevideModelName = location.getDevoceModel();
        spRole.setSelection(location.getRole());
        if (location.getSenderSim() == 1) {
            binding.rdSim1.setChecked(true);
        } else if (location.getSenderSim() == 2) {
            binding.rdSim2.setChecked(true);

        }
        for (int i = 0; i < deciveModelNames.size(); i++) {
            Log.v("loadLocation", deciveModelNames.get(i) + " " + location.getDevoceModel());
            if (deciveModelNames.get(i).trim().equalsIgnoreCase(location.getDevoceModel().trim())) {
                spDeviceModel.setSelection(i);
            }
        }
        // E900 and Kamran Hs5pro hide the SIM-card layout. Only Kamran Hs5pro shows the partition
        // controls and hides the save-password button.
        if (location.getDevoceModel().equals("E900") || location.getDevoceModel().equals("Kamran Hs5pro")) {
            binding.laySimCard.setVisibility(View.GONE);
        } else {
            binding.laySimCard.setVisibility(View.VISIBLE);
        }
        if (location.getDevoceModel().equals("Kamran Hs5pro")) {
            binding.layPartition.setVisibility(View.VISIBLE);
            binding.btnSavePass.setVisibility(View.GONE);

        } else {
            binding.layPartition.setVisibility(View.GONE);
            binding.btnSavePass.setVisibility(View.VISIBLE);

        }
        // For Kamran Hs5pro, partition 1 checks active and shows the role chooser, and any other
        // value checks deactive. Other models clear the partition choice.
        if (location.getDevoceModel().equals("Kamran Hs5pro")) {
            if (location.getPartition() == 1) {
                binding.rbPartitionActive.setChecked(true);
                binding.layChoseRole.setVisibility(View.VISIBLE);
            } else {
                binding.rbPartitionDeactive.setChecked(true);
                binding.layChoseRole.setVisibility(View.GONE);
            }

        } else {
            binding.rgPartition.clearCheck();
            binding.layChoseRole.setVisibility(View.GONE);
        }

        // Set after the spinner listeners have run, so the stored password is not overwritten
        AppHelper.setDelay(200L, () -> edtDevicePassword.setText(location.getPass()));

    }

    /**
     * report 0 means limited, anything else full. A simType other than 0 or 1 leaves sim and the
     * icons as they were. A missing installer row empties the name field and makes the next name
     * save an insert.
     */
    private void loadExtraLocation() {
        // Both the change-password field and the main password field show the stored password.
        edtChangeDevisePass.setText(location.getPass());
        edtDevicePassword.setText(location.getPass());
        if (location.getReport() == 0) {
            rdLimit.setChecked(true);
        } else {
            rdFull.setChecked(true);
        }
        if (location.getSimType() == 0) {
            sim = false;
            btnMci.setImageResource(R.mipmap.tci_active_icon);
            btnMtn.setImageResource(R.mipmap.mtn_deactive_icon);
        } else if (location.getSimType() == 1) {
            sim = true;
            btnMci.setImageResource(R.mipmap.tci_deactive_icon);
            btnMtn.setImageResource(R.mipmap.mtn_active_icon);
        }
        Installer installer = db.getInstaller(location.getId());
        isNewInstaller = installer == null;
        edtInstallerName.setText(installer != null ? installer.getName() : "");
    }

    /**
     * Kept between taps of the play button and released in onDestroy; it is null when nothing is
     * loaded.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onDestroy() {
        // Frees the player if the screen closes while it is held, whether or not it is playing.
        if (mediaPlayer != null) {
            mediaPlayer.pause();

            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
