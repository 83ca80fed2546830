/*
 * Drives the camera settings screen of an E900 location under Robolectric. Each test presses
 * controls and accepts the confirm dialog, then checks both the outgoing SMS and the camera row
 * that DatabaseHandler stores for that location. The first test goes from the screen to the SMS
 * and the database. The second goes from a read request, through a received reply, back to the
 * screen and the database.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.org.kamran.Activity.CameraSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.E900CameraModel;
import com.org.kamran.model.Location;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CameraSettingActivityTest extends AppTest {

    private Location location;
    private CameraSettingActivity activity;

    @Before
    public void open() {
        // The location is made before the activity is built, so the screen is set up after the
        // E900 location exists. Both tests read that location's camera row back through its id.
        location = makeLocation("E900", 0);
        activity = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
    }

    /**
     * Opens a new handler on every call and reads the row by the location's id, so each assertion
     * sees what the screen wrote to the database rather than an object held in memory.
     */
    private E900CameraModel stored() {
        return new DatabaseHandler(activity).getCamSetting(location.getId());
    }


    @Test
    public void settingsAreSavedAndSent() {
        press(activity, R.id.rbtn_alarm_continue);
        press(activity, R.id.switch_cam2);
        press(activity, R.id.switch_record_video_alarming);
        press(activity, R.id.btn_duration_video_recording);
        // The index picked from the duration list is stored as the record time "30" asserted
        // below. Index 4 of the memory list is stored as "16".
        pick(2);
        press(activity, R.id.btn_memory);
        pick(4);
        press(activity, R.id.btn_save_and_send);
        answerYes();
        assertEquals("*1234**80*110110111134#", lastSms());
        E900CameraModel model = stored();
        assertEquals(1, model.getRecordEnable());
        assertEquals(0, model.getCam2Enable());
        assertEquals(0, model.getRecordWithAlarm());
        assertEquals("30", model.getRecordTime());
        assertEquals("16", model.getMemory());
    }

    @Test
    public void readReplyFillsTheScreenAndIsStored() {
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*1234**80", lastSms());
        // The reply arrives as if from the location's phone number. The checked radio button, the
        // record time text and the stored row must all change from this one message.
        SmsTestHelper.receive(PHONE, "*80*101011110025");
        assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_alarm_continue)).isChecked());
        assertEquals("20", ((TextView) activity.findViewById(R.id.txt_record_time)).getText().toString());
        E900CameraModel model = stored();
        assertEquals(0, model.getCam1Enable());
        assertEquals(0, model.getRecordWithTahrik());
        assertEquals("32", model.getMemory());
    }
}
