/*
 * Drives MainActivity the way the app reaches it, through LoginActivity. The tests check the SMS
 * commands the buttons send, the screens the buttons and drawer start, and which drawer entries
 * show for each device model and admin flag. They also check how a status SMS from the panel
 * updates the stored location and the header views. Screens are compared by the class name of the
 * next started intent, and sends by the last SMS after the confirm dialog is accepted.
 * Constants.selectedLocation is global state that the screens set and the tests read.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.org.kamran.Activity.*;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.ConfirmSendPartDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.model.E900CameraModel;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity, opened as the app opens it: after the login with the stored password. */
public class MainScreenTest extends AppTest {

    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /**
     * Typing the stored password into the login field is enough to start the next activity, with
     * no button pressed. MainActivity is then built from that exact intent, so it gets whatever
     * the login put in it.
     */
    static MainActivity openMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_password)).setText(new DataManager(login).getPass());
        Intent main = shadowOf(login).getNextStartedActivity();
        // The login's permission request stays queued behind it.
        shadowOf(login).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Presses the button, accepts the confirm dialog and returns the SMS that resulted, or null
     * when none was sent.
     */
    private static String send(MainActivity main, int button) {
        press(main, button);
        answerYes();
        return lastSms();
    }

    /**
     * Some buttons react only to touch events, so the view is pressed when it has a touch listener
     * and clicked otherwise. Returns the class name of the started activity, or null when nothing
     * started.
     */
    private static String opened(MainActivity main, int id) {
        View view = main.findViewById(id);
        if (shadowOf(view).getOnTouchListener() != null) {
            press(view);
        } else {
            view.performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void armsDisarmsAndPartSets() {
        makeLocation("A970", 0);
        MainActivity main = openMain();
        // The trailing 1 is the speaker digit. The next test shows it turns to 0 after
        // btn_speaker_off.
        assertEquals("*1234**011", send(main, R.id.btn_arm));
        assertEquals("*1234**021", send(main, R.id.btn_disarm));
        assertEquals("*1234**031", send(main, R.id.btn_prt_set));
    }

    @Test
    public void muteSendsTheSilentDigit() {
        makeLocation("A970", 0);
        MainActivity main = openMain();
        press(main, R.id.btn_speaker_off);
        assertEquals("*1234**010", send(main, R.id.btn_arm));
        press(main, R.id.btn_speaker_on);
        assertEquals("*1234**011", send(main, R.id.btn_arm));
    }

    @Test
    public void aChosenPartitionIsStoredAndSentWithItsSuffix() {
        int id = makeLocation("Kamran Hs5pro", 1).getId();
        MainActivity main = openMain();
        // Choosing partition 2 stores it on the location and shows it in the header. For this
        // model, arm then opens ConfirmSendPartDialog, and the SMS carries the password 0000 and
        // ends in *2#.
        press(main, R.id.lay_part_e900_plus);
        pick(2);
        assertEquals(2, db.getLocation(id).getSelectedPartition());
        assertEquals("بخش 2", ((TextView) main.findViewById(R.id.txt_arm_partition)).getText().toString());
        press(main, R.id.btn_arm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmSendPartDialog);
        answerYes();
        assertEquals("*0000**011*2#", lastSms());
    }

    @Test
    public void chimeTogglesAndAnE900ThatRecordsSendsItsOwnCommand() {
        int id = makeLocation("A970", 0).getId();
        MainActivity main = openMain();
        // Chime alternates: the first send formats codePanelSettingSend1 with 1 and the second
        // with 0.
        assertEquals(String.format(Constants.codePanelSettingSend1, "1234", 1), send(main, R.id.btn_chime));
        assertEquals(String.format(Constants.codePanelSettingSend1, "1234", 0), send(main, R.id.btn_chime));
        // For an E900 whose camera row has recording enabled, chime sends *1234**040 instead. Main
        // is opened again so that it works on this newly made location.
        int e900 = makeLocation("E900", 0).getId();
        E900CameraModel camera = db.getCamSetting(e900);
        camera.setRecordEnable(1);
        db.updateCamSetting(camera);
        assertEquals("*1234**040", send(openMain(), R.id.btn_chime));
    }

    @Test
    public void callsThePanel() {
        makeLocation("A970", 0);
        MainActivity main = openMain();
        press(main, R.id.btn_call_to_devise);
        // The call button starts a dial intent, not a call, to the location's number PHONE.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + PHONE, dial.getDataString());
    }

    @Test
    public void asksStatusStopsTheAlarmAndChecksCredit() {
        makeLocation("A970", 0);
        MainActivity main = openMain();
        assertEquals("*1234**11", send(main, R.id.btn_status));
        assertEquals("*1234**10", send(main, R.id.btn_alarm_stop));
        assertEquals("*1234**23", send(main, R.id.btn_cheek_charge));
    }

    @Test
    public void opensTheCommandScreensByModel() {
        makeLocation("A960", 0);
        MainActivity main = openMain();
        // An A960 opens these screens. For charge, the target changes to SimCharge970Activity once
        // an A970 is the location, so the screen chosen depends on the model.
        assertEquals(OutputStatusActivity.class.getName(), opened(main, R.id.btn_out_puts));
        assertEquals(WirelessOutputActivity.class.getName(), opened(main, R.id.btn_wireless_output));
        assertEquals(ChargeActivity.class.getName(), opened(main, R.id.btn_charge));
        assertEquals(ShowReportActivity.class.getName(), opened(main, R.id.btn_get_report));
        makeLocation("A970", 0);
        assertEquals(SimCharge970Activity.class.getName(), opened(openMain(), R.id.btn_charge));
    }

    @Test
    public void choosingALocationUpdatesTheHeader() {
        int first = makeLocation("A970", 0).getId();
        makeLocation("E900", 0);
        MainActivity main = openMain();
        // Tapping the location name opens the location list. Picking row 0 selects the first
        // location, and the header then shows its model.
        main.findViewById(R.id.txt_location_name).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        pick(0);
        assertEquals(first, Constants.selectedLocation.getId());
        assertEquals("مدل : A970", ((TextView) main.findViewById(R.id.txt_device_model)).getText().toString());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        makeLocation("A970", 0);
        MainActivity main = openMain();
        // Pairs of a drawer button id and the screen it must start for an A970. Each entry is
        // opened in turn on the same main screen.
        Object[][] entries = {
                {R.id.btn_drawer_instal_set, InstallSettingActivity.class}, {R.id.btn_drawer_soft_set, AppSettingActivity.class},
                {R.id.btn_drawer_permission_set, NumberPermissionTabActivity.class}, {R.id.btn_camera_setting, CameraSettingActivity.class},
                {R.id.btn_drawer_zone_set, ZoneNameActivity.class}, {R.id.btn_drawer_czone_set, ZoneStatus970Activity.class},
                {R.id.btn_drawer_report_setting, ReportSettingActivity.class}, {R.id.btn_drawer_smart_home, SmartHomeActivity.class},
                {R.id.btn_drawer_remote, RemoteActivity.class}, {R.id.btn_drawer_user_set, UserNameActivity.class},
                {R.id.btn_drawer_exit_set, OutputNameActivity.class}, {R.id.btn_drawer_exit_setting, OutputSettingActivity.class},
                {R.id.btn_drawer_scenario_setting, ScenarioActivity.class}, {R.id.btn_drawer_tahrit_set, TahrikTextActivity.class},
                {R.id.btn_drawer_time_set, TimeSetActivity.class}, {R.id.btn_drawer_panel_set, PanelSetting970Activity.class},
                {R.id.btn_drawer_more_set, CreditSimcardActivity.class}, {R.id.btn_drawer_help_set, HelpActivity.class},
                {R.id.btn_drawer_alarm_text, AlarmTextActivity.class}, {R.id.btn_drawer_user_control, UserControllActivity.class},
                {R.id.btn_drawer_caller_setting, CallerSettingActivity.class}, {R.id.btn_drawer_timer_setting, TimerSettingActivity.class},
                {R.id.btn_drawer_support, SupportActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), opened(main, (int) entry[0]));
        }
        // Share starts a chooser rather than an app screen, so it is checked by its action.
        assertEquals(Intent.ACTION_CHOOSER, shadowOfShare(main).getAction());
        // For an A960, the zone status and panel settings entries start different screens than for
        // an A970.
        makeLocation("A960", 0);
        main = openMain();
        assertEquals(ZoneStatusActivity.class.getName(), opened(main, R.id.btn_drawer_czone_set));
        assertEquals(PanelSettActivity.class.getName(), opened(main, R.id.btn_drawer_panel_set));
    }

    /**
     * Clicks share and returns the intent it started.
     */
    private static Intent shadowOfShare(MainActivity main) {
        main.findViewById(R.id.btn_drawer_share_set).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theDrawerShowsEntriesByModelAndAdminFlag() {
        makeLocation("A960", 0);
        MainActivity main = openMain();
        int[] a960Shown = {R.id.btn_drawer_tahrit_set, R.id.btn_drawer_more_set};
        int[] a960Hidden = {R.id.btn_drawer_alarm_text, R.id.btn_drawer_caller_setting, R.id.btn_camera_setting};
        for (int id : a960Shown) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        for (int id : a960Hidden) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        makeLocation("E900", 0);
        assertEquals(View.VISIBLE, openMain().findViewById(R.id.btn_camera_setting).getVisibility());
        // With an Hs5pro and the admin flag off, the more and panel entries are hidden while
        // install and software settings stay visible. The flag is set before openMain because the
        // drawer is built when main opens.
        makeLocation("Kamran Hs5pro", 0);
        new DataManager(main).setAdminUser(false);
        main = openMain();
        assertEquals(View.GONE, main.findViewById(R.id.btn_drawer_more_set).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_drawer_panel_set).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_drawer_instal_set).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_drawer_soft_set).getVisibility());
    }

    @Test
    public void thePanelsStatusMessageIsStoredAndShown() {
        int id = makeLocation("A970", 0).getId();
        MainActivity main = openMain();
        // A multi-line status reply. It sets the part status to 1 and shows it, shows the
        // power-off image, and stores the battery text exactly as received.
        SmsTestHelper.receive(PHONE, "کل بخش ها: فعال\nبلندگو: وصل\nبرق: قطع\nخط تلفن: وصل\nباطری: 12.5v/80%\nدما: 25C");
        assertEquals(1, db.getLocation(id).getPart3Status());
        assertEquals("فعال", ((TextView) main.findViewById(R.id.txt_status_part3)).getText().toString());
        assertEquals("قطع", ((TextView) main.findViewById(R.id.txt_power)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_power_off).getVisibility());
        assertEquals("وصل", ((TextView) main.findViewById(R.id.txt_volume)).getText().toString());
        assertEquals("12.5v/80%", db.getLocation(id).getBatteryStatus());
        assertEquals("25C", ((TextView) main.findViewById(R.id.txt_temp)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.txt_device_message)).getText().toString().contains("برق: قطع"));
        // A message that is not a status reply must leave the stored status, the battery and the
        // power view as they were.
        SmsTestHelper.receive(PHONE, "سرقت در زون 2");
        assertEquals(1, db.getLocation(id).getPart3Status());
        assertEquals("12.5v/80%", db.getLocation(id).getBatteryStatus());
        assertEquals("قطع", ((TextView) main.findViewById(R.id.txt_power)).getText().toString());
    }

    @Test
    public void theLastLocationComesBackAtStart() {
        int id = makeLocation("A970", 0).getId();
        // The global selection is cleared, so only the id DataManager remembers can bring the
        // location back when main opens.
        Constants.selectedLocation = null;
        MainActivity main = openMain();
        assertEquals(id, Constants.selectedLocation.getId());
        assertEquals("خانه", ((TextView) main.findViewById(R.id.txt_location_name)).getText().toString());
    }

    /** Screens opened with no location keep to their own guard: no crash, no SMS. */
    @Test
    public void screensWithoutALocationStayQuiet() {
        // Each screen is built with no location. The first shows the toast, and none of the update
        // or send buttons may open a dialog or send an SMS.
        Robolectric.buildActivity(OutputStatusActivity.class).setup();
        assertEquals("لطفا یک مکان انتخاب کنید", lastToast());
        Robolectric.buildActivity(TimeSetActivity.class).setup();
        Activity users = Robolectric.buildActivity(UserControllActivity.class).setup().get();
        press(users, R.id.btn_update);
        press(users, R.id.btn_save_Send);
        Activity names = Robolectric.buildActivity(ZoneNameActivity.class).setup().get();
        press(names, R.id.btn_report1);
        press(names, R.id.btn_report2);
        Activity zones = Robolectric.buildActivity(ZoneStatusActivity.class).setup().get();
        press(zones, R.id.btn_update);
        press(zones, R.id.btn_save_Send);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(lastSms());
    }

    @Test
    public void withNoLocationACommandShowsTheHint() {
        // No location exists here. Arm shows HelpDialog instead of sending, and the zone drawer
        // entry starts nothing.
        MainActivity main = openMain();
        press(main, R.id.btn_arm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        assertNull(lastSms());
        assertNull(opened(main, R.id.btn_drawer_zone_set));
    }
}
