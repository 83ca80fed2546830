/*
 * Tests the SIM screen for three panel models. Saving with a minimum charge below the allowed
 * range is refused, and a valid save is both sent and stored. A voucher charge, a balance request
 * and reply, and reading the settings back from the panel are each checked through the exact SMS
 * text. A user with role 2 on a partitioned model is turned away with the alert dialog. Each test
 * opens the screen through `open`, which first creates and selects a location; `stored` then reads
 * the saved settings for that selected location.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.org.kamran.Activity.SimCharge970Activity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.SimSetting;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SimCharge970ActivityTest extends AppTest {

    private static SimCharge970Activity open(String model, int role) {
        makeLocation(model, role);
        return Robolectric.buildActivity(SimCharge970Activity.class).setup().get();
    }

    private static SimSetting stored(Activity activity) {
        // Takes the first SimSetting row for the selected location's id; the tests expect exactly
        // one row per location.
        return new DatabaseHandler(activity).getSimSetting(Constants.selectedLocation.getId()).get(0);
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void savesAndSendsTheSimSettings() {
        SimCharge970Activity activity = open("A970", 0);
        // This operator maps to the letter "I" in the command and to sim type 0 in storage.
        press(activity, R.id.rb_mtn);
        field(activity, R.id.edit_charge_report_period).setText("7");
        field(activity, R.id.edit_sim_charge_min).setText("500");
        press(activity, R.id.btn_save_Send);
        // 500 is outside 1,000 to 60,000, so the field shows an error and, as the next line
        // checks, nothing is sent.
        assertEquals("فقط اعداد بین 1,000 تا 60,000", field(activity, R.id.edit_sim_charge_min).getError().toString());
        assertNull(lastSms());
        field(activity, R.id.edit_sim_charge_min).setText("5000");
        press(activity, R.id.btn_save_Send);
        answerYes();
        // The fields are joined with '!': operator letter, report period 7, balance code, charge
        // code and minimum 5000.
        assertEquals("*1234**21*I!7!*141*1#!*141*!5000!", lastSms());
        assertEquals(0, stored(activity).getSimType());
        assertEquals("7", stored(activity).getReportPeriod());
    }

    @Test
    public void chargesTheSimWithAVoucher() {
        SimCharge970Activity activity = open("E900", 0);
        field(activity, R.id.edt_charge).setText("5555");
        press(activity, R.id.btn_charge_active);
        answerYes();
        // The voucher digits follow command 24 and end with '#'.
        assertEquals("*1234**24*5555#", lastSms());
    }

    @Test
    public void asksAndShowsTheBalance() {
        SimCharge970Activity activity = open("Kamran Hs5pro", 0);
        press(activity, R.id.btn_visit_charge);
        answerYes();
        assertEquals("*1234**98", lastSms());
        // A "*98*" reply puts the rest of the text, unchanged, into the balance view.
        SmsTestHelper.receive(PHONE, "*98*شارژ 12000 ریال");
        assertEquals("شارژ 12000 ریال", ((TextView) activity.findViewById(R.id.txt_charge)).getText().toString());
    }

    @Test
    public void readsTheSimSettingsFromThePanel() {
        SimCharge970Activity activity = open("A970", 0);
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*1234**21", lastSms());
        // The reply uses the same '!' layout as the save command: "R" selects the third operator,
        // sim type 2, then period 5, balance code, charge code and minimum 8000.
        SmsTestHelper.receive(PHONE, "*21*R!5!*555#!*666*!8000!");
        // The reply updates both the open screen and the stored row, as the checks below show.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_rightel)).isChecked());
        assertEquals("*555#", field(activity, R.id.edit_sim_amount_formol).getText().toString());
        SimSetting stored = stored(activity);
        assertEquals(2, stored.getSimType());
        assertEquals("*666*", stored.getRightelChargeFormol());
        assertEquals("8000", stored.getChargeMin());
    }

    @Test
    public void refusesAManagerOfAPartitionedPanel() {
        // Role 2 on this model gets the alert dialog instead of the confirmation, so no SMS is
        // sent.
        SimCharge970Activity activity = open("Kamran Hs5pro", 2);
        press(activity, R.id.btn_save_Send);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(lastSms());
    }
}
