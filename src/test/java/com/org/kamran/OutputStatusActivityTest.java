/*
 * Robolectric tests of the output on/off screen. Each test seeds a location, starts the activity,
 * presses a switch or the status button and answers yes. It then checks the SMS and the status
 * stored for each Port. A status reply fed through SmsTestHelper must update the stored statuses
 * and, with isShowDeviceMsg set, show the raw text. On a partitioned panel, the role decides which
 * outputs may be switched.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.org.kamran.Activity.OutputStatusActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OutputStatusActivityTest extends AppTest {

    /**
     * Reads a fresh list from the database on each call, so it sees changes made after a press.
     */
    private static List<Port> ports(OutputStatusActivity activity, Location location) {
        return new DatabaseHandler(activity).getPorts(location.getId());
    }

    @Test
    public void switchesAnOutputAndHidesOutputs3To5OnA960() {
        Location location = makeLocation("A960", 0);
        OutputStatusActivity activity = Robolectric.buildActivity(OutputStatusActivity.class).setup().get();
        // A960 hides outputs 3 to 5 but keeps output 6.
        assertEquals(View.GONE, activity.findViewById(R.id.output3).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.output6).getVisibility());

        press(activity, R.id.btn_status2_off);
        answerYes();
        // The command is "#", then the output number, then 0 for off, so output 2 off gives #20.
        // Output 2 is index 1 in the stored list.
        assertEquals("*1234**#20", lastSms());
        assertEquals(0, ports(activity, location).get(1).getStatus());
    }

    @Test
    public void asksTheStatusAndShowsTheReply() {
        Location location = makeLocation("E900", 0);
        OutputStatusActivity activity = Robolectric.buildActivity(OutputStatusActivity.class).setup().get();
        // Without this flag, the reply text is not expected on screen.
        AppHelper.setBoolean(activity, "isShowDeviceMsg", true);
        press(activity, R.id.btn_output_status);
        answerYes();
        assertEquals("*1234**13", lastSms());

        // The reply uses Persian digits: output 1 gets status 1 and output 2 gets status 0.
        SmsTestHelper.receive(PHONE, "۱:روشن ۲:خاموش");
        List<Port> ports = ports(activity, location);
        assertEquals(1, ports.get(0).getStatus());
        assertEquals(0, ports.get(1).getStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_device_message).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.txt_device_message)).getText().toString().contains("۲:خاموش"));
    }

    /** On a partitioned Kamran Hs5pro, role 3 (manager 2) may switch output 2 only. */
    @Test
    public void aManagerSwitchesOnlyItsOwnOutput() {
        Location location = makeLocation("Kamran Hs5pro", 3);
        OutputStatusActivity activity = Robolectric.buildActivity(OutputStatusActivity.class).setup().get();
        String before = lastSms(); // the SMS manager keeps the last one across tests
        press(activity, R.id.btn_status1_on);
        // Output 1 is not this manager's output, so an alert shows instead of a send.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(before, lastSms());

        press(activity, R.id.btn_status2_on);
        answerYes();
        // Built from getPass so the check follows the stored password. The 1 in #21 means on.
        assertEquals("*" + location.getPass() + "**#21", lastSms());
    }
}
