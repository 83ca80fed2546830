/*
 * Edits the alarm panel settings of the currently selected location and sends them to the panel as
 * SMS commands. onCreate binds the views, wires the click handlers and opens the database, then
 * LocationChange loads the stored PanelSetting and the remote rows for Constants.selectedLocation
 * into the widgets. Every click in onClick first rebuilds pSettings from the widgets through
 * setPanelSettings, then either flips one remote toggle or formats a command from the location
 * password and the settings and passes it to sendActivationSMS. Once the user confirms, the SMS
 * goes out and the remote flags and panel setting are written back, as an update or an insert
 * depending on isSettingExist. The eight isUser flags are the shared state that toggling, loading,
 * building and saving all read or write.
 */
package com.org.kamran.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.PanelSetting;
import com.org.kamran.model.Remote;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.InputFilterMinMax;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;

public class PanelSettActivity extends AppCompatActivity implements View.OnClickListener, ClassLocationListener.OnLocationStateListener {


    /**
     * Labels that show the names of remotes 1 to 8; loadData fills them by index through the
     * txtUser list.
     */
    private TextView
            txtUser1,
            txtUser2,
            txtUser3,
            txtUser4,
            txtUser5,
            txtUser6,
            txtUser7,
            txtUser8;

    /**
     * Four single-setting send buttons, then eight remote toggles whose on/off images are kept in
     * step with isUser1 to isUser8.
     */
    private ImageView
            btn_send1,
            btn_send2,
            btn_send3,
            btn_send4,
            swiRemote1,
            swiRemote2,
            swiRemote3,
            swiRemote4,
            swiRemote5,
            swiRemote6,
            swiRemote7,
            swiRemote8;
    protected ImageView
            btnBackToolbar,
            btnSendAll,
            dialogHelp;

    /**
     * Single-alert choice; setPanelSettings turns the checked button into the code "0", "2" or
     * "1", and loadData turns it back.
     */
    private RadioGroup radioGSingleAlert;
    private RadioButton rbtn_active_single_alert, rbtn_deactive_single_alert, rbtn_deactive_double;
    private EditText edt_second;
    private DatabaseHandler db;

    private Location location;
    /**
     * The same eight labels in remote order, so position i of the loaded remote list lands on
     * label i.
     */
    private ArrayList<TextView> txtUser;
    private ArrayList<Remote> remoteList;
    /**
     * Rebuilt from the widgets on each click, replaced by the stored row in LocationChange, and
     * read when a send is confirmed.
     */
    private PanelSetting pSettings;

