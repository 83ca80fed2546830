/*
 * Exercises the SIM and password screen, which keeps its current location in the static
 * CreditSimcardActivity.location field. The tests check the SMS sent after confirmation and the
 * values written to the location row. They also check how the layout reacts when a location is
 * picked from the list sheet.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.org.kamran.Activity.CreditSimcardActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreditSimcardActivityTest extends AppTest {

    /**
     * Reads the first stored location through a new handler on each call. A test that stores one
     * location gets the row the screen edits.
     */
    private static Location stored(Activity activity) {
        return new DatabaseHandler(activity).getAllLocations().get(0);
    }

    @Test
    public void sendsAndStoresTheOperatorAndReportMode() {
        makeLocation("A970", 0);
        CreditSimcardActivity activity = Robolectric.buildActivity(CreditSimcardActivity.class).setup().get();
        press(activity, R.id.btn_mtn);
        press(activity, R.id.rb_limit1);
        press(activity, R.id.btn_save_send);
        answerYes();
        assertEquals("*1234**20*0!*141*!*141*1#!", lastSms());
        // Both values follow from the presses above: the MTN button gives sim type 1 and rb_limit1
        // gives report 0.
        assertEquals(1, stored(activity).getSimType());
        assertEquals(0, stored(activity).getReport());
    }

    @Test
    public void changesTheDevicePassword() {
        makeLocation("A960", 0);
        CreditSimcardActivity activity = Robolectric.buildActivity(CreditSimcardActivity.class).setup().get();
        EditText pass = activity.findViewById(R.id.txt_pass);
        // A password made only of a space is refused with a toast and no SMS, so the screen trims
        // the text before it tests for empty.
        pass.setText(" ");
        press(activity, R.id.btn_save_send2);
        assertEquals("لطفا رمز را وارد کنید", lastToast());
        assertNull(lastSms());
        pass.setText("5678");
        press(activity, R.id.btn_save_send2);
        // Declining the confirmation sends nothing and leaves the in-memory location's password at
        // 1234. Only the accepted send below both sends the new password and stores it.
        answerNo();
        assertNull(lastSms());
        assertEquals("1234", CreditSimcardActivity.location.getPass());
        press(activity, R.id.btn_save_send2);
        answerYes();
        // The command starts with the old password 1234 and carries the new one. Only after that
        // does the stored row hold 5678.
        assertEquals("*1234**25*5678#", lastSms());
        assertEquals("5678", stored(activity).getPass());
    }

    @Test
    public void followsTheLocationChosenInTheList() {
        makeLocation("A960", 0);
        makeLocation("E900", 0);
        CreditSimcardActivity activity = Robolectric.buildActivity(CreditSimcardActivity.class).setup().get();
        View simCard = activity.findViewById(R.id.lay_cim_card);
        // With two locations stored, the SIM card block starts hidden. It must show once the A960
        // is chosen.
        assertEquals(View.GONE, simCard.getVisibility());
        press(activity, R.id.btn_chose_location);
        // The sheet is looked up by the empty tag it is shown under.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        ListView list = sheet.getDialog().findViewById(R.id.list_dialog);
        // Row 0 is the A960, the first location stored. idle() is called before the checks so that
        // the work started by the click has run.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals("A960", CreditSimcardActivity.location.getDevoceModel());
        assertEquals(View.VISIBLE, simCard.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_how_send).getVisibility());
    }
}
