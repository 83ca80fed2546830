/*
 * Tests the time screen: two timers and the panel's date and time. `open` makes a location and the
 * activity and keeps both in fields. The helpers read back timers, the stored date and time, and
 * the alert shown on refusal. Timers are sent as commands 71 and 72 and removed with 74, and the
 * date and time use command 97. Each change is checked as the SMS text and then as the row in the
 * database. The static pickTime is also used by TimerSettingActivityTest.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.NumberPicker;

import com.org.kamran.Activity.TimeSetActivity;
import com.org.kamran.Activity.TimerSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;
import com.org.kamran.model.TimeSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TimeSetActivityTest extends AppTest {

    /**
     * Set by open; the timer and date lookups use its id, so every test must call open first.
     */
    private Location location;
    private TimeSetActivity activity;

    private void open(String model, int role) {
        location = makeLocation(model, role);
        activity = Robolectric.buildActivity(TimeSetActivity.class).setup().get();
    }

    private TimeSetting timer(int id) {
        // Timers are numbered from 1 but stored from index 0, so timer 2 is element 1.
        return new DatabaseHandler(activity).getTimerSetting(location.getId()).get(id - 1);
    }

    /** Picks hour and minute in the time picker that the press opened. */
    static void pickTime(int hour, int minute) {
        // The press that opened the picker must come just before this call, since the latest
        // dialog is taken.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void setPicker(int id, int value) {
        ((NumberPicker) activity.findViewById(id)).setValue(value);
    }

    private String storedDateTime() {
        // Reads the table directly; try-with-resources closes the cursor, and the test expects one
        // row for the location.
        try (Cursor c = new DatabaseHandler(activity).getReadableDatabase().rawQuery(
                "SELECT date_time FROM device_date_time WHERE location_id = ?", new String[]{"" + location.getId()})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void setsATimer() {
        open("E900", 0);
        press(activity, R.id.time_active1);
        // 7:05 is sent as "0705" and stored as "07 : 05".
        pickTime(7, 5);
        press(activity, R.id.btn_always1);
        activity.findViewById(R.id.rbtn_system_half_active1).performClick();
        press(activity, R.id.btn_send1);
        answerYes();
        // Command 71 is for timer 1, followed by the time, the validation and the action.
        assertEquals("*1234**71*0705!2!3!", lastSms());
        assertEquals("07 : 05", timer(1).getTime());
        assertEquals(2, timer(1).getValidation());
        // The SMS carries 3 for the action, while the stored action type is 5.
        assertEquals(5, timer(1).getActionType());
    }

    @Test
    public void refusesATimerWithNoTime() {
        open("E900", 0);
        press(activity, R.id.btn_send2);
        assertEquals("لطفا زمان را انتخاب کنید", lastToast());
        assertNull(lastSms());
    }

    @Test
    public void showsTheRelayActionsAndNoDateOnA960() {
        open("A960", 0);
        // On an A960 the date and time section and the half-active choice are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lay_date_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rbtn_system_half_active2).getVisibility());
        press(activity, R.id.time_active2);
        pickTime(22, 30);
        activity.findViewById(R.id.rbtn_relay_off2).performClick();
        press(activity, R.id.btn_send2);
        answerYes();
        // Validation stays 1 because the always button was not pressed.
        assertEquals("*1234**72*2230!1!4!", lastSms());
        assertEquals(4, timer(2).getActionType());
    }

    @Test
    public void removesATimerAndSetsItAgain() {
        open("E900", 0);
        press(activity, R.id.btn_remove2);
        answerYes();
        assertEquals("*1234**74", lastSms());
        // After removal the timer lookup returns null.
        assertNull(timer(2));

        // A removed timer can be set again and is stored once more.
        press(activity, R.id.time_active2);
        pickTime(6, 0);
        activity.findViewById(R.id.rbtn_system_active2).performClick();
        press(activity, R.id.btn_send2);
        answerYes();
        assertEquals("06 : 00", timer(2).getTime());
    }

    @Test
    public void sendsTheDateAndTime() {
        open("E900", 0);
        setPicker(R.id.np_year, 1402);
        setPicker(R.id.np_month, 7);
        setPicker(R.id.np_day, 5);
        setPicker(R.id.np_hour, 9);
        setPicker(R.id.np_min, 30);
        setPicker(R.id.np_sec, 5);
        press(activity, R.id.btn_send_date_time);
        answerYes();
        // The six pickers are joined with zero padding as year, month, day, hour, minute and
        // second: 1402, 7, 5, 9, 30, 5 gives "14020705093005".
        assertEquals("*1234**97*14020705093005#", lastSms());
        assertEquals("14020705093005", storedDateTime());
    }

    @Test
    public void readsTheDateAndTime() {
        open("E900", 0);
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*1234**97", lastSms());

        // The reply is read in the same order: year 1403, month 06, day 15, then 10:11:12.
        SmsTestHelper.receive(PHONE, "*97*14030615101112");
        assertEquals(1403, ((NumberPicker) activity.findViewById(R.id.np_year)).getValue());
        assertEquals(15, ((NumberPicker) activity.findViewById(R.id.np_day)).getValue());
        assertEquals("14030615101112", storedDateTime());
    }

    /** The send shows the access alert, not the confirm dialog. */
    private static void assertRefused() {
        // The access alert appears in place of the confirmation dialog, so no SMS is sent.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void refusesAManagersSends() {
        // Role 2 on this model is refused for the date send, the timer send and the timer screen's
        // send.
        open("Kamran Hs5pro", 2);
        press(activity, R.id.btn_send_date_time);
        assertRefused();
        press(activity, R.id.time_active1);
        pickTime(7, 5);
        press(activity, R.id.btn_send1);
        assertRefused();
        // The second screen reuses the location made by open, which is still selected.
        TimerSettingActivity timers = Robolectric.buildActivity(TimerSettingActivity.class).setup().get();
        press(timers, R.id.txt_time);
        pickTime(7, 5);
        press(timers, R.id.btn_send);
        assertRefused();
    }
}
