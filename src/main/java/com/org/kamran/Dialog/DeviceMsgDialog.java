package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * A message that the panel sent, as it came. It shows itself and closes on its button.
 */
public class DeviceMsgDialog extends Dialog {

    public DeviceMsgDialog(Activity activity, String message) {
        super(activity);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("پیام دستگاه");
        ((TextView) findViewById(R.id.txt_dialog_text)).setText(message);
        findViewById(R.id.btn_dialog_close).setOnClickListener(v -> dismiss());
        show();
    }
}
