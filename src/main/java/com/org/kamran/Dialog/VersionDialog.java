package com.org.kamran.Dialog;

import android.app.Activity;

/**
 * The installed version of the app. It shows itself and closes on its button.
 */
public class VersionDialog extends HelpDialog {

    public VersionDialog(Activity activity, String versionName) {
        super(activity, "نسخه برنامه", "نسخه " + versionName, 0);
    }
}
