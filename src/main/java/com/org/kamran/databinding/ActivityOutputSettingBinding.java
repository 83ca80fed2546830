/*
 * Builds a typed holder for the output-setting layout: five ImageView buttons, twenty-eight
 * NumberPickers and fourteen TextViews under a LinearLayout root. The pickers and text views come
 * in seven numbered sets. Each set has one npHour, npMin, npSec and npPals picker plus one
 * spOutStatus and one txtOutName view carrying the same digit. Both inflate overloads reduce to
 * bind, which looks up every child by id in a fixed order and returns a binding only when all
 * forty-seven are found. The first missing id ends the search and is reported in a
 * NullPointerException, so no partially filled binding ever exists.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_output_setting that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityOutputSettingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields are the first lookups in bind, so a layout missing any of them fails
   * before any picker is searched.
   */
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
   * npHour1 to npHour7 come from np_hour1 to np_hour7; the digit in each field matches its id,
   * e.g. npHour5 from R.id.np_hour5.
   */
  @NonNull
  public final NumberPicker npHour1;

  @NonNull
  public final NumberPicker npHour2;

  @NonNull
  public final NumberPicker npHour3;

  @NonNull
  public final NumberPicker npHour4;

  @NonNull
  public final NumberPicker npHour5;

  @NonNull
  public final NumberPicker npHour6;

  @NonNull
  public final NumberPicker npHour7;

  /**
   * npMin1 to npMin7 follow the same numbering; bind checks all seven hour pickers before the
   * first of these.
   */
  @NonNull
  public final NumberPicker npMin1;

  @NonNull
  public final NumberPicker npMin2;

  @NonNull
  public final NumberPicker npMin3;

  @NonNull
  public final NumberPicker npMin4;

  @NonNull
  public final NumberPicker npMin5;

  @NonNull
  public final NumberPicker npMin6;

  @NonNull
  public final NumberPicker npMin7;

  /**
   * npPals1 to npPals7 are found after all minute pickers and before any second picker, from ids
   * np_pals1 to np_pals7.
   */
  @NonNull
  public final NumberPicker npPals1;

  @NonNull
  public final NumberPicker npPals2;

  @NonNull
  public final NumberPicker npPals3;

  @NonNull
  public final NumberPicker npPals4;

  @NonNull
  public final NumberPicker npPals5;

  @NonNull
  public final NumberPicker npPals6;

  @NonNull
  public final NumberPicker npPals7;

  /**
   * npSec1 to npSec7 close the picker lookups; a missing np_sec7 is reported only when every
   * earlier picker and button exists.
   */
  @NonNull
  public final NumberPicker npSec1;

  @NonNull
  public final NumberPicker npSec2;

  @NonNull
  public final NumberPicker npSec3;

  @NonNull
  public final NumberPicker npSec4;

  @NonNull
  public final NumberPicker npSec5;

  @NonNull
  public final NumberPicker npSec6;

  @NonNull
  public final NumberPicker npSec7;

  /**
   * Typed as TextView despite the sp prefix. The assignment in bind casts the found view to
   * TextView, so a view of another type under sp_out_status1 to sp_out_status7 throws
   * ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final TextView spOutStatus1;

  @NonNull
  public final TextView spOutStatus2;

  @NonNull
  public final TextView spOutStatus3;

  @NonNull
  public final TextView spOutStatus4;

  @NonNull
  public final TextView spOutStatus5;

  @NonNull
  public final TextView spOutStatus6;

  @NonNull
  public final TextView spOutStatus7;

  /**
   * txtOutName1 to txtOutName7 are the last group found; txtOutName7 is the final lookup in bind.
   */
  @NonNull
  public final TextView txtOutName1;

  @NonNull
  public final TextView txtOutName2;

  @NonNull
  public final TextView txtOutName3;

  @NonNull
  public final TextView txtOutName4;

  @NonNull
  public final TextView txtOutName5;

  @NonNull
  public final TextView txtOutName6;

  @NonNull
  public final TextView txtOutName7;

  /**
   * Receives the forty-seven views in bind's lookup order and stores them unchanged. Runs of seven
   * parameters share one type, so the argument order in bind must match this list exactly, or
   * fields would silently swap, for instance npMin2 receiving the view for np_min3.
   */
  private ActivityOutputSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackToolbar, @NonNull ImageView btnHelpDialog,
      @NonNull ImageView btnPlay, @NonNull ImageView btnReport, @NonNull ImageView btnSaveSend,
      @NonNull NumberPicker npHour1, @NonNull NumberPicker npHour2, @NonNull NumberPicker npHour3,
      @NonNull NumberPicker npHour4, @NonNull NumberPicker npHour5, @NonNull NumberPicker npHour6,
      @NonNull NumberPicker npHour7, @NonNull NumberPicker npMin1, @NonNull NumberPicker npMin2,
      @NonNull NumberPicker npMin3, @NonNull NumberPicker npMin4, @NonNull NumberPicker npMin5,
      @NonNull NumberPicker npMin6, @NonNull NumberPicker npMin7, @NonNull NumberPicker npPals1,
      @NonNull NumberPicker npPals2, @NonNull NumberPicker npPals3, @NonNull NumberPicker npPals4,
      @NonNull NumberPicker npPals5, @NonNull NumberPicker npPals6, @NonNull NumberPicker npPals7,
      @NonNull NumberPicker npSec1, @NonNull NumberPicker npSec2, @NonNull NumberPicker npSec3,
      @NonNull NumberPicker npSec4, @NonNull NumberPicker npSec5, @NonNull NumberPicker npSec6,
      @NonNull NumberPicker npSec7, @NonNull TextView spOutStatus1, @NonNull TextView spOutStatus2,
      @NonNull TextView spOutStatus3, @NonNull TextView spOutStatus4,
      @NonNull TextView spOutStatus5, @NonNull TextView spOutStatus6,
      @NonNull TextView spOutStatus7, @NonNull TextView txtOutName1, @NonNull TextView txtOutName2,
      @NonNull TextView txtOutName3, @NonNull TextView txtOutName4, @NonNull TextView txtOutName5,
      @NonNull TextView txtOutName6, @NonNull TextView txtOutName7) {
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnHelpDialog = btnHelpDialog;
    this.btnPlay = btnPlay;
    this.btnReport = btnReport;
    this.btnSaveSend = btnSaveSend;
    this.npHour1 = npHour1;
    this.npHour2 = npHour2;
    this.npHour3 = npHour3;
    this.npHour4 = npHour4;
    this.npHour5 = npHour5;
    this.npHour6 = npHour6;
    this.npHour7 = npHour7;
    this.npMin1 = npMin1;
    this.npMin2 = npMin2;
    this.npMin3 = npMin3;
    this.npMin4 = npMin4;
    this.npMin5 = npMin5;
    this.npMin6 = npMin6;
    this.npMin7 = npMin7;
    this.npPals1 = npPals1;
    this.npPals2 = npPals2;
    this.npPals3 = npPals3;
    this.npPals4 = npPals4;
    this.npPals5 = npPals5;
    this.npPals6 = npPals6;
    this.npPals7 = npPals7;
    this.npSec1 = npSec1;
    this.npSec2 = npSec2;
    this.npSec3 = npSec3;
    this.npSec4 = npSec4;
    this.npSec5 = npSec5;
    this.npSec6 = npSec6;
    this.npSec7 = npSec7;
    this.spOutStatus1 = spOutStatus1;
    this.spOutStatus2 = spOutStatus2;
    this.spOutStatus3 = spOutStatus3;
    this.spOutStatus4 = spOutStatus4;
    this.spOutStatus5 = spOutStatus5;
    this.spOutStatus6 = spOutStatus6;
    this.spOutStatus7 = spOutStatus7;
    this.txtOutName1 = txtOutName1;
    this.txtOutName2 = txtOutName2;
    this.txtOutName3 = txtOutName3;
    this.txtOutName4 = txtOutName4;
    this.txtOutName5 = txtOutName5;
    this.txtOutName6 = txtOutName6;
    this.txtOutName7 = txtOutName7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given; every field above is a view found inside it.
    return rootView;
  }

  @NonNull
  public static ActivityOutputSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses it only to build layout params for the root; the root is not
    // added here.
    View root = inflater.inflate(R.layout.activity_output_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used whether or not root was attached, since it searches only inside root.
    return bind(root);
  }

  @NonNull
  public static ActivityOutputSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Each id is written before its lookup, so the value left in id when the block is exited is
      // the one that failed. For example, with btn_back_toolbar and btn_help_dialog present but
      // btn_play absent, the block exits with id equal to R.id.btn_play.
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

      // From here the pickers are checked by kind first and digit second: all seven hours, then
      // all seven minutes, then pals, then seconds. So a layout lacking both np_hour6 and np_min1
      // reports np_hour6.
      id = R.id.np_hour1;
      NumberPicker npHour1 = ViewBindings.findChildViewById(rootView, id);
      if (npHour1 == null) {
        break missingId;
      }

      id = R.id.np_hour2;
      NumberPicker npHour2 = ViewBindings.findChildViewById(rootView, id);
      if (npHour2 == null) {
        break missingId;
      }

      id = R.id.np_hour3;
      NumberPicker npHour3 = ViewBindings.findChildViewById(rootView, id);
      if (npHour3 == null) {
        break missingId;
      }

      id = R.id.np_hour4;
      NumberPicker npHour4 = ViewBindings.findChildViewById(rootView, id);
      if (npHour4 == null) {
        break missingId;
      }

      id = R.id.np_hour5;
      NumberPicker npHour5 = ViewBindings.findChildViewById(rootView, id);
      if (npHour5 == null) {
        break missingId;
      }

      id = R.id.np_hour6;
      NumberPicker npHour6 = ViewBindings.findChildViewById(rootView, id);
      if (npHour6 == null) {
        break missingId;
      }

      id = R.id.np_hour7;
      NumberPicker npHour7 = ViewBindings.findChildViewById(rootView, id);
      if (npHour7 == null) {
        break missingId;
      }

      id = R.id.np_min1;
      NumberPicker npMin1 = ViewBindings.findChildViewById(rootView, id);
      if (npMin1 == null) {
        break missingId;
      }

      id = R.id.np_min2;
      NumberPicker npMin2 = ViewBindings.findChildViewById(rootView, id);
      if (npMin2 == null) {
        break missingId;
      }

      id = R.id.np_min3;
      NumberPicker npMin3 = ViewBindings.findChildViewById(rootView, id);
      if (npMin3 == null) {
        break missingId;
      }

      id = R.id.np_min4;
      NumberPicker npMin4 = ViewBindings.findChildViewById(rootView, id);
      if (npMin4 == null) {
        break missingId;
      }

      id = R.id.np_min5;
      NumberPicker npMin5 = ViewBindings.findChildViewById(rootView, id);
      if (npMin5 == null) {
        break missingId;
      }

      id = R.id.np_min6;
      NumberPicker npMin6 = ViewBindings.findChildViewById(rootView, id);
      if (npMin6 == null) {
        break missingId;
      }

      id = R.id.np_min7;
      NumberPicker npMin7 = ViewBindings.findChildViewById(rootView, id);
      if (npMin7 == null) {
        break missingId;
      }

      // If np_pals3 is absent, the exception names np_pals3 even when np_sec and later ids are
      // also missing, since none of them is searched.
      id = R.id.np_pals1;
      NumberPicker npPals1 = ViewBindings.findChildViewById(rootView, id);
      if (npPals1 == null) {
        break missingId;
      }

      id = R.id.np_pals2;
      NumberPicker npPals2 = ViewBindings.findChildViewById(rootView, id);
      if (npPals2 == null) {
        break missingId;
      }

      id = R.id.np_pals3;
      NumberPicker npPals3 = ViewBindings.findChildViewById(rootView, id);
      if (npPals3 == null) {
        break missingId;
      }

      id = R.id.np_pals4;
      NumberPicker npPals4 = ViewBindings.findChildViewById(rootView, id);
      if (npPals4 == null) {
        break missingId;
      }

      id = R.id.np_pals5;
      NumberPicker npPals5 = ViewBindings.findChildViewById(rootView, id);
      if (npPals5 == null) {
        break missingId;
      }

      id = R.id.np_pals6;
      NumberPicker npPals6 = ViewBindings.findChildViewById(rootView, id);
      if (npPals6 == null) {
        break missingId;
      }

      id = R.id.np_pals7;
      NumberPicker npPals7 = ViewBindings.findChildViewById(rootView, id);
      if (npPals7 == null) {
        break missingId;
      }

      // np_sec1 is reached only after twenty-one pickers, all hours, minutes and pals, have been
      // found.
      id = R.id.np_sec1;
      NumberPicker npSec1 = ViewBindings.findChildViewById(rootView, id);
      if (npSec1 == null) {
        break missingId;
      }

      id = R.id.np_sec2;
      NumberPicker npSec2 = ViewBindings.findChildViewById(rootView, id);
      if (npSec2 == null) {
        break missingId;
      }

      id = R.id.np_sec3;
      NumberPicker npSec3 = ViewBindings.findChildViewById(rootView, id);
      if (npSec3 == null) {
        break missingId;
      }

      id = R.id.np_sec4;
      NumberPicker npSec4 = ViewBindings.findChildViewById(rootView, id);
      if (npSec4 == null) {
        break missingId;
      }

      id = R.id.np_sec5;
      NumberPicker npSec5 = ViewBindings.findChildViewById(rootView, id);
      if (npSec5 == null) {
        break missingId;
      }

      id = R.id.np_sec6;
      NumberPicker npSec6 = ViewBindings.findChildViewById(rootView, id);
      if (npSec6 == null) {
        break missingId;
      }

      id = R.id.np_sec7;
      NumberPicker npSec7 = ViewBindings.findChildViewById(rootView, id);
      if (npSec7 == null) {
        break missingId;
      }

      // Every picker has been found by this point, so a failure from here on can only name a
      // sp_out_status or txt_out_name id.
      id = R.id.sp_out_status1;
      TextView spOutStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus1 == null) {
        break missingId;
      }

      id = R.id.sp_out_status2;
      TextView spOutStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus2 == null) {
        break missingId;
      }

      id = R.id.sp_out_status3;
      TextView spOutStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus3 == null) {
        break missingId;
      }

      id = R.id.sp_out_status4;
      TextView spOutStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus4 == null) {
        break missingId;
      }

      id = R.id.sp_out_status5;
      TextView spOutStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus5 == null) {
        break missingId;
      }

      id = R.id.sp_out_status6;
      TextView spOutStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus6 == null) {
        break missingId;
      }

      // sp_out_status7 is the last status lookup; a failure here means all thirty-three buttons
      // and pickers plus six status views exist.
      id = R.id.sp_out_status7;
      TextView spOutStatus7 = ViewBindings.findChildViewById(rootView, id);
      if (spOutStatus7 == null) {
        break missingId;
      }

      // Reached only once the forty earlier lookups, covering buttons, pickers and status views,
      // have all succeeded; a missing txt_out_name1 is then the first failure reported.
      id = R.id.txt_out_name1;
      TextView txtOutName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName1 == null) {
        break missingId;
      }

      id = R.id.txt_out_name2;
      TextView txtOutName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName2 == null) {
        break missingId;
      }

      id = R.id.txt_out_name3;
      TextView txtOutName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName3 == null) {
        break missingId;
      }

      id = R.id.txt_out_name4;
      TextView txtOutName4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName4 == null) {
        break missingId;
      }

      id = R.id.txt_out_name5;
      TextView txtOutName5 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName5 == null) {
        break missingId;
      }

      id = R.id.txt_out_name6;
      TextView txtOutName6 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName6 == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all forty-seven views were found.
      id = R.id.txt_out_name7;
      TextView txtOutName7 = ViewBindings.findChildViewById(rootView, id);
      if (txtOutName7 == null) {
        break missingId;
      }

      // The LinearLayout cast is the one check left; it throws ClassCastException if rootView is
      // another kind of view, even with every child present.
      return new ActivityOutputSettingBinding((LinearLayout) rootView, btnBackToolbar,
          btnHelpDialog, btnPlay, btnReport, btnSaveSend, npHour1, npHour2, npHour3, npHour4,
          npHour5, npHour6, npHour7, npMin1, npMin2, npMin3, npMin4, npMin5, npMin6, npMin7,
          npPals1, npPals2, npPals3, npPals4, npPals5, npPals6, npPals7, npSec1, npSec2, npSec3,
          npSec4, npSec5, npSec6, npSec7, spOutStatus1, spOutStatus2, spOutStatus3, spOutStatus4,
          spOutStatus5, spOutStatus6, spOutStatus7, txtOutName1, txtOutName2, txtOutName3,
          txtOutName4, txtOutName5, txtOutName6, txtOutName7);
    }
    // Runs only after a break; getResourceName turns the stored id into a package:type/entry
    // string, such as one ending in id/np_sec4, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException whose message names the missing id, rather than
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
