/*
 * Gives typed, direct access to the views of the charge screen so callers don't have to look each
 * one up. Both inflate overloads end in bind, and a caller can also pass bind a view tree that is
 * already inflated. bind looks up ten required children by id in a fixed order and passes them to
 * the private constructor only when all ten are found. If any one is absent, bind throws an
 * exception naming it. After construction every field is final and non-null, and getRoot returns
 * the LinearLayout at the top of the tree.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackToolbar;

  @NonNull
  public final ImageView btnChargeActive;

  @NonNull
  public final ImageView btnHelpDialog;

  @NonNull
  public final ImageView btnPeriodReport;

  @NonNull
  public final ImageView btnVisitCharge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edtCharge;

  @NonNull
  public final ImageView imgMci;

  @NonNull
  public final ImageView imgMtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackToolbar,
      @NonNull ImageView btnChargeActive, @NonNull ImageView btnHelpDialog,
      @NonNull ImageView btnPeriodReport, @NonNull ImageView btnVisitCharge,
      @NonNull ConstraintLayout container, @NonNull EditText edtCharge, @NonNull ImageView imgMci,
      @NonNull ImageView imgMtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnChargeActive = btnChargeActive;
    this.btnHelpDialog = btnHelpDialog;
    this.btnPeriodReport = btnPeriodReport;
    this.btnVisitCharge = btnVisitCharge;
    this.container = container;
    this.edtCharge = edtCharge;
    this.imgMci = imgMci;
    this.imgMtn = imgMtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached until the caller adds
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater can still take layout parameters from
    // parent while the actual add stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // parent is nullable, so calling with attachToParent true and a null parent throws a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each step stores its id before searching, so a break leaves behind exactly the id that
    // failed. Checks run in field order, so when several views are missing only the first,
    // btn_back_toolbar before btn_charge_active and so on, is reported.
    missingId: {
      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_charge_active;
      ImageView btnChargeActive = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeActive == null) {
        break missingId;
      }

      id = R.id.btn_help_dialog;
      ImageView btnHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDialog == null) {
        break missingId;
      }

      id = R.id.btn_period_report;
      ImageView btnPeriodReport = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodReport == null) {
        break missingId;
      }

      id = R.id.btn_visit_charge;
      ImageView btnVisitCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitCharge == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edt_charge;
      EditText edtCharge = ViewBindings.findChildViewById(rootView, id);
      if (edtCharge == null) {
        break missingId;
      }

      id = R.id.img_mci;
      ImageView imgMci = ViewBindings.findChildViewById(rootView, id);
      if (imgMci == null) {
        break missingId;
      }

      id = R.id.img_mtn;
      ImageView imgMtn = ViewBindings.findChildViewById(rootView, id);
      if (imgMtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityChargeBinding((LinearLayout) rootView, btnBackToolbar, btnChargeActive,
          btnHelpDialog, btnPeriodReport, btnVisitCharge, container, edtCharge, imgMci, imgMtn,
          toolbar);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, when
    // btn_help_dialog is absent the message ends in "com.org.kamran:id/btn_help_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
