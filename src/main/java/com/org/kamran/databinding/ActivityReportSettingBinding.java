/*
 * Looks up seventeen ImageViews in an inflated activity_report_setting layout and holds them,
 * together with the LinearLayout root, as public final fields of one object that never changes
 * after it is built. Callers either use inflate, which builds the view tree and passes its root to
 * bind, or call bind directly on a tree they already have. bind fetches each view by id in a fixed
 * order and calls the private constructor only when every lookup has found its view. Otherwise it
 * turns the failing id into a resource name and throws a NullPointerException.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_report_setting that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityReportSettingBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is typed as LinearLayout because bind casts the view
   * it receives. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackToolbar;

  @NonNull
  public final ImageView btnHelpDialog;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnSaveSend;

  /**
   * The twelve fields from rbAllReport to rbTurnOn are plain ImageViews, like the five buttons
   * above. Each field name matches the snake_case id that bind looks up, so rbSimCharge comes from
   * R.id.rb_sim_charge. If an id changes in the layout, the matching R.id reference in bind must
   * change with it.
   */
  @NonNull
  public final ImageView rbAllReport;

  @NonNull
  public final ImageView rbCityPower;

  @NonNull
  public final ImageView rbDisAux;

  @NonNull
  public final ImageView rbDisPhone;

  @NonNull
  public final ImageView rbDisSpeaker;

  @NonNull
  public final ImageView rbJamAlarm;

  @NonNull
  public final ImageView rbLowBattery;

  @NonNull
  public final ImageView rbReminder;

  @NonNull
  public final ImageView rbSensorBatteryLow;

  @NonNull
  public final ImageView rbSettingChange;

  @NonNull
  public final ImageView rbSimCharge;

  @NonNull
  public final ImageView rbTurnOn;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores its eighteen
   * arguments as given. Their order must match the argument order in bind's new call: every view
   * after the root is an ImageView, so two swapped arguments would still compile.
   */
  private ActivityReportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackToolbar, @NonNull ImageView btnHelpDialog,
      @NonNull ImageView btnPlay, @NonNull ImageView btnReport, @NonNull ImageView btnSaveSend,
      @NonNull ImageView rbAllReport, @NonNull ImageView rbCityPower, @NonNull ImageView rbDisAux,
      @NonNull ImageView rbDisPhone, @NonNull ImageView rbDisSpeaker, @NonNull ImageView rbJamAlarm,
      @NonNull ImageView rbLowBattery, @NonNull ImageView rbReminder,
      @NonNull ImageView rbSensorBatteryLow, @NonNull ImageView rbSettingChange,
      @NonNull ImageView rbSimCharge, @NonNull ImageView rbTurnOn) {
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnHelpDialog = btnHelpDialog;
    this.btnPlay = btnPlay;
    this.btnReport = btnReport;
    this.btnSaveSend = btnSaveSend;
    this.rbAllReport = rbAllReport;
    this.rbCityPower = rbCityPower;
    this.rbDisAux = rbDisAux;
    this.rbDisPhone = rbDisPhone;
    this.rbDisSpeaker = rbDisSpeaker;
    this.rbJamAlarm = rbJamAlarm;
    this.rbLowBattery = rbLowBattery;
    this.rbReminder = rbReminder;
    this.rbSensorBatteryLow = rbSensorBatteryLow;
    this.rbSettingChange = rbSettingChange;
    this.rbSimCharge = rbSimCharge;
    this.rbTurnOn = rbTurnOn;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityReportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params resolve, and attachToRoot is false, so the
    // View returned is the layout root rather than the parent. That lets bind always receive the
    // root. Attaching happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Because the lookups stop at the first failure, only the earliest absent id in this order is
    // reported. For example, if both rb_dis_phone and rb_turn_on are missing, the message names
    // rb_dis_phone and rb_turn_on is never searched.
    missingId: {
      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_help_dialog;
      ImageView btnHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDialog == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_save_send;
      ImageView btnSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSend == null) {
        break missingId;
      }

      id = R.id.rb_all_report;
      ImageView rbAllReport = ViewBindings.findChildViewById(rootView, id);
      if (rbAllReport == null) {
        break missingId;
      }

      id = R.id.rb_city_power;
      ImageView rbCityPower = ViewBindings.findChildViewById(rootView, id);
      if (rbCityPower == null) {
        break missingId;
      }

      id = R.id.rb_dis_aux;
      ImageView rbDisAux = ViewBindings.findChildViewById(rootView, id);
      if (rbDisAux == null) {
        break missingId;
      }

      id = R.id.rb_dis_phone;
      ImageView rbDisPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbDisPhone == null) {
        break missingId;
      }

      id = R.id.rb_dis_speaker;
      ImageView rbDisSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rbDisSpeaker == null) {
        break missingId;
      }

      id = R.id.rb_jam_alarm;
      ImageView rbJamAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rbJamAlarm == null) {
        break missingId;
      }

      id = R.id.rb_low_battery;
      ImageView rbLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rbLowBattery == null) {
        break missingId;
      }

      id = R.id.rb_reminder;
      ImageView rbReminder = ViewBindings.findChildViewById(rootView, id);
      if (rbReminder == null) {
        break missingId;
      }

      id = R.id.rb_sensor_battery_low;
      ImageView rbSensorBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (rbSensorBatteryLow == null) {
        break missingId;
      }

      id = R.id.rb_setting_change;
      ImageView rbSettingChange = ViewBindings.findChildViewById(rootView, id);
      if (rbSettingChange == null) {
        break missingId;
      }

      id = R.id.rb_sim_charge;
      ImageView rbSimCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbSimCharge == null) {
        break missingId;
      }

      id = R.id.rb_turn_on;
      ImageView rbTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (rbTurnOn == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups returned non-null. If the root is
      // any View type other than LinearLayout, the cast throws a ClassCastException instead of the
      // missing-view error.
      return new ActivityReportSettingBinding((LinearLayout) rootView, btnBackToolbar,
          btnHelpDialog, btnPlay, btnReport, btnSaveSend, rbAllReport, rbCityPower, rbDisAux,
          rbDisPhone, rbDisSpeaker, rbJamAlarm, rbLowBattery, rbReminder, rbSensorBatteryLow,
          rbSettingChange, rbSimCharge, rbTurnOn);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which layout id was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
