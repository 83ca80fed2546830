package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

import com.org.kamran.R;

/**
 * The yes/no confirmation shown before a command is sent. It shows itself; either answer is handed
 * to the callback and closes it.
 */
public class MyDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, boolean yes);
    }

    public MyDialog(Activity activity, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_my);
        findViewById(R.id.btn_dialog_yes).setOnClickListener(v -> {
            listener.setOkDialog(this, true);
            dismiss();
        });
        findViewById(R.id.btn_dialog_no).setOnClickListener(v -> {
            listener.setOkDialog(this, false);
            dismiss();
        });
        show();
    }
}
