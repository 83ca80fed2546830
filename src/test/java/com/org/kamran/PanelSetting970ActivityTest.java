/*
 * Robolectric tests of the siren and chime settings screen for A970, E900 and Kamran Hs5pro. open
 * seeds a location and starts the activity, and stored reads the first Panel row for the selected
 * location. The command packs fixed-width fields. The tests check that a send and a panel reply
 * use the same layout.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.org.kamran.Activity.PanelSetting970Activity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Panel;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PanelSetting970ActivityTest extends AppTest {

    /**
     * The location must exist before the activity starts, because stored reads
     * Constants.selectedLocation.
     */
    private static Activity open(String model, int role) {
        makeLocation(model, role);
        return Robolectric.buildActivity(PanelSetting970Activity.class).setup().get();
    }

    private static Panel stored(Activity activity) {
        return new DatabaseHandler(activity).getPanel(Constants.selectedLocation.getId()).get(0);
    }

    @Test
    public void sirenSettingsAreSavedAndSentWithFixedWidths() {
        Activity activity = open("A970", 0);
        press(activity, R.id.rb_siren);
        type(activity, R.id.edt_second, "90");
        type(activity, R.id.edt_single_volume, "30");
        type(activity, R.id.edt_alarm_volume, "45");
        press(activity, R.id.chk_zone2);
        press(activity, R.id.rb_chime_open);
        press(activity, R.id.rb_chime_sound);
        press(activity, R.id.btn_save_send_remotes2);
        answerYes();
        // The fields have fixed widths: action 2, alarm time 090, volumes 30 and 45, eight zone
        // digits 11000000, then a one-digit field and chime delay 005.
        assertEquals("*1234**95*20903045110000001005#", lastSms());
        Panel panel = stored(activity);
        assertEquals(90, panel.getAlarmTime());
        // Only zone 2 was pressed, yet both first digits are 1, so zone 1 was on before the press.
        assertEquals("11000000", panel.getSelectedZones());
        // An empty alarm time goes out as 000, as the other empty fields go out as zeros.
        type(activity, R.id.edt_second, "");
        press(activity, R.id.btn_save_send_remotes2);
        answerYes();
        assertEquals("*1234**95*20003045110000001005#", lastSms());
        assertEquals(0, stored(activity).getAlarmTime());
    }

    @Test
    public void readReplyFillsTheScreenAndIsStored() {
        Activity activity = open("E900", 0);
        press(activity, R.id.btn_report2);
        answerYes();
        assertEquals("*1234**30", lastSms());
        // The reply reads the same way: action 1, time 120, volumes 30 and 45, zones 00100000, a
        // digit 2, and delay 010, which is stored as 10.
        SmsTestHelper.receive(PHONE, "*30*11203045001000002010");
        assertEquals("120", ((EditText) activity.findViewById(R.id.edt_second)).getText().toString());
        Panel panel = stored(activity);
        assertEquals(1, panel.getActionType());
        assertEquals("00100000", panel.getSelectedZones());
        assertEquals(10, panel.getChimeDelay());
    }

    @Test
    public void managerOfAPartitionMayNotSend() {
        Activity activity = open("Kamran Hs5pro", 2);
        press(activity, R.id.btn_save_send_remotes2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(lastSms());
        // The value 255 is left in place, so the refused press saved nothing.
        assertEquals(255, stored(activity).getAlarmTime());
    }
}
