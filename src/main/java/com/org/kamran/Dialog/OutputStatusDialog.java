package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

/** The pick of an output's mode: the name picked is handed to the callback, and the dialog closes. */
public class OutputStatusDialog extends ListPickDialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, String name);
    }

    private static final String[] LABELS = {"DISABLE", "ON-Off", "PULSE", "TIMER"};

    public OutputStatusDialog(Activity activity, setYesDialog listener) {
        super(activity, "نوع خروجی", LABELS,
                (dialog, position) -> listener.setOkDialog(dialog, LABELS[position]));
    }
}
