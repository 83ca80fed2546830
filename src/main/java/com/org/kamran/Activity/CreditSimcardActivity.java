/*
 * Settings screen for the selected location. It sends one SMS command that sets the SIM operator
 * and report mode, and another that changes the device password, and after confirmation it saves
 * the change to the database. LocationChange loads the location from Constants.selectedLocation
 * and fills the form. It runs once from onCreate and again whenever ClassLocationListener calls
 * back; this activity registers for that in onStart and onResume. The operator choice lives in the
 * sim flag, shown by the two icons. setSimTypeAndReport copies that flag and the radio group into
 * the location just before the command string is built. The database handler exists only after a
 * location has been selected.
 */
package com.org.kamran.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DialogShowLocationList;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityCreditSimcardBinding;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

public class CreditSimcardActivity extends AppCompatActivity implements View.OnClickListener, ClassLocationListener.OnLocationStateListener {
    ScaleTouchListener.Config config;
    /**
     * true stands for SIM type 1 (MTN icon active) and false for type 0. initItem sets it from the
     * location, and the icon taps change it.
     */
    boolean sim = true;

    
    protected ImageView btnMtn;
    
    protected ImageView btnMci;
    
    protected EditText txtPass;
    
    protected ImageView btnSaveSend2;
    
    protected ImageView btnBackToolbar;
    
    protected TextView btnChooseLocation;
    
    protected RadioButton rbLimit;
    
    protected RadioButton rbFull;
    
    protected RadioGroup radioG;
    
    protected ImageView btnHelpDialog;
    
    protected ImageView btnSaveSend;


    /**
     * Static, so the value is shared across instances of this activity. It is assigned only in
     * LocationChange.
     */
    public static Location location = null;
    /**
     * Stays null until LocationChange finds a selected location.
     */
    DatabaseHandler db;

