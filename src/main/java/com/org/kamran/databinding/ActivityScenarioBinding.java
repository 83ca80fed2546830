/*
 * Looks up the ninety-eight views of an inflated activity_scenario layout: five ImageViews,
 * seventy-eight CheckBoxes, six RadioButtons and nine TextViews. It holds them, together with the
 * LinearLayout root, as public final fields of one object that never changes after it is built.
 * inflate builds the view tree, optionally adds it to a parent, and hands the root to bind;
 * callers that already have the tree call bind directly. bind runs the lookups in a fixed sequence
 * and calls the private constructor only after every one has found its view. Otherwise it turns
 * the first failing id into a resource name and throws a NullPointerException.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds the views of R.layout.activity_scenario that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityScenarioBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is typed as LinearLayout because bind casts the view
   * it receives. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageViews from btnBackToolbar to btnSaveSend use the same R.id constants as
   * ActivityReportSettingBinding. Each binding searches only the tree it is given, so each one
   * holds the views of its own layout.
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
   * chkOut1 through chkOut7 are seven CheckBoxes read from chk_out1 to chk_out7. The digit in the
   * field name is the digit in the id, so chkOut4 comes from R.id.chk_out4.
   */
  @NonNull
  public final CheckBox chkOut1;

  @NonNull
  public final CheckBox chkOut2;

  @NonNull
  public final CheckBox chkOut3;

  @NonNull
  public final CheckBox chkOut4;

  @NonNull
  public final CheckBox chkOut5;

  @NonNull
  public final CheckBox chkOut6;

  @NonNull
  public final CheckBox chkOut7;

  /**
   * chkSms1 through chkSms8 are a run of eight CheckBoxes, one more than the chkOut run above.
   * They are bound from chk_sms1 to chk_sms8 in ascending order.
   */
  @NonNull
  public final CheckBox chkSms1;

  @NonNull
  public final CheckBox chkSms2;

  @NonNull
  public final CheckBox chkSms3;

  @NonNull
  public final CheckBox chkSms4;

  @NonNull
  public final CheckBox chkSms5;

  @NonNull
  public final CheckBox chkSms6;

  @NonNull
  public final CheckBox chkSms7;

  @NonNull
  public final CheckBox chkSms8;

  /**
   * The sixty-three chkZoneNOutM fields cover every pair with N from 1 to 9 and M from 1 to 7,
   * each bound to R.id.chk_zoneN_outM. The fields, constructor parameters, assignments and bind
   * steps all list them zone by zone, with M changing fastest, so chkZone2Out1 follows
   * chkZone1Out7. The position of a box within the grid is (N − 1) × 7 + M.
   */
  @NonNull
  public final CheckBox chkZone1Out1;

  @NonNull
  public final CheckBox chkZone1Out2;

  @NonNull
  public final CheckBox chkZone1Out3;

  @NonNull
  public final CheckBox chkZone1Out4;

  @NonNull
  public final CheckBox chkZone1Out5;

  @NonNull
  public final CheckBox chkZone1Out6;

  @NonNull
  public final CheckBox chkZone1Out7;

  @NonNull
  public final CheckBox chkZone2Out1;

  @NonNull
  public final CheckBox chkZone2Out2;

  @NonNull
  public final CheckBox chkZone2Out3;

  @NonNull
  public final CheckBox chkZone2Out4;

  @NonNull
  public final CheckBox chkZone2Out5;

  @NonNull
  public final CheckBox chkZone2Out6;

  @NonNull
  public final CheckBox chkZone2Out7;

  @NonNull
  public final CheckBox chkZone3Out1;

  @NonNull
  public final CheckBox chkZone3Out2;

  @NonNull
  public final CheckBox chkZone3Out3;

  @NonNull
  public final CheckBox chkZone3Out4;

  @NonNull
  public final CheckBox chkZone3Out5;

  @NonNull
  public final CheckBox chkZone3Out6;

  @NonNull
  public final CheckBox chkZone3Out7;

  @NonNull
  public final CheckBox chkZone4Out1;

  @NonNull
  public final CheckBox chkZone4Out2;

  @NonNull
  public final CheckBox chkZone4Out3;

  @NonNull
  public final CheckBox chkZone4Out4;

  @NonNull
  public final CheckBox chkZone4Out5;

  @NonNull
  public final CheckBox chkZone4Out6;

  @NonNull
  public final CheckBox chkZone4Out7;

  /**
   * By the grid formula, zone 5 occupies positions (5 − 1) × 7 + 1 = 29 to 35. Adding an eighth
   * box per zone would shift every later position and would need a new field, parameter,
   * assignment and bind step for each of the nine zones.
   */
  @NonNull
  public final CheckBox chkZone5Out1;

  @NonNull
  public final CheckBox chkZone5Out2;

  @NonNull
  public final CheckBox chkZone5Out3;

  @NonNull
  public final CheckBox chkZone5Out4;

  @NonNull
  public final CheckBox chkZone5Out5;

  @NonNull
  public final CheckBox chkZone5Out6;

  @NonNull
  public final CheckBox chkZone5Out7;

  @NonNull
  public final CheckBox chkZone6Out1;

  @NonNull
  public final CheckBox chkZone6Out2;

  @NonNull
  public final CheckBox chkZone6Out3;

  @NonNull
  public final CheckBox chkZone6Out4;

  @NonNull
  public final CheckBox chkZone6Out5;

  @NonNull
  public final CheckBox chkZone6Out6;

  @NonNull
  public final CheckBox chkZone6Out7;

  /**
   * Zone 7 occupies grid positions 43 to 49: with N = 7, (7 − 1) × 7 + 1 = 43 and (7 − 1) × 7 + 7
   * = 49.
   */
  @NonNull
  public final CheckBox chkZone7Out1;

  @NonNull
  public final CheckBox chkZone7Out2;

  @NonNull
  public final CheckBox chkZone7Out3;

  @NonNull
  public final CheckBox chkZone7Out4;

  @NonNull
  public final CheckBox chkZone7Out5;

  @NonNull
  public final CheckBox chkZone7Out6;

  @NonNull
  public final CheckBox chkZone7Out7;

  @NonNull
  public final CheckBox chkZone8Out1;

  @NonNull
  public final CheckBox chkZone8Out2;

  @NonNull
  public final CheckBox chkZone8Out3;

  @NonNull
  public final CheckBox chkZone8Out4;

  @NonNull
  public final CheckBox chkZone8Out5;

  @NonNull
  public final CheckBox chkZone8Out6;

  @NonNull
  public final CheckBox chkZone8Out7;

  @NonNull
  public final CheckBox chkZone9Out1;

  @NonNull
  public final CheckBox chkZone9Out2;

  @NonNull
  public final CheckBox chkZone9Out3;

  @NonNull
  public final CheckBox chkZone9Out4;

  @NonNull
  public final CheckBox chkZone9Out5;

  @NonNull
  public final CheckBox chkZone9Out6;

  /**
   * chkZone9Out7 is the last box in the grid, at position (9 − 1) × 7 + 7 = 63, which matches nine
   * zones times seven boxes.
   */
  @NonNull
  public final CheckBox chkZone9Out7;

  /**
   * Six RadioButtons follow the checkbox grid: three with the rbSms prefix and three with
   * rbZoneOut, each trio ending in All, Arm and Disarm. They are held as separate fields, and
   * nothing in this class groups or links them.
   */
  @NonNull
  public final RadioButton rbSmsAll;

  @NonNull
  public final RadioButton rbSmsArm;

  @NonNull
  public final RadioButton rbSmsDisarm;

  @NonNull
  public final RadioButton rbZoneOutAll;

  @NonNull
  public final RadioButton rbZoneOutArm;

  @NonNull
  public final RadioButton rbZoneOutDisarm;

  /**
   * txtZoneName1 to txtZoneName9 are nine TextViews, one for each zone number used in the chkZone
   * fields. txtZoneNameN comes from R.id.txt_zone_nameN.
   */
  @NonNull
  public final TextView txtZoneName1;

  @NonNull
  public final TextView txtZoneName2;

  @NonNull
  public final TextView txtZoneName3;

  @NonNull
  public final TextView txtZoneName4;

  @NonNull
  public final TextView txtZoneName5;

  @NonNull
  public final TextView txtZoneName6;

  @NonNull
  public final TextView txtZoneName7;

  @NonNull
  public final TextView txtZoneName8;

  @NonNull
  public final TextView txtZoneName9;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its ninety-nine
   * parameters (the root plus ninety-eight views) must stay in the same order as the arguments in
   * bind's new call. Long runs share the type CheckBox, so swapping two of them, such as
   * chkZone3Out2 and chkZone2Out3, still compiles and ties each field to the other box.
   */
  private ActivityScenarioBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackToolbar,
      @NonNull ImageView btnHelpDialog, @NonNull ImageView btnPlay, @NonNull ImageView btnReport,
      @NonNull ImageView btnSaveSend, @NonNull CheckBox chkOut1, @NonNull CheckBox chkOut2,
      @NonNull CheckBox chkOut3, @NonNull CheckBox chkOut4, @NonNull CheckBox chkOut5,
      @NonNull CheckBox chkOut6, @NonNull CheckBox chkOut7, @NonNull CheckBox chkSms1,
      @NonNull CheckBox chkSms2, @NonNull CheckBox chkSms3, @NonNull CheckBox chkSms4,
      @NonNull CheckBox chkSms5, @NonNull CheckBox chkSms6, @NonNull CheckBox chkSms7,
      @NonNull CheckBox chkSms8, @NonNull CheckBox chkZone1Out1, @NonNull CheckBox chkZone1Out2,
      @NonNull CheckBox chkZone1Out3, @NonNull CheckBox chkZone1Out4,
      @NonNull CheckBox chkZone1Out5, @NonNull CheckBox chkZone1Out6,
      @NonNull CheckBox chkZone1Out7, @NonNull CheckBox chkZone2Out1,
      @NonNull CheckBox chkZone2Out2, @NonNull CheckBox chkZone2Out3,
      @NonNull CheckBox chkZone2Out4, @NonNull CheckBox chkZone2Out5,
      @NonNull CheckBox chkZone2Out6, @NonNull CheckBox chkZone2Out7,
      @NonNull CheckBox chkZone3Out1, @NonNull CheckBox chkZone3Out2,
      @NonNull CheckBox chkZone3Out3, @NonNull CheckBox chkZone3Out4,
      @NonNull CheckBox chkZone3Out5, @NonNull CheckBox chkZone3Out6,
      @NonNull CheckBox chkZone3Out7, @NonNull CheckBox chkZone4Out1,
      @NonNull CheckBox chkZone4Out2, @NonNull CheckBox chkZone4Out3,
      @NonNull CheckBox chkZone4Out4, @NonNull CheckBox chkZone4Out5,
      @NonNull CheckBox chkZone4Out6, @NonNull CheckBox chkZone4Out7,
      @NonNull CheckBox chkZone5Out1, @NonNull CheckBox chkZone5Out2,
      @NonNull CheckBox chkZone5Out3, @NonNull CheckBox chkZone5Out4,
      @NonNull CheckBox chkZone5Out5, @NonNull CheckBox chkZone5Out6,
      @NonNull CheckBox chkZone5Out7, @NonNull CheckBox chkZone6Out1,
      @NonNull CheckBox chkZone6Out2, @NonNull CheckBox chkZone6Out3,
      @NonNull CheckBox chkZone6Out4, @NonNull CheckBox chkZone6Out5,
      @NonNull CheckBox chkZone6Out6, @NonNull CheckBox chkZone6Out7,
      @NonNull CheckBox chkZone7Out1, @NonNull CheckBox chkZone7Out2,
      @NonNull CheckBox chkZone7Out3, @NonNull CheckBox chkZone7Out4,
      @NonNull CheckBox chkZone7Out5, @NonNull CheckBox chkZone7Out6,
      @NonNull CheckBox chkZone7Out7, @NonNull CheckBox chkZone8Out1,
      @NonNull CheckBox chkZone8Out2, @NonNull CheckBox chkZone8Out3,
      @NonNull CheckBox chkZone8Out4, @NonNull CheckBox chkZone8Out5,
      @NonNull CheckBox chkZone8Out6, @NonNull CheckBox chkZone8Out7,
      @NonNull CheckBox chkZone9Out1, @NonNull CheckBox chkZone9Out2,
      @NonNull CheckBox chkZone9Out3, @NonNull CheckBox chkZone9Out4,
      @NonNull CheckBox chkZone9Out5, @NonNull CheckBox chkZone9Out6,
      @NonNull CheckBox chkZone9Out7, @NonNull RadioButton rbSmsAll, @NonNull RadioButton rbSmsArm,
      @NonNull RadioButton rbSmsDisarm, @NonNull RadioButton rbZoneOutAll,
      @NonNull RadioButton rbZoneOutArm, @NonNull RadioButton rbZoneOutDisarm,
      @NonNull TextView txtZoneName1, @NonNull TextView txtZoneName2,
      @NonNull TextView txtZoneName3, @NonNull TextView txtZoneName4,
      @NonNull TextView txtZoneName5, @NonNull TextView txtZoneName6,
      @NonNull TextView txtZoneName7, @NonNull TextView txtZoneName8,
      @NonNull TextView txtZoneName9) {
    // These are plain field copies with no checks. No field can be null because bind has already
    // tested every view before calling the constructor.
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnHelpDialog = btnHelpDialog;
    this.btnPlay = btnPlay;
    this.btnReport = btnReport;
    this.btnSaveSend = btnSaveSend;
    this.chkOut1 = chkOut1;
    this.chkOut2 = chkOut2;
    this.chkOut3 = chkOut3;
    this.chkOut4 = chkOut4;
    this.chkOut5 = chkOut5;
    this.chkOut6 = chkOut6;
    this.chkOut7 = chkOut7;
    this.chkSms1 = chkSms1;
    this.chkSms2 = chkSms2;
    this.chkSms3 = chkSms3;
    this.chkSms4 = chkSms4;
    this.chkSms5 = chkSms5;
    this.chkSms6 = chkSms6;
    this.chkSms7 = chkSms7;
    this.chkSms8 = chkSms8;
    this.chkZone1Out1 = chkZone1Out1;
    this.chkZone1Out2 = chkZone1Out2;
    this.chkZone1Out3 = chkZone1Out3;
    this.chkZone1Out4 = chkZone1Out4;
    this.chkZone1Out5 = chkZone1Out5;
    this.chkZone1Out6 = chkZone1Out6;
    this.chkZone1Out7 = chkZone1Out7;
    this.chkZone2Out1 = chkZone2Out1;
    this.chkZone2Out2 = chkZone2Out2;
    this.chkZone2Out3 = chkZone2Out3;
    this.chkZone2Out4 = chkZone2Out4;
    this.chkZone2Out5 = chkZone2Out5;
    this.chkZone2Out6 = chkZone2Out6;
    this.chkZone2Out7 = chkZone2Out7;
    this.chkZone3Out1 = chkZone3Out1;
    this.chkZone3Out2 = chkZone3Out2;
    this.chkZone3Out3 = chkZone3Out3;
    this.chkZone3Out4 = chkZone3Out4;
    this.chkZone3Out5 = chkZone3Out5;
    this.chkZone3Out6 = chkZone3Out6;
    this.chkZone3Out7 = chkZone3Out7;
    this.chkZone4Out1 = chkZone4Out1;
    this.chkZone4Out2 = chkZone4Out2;
    this.chkZone4Out3 = chkZone4Out3;
    this.chkZone4Out4 = chkZone4Out4;
    this.chkZone4Out5 = chkZone4Out5;
    this.chkZone4Out6 = chkZone4Out6;
    this.chkZone4Out7 = chkZone4Out7;
    this.chkZone5Out1 = chkZone5Out1;
    this.chkZone5Out2 = chkZone5Out2;
    this.chkZone5Out3 = chkZone5Out3;
    this.chkZone5Out4 = chkZone5Out4;
    this.chkZone5Out5 = chkZone5Out5;
    this.chkZone5Out6 = chkZone5Out6;
    this.chkZone5Out7 = chkZone5Out7;
    this.chkZone6Out1 = chkZone6Out1;
    this.chkZone6Out2 = chkZone6Out2;
    this.chkZone6Out3 = chkZone6Out3;
    this.chkZone6Out4 = chkZone6Out4;
    this.chkZone6Out5 = chkZone6Out5;
    this.chkZone6Out6 = chkZone6Out6;
    this.chkZone6Out7 = chkZone6Out7;
    this.chkZone7Out1 = chkZone7Out1;
    this.chkZone7Out2 = chkZone7Out2;
    this.chkZone7Out3 = chkZone7Out3;
    this.chkZone7Out4 = chkZone7Out4;
    this.chkZone7Out5 = chkZone7Out5;
    this.chkZone7Out6 = chkZone7Out6;
    this.chkZone7Out7 = chkZone7Out7;
    this.chkZone8Out1 = chkZone8Out1;
    this.chkZone8Out2 = chkZone8Out2;
    this.chkZone8Out3 = chkZone8Out3;
    this.chkZone8Out4 = chkZone8Out4;
    this.chkZone8Out5 = chkZone8Out5;
    this.chkZone8Out6 = chkZone8Out6;
    this.chkZone8Out7 = chkZone8Out7;
    this.chkZone9Out1 = chkZone9Out1;
    this.chkZone9Out2 = chkZone9Out2;
    this.chkZone9Out3 = chkZone9Out3;
    this.chkZone9Out4 = chkZone9Out4;
    this.chkZone9Out5 = chkZone9Out5;
    this.chkZone9Out6 = chkZone9Out6;
    this.chkZone9Out7 = chkZone9Out7;
    this.rbSmsAll = rbSmsAll;
    this.rbSmsArm = rbSmsArm;
    this.rbSmsDisarm = rbSmsDisarm;
    this.rbZoneOutAll = rbZoneOutAll;
    this.rbZoneOutArm = rbZoneOutArm;
    this.rbZoneOutDisarm = rbZoneOutDisarm;
    this.txtZoneName1 = txtZoneName1;
    this.txtZoneName2 = txtZoneName2;
    this.txtZoneName3 = txtZoneName3;
    this.txtZoneName4 = txtZoneName4;
    this.txtZoneName5 = txtZoneName5;
    this.txtZoneName6 = txtZoneName6;
    this.txtZoneName7 = txtZoneName7;
    this.txtZoneName8 = txtZoneName8;
    this.txtZoneName9 = txtZoneName9;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout methods without
   * a cast. The same stored root is returned on every call.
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
  public static ActivityScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params resolve, and attachToRoot is false, so the
    // View returned is the layout root rather than the parent. That lets bind always receive the
    // root. Attaching is done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenarioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The lookups stop at the first absent view. For example, if chk_zone4_out2 is missing, it is
    // lookup 43 of 98: 5 ImageViews, 7 chkOut, 8 chkSms, 21 boxes for zones 1 to 3, then the
    // second box of zone 4. The remaining 55 lookups are never attempted, and only that id appears
    // in the message.
    missingId: {
      // The ImageViews come first, so a layout lacking btn_back_toolbar fails on lookup 1. The
      // message names that id even if many others are absent too.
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

      // Lookups 6 to 12 cover the seven chk_out ids. findChildViewById returns a generic type, so
      // if a view with the id exists but is not a CheckBox, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.chk_out1;
      CheckBox chkOut1 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut1 == null) {
        break missingId;
      }

      id = R.id.chk_out2;
      CheckBox chkOut2 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut2 == null) {
        break missingId;
      }

      id = R.id.chk_out3;
      CheckBox chkOut3 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut3 == null) {
        break missingId;
      }

      id = R.id.chk_out4;
      CheckBox chkOut4 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut4 == null) {
        break missingId;
      }

      id = R.id.chk_out5;
      CheckBox chkOut5 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut5 == null) {
        break missingId;
      }

      id = R.id.chk_out6;
      CheckBox chkOut6 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut6 == null) {
        break missingId;
      }

      id = R.id.chk_out7;
      CheckBox chkOut7 = ViewBindings.findChildViewById(rootView, id);
      if (chkOut7 == null) {
        break missingId;
      }

      // Lookups 13 to 20 cover the eight chk_sms ids. chk_sms8 has no chk_out counterpart, so a
      // layout with only seven of these boxes fails at lookup 20.
      id = R.id.chk_sms1;
      CheckBox chkSms1 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms1 == null) {
        break missingId;
      }

      id = R.id.chk_sms2;
      CheckBox chkSms2 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms2 == null) {
        break missingId;
      }

      id = R.id.chk_sms3;
      CheckBox chkSms3 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms3 == null) {
        break missingId;
      }

      id = R.id.chk_sms4;
      CheckBox chkSms4 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms4 == null) {
        break missingId;
      }

      id = R.id.chk_sms5;
      CheckBox chkSms5 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms5 == null) {
        break missingId;
      }

      id = R.id.chk_sms6;
      CheckBox chkSms6 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms6 == null) {
        break missingId;
      }

      id = R.id.chk_sms7;
      CheckBox chkSms7 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms7 == null) {
        break missingId;
      }

      id = R.id.chk_sms8;
      CheckBox chkSms8 = ViewBindings.findChildViewById(rootView, id);
      if (chkSms8 == null) {
        break missingId;
      }

      // Lookups 21 to 83 walk the zone grid. chk_zoneN_outM is lookup 20 + (N − 1) × 7 + M, so
      // chk_zone1_out1 is 20 + 0 + 1 = 21.
      id = R.id.chk_zone1_out1;
      CheckBox chkZone1Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out2;
      CheckBox chkZone1Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out3;
      CheckBox chkZone1Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out4;
      CheckBox chkZone1Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out5;
      CheckBox chkZone1Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out6;
      CheckBox chkZone1Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone1_out7;
      CheckBox chkZone1Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone1Out7 == null) {
        break missingId;
      }

      // Zone 2 starts at lookup 20 + 7 + 1 = 28. Reaching this step means every zone 1 box was
      // found.
      id = R.id.chk_zone2_out1;
      CheckBox chkZone2Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out2;
      CheckBox chkZone2Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out3;
      CheckBox chkZone2Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out4;
      CheckBox chkZone2Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out5;
      CheckBox chkZone2Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out6;
      CheckBox chkZone2Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone2_out7;
      CheckBox chkZone2Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone2Out7 == null) {
        break missingId;
      }

      // Zone 3 starts at lookup 35. A failure here leaves 98 − 35 = 63 later lookups unattempted.
      id = R.id.chk_zone3_out1;
      CheckBox chkZone3Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out2;
      CheckBox chkZone3Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out3;
      CheckBox chkZone3Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out4;
      CheckBox chkZone3Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out5;
      CheckBox chkZone3Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out6;
      CheckBox chkZone3Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone3_out7;
      CheckBox chkZone3Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone3Out7 == null) {
        break missingId;
      }

      // Zone 4 starts at lookup 42 and ends at 48.
      id = R.id.chk_zone4_out1;
      CheckBox chkZone4Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out2;
      CheckBox chkZone4Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out3;
      CheckBox chkZone4Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out4;
      CheckBox chkZone4Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out5;
      CheckBox chkZone4Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out6;
      CheckBox chkZone4Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone4_out7;
      CheckBox chkZone4Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone4Out7 == null) {
        break missingId;
      }

      // Zone 5 starts at lookup 49, exactly the halfway point of the 98 lookups.
      id = R.id.chk_zone5_out1;
      CheckBox chkZone5Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out2;
      CheckBox chkZone5Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out3;
      CheckBox chkZone5Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out4;
      CheckBox chkZone5Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out5;
      CheckBox chkZone5Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out6;
      CheckBox chkZone5Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone5_out7;
      CheckBox chkZone5Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone5Out7 == null) {
        break missingId;
      }

      // Zone 6 starts at lookup 20 + 5 × 7 + 1 = 56.
      id = R.id.chk_zone6_out1;
      CheckBox chkZone6Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out2;
      CheckBox chkZone6Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out3;
      CheckBox chkZone6Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out4;
      CheckBox chkZone6Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out5;
      CheckBox chkZone6Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out6;
      CheckBox chkZone6Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone6_out7;
      CheckBox chkZone6Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone6Out7 == null) {
        break missingId;
      }

      // Zone 7 starts at lookup 63 and ends at 69.
      id = R.id.chk_zone7_out1;
      CheckBox chkZone7Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out2;
      CheckBox chkZone7Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out3;
      CheckBox chkZone7Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out4;
      CheckBox chkZone7Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out5;
      CheckBox chkZone7Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out6;
      CheckBox chkZone7Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone7_out7;
      CheckBox chkZone7Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone7Out7 == null) {
        break missingId;
      }

      // Zone 8 starts at lookup 70.
      id = R.id.chk_zone8_out1;
      CheckBox chkZone8Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out2;
      CheckBox chkZone8Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out3;
      CheckBox chkZone8Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out4;
      CheckBox chkZone8Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out5;
      CheckBox chkZone8Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out6;
      CheckBox chkZone8Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out6 == null) {
        break missingId;
      }

      id = R.id.chk_zone8_out7;
      CheckBox chkZone8Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone8Out7 == null) {
        break missingId;
      }

      // Zone 9 starts at lookup 77, the last zone in the grid.
      id = R.id.chk_zone9_out1;
      CheckBox chkZone9Out1 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out1 == null) {
        break missingId;
      }

      id = R.id.chk_zone9_out2;
      CheckBox chkZone9Out2 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out2 == null) {
        break missingId;
      }

      id = R.id.chk_zone9_out3;
      CheckBox chkZone9Out3 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out3 == null) {
        break missingId;
      }

      id = R.id.chk_zone9_out4;
      CheckBox chkZone9Out4 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out4 == null) {
        break missingId;
      }

      id = R.id.chk_zone9_out5;
      CheckBox chkZone9Out5 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out5 == null) {
        break missingId;
      }

      id = R.id.chk_zone9_out6;
      CheckBox chkZone9Out6 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out6 == null) {
        break missingId;
      }

      // This is lookup 20 + 56 + 7 = 83, the last grid box. After it, all 78 CheckBox lookups have
      // succeeded.
      id = R.id.chk_zone9_out7;
      CheckBox chkZone9Out7 = ViewBindings.findChildViewById(rootView, id);
      if (chkZone9Out7 == null) {
        break missingId;
      }

      // Lookups 84 to 89 cover the six RadioButtons. Each is found individually by id, and bind
      // reads nothing about whether any of them is checked.
      id = R.id.rb_sms_all;
      RadioButton rbSmsAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSmsAll == null) {
        break missingId;
      }

      id = R.id.rb_sms_arm;
      RadioButton rbSmsArm = ViewBindings.findChildViewById(rootView, id);
      if (rbSmsArm == null) {
        break missingId;
      }

      id = R.id.rb_sms_disarm;
      RadioButton rbSmsDisarm = ViewBindings.findChildViewById(rootView, id);
      if (rbSmsDisarm == null) {
        break missingId;
      }

      // The three rb_zone_out ids are lookups 87 to 89 and are found in the same All, Arm, Disarm
      // order as the rb_sms trio.
      id = R.id.rb_zone_out_all;
      RadioButton rbZoneOutAll = ViewBindings.findChildViewById(rootView, id);
      if (rbZoneOutAll == null) {
        break missingId;
      }

      id = R.id.rb_zone_out_arm;
      RadioButton rbZoneOutArm = ViewBindings.findChildViewById(rootView, id);
      if (rbZoneOutArm == null) {
        break missingId;
      }

      id = R.id.rb_zone_out_disarm;
      RadioButton rbZoneOutDisarm = ViewBindings.findChildViewById(rootView, id);
      if (rbZoneOutDisarm == null) {
        break missingId;
      }

      // Lookups 90 to 98 cover the nine txt_zone_name TextViews. The assignment only requires a
      // TextView, so any TextView subclass carrying the id also passes.
      id = R.id.txt_zone_name1;
      TextView txtZoneName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName1 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name2;
      TextView txtZoneName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName2 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name3;
      TextView txtZoneName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName3 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name4;
      TextView txtZoneName4 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName4 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name5;
      TextView txtZoneName5 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName5 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name6;
      TextView txtZoneName6 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName6 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name7;
      TextView txtZoneName7 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName7 == null) {
        break missingId;
      }

      id = R.id.txt_zone_name8;
      TextView txtZoneName8 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName8 == null) {
        break missingId;
      }

      // This is lookup 98, the last. If it passes, all 98 views were found and control continues
      // to the constructor call.
      id = R.id.txt_zone_name9;
      TextView txtZoneName9 = ViewBindings.findChildViewById(rootView, id);
      if (txtZoneName9 == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned non-null. The root cast assumes a
      // LinearLayout; any other root type throws ClassCastException here, which skips the
      // missing-view message.
      return new ActivityScenarioBinding((LinearLayout) rootView, btnBackToolbar, btnHelpDialog,
          btnPlay, btnReport, btnSaveSend, chkOut1, chkOut2, chkOut3, chkOut4, chkOut5, chkOut6,
          chkOut7, chkSms1, chkSms2, chkSms3, chkSms4, chkSms5, chkSms6, chkSms7, chkSms8,
          chkZone1Out1, chkZone1Out2, chkZone1Out3, chkZone1Out4, chkZone1Out5, chkZone1Out6,
          chkZone1Out7, chkZone2Out1, chkZone2Out2, chkZone2Out3, chkZone2Out4, chkZone2Out5,
          chkZone2Out6, chkZone2Out7, chkZone3Out1, chkZone3Out2, chkZone3Out3, chkZone3Out4,
          chkZone3Out5, chkZone3Out6, chkZone3Out7, chkZone4Out1, chkZone4Out2, chkZone4Out3,
          chkZone4Out4, chkZone4Out5, chkZone4Out6, chkZone4Out7, chkZone5Out1, chkZone5Out2,
          chkZone5Out3, chkZone5Out4, chkZone5Out5, chkZone5Out6, chkZone5Out7, chkZone6Out1,
          chkZone6Out2, chkZone6Out3, chkZone6Out4, chkZone6Out5, chkZone6Out6, chkZone6Out7,
          chkZone7Out1, chkZone7Out2, chkZone7Out3, chkZone7Out4, chkZone7Out5, chkZone7Out6,
          chkZone7Out7, chkZone8Out1, chkZone8Out2, chkZone8Out3, chkZone8Out4, chkZone8Out5,
          chkZone8Out6, chkZone8Out7, chkZone9Out1, chkZone9Out2, chkZone9Out3, chkZone9Out4,
          chkZone9Out5, chkZone9Out6, chkZone9Out7, rbSmsAll, rbSmsArm, rbSmsDisarm, rbZoneOutAll,
          rbZoneOutArm, rbZoneOutDisarm, txtZoneName1, txtZoneName2, txtZoneName3, txtZoneName4,
          txtZoneName5, txtZoneName6, txtZoneName7, txtZoneName8, txtZoneName9);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the
    // package:type/entry form. For example, a missing rb_sms_arm produces a message ending in
    // id/rb_sms_arm rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
