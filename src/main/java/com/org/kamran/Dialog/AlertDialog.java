package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The notice that this user has no access to this part of the panel. It shows itself and closes on its button.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("عدم دسترسی");
        ((TextView) findViewById(R.id.txt_dialog_text)).setText("شما به این بخش دسترسی ندارید");
        findViewById(R.id.btn_dialog_close).setOnClickListener(v -> dismiss());
        show();
    }
}
