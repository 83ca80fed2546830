package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The confirmation of a command on the partitioned model: it names the command and the partition it
 * goes to (0 is all parts). Either answer is handed to the callback with that partition and closes it.
 */
public class ConfirmSendPartDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int part, boolean yes);
    }

    public ConfirmSendPartDialog(Activity activity, int part, String title, boolean isChime, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("ارسال فرمان «" + title + "» برای "
                + (part == 0 ? "کل بخش ها" : "بخش " + part) + "؟");
        findViewById(R.id.btn_dialog_yes).setOnClickListener(v -> {
            listener.setOkDialog(this, part, true);
            dismiss();
        });
        findViewById(R.id.btn_dialog_no).setOnClickListener(v -> {
            listener.setOkDialog(this, part, false);
            dismiss();
        });
        show();
    }
}
