/*
 * Loads the stored login password and two flags into the form when the screen is created, and
 * writes them back only after Save passes the password check; the back button leaves the screen.
 * The password and the admin flag go through DataManager, and the message flag through AppHelper's
 * boolean store under the key isShowDeviceMsg, the same key onCreate reads.
 */
package com.org.kamran.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DataManager.DataManager;
import com.org.kamran.R;
import com.org.kamran.utils.AppHelper;

/**
 * The app's own settings: the login password, the admin flag that shows the drawer's setting
 * entries, and whether the panel's messages are shown.
 */
public class AppSettingActivity extends AppCompatActivity implements View.OnClickListener {

    protected EditText edtLoginPass;
    protected CheckBox chkAdmin;
    protected CheckBox chkShowDeviceMsg;
    DataManager dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        AppHelper.setInset(findViewById(R.id.container));
        dm = new DataManager(this);
        edtLoginPass = findViewById(R.id.edt_login_pass);
        chkAdmin = findViewById(R.id.chk_admin);
        chkShowDeviceMsg = findViewById(R.id.chk_show_device_msg);
        findViewById(R.id.btn_back_toolbar).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        // The form starts from the stored values, so a save without edits writes them back
        // unchanged.
        edtLoginPass.setText(dm.getPass());
        chkAdmin.setChecked(dm.isAdminUser());
        chkShowDeviceMsg.setChecked(AppHelper.getBoolean(this, "isShowDeviceMsg"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back_toolbar) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_save) {
            // Trimmed before the check, so " 1234 " passes and is stored as "1234"; "12345" and
            // "12a4" fail the exact four-digit pattern below.
            String pass = edtLoginPass.getText().toString().trim();
            // LoginActivity rejects an entry once it has four characters.
            if (!pass.matches("[0-9]{4}")) {
                Toast.makeText(this, "رمز ورود باید چهار رقم باشد", Toast.LENGTH_SHORT).show();
                // Returning here skips every write below, so changes to the two check boxes are
                // lost too when the password is rejected.
                return;
            }
            dm.setPass(pass);
            dm.setAdminUser(chkAdmin.isChecked());
            AppHelper.setBoolean(this, "isShowDeviceMsg", chkShowDeviceMsg.isChecked());
            Toast.makeText(this, "با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();
        }
    }
}
