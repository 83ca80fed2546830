package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The pick of the camera's video length, 10 to 90 in steps of 10: the index and the value
 * picked are handed to the callback, and the dialog closes.
 */
public class RecordTimeDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int selectedIndex, int value);
    }

    private static final Integer[] VALUES = {10, 20, 30, 40, 50, 60, 70, 80, 90};

    public RecordTimeDialog(Activity activity, int index, String name, String type, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("مدت ضبط ویدیو");
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, VALUES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.setOkDialog(this, position, VALUES[position]);
            dismiss();
        });
        show();
    }
}
