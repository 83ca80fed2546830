package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The installed version of the app. It shows itself and closes on its button.
 */
public class VersionDialog extends Dialog {

    public VersionDialog(Activity activity, String versionName) {
        super(activity);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("نسخه برنامه");
        ((TextView) findViewById(R.id.txt_dialog_text)).setText("نسخه " + versionName);
        findViewById(R.id.btn_dialog_close).setOnClickListener(v -> dismiss());
        show();
    }
}
