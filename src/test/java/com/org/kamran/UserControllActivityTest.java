package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.org.kamran.Activity.UserControllActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UserControllActivityTest extends AppTest {

    private UserControllActivity open() {
        return Robolectric.buildActivity(UserControllActivity.class).setup().get();
    }

    @Test
    public void switchesAUserOffAndSends() {
        Location location = makeLocation("A970", 0);
        UserControllActivity activity = open();
        press(activity, R.id.rb_user2);
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**93*1011111111111111#", lastSms());
        assertEquals(0, new DatabaseHandler(activity).getRemotes(location.getId()).get(1).isSelected());
    }

    @Test
    public void opensAndSendsOnAnA960Location() {
        makeLocation("A960", 0);
        UserControllActivity activity = open();
        assertEquals("کاربر 8", ((TextView) activity.findViewById(R.id.txt_user_name_8)).getText().toString());
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**93*1111111100000000#", lastSms());
    }

    @Test
    public void readsTheUsersFromThePanel() {
        Location location = makeLocation("E900", 0);
        UserControllActivity activity = open();
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*1234**31", lastSms());
        SmsTestHelper.receive(PHONE, "*31*0110");
        assertTrue(activity.isUser1);
        SmsTestHelper.receive(PHONE, "*31*0111111111111110");
        DatabaseHandler db = new DatabaseHandler(activity);
        assertEquals(0, db.getRemotes(location.getId()).get(0).isSelected());
        assertEquals(0, db.getRemotes(location.getId()).get(15).isSelected());
        assertEquals(1, db.getRemotes(location.getId()).get(1).isSelected());
        assertTrue(!activity.isUser1 && activity.isUser2);
    }

    @Test
    public void aManagerRoleIsRefused() {
        makeLocation("Kamran Hs5pro", 2);
        UserControllActivity activity = open();
        press(activity, R.id.btn_save_Send);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(lastSms());
    }
}
