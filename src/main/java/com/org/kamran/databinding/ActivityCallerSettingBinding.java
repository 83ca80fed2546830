/*
 * Gives typed references to the views of the caller-setting layout. inflate builds the layout,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up each required
 * id in a fixed order and builds the object only when all of them are found; otherwise it throws,
 * naming the first id that is missing. The screen reads and changes its widgets through the public
 * fields and shows the view returned by getRoot.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_caller_setting that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityCallerSettingBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSaveSendRemotes2;

  @NonNull
  public final EditText editCallCount;

  @NonNull
  public final EditText editCityCode;

  @NonNull
  public final EditText editCountryCode;

  @NonNull
  public final EditText editDisarmReminder;

  @NonNull
  public final EditText editMaxJam;

  @NonNull
  public final EditText editMaxTemp;

  @NonNull
  public final EditText editSignalPower;

  @NonNull
  public final EditText edtSecond;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layHowSend;

  @NonNull
  public final RadioButton rbtnAlarmContinue;

  @NonNull
  public final RadioButton rbtnCallType1;

  @NonNull
  public final RadioButton rbtnCallType2;

  @NonNull
  public final RadioButton rbtnCallType3;

  @NonNull
  public final RadioButton rbtnCallType4;

  @NonNull
  public final RadioButton rbtnSendFull;

  /**
   * Private and reached only from bind, after every lookup has succeeded; the argument order must
   * match bind's call exactly.
   */
  private ActivityCallerSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView btnSaveSendRemotes2, @NonNull EditText editCallCount,
      @NonNull EditText editCityCode, @NonNull EditText editCountryCode,
      @NonNull EditText editDisarmReminder, @NonNull EditText editMaxJam,
      @NonNull EditText editMaxTemp, @NonNull EditText editSignalPower, @NonNull EditText edtSecond,
      @NonNull View layHowSend, @NonNull RadioButton rbtnAlarmContinue,
      @NonNull RadioButton rbtnCallType1, @NonNull RadioButton rbtnCallType2,
      @NonNull RadioButton rbtnCallType3, @NonNull RadioButton rbtnCallType4,
      @NonNull RadioButton rbtnSendFull) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSaveSendRemotes2 = btnSaveSendRemotes2;
    this.editCallCount = editCallCount;
    this.editCityCode = editCityCode;
    this.editCountryCode = editCountryCode;
    this.editDisarmReminder = editDisarmReminder;
    this.editMaxJam = editMaxJam;
    this.editMaxTemp = editMaxTemp;
    this.editSignalPower = editSignalPower;
    this.edtSecond = edtSecond;
    this.layHowSend = layHowSend;
    this.rbtnAlarmContinue = rbtnAlarmContinue;
    this.rbtnCallType1 = rbtnCallType1;
    this.rbtnCallType2 = rbtnCallType2;
    this.rbtnCallType3 = rbtnCallType3;
    this.rbtnCallType4 = rbtnCallType4;
    this.rbtnSendFull = rbtnSendFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so bind always gets the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_caller_setting, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The lookups run in field order, so the error names only the first missing id in this
      // order, even if several are missing.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_save_send_remotes2;
      ImageView btnSaveSendRemotes2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSendRemotes2 == null) {
        break missingId;
      }

      id = R.id.edit_call_count;
      EditText editCallCount = ViewBindings.findChildViewById(rootView, id);
      if (editCallCount == null) {
        break missingId;
      }

      id = R.id.edit_city_code;
      EditText editCityCode = ViewBindings.findChildViewById(rootView, id);
      if (editCityCode == null) {
        break missingId;
      }

      id = R.id.edit_country_code;
      EditText editCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_disarm_reminder;
      EditText editDisarmReminder = ViewBindings.findChildViewById(rootView, id);
      if (editDisarmReminder == null) {
        break missingId;
      }

      id = R.id.edit_max_jam;
      EditText editMaxJam = ViewBindings.findChildViewById(rootView, id);
      if (editMaxJam == null) {
        break missingId;
      }

      id = R.id.edit_max_temp;
      EditText editMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (editMaxTemp == null) {
        break missingId;
      }

      id = R.id.edit_signal_power;
      EditText editSignalPower = ViewBindings.findChildViewById(rootView, id);
      if (editSignalPower == null) {
        break missingId;
      }

      id = R.id.edt_second;
      EditText edtSecond = ViewBindings.findChildViewById(rootView, id);
      if (edtSecond == null) {
        break missingId;
      }

      id = R.id.lay_how_send;
      // Looked up as a plain View, so any view type with this id is accepted.
      View layHowSend = ViewBindings.findChildViewById(rootView, id);
      if (layHowSend == null) {
        break missingId;
      }

      id = R.id.rbtn_alarm_continue;
      // Each radio button is kept as its own field, so the screen reads each one's state
      // separately.
      RadioButton rbtnAlarmContinue = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAlarmContinue == null) {
        break missingId;
      }

      id = R.id.rbtn_call_type_1;
      RadioButton rbtnCallType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCallType1 == null) {
        break missingId;
      }

      id = R.id.rbtn_call_type_2;
      RadioButton rbtnCallType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCallType2 == null) {
        break missingId;
      }

      id = R.id.rbtn_call_type_3;
      RadioButton rbtnCallType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCallType3 == null) {
        break missingId;
      }

      id = R.id.rbtn_call_type_4;
      RadioButton rbtnCallType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCallType4 == null) {
        break missingId;
      }

      id = R.id.rbtn_send_full;
      RadioButton rbtnSendFull = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSendFull == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityCallerSettingBinding((LinearLayout) rootView, btnPlay, btnSaveSendRemotes2,
          editCallCount, editCityCode, editCountryCode, editDisarmReminder, editMaxJam, editMaxTemp,
          editSignalPower, edtSecond, layHowSend, rbtnAlarmContinue, rbtnCallType1, rbtnCallType2,
          rbtnCallType3, rbtnCallType4, rbtnSendFull);
    }
    // getResourceName gives the full package:type/name of the missing id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
