/*
 * Lets the user choose internal or external mode for a text, edit it, and send it as an SMS to the
 * selected location's phone number after a confirmation dialog. selectedIrritationId holds the
 * mode and decides both the toggle images and which Constants format pattern builds the message.
 * The location is taken from Constants.selectedLocation at creation and refreshed through
 * LocationChange once onResume registers this screen with the ClassLocationListener singleton.
 * initView must run before click and before any handler fires, because both use the views and the
 * activity reference it assigns.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

public class TahrikTextActivity extends AppCompatActivity implements View.OnClickListener, ClassLocationListener.OnLocationStateListener {
    protected ImageView btnBackToolbar;
    protected ImageView dialogHelp;

    protected ImageView btnEnternalTahrit;
    protected ImageView btnExternalTahrit;
    private EditText edt_irritation;
    private ImageView btn_send;
    /**
     * Preset texts written into the edit field when the internal or the external mode is chosen.
     */
    String difTahrikText1="تحریک داخلی فعال شد",difTahrikText2="تحریک خارجی فعال شد";
    /**
     * Current mode: 0 for internal, which is the starting state, and 1 for external.
     */
    int selectedIrritationId=0;
    Activity activity;
    ScaleTouchListener.Config config;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_tahrik_text);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        AppHelper.initialize();
         click();
         if((location=Constants.selectedLocation)!=null){
            LocationChange();
         }

    }

    private void click() {
        // One config object is shared by both mode buttons, so they scale alike on touch.
        config = new ScaleTouchListener.Config(100, 0.90f, 0.75f);
        btnEnternalTahrit.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // Acts only when switching from external back to internal, so tapping the already
                // active button keeps any text the user has edited.
                if (selectedIrritationId==1) {
                    btnEnternalTahrit.setImageResource(R.mipmap.btn_enternal_tahrik);
                    btnExternalTahrit.setImageResource(R.mipmap.btn_external_tahhrik);
                    edt_irritation.setText(difTahrikText1);
                    selectedIrritationId=0;
                }
            }
        });

        btnExternalTahrit.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View view) {
                // Mirror of the internal button: acts only while the mode is still internal, then
                // switches it to 1.
                if (selectedIrritationId==0) {
                    btnEnternalTahrit.setImageResource(R.mipmap.btn_deactive_enternal_tahrik);
                    btnExternalTahrit.setImageResource(R.mipmap.btn_active_external_tahrik);
                    edt_irritation.setText(difTahrikText2);
                    selectedIrritationId=1;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The send icon is animated for every click handled here, including the back and help
        // buttons.
        Utils.iconAnim(btn_send);
        int id = view.getId();
        if (id == R.id.btn_back_toolbar) {
            onBackPressed();
        } else if (id == R.id.btn_send_tahrik) {
            String code_irritation = edt_irritation.getText().toString().trim();
            String result_str ="";
            // result_str stays empty unless the trimmed text is non-empty and a location is known.
            // The chosen pattern receives the location password first and the text second; for
            // example, mode 1 selects codeSendIrritation2.
            if (!code_irritation.equalsIgnoreCase("") && location != null) {

               if (selectedIrritationId==0) {
                    result_str = String.format(Constants.codeSendIrritation1, location.getPass(), code_irritation);
                }else if (selectedIrritationId==1) {
                    result_str = String.format(Constants.codeSendIrritation2, location.getPass(), code_irritation);
                }
            }
            Log.v("result_str",result_str);
            sendActivationSMS(result_str);
        } else if (id == R.id.dialog_help) {
            new HelpDialog(activity,"راهنمای متن تحریک", getResources().getString(R.string.help8),0);
        }
    }
    private void sendActivationSMS(final String code) {
        // Nothing is shown unless there is a location with a phone number; otherwise the SMS is
        // sent only when the dialog reports a yes answer.
        if (location!=null && location.getPhoneNumber()!=null){

            Log.v("sendActivationSMS",this.location.getPhoneNumber() );
            new MyDialog(activity,new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog,boolean yes) {
                    if (yes){
                        Utils.sendSMSMessage(TahrikTextActivity.this,TahrikTextActivity.this.location.getPhoneNumber(),code);
                    }
                }
            });
        }
    }
    @Override
    protected void onResume() {
        // Registers again on every resume, so location changes reach LocationChange while this
        // screen is in front.
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void LocationChange() {
        // A null selection is ignored, so the last known location is kept.
        if (Constants.selectedLocation!=null){
            this.location=Constants.selectedLocation;
        }
    }
    private void initView() {
        btnEnternalTahrit=findViewById(R.id.btn_enternal_tahrit);
        btnExternalTahrit=findViewById(R.id.btn_external_tahrit);
        activity = this;
        btnBackToolbar=findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        dialogHelp = findViewById(R.id.dialog_help);
        dialogHelp.setOnClickListener(this);
        edt_irritation=findViewById(R.id.edt_irritation);
        btn_send = findViewById(R.id.btn_send_tahrik);
        btn_send.setOnClickListener(this);
    }
}
