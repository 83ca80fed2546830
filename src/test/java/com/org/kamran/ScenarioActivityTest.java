/*
 * Robolectric tests of the scenario screen. A scenario is thirteen "!"-terminated numbers, sent
 * after "**68#" and read from a "*82*" reply. The tests check how the boxes map to these numbers.
 * They also check that a Scenario row is stored only from a full reply, and that a partition
 * manager stores and sends nothing.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.org.kamran.Activity.ScenarioActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.Scenario;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScenarioActivityTest extends AppTest {

    /**
     * Thirteen fields. The first is 5, and the last three are zone time 2, SMS 3 and SMS time 1.
     */
    private static final String CODE = "5!1!0!0!0!0!0!0!0!0!2!3!1!";

    @Test
    public void savesAndSendsTheScenario() {
        Location location = makeLocation("A970", 0);
        ScenarioActivity activity = Robolectric.buildActivity(ScenarioActivity.class).setup().get();
        // setChecked changes each box's state without a click.
        for (int id : new int[]{R.id.chk_out1, R.id.chk_out3, R.id.chk_zone1_out1, R.id.rb_zone_out_arm,
                R.id.chk_sms1, R.id.chk_sms2, R.id.rb_sms_disarm}) {
            ((CompoundButton) activity.findViewById(id)).setChecked(true);
        }
        press(activity, R.id.btn_save_send);
        answerYes();
        assertEquals("*1234**68#" + CODE + "#", lastSms());
        Scenario stored = new DatabaseHandler(activity).getScenario(location.getId());
        // Outputs 1 and 3 give 1 + 4 = 5, and SMS boxes 1 and 2 give 1 + 2 = 3.
        assertEquals(5, stored.getArm());
        assertEquals(2, stored.getZoneTime());
        assertEquals(3, stored.getSms());
    }

    @Test
    public void readsTheScenarioFromThePanel() {
        Location location = makeLocation("E900", 0);
        ScenarioActivity activity = Robolectric.buildActivity(ScenarioActivity.class).setup().get();
        assertEquals("زون 2 (زون 2)", ((TextView) activity.findViewById(R.id.txt_zone_name2)).getText().toString());
        press(activity, R.id.btn_report);
        answerYes();
        assertEquals("*1234**55", lastSms());
        SmsTestHelper.receive(PHONE, "*82*1!2");
        // A reply with only two fields is too short, so nothing is stored.
        assertNull(new DatabaseHandler(activity).getScenario(location.getId()));
        // This reply drops the final "!" and adds a newline, so the parse must accept both.
        SmsTestHelper.receive(PHONE, "*82*" + CODE.substring(0, CODE.length() - 1) + "\n");
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_out3)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_zone1_out1)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_zone_out_arm)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_sms2)).isChecked());
        // The last field, 1, comes back as the SMS time.
        assertEquals(1, new DatabaseHandler(activity).getScenario(location.getId()).getSmsTime());
    }

    @Test
    public void aManagerOfAPartitionCannotSend() {
        Location location = makeLocation("Kamran Hs5pro", 2);
        ScenarioActivity activity = Robolectric.buildActivity(ScenarioActivity.class).setup().get();
        press(activity, R.id.btn_save_send);
        assertNull(lastSms());
        // Nothing was stored, which shows that the refused press also skipped the save.
        assertNull(new DatabaseHandler(activity).getScenario(location.getId()));
    }
}
