/*
 * Lists one row for each memory slot of the selected location, each with a phone field and a send
 * button. Sending checks the user's access and that the field is not blank. It then formats the
 * location's password, the slot and the number into the SMS code, and sends it only after MyDialog
 * gets a yes. Unlike the access page, nothing is written to the database here, and no stored
 * number is put into the field.
 */
package com.org.kamran.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Page 1 of NumberPermissionTabActivity: a phone number for each memory slot of the selected
 * location (one a MemoryAccess row), sent to the panel with Constants.codeMemoryNumberSend.
 */
public class MemoryNumberFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rows, container, false);
        LinearLayout rows = view.findViewById(R.id.rows);
        // A local DatabaseHandler is enough because this page only reads the slots once, to build
        // the rows.
        for (MemoryAccess memory : new DatabaseHandler(requireContext()).getMemoryAccess(Constants.selectedLocation.getId())) {
            View row = inflater.inflate(R.layout.item_memory_number, rows, false);
            ((TextView) row.findViewById(R.id.txt_index)).setText("حافظه " + memory.getId());
            EditText edtPhone = row.findViewById(R.id.edt_phone);
            // Only the slot id is passed, since it is the only part of the row that goes into the
            // code.
            row.findViewById(R.id.btn_send).setOnClickListener(v -> send(memory.getId(), edtPhone));
            rows.addView(row);
        }
        return view;
    }

    private void send(int slot, EditText edtPhone) {
        Location location = Constants.selectedLocation;
        if (Utils.userNotAccess(location)) {
            new AlertDialog(requireActivity());
            return;
        }
        // Trimming makes a field that holds only spaces count as empty, so it shows the error
        // instead of sending.
        String phone = edtPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            edtPhone.setError("شماره را وارد کنید");
            return;
        }
        // The number goes out as typed after trimming; no format check is made here.
        String code = String.format(Constants.codeMemoryNumberSend, location.getPass(), slot, phone);
        new MyDialog(requireActivity(), (dialog, yes) -> {
            if (yes) {
                Utils.sendSMSMessage(requireActivity(), location.getPhoneNumber(), code);
            }
        });
    }
}
