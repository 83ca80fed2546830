/*
 * Drives CallerSettingActivity on A970 and E900 locations. The send tests check both the SMS built
 * from the form and the Caller row that is saved. The range test checks that each number field
 * clears itself with a toast naming its range, and that saving with empty fields sends nothing.
 * The read tests feed a reply with code 32 and check the form and the database.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.org.kamran.Activity.CallerSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Caller;
import com.org.kamran.model.Location;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CallerSettingActivityTest extends AppTest {

    @Test
    public void sendsTheDialerSettings() {
        Location location = makeLocation("A970", 0);
        Activity activity = open();
        press(activity, R.id.rbtn_alarm_continue);
        press(activity, R.id.rbtn_call_type_2);
        type(activity, R.id.edt_second, "3");
        press(activity, R.id.swi_sharj_alarm);
        press(activity, R.id.btn_save_send_remotes2);
        answerYes();
        // The message is the password 1234 from makeLocation, command 96, then the form's digits.
        // readsTheDialerSettings feeds the same 00031110 body back as a reply.
        assertEquals("*1234**96*00031110#", lastSms());
        Caller caller = caller(activity, location);
        assertEquals(0, caller.getAlarmType());
        // rbtn_call_type_2 is stored as counting type 1.
        assertEquals(1, caller.getCountingType());
        assertEquals(3, caller.getLineCount());
        assertEquals(0, caller.getIsSimChargeAlarm());
        // Radio 1 has no code of its own on this model: it goes out as radio 2 does, one digit wide.
        press(activity, R.id.rbtn_call_type_1);
        press(activity, R.id.btn_save_send_remotes2);
        answerYes();
        assertEquals("*1234**96*00031110#", lastSms());
    }

    @Test
    public void sendsTheE900Settings() {
        Location location = makeLocation("E900", 0);
        Activity activity = open();
        press(activity, R.id.rbtn_alarm_continue);
        type(activity, R.id.edit_signal_power, "30");
        type(activity, R.id.edit_max_temp, "95");
        press(activity, R.id.btn_save_send_remotes2);
        answerYes();
        // Only signal power and maximum temperature were typed. The other fields, such as 0098,
        // 021 and 250, come from what the form already holds.
        assertEquals("*1234**96*0!0!0098!021!30!1!250!95!12!#", lastSms());
        assertEquals(30, caller(activity, location).getSignalPower());
    }

    @Test
    public void valuesOutOfRangeAreClearedWithAToast() {
        makeLocation("A970", 0);
        Activity activity = open();
        // Each row pairs a value outside its field's range with the toast naming that range. For
        // example, 25 for signal power gets "between 30 and 80".
        String[][] cases = {{"25", "بین 30 تا 80"}, {"300", "بین 105 تا 255"}, {"20", "بین 30 تا 95"}};
        int[] ids = {R.id.edit_signal_power, R.id.edit_max_jam, R.id.edit_max_temp};
        for (int i = 0; i < 3; i++) {
            type(activity, ids[i], cases[i][0]);
            // The check runs as the text changes, before any save, and it empties the field.
            assertEquals(cases[i][1], lastToast());
            assertEquals("", text(activity, ids[i]));
        }
        // With the fields now empty, save shows the all-fields-required toast and sends no SMS.
        press(activity, R.id.btn_save_send_remotes2);
        assertEquals("وارد کردن تمام فیلد ها اجباری است", lastToast());
        assertNull(lastSms());
    }

    @Test
    public void readsTheDialerSettings() {
        Location location = makeLocation("A970", 0);
        Activity activity = open();
        press(activity, R.id.btn_report2);
        answerYes();
        // The read request is the password and code 32, with no body.
        assertEquals("*1234**32", lastSms());

        // The reply repeats code 32 and carries the body that the send test produced, so the form
        // shows what was sent.
        SmsTestHelper.receive(PHONE, "*32*00031110");
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_alarm_continue)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_call_type_2)).isChecked());
        assertEquals("3", text(activity, R.id.edt_second));
        // The switch's state is read from its icon resource.
        assertEquals(R.mipmap.off, ReportSettingActivityTest.icon(activity, R.id.swi_sharj_alarm));
        assertEquals(0, caller(activity, location).getIsSimChargeAlarm());
    }

    @Test
    public void readsTheE900Settings() {
        Location location = makeLocation("E900", 0);
        Activity activity = open();
        // No request is pressed first; the reply alone fills the form. Its values differ from the
        // ones sent in sendsTheE900Settings, so the check cannot pass on defaults.
        SmsTestHelper.receive(PHONE, "*32*1!2!0098!051!40!3!200!80!24!");
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_call_type_3)).isChecked());
        assertEquals("051", text(activity, R.id.edit_city_code));
        assertEquals("40", text(activity, R.id.edit_signal_power));
        assertEquals(24, caller(activity, location).getDisarmReminder());
    }

    private static Activity open() {
        return Robolectric.buildActivity(CallerSettingActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static Caller caller(Activity activity, Location location) {
        // Checks the location's first caller row.
        return new DatabaseHandler(activity).getCaller(location.getId()).get(0);
    }
}
