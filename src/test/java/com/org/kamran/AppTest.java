package com.org.kamran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.org.kamran.Activity.InstallSettingActivity;
import com.org.kamran.model.Location;
import com.org.kamran.utils.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The steps the screens' tests share: a location made on InstallSettingActivity as a user makes
 * it, a press, the answer to the confirm dialog, the SMS sent, and the panel's reply.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String PHONE = "09121234567";

    /** The selection and the phone's last sent SMS outlive a test, so each test starts with none. */
    @Before
    public void clearSelection() {
        Constants.selectedLocation = null;
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
    }

    /**
     * Fills InstallSettingActivity's form (name, the panel's SIM number, the model, SIM 1 as the
     * sender, password 1234) and saves it. For Kamran Hs5pro, role 0 turns partitions off and a
     * role above 0 turns them on with that role (its default password is kept). The new location
     * is the selected one. A location already selected stays: the form is cleared with "new".
     */
    public static Location makeLocation(String model, int role) {
        InstallSettingActivity activity = Robolectric.setupActivity(InstallSettingActivity.class);
        activity.findViewById(R.id.btn_new).performClick();
        ((EditText) activity.findViewById(R.id.edt_install_name)).setText("خانه");
        ((EditText) activity.findViewById(R.id.edt_sim_number)).setText(PHONE);
        String[] models = activity.getResources().getStringArray(R.array.device_models_name);
        ((Spinner) activity.findViewById(R.id.sp_device_model)).setSelection(Arrays.asList(models).indexOf(model));
        idle();
        if (model.equals("Kamran Hs5pro")) {
            activity.findViewById(role > 0 ? R.id.rb_partition_active : R.id.rb_partition_deactive).performClick();
            if (role > 0) {
                ((Spinner) activity.findViewById(R.id.sp_chose_role)).setSelection(role);
                idle();
            }
        }
        if (role == 0) {
            ((EditText) activity.findViewById(R.id.edt_device_password)).setText("1234");
        }
        activity.findViewById(R.id.rd_sim1).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        activity.finish();
        return Constants.selectedLocation;
    }

    /** Presses a view as a finger does, so both touch and click listeners see it. */
    public static void press(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    public static void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the item at this position in the newest list dialog. */
    public static void pick(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog)).performItemClick(null, position, position);
        idle();
    }

    /** Answers the newest confirm dialog (MyDialog) yes. */
    public static void answerYes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        idle();
    }

    /** Answers the newest confirm dialog (MyDialog) no. */
    public static void answerNo() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_no).performClick();
        idle();
    }

    /** The text of the last SMS sent to the panel, or null. */
    public static String lastSms() {
        ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return params == null ? null : params.getText();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
