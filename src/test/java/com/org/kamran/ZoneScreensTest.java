package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.org.kamran.Activity.ZoneNameActivity;
import com.org.kamran.Activity.ZoneStatus970Activity;
import com.org.kamran.Activity.ZoneStatusActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.model.Location;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class ZoneScreensTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ArrayList<Zone> zones(Activity activity, Location location) {
        return new DatabaseHandler(activity).getZones(location.getId());
    }

    @Test
    public void zoneNamesAreSavedOnThePhone() {
        Location location = makeLocation("A970", 0);
        ZoneNameActivity activity = Robolectric.buildActivity(ZoneNameActivity.class).setup().get();
        type(activity, R.id.edt_zoon1, " در ");
        type(activity, R.id.edt_zoon9, "پنجره");
        press(activity, R.id.btn_save_zones1);
        press(activity, R.id.btn_save_zones2);
        assertEquals("در", zones(activity, location).get(0).getName());
        assertEquals("پنجره", zones(activity, location).get(8).getName());
        assertNull(lastSms());
    }

    @Test
    public void zoneNamesAreSavedAndSent() {
        Location location = makeLocation("A970", 0);
        ZoneNameActivity activity = Robolectric.buildActivity(ZoneNameActivity.class).setup().get();
        type(activity, R.id.edt_zoon1, "در");
        press(activity, R.id.btn_save_send_zones1);
        answerYes();
        assertEquals("*1234**07*در!زون 2!زون 3!زون 4!زون 5!", lastSms());
        type(activity, R.id.edt_zoon9, "پنجره");
        press(activity, R.id.btn_save_send_zones2);
        answerYes();
        assertEquals("*1234**08*زون 6!زون 7!زون 8!پنجره!", lastSms());
        assertEquals("در", zones(activity, location).get(0).getName());
        assertEquals("پنجره", zones(activity, location).get(8).getName());
    }

    @Test
    public void zoneNamesComeFromThePanel() {
        Location location = makeLocation("E900", 0);
        ZoneNameActivity activity = Robolectric.buildActivity(ZoneNameActivity.class).setup().get();
        press(activity, R.id.btn_report1);
        answerYes();
        assertEquals("*1234**07", lastSms());
        // An empty name keeps the field's text.
        SmsTestHelper.receive(PHONE, "*07*در!پنجره!!راهرو!انبار");
        assertEquals("پنجره", text(activity, R.id.edt_zoon2));
        assertEquals("زون 3", text(activity, R.id.edt_zoon3));
        press(activity, R.id.btn_report2);
        answerYes();
        assertEquals("*1234**08", lastSms());
        SmsTestHelper.receive(PHONE, "*08*حیاط!اتاق!آشپزخانه!بام");
        ArrayList<Zone> zones = zones(activity, location);
        assertEquals("انبار", zones.get(4).getName());
        assertEquals("بام", zones.get(8).getName());
    }

    @Test
    public void aManagerOfAPartitionMayNotSendZoneNames() {
        makeLocation("Kamran Hs5pro", 2);
        ZoneNameActivity activity = Robolectric.buildActivity(ZoneNameActivity.class).setup().get();
        press(activity, R.id.btn_save_send_zones1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(lastSms());
    }

    @Test
    public void a960ZonesAreSwitchedAndSent() {
        Location location = makeLocation("A960", 0);
        ZoneStatusActivity activity = Robolectric.buildActivity(ZoneStatusActivity.class).setup().get();
        for (int id : new int[]{R.id.rb_zone2, R.id.rb_zone4, R.id.rb_zone5, R.id.rb_zone6, R.id.rb_zone7,
                R.id.rb_zone8, R.id.rb_zone9}) {
            press(activity, id);
        }
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**041*103000000", lastSms());
        ArrayList<Zone> zones = zones(activity, location);
        assertTrue(zones.get(2).isSelected());
        assertFalse(zones.get(1).isSelected());
    }

    @Test
    public void a960ZoneStateComesFromThePanel() {
        Location location = makeLocation("A960", 0);
        ZoneStatusActivity activity = Robolectric.buildActivity(ZoneStatusActivity.class).setup().get();
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*1234**42", lastSms());
        SmsTestHelper.receive(PHONE, "*13*01");
        SmsTestHelper.receive(PHONE, "*13*010000001");
        ImageView zone1 = activity.findViewById(R.id.rb_zone1);
        assertEquals(R.mipmap.off, shadowOf(zone1.getDrawable()).getCreatedFromResId());
        assertFalse(AppHelper.getBoolean(activity, "isZone1"));
        assertTrue(AppHelper.getBoolean(activity, "isZone9"));
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**041*020000009", lastSms());
        assertFalse(zones(activity, location).get(0).isSelected());
    }

    @Test
    public void zoneSettingsAreSaved970AndSent() {
        Location location = makeLocation("A970", 0);
        ZoneStatus970Activity activity = Robolectric.buildActivity(ZoneStatus970Activity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.lbl_partition1).getVisibility());
        press(activity, R.id.rb_zone9);
        press(activity, R.id.sp_zone1);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog);
        shadowOf(types).performItemClick(3);
        type(activity, R.id.edit_enter_delay, "10");
        type(activity, R.id.edit_exit_delay, "5");
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**041*1411111111111111010510#", lastSms());
        ArrayList<Zone> zones = zones(activity, location);
        assertEquals("Fire", zones.get(0).getType());
        assertFalse(zones.get(8).isSelected());
        assertEquals(10, zones.get(8).getEnterDelay());
        assertEquals(5, zones.get(8).getExitDelay());
        type(activity, R.id.edit_exit_delay, "");
        press(activity, R.id.btn_save_Send);
        answerYes();
        assertEquals("*1234**041*1411111111111111010010#", lastSms());
        assertEquals(0, zones(activity, location).get(8).getExitDelay());
    }

    @Test
    public void zoneSettingsComeFromThePanelOnAPartitionedHs5pro() {
        Location location = makeLocation("Kamran Hs5pro", 1);
        ZoneStatus970Activity activity = Robolectric.buildActivity(ZoneStatus970Activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lbl_partition5).getVisibility());
        press(activity, R.id.btn_update);
        answerYes();
        assertEquals("*0000**24", lastSms());
        SmsTestHelper.receive(PHONE, "*24*12051");
        SmsTestHelper.receive(PHONE, "*24*1205111111111111113020");
        assertEquals("H Stay", text(activity, R.id.sp_zone1));
        assertEquals("20", text(activity, R.id.edit_enter_delay));
        assertEquals("30", text(activity, R.id.edit_exit_delay));
        Zone zone2 = zones(activity, location).get(1);
        assertFalse(zone2.isSelected());
        assertEquals("Entry", zone2.getType());
    }
}
