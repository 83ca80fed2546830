/*
 * Gives typed references to the views of the camera-setting layout. inflate builds the layout,
 * adds it to the parent only when asked, and passes the root to bind. bind checks each required id
 * in turn, returning a binding only when every view is found and otherwise throwing with the name
 * of the first missing id. The screen then reaches its buttons, switch images, radios and texts
 * through the public fields, and getRoot returns the view to show.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_camera_setting that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityCameraSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackToolbar;

  /**
   * Kept as a plain View, so any view type with this id passes the lookup, and only View methods
   * apply without a cast.
   */
  @NonNull
  public final View btnDurationVideoRecording;

  @NonNull
  public final ImageView btnHelpDialog;

  /**
   * Also kept as a plain View; a click listener can be set on it without a cast.
   */
  @NonNull
  public final View btnMemory;

  @NonNull
  public final ImageView btnSaveAndSend;

  @NonNull
  public final ImageView btnUpdate;

  @NonNull
  public final RadioButton rbtnAlarmContinue;

  @NonNull
  public final RadioButton rbtnAlarmStop;

  /**
   * The camera switches are ImageViews, not CompoundButtons, so they hold no checked state of
   * their own here.
   */
  @NonNull
  public final ImageView switchCam1;

  @NonNull
  public final ImageView switchCam2;

  @NonNull
  public final ImageView switchCam3;

  @NonNull
  public final ImageView switchCam4;

  @NonNull
  public final ImageView switchFullAlarm;

  @NonNull
  public final ImageView switchRecordVideoActiving;

  @NonNull
  public final ImageView switchRecordVideoAlarming;

  @NonNull
  public final ImageView switchRecordVideoDeactiving;

  @NonNull
  public final ImageView switchRecordVideoTahrik;

  @NonNull
  public final TextView txtMemory;

  @NonNull
  public final TextView txtRecordTime;

  /**
   * Private and called only from bind once all nineteen lookups have succeeded; the parameter
   * order must match that call.
   */
  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackToolbar, @NonNull View btnDurationVideoRecording,
      @NonNull ImageView btnHelpDialog, @NonNull View btnMemory, @NonNull ImageView btnSaveAndSend,
      @NonNull ImageView btnUpdate, @NonNull RadioButton rbtnAlarmContinue,
      @NonNull RadioButton rbtnAlarmStop, @NonNull ImageView switchCam1,
      @NonNull ImageView switchCam2, @NonNull ImageView switchCam3, @NonNull ImageView switchCam4,
      @NonNull ImageView switchFullAlarm, @NonNull ImageView switchRecordVideoActiving,
      @NonNull ImageView switchRecordVideoAlarming, @NonNull ImageView switchRecordVideoDeactiving,
      @NonNull ImageView switchRecordVideoTahrik, @NonNull TextView txtMemory,
      @NonNull TextView txtRecordTime) {
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnDurationVideoRecording = btnDurationVideoRecording;
    this.btnHelpDialog = btnHelpDialog;
    this.btnMemory = btnMemory;
    this.btnSaveAndSend = btnSaveAndSend;
    this.btnUpdate = btnUpdate;
    this.rbtnAlarmContinue = rbtnAlarmContinue;
    this.rbtnAlarmStop = rbtnAlarmStop;
    this.switchCam1 = switchCam1;
    this.switchCam2 = switchCam2;
    this.switchCam3 = switchCam3;
    this.switchCam4 = switchCam4;
    this.switchFullAlarm = switchFullAlarm;
    this.switchRecordVideoActiving = switchRecordVideoActiving;
    this.switchRecordVideoAlarming = switchRecordVideoAlarming;
    this.switchRecordVideoDeactiving = switchRecordVideoDeactiving;
    this.switchRecordVideoTahrik = switchRecordVideoTahrik;
    this.txtMemory = txtMemory;
    this.txtRecordTime = txtRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate so that the returned view is the layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The lookups are made in field order. A missing view stops the search at once, so only the
      // first missing id in this order is reported.
      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_duration_video_recording;
      // Accepted as any View, matching the field's type.
      View btnDurationVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationVideoRecording == null) {
        break missingId;
      }

      id = R.id.btn_help_dialog;
      ImageView btnHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDialog == null) {
        break missingId;
      }

      id = R.id.btn_memory;
      View btnMemory = ViewBindings.findChildViewById(rootView, id);
      if (btnMemory == null) {
        break missingId;
      }

      id = R.id.btn_save_and_send;
      ImageView btnSaveAndSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndSend == null) {
        break missingId;
      }

      id = R.id.btn_update;
      ImageView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.rbtn_alarm_continue;
      RadioButton rbtnAlarmContinue = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAlarmContinue == null) {
        break missingId;
      }

      id = R.id.rbtn_alarm_stop;
      RadioButton rbtnAlarmStop = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAlarmStop == null) {
        break missingId;
      }

      id = R.id.switch_cam1;
      // The four camera switches are looked up one by one, each under its own id.
      ImageView switchCam1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCam1 == null) {
        break missingId;
      }

      id = R.id.switch_cam2;
      ImageView switchCam2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCam2 == null) {
        break missingId;
      }

      id = R.id.switch_cam3;
      ImageView switchCam3 = ViewBindings.findChildViewById(rootView, id);
      if (switchCam3 == null) {
        break missingId;
      }

      id = R.id.switch_cam4;
      ImageView switchCam4 = ViewBindings.findChildViewById(rootView, id);
      if (switchCam4 == null) {
        break missingId;
      }

      id = R.id.switch_full_alarm;
      ImageView switchFullAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchFullAlarm == null) {
        break missingId;
      }

      id = R.id.switch_record_video_activing;
      ImageView switchRecordVideoActiving = ViewBindings.findChildViewById(rootView, id);
      if (switchRecordVideoActiving == null) {
        break missingId;
      }

      id = R.id.switch_record_video_alarming;
      ImageView switchRecordVideoAlarming = ViewBindings.findChildViewById(rootView, id);
      if (switchRecordVideoAlarming == null) {
        break missingId;
      }

      id = R.id.switch_record_video_deactiving;
      ImageView switchRecordVideoDeactiving = ViewBindings.findChildViewById(rootView, id);
      if (switchRecordVideoDeactiving == null) {
        break missingId;
      }

      id = R.id.switch_record_video_tahrik;
      ImageView switchRecordVideoTahrik = ViewBindings.findChildViewById(rootView, id);
      if (switchRecordVideoTahrik == null) {
        break missingId;
      }

      id = R.id.txt_memory;
      // Typed as TextView, so a view with this id that is not a TextView fails on assignment with
      // ClassCastException.
      TextView txtMemory = ViewBindings.findChildViewById(rootView, id);
      if (txtMemory == null) {
        break missingId;
      }

      id = R.id.txt_record_time;
      TextView txtRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so none of the constructor's
      // arguments is null.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, btnBackToolbar,
          btnDurationVideoRecording, btnHelpDialog, btnMemory, btnSaveAndSend, btnUpdate,
          rbtnAlarmContinue, rbtnAlarmStop, switchCam1, switchCam2, switchCam3, switchCam4,
          switchFullAlarm, switchRecordVideoActiving, switchRecordVideoAlarming,
          switchRecordVideoDeactiving, switchRecordVideoTahrik, txtMemory, txtRecordTime);
    }
    // getResourceName turns the stored id into its full package:type/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
