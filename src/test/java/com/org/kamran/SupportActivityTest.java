package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.org.kamran.Activity.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SupportActivityTest extends AppTest {

    private SupportActivity open() {
        return Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    @Test
    public void opensTheLinks() {
        SupportActivity activity = open();
        int[] buttons = {R.id.btn_pdf_doc, R.id.btn_update_bazzar, R.id.btn_update_site, R.id.btn_visit_site,
                R.id.btn_visit_instagram};
        String[] links = {"https://app.example/doc/oem.pdf", "https://cafebazaar.ir/app/",
                "https://app.example/app/app.apk?v=", "https://www.vendor.example/",
                "https://www.instagram.com/example_support"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            String link = shadowOf(activity).getNextStartedActivity().getDataString();
            // The link is the assertion message, so a failure shows what was actually opened.
            assertTrue(link, link.startsWith(links[i]));
        }
    }

    @Test
    public void keepsTheInstallersDetails() {
        SupportActivity activity = open();
        int[] fields = {R.id.edit_name, R.id.edit_phone1, R.id.edit_phone2, R.id.edit_address, R.id.edit_info};
        for (int field : fields) {
            ((EditText) activity.findViewById(field)).setText("v" + field);
        }
        press(activity, R.id.btn_installer_save);
        assertEquals("اطلاعات تکنسین ذخیره شد", lastToast());
        // A second activity is opened, so the values can only come from storage and not from the
        // old views.
        activity = open();
        for (int field : fields) {
            assertEquals("v" + field, ((EditText) activity.findViewById(field)).getText().toString());
        }
    }

    @Test
    public void opensOneSectionAtATime() {
        SupportActivity activity = open();
        press(activity, R.id.btn_info);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_info).getVisibility());
        // An open section turns its arrow half a turn.
        assertEquals(180f, activity.findViewById(R.id.img_arrow_info).getRotation(), 0);
        press(activity, R.id.btn_update);
        // The section switch is not finished at once; idling 500 ms of main-looper time lets the
        // closing section settle.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.findViewById(R.id.lay_info).getVisibility());
        assertEquals(0f, activity.findViewById(R.id.img_arrow_info).getRotation(), 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_update).getVisibility());
        // Pressing the open section's button again closes it, so at most one section is open.
        press(activity, R.id.btn_update);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.findViewById(R.id.lay_update).getVisibility());
    }
}
