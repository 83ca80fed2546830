package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.org.kamran.Dialog.ConfirmSendPartDialog;
import com.org.kamran.Dialog.MemoryVideoDialog;
import com.org.kamran.Dialog.OutputStatusDialog;
import com.org.kamran.Dialog.PartE900PlusDialog;
import com.org.kamran.Dialog.RecordTimeDialog;
import com.org.kamran.Dialog.ZoneTypeDialog;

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
    public void valueDialogsHandThePickToTheirCallback() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> picked = new ArrayList<>();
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
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("GoStay", "PULSE", "3:40", "5:32", "0:true", "2:true"), picked);
    }

    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.list_dialog)).performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }
}
