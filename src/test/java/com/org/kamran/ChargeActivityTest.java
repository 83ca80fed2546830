/*
 * Checks the SIM charge screen of an A960 location. A voucher code and a credit query each go out
 * as an SMS once the confirm dialog is accepted, and the operator icon follows the location.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.org.kamran.Activity.ChargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChargeActivityTest extends AppTest {

    private ChargeActivity open() {
        makeLocation("A960", 0);
        return Robolectric.buildActivity(ChargeActivity.class).setup().get();
    }

    @Test
    public void chargesTheSimWithAVoucher() {
        ChargeActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_charge)).setText(" 5000 ");
        // The code was typed with spaces around it, but the SMS carries plain 5000, so the screen
        // trims the entered text before it builds the command.
        press(activity, R.id.btn_charge_active);
        answerYes();
        assertEquals("*1234**24*5000#", lastSms());
    }

    @Test
    public void asksTheSimCredit() {
        press(open(), R.id.btn_visit_charge);
        answerYes();
        assertEquals("*1234**23", lastSms());
    }

    @Test
    public void showsTheOperatorOfTheLocation() {
        ImageView mci = open().findViewById(R.id.img_mci);
        // The drawable is identified by the resource id it was created from, not by pixels.
        assertEquals(R.mipmap.tci_active_icon, shadowOf(mci.getDrawable()).getCreatedFromResId());
    }
}
