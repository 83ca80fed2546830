/*
 * Edits one timer of the selected location, chosen by the id in newInstance's arguments.
 * onCreateView fills the time text and the two radio groups from the stored TimeSetting, and hides
 * the actions the device model does not offer. send rebuilds a TimeSetting from the widgets,
 * checks access and that a time is picked, and formats that timer's own SMS code. On a yes in
 * MyDialog, the code is sent and the row is added or updated in the database. The txtTime and
 * radio-group fields are set in onCreateView and read by both the time picker and send.
 */
package com.org.kamran.Fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.TimeSetting;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * A page of TimerSettingActivity: one timer (id 1 or 2) of the selected location, its time, once or
 * always (validation 1 or 2) and action (1 active, 2 deactive, 3 relay on, 4 relay off, 5 half
 * active, the radios in that order). A change is sent and stored as TimeSetActivity does it.
 */
public class TimerSettingFragment extends Fragment {

    /**
     * Holds the time as "HH : mm", with spaces around the colon, when it is set from a stored
     * value or the picker.
     */
    private TextView txtTime;
    private RadioGroup rgValidation, rgAction;

    /**
     * onCreateView reads "timer" through requireArguments, so the fragment must be created here
     * and not with the bare constructor.
     */
    public static TimerSettingFragment newInstance(int timerId) {
        TimerSettingFragment fragment = new TimerSettingFragment();
        Bundle args = new Bundle();
        args.putInt("timer", timerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer_setting, container, false);
        int id = requireArguments().getInt("timer");
        Location location = Constants.selectedLocation;
        DatabaseHandler db = new DatabaseHandler(requireContext());
        txtTime = view.findViewById(R.id.txt_time);
        rgValidation = view.findViewById(R.id.rg_validation);
        rgAction = view.findViewById(R.id.rg_action);
        // As on TimeSetActivity: A960 has the relay actions, the other models half active.
        boolean a960 = location.getDevoceModel().equalsIgnoreCase("A960");
        view.findViewById(R.id.rb_relay_on).setVisibility(a960 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rb_relay_off).setVisibility(a960 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rb_half_active).setVisibility(a960 ? View.GONE : View.VISIBLE);
        // The list is indexed by id - 1, so timer 1 is element 0. It must hold at least id entries
        // or get throws, and a null entry means the timer has no stored row.
        TimeSetting timer = db.getTimerSetting(location.getId()).get(id - 1);
        if (timer != null) {
            txtTime.setText(timer.getTime());
            // Any validation other than 1 shows as always.
            rgValidation.check(timer.getValidation() == 1 ? R.id.rb_once : R.id.rb_always);
            // The action picks a radio by position: action 3 checks the third child. Values
            // outside 1 to 5 leave the group as the layout set it.
            if (timer.getActionType() >= 1 && timer.getActionType() <= 5)
                rgAction.check(rgAction.getChildAt(timer.getActionType() - 1).getId());
        }
        // The picker opens at the current time, not at the time already shown.
        txtTime.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // Writes "HH : mm" with spaces; send strips " : ", so hour 9 and minute 30 become "09
            // : 30" and then "0930".
            TimePickerDialog picker = new TimePickerDialog(getActivity(), (p, hour, minute) ->
                    txtTime.setText(String.format(Locale.US, "%02d : %02d", hour, minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
            picker.setTitle("انتخاب زمان");
            picker.show();
        });
        view.findViewById(R.id.btn_send).setOnClickListener(v -> send(location, id, db));
        return view;
    }

    private void send(Location location, int id, DatabaseHandler db) {
        if (Utils.userNotAccess(location)) {
            new AlertDialog(getActivity());
            return;
        }
        TimeSetting timer = new TimeSetting();
        timer.setId(id);
        timer.setLocationID(location.getId());
        timer.setTime(txtTime.getText().toString());
        // Every choice other than once is stored as 2.
        timer.setValidation(rgValidation.getCheckedRadioButtonId() == R.id.rb_once ? 1 : 2);
        // The action is the checked radio's position plus one, so the fourth radio gives 4.
        timer.setActionType(rgAction.indexOfChild(rgAction.findViewById(rgAction.getCheckedRadioButtonId())) + 1);
        String time = timer.getTime().replace(" : ", "");
        // An unpicked "--:--" has no " : " to strip and stays as it is. "----" is also treated as
        // unpicked.
        if (time.equals("--:--") || time.equals("----")) {
            Toast.makeText(getActivity(), "لطفا زمان را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Timers 1 and 2 each use their own code format. Half active (action 5) is sent as 3, but
        // the stored row keeps 5, so this page checks the half-active radio again next time.
        String sms = String.format(id == 1 ? Constants.codeAddTimerSetting1Send : Constants.codeAddTimerSetting2Send,
                location.getPass(), time, timer.getValidation(), timer.getActionType() == 5 ? 3 : timer.getActionType());
        // The SMS is sent before the database is written, and only a yes does either.
        new MyDialog(getActivity(), (dialog, confirm) -> {
            if (confirm) {
                Utils.sendSMSMessage(getActivity(), location.getPhoneNumber(), sms);
                // TimeSetActivity's remove deletes the row, so a removed timer is added again.
                if (db.getTimerSetting(location.getId()).get(id - 1) == null)
                    db.addTimeSetting(timer);
                else
                    db.updateTimerSetting(timer);
            }
        });
    }
}
