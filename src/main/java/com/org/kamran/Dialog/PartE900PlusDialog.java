package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The pick of the partition that the commands go to: all parts (0) or part 1 to 5. The part picked
 * is handed to the callback with yes, and the dialog closes.
 */
public class PartE900PlusDialog extends ListPickDialog {

    public interface setYesDialog {
        void setOkDialog(Dialog dialog, int part, boolean yes);
    }

    private static final String[] PARTS = {"کل بخش ها", "بخش 1", "بخش 2", "بخش 3", "بخش 4", "بخش 5"};

    public PartE900PlusDialog(Activity activity, setYesDialog listener) {
        super(activity, "انتخاب بخش", PARTS,
                (dialog, position) -> listener.setOkDialog(dialog, position, true));
    }
}
