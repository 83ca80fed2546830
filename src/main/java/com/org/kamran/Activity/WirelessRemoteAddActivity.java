/*
 * Lets the user add, edit or delete a wireless output (a remote) for the location held in
 * Constants.selectedLocation, storing it through DatabaseHandler. onCreate builds the view, wires
 * both spinners and all buttons, then may preselect an output slot from the "index" extra. Picking
 * a slot in the index spinner calls setData, which loads the stored WirelessOutput for that
 * location and slot or resets the form. Picking a remote type fills in default codes and pictures
 * for that type. The id and icon fields carry state from these handlers to the save handler, which
 * validates the form, writes the record and closes the screen.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityWirelessRemoteAddBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.WirelessOutput;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;

public class WirelessRemoteAddActivity extends AppCompatActivity {
    ActivityWirelessRemoteAddBinding binding;
    Activity activity;
    DatabaseHandler db;
    /**
     * Snapshot of the selected location taken in onCreate. Its getId is the device id used both
     * for the lookup in setData and for the saved record.
     */
    Location location;
    /**
     * id is the database id of the record setData found for the current slot, or 0 when it found
     * none. icon is the chosen icon index 0 to 9, in the button order Lamp, Door, Gate, Fan1,
     * Home, Cooler, Fan2, Pump, HandPump, Alarm.
     */
    int id = 0, icon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWirelessRemoteAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));

        activity = this;
        db = new DatabaseHandler(activity);
        // Read from a shared static, so the caller must set Constants.selectedLocation before
        // starting this activity. It is assigned before initSpinner, so setData already has a
        // location when the index spinner reports its first selection.
        location = Constants.selectedLocation;

        // Adapters are attached here, before the extras are read, because the setSelection call
        // below needs the index spinner's items to already be present.
        initSpinner();
        click();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // "index" is a position in the remote_num array. Selecting it makes the index listener
            // call setData, which loads any record stored for that slot. Without the extra, the
            // spinner stays at position 0, and validation rejects that position.
            if (b.containsKey("index"))
                binding.spRemoteIndex.setSelection(b.getInt("index"));
        }
    }

    private void click() {
        binding.btnBackToolbar.setOnClickListener(v -> onBackPressed());
        binding.btnSave.setOnClickListener(v -> {
            // validation shows its own message or field error and returns false, so nothing is
            // built or saved.
            if (!validation()) return;
            WirelessOutput wo = new WirelessOutput();
            // The id comes from setData: the stored record's id when the slot already had one,
            // otherwise 0.
            wo.setId(id);
            wo.setDeviceId(location.getId());
            // Index and type are stored as spinner positions, not labels, so setData can restore
            // them with setSelection directly.
            wo.setIndex(binding.spRemoteIndex.getSelectedItemPosition());
            wo.setTitle(binding.editName.getEditableText().toString());
            wo.setType(binding.spRemoteTypes.getSelectedItemPosition());
            // Validation has already rejected empty code fields and range-checked FrN and FrLrn,
            // so each field is parsed as entered.
            wo.setA(Integer.parseInt(binding.editA.getEditableText().toString()));
            wo.setB(Integer.parseInt(binding.editB.getEditableText().toString()));
            wo.setC(Integer.parseInt(binding.editC.getEditableText().toString()));
            wo.setD(Integer.parseInt(binding.editD.getEditableText().toString()));
            wo.setLrn(Integer.parseInt(binding.editLrn.getEditableText().toString()));
            wo.setFrN(Integer.parseInt(binding.editFrN.getEditableText().toString()));
            wo.setFrLrn(Integer.parseInt(binding.editFrLrn.getEditableText().toString()));
            wo.setIcon(icon);
            db.saveWirelessOutput(wo);
            onBackPressed();
        });
        // Removes by the id that setData last set for the current slot, which is 0 when no record
        // was found. It then leaves the screen through the toolbar back button's handler.
        binding.btnRemove.setOnClickListener(v -> {
            db.removeWirelessOutput(id);
            binding.btnBackToolbar.callOnClick();
        });
        // Every icon button follows the same pattern: clear all tints, tint itself and store its
        // index. These indices must match the order in setIcon. For example, tapping Fan2 stores
        // 6, and setIcon(6) later tints Fan2 again.
        binding.btnLamp.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnLamp.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 0;
        });
        binding.btnDoor.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnDoor.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 1;
        });
        binding.btnGate.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnGate.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 2;
        });
        binding.btnFan1.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnFan1.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 3;
        });
        binding.btnHome.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnHome.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 4;
        });
        binding.btnCooler.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnCooler.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 5;
        });
        binding.btnFan2.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnFan2.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 6;
        });
        binding.btnPump.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnPump.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 7;
        });
        binding.btnHandPump.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnHandPump.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 8;
        });
        binding.btnAlarm.setOnClickListener(v -> {
            resetBtnColor();
            binding.btnAlarm.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
            icon = 9;
        });
        // Opens a help dialog with a fixed title and the help_wireless_output_add text. The final
        // 0 is passed through unchanged.
        binding.btnHelpDialog.setOnClickListener(v -> new HelpDialog(activity,
                "راهنمای اضافه کردن ریموت یا خروجی بیسیم",
                getResources().getString(R.string.help_wireless_output_add), 0));
    }

    /**
     * Checks run in a fixed order and stop at the first failure: slot, type, name, the five code
     * fields, FrN, then FrLrn. Position 0 of either spinner counts as no choice. Failures before
     * FrN show a toast, while FrN and FrLrn failures set an error on the field itself.
     */
    private boolean validation() {
        if (binding.spRemoteIndex.getSelectedItemPosition() == 0) {
            Toast.makeText(activity, "خروجی را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.spRemoteTypes.getSelectedItemPosition() == 0) {
            Toast.makeText(activity, "نوع فرستنده را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.editName.getEditableText().toString().isEmpty()) {
            Toast.makeText(activity, "نام خروجی را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.editA.getEditableText().toString().isEmpty() || binding.editB.getEditableText().toString().isEmpty()
                || binding.editC.getEditableText().toString().isEmpty() || binding.editD.getEditableText().toString().isEmpty()
                || binding.editLrn.getEditableText().toString().isEmpty()) {
            Toast.makeText(activity, "کدهای A تا D و Lrn را وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.editFrN.getEditableText().toString().isEmpty()) {
            // The empty checks for FrN and FrLrn come before the range checks, so parseInt below
            // only sees non-empty text.
            binding.editFrN.setError("بین 4 تا 10");
            return false;
        } else if (binding.editFrLrn.getEditableText().toString().isEmpty()) {
            binding.editFrLrn.setError("بین 20 تا 90");
            return false;
        } else {
            // FrN must be in 4..10 inclusive, so 4 and 10 pass and 3 or 11 fail. FrLrn must be in
            // 20..90 inclusive. Code fields A to D and Lrn are only checked for being empty.
            if (Integer.parseInt(binding.editFrN.getEditableText().toString()) >= 4 && Integer.parseInt(binding.editFrN.getEditableText().toString()) <= 10) {

            } else {
                binding.editFrN.setError("بین 4 تا 10");
                return false;
            }

            if (Integer.parseInt(binding.editFrLrn.getEditableText().toString()) >= 20 && Integer.parseInt(binding.editFrLrn.getEditableText().toString()) <= 90) {

            } else {
                binding.editFrLrn.setError("بین 20 تا 90");
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the tint on all ten icon buttons. Callers then tint exactly one, so at most one icon
     * appears selected.
     */
    private void resetBtnColor() {
        binding.btnLamp.setBackgroundTintList(null);
        binding.btnDoor.setBackgroundTintList(null);
        binding.btnGate.setBackgroundTintList(null);
        binding.btnFan1.setBackgroundTintList(null);
        binding.btnHome.setBackgroundTintList(null);
        binding.btnCooler.setBackgroundTintList(null);
        binding.btnFan2.setBackgroundTintList(null);
        binding.btnPump.setBackgroundTintList(null);
        binding.btnHandPump.setBackgroundTintList(null);
        binding.btnAlarm.setBackgroundTintList(null);
    }

    /**
     * The index is the position in the index spinner. The record is looked up by location id and
     * that slot. When a record is found, its values fill the form, its icon is highlighted and the
     * button gets the save label. Otherwise id drops to 0, the name is cleared, the type resets to
     * position 0, the icon resets to 0 (Lamp) and the button gets the add label.
     */
    private void setData(int index) {
        WirelessOutput wo = db.getWirelessByIndex(location.getId(), index);
        if (wo != null) {
            id = wo.getId();
            // When this equals the current position, the spinner does not report a new selection,
            // so setData is not entered again.
            binding.spRemoteIndex.setSelection(wo.getIndex());
            binding.editName.setText(wo.getTitle());
            binding.spRemoteTypes.setSelection(wo.getType());

            // delayed so the type spinner's default codes don't overwrite the stored ones
            AppHelper.setDelay(250L, () -> {
                binding.editA.setText(String.valueOf(wo.getA()));
                binding.editB.setText(String.valueOf(wo.getB()));
                binding.editC.setText(String.valueOf(wo.getC()));
                binding.editD.setText(String.valueOf(wo.getD()));
                binding.editLrn.setText(String.valueOf(wo.getLrn()));
                binding.editFrN.setText(String.valueOf(wo.getFrN()));
                binding.editFrLrn.setText(String.valueOf(wo.getFrLrn()));
            });

            // Sets both the highlighted button and the icon field, so saving without touching the
            // icons keeps the stored icon.
            setIcon(wo.getIcon());
            binding.btnSave.setText("ذخیره");
        } else {
            // With id at 0, a later save or remove uses 0 as the record id.
            id = 0;
            binding.editName.setText("");
            // Moving the type to position 0 from another position makes the type listener refill A
            // to D and Lrn with the defaults of its else branch.
            binding.spRemoteTypes.setSelection(0);
            setIcon(0);
            binding.btnSave.setText("اضافه کردن");
        }
    }

    /**
     * The parameter shadows the field, hence this.icon. Any value outside 0 to 9 is still stored,
     * but every button is left untinted.
     */
    private void setIcon(int icon) {
        resetBtnColor();
        this.icon = icon;
        if (icon == 0) {
            binding.btnLamp.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 1) {
            binding.btnDoor.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 2) {
            binding.btnGate.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 3) {
            binding.btnFan1.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 4) {
            binding.btnHome.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 5) {
            binding.btnCooler.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 6) {
            binding.btnFan2.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 7) {
            binding.btnPump.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 8) {
            binding.btnHandPump.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        } else if (icon == 9) {
            binding.btnAlarm.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_selected));
        }
    }

    /**
     * Both spinners use the spinnet_text layout and lists built from string arrays. The index
     * spinner's adapter is attached last, so its listener only starts calling setData once the
     * type spinner is ready.
     */
    private void initSpinner() {
        ArrayList<String> remoteTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.remote_type)));
        ArrayAdapter adapterRemote = new ArrayAdapter(activity, R.layout.spinnet_text, remoteTypes);
        binding.spRemoteTypes.setAdapter(adapterRemote);
        binding.spRemoteTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 2, 3, 4 and 5 have their own pictures and defaults. Any other
                // position, including 0 and 1, falls to the else branch. For example, position 3
                // writes A=8, B=1, C=4, D=2 and Lrn=1, while the else branch writes 1, 2, 4, 8 and
                // Lrn 2. These writes overwrite whatever the user typed in the code fields.
                if (position == 2) {
                    binding.layRemoteBtnD.setVisibility(View.VISIBLE);
                    binding.imgRemote.setImageResource(R.mipmap.remote_1234);
                    binding.imgRemoteA.setImageResource(R.mipmap.remote_n_a);
                    binding.imgRemoteB.setImageResource(R.mipmap.remote_n_b);
                    binding.imgRemoteC.setImageResource(R.mipmap.remote_n_c);
                    binding.imgRemoteD.setImageResource(R.mipmap.remote_n_d);
                    binding.editA.setText("192");
                    binding.editB.setText("48");
                    binding.editC.setText("12");
                    binding.editD.setText("3");
                    binding.editLrn.setText("48");
                } else if (position == 3) {
                    binding.layRemoteBtnD.setVisibility(View.VISIBLE);
                    binding.imgRemote.setImageResource(R.mipmap.remote_dozdgir);
                    binding.imgRemoteA.setImageResource(R.mipmap.remote_d_a);
                    binding.imgRemoteB.setImageResource(R.mipmap.remote_d_b);
                    binding.imgRemoteC.setImageResource(R.mipmap.remote_d_c);
                    binding.imgRemoteD.setImageResource(R.mipmap.remote_d_d);
                    binding.editA.setText("8");
                    binding.editB.setText("1");
                    binding.editC.setText("4");
                    binding.editD.setText("2");
                    binding.editLrn.setText("1");
                } else if (position == 4) {
                    binding.layRemoteBtnD.setVisibility(View.VISIBLE);
                    binding.imgRemote.setImageResource(R.mipmap.remote_kerkerh);
                    binding.imgRemoteA.setImageResource(R.mipmap.remote_k_a);
                    binding.imgRemoteB.setImageResource(R.mipmap.remote_k_b);
                    binding.imgRemoteC.setImageResource(R.mipmap.remote_k_c);
                    binding.imgRemoteD.setImageResource(R.mipmap.remote_k_d);
                    binding.editA.setText("8");
                    binding.editB.setText("1");
                    binding.editC.setText("4");
                    binding.editD.setText("2");
                    binding.editLrn.setText("1");
                } else if (position == 5) {
                    // Only this type hides the button D row, yet editD is still filled with 8. The
                    // empty check on D in validation therefore passes, and the value is saved.
                    binding.layRemoteBtnD.setVisibility(View.GONE);
                    binding.imgRemote.setImageResource(R.mipmap.remote_99ch);
                    binding.imgRemoteA.setImageResource(R.drawable.round_keyboard_arrow_up_24);
                    binding.imgRemoteB.setImageResource(R.drawable.round_horizontal_rule_24);
                    binding.imgRemoteC.setImageResource(R.drawable.round_keyboard_arrow_down_24);
                    binding.imgRemoteD.setImageResource(R.mipmap.remote_l_d);
                    binding.editA.setText("128");
                    binding.editB.setText("192");
                    binding.editC.setText("64");
                    binding.editD.setText("8");
                    binding.editLrn.setText("192");
                } else {
                    binding.layRemoteBtnD.setVisibility(View.VISIBLE);
                    binding.imgRemote.setImageResource(R.mipmap.remote_abcd);
                    binding.imgRemoteA.setImageResource(R.mipmap.remote_l_a);
                    binding.imgRemoteB.setImageResource(R.mipmap.remote_l_b);
                    binding.imgRemoteC.setImageResource(R.mipmap.remote_l_c);
                    binding.imgRemoteD.setImageResource(R.mipmap.remote_l_d);
                    binding.editA.setText("1");
                    binding.editB.setText("2");
                    binding.editC.setText("4");
                    binding.editD.setText("8");
                    binding.editLrn.setText("2");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 of remote_num is rejected by validation. Every other position is saved as the
        // output's index and used as the lookup key in setData.
        ArrayList<String> outputNumbers = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.remote_num)));
        ArrayAdapter adapterNums = new ArrayAdapter(activity, R.layout.spinnet_text, outputNumbers);
        binding.spRemoteIndex.setAdapter(adapterNums);
        binding.spRemoteIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each slot change reloads the form from the database for that slot. Unsaved edits
                // to the name, type and icon are replaced, and the code fields change through the
                // type listener and the delayed writes in setData.
                setData(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
