/*
 * Gates the app behind a password screen. onCreate builds the view binding, expands the bottom
 * sheet, wires the version and call buttons, asks for SMS, phone-state and notification
 * permissions, and checks the password field after every edit. A match against the password held
 * by DataManager starts MainActivity and finishes this screen, while a wrong four-character entry
 * shakes the field, shows an error and vibrates. The version button shows the installed
 * versionName in a VersionDialog, and the call button opens the dialer. The build* methods
 * assemble an HTTP version check, an internal download strategy, and notification confirmations
 * used before download and before install.
 */
package com.org.kamran.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.VersionDialog;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityLoginBinding;
import com.org.kamran.updater.ConfirmationStrategy;
import com.org.kamran.updater.DownloadStrategy;
import com.org.kamran.updater.InternalHttpDownloadStrategy;
import com.org.kamran.updater.NotificationConfirmationStrategy;
import com.org.kamran.updater.SimpleHttpVersionCheckStrategy;
import com.org.kamran.updater.VersionCheckStrategy;
import com.org.kamran.utils.AppHelper;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    DataManager dm;
    protected TextView txtpass;
    protected ImageView btnVersion;
    protected ImageView btnCall;
    private EditText etdPass;
    private ActivityLoginBinding binding;
    int count = 0;
    /**
     * Request code sent with the single permission request in checkPermissions.
     */
    int PERMISSION_ALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding gives typed access to container and bottomSheet; setContentView must use
        // its root so those references point at the views on screen.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppHelper.setInset(binding.container);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Starts the bottom sheet fully expanded rather than at its collapsed height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        AppHelper.initialize();
        etdPass = findViewById(R.id.edit_password);
        // Assigned before checkPermissions on purpose: that method skips its whole loop while
        // activity is null.
        activity = this;
        initView();

        checkPermissions();

        etdPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole field after each edit and trims surrounding spaces. The
                // comparison below ignores letter case, so with a stored password of abcd the
                // entry ABCD also opens MainActivity.
                String typedWord = etdPass.getText().toString().trim();

                // The stored password opens the main screen; a wrong 4-character entry is rejected
                if (typedWord.equalsIgnoreCase(dm.getPass())) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                } else
                    if (typedWord.length() == 4) {
                    YoYo.with(Techniques.Shake).duration((700)).playOn(etdPass);
                    txtpass.setText("رمز ورود اشتباه است");
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // VibrationEffect exists from API 26; older devices use the duration-only
                    // overload, and both vibrate for 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        //deprecated in API 26
                        vibrator.vibrate(500);
                    }
                }

            }
        });

        // Delayed by 200 ms so the keyboard request comes after the field is on screen; a request
        // made before the view is attached can be ignored by InputMethodManager.
        etdPass.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput((etdPass), 0);
            }
        }, 200);

        // DataManager is created last; the watcher above reads dm only when the text changes,
        // after onCreate has returned.
        dm = new DataManager(LoginActivity.this);

    }

    private void checkPermissions() {
        // Runtime permission requests exist from API 23; earlier versions grant manifest
        // permissions at install, so only isPermissionSet is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.READ_SMS,
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.POST_NOTIFICATIONS};

            // The first missing permission sends one request for the whole PERMISSIONS array
            // with request code PERMISSION_ALL (100).
            if (activity != null)
                for (String permission : PERMISSIONS) {
                    if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                PERMISSIONS, PERMISSION_ALL);
                        break;
                    } else {
                        isPermissionSet();
                    }
                }
        } else {
            isPermissionSet();
        }
    }

    VersionCheckStrategy buildVersionCheckStrategy() {
        // Points the version check at a fixed JSON address fetched over HTTP.
        return new SimpleHttpVersionCheckStrategy("https://updates.example/update.json");
    }

    ConfirmationStrategy buildPreDownloadConfirmationStrategy() {
        // Builds the notification shown before download and hands it ready-built to
        // NotificationConfirmationStrategy. setAutoCancel makes it disappear when the user taps
        // it.
        Notification notification = new NotificationCompat.Builder(this)
                .setContentText("نسخه ی جدید Safe Home موجود است!")
                .setContentTitle("برای دانلود برنامه کلیک نمایید.")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();
        return new NotificationConfirmationStrategy(notification);
    }

    DownloadStrategy buildDownloadStrategy() {
        return new InternalHttpDownloadStrategy();
    }

    ConfirmationStrategy buildPreInstallConfirmationStrategy() {
        // Same pattern as the pre-download notification, used before installing instead of before
        // downloading.
        Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle("نسخه ی جدید Safe Home دانلود شد!")
                .setContentText("برای نصب کلیک نمایید.")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();
        return new NotificationConfirmationStrategy(notification);
    }

    private void isPermissionSet() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_version:

                PackageInfo packageInfo = null;

                try {
                    // Looks up this app's own package with flags 0, which is enough to read
                    // versionName.
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String version = packageInfo.versionName;
                new VersionDialog(activity, version);

                break;
            case R.id.btn_call:
                // ACTION_DIAL only fills the number into the dialer and leaves the user to place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "09000000000"));
                startActivity(intent);
                break;

            case R.id.edit_password:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run before the text watcher fires, since it sets txtpass, which the wrong-password
     * branch writes to.
     */
    private void initView() {
        txtpass = findViewById(R.id.txtPass);
        btnVersion = findViewById(R.id.btn_version);
        btnVersion.setOnClickListener(this);
        btnCall = findViewById(R.id.btn_call);
        btnCall.setOnClickListener(this);
    }

}
