package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * The pick of the partition that the commands go to: all parts (0) or part 1 to 5. The part picked
 * is handed to the callback with yes, and the dialog closes.
 */
public class PartE900PlusDialog extends Dialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int part, boolean yes);
    }

    private static final String[] PARTS = {"کل بخش ها", "بخش 1", "بخش 2", "بخش 3", "بخش 4", "بخش 5"};

    public PartE900PlusDialog(Activity activity, setYesDialog listener) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText("انتخاب بخش");
        ListView list = findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, PARTS));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.setOkDialog(this, position, true);
            dismiss();
        });
        show();
    }
}
