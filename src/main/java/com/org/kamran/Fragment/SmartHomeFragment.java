/*
 * Shows the smart-home programs of the selected location for the one type passed through
 * newInstance's arguments. Each row has an enable box, start and end times and, except on daily
 * rows, from and to day spinners. A row's send button reads that row's widgets, checks access and
 * that both times are picked, then builds a new SmartHome and the SMS code. After a yes in
 * MyDialog, the row is updated in the database and the code is texted to the location's number.
 * The db field, set in onCreateView, is shared by every row.
 */
package com.org.kamran.Fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.SmartHome;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

/**
 * A page of SmartHomeActivity: the ten smart-home rows of the selected location of one type (1
 * daily, 2 weekly from day to day, 3 monthly from date to date). A row's change is stored and sent
 * with Constants.codeSmartHomeSend.
 */
public class SmartHomeFragment extends Fragment {

    /**
     * Set in onCreateView and used by every row's send once it is confirmed.
     */
    private DatabaseHandler db;

    /**
     * Use this factory, not the constructor: onCreateView reads "type" through requireArguments,
     * which throws if no arguments were set.
     */
    public static SmartHomeFragment newInstance(int type) {
        SmartHomeFragment fragment = new SmartHomeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rows, container, false);
        LinearLayout rows = view.findViewById(R.id.rows);
        db = new DatabaseHandler(requireContext());
        int type = requireArguments().getInt("type");
        // getSmartHomes is given both the location id and the type, so each page lists only
        // programs of its own type.
        for (SmartHome home : db.getSmartHomes(Constants.selectedLocation.getId(), type)) {
            rows.addView(row(inflater, rows, home));
        }
        return view;
    }

    private View row(LayoutInflater inflater, ViewGroup rows, SmartHome home) {
        View row = inflater.inflate(R.layout.item_smart_home, rows, false);
        ((TextView) row.findViewById(R.id.txt_index)).setText("برنامه " + home.getIndex());
        CheckBox chkEnable = row.findViewById(R.id.chk_enable);
        // Only an enable value of 1 checks the box; any other value shows unchecked.
        chkEnable.setChecked(home.getEnable() == 1);
        TextView txtStart = time(row, R.id.txt_start, home.getStartTime());
        TextView txtEnd = time(row, R.id.txt_end, home.getEndTime());
        Spinner spFrom = row.findViewById(R.id.sp_from);
        Spinner spTo = row.findViewById(R.id.sp_to);
        // Daily rows hide the day area. Their spinners get no adapter, and send does not read them
        // for this type.
        if (home.getType() == 1) {
            row.findViewById(R.id.lay_days).setVisibility(View.GONE);
        } else {
            // Type 2 uses the week-day names, and every other non-daily type uses the month days.
            String[] days = getResources().getStringArray(home.getType() == 2 ? R.array.week_days : R.array.month_days);
            days(spFrom, days, home.getFromDay());
            days(spTo, days, home.getToDay());
        }
        // The enable state and the times are read at click time, so the latest edits are sent. The
        // spinners are passed whole so that send can read both the selected item and its position.
        row.findViewById(R.id.btn_send).setOnClickListener(v -> send(home, chkEnable.isChecked(),
                txtStart.getText().toString(), txtEnd.getText().toString(), spFrom, spTo));
        return row;
    }

    /** A row's start or end time; a tap picks it in 24-hour form, "HH:mm". */
    private TextView time(View row, int id, String time) {
        TextView view = row.findViewById(id);
        view.setText(time);
        // The picker always opens at 00:00, not at the row's shown time. %02d pads each part, so 7
        // and 5 give "07:05", and Locale.US keeps the digits Latin.
        view.setOnClickListener(v -> new TimePickerDialog(requireContext(), (picker, hour, minute) ->
                view.setText(String.format(Locale.US, "%02d:%02d", hour, minute)), 0, 0, true).show());
        return view;
    }

    private void days(Spinner spinner, String[] days, String day) {
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinnet_text, days));
        // The stored day is matched by its exact text, and its position in days becomes the
        // selection.
        spinner.setSelection(Arrays.asList(days).indexOf(day));
    }

    private void send(SmartHome home, boolean enable, String start, String end, Spinner spFrom, Spinner spTo) {
        Location location = Constants.selectedLocation;
        if (Utils.userNotAccess(location)) {
            new AlertDialog(requireActivity());
            return;
        }
        // "--:--" marks a time that has not been picked; if either time is missing, a toast is
        // shown and nothing is sent.
        if (start.equals("--:--") || end.equals("--:--")) {
            Toast.makeText(requireContext(), "زمان شروع و پایان را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Daily rows keep their stored days and send 0; the others send the day's position + 1.
        boolean daily = home.getType() == 1;
        // The enable box maps back to the stored int as 1 or 0, while output and status are copied
        // from the old row unchanged.
        SmartHome changed = new SmartHome(home.getIndex(), home.getLocationID(), enable ? 1 : 0, home.getOutput(),
                start, end, daily ? home.getFromDay() : (String) spFrom.getSelectedItem(),
                daily ? home.getToDay() : (String) spTo.getSelectedItem(), home.getType(), home.getStatus());
        // Colons are stripped, so 07:05 is sent as 0705. For example, a weekly row with from at
        // position 0 and to at position 4 sends the day numbers 1 and 5.
        String code = String.format(Constants.codeSmartHomeSend, location.getPass(), home.getType(), home.getIndex(),
                changed.getEnable(), start.replace(":", ""), end.replace(":", ""),
                daily ? 0 : spFrom.getSelectedItemPosition() + 1, daily ? 0 : spTo.getSelectedItemPosition() + 1);
        // Only a yes stores the changed row and then sends the code.
        new MyDialog(requireActivity(), (dialog, yes) -> {
            if (yes) {
                db.updateSmartHome(changed);
                Utils.sendSMSMessage(requireActivity(), location.getPhoneNumber(), code);
            }
        });
    }
}