    /**
     * Used only to show or hide layCimCard and layHowSend. All other views come from findViewById
     * on the same inflated root.
     */
    private ActivityCreditSimcardBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditSimcardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        click();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Called directly so the form is filled before any listener callback arrives.
        LocationChange();
    }

    private void initItem() {
        // A SIM type other than 0 or 1 leaves sim at its current value, which starts as true.
        if (location.getSimType() == 1) {
            btnMtn.setImageResource(R.mipmap.mtn_active_icon);
            btnMci.setImageResource(R.mipmap.tci_deactive_icon);
            sim = true;
        } else if (location.getSimType() == 0) {
            sim = false;
            btnMtn.setImageResource(R.mipmap.mtn_deactive_icon);
            btnMci.setImageResource(R.mipmap.tci_active_icon);

        }
        // Report 1 checks the full option and 0 checks the limited one. Any other value leaves the
        // radio group as it is.
        if (location.getReport() == 1)
            rbFull.setChecked(true);
        else if (location.getReport() == 0)
            rbLimit.setChecked(true);
    }

    private void click() {
        
        config = new ScaleTouchListener.Config(100, 0.9f, 0.75f);

        btnMtn.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // The guard makes a second tap on the already active operator do nothing.
                if (!sim) {
                    btnMtn.setImageResource(R.mipmap.mtn_active_icon);
                    btnMci.setImageResource(R.mipmap.tci_deactive_icon);
                    sim = true;
                }
            }
        });

        btnMci.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                if (sim) {
                    btnMtn.setImageResource(R.mipmap.mtn_deactive_icon);
                    btnMci.setImageResource(R.mipmap.tci_active_icon);
                    sim = false;

                }
            }
        });

        btnChooseLocation.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                DialogShowLocationList sheet = new DialogShowLocationList();
                sheet.show(getSupportFragmentManager(), "");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again here, so this activity is the listener on the singleton each time it
        // returns to the foreground.
        ClassLocationListener.getInstance().setListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ClassLocationListener.getInstance().setListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs for every routed click, including back and help.
        Utils.iconAnim(view);
        String result_str = "";
        if (view.getId() == R.id.btn_back_toolbar) {
            onBackPressed();

        } else if (view.getId() == R.id.btn_help_dialog) {
            new HelpDialog(this, "راهنمای تنظیمات بیشتر",
                    "\u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u067e\u0631\u0627\u062a\u0648\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0632\u062f\u06af\u06cc\u0631 \u060c \u062d\u0627\u0644\u062a \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0647\u0627 \u062a\u0648\u0633\u0637 \u062f\u0633\u062a\u06af\u0627\u0647 \u0648 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f",
                    0);

        } else if (view.getId() == R.id.btn_save_send) {
            // Checked before any state changes. When access is denied, an AlertDialog is shown and
            // nothing is built or sent.
            if (Utils.userNotAccess(location)){
                new AlertDialog(this);
                return;
            }

            // This writes the radio and operator choice into the location before confirmation.
            // Only the database write waits for yes.
            setSimTypeAndReport();
            String chargeFormol = "";
            String amountFormol = "";
            // Type 0 uses "*140*#" and "*140*11#". Type 1 uses "*141*" and "*141*1#". Any other
            // type leaves both strings empty.
            if (location.getSimType() == 0) {
                chargeFormol = "*140*#";
                amountFormol = "*140*11#";
            } else if (location.getSimType() == 1) {
                chargeFormol = "*141*";
                amountFormol = "*141*1#";
            }

            // With password "1234", report 1 and type 1, the result is
            // "*1234**20*1!*141*!*141*1#!".
            result_str = String.format("*%s**20*%d!%s!%s!", location.getPass(), location.getReport(), chargeFormol, amountFormol);

            sendSimTypeSMS(result_str);

        } else if (view.getId() == R.id.btn_save_send2) {
            if (Utils.userNotAccess(location)){
                new AlertDialog(this);
                return;
            }

            String pass = txtPass.getText().toString().trim();
            if (!pass.isEmpty()) {
                // Built with the current password, so the old one authenticates the change. Old
                // "1234" and new "5678" give "*1234**25*5678#". setPass runs only on yes.
                result_str = String.format("*%s**25*%s#", location.getPass(), pass);
                sendActivationSMS(result_str);

            } else {
                // A field that is empty after trimming only shows this toast, and no SMS is sent.
                Toast.makeText(this, "لطفا رمز را وارد کنید", Toast.LENGTH_SHORT).show();
            }


        }

    }

    /**
     * Reads the field again when the user confirms, not when the command string was built.
     */
    private void setPass() {
        location.setPass(txtPass.getText().toString().trim());
    }


    private void initView() {

        rbLimit = findViewById(R.id.rb_limit1);
        rbFull = findViewById(R.id.rb_full1);
        radioG = findViewById(R.id.radioG1);
        btnChooseLocation = findViewById(R.id.btn_chose_location);
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnMci = findViewById(R.id.btn_mci);
        btnMtn  = findViewById(R.id.btn_mtn);
        btnHelpDialog = findViewById(R.id.btn_help_dialog);
        btnHelpDialog.setOnClickListener(this);
        
        btnSaveSend = findViewById(R.id.btn_save_send);
        btnSaveSend.setOnClickListener(this);
        txtPass = findViewById(R.id.txt_pass);
        btnSaveSend2 = findViewById(R.id.btn_save_send2);
        btnSaveSend2.setOnClickListener(this);

    }


    /**
     * Besides sending, this sets the new password on the location and persists it through
     * updateLocationPass. That happens only on yes.
     */
    private void sendActivationSMS(final String code) {
        // If the location or its phone number is null, no dialog is shown, nothing is sent and
        // nothing is saved.
        if (location!= null && location.getPhoneNumber()!=null) {
            new MyDialog(CreditSimcardActivity.this, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean yes) {
                    if (yes) {
                        Utils.sendSMSMessage(CreditSimcardActivity.this, location.getPhoneNumber(), code);
                        setPass();
                        db.updateLocationPass(location);
                    }
                }
            });
        }
    }

    private void setSimTypeAndReport() {

        // Any checked id other than rb_limit1 maps to report 1, and so does no selection (-1).
        if (radioG.getCheckedRadioButtonId() == R.id.rb_limit1)
            location.setReport(0);
        else
            location.setReport(1);

        // sim is a boolean, so the else-if branch runs whenever the first one does not.
        if (!sim) {
            location.setSimType(0);
        } else if (sim) {
            location.setSimType(1);
        }

    }

    private void sendSimTypeSMS(final String code) {

        new MyDialog(CreditSimcardActivity.this, new MyDialog.setYesDialog() {
            @Override
            public void setOkDialog(Dialog dialog, boolean yes) {

                if (yes) {

                    Utils.sendSMSMessage(CreditSimcardActivity.this, location.getPhoneNumber(), code);
                    // Saves the report and SIM type that setSimTypeAndReport wrote into the
                    // location.
                    db.updateExtraLocation(location);

                }
            }
        });
    }

    @Override
    public void LocationChange() {
        // With nothing selected, only the button text changes. location and db keep whatever
        // values they had before.
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;

            db = new DatabaseHandler(this);
            // Pre-fills the current password. Pressing save without editing therefore resends the
            // same value.
            txtPass.setText(location.getPass());
            btnChooseLocation.setText(location.getName());
            initItem();

            // For the "E900" model, matched case-insensitively, both the SIM and send-mode
            // sections are hidden. Every other model shows them.
            if (location.getDevoceModel().equalsIgnoreCase("E900")){
                binding.layCimCard.setVisibility(View.GONE);
                binding.layHowSend.setVisibility(View.GONE);
            }else {
                binding.layCimCard.setVisibility(View.VISIBLE);
                binding.layHowSend.setVisibility(View.VISIBLE);

            }
        } else
            btnChooseLocation.setText("انتخاب محل نصب");
    }
}
