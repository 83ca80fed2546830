/*
 * Wraps one inflated activity_remote layout so code can reach its 85 child views through typed
 * final fields instead of repeated lookups by id. Data moves one way: inflate expands the layout
 * with LayoutInflater, optionally adds it to a parent, and hands the result to bind. bind looks up
 * each child by its R.id in a fixed order, then either passes all of them to the private
 * constructor or throws at the first one that is absent. The fields are set once in that
 * constructor and never change, so a binding stays tied to the view tree it was built from. A
 * fresh inflate yields a separate binding with its own views, and instances share no state.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_remote that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityRemoteBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; it is private and read only through getRoot,
   * and every other field below is a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ImageView fields bound to the btn_ ids. bind checks these before anything else, so a
   * layout lacking one of them fails on it before any checkbox is looked at.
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
   * Sixteen MaterialCheckBox fields bound to chk_action1 through chk_action16. They are declared,
   * passed and looked up in text order of their names, so 10 to 16 sit between 1 and 2; code that
   * walks them by number must name each field rather than rely on declaration order.
   */
  @NonNull
  public final MaterialCheckBox chkAction1;

  @NonNull
  public final MaterialCheckBox chkAction10;

  @NonNull
  public final MaterialCheckBox chkAction11;

  @NonNull
  public final MaterialCheckBox chkAction12;

  @NonNull
  public final MaterialCheckBox chkAction13;

  @NonNull
  public final MaterialCheckBox chkAction14;

  @NonNull
  public final MaterialCheckBox chkAction15;

  @NonNull
  public final MaterialCheckBox chkAction16;

  @NonNull
  public final MaterialCheckBox chkAction2;

  @NonNull
  public final MaterialCheckBox chkAction3;

  @NonNull
  public final MaterialCheckBox chkAction4;

  @NonNull
  public final MaterialCheckBox chkAction5;

  @NonNull
  public final MaterialCheckBox chkAction6;

  @NonNull
  public final MaterialCheckBox chkAction7;

  @NonNull
  public final MaterialCheckBox chkAction8;

  @NonNull
  public final MaterialCheckBox chkAction9;

  /**
   * Sixteen MaterialCheckBox fields bound to chk_arm1 through chk_arm16, in the same text order as
   * the chk_action group: 1, then 10 to 16, then 2 to 9.
   */
  @NonNull
  public final MaterialCheckBox chkArm1;

  @NonNull
  public final MaterialCheckBox chkArm10;

  @NonNull
  public final MaterialCheckBox chkArm11;

  @NonNull
  public final MaterialCheckBox chkArm12;

  @NonNull
  public final MaterialCheckBox chkArm13;

  @NonNull
  public final MaterialCheckBox chkArm14;

  @NonNull
  public final MaterialCheckBox chkArm15;

  @NonNull
  public final MaterialCheckBox chkArm16;

  @NonNull
  public final MaterialCheckBox chkArm2;

  @NonNull
  public final MaterialCheckBox chkArm3;

  @NonNull
  public final MaterialCheckBox chkArm4;

  @NonNull
  public final MaterialCheckBox chkArm5;

  @NonNull
  public final MaterialCheckBox chkArm6;

  @NonNull
  public final MaterialCheckBox chkArm7;

  @NonNull
  public final MaterialCheckBox chkArm8;

  @NonNull
  public final MaterialCheckBox chkArm9;

  /**
   * Sixteen MaterialCheckBox fields bound to chk_disarm1 through chk_disarm16, again ordered 1, 10
   * to 16, then 2 to 9.
   */
  @NonNull
  public final MaterialCheckBox chkDisarm1;

  @NonNull
  public final MaterialCheckBox chkDisarm10;

  @NonNull
  public final MaterialCheckBox chkDisarm11;

  @NonNull
  public final MaterialCheckBox chkDisarm12;

  @NonNull
  public final MaterialCheckBox chkDisarm13;

  @NonNull
  public final MaterialCheckBox chkDisarm14;

  @NonNull
  public final MaterialCheckBox chkDisarm15;

  @NonNull
  public final MaterialCheckBox chkDisarm16;

  @NonNull
  public final MaterialCheckBox chkDisarm2;

  @NonNull
  public final MaterialCheckBox chkDisarm3;

  @NonNull
  public final MaterialCheckBox chkDisarm4;

  @NonNull
  public final MaterialCheckBox chkDisarm5;

  @NonNull
  public final MaterialCheckBox chkDisarm6;

  @NonNull
  public final MaterialCheckBox chkDisarm7;

  @NonNull
  public final MaterialCheckBox chkDisarm8;

  @NonNull
  public final MaterialCheckBox chkDisarm9;

  /**
   * Sixteen MaterialCheckBox fields bound to chk_partset1 through chk_partset16, in the same text
   * order as the other checkbox groups.
   */
  @NonNull
  public final MaterialCheckBox chkPartset1;

  @NonNull
  public final MaterialCheckBox chkPartset10;

  @NonNull
  public final MaterialCheckBox chkPartset11;

  @NonNull
  public final MaterialCheckBox chkPartset12;

  @NonNull
  public final MaterialCheckBox chkPartset13;

  @NonNull
  public final MaterialCheckBox chkPartset14;

  @NonNull
  public final MaterialCheckBox chkPartset15;

  @NonNull
  public final MaterialCheckBox chkPartset16;

  @NonNull
  public final MaterialCheckBox chkPartset2;

  @NonNull
  public final MaterialCheckBox chkPartset3;

  @NonNull
  public final MaterialCheckBox chkPartset4;

  @NonNull
  public final MaterialCheckBox chkPartset5;

  @NonNull
  public final MaterialCheckBox chkPartset6;

  @NonNull
  public final MaterialCheckBox chkPartset7;

  @NonNull
  public final MaterialCheckBox chkPartset8;

  @NonNull
  public final MaterialCheckBox chkPartset9;

  /**
   * Sixteen fields bound to rb_remote1 through rb_remote16, typed ImageView like the btn_ group
   * rather than as checkboxes, in the same 1, 10 to 16, 2 to 9 order.
   */
  @NonNull
  public final ImageView rbRemote1;

  @NonNull
  public final ImageView rbRemote10;

  @NonNull
  public final ImageView rbRemote11;

  @NonNull
  public final ImageView rbRemote12;

  @NonNull
  public final ImageView rbRemote13;

  @NonNull
  public final ImageView rbRemote14;

  @NonNull
  public final ImageView rbRemote15;

  @NonNull
  public final ImageView rbRemote16;

  @NonNull
  public final ImageView rbRemote2;

  @NonNull
  public final ImageView rbRemote3;

  @NonNull
  public final ImageView rbRemote4;

  @NonNull
  public final ImageView rbRemote5;

  @NonNull
  public final ImageView rbRemote6;

  @NonNull
  public final ImageView rbRemote7;

  @NonNull
  public final ImageView rbRemote8;

  @NonNull
  public final ImageView rbRemote9;

  /**
   * Private, so an instance can only come from bind, which has already checked each view.
   * Arguments match by position only and most share a type: passing chkArm2 where chkArm10 belongs
   * compiles and binds the wrong box, so the argument list in bind must keep exactly this
   * parameter order.
   */
  private ActivityRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackToolbar,
      @NonNull ImageView btnHelpDialog, @NonNull ImageView btnPlay, @NonNull ImageView btnReport,
      @NonNull ImageView btnSaveSend, @NonNull MaterialCheckBox chkAction1,
      @NonNull MaterialCheckBox chkAction10, @NonNull MaterialCheckBox chkAction11,
      @NonNull MaterialCheckBox chkAction12, @NonNull MaterialCheckBox chkAction13,
      @NonNull MaterialCheckBox chkAction14, @NonNull MaterialCheckBox chkAction15,
      @NonNull MaterialCheckBox chkAction16, @NonNull MaterialCheckBox chkAction2,
      @NonNull MaterialCheckBox chkAction3, @NonNull MaterialCheckBox chkAction4,
      @NonNull MaterialCheckBox chkAction5, @NonNull MaterialCheckBox chkAction6,
      @NonNull MaterialCheckBox chkAction7, @NonNull MaterialCheckBox chkAction8,
      @NonNull MaterialCheckBox chkAction9, @NonNull MaterialCheckBox chkArm1,
      @NonNull MaterialCheckBox chkArm10, @NonNull MaterialCheckBox chkArm11,
      @NonNull MaterialCheckBox chkArm12, @NonNull MaterialCheckBox chkArm13,
      @NonNull MaterialCheckBox chkArm14, @NonNull MaterialCheckBox chkArm15,
      @NonNull MaterialCheckBox chkArm16, @NonNull MaterialCheckBox chkArm2,
      @NonNull MaterialCheckBox chkArm3, @NonNull MaterialCheckBox chkArm4,
      @NonNull MaterialCheckBox chkArm5, @NonNull MaterialCheckBox chkArm6,
      @NonNull MaterialCheckBox chkArm7, @NonNull MaterialCheckBox chkArm8,
      @NonNull MaterialCheckBox chkArm9, @NonNull MaterialCheckBox chkDisarm1,
      @NonNull MaterialCheckBox chkDisarm10, @NonNull MaterialCheckBox chkDisarm11,
      @NonNull MaterialCheckBox chkDisarm12, @NonNull MaterialCheckBox chkDisarm13,
      @NonNull MaterialCheckBox chkDisarm14, @NonNull MaterialCheckBox chkDisarm15,
      @NonNull MaterialCheckBox chkDisarm16, @NonNull MaterialCheckBox chkDisarm2,
      @NonNull MaterialCheckBox chkDisarm3, @NonNull MaterialCheckBox chkDisarm4,
      @NonNull MaterialCheckBox chkDisarm5, @NonNull MaterialCheckBox chkDisarm6,
      @NonNull MaterialCheckBox chkDisarm7, @NonNull MaterialCheckBox chkDisarm8,
      @NonNull MaterialCheckBox chkDisarm9, @NonNull MaterialCheckBox chkPartset1,
      @NonNull MaterialCheckBox chkPartset10, @NonNull MaterialCheckBox chkPartset11,
      @NonNull MaterialCheckBox chkPartset12, @NonNull MaterialCheckBox chkPartset13,
      @NonNull MaterialCheckBox chkPartset14, @NonNull MaterialCheckBox chkPartset15,
      @NonNull MaterialCheckBox chkPartset16, @NonNull MaterialCheckBox chkPartset2,
      @NonNull MaterialCheckBox chkPartset3, @NonNull MaterialCheckBox chkPartset4,
      @NonNull MaterialCheckBox chkPartset5, @NonNull MaterialCheckBox chkPartset6,
      @NonNull MaterialCheckBox chkPartset7, @NonNull MaterialCheckBox chkPartset8,
      @NonNull MaterialCheckBox chkPartset9, @NonNull ImageView rbRemote1,
      @NonNull ImageView rbRemote10, @NonNull ImageView rbRemote11, @NonNull ImageView rbRemote12,
      @NonNull ImageView rbRemote13, @NonNull ImageView rbRemote14, @NonNull ImageView rbRemote15,
      @NonNull ImageView rbRemote16, @NonNull ImageView rbRemote2, @NonNull ImageView rbRemote3,
      @NonNull ImageView rbRemote4, @NonNull ImageView rbRemote5, @NonNull ImageView rbRemote6,
      @NonNull ImageView rbRemote7, @NonNull ImageView rbRemote8, @NonNull ImageView rbRemote9) {
    // Plain stores with no checks; @NonNull is an annotation only and adds no runtime test, so the
    // non-null values rest entirely on bind having stopped at each null lookup.
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnHelpDialog = btnHelpDialog;
    this.btnPlay = btnPlay;
    this.btnReport = btnReport;
    this.btnSaveSend = btnSaveSend;
    this.chkAction1 = chkAction1;
    this.chkAction10 = chkAction10;
    this.chkAction11 = chkAction11;
    this.chkAction12 = chkAction12;
    this.chkAction13 = chkAction13;
    this.chkAction14 = chkAction14;
    this.chkAction15 = chkAction15;
    this.chkAction16 = chkAction16;
    this.chkAction2 = chkAction2;
    this.chkAction3 = chkAction3;
    this.chkAction4 = chkAction4;
    this.chkAction5 = chkAction5;
    this.chkAction6 = chkAction6;
    this.chkAction7 = chkAction7;
    this.chkAction8 = chkAction8;
    this.chkAction9 = chkAction9;
    this.chkArm1 = chkArm1;
    this.chkArm10 = chkArm10;
    this.chkArm11 = chkArm11;
    this.chkArm12 = chkArm12;
    this.chkArm13 = chkArm13;
    this.chkArm14 = chkArm14;
    this.chkArm15 = chkArm15;
    this.chkArm16 = chkArm16;
    this.chkArm2 = chkArm2;
    this.chkArm3 = chkArm3;
    this.chkArm4 = chkArm4;
    this.chkArm5 = chkArm5;
    this.chkArm6 = chkArm6;
    this.chkArm7 = chkArm7;
    this.chkArm8 = chkArm8;
    this.chkArm9 = chkArm9;
    this.chkDisarm1 = chkDisarm1;
    this.chkDisarm10 = chkDisarm10;
    this.chkDisarm11 = chkDisarm11;
    this.chkDisarm12 = chkDisarm12;
    this.chkDisarm13 = chkDisarm13;
    this.chkDisarm14 = chkDisarm14;
    this.chkDisarm15 = chkDisarm15;
    this.chkDisarm16 = chkDisarm16;
    this.chkDisarm2 = chkDisarm2;
    this.chkDisarm3 = chkDisarm3;
    this.chkDisarm4 = chkDisarm4;
    this.chkDisarm5 = chkDisarm5;
    this.chkDisarm6 = chkDisarm6;
    this.chkDisarm7 = chkDisarm7;
    this.chkDisarm8 = chkDisarm8;
    this.chkDisarm9 = chkDisarm9;
    this.chkPartset1 = chkPartset1;
    this.chkPartset10 = chkPartset10;
    this.chkPartset11 = chkPartset11;
    this.chkPartset12 = chkPartset12;
    this.chkPartset13 = chkPartset13;
    this.chkPartset14 = chkPartset14;
    this.chkPartset15 = chkPartset15;
    this.chkPartset16 = chkPartset16;
    this.chkPartset2 = chkPartset2;
    this.chkPartset3 = chkPartset3;
    this.chkPartset4 = chkPartset4;
    this.chkPartset5 = chkPartset5;
    this.chkPartset6 = chkPartset6;
    this.chkPartset7 = chkPartset7;
    this.chkPartset8 = chkPartset8;
    this.chkPartset9 = chkPartset9;
    this.rbRemote1 = rbRemote1;
    this.rbRemote10 = rbRemote10;
    this.rbRemote11 = rbRemote11;
    this.rbRemote12 = rbRemote12;
    this.rbRemote13 = rbRemote13;
    this.rbRemote14 = rbRemote14;
    this.rbRemote15 = rbRemote15;
    this.rbRemote16 = rbRemote16;
    this.rbRemote2 = rbRemote2;
    this.rbRemote3 = rbRemote3;
    this.rbRemote4 = rbRemote4;
    this.rbRemote5 = rbRemote5;
    this.rbRemote6 = rbRemote6;
    this.rbRemote7 = rbRemote7;
    this.rbRemote8 = rbRemote8;
    this.rbRemote9 = rbRemote9;
  }

  /**
   * Returns the same LinearLayout object that bind received, the top of the layout that a caller
   * attaches or shows; every bound field is a view under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no
   * LayoutParams for the root from its layout_ attributes, so a caller that later adds the root to
   * a container gets that container's defaults unless it sets params itself.
   */
  @NonNull
  public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this path never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become LayoutParams generated by that
   * parent, then attaches if asked and binds.
   */
  @NonNull
  public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns parent instead of the
    // inflated view, and bind would then search and cast the wrong view. Attaching is done by hand
    // below so root keeps pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.activity_remote, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // The view is added before bind runs, so if bind then throws, the inflated root stays inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so the attached and unattached paths yield the
    // same fields.
    return bind(root);
  }

  /**
   * Checks every expected id under rootView and builds the binding only when all 85 are present.
   * It works on any view tree that holds these ids, not only one made by inflate here, as long as
   * rootView itself is a LinearLayout.
   */
  @NonNull
  public static ActivityRemoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The labeled block with break replaces 85 nested ifs: any failed lookup jumps past the block,
    // and the block can only finish through its return, so reaching the code after it always means
    // some view was missing.
    missingId: {
      // Each step sets id before its lookup so that, on a break, the message built after the block
      // names this exact view.
      id = R.id.btn_back_toolbar;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this id. The result is cast to the declared type through its generic return, so a view
      // with the right id but another class throws ClassCastException here instead of yielding
      // null.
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

      // Lookups follow name text order, not number order: chk_action10 through chk_action16 are
      // checked before chk_action2. With chk_action2 and chk_action12 both absent, the exception
      // names chk_action12, since it comes first in this sequence.
      id = R.id.chk_action1;
      MaterialCheckBox chkAction1 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction1 == null) {
        break missingId;
      }

      id = R.id.chk_action10;
      MaterialCheckBox chkAction10 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction10 == null) {
        break missingId;
      }

      id = R.id.chk_action11;
      MaterialCheckBox chkAction11 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction11 == null) {
        break missingId;
      }

      id = R.id.chk_action12;
      MaterialCheckBox chkAction12 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction12 == null) {
        break missingId;
      }

      id = R.id.chk_action13;
      MaterialCheckBox chkAction13 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction13 == null) {
        break missingId;
      }

      id = R.id.chk_action14;
      MaterialCheckBox chkAction14 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction14 == null) {
        break missingId;
      }

      id = R.id.chk_action15;
      MaterialCheckBox chkAction15 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction15 == null) {
        break missingId;
      }

      id = R.id.chk_action16;
      MaterialCheckBox chkAction16 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction16 == null) {
        break missingId;
      }

      id = R.id.chk_action2;
      MaterialCheckBox chkAction2 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction2 == null) {
        break missingId;
      }

      id = R.id.chk_action3;
      MaterialCheckBox chkAction3 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction3 == null) {
        break missingId;
      }

      id = R.id.chk_action4;
      MaterialCheckBox chkAction4 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction4 == null) {
        break missingId;
      }

      id = R.id.chk_action5;
      MaterialCheckBox chkAction5 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction5 == null) {
        break missingId;
      }

      id = R.id.chk_action6;
      MaterialCheckBox chkAction6 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction6 == null) {
        break missingId;
      }

      id = R.id.chk_action7;
      MaterialCheckBox chkAction7 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction7 == null) {
        break missingId;
      }

      id = R.id.chk_action8;
      MaterialCheckBox chkAction8 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction8 == null) {
        break missingId;
      }

      id = R.id.chk_action9;
      MaterialCheckBox chkAction9 = ViewBindings.findChildViewById(rootView, id);
      if (chkAction9 == null) {
        break missingId;
      }

      // Reached only after the 5 btn_ and 16 chk_action lookups succeed, 21 finds in all; chk_arm
      // ids keep the 1, 10 to 16, 2 to 9 order.
      id = R.id.chk_arm1;
      MaterialCheckBox chkArm1 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm1 == null) {
        break missingId;
      }

      id = R.id.chk_arm10;
      MaterialCheckBox chkArm10 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm10 == null) {
        break missingId;
      }

      id = R.id.chk_arm11;
      MaterialCheckBox chkArm11 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm11 == null) {
        break missingId;
      }

      id = R.id.chk_arm12;
      MaterialCheckBox chkArm12 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm12 == null) {
        break missingId;
      }

      id = R.id.chk_arm13;
      MaterialCheckBox chkArm13 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm13 == null) {
        break missingId;
      }

      id = R.id.chk_arm14;
      MaterialCheckBox chkArm14 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm14 == null) {
        break missingId;
      }

      id = R.id.chk_arm15;
      MaterialCheckBox chkArm15 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm15 == null) {
        break missingId;
      }

      id = R.id.chk_arm16;
      MaterialCheckBox chkArm16 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm16 == null) {
        break missingId;
      }

      id = R.id.chk_arm2;
      MaterialCheckBox chkArm2 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm2 == null) {
        break missingId;
      }

      id = R.id.chk_arm3;
      MaterialCheckBox chkArm3 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm3 == null) {
        break missingId;
      }

      id = R.id.chk_arm4;
      MaterialCheckBox chkArm4 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm4 == null) {
        break missingId;
      }

      id = R.id.chk_arm5;
      MaterialCheckBox chkArm5 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm5 == null) {
        break missingId;
      }

      id = R.id.chk_arm6;
      MaterialCheckBox chkArm6 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm6 == null) {
        break missingId;
      }

      id = R.id.chk_arm7;
      MaterialCheckBox chkArm7 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm7 == null) {
        break missingId;
      }

      id = R.id.chk_arm8;
      MaterialCheckBox chkArm8 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm8 == null) {
        break missingId;
      }

      id = R.id.chk_arm9;
      MaterialCheckBox chkArm9 = ViewBindings.findChildViewById(rootView, id);
      if (chkArm9 == null) {
        break missingId;
      }

      // Reached only after 5 + 16 + 16 = 37 successful finds; a missing chk_disarm id is reported
      // only when every button and every chk_action and chk_arm view was found.
      id = R.id.chk_disarm1;
      MaterialCheckBox chkDisarm1 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm1 == null) {
        break missingId;
      }

      id = R.id.chk_disarm10;
      MaterialCheckBox chkDisarm10 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm10 == null) {
        break missingId;
      }

      id = R.id.chk_disarm11;
      MaterialCheckBox chkDisarm11 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm11 == null) {
        break missingId;
      }

      id = R.id.chk_disarm12;
      MaterialCheckBox chkDisarm12 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm12 == null) {
        break missingId;
      }

      id = R.id.chk_disarm13;
      MaterialCheckBox chkDisarm13 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm13 == null) {
        break missingId;
      }

      id = R.id.chk_disarm14;
      MaterialCheckBox chkDisarm14 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm14 == null) {
        break missingId;
      }

      id = R.id.chk_disarm15;
      MaterialCheckBox chkDisarm15 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm15 == null) {
        break missingId;
      }

      id = R.id.chk_disarm16;
      MaterialCheckBox chkDisarm16 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm16 == null) {
        break missingId;
      }

      id = R.id.chk_disarm2;
      MaterialCheckBox chkDisarm2 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm2 == null) {
        break missingId;
      }

      id = R.id.chk_disarm3;
      MaterialCheckBox chkDisarm3 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm3 == null) {
        break missingId;
      }

      id = R.id.chk_disarm4;
      MaterialCheckBox chkDisarm4 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm4 == null) {
        break missingId;
      }

      id = R.id.chk_disarm5;
      MaterialCheckBox chkDisarm5 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm5 == null) {
        break missingId;
      }

      id = R.id.chk_disarm6;
      MaterialCheckBox chkDisarm6 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm6 == null) {
        break missingId;
      }

      id = R.id.chk_disarm7;
      MaterialCheckBox chkDisarm7 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm7 == null) {
        break missingId;
      }

      id = R.id.chk_disarm8;
      MaterialCheckBox chkDisarm8 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm8 == null) {
        break missingId;
      }

      id = R.id.chk_disarm9;
      MaterialCheckBox chkDisarm9 = ViewBindings.findChildViewById(rootView, id);
      if (chkDisarm9 == null) {
        break missingId;
      }

      // Reached after 5 + 16 + 16 + 16 = 53 successful finds, with chk_partset ids in the same
      // text order as the other groups.
      id = R.id.chk_partset1;
      MaterialCheckBox chkPartset1 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset1 == null) {
        break missingId;
      }

      id = R.id.chk_partset10;
      MaterialCheckBox chkPartset10 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset10 == null) {
        break missingId;
      }

      id = R.id.chk_partset11;
      MaterialCheckBox chkPartset11 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset11 == null) {
        break missingId;
      }

      id = R.id.chk_partset12;
      MaterialCheckBox chkPartset12 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset12 == null) {
        break missingId;
      }

      id = R.id.chk_partset13;
      MaterialCheckBox chkPartset13 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset13 == null) {
        break missingId;
      }

      id = R.id.chk_partset14;
      MaterialCheckBox chkPartset14 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset14 == null) {
        break missingId;
      }

      id = R.id.chk_partset15;
      MaterialCheckBox chkPartset15 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset15 == null) {
        break missingId;
      }

      id = R.id.chk_partset16;
      MaterialCheckBox chkPartset16 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset16 == null) {
        break missingId;
      }

      id = R.id.chk_partset2;
      MaterialCheckBox chkPartset2 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset2 == null) {
        break missingId;
      }

      id = R.id.chk_partset3;
      MaterialCheckBox chkPartset3 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset3 == null) {
        break missingId;
      }

      id = R.id.chk_partset4;
      MaterialCheckBox chkPartset4 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset4 == null) {
        break missingId;
      }

      id = R.id.chk_partset5;
      MaterialCheckBox chkPartset5 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset5 == null) {
        break missingId;
      }

      id = R.id.chk_partset6;
      MaterialCheckBox chkPartset6 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset6 == null) {
        break missingId;
      }

      id = R.id.chk_partset7;
      MaterialCheckBox chkPartset7 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset7 == null) {
        break missingId;
      }

      id = R.id.chk_partset8;
      MaterialCheckBox chkPartset8 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset8 == null) {
        break missingId;
      }

      id = R.id.chk_partset9;
      MaterialCheckBox chkPartset9 = ViewBindings.findChildViewById(rootView, id);
      if (chkPartset9 == null) {
        break missingId;
      }

      // Reached after 69 successful finds. These ids are read as ImageView, so each rb_remote view
      // in the layout must be an ImageView or a subclass of it, or the assignment throws
      // ClassCastException.
      id = R.id.rb_remote1;
      ImageView rbRemote1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote1 == null) {
        break missingId;
      }

      id = R.id.rb_remote10;
      ImageView rbRemote10 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote10 == null) {
        break missingId;
      }

      id = R.id.rb_remote11;
      ImageView rbRemote11 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote11 == null) {
        break missingId;
      }

      id = R.id.rb_remote12;
      ImageView rbRemote12 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote12 == null) {
        break missingId;
      }

      id = R.id.rb_remote13;
      ImageView rbRemote13 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote13 == null) {
        break missingId;
      }

      id = R.id.rb_remote14;
      ImageView rbRemote14 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote14 == null) {
        break missingId;
      }

      id = R.id.rb_remote15;
      ImageView rbRemote15 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote15 == null) {
        break missingId;
      }

      id = R.id.rb_remote16;
      ImageView rbRemote16 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote16 == null) {
        break missingId;
      }

      id = R.id.rb_remote2;
      ImageView rbRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote2 == null) {
        break missingId;
      }

      id = R.id.rb_remote3;
      ImageView rbRemote3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote3 == null) {
        break missingId;
      }

      id = R.id.rb_remote4;
      ImageView rbRemote4 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote4 == null) {
        break missingId;
      }

      id = R.id.rb_remote5;
      ImageView rbRemote5 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote5 == null) {
        break missingId;
      }

      id = R.id.rb_remote6;
      ImageView rbRemote6 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote6 == null) {
        break missingId;
      }

      id = R.id.rb_remote7;
      ImageView rbRemote7 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote7 == null) {
        break missingId;
      }

      id = R.id.rb_remote8;
      ImageView rbRemote8 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote8 == null) {
        break missingId;
      }

      // The 85th and last lookup; passing it is the only way to reach the return below.
      id = R.id.rb_remote9;
      ImageView rbRemote9 = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote9 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after all 85 lookups, so a root of another type
      // passes every check and then throws ClassCastException rather than the missing-view
      // exception. The arguments must stay in the constructor's parameter order.
      return new ActivityRemoteBinding((LinearLayout) rootView, btnBackToolbar, btnHelpDialog,
          btnPlay, btnReport, btnSaveSend, chkAction1, chkAction10, chkAction11, chkAction12,
          chkAction13, chkAction14, chkAction15, chkAction16, chkAction2, chkAction3, chkAction4,
          chkAction5, chkAction6, chkAction7, chkAction8, chkAction9, chkArm1, chkArm10, chkArm11,
          chkArm12, chkArm13, chkArm14, chkArm15, chkArm16, chkArm2, chkArm3, chkArm4, chkArm5,
          chkArm6, chkArm7, chkArm8, chkArm9, chkDisarm1, chkDisarm10, chkDisarm11, chkDisarm12,
          chkDisarm13, chkDisarm14, chkDisarm15, chkDisarm16, chkDisarm2, chkDisarm3, chkDisarm4,
          chkDisarm5, chkDisarm6, chkDisarm7, chkDisarm8, chkDisarm9, chkPartset1, chkPartset10,
          chkPartset11, chkPartset12, chkPartset13, chkPartset14, chkPartset15, chkPartset16,
          chkPartset2, chkPartset3, chkPartset4, chkPartset5, chkPartset6, chkPartset7, chkPartset8,
          chkPartset9, rbRemote1, rbRemote10, rbRemote11, rbRemote12, rbRemote13, rbRemote14,
          rbRemote15, rbRemote16, rbRemote2, rbRemote3, rbRemote4, rbRemote5, rbRemote6, rbRemote7,
          rbRemote8, rbRemote9);
    }
    // Reached only through a break, with id holding the failing R.id. getResourceName turns it
    // into the full package:type/entry name, so the message shows which view the layout lacks
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partial binding; code
    // that must cope with a layout lacking any of these views has to catch this exception itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
