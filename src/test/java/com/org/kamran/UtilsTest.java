package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.org.kamran.Activity.HelpActivity;
import android.telephony.SmsManager;

import com.org.kamran.model.Location;
import com.org.kamran.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);

    @Test
    public void sendsTheTextToTheNumber() {
        Utils.sendSMSMessage(activity, "09121234567", "*1234**01");
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("09121234567", sent.getDestinationAddress());
        assertEquals("*1234**01", sent.getText());
    }

    @Test
    public void sendsALongTextInParts() {
        String text = "*1234**51#" + "هشدار سرقت در ساختمان، لطفا فورا با پلیس و مدیر ساختمان تماس بگیرید" + "#";
        Utils.sendSMSMessage(activity, "09121234567", text);
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("09121234567", sent.getDestinationAddress());
        assertTrue(sent.getParts().size() > 1);
        assertEquals(text, String.join("", sent.getParts()));
    }

    @Test
    public void onlyTheGeneralManagerChangesAPartitionedPanel() {
        Location location = new Location();
        location.setPartition(0);
        location.setRole(2);
        assertFalse(Utils.userNotAccess(location));
        location.setPartition(1);
        assertTrue(Utils.userNotAccess(location));
        location.setRole(1);
        assertFalse(Utils.userNotAccess(location));
    }
}
