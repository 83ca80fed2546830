/*
 * Covers the install screen, where locations are created, renamed, deleted and chosen. The same
 * screen saves or sends the SIM operator, report mode, device password and installer name. Results
 * are read back through a DatabaseHandler, the global Constants.selectedLocation and DataManager.
 * Sends follow the same order: press, confirm in the dialog, then check lastSms and the stored
 * row. Declining, or pressing a save-only button, must leave no SMS.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.org.kamran.Activity.InstallSettingActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.model.Location;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class InstallSettingActivityTest extends AppTest {

    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private InstallSettingActivity open() {
        return Robolectric.setupActivity(InstallSettingActivity.class);
    }

    @Test
    public void savesANewLocationWithItsRows() {
        // Checks what a new location gets: its model, its id recorded as the last selection,
        // default rows in each child table, a panel duration and the isShowDeviceMsg flag.
        Location location = makeLocation("A960", 0);
        int id = location.getId();
        assertEquals("A960", db.getLocation(id).getDevoceModel());
        assertEquals(id, new DataManager(RuntimeEnvironment.getApplication()).getLastLocationSelected());
        assertEquals(7, db.getPorts(id).size());
        assertEquals(9, db.getZones(id).size());
        assertEquals(8, db.getRemotes(id).size());
        assertEquals(5, db.getMemoryAccess(id).size());
        assertEquals(5, db.getAlarm(id).size());
        assertEquals(2, db.getTimerSetting(id).size());
        assertEquals("400", db.getPanelSetting(id).getDuration());
        assertTrue(AppHelper.getBoolean(RuntimeEnvironment.getApplication(), "isShowDeviceMsg"));
        // The Hs5pro gets larger defaults than the A960: 16 remotes instead of 8, 15 memory access
        // rows instead of 5, and the password 0000 where the A960 and A970 in the other tests have
        // 1234.
        int hs5pro = makeLocation("Kamran Hs5pro", 1).getId();
        assertEquals(16, db.getRemotes(hs5pro).size());
        assertEquals(15, db.getMemoryAccess(hs5pro).size());
        assertEquals("0000", db.getLocation(hs5pro).getPass());
    }

    @Test
    public void anEmptyFieldStoresNothing() {
        InstallSettingActivity activity = open();
        // Only the name is typed, so the save is refused with the required-fields toast and no
        // location row is written.
        type(activity, R.id.edt_install_name, "خانه");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("وارد کردن تمام فیلد ها اجباری است", lastToast());
        assertTrue(db.getAllLocations().isEmpty());
    }

    @Test
    public void updatesALocationAndGrowsItsRemotes() {
        int id = makeLocation("A960", 0).getId();
        InstallSettingActivity activity = open();
        type(activity, R.id.edt_install_name, "دفتر");
        ((Spinner) activity.findViewById(R.id.sp_device_model)).setSelection(1);
        idle();
        activity.findViewById(R.id.btn_save).performClick();
        // With a location already present, saving updates it instead of adding a second one.
        // Switching from A960 to A970 raises its remotes from 8 to 16.
        assertEquals("محل شما به روز رسانی شد.", lastToast());
        assertEquals("دفتر", db.getLocation(id).getName());
        assertEquals("A970", db.getLocation(id).getDevoceModel());
        assertEquals(16, db.getRemotes(id).size());
        assertEquals(1, db.getAllLocations().size());
    }

    @Test
    public void newFormClearsTheFields() {
        makeLocation("A970", 0);
        InstallSettingActivity activity = open();
        // The new-form button empties the fields even though a location exists and the screen
        // opened on it.
        activity.findViewById(R.id.btn_new).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_install_name)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_sim_number)).getText().toString());
    }

    @Test
    public void deletesTheLocation() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        press(activity, R.id.btn_delete);
        assertNull(db.getLocation(id));
        assertNull(Constants.selectedLocation);
        // After a delete, DataManager's last selection holds -1, so code that reads it must treat
        // -1 as no location.
        assertEquals(-1, new DataManager(activity).getLastLocationSelected());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingALocationFillsTheForm() {
        makeLocation("A970", 0);
        makeLocation("Kamran Hs5pro", 1);
        InstallSettingActivity activity = open();
        // The installer name is saved first so the test can see the field cleared when a different
        // location is chosen.
        type(activity, R.id.edt_installer_name, "Ali");
        press(activity, R.id.btn_save_installer_name);
        answerYes();
        press(activity, R.id.btn_chose_location);
        activity.getSupportFragmentManager().executePendingTransactions();
        // Row 0 is the A970 made first. Choosing it loads that location's model and password 1234
        // into the form and clears the installer name typed for the other location.
        pick(0);
        assertEquals("A970", Constants.selectedLocation.getDevoceModel());
        assertEquals("A970", ((Spinner) activity.findViewById(R.id.sp_device_model)).getSelectedItem());
        assertEquals("1234", ((EditText) activity.findViewById(R.id.edt_change_devise_pass)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_installer_name)).getText().toString());
    }

    @Test
    public void savesTheSimOperatorAndReport() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        press(activity, R.id.btn_mtn);
        // rd_limit is clicked rather than pressed. report_save stores operator 1 and report 0 but
        // sends nothing.
        activity.findViewById(R.id.rd_limit).performClick();
        press(activity, R.id.report_save);
        assertEquals(1, db.getLocation(id).getSimType());
        assertEquals(0, db.getLocation(id).getReport());
        assertNull(lastSms());
    }

    @Test
    public void sendsTheSimOperatorAndReport() {
        makeLocation("A970", 0);
        // No operator or report control is changed, so the defaults go out. The payload differs
        // from the one CreditSimcardActivityTest sends after the MTN and limit choice.
        press(open(), R.id.report_save_send);
        answerYes();
        assertEquals("*1234**20*1!*140*#!*140*11#!", lastSms());
    }

    @Test
    public void savesTheDevicePassword() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        type(activity, R.id.edt_change_devise_pass, "5678");
        // btn_save_pass stores the new password without sending anything.
        press(activity, R.id.btn_save_pass);
        assertEquals("5678", db.getLocation(id).getPass());
        assertNull(lastSms());
    }

    @Test
    public void sendsTheDevicePassword() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        type(activity, R.id.edt_change_devise_pass, "5678");
        press(activity, R.id.btn_save_send_pass);
        // Declining keeps the selected location's password at 1234. The accepted send that follows
        // carries the old password as its prefix and the new one at the end, and only then is 5678
        // stored.
        answerNo();
        assertEquals("1234", Constants.selectedLocation.getPass());
        press(activity, R.id.btn_save_send_pass);
        answerYes();
        assertEquals("*1234**25*5678#", lastSms());
        assertEquals("5678", db.getLocation(id).getPass());
    }

    @Test
    public void sendsTheInstallerName() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        type(activity, R.id.edt_installer_name, "Ali");
        press(activity, R.id.btn_save_installer_name);
        answerYes();
        // The expected SMS is built from Constants.codeSendInstallerName with the current password
        // and the typed name. The second send uses a name with a space.
        assertEquals(String.format(Constants.codeSendInstallerName, "1234", "Ali"), lastSms());
        assertEquals("Ali", db.getInstaller(id).getName());
        type(activity, R.id.edt_installer_name, "Hamid Rezaei");
        press(activity, R.id.btn_save_installer_name);
        answerYes();
        assertEquals(String.format(Constants.codeSendInstallerName, "1234", "Hamid Rezaei"), lastSms());
        // Saving a second name replaces the first, so the installer table keeps a single row.
        assertTheOnlyInstallerIs("Hamid Rezaei");
    }

    /**
     * Counts every row in the installer table, then opens a new screen to check that the field is
     * filled from the database.
     */
    private void assertTheOnlyInstallerIs(String name) {
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "installer"));
        assertEquals(name, ((TextView) open().findViewById(R.id.edt_installer_name)).getText().toString());
    }

    @Test
    public void readsTheInstallerNameFromThePanel() {
        int id = makeLocation("A970", 0).getId();
        InstallSettingActivity activity = open();
        press(activity, R.id.btn_regiser_installer_name);
        answerYes();
        assertEquals(String.format(Constants.codeReportInstallerName, "1234"), lastSms());
        // The reply yields the text between *12* and the closing exclamation mark, in Latin and
        // Persian script alike. The second reply overwrites the stored name instead of adding a
        // row.
        SmsTestHelper.receive(PHONE, "*12*Reza!");
        assertEquals("Reza", ((TextView) activity.findViewById(R.id.edt_installer_name)).getText().toString());
        assertEquals("Reza", db.getInstaller(id).getName());
        SmsTestHelper.receive(PHONE, "*12*نصاب یزدی!");
        assertTheOnlyInstallerIs("نصاب یزدی");
    }

    @Test
    public void aManagerOfAPartitionMayNotSend() {
        // The location is made with 2 as its second argument. Both send buttons are pressed, and
        // the latest dialog, shown after the second, must be the app's AlertDialog, with no SMS
        // sent.
        makeLocation("Kamran Hs5pro", 2);
        InstallSettingActivity activity = open();
        press(activity, R.id.report_save_send);
        type(activity, R.id.edt_change_devise_pass, "5678");
        press(activity, R.id.btn_save_send_pass);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.org.kamran.Dialog.AlertDialog);
        assertNull(lastSms());
    }
}
