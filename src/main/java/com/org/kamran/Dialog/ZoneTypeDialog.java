package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

/** The pick of a zone's type: the label picked is handed to the callback, and the dialog closes. */
public class ZoneTypeDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, String label);
    }

    private static final String[] LABELS = {"H Away", "H Stay", "Tamper", "Fire", "Entry", "Panic",
            "Holdup", "Keypad", "GoArm", "GoDisarm", "GoStay"};

    public ZoneTypeDialog(Activity activity, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("نوع زون");
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, LABELS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.setOkDialog(this, LABELS[position]);
            dismiss();
        });
        show();
    }
}
