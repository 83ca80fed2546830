package com.org.kamran.Dialog;

import android.app.Activity;

/**
 * A message that the panel sent, as it came. It shows itself and closes on its button.
 */
public class DeviceMsgDialog extends HelpDialog {

    public DeviceMsgDialog(Activity activity, String message) {
        super(activity, "پیام دستگاه", message, 0);
    }
}
