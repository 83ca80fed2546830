/*
 * Tests the text sent for an external or an internal trigger on an A960. Each trigger button fills
 * the text field with its own default, and the send button wraps the trimmed text between '#'
 * signs. Command 15 is sent after the external trigger and 14 after the internal one. A blank text
 * sends nothing, even after the confirm step.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.org.kamran.Activity.TahrikTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TahrikTextActivityTest extends AppTest {

    @Test
    public void theExternalTriggerSendsItsDefaultText() {
        makeLocation("A960", 0);
        TahrikTextActivity activity = Robolectric.buildActivity(TahrikTextActivity.class).setup().get();
        // Pressing the external button replaces the field's text with its default.
        press(activity, R.id.btn_external_tahrit);
        assertEquals("تحریک خارجی فعال شد", ((EditText) activity.findViewById(R.id.edt_irritation)).getText().toString());
        press(activity, R.id.btn_send_tahrik);
        answerYes();
        assertEquals("*1234**15#تحریک خارجی فعال شد#", lastSms());
    }

    @Test
    public void theInternalTriggerSendsTheTypedText() {
        makeLocation("A960", 0);
        TahrikTextActivity activity = Robolectric.buildActivity(TahrikTextActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.edt_irritation);
        press(activity, R.id.btn_external_tahrit);
        // The later press wins; the field and the command switch to the internal trigger.
        press(activity, R.id.btn_enternal_tahrit);
        assertEquals("تحریک داخلی فعال شد", text.getText().toString());
        text.setText(" Hi ");
        press(activity, R.id.btn_send_tahrik);
        answerYes();
        // The surrounding spaces are trimmed and the command becomes 14, so " Hi " is sent as
        // "#Hi#".
        assertEquals("*1234**14#Hi#", lastSms());
    }

    @Test
    public void anEmptyTextSendsNothing() {
        makeLocation("A960", 0);
        TahrikTextActivity activity = Robolectric.buildActivity(TahrikTextActivity.class).setup().get();
        // Two spaces trim to nothing.
        type(activity, R.id.edt_irritation, "  ");
        press(activity, R.id.btn_send_tahrik);
        answerYes();
        // Even after the confirm step, a blank text sends no SMS.
        assertNull(lastSms());
    }
}
