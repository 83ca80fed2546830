/*
 * Robolectric tests of the output timing screen. Each output goes out as one number, in the layout
 * given by the existing comment. The tests pick a type from the dialog list, set the hour, minute,
 * second and pulse pickers, then check both the SMS and the stored Port. A "*81*" reply is parsed
 * back into the database and the pickers. A partition manager gets an AlertDialog and no new SMS.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.org.kamran.Activity.OutputSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OutputSettingActivityTest extends AppTest {

    /**
     * Sets the picker value directly, without scroll events.
     */
    private static void pick(OutputSettingActivity activity, int id, int value) {
        ((NumberPicker) activity.findViewById(id)).setValue(value);
    }

    /** The seeded outputs are ON-Off with pulse 2.0: 200 << 6 | 1 = 12801. */
    @Test
    public void sendsAndStoresTheSettings() {
        Location location = makeLocation("E900", 0);
        OutputSettingActivity activity = Robolectric.buildActivity(OutputSettingActivity.class).setup().get();
        activity.findViewById(R.id.sp_out_status1).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog);
        // List item 3 selects type 3, which later reads back as getType 3.
        list.performItemClick(null, 3, 3);
        pick(activity, R.id.np_hour1, 1);
        pick(activity, R.id.np_min1, 2);
        pick(activity, R.id.np_sec1, 3);
        pick(activity, R.id.np_pals1, 5);
        press(activity, R.id.btn_save_send);
        answerYes();
        // Only output 1 changed, so the other six keep 12801. Its value 69258371 differs from the
        // reply's 69258369 by 2 in the low six bits: type 3 against type 1.
        assertEquals("*1234**67#69258371!12801!12801!12801!12801!12801!12801!#", lastSms());
        Port port = new DatabaseHandler(activity).getPorts(location.getId()).get(0);
        assertEquals(3, port.getType());
        assertEquals(5, port.getPulse());
    }

    @Test
    public void readsTheSettingsFromThePanel() {
        Location location = makeLocation("E900", 0);
        OutputSettingActivity activity = Robolectric.buildActivity(OutputSettingActivity.class).setup().get();
        press(activity, R.id.btn_report);
        answerYes();
        assertEquals("*1234**50", lastSms());

        // This reply number has type 1 in its low bits and reads back as 1 hour, 2 minutes, 3
        // seconds and pulse 5, with the type shown as ON-Off.
        SmsTestHelper.receive(PHONE, "*81*69258369!");
        Port port = new DatabaseHandler(activity).getPorts(location.getId()).get(0);
        assertEquals(1, port.getHour());
        assertEquals(3, port.getSec());
        assertEquals(5, port.getPulse());
        assertEquals(2, ((NumberPicker) activity.findViewById(R.id.np_min1)).getValue());
        assertEquals("ON-Off", ((TextView) activity.findViewById(R.id.sp_out_status1)).getText().toString());
    }

    @Test
    public void aManagerOnAPartitionedPanelMayNotSend() {
        makeLocation("Kamran Hs5pro", 2);
        OutputSettingActivity activity = Robolectric.buildActivity(OutputSettingActivity.class).setup().get();
        String before = lastSms(); // the SMS manager keeps the last one across tests
        press(activity, R.id.btn_save_send);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // An unchanged last SMS is how the test shows that nothing was sent.
        assertEquals(before, lastSms());
    }
}
