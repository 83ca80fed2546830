/*
 * Tests the smart-home screen, which has three tabs of ten rows each. Each row is reached by
 * selecting its tab and looking up the pager's fragment, and pickTime sets a row's start or end
 * time through the time-picker dialog. A changed row is sent as a command 75 SMS and stored per
 * kind in the database. A daily row is refused until both times are picked, and it sends zeros for
 * the day fields.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.org.kamran.Activity.SmartHomeActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.SmartHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SmartHomeActivityTest extends AppTest {

    /**
     * Built on the application context, so it reads the same database as the activity under test.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private SmartHomeActivity open() {
        return Robolectric.buildActivity(SmartHomeActivity.class).setup().get();
    }

    /** Row index (1 to 10) of the tab at position, after a tap on that tab. */
    static View row(AppCompatActivity activity, int position, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Lets the pager create and attach the fragment for the newly selected tab before it is
        // looked up.
        idle();
        // This tag follows FragmentPagerAdapter's naming of its fragments,
        // "android:switcher:<pager id>:<position>".
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).requireView();
        // Row numbers start at 1, so row 1 is child 0 of the rows container.
        return ((ViewGroup) page.findViewById(R.id.rows)).getChildAt(index - 1);
    }

    private static void pickTime(View row, int id, int hour, int minute) {
        press(row.findViewById(id));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // Confirming the dialog, then idling, lets the row's time view update before the next step
        // reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theChosenTabStaysAfterTheScreenComesBack() {
        makeLocation("A970", 0);
        ActivityController<SmartHomeActivity> controller = Robolectric.buildActivity(SmartHomeActivity.class).setup();
        row(controller.get(), 2, 1);
        // The activity is stopped and restarted but not recreated, so the tab selected before the
        // pause must still be current.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void showsTheThreeKindsAsTabs() {
        makeLocation("A970", 0);
        SmartHomeActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("ماهانه", tabs.getTabAt(2).getText().toString());
        // Rows on the first tab hide their day section.
        assertEquals(View.GONE, row(activity, 0, 1).findViewById(R.id.lay_days).getVisibility());
        View row = row(activity, 2, 10);
        assertEquals(10, ((ViewGroup) row.getParent()).getChildCount());
        // The last row on the third tab shows this label in its end-day spinner.
        assertEquals("سی و یکم", ((Spinner) row.findViewById(R.id.sp_to)).getSelectedItem());
    }

    @Test
    public void sendsAndStoresAChangedRow() {
        int id = makeLocation("A970", 0).getId();
        View row = row(open(), 1, 3);
        pickTime(row, R.id.txt_start, 8, 30);
        pickTime(row, R.id.txt_end, 17, 0);
        ((Spinner) row.findViewById(R.id.sp_to)).setSelection(4);
        press(row.findViewById(R.id.btn_send));
        answerYes();
        // Tab position 1 becomes kind 2 and row 3 follows. Next come the enable flag 1, the times
        // as HHMM (08:30 gives "0830"), then from-day 1 and to-day 5 for spinner index 4.
        assertEquals("*1234**75*2!3!1!0830!1700!1!5!", lastSms());
        // Kind 2 matches the tab, and index 2 is row 3 because stored rows start at 0.
        SmartHome stored = db.getSmartHomes(id, 2).get(2);
        assertEquals("08:30", stored.getStartTime());
        assertEquals("چهارشنبه", stored.getToDay());
    }

    @Test
    public void aDailyRowNeedsItsTimesAndSendsNoDays() {
        int id = makeLocation("A970", 0).getId();
        View row = row(open(), 0, 1);
        press(row.findViewById(R.id.btn_send));
        // With no times picked, a toast appears and nothing is sent.
        assertEquals("زمان شروع و پایان را انتخاب کنید", lastToast());
        assertNull(lastSms());
        pickTime(row, R.id.txt_start, 6, 0);
        pickTime(row, R.id.txt_end, 7, 5);
        // The click changes the enable flag, which is sent as the third field, 0, and stored as 0.
        row.findViewById(R.id.chk_enable).performClick();
        press(row.findViewById(R.id.btn_send));
        answerYes();
        // Kind 1 and row 1, with 6:00 and 7:05 as "0600" and "0705"; both day fields are 0 for a
        // daily row.
        assertEquals("*1234**75*1!1!0!0600!0705!0!0!", lastSms());
        assertEquals(0, db.getSmartHomes(id, 1).get(0).getEnable());
    }
}
