/*
 * Tests the report screen. The first test checks the SMS that asks the panel for its report. The
 * other two load entries, either from an incoming SMS reply or from a report stored through
 * DataManager before the screen opens. The tests read the list back through its adapter, so each
 * row is checked as the adapter draws it. `row` joins a row's four text fields into one string,
 * and `rows` counts the adapter's entries.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.Activity.ShowReportActivity;
import com.org.kamran.DataManager.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShowReportActivityTest extends AppTest {

    private ShowReportActivity open() {
        return Robolectric.buildActivity(ShowReportActivity.class).setup().get();
    }

    /** The list's row at position, as the adapter draws it: number, date, time and description. */
    private String row(ShowReportActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listreport);
        // Passing null as the recycled view makes the adapter inflate a fresh row, so the row can
        // be read even if the ListView never laid it out.
        View view = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.txt_number, R.id.txt_date, R.id.txt_time, R.id.txt_description};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // A '|' follows every field, including the last, so a row reads
            // "number|date|time|description|" with a trailing bar, as the expected strings below
            // show.
            text.append(((TextView) view.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    private int rows(ShowReportActivity activity) {
        return ((ListView) activity.findViewById(R.id.listreport)).getAdapter().getCount();
    }

    @Test
    public void asksThePanelForItsReport() {
        makeLocation("A970", 0);
        press(open(), R.id.btn_get_report);
        answerYes();
        // The command is sent only after answerYes accepts the confirmation, so lastSms holds
        // exactly this request.
        assertEquals("*1234**09", lastSms());
    }

    @Test
    public void listsTheReplyAndShowsItAgainOnOpen() {
        makeLocation("Kamran Hs5pro", 0);
        ShowReportActivity activity = open();
        // One entry plus nine more, each joined with '!', gives ten entries and so ten rows. The
        // leading "1503 1230" becomes "03 / 15" and "12 : 30", so in this reply the day comes
        // before the month.
        StringBuilder reply = new StringBuilder("15031230010100");
        for (int i = 0; i < 9; i++) {
            reply.append("!15031230250301");
        }
        // The "*01*" prefix is the reply code; the list fills while the activity is still open.
        SmsTestHelper.receive(PHONE, "*01*" + reply);
        assertEquals(10, rows(activity));
        assertEquals("1|03 / 15|12 : 30|کل بخش ها توسط کاربر 1 فعال شد|", row(activity, 0));
        assertEquals("2|03 / 15|12 : 30|خروجی 3 روشن شد|", row(activity, 1));
        // A second, fresh activity still shows ten rows, so the entries outlive the screen that
        // received them.
        activity.finish();
        assertEquals(10, rows(open()));
    }

    @Test
    public void readsTheA960Layout() {
        makeLocation("A960", 0);
        // For an A960 the stored entries begin "0315 1230", so the month comes first here. Both
        // entries still show "03 / 15", unlike the reply layout above.
        new DataManager(RuntimeEnvironment.getApplication()).setReport("031512300810!031512300102");
        ShowReportActivity activity = open();
        assertEquals(2, rows(activity));
        assertEquals("1|03 / 15|12 : 30|سرقت در زون زون 1|", row(activity, 0));
        assertEquals("2|03 / 15|12 : 30|سیستم توسط تلفن شماره 2 فعال شد|", row(activity, 1));
    }
}
