/*
 * Shows the SIM charge commands for the location in Constants.selectedLocation and sends them as
 * SMS to that location's phone number once the user confirms in MyDialog. onCreate binds the
 * views, then attaches scale-touch handlers to the command buttons, then sets the two operator
 * icons from the location's SIM type. Each command string is built at click time from the
 * location's password and, for top-up, the amount field. The location must be captured in
 * initSimType before any button is tapped, since the handlers read the field directly.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

public class ChargeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in initView and used as the context for HelpDialog.
     */
    Activity activity;
    ScaleTouchListener.Config config;

    protected ImageView btnPeriodReport;
    protected ImageView btnVisitCharge;
    protected ImageView btnBackToolbar;
    protected ImageView btnHelp;
    protected ImageView btnChargeActive;


    protected EditText editCharge;

    protected Toolbar toolbar;

    protected ImageView imgMtn;
    protected ImageView imgMci;
    /**
     * Copied from Constants.selectedLocation in initSimType. The click handlers and
     * sendActivationSMS read it later.
     */
    Location location;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        iconClick();
        // Runs after initView because it writes to imgMtn and imgMci, which initView looks up.
        initSimType();
    }

    private void initSimType() {
         location = Constants.selectedLocation;
        // SIM type 1 lights the MTN icon and 0 lights the other one. Any other value leaves the
        // images from the layout.
        if (location.getSimType() == 1) {
            imgMtn.setImageResource(R.mipmap.mtn_active_icon);
            imgMci.setImageResource(R.mipmap.tci_deactive_icon);
        } else if (location.getSimType() == 0) {
            imgMtn.setImageResource(R.mipmap.mtn_deactive_icon);
            imgMci.setImageResource(R.mipmap.tci_active_icon);
        }
    }

    private void iconClick() {
        // One Config is shared by all three button listeners, so they animate the same way.
        config = new ScaleTouchListener.Config(100, 0.9f, 0.75f);
        btnChargeActive.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // With password "1234" and " 5000 " typed in the field, trim gives
                // "*1234**24*5000#". An empty field still sends "*1234**24*#".
                String result_str = String.format("*%s**24*%s#", location.getPass(), editCharge.getText().toString().trim());
                sendActivationSMS(result_str);
            }


        });
        btnVisitCharge.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // Needs only the password, so "1234" gives "*1234**23", with no trailing '#'.
                String result_str = String.format("*%s**23", location.getPass());
                sendActivationSMS(result_str);
            }


        });
        btnPeriodReport.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
            }


        });
    }

    @Override
    public void onClick(View view) {
        // Only back and help are routed here. The command buttons use their touch listeners
        // instead.
        if (view.getId() == R.id.btn_back_toolbar) {
            onBackPressed();

        } else if (view.getId() == R.id.btn_help_dialog) {
            new HelpDialog(activity, "راهنمای شارژ سیمکارت", getString(R.string.help_charge), R.raw.h20);

        }

    }

    private void initView() {
        activity = this;
        btnChargeActive = findViewById(R.id.btn_charge_active);
        btnVisitCharge = findViewById(R.id.btn_visit_charge);
        btnPeriodReport = findViewById(R.id.btn_period_report);
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);

        btnHelp = findViewById(R.id.btn_help_dialog);
        btnHelp.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar);
        imgMci = findViewById(R.id.img_mci);
        imgMtn = findViewById(R.id.img_mtn);

        editCharge = findViewById(R.id.edt_charge);
    }

    private void sendActivationSMS(final String code) {
        // If the location or its phone number is null, no dialog is shown and nothing is sent.
        if (location!= null && location.getPhoneNumber()!=null) {
            new MyDialog(ChargeActivity.this, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean yes) {
                    if (yes) {
                        // The SMS goes out only when the dialog reports yes.
                        Utils.sendSMSMessage(ChargeActivity.this, location.getPhoneNumber(), code);
                    }
                }
            });
        }
    }
}
