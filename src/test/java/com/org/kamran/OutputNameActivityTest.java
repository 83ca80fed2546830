/*
 * Robolectric tests of the output-name screen. open seeds a location with the given model and
 * starts the activity, and ports reads that location's stored outputs back. Names are typed, saved
 * or sent, and each case checks the SMS, the database or both, including names that arrive in a
 * panel reply.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.org.kamran.Activity.OutputNameActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class OutputNameActivityTest extends AppTest {

    private Location location;
    private OutputNameActivity activity;

    /**
     * Sets both fields that ports and name depend on, so each test must call it first.
     */
    private void open(String model) {
        location = makeLocation(model, 0);
        activity = Robolectric.buildActivity(OutputNameActivity.class).setup().get();
    }

    private List<Port> ports() {
        return new DatabaseHandler(activity).getPorts(location.getId());
    }

    private void name(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void savesTheNamesOnA960() {
        open("A960");
        // On A960 the third output row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tblr_port3).getVisibility());
        name(R.id.edt_port1, " چراغ ");
        press(activity, R.id.btn_save_output);
        // Spaces around the name are trimmed before it is stored.
        assertEquals("چراغ", ports().get(0).getName());
    }

    @Test
    public void savesAnOutputsSwitchAndMode() {
        open("E900");
        press(activity, R.id.swiPort1);
        activity.findViewById(R.id.che_1_2).performClick();
        press(activity, R.id.btn_set);
        assertFalse(ports().get(0).isSelected());
        assertEquals(2, ports().get(0).getStatus());
    }

    @Test
    public void sendsTheNames() {
        open("E900");
        name(R.id.edt_port7, "در");
        press(activity, R.id.btn_submit);
        answerYes();
        // All seven names go out in order, and the six untouched ones keep their default text.
        assertEquals("*1234**70*خروجی1!خروجی2!خروجی3!خروجی4!خروجی5!خروجی6!در!", lastSms());
        assertEquals("در", ports().get(6).getName());
    }

    @Test
    public void readsTheNamesFromThePanel() {
        open("E900");
        press(activity, R.id.btn_report);
        answerYes();
        assertEquals("*1234**70", lastSms());

        // The seven "!"-separated names in the reply fill the fields and the stored ports in
        // order, so g lands on output 7.
        SmsTestHelper.receive(PHONE, "*11*a!b!c!d!e!f!g");
        assertEquals("a", ((EditText) activity.findViewById(R.id.edt_port1)).getText().toString());
        assertEquals("g", ports().get(6).getName());
    }
}
