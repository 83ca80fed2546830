package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The pick of the camera's memory size, 1, 2, 4, 8, 16 or 32: the index and the value
 * picked are handed to the callback, and the dialog closes.
 */
public class MemoryVideoDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int selectedIndex, int value);
    }

    private static final Integer[] VALUES = {1, 2, 4, 8, 16, 32};

    public MemoryVideoDialog(Activity activity, int index, String name, String type, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("حجم حافظه");
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, VALUES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.setOkDialog(this, position, VALUES[position]);
            dismiss();
        });
        show();
    }
}
