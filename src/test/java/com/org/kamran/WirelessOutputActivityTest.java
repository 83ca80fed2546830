package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.org.kamran.Activity.WirelessOutputActivity;
import com.org.kamran.Activity.WirelessRemoteAddActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.WirelessOutput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class WirelessOutputActivityTest extends AppTest {

    private Location location;
    private ActivityController<WirelessOutputActivity> list;
    private WirelessRemoteAddActivity form;

    /** Opens the list as MainActivity does, on an E900 location; "کولر" of type 3 may be stored at 3. */
    private void open(boolean withOutput) {
        location = makeLocation("E900", 0);
        if (withOutput) {
            WirelessOutput wo = new WirelessOutput();
            wo.setDeviceId(location.getId());
            wo.setIndex(3);
            wo.setTitle("کولر");
            wo.setType(3);
            wo.setA(9);
            wo.setFrN(6);
            wo.setFrLrn(40);
            wo.setIcon(5);
            stored().saveWirelessOutput(wo);
        }
        list = Robolectric.buildActivity(WirelessOutputActivity.class).setup();
    }

    /** Opens the form that the list started, as the user goes from the list to it. */
    private void openForm() {
        list.pause();
        form = Robolectric.buildActivity(WirelessRemoteAddActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        idle();
    }

    /** The form has closed, and the list is in front again. */
    private void backToList() {
        assertTrue(form.isFinishing());
        list.resume();
    }

    private static DatabaseHandler stored() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    private ListView rows() {
        return list.get().findViewById(R.id.list_wireless_outputs);
    }

    private String row(int textId) {
        return ((TextView) rows().getAdapter().getView(0, null, rows()).findViewById(textId)).getText().toString();
    }

    private void select(int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
        idle();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAnOutputWithItsTypesCodesAndIcon() {
        open(false);
        press(list.get(), R.id.btn_add);
        openForm();
        select(R.id.sp_remote_index, 2);
        assertEquals("اضافه کردن", text(R.id.btn_save));
        select(R.id.sp_remote_types, 2);
        assertEquals("192", text(R.id.edit_a));
        assertEquals(R.mipmap.remote_1234,
                shadowOf(((ImageView) form.findViewById(R.id.img_remote)).getDrawable()).getCreatedFromResId());
        press(form, R.id.btn_door);
        type(R.id.edit_name, "در");
        type(R.id.edit_fr_n, "5");
        type(R.id.edit_fr_lrn, "30");
        press(form, R.id.btn_save);

        WirelessOutput wo = stored().getWirelessByIndex(location.getId(), 2);
        assertEquals("در", wo.getTitle());
        assertEquals(2, wo.getType());
        assertEquals(3, wo.getD());
        assertEquals(48, wo.getLrn());
        assertEquals(30, wo.getFrLrn());
        assertEquals(1, wo.getIcon());
        backToList();
        assertEquals("در", row(android.R.id.text1));
        assertEquals("درب", row(android.R.id.text2));
    }

    /** The 99-channel remote (type 5) has no button D: its row hides. */
    @Test
    public void theNinetyNineChannelTypeHidesButtonD() {
        open(false);
        press(list.get(), R.id.btn_add);
        openForm();
        select(R.id.sp_remote_types, 5);
        assertEquals("128", text(R.id.edit_a));
        assertEquals(View.GONE, form.findViewById(R.id.lay_remote_btn_d).getVisibility());
    }

    @Test
    public void aTapLoadsTheStoredOutputAndSavesItInPlace() {
        open(true);
        assertEquals("کولر", row(android.R.id.text1));
        shadowOf(rows()).performItemClick(0);
        openForm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("کولر", text(R.id.edit_name));
        assertEquals("9", text(R.id.edit_a));
        assertEquals("ذخیره", text(R.id.btn_save));
        assertNotNull(form.findViewById(R.id.btn_cooler).getBackgroundTintList());
        assertNull(form.findViewById(R.id.btn_lamp).getBackgroundTintList());

        type(R.id.edit_name, "کولر آبی");
        press(form, R.id.btn_save);
        backToList();
        assertEquals(1, rows().getAdapter().getCount());
        assertEquals("کولر آبی", row(android.R.id.text1));
    }

    @Test
    public void removesAnOutput() {
        open(true);
        shadowOf(rows()).performItemClick(0);
        openForm();
        press(form, R.id.btn_remove);
        assertNull(stored().getWirelessByIndex(location.getId(), 3));
        backToList();
        assertEquals(0, rows().getAdapter().getCount());
    }

    /** Each check stops the save until it passes; nothing is stored. */
    @Test
    public void refusesAnIncompleteForm() {
        open(false);
        press(list.get(), R.id.btn_add);
        openForm();
        press(form, R.id.btn_save);
        assertEquals("خروجی را انتخاب کنید", lastToast());
        select(R.id.sp_remote_index, 1);
        press(form, R.id.btn_save);
        assertEquals("نوع فرستنده را انتخاب کنید", lastToast());
        select(R.id.sp_remote_types, 1);
        press(form, R.id.btn_save);
        assertEquals("نام خروجی را وارد کنید", lastToast());
        type(R.id.edit_name, "لامپ");
        type(R.id.edit_fr_n, "11");
        type(R.id.edit_fr_lrn, "91");
        press(form, R.id.btn_save);
        assertEquals("بین 4 تا 10", ((EditText) form.findViewById(R.id.edit_fr_n)).getError());
        type(R.id.edit_fr_n, "4");
        press(form, R.id.btn_save);
        assertEquals("بین 20 تا 90", ((EditText) form.findViewById(R.id.edit_fr_lrn)).getError());
        type(R.id.edit_fr_lrn, "30");
        type(R.id.edit_a, "");
        press(form, R.id.btn_save);
        assertEquals("کدهای A تا D و Lrn را وارد کنید", lastToast());
        assertNull(stored().getWirelessByIndex(location.getId(), 1));
    }
}
