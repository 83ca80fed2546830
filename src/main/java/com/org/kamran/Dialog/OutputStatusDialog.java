package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

/** The pick of an output's mode: the name picked is handed to the callback, and the dialog closes. */
public class OutputStatusDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, String name);
    }

    private static final String[] LABELS = {"DISABLE", "ON-Off", "PULSE", "TIMER"};

    public OutputStatusDialog(Activity activity, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("نوع خروجی");
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, LABELS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.setOkDialog(this, LABELS[position]);
            dismiss();
        });
        show();
    }
}
