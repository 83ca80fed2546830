/*
 * Tests the timer screen, which has a tab for each of the two timers. `page` selects a tab and
 * returns its fragment's view. A timer with nothing stored shows dashes and the inactive choice. A
 * change is sent with the same command and fields as TimeSetActivity, then stored as that timer's
 * row.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.org.kamran.Activity.TimerSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.TimeSetting;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TimerSettingActivityTest extends AppTest {

    private Location location;
    private TimerSettingActivity activity;

    private void open() {
        // Only the E900 model is used here.
        location = makeLocation("E900", 0);
        activity = Robolectric.buildActivity(TimerSettingActivity.class).setup().get();
    }

    /** The page of the tab at position, after the user selects that tab. */
    private View page(int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Idling lets the selected page's fragment get its view before it is read.
        idle();
        // Takes the fragment at the tab's position, so fragments must be listed in tab order.
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    @Test
    public void showsTheTwoTimersAsTabs() {
        open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("زمان سنج 2", tabs.getTabAt(1).getText().toString());
        View page = page(1);
        // With no stored timer the time shows dashes and the inactive choice is checked.
        assertEquals("--:--", ((TextView) page.findViewById(R.id.txt_time)).getText().toString());
        assertTrue(((RadioButton) page.findViewById(R.id.rb_deactive)).isChecked());
    }

    @Test
    public void changesATimerAndSendsIt() {
        open();
        View page = page(1);
        press(page.findViewById(R.id.txt_time));
        // The press on the page's time view opens the dialog that pickTime confirms.
        TimeSetActivityTest.pickTime(22, 15);
        page.findViewById(R.id.rb_always).performClick();
        page.findViewById(R.id.rb_half_active).performClick();
        press(page.findViewById(R.id.btn_send));
        answerYes();
        // Tab 1 is timer 2, so command 72; 22:15, always and half-active give "2215!2!3!".
        assertEquals("*1234**72*2215!2!3!", lastSms());
        // Index 1 is timer 2, which holds the same values as when it is set from TimeSetActivity.
        TimeSetting timer = new DatabaseHandler(activity).getTimerSetting(location.getId()).get(1);
        assertEquals("22 : 15", timer.getTime());
        assertEquals(2, timer.getValidation());
        assertEquals(5, timer.getActionType());
    }
}
