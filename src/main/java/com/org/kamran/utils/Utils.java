package com.org.kamran.utils;

import android.app.Activity;
import android.os.Build;
import android.telephony.SmsManager;
import android.view.View;

import com.org.kamran.model.Location;

import java.util.ArrayList;

/**
 * Sends the commands to the panel, checks a user's access to a location's settings and plays the
 * press animation of the screens' buttons.
 */
public class Utils {

    /** Sends text to phone as an SMS, in parts when it does not fit in one; an empty text sends nothing. */
    public static void sendSMSMessage(Activity activity, String phone, String text) {
        if (text.isEmpty()) {
            return;
        }
        SmsManager smsManager = SmsManager.getDefault();
        // From API 22 the default manager's divideMessage first asks the phone service which SIM
        // sends SMS; that SIM's own manager divides the text the same way without asking.
        SmsManager divider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())
                : smsManager;
        ArrayList<String> parts = divider.divideMessage(text);
        if (parts.size() > 1) {
            smsManager.sendMultipartTextMessage(phone, null, parts, null, null);
        } else {
            smsManager.sendTextMessage(phone, null, text, null, null);
        }
    }

    /**
     * On a panel with partitions on (partition 1) only the general manager (role 1) may change
     * the panel's settings; the other roles manage their own part only.
     */
    public static boolean userNotAccess(Location location) {
        return location.getPartition() == 1 && location.getRole() != 1;
    }

    /** A short press animation: the view shrinks a little and comes back. */
    public static void iconAnim(View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100));
    }
}
