/*
 * Binds the fifteen views of the credit SIM card screen to typed final fields, so code using the
 * screen reads them directly. inflate builds the layout, optionally adds it to a parent, and hands
 * the tree to bind. bind looks up every required id in declaration order, each step overwriting a
 * shared id variable, and builds the binding only when all are present. The first missing view
 * turns into an exception whose message carries that view's resource name. Once built, each field
 * is non-null and never reassigned, and getRoot returns the LinearLayout at the top.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

public final class ActivityCreditSimcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackToolbar;

  @NonNull
  public final TextView btnChoseLocation;

  @NonNull
  public final ImageView btnHelpDialog;

  @NonNull
  public final ImageView btnMci;

  @NonNull
  public final ImageView btnMtn;

  @NonNull
  public final ImageView btnSaveSend;

  @NonNull
  public final ImageView btnSaveSend2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout layCimCard;

  @NonNull
  public final LinearLayout layHowSend;

  @NonNull
  public final RadioGroup radioG1;

  @NonNull
  public final RadioButton rbFull1;

  @NonNull
  public final RadioButton rbLimit1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtPass;

  /**
   * Reached only through bind, after every argument has been checked for null.
   */
  private ActivityCreditSimcardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackToolbar, @NonNull TextView btnChoseLocation,
      @NonNull ImageView btnHelpDialog, @NonNull ImageView btnMci, @NonNull ImageView btnMtn,
      @NonNull ImageView btnSaveSend, @NonNull ImageView btnSaveSend2,
      @NonNull ConstraintLayout container, @NonNull LinearLayout layCimCard,
      @NonNull LinearLayout layHowSend, @NonNull RadioGroup radioG1, @NonNull RadioButton rbFull1,
      @NonNull RadioButton rbLimit1, @NonNull Toolbar toolbar, @NonNull EditText txtPass) {
    this.rootView = rootView;
    this.btnBackToolbar = btnBackToolbar;
    this.btnChoseLocation = btnChoseLocation;
    this.btnHelpDialog = btnHelpDialog;
    this.btnMci = btnMci;
    this.btnMtn = btnMtn;
    this.btnSaveSend = btnSaveSend;
    this.btnSaveSend2 = btnSaveSend2;
    this.container = container;
    this.layCimCard = layCimCard;
    this.layHowSend = layHowSend;
    this.radioG1 = radioG1;
    this.rbFull1 = rbFull1;
    this.rbLimit1 = rbLimit1;
    this.toolbar = toolbar;
    this.txtPass = txtPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditSimcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the new tree unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to resolve layout parameters; attaching is always
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_credit_simcard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditSimcardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The block is exited either by returning a finished binding or by a break. After a break, id
    // holds the last id assigned, which is the one whose lookup returned null.
    missingId: {
      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_chose_location;
      // findChildViewById returns whatever type the receiving variable declares, so a view of
      // another class under btn_chose_location throws ClassCastException at this assignment, not a
      // null.
      TextView btnChoseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseLocation == null) {
        break missingId;
      }

      id = R.id.btn_help_dialog;
      ImageView btnHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDialog == null) {
        break missingId;
      }

      id = R.id.btn_mci;
      ImageView btnMci = ViewBindings.findChildViewById(rootView, id);
      if (btnMci == null) {
        break missingId;
      }

      id = R.id.btn_mtn;
      ImageView btnMtn = ViewBindings.findChildViewById(rootView, id);
      if (btnMtn == null) {
        break missingId;
      }

      id = R.id.btn_save_send;
      ImageView btnSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSend == null) {
        break missingId;
      }

      id = R.id.btn_save_send2;
      ImageView btnSaveSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSend2 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_cim_card;
      LinearLayout layCimCard = ViewBindings.findChildViewById(rootView, id);
      if (layCimCard == null) {
        break missingId;
      }

      id = R.id.lay_how_send;
      LinearLayout layHowSend = ViewBindings.findChildViewById(rootView, id);
      if (layHowSend == null) {
        break missingId;
      }

      id = R.id.radioG1;
      // The RadioGroup and both RadioButtons are each looked up separately from rootView, so all
      // three must exist with these ids.
      RadioGroup radioG1 = ViewBindings.findChildViewById(rootView, id);
      if (radioG1 == null) {
        break missingId;
      }

      id = R.id.rb_full1;
      RadioButton rbFull1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFull1 == null) {
        break missingId;
      }

      id = R.id.rb_limit1;
      RadioButton rbLimit1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLimit1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_pass;
      EditText txtPass = ViewBindings.findChildViewById(rootView, id);
      if (txtPass == null) {
        break missingId;
      }

      // The LinearLayout cast needs the layout's outermost element to be a LinearLayout; otherwise
      // this line throws ClassCastException.
      return new ActivityCreditSimcardBinding((LinearLayout) rootView, btnBackToolbar,
          btnChoseLocation, btnHelpDialog, btnMci, btnMtn, btnSaveSend, btnSaveSend2, container,
          layCimCard, layHowSend, radioG1, rbFull1, rbLimit1, toolbar, txtPass);
    }
    // Converts the failing id to its full name. For example, a layout missing txt_pass yields
    // "Missing required view with ID: com.org.kamran:id/txt_pass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
