package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The pick of the camera's video length, 10 to 90 in steps of 10: the index and the value
 * picked are handed to the callback, and the dialog closes.
 */
public class RecordTimeDialog extends ListPickDialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int selectedIndex, int value);
    }

    private static final Integer[] VALUES = {10, 20, 30, 40, 50, 60, 70, 80, 90};

    public RecordTimeDialog(Activity activity, int index, String name, String type, setYesDialog listener) {
        super(activity, "مدت ضبط ویدیو", VALUES,
                (dialog, position) -> listener.setOkDialog(dialog, position, VALUES[position]));
    }
}
