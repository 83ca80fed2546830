package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

/** The pick of a zone's type: the label picked is handed to the callback, and the dialog closes. */
public class ZoneTypeDialog extends ListPickDialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, String label);
    }

    private static final String[] LABELS = {"H Away", "H Stay", "Tamper", "Fire", "Entry", "Panic",
            "Holdup", "Keypad", "GoArm", "GoDisarm", "GoStay"};

    public ZoneTypeDialog(Activity activity, setYesDialog listener) {
        super(activity, "نوع زون", LABELS,
                (dialog, position) -> listener.setOkDialog(dialog, LABELS[position]));
    }
}
