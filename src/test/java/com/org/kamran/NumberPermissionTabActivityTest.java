/*
 * Robolectric tests of the phone-number and access-level screen. Each test seeds a location with a
 * model and role through makeLocation, then starts the activity, which shows that location. The
 * tests find a row by tab and slot, press its send button, answer the confirmation with yes, and
 * check the panel command through lastSms. Stored access flags are read back through
 * DatabaseHandler, and a partition manager is checked to get an alert instead of an SMS.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.org.kamran.Activity.NumberPermissionTabActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.MemoryAccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NumberPermissionTabActivityTest extends AppTest {

    /**
     * Builds, creates and resumes the activity in one call, so makeLocation must run before it.
     */
    private NumberPermissionTabActivity open() {
        return Robolectric.buildActivity(NumberPermissionTabActivity.class).setup().get();
    }

    @Test
    public void showsTheTwoTabsAndTheirHelp() {
        makeLocation("Kamran Hs5pro", 1);
        NumberPermissionTabActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("سطح دسترسی", tabs.getTabAt(1).getText().toString());
        // Fifteen children under the parent of the slot-15 row show that the access tab lists
        // fifteen slots.
        View row = SmartHomeActivityTest.row(activity, 1, 15);
        assertEquals(15, ((ViewGroup) row.getParent()).getChildCount());
        press(activity, R.id.btn_help_dialog);
        assertEquals(activity.getString(R.string.help3_e900p_tab2),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_text)).getText().toString());
    }

    @Test
    public void sendsASlotsPhoneNumber() {
        makeLocation("A970", 0);
        View row = SmartHomeActivityTest.row(open(), 0, 3);
        EditText edtPhone = row.findViewById(R.id.edt_phone);
        // An empty phone field stops the send before the confirmation, so the field shows an error
        // and no SMS goes out.
        press(row.findViewById(R.id.btn_send));
        assertEquals("شماره را وارد کنید", edtPhone.getError().toString());
        assertNull(lastSms());
        edtPhone.setText("09120000003");
        press(row.findViewById(R.id.btn_send));
        answerYes();
        // The command carries slot 3 and then the number, and each is closed by "!".
        assertEquals("*1234**26*3!09120000003!", lastSms());
    }

    @Test
    public void storesAndSendsASlotsAccess() {
        int id = makeLocation("A970", 0).getId();
        View row = SmartHomeActivityTest.row(open(), 1, 2);
        row.findViewById(R.id.chk_access2).performClick();
        row.findViewById(R.id.chk_access4).performClick();
        press(row.findViewById(R.id.btn_send));
        answerYes();
        // After boxes 2 and 4 are toggled, slot 2 goes out with the four-digit access string 1010.
        assertEquals("*1234**27*2!1010!", lastSms());
        // Index 1 of the stored list is slot 2.
        MemoryAccess stored = new DatabaseHandler(RuntimeEnvironment.getApplication()).getMemoryAccess(id).get(1);
        assertTrue(stored.isAccess3());
        assertFalse(stored.isAccess4());
    }

    @Test
    public void aManagerOfAPartitionMayNotSend() {
        // Role 2 on a partitioned Kamran Hs5pro is the partition manager that the test name refers
        // to.
        makeLocation("Kamran Hs5pro", 2);
        View row = SmartHomeActivityTest.row(open(), 1, 1);
        press(row.findViewById(R.id.btn_send));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.org.kamran.Dialog.AlertDialog);
        assertNull(lastSms());
    }
}
