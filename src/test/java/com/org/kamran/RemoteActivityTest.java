/*
 * Robolectric tests of the remote settings screen, where each of sixteen remotes takes five digits
 * in the command and in the reply. A send must match the pressed boxes and store each remote. A
 * reply must fill the checkboxes, icons and database. A partition manager gets an AlertDialog and
 * no SMS.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.org.kamran.Activity.RemoteActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;
import com.org.kamran.model.RemoteSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RemoteActivityTest extends AppTest {

    @Test
    public void sendsTheRemotes() {
        Location location = makeLocation("E900", 0);
        Activity activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        press(activity, R.id.chk_arm1);
        press(activity, R.id.rb_remote2);
        press(activity, R.id.chk_action16);
        press(activity, R.id.btn_save_send);
        answerYes();
        // Remote 1 is 11000 after chk_arm1, remote 2 is 00000 after its enable toggle, remotes 3
        // to 15 keep 10000, and remote 16 ends in 1 from chk_action16.
        assertEquals("*1234**94*1100000000" + "10000".repeat(13) + "10001#", lastSms());
        RemoteSetting second = new DatabaseHandler(activity).getRemoteSettings(location.getId()).get(1);
        // The first digit of each group is the enable flag, which is 0 for remote 2.
        assertEquals(0, second.getIsEnable());
    }

    @Test
    public void readsTheRemotesFromThePanel() {
        Location location = makeLocation("A970", 0);
        Activity activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        press(activity, R.id.btn_report);
        answerYes();
        assertEquals("*1234**31", lastSms());

        // Remote 1 reads 01100: it is disabled, so its icon is off, and arm and disarm are set.
        SmsTestHelper.receive(PHONE, "*31*01100" + "10000".repeat(15));
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_disarm1)).isChecked());
        // The icon helper is shared from ReportSettingActivityTest.
        assertEquals(R.mipmap.off, ReportSettingActivityTest.icon(activity, R.id.rb_remote1));
        RemoteSetting first = new DatabaseHandler(activity).getRemoteSettings(location.getId()).get(0);
        assertEquals(1, first.getArmActive());
    }

    @Test
    public void aManagerOfAPartCannotSend() {
        makeLocation("Kamran Hs5pro", 2);
        Activity activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        press(activity, R.id.btn_save_send);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(lastSms());
    }
}
