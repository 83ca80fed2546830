/*
 * Robolectric tests of the A960 panel settings screen. The @Before method seeds the location,
 * starts the activity and keeps a DatabaseHandler for reading back. Each send button forms its own
 * command, and send-all joins the parts into one.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.org.kamran.Activity.PanelSettActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.PanelSetting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PanelSettActivityTest extends AppTest {

    private Location location;
    private PanelSettActivity activity;
    private DatabaseHandler db;

    /**
     * JUnit runs this before every test, so each test starts with a fresh location and screen.
     */
    @Before
    public void open() {
        location = makeLocation("A960", 0);
        activity = Robolectric.buildActivity(PanelSettActivity.class).setup().get();
        db = new DatabaseHandler(activity);
    }

    @Test
    public void remoteToggledOffIsSentAndStored() {
        press(activity, R.id.swiRemote3);
        press(activity, R.id.btn_send4);
        answerYes();
        // The remote switches go out as eight digits, and turning remote 3 off turns its digit to
        // 0.
        assertEquals("*1234**64*11011111#", lastSms());
        // Only remote 3, at index 2, changes; remote 4 stays selected.
        assertEquals(0, db.getRemotes(location.getId()).get(2).isSelected());
        assertEquals(1, db.getRemotes(location.getId()).get(3).isSelected());
    }

    @Test
    public void singleAlertAndPaddedDurationAreSentAndStored() {
        press(activity, R.id.rbtn_deactive_single_alert);
        press(activity, R.id.btn_send2);
        answerYes();
        assertEquals("*1234**62*2#", lastSms());
        ((EditText) activity.findViewById(R.id.edt_second)).setText("45");
        press(activity, R.id.btn_send3);
        answerYes();
        // The duration is padded to three digits, 45 to 045, and is stored in that padded form.
        assertEquals("*1234**63*045#", lastSms());
        PanelSetting stored = db.getPanelSetting(location.getId());
        assertEquals("2", stored.isSingleAlert());
        assertEquals("045", stored.getDuration());
    }

    @Test
    public void sendAllJoinsAlertSingleAlertDurationAndRemotes() {
        press(activity, R.id.swiRemote8);
        press(activity, R.id.btn_send_all);
        answerYes();
        // The last eight digits are the remotes, with remote 8 now 0.
        assertEquals("*1234**60*0040011111110#", lastSms());
    }

    @Test
    public void durationAboveFourHundredIsRefused() {
        EditText second = activity.findViewById(R.id.edt_second);
        second.setText("500");
        // The field refuses 500 and stays empty, so send-all asks for the siren time and sends
        // nothing.
        assertEquals("", second.getText().toString());
        press(activity, R.id.btn_send_all);
        assertEquals("مدت آژیر را وارد کنید", lastToast());
        assertNull(lastSms());
    }
}
