/*
 * Robolectric tests of the report settings screen, where eleven report flags go out as one digit
 * string and come back in a "*80*" reply. The shared icon helper lets this and other tests check
 * which drawable a toggle shows.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.org.kamran.Activity.ReportSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.ReportSetting;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportSettingActivityTest extends AppTest {

    @Test
    public void togglesAndSendsTheReports() {
        Location location = makeLocation("A970", 0);
        Activity activity = Robolectric.buildActivity(ReportSettingActivity.class).setup().get();
        press(activity, R.id.rb_jam_alarm);
        press(activity, R.id.btn_save_send);
        answerYes();
        // Jam alarm is the eleventh digit, and one press turns it to 0.
        assertEquals("*1234**66#11111111110#", lastSms());
        assertEquals(0, new DatabaseHandler(activity).getReportSetting(location.getId()).getJam_alarm());

        press(activity, R.id.rb_all_report);
        press(activity, R.id.rb_all_report);
        press(activity, R.id.btn_save_send);
        answerYes();
        // Two presses of the all-reports toggle leave all eleven digits at 0.
        assertEquals("*1234**66#00000000000#", lastSms());
    }

    @Test
    public void readsTheReportsFromThePanel() {
        Location location = makeLocation("E900", 0);
        Activity activity = Robolectric.buildActivity(ReportSettingActivity.class).setup().get();
        press(activity, R.id.btn_report);
        answerYes();
        assertEquals("*1234**40", lastSms());

        SmsTestHelper.receive(PHONE, "*80*01111111111");
        ReportSetting stored = new DatabaseHandler(activity).getReportSetting(location.getId());
        // The first digit of the reply is city power, 0 here.
        assertEquals(0, stored.getCity_power());
        assertEquals(1, stored.getLow_battery());
        assertEquals(R.mipmap.off, icon(activity, R.id.rb_city_power));
        // With one report off, the all-reports toggle also shows off.
        assertEquals(R.mipmap.off, icon(activity, R.id.rb_all_report));
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, read through the
     * Robolectric shadow, so tests can compare it with R.mipmap ids.
     */
    static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
