package com.org.kamran.Dialog;

import android.app.Activity;

/**
 * The notice that this user has no access to this part of the panel. It shows itself and closes on its button.
 */
public class AlertDialog extends HelpDialog {

    public AlertDialog(Activity activity) {
        super(activity, "عدم دسترسی", "شما به این بخش دسترسی ندارید", 0);
    }
}
