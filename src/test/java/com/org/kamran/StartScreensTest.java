/*
 * Opens the intro, login and app-settings activities through Robolectric and checks which activity
 * each one starts next. The intro tests check its slide count, its skip button and its back key.
 * The login tests check the wrong-password response, the SMS permission request, the version
 * dialog and the dial intent for support. The settings test reaches its activity through the
 * intent that the main screen's drawer button starts, then checks what the save button writes
 * through DataManager and AppHelper.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.org.kamran.Activity.AppSettingActivity;
import com.org.kamran.Activity.IntroScreen;
import com.org.kamran.Activity.LoginActivity;
import com.org.kamran.Activity.MainActivity;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.VersionDialog;
import com.org.kamran.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The intro, the login and the app settings, each opened as the app opens it. */
public class StartScreensTest extends AppTest {

    private static ActivityController<IntroScreen> intro() {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before the test acts.
        return Robolectric.buildActivity(IntroScreen.class).setup();
    }

    private static String started(Activity activity) {
        // Takes the next intent the activity started and returns its target class name; a test
        // fails here if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theIntroShowsThreeSlidesAndSkipOpensTheLogin() {
        IntroScreen activity = intro().get();
        // The pager is found by type in the decor view.
        ViewPager pager = (ViewPager) AppStart.find(activity.getWindow().getDecorView(), view -> view instanceof ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Skip is found by its visible text.
        AppStart.clickText(activity, activity.getString(R.string.skip));
        assertEquals(LoginActivity.class.getName(), started(activity));
        // The login opens and the intro finishes, so back cannot return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheIntroOpensTheMainScreen() {
        IntroScreen activity = intro().get();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void aWrongPasswordShakesVibratesAndStays() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("9999");
        // Typing alone, with no button press, is enough to produce the error, the vibration and
        // the unchanged screen.
        assertEquals("رمز ورود اشتباه است", ((TextView) activity.findViewById(R.id.txtPass)).getText().toString());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLoginShowsTheVersionCallsSupportAndAsksPermissions() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // The permissions are requested as the login opens; the test only checks that SEND_SMS is
        // among them.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.SEND_SMS));
        activity.findViewById(R.id.btn_version).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionDialog);
        // The dialog's text includes the app version.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_text)).getText().toString().contains("1.0"));
        activity.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The call button only opens the dialer with the support number; it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000000", dial.getDataString());
    }

    @Test
    public void appSettingsStoreThePasswordTheAdminFlagAndPanelMessages() {
        makeLocation("A970", 0);
        MainActivity main = MainScreenTest.openMain();
        main.findViewById(R.id.btn_drawer_soft_set).performClick();
        // Building from the intent the drawer started gives AppSettingActivity the same extras it
        // gets in the app.
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.edt_login_pass)).setText("12");
        activity.findViewById(R.id.btn_save).performClick();
        // A two-digit password is refused with a toast, and the stored password keeps its default.
        assertEquals("رمز ورود باید چهار رقم باشد", lastToast());
        DataManager dm = new DataManager(activity);
        assertEquals("1234", dm.getPass());
        ((EditText) activity.findViewById(R.id.edt_login_pass)).setText("4321");
        // Each click flips a checkbox that starts checked, so both flags end false after the save.
        activity.findViewById(R.id.chk_admin).performClick();
        activity.findViewById(R.id.chk_show_device_msg).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("4321", dm.getPass());
        assertEquals(false, dm.isAdminUser());
        assertEquals(false, AppHelper.getBoolean(activity, "isShowDeviceMsg"));
    }
}
