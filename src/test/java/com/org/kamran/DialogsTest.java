/*
 * Opens the app's list dialogs on a bare FragmentActivity and checks what each one hands back when
 * a row is picked or yes is pressed. The location list is also checked for its side effects: the
 * global Constants.selectedLocation, the last-selected id kept by DataManager, and the listener
 * registered with the ClassLocationListener singleton.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.ConfirmSendPartDialog;
import com.org.kamran.Dialog.DialogShowLocationList;
import com.org.kamran.Dialog.MemoryVideoDialog;
import com.org.kamran.Dialog.OutputStatusDialog;
import com.org.kamran.Dialog.PartE900PlusDialog;
import com.org.kamran.Dialog.RecordTimeDialog;
import com.org.kamran.Dialog.ZoneTypeDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.model.Location;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void pickingALocationSelectsItStoresItAndTellsTheScreen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        DatabaseHandler db = new DatabaseHandler(activity);
        db.AddtoLocation(location("home"));
        int office = db.AddtoLocation(location("office"));
        // A one-element array lets the lambda set a flag the test can read, because a captured
        // local must be effectively final.
        boolean[] notified = {false};
        ClassLocationListener.getInstance().setListener(() -> notified[0] = true);

        new DialogShowLocationList().show(activity.getSupportFragmentManager(), "");
        // The dialog is a fragment, so pending transactions are run here to show it before pick
        // looks up the latest dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Row 1 is office, the second location stored.
        pick(1);

        assertEquals("office", Constants.selectedLocation.getName());
        assertEquals(office, new DataManager(activity).getLastLocationSelected());
        assertTrue(notified[0]);
    }

    private static Location location(String name) {
        Location location = new Location();
        location.setName(name);
        location.setDevoceModel("A970");
        return location;
    }

    @Test
    public void valueDialogsHandThePickToTheirCallback() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> picked = new ArrayList<>();
        // No show call follows any constructor, and pick reads the latest dialog straight after
        // each one, so each constructor shows its dialog itself.
        new ZoneTypeDialog(activity, (d, label) -> picked.add(label));
        pick(10);
        new OutputStatusDialog(activity, (d, name) -> picked.add(name));
        pick(2);
        new RecordTimeDialog(activity, 0, "test0", "time", (d, i, value) -> picked.add(i + ":" + value));
        pick(3);
        new MemoryVideoDialog(activity, 0, "test0", "time", (d, i, value) -> picked.add(i + ":" + value));
        pick(5);
        new PartE900PlusDialog(activity, (d, part, yes) -> picked.add(part + ":" + yes));
        pick(0);
        new ConfirmSendPartDialog(activity, 2, "فعال", false, (d, part, yes) -> picked.add(part + ":" + yes));
        // The confirm dialog has no list, so its yes button is clicked directly. It must close and
        // report the part 2 it was built with, together with true.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each entry traces one pick: row 10 of the zone types is GoStay, row 2 of the output
        // statuses is PULSE, row 3 of the record times gives index 3 with value 40, and row 5 of
        // memory gives 5 with 32. Part 0 and part 2 both come back with true.
        assertEquals(Arrays.asList("GoStay", "PULSE", "3:40", "5:32", "0:true", "2:true"), picked);
    }

    /**
     * Clicks a row in the latest dialog's list and requires the click to close that dialog.
     */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.list_dialog)).performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }
}