    /**
     * On/off state of remotes 1 to 8, true meaning on; they start on until loadData reads the
     * stored values. isSettingExist says whether a panel setting row is already stored for the
     * location.
     */
    private boolean
            isUser1 = true,
            isUser2 = true,
            isUser3 = true,
            isUser4 = true,
            isUser5 = true,
            isUser6 = true,
            isUser7 = true,
            isUser8 = true,
            isSettingExist = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_setting);
        AppHelper.setInset(findViewById(R.id.container));
        AppHelper.initialize();

        // initView has to run before click, which sets listeners on views that initView looks up,
        // and db has to exist before LocationChange queries it.
        initView();
        click();
        db = new DatabaseHandler(PanelSettActivity.this);
        // Loads the selected location's data at startup; when no location is selected the widgets
        // keep their layout defaults and location stays null.
        LocationChange();
    }




    private void click() {
        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dialogHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HelpDialog(PanelSettActivity.this, "راهنمای تنظیمات پنل", getResources().getString(R.string.help10), 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Ends the activity before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Utils.iconAnim(view);
        // The duration goes out three digits wide, so an empty field stops the sends that carry it.
        if ((view.getId() == R.id.btn_send3 || view.getId() == R.id.btn_send_all) && edt_second.getText().toString().isEmpty()) {
            Toast.makeText(this, "مدت آژیر را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs for toggle clicks too, so pSettings is built before a toggle flips its flag; the
        // flip is picked up on the next click. When location is null, pSettings is not rebuilt and
        // keeps whatever it held, so with no location ever loaded it is null and the switch is
        // skipped.
        setPanelSettings();
        if (pSettings != null) {
            switch (view.getId()) {
                // Toggle cases only flip the flag and its image; nothing is sent or stored until a
                // send is confirmed.
                case R.id.swiRemote1:
                    if (isUser1) {
                        swiRemote1.setImageResource(R.mipmap.off);
                        isUser1 = false;
                    } else {
                        swiRemote1.setImageResource(R.mipmap.on);
                        isUser1 = true;
                    }
                    break;
                case R.id.swiRemote2:
                    if (isUser2) {
                        swiRemote2.setImageResource(R.mipmap.off);
                        isUser2 = false;
                    } else {
                        swiRemote2.setImageResource(R.mipmap.on);
                        isUser2 = true;
                    }
                    break;
                case R.id.swiRemote3:
                    if (isUser3) {
                        swiRemote3.setImageResource(R.mipmap.off);
                        isUser3 = false;
                    } else {
                        swiRemote3.setImageResource(R.mipmap.on);
                        isUser3 = true;
                    }
                    break;
                case R.id.swiRemote4:
                    if (isUser4) {
                        swiRemote4.setImageResource(R.mipmap.off);
                        isUser4 = false;
                    } else {
                        swiRemote4.setImageResource(R.mipmap.on);
                        isUser4 = true;
                    }
                    break;
                case R.id.swiRemote5:
                    if (isUser5) {
                        swiRemote5.setImageResource(R.mipmap.off);
                        isUser5 = false;
                    } else {
                        swiRemote5.setImageResource(R.mipmap.on);
                        isUser5 = true;
                    }
                    break;
                case R.id.swiRemote6:
                    if (isUser6) {
                        swiRemote6.setImageResource(R.mipmap.off);
                        isUser6 = false;
                    } else {
                        swiRemote6.setImageResource(R.mipmap.on);
                        isUser6 = true;
                    }
                    break;
                case R.id.swiRemote7:
                    if (isUser7) {
                        swiRemote7.setImageResource(R.mipmap.off);
                        isUser7 = false;
                    } else {
                        swiRemote7.setImageResource(R.mipmap.on);
                        isUser7 = true;
                    }
                    break;
                case R.id.swiRemote8:
                    if (isUser8) {
                        swiRemote8.setImageResource(R.mipmap.off);
                        isUser8 = false;
                    } else {
                        swiRemote8.setImageResource(R.mipmap.on);
                        isUser8 = true;
                    }
                    break;
                case R.id.btn_send1:
                    // Each single send puts the location password and one field into the matching
                    // command format.
                    String result_str1 = String.format(Constants.codePanelSettingSend1, location.getPass(), String.valueOf(pSettings.isAlert()));
                    sendActivationSMS(result_str1);
                    break;
                case R.id.btn_send2:
                    String result_str2 = String.format(Constants.codePanelSettingSend2, location.getPass(), String.valueOf(pSettings.isSingleAlert()));
                    sendActivationSMS(result_str2);
                    break;
                case R.id.btn_send3:

                    // The duration is already padded to three digits by setPanelSettings, for
                    // example "045".
                    String result_str3 = String.format(Constants.codePanelSettingSend3, location.getPass(), pSettings.getDuration());
                    sendActivationSMS(result_str3);
                    break;
                case R.id.btn_send4:
                    // The eight-character on/off string for remotes 1 to 8.
                    String result_str4 = String.format(Constants.codePanelSettingSend4, location.getPass(), pSettings.getRemoteConditionStr());
                    sendActivationSMS(result_str4);
                    break;
                case R.id.btn_send_all:
                    // The settings are joined into one argument in a fixed order: alert,
                    // single-alert code, three-digit duration and the eight remote digits. If
                    // isAlert() returns 1, with code "2", duration "045" and all remotes on, the
                    // argument is "1204511111111".
                    String result_str0 =
                            String.format(
                                    Constants.codePanelSettingSendAll,
                                    location.getPass(),
                                    String.valueOf(pSettings.isAlert())
                                    + pSettings.isSingleAlert()
                                    + pSettings.getDuration()
                                    + pSettings.getRemoteConditionStr());
                    sendActivationSMS(result_str0);
                    break;
            }
        }
    }

    /**
     * Builds a fresh PanelSetting from the radio group, the duration field and the eight flags;
     * does nothing when no location is loaded.
     */
    private void setPanelSettings() {
        if (location != null) {

            pSettings = new PanelSetting();

            // Mapping: active single alert gives "0", deactivated single gives "2", deactivated
            // double gives "1".
            int radioButtonID = radioGSingleAlert.getCheckedRadioButtonId();
            if (radioButtonID == R.id.rbtn_active_single_alert) {
                pSettings.setSingleAlert("0");
            } else if (radioButtonID == R.id.rbtn_deactive_single_alert) {
                pSettings.setSingleAlert("2");
            } else if (radioButtonID == R.id.rbtn_deactive_double) {
                pSettings.setSingleAlert("1");
            } else {
                // With nothing checked the group returns -1, which falls back to "0".
                pSettings.setSingleAlert("0");
            }

            // Pad the duration to three digits
            String duration_str = edt_second.getText().toString();
            if (duration_str != null) {
                // Left-pads with zeros: "5" becomes "005" and "45" becomes "045"; three-digit
                // input is kept, and empty input stays empty, which onClick blocks for the sends
                // that carry it.
                if (duration_str.length() == 1) {
                    duration_str = "00" + duration_str;
                } else if (duration_str.length() == 2) {
                    duration_str = "0" + duration_str;
                }
                pSettings.setDuration(duration_str);
            }

            // Each flag becomes the digit "1" when on and "0" when off.
            String remoteCondition1 = "";
            if (isUser1) {
                remoteCondition1 = "1";
            } else {
                remoteCondition1 = "0";
            }

            String remoteCondition2 = "";
            if (isUser2) {
                remoteCondition2 = "1";
            } else {
                remoteCondition2 = "0";
            }

            String remoteCondition3 = "";
            if (isUser3) {
                remoteCondition3 = "1";
            } else {
                remoteCondition3 = "0";
            }

            String remoteCondition4 = "";
            if (isUser4) {
                remoteCondition4 = "1";
            } else {
                remoteCondition4 = "0";
            }

            String remoteCondition5 = "";
            if (isUser5) {
                remoteCondition5 = "1";
            } else {
                remoteCondition5 = "0";
            }

            String remoteCondition6 = "";
            if (isUser6) {
                remoteCondition6 = "1";
            } else {
                remoteCondition6 = "0";
            }


            String remoteCondition7 = "";
            if (isUser7) {
                remoteCondition7 = "1";
            } else {
                remoteCondition7 = "0";
            }

            String remoteCondition8 = "";
            if (isUser8) {
                remoteCondition8 = "1";
            } else {
                remoteCondition8 = "0";
            }

            // Digits run from remote 1 to remote 8; with only remote 3 off the string is
            // "11011111".
            String remoteConditionStr = remoteCondition1 + remoteCondition2 + remoteCondition3 + remoteCondition4 + remoteCondition5 + remoteCondition6 + remoteCondition7 + remoteCondition8;
            if (!remoteConditionStr.equalsIgnoreCase("")) {
                pSettings.setRemoteConditionStr(remoteConditionStr);
            }
        }

    }

    /**
     * Fills the screen from the database for the current location: remote names and flags, then
     * the single-alert choice and duration from pSettings.
     */
    private void loadData() {
        if (location != null) {
            remoteList = db.getRemotes(location.getId());
            // Names are written for as many rows as the query returns; txtUser has eight entries,
            // so the loop expects no more than eight rows.
            for (int i = 0; i < remoteList.size(); i++) {
                txtUser.get(i).setText(remoteList.get(i).getName());
            }
            // Reads positions 0 to 7 directly, so at least eight remote rows must exist for the
            // location; a stored value of 1 means on.
            isUser1 = (remoteList.get(0).isSelected() == 1);
            isUser2 = (remoteList.get(1).isSelected() == 1);
            isUser3 = (remoteList.get(2).isSelected() == 1);
            isUser4 = (remoteList.get(3).isSelected() == 1);
            isUser5 = (remoteList.get(4).isSelected() == 1);
            isUser6 = (remoteList.get(5).isSelected() == 1);
            isUser7 = (remoteList.get(6).isSelected() == 1);
            isUser8 = (remoteList.get(7).isSelected() == 1);

            // Redraws the toggle images from the flags that were just loaded.
            checkUser();
            if (pSettings != null) {
                // Reverses the mapping in setPanelSettings; any code other than "0" or "2" checks
                // the double option.
                if (pSettings.isSingleAlert().equals("0")) {
                    rbtn_active_single_alert.setChecked(true);
                } else if (pSettings.isSingleAlert().equals("2")) {
                    rbtn_deactive_single_alert.setChecked(true);
                } else {
                    rbtn_deactive_double.setChecked(true);
                }

                edt_second.setText(pSettings.getDuration());

            } else {
                // With no stored setting the duration and the radio choice are cleared, so a
                // send-all needs a new duration first.
                edt_second.setText("");
                radioGSingleAlert.clearCheck();
            }
        }

    }

    /**
     * Sets each toggle image to on or off from its flag; used after loading, while onClick updates
     * single toggles itself.
     */
    private void checkUser() {
        if (isUser1) {
            swiRemote1.setImageResource(R.mipmap.on);
        } else {
            swiRemote1.setImageResource(R.mipmap.off);
        }
        if (isUser2) {
            swiRemote2.setImageResource(R.mipmap.on);
        } else {
            swiRemote2.setImageResource(R.mipmap.off);
        }
        if (isUser3) {
            swiRemote3.setImageResource(R.mipmap.on);
        } else {
            swiRemote3.setImageResource(R.mipmap.off);
        }
        if (isUser4) {
            swiRemote4.setImageResource(R.mipmap.on);
        } else {
            swiRemote4.setImageResource(R.mipmap.off);
        }
        if (isUser5) {
            swiRemote5.setImageResource(R.mipmap.on);
        } else {
            swiRemote5.setImageResource(R.mipmap.off);
        }
        if (isUser6) {
            swiRemote6.setImageResource(R.mipmap.on);
        } else {
            swiRemote6.setImageResource(R.mipmap.off);
        }
        if (isUser7) {
            swiRemote7.setImageResource(R.mipmap.on);
        } else {
            swiRemote7.setImageResource(R.mipmap.off);
        }
        if (isUser8) {
            swiRemote8.setImageResource(R.mipmap.on);
        } else {
            swiRemote8.setImageResource(R.mipmap.off);
        }

    }

    /**
     * Needs a location with a phone number and otherwise does nothing. It asks for confirmation in
     * MyDialog, and only on ok sends the code and saves the state.
     */
    private void sendActivationSMS(final String code) {
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(
                    PanelSettActivity.this,
                    new MyDialog.setYesDialog() {
                        @Override
                        public void setOkDialog(Dialog dialog, boolean ok) {
                            if (ok) {
                                Utils.sendSMSMessage(
                                        PanelSettActivity.this,
                                        location.getPhoneNumber(),
                                        code);
                                // Stores the current flag of each remote, numbered 1 to 8, for
                                // this location. All eight are saved whichever command was sent,
                                // so toggles changed since loading are stored too.
                                db.updateRemoteActivation(
                                        new Remote(
                                                1,
                                                location.getId(),
                                                isUser1));
                                db.updateRemoteActivation(
                                        new Remote(
                                                2,
                                                location.getId(),
                                                isUser2));
                                db.updateRemoteActivation(
                                        new Remote(
                                                3,
                                                location.getId(),
                                                isUser3));
                                db.updateRemoteActivation(
                                        new Remote(
                                                4,
                                                location.getId(),
                                                isUser4));
                                db.updateRemoteActivation(
                                        new Remote(
                                                5,
                                                location.getId(),
                                                isUser5));
                                db.updateRemoteActivation(
                                        new Remote(
                                                6,
                                                location.getId(),
                                                isUser6));
                                db.updateRemoteActivation(
                                        new Remote(
                                                7,
                                                location.getId(),
                                                isUser7));
                                db.updateRemoteActivation(
                                        new Remote(
                                                8,
                                                location.getId(),
                                                isUser8));

                                // isSettingExist is set by LocationChange from whether a stored
                                // setting was found, and by the first add. It chooses between
                                // updating that row and adding a new one for this location.
                                if (isSettingExist) {
                                    // The remote string is not part of this row; remote states are
                                    // kept only through updateRemoteActivation above. The alert
                                    // value is stored as a boolean, true when isAlert() equals 1.
                                    db.updatePanelSetting(
                                            new PanelSetting(
                                                    location.getId(),
                                                    pSettings.isAlert() == 1,
                                                    pSettings.isSingleAlert(),
                                                    pSettings.getDuration()));
                                } else {
                                    db.addPanelSetting(
                                            new PanelSetting(
                                                    location.getId(),
                                                    pSettings.isAlert() == 1,
                                                    pSettings.isSingleAlert(),
                                                    pSettings.getDuration()));
                                    // After the first insert, later confirmed sends on this screen
                                    // update that row instead of adding another.
                                    isSettingExist = true;
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        // Registers this screen so that a change of location calls LocationChange; this is set on
        // every resume.
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    /**
     * Switches to the globally selected location and reloads the screen; when none is selected the
     * current location and widgets are left as they are.
     */
    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            // Replaces pSettings with the stored row, or with null if the location has none, and
            // records which case applies.
            pSettings = db.getPanelSetting(location.getId());
            if (pSettings != null) {
                isSettingExist = true;
            } else {
                isSettingExist = false;
            }
            loadData();
        }
    }

    /**
     * Looks up every widget and sets this activity as the click listener for the toggles and send
     * buttons; onClick tells them apart by view id.
     */
    private void initView() {
        swiRemote1 = findViewById(R.id.swiRemote1);
        swiRemote2 = findViewById(R.id.swiRemote2);
        swiRemote3 = findViewById(R.id.swiRemote3);
        swiRemote4 = findViewById(R.id.swiRemote4);
        swiRemote5 = findViewById(R.id.swiRemote5);
        swiRemote6 = findViewById(R.id.swiRemote6);
        swiRemote7 = findViewById(R.id.swiRemote7);
        swiRemote8 = findViewById(R.id.swiRemote8);

        swiRemote1.setOnClickListener(this);
        swiRemote2.setOnClickListener(this);
        swiRemote3.setOnClickListener(this);
        swiRemote4.setOnClickListener(this);
        swiRemote5.setOnClickListener(this);
        swiRemote6.setOnClickListener(this);
        swiRemote7.setOnClickListener(this);
        swiRemote8.setOnClickListener(this);

        txtUser1 = findViewById(R.id.txtUser1);
        txtUser2 = findViewById(R.id.txtUser2);
        txtUser3 = findViewById(R.id.txtUser3);
        txtUser4 = findViewById(R.id.txtUser4);
        txtUser5 = findViewById(R.id.txtUser5);
        txtUser6 = findViewById(R.id.txtUser6);
        txtUser7 = findViewById(R.id.txtUser7);
        txtUser8 = findViewById(R.id.txtUser8);

        btn_send1 = findViewById(R.id.btn_send1);
        btn_send2 = findViewById(R.id.btn_send2);
        btn_send3 = findViewById(R.id.btn_send3);
        btn_send4 = findViewById(R.id.btn_send4);
        btnSendAll = findViewById(R.id.btn_send_all);

        rbtn_active_single_alert = findViewById(R.id.rbtn_active_single_alert);
        rbtn_deactive_single_alert = findViewById(R.id.rbtn_deactive_single_alert);
        rbtn_deactive_double = findViewById(R.id.rbtn_deactive_double);
        radioGSingleAlert = findViewById(R.id.radioG_single_alert);

        edt_second = findViewById(R.id.edt_second);
        // The filter is given the bounds "1" and "400"; numbers in that range have at most three
        // digits, which matches the three-digit padding in setPanelSettings.
        edt_second.setFilters(new InputFilter[]{new InputFilterMinMax("1", "400")});

        btn_send1.setOnClickListener(this);
        btn_send2.setOnClickListener(this);
        btn_send3.setOnClickListener(this);
        btn_send4.setOnClickListener(this);
        btnSendAll.setOnClickListener(this);

        // The order must follow the remote numbers, because loadData writes name i into entry i.
        txtUser = new ArrayList<>();
        txtUser.add(txtUser1);
        txtUser.add(txtUser2);
        txtUser.add(txtUser3);
        txtUser.add(txtUser4);
        txtUser.add(txtUser5);
        txtUser.add(txtUser6);
        txtUser.add(txtUser7);
        txtUser.add(txtUser8);

        // Stays empty until loadData replaces it with the rows from the database.
        remoteList = new ArrayList<>();

        // The toolbar views are found here because click() sets their listeners right after
        // initView returns.
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        dialogHelp = findViewById(R.id.dialog_help);
    }
}
