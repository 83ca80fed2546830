package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The pick of the camera's memory size, 1, 2, 4, 8, 16 or 32: the index and the value
 * picked are handed to the callback, and the dialog closes.
 */
public class MemoryVideoDialog extends ListPickDialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int selectedIndex, int value);
    }

    private static final Integer[] VALUES = {1, 2, 4, 8, 16, 32};

    public MemoryVideoDialog(Activity activity, int index, String name, String type, setYesDialog listener) {
        super(activity, "حجم حافظه", VALUES,
                (dialog, position) -> listener.setOkDialog(dialog, position, VALUES[position]));
    }
}
