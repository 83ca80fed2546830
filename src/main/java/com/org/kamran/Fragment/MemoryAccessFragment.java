/*
 * Builds one row for each memory slot that DatabaseHandler returns for Constants.selectedLocation.
 * Each row has four checkboxes set from the stored flags and its own send button. Pressing send
 * checks the user's access, packs the four boxes into a digit string and asks MyDialog for
 * confirmation. Only a yes writes the changed MemoryAccess to the database and texts the code to
 * the location's phone number. The db field is set in onCreateView and shared by every row's send.
 */
package com.org.kamran.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.MemoryAccess;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

/**
 * Page 2 of NumberPermissionTabActivity: the four access flags of each memory slot of the selected
 * location, stored and sent with Constants.codeMemoryAccessSend.
 */
public class MemoryAccessFragment extends Fragment {

    /**
     * Opened in onCreateView and used later by send, so send can only run after the view has been
     * created.
     */
    private DatabaseHandler db;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rows, container, false);
        LinearLayout rows = view.findViewById(R.id.rows);
        db = new DatabaseHandler(requireContext());
        // Constants.selectedLocation must be set before this page opens. An empty list leaves the
        // page with no rows.
        for (MemoryAccess memory : db.getMemoryAccess(Constants.selectedLocation.getId())) {
            View row = inflater.inflate(R.layout.item_memory_access, rows, false);
            ((TextView) row.findViewById(R.id.txt_index)).setText("حافظه " + memory.getId());
            // The array order fixes the digit order: chk_access1 gives the first digit sent and
            // chk_access4 the last.
            CheckBox[] boxes = {row.findViewById(R.id.chk_access1), row.findViewById(R.id.chk_access2),
                    row.findViewById(R.id.chk_access3), row.findViewById(R.id.chk_access4)};
            boxes[0].setChecked(memory.isAccess1());
            boxes[1].setChecked(memory.isAccess2());
            boxes[2].setChecked(memory.isAccess3());
            boxes[3].setChecked(memory.isAccess4());
            // The lambda captures this row's memory and boxes, so each button sends only its own
            // slot, with the boxes as they stand at the time of the click.
            row.findViewById(R.id.btn_send).setOnClickListener(v -> send(memory, boxes));
            rows.addView(row);
        }
        return view;
    }

    private void send(MemoryAccess memory, CheckBox[] boxes) {
        Location location = Constants.selectedLocation;
        // Without access, only the alert is shown and nothing is stored or sent.
        if (Utils.userNotAccess(location)) {
            new AlertDialog(requireActivity());
            return;
        }
        StringBuilder flags = new StringBuilder();
        // For example, boxes checked, unchecked, checked, checked give "1011".
        for (CheckBox box : boxes) {
            flags.append(box.isChecked() ? 1 : 0);
        }
        // Built before the dialog opens, together with code, so the stored row and the sent flags
        // come from the same reading of the boxes.
        MemoryAccess changed = new MemoryAccess(memory.getId(), memory.getLocationID(), boxes[0].isChecked(),
                boxes[1].isChecked(), boxes[2].isChecked(), boxes[3].isChecked());
        String code = String.format(Constants.codeMemoryAccessSend, location.getPass(), memory.getId(), flags);
        // Declining leaves both the database and the panel untouched. On a yes the row is stored
        // first and the SMS is sent after.
        new MyDialog(requireActivity(), (dialog, yes) -> {
            if (yes) {
                db.updateMemoryAccess(changed);
                Utils.sendSMSMessage(requireActivity(), location.getPhoneNumber(), code);
            }
        });
    }
}
