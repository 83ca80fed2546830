/*
 * Drives AlarmTextActivity for three alarm texts. Saving a text sends its command and stores the
 * text. An empty field is refused with an error and sends no SMS. A read request sends the query,
 * and the panel's reply fills both the field and the database.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.org.kamran.Activity.AlarmTextActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlarmTextActivityTest extends AppTest {

    @Test
    public void savesAndSendsAnAlarmText() {
        Location location = makeLocation("A970", 0);
        AlarmTextActivity activity = Robolectric.buildActivity(AlarmTextActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_rob_alarm_text)).setText(" Hello ");
        press(activity, R.id.btn_save_rob_alarm_text);
        answerYes();
        // The sent text is trimmed, while the stored text below keeps its spaces.
        assertEquals("*1234**52#Hello#", lastSms());
        // This text is at index 1 of getAlarm's list; the fire text is at index 2.
        assertEquals(" Hello ", new DatabaseHandler(activity).getAlarm(location.getId()).get(1).getText());
    }

    @Test
    public void anEmptyTextShowsItsErrorAndSendsNothing() {
        makeLocation("E900", 0);
        AlarmTextActivity activity = Robolectric.buildActivity(AlarmTextActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.edt_outside_alarm_text);
        text.setText("");
        press(activity, R.id.btn_save_outside_alarm_text);
        assertEquals("متن را وارد کنید", text.getError().toString());
        // Null because AppTest clears the last sent message before each test.
        assertNull(lastSms());
    }

    @Test
    public void readsAnAlarmTextFromThePanel() {
        Location location = makeLocation("Kamran Hs5pro", 0);
        AlarmTextActivity activity = Robolectric.buildActivity(AlarmTextActivity.class).setup().get();
        press(activity, R.id.btn_regiser_fire_alarm_text);
        answerYes();
        assertEquals("*1234**35", lastSms());
        // The reply starts with the request's code 35, and everything after it, including the
        // exclamation mark, becomes the text.
        SmsTestHelper.receive(PHONE, "*35*آتش!");
        assertEquals("آتش!", ((EditText) activity.findViewById(R.id.edt_fire_alarm_text)).getText().toString());
        assertEquals("آتش!", new DatabaseHandler(activity).getAlarm(location.getId()).get(2).getText());
    }
}
