/*
 * Lets the user view and edit the device's SIM charge settings for the selected location, store
 * them through DatabaseHandler for each SIM type, and send them to the device as SMS commands.
 * onCreate must run initView first, because it fills location and db, which initRadioButton's
 * listeners and loadSimSetting read. The radio listeners are installed before loadSimSetting, so
 * its setChecked call also refills the formula fields. Every outgoing command goes through
 * sendActivationSMS, which asks for confirmation before sending. Replies reach smsReceived once
 * onResume registers this activity with the SMS and location listener singletons; a type "21"
 * reply rewrites the fields, saves them and reloads them.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.SimSetting;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.InputFilterMinMax;
import com.org.kamran.utils.Utils;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

public class SimCharge970Activity extends AppCompatActivity implements View.OnClickListener, ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {
    private ImageView imgMci, btnBackToolbar, btnSaveSend, btnVisitCharge, btnUpdate;
    protected RadioButton rbRightel;
    public RadioButton rbTci, rbMtn;
    private ImageView imgMtn, btnChargeActive, btnHelpDialog;
    public EditText edtCharge, editChargeReportPeriod, editSimAmountFormol, editSimChargeFormol, editSimChargeMin;
    public TextView txtCharge;
    ScaleTouchListener.Config config;
    ImageView btnPlay;

    private Toolbar toolbar;
    public Location location;
    public DatabaseHandler db;
    /**
     * Gates all three radio listeners; while it is false, checking a button changes neither the
     * other buttons nor the formula fields.
     */
    public boolean isCheckedChange = true;
    Activity activity;
    MediaPlayer mediaPlayer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_sim_charge970);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        initRadioButton();
        loadSimSetting();
        iconClick();
    }

    public void loadSimSetting() {
        // Takes the first row for the location, so an empty list throws IndexOutOfBoundsException.
        // simType picks which stored pair of formulas fills the shared fields: 0 gives rbMtn, 1
        // gives rbTci, and any other value gives rbRightel.
        SimSetting simSetting = db.getSimSetting(location.getId()).get(0);

        editSimChargeMin.setText(simSetting.getChargeMin());
        editChargeReportPeriod.setText(simSetting.getReportPeriod());
        Log.i("AAA", "loadSimSetting: " + simSetting.getSimType());
        if (simSetting.getSimType() == 0) {
            // The radio listeners are already installed, so this setChecked also refills both
            // formula fields from a second database read before the next lines set the same
            // values.
            rbMtn.setChecked(true);
            editSimChargeFormol.setText(simSetting.getMtnChargeFormol());
            editSimAmountFormol.setText(simSetting.getMtnAmountFormol());
        } else if (simSetting.getSimType() == 1) {
            rbTci.setChecked(true);
            editSimChargeFormol.setText(simSetting.getTciChargeFormol());
            editSimAmountFormol.setText(simSetting.getTciAmountFormol());
        } else {
            rbRightel.setChecked(true);
            editSimChargeFormol.setText(simSetting.getRightelChargeFormol());
            editSimAmountFormol.setText(simSetting.getRightelAmountFormol());
        }

    }

    private void initRadioButton() {
        // The three listeners keep the buttons mutually exclusive by hand. Unchecking the other
        // buttons fires their listeners with b false, which do nothing, so nothing recurses. The
        // checked button then loads its type's stored formulas, which replaces any unsaved edits
        // in those two fields.
        rbRightel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && isCheckedChange) {
                    if (rbMtn.isChecked()) {
                        rbMtn.setChecked(false);
                    }
                    if (rbTci.isChecked()) {
                        rbTci.setChecked(false);
                    }
                    SimSetting simSetting = db.getSimSetting(location.getId()).get(0);
                    editSimAmountFormol.setText(simSetting.getRightelAmountFormol());
                    editSimChargeFormol.setText(simSetting.getRightelChargeFormol());

                }
            }
        });
        rbTci.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && isCheckedChange) {
                    if (rbMtn.isChecked()) {
                        rbMtn.setChecked(false);
                    }
                    if (rbRightel.isChecked()) {
                        rbRightel.setChecked(false);
                    }
                    SimSetting simSetting = db.getSimSetting(location.getId()).get(0);
                    editSimAmountFormol.setText(simSetting.getTciAmountFormol());
                    editSimChargeFormol.setText(simSetting.getTciChargeFormol());
                }
            }
        });

        rbMtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && isCheckedChange) {
                    if (rbTci.isChecked()) {
                        rbTci.setChecked(false);
                    }
                    if (rbRightel.isChecked()) {
                        rbRightel.setChecked(false);
                    }
                    SimSetting simSetting = db.getSimSetting(location.getId()).get(0);
                    editSimAmountFormol.setText(simSetting.getMtnAmountFormol());
                    editSimChargeFormol.setText(simSetting.getMtnChargeFormol());
                }
            }
        });
    }

    private void iconClick() {
        // Toggles playback. A playing clip is stopped and released, and the icon goes back to
        // play. Otherwise any finished player is released and a new one is started, with a
        // completion listener that restores the play icon. After completion the player stays
        // non-null but is not playing, so the next click takes the else branch.
        btnPlay.setOnClickListener((View view) -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.h20);
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();

            }
        });

        config = new ScaleTouchListener.Config(100, 0.9f, 0.75f);
        // This runs after initView, so it replaces the activity's onClick for this button, because
        // a View keeps only one click listener.
        btnHelpDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HelpDialog(activity, "راهنمای شارژ", getResources().getString(R.string.help_charhe), R.raw.h20);
            }
        });

        // پیامک ذخیره و ارسال دستگاه
        btnSaveSend.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {

                // Users without access only see an alert; nothing is saved or sent.
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                } else {
                    // an empty or non-numeric field counts as out of range
                    int chargeMin;
                    try {
                        chargeMin = Integer.parseInt(editSimChargeMin.getText().toString());
                    } catch (NumberFormatException e) {
                        chargeMin = 0;
                    }
                    //ارسال پیامک
                    if (chargeMin >= 1000 && chargeMin <= 60000) {
                        String simType = "";
                        // The checked button picks both the database row to update and the type
                        // letter: rbMtn gives I, rbTci gives H, and anything else gives R, the
                        // same letters smsReceived maps back. The row is written before the
                        // confirmation dialog, so it stays saved even if sending is declined.
                        if (rbMtn.isChecked()) {
                            updateMtn();
                            simType = "I";
                        } else if (rbTci.isChecked()) {
                            updateTci();
                            simType = "H";
                        } else {
                            updateRightel();
                            simType = "R";
                        }
                        // With password 1234, rbMtn checked, period 10, amount A, charge C and
                        // minimum 5000, this builds *1234**21*I!10!A!C!5000!.
                        sendActivationSMS(String.format("*%s**21*%s!%s!%s!%s!%s!", location.getPass(), simType, editChargeReportPeriod.getText().toString(), editSimAmountFormol.getText().toString(), editSimChargeFormol.getText().toString(), editSimChargeMin.getText().toString()));
                    } else {
                        editSimChargeMin.setError("فقط اعداد بین 1,000 تا 60,000");
                    }
                }
            }
        });


        // پیامک فعال سازی شارژ سیم کارت
        btnChargeActive.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // The entered code is trimmed; an empty field still sends a command ending in
                // *24*#.
                String str = String.format("*%s**24*%s#", location.getPass(), edtCharge.getText().toString().trim());
                Log.v("result_str", str);
                sendActivationSMS(str);
            }
        });

        // ارسال پیامک شارژ
        btnVisitCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);
                // smsReceived shows replies of type "98" in txtCharge.
                sendActivationSMS("*pass**98".replace("pass", location.getPass()));
            }
        });


        // بروز رسانی پیامک
        btnUpdate.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // Sends the bare 21 command with no values; smsReceived fills and saves the fields
                // from type "21" replies.
                sendActivationSMS("*pass**21".replace("pass", location.getPass()));
            }
        });


    }

    // ذخیره سازی پارامتر های اطلاعاتی سیم کارت
    public void updateMtn() {
        // Saves the four fields as typed, with no range check, under the location id. The trailing
        // 0 is the simType value that loadSimSetting maps to rbMtn, just as 1 maps to rbTci and 2
        // to rbRightel.
        db.updateMtnSimSetting(location.getId()
                , editChargeReportPeriod.getText().toString()
                , editSimAmountFormol.getText().toString()
                , editSimChargeFormol.getText().toString()
                , editSimChargeMin.getText().toString()
                , 0);
    }

    public void updateTci() {
        db.updateTciSimSetting(location.getId()
                , editChargeReportPeriod.getText().toString()
                , editSimAmountFormol.getText().toString()
                , editSimChargeFormol.getText().toString()
                , editSimChargeMin.getText().toString()
                , 1);
    }

    public void updateRightel() {
        db.updateRightleSimSetting(location.getId()
                , editChargeReportPeriod.getText().toString()
                , editSimAmountFormol.getText().toString()
                , editSimChargeFormol.getText().toString()
                , editSimChargeMin.getText().toString()
                , 2);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back_toolbar) {
            // دکمه بازگشت به صفحه قبل
            onBackPressed();
        } else if (view.getId() == R.id.btn_help_dialog) {
            new HelpDialog(activity, "راهنمای شارژ سیمکارت", "شارژ سیم کارت", 0);
        }
    }

    private void initView() {
        activity = this;
        // Reads the shared selection once, and LocationChange refreshes it later. If it is null,
        // loadSimSetting throws a NullPointerException on location.getId().
        location = Constants.selectedLocation;
        db = new DatabaseHandler(activity);
        imgMci = findViewById(R.id.img_mci);
        rbTci = findViewById(R.id.rb_tci);
        imgMtn = findViewById(R.id.img_mtn);
        rbMtn = findViewById(R.id.rb_mtn);
        edtCharge = findViewById(R.id.edt_charge);
        btnChargeActive = findViewById(R.id.btn_charge_active);
        txtCharge = findViewById(R.id.txt_charge);
        btnVisitCharge = findViewById(R.id.btn_visit_charge);
        editChargeReportPeriod = findViewById(R.id.edit_charge_report_period);
        editChargeReportPeriod.setFilters(new InputFilter[]{new InputFilterMinMax(1, 60)});
        editSimAmountFormol = findViewById(R.id.edit_sim_amount_formol);
        editSimChargeFormol = findViewById(R.id.edit_sim_charge_formol);
        editSimChargeMin = findViewById(R.id.edit_sim_charge_min);
        editSimChargeMin.setFilters(new InputFilter[]{new InputFilterMinMax(1, 60000)});
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(SimCharge970Activity.this);
        btnHelpDialog = findViewById(R.id.btn_help_dialog);
        btnHelpDialog.setOnClickListener(SimCharge970Activity.this);
        toolbar = findViewById(R.id.toolbar);
        btnSaveSend = findViewById(R.id.btn_save_Send);
        btnUpdate = findViewById(R.id.btn_update);
        rbRightel = findViewById(R.id.rb_rightel);
        btnPlay = findViewById(R.id.btn_play);
    }

    public void sendActivationSMS(String strMessage) {
        // Without a location or phone number the command is dropped with no message. The SMS goes
        // out only when the dialog reports isSet as true.
        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean isSet) {
                    if (isSet) {
                        // ارسال پیامک

                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), strMessage);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Registers this activity on both singletons at every resume so that SMS replies and
        // location changes reach it.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadSimSetting();
        }
    }

    @Override
    public void smsReceived(String message, String type) {
        Log.v("smsReceived", message + " " + type);
        // View updates are posted with runOnUiThread so they run on the main thread, whichever
        // thread delivers the reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Type "0" messages open a dialog only when the isShowDeviceMsg preference is on;
                // this check is separate from the branches below.
                if (type.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, message.trim());
                }
                if (type.equalsIgnoreCase("98")) {
                    txtCharge.setText(message);
                } else if (type.equalsIgnoreCase("21")) {
                    // split drops trailing empty strings, so I!10!A!C!5000! gives the five parts
                    // I, 10, A, C and 5000. With fewer than five parts the fields are left
                    // untouched.
                    String[] array = message.split("!");
                    Log.e("AAA", "run: run:  " + array.length);
                    Log.e("AAA", "run: " + array[0]);
                    if (array.length < 5) {
                        return;
                    }
                    editChargeReportPeriod.setText(array[1]);
                    editSimAmountFormol.setText(array[2]);
                    editSimChargeFormol.setText(array[3]);
                    editSimChargeMin.setText(array[4]);
                    if (array[0].equalsIgnoreCase("I")) {   // for mtn
                        updateMtn();
                    } else if (array[0].equalsIgnoreCase("H")) { // for tci
                        updateTci();
                    } else {                                                    // for rightel
                        updateRightel();
                    }
                    loadSimSetting();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases any player that is left, whether it is playing or finished.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
