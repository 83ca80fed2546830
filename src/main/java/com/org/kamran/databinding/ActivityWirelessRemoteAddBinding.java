/*
 * Gives the wireless remote add screen typed references to its root LinearLayout and to 30 child
 * views: TextView and ImageView buttons, eight EditTexts, five ImageViews whose names start with
 * img_remote, one inner LinearLayout and two Spinners. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each view by id in alphabetical order of id, and calls the
 * private constructor only once all 30 are found. The first missing id ends the lookups and is
 * named in a NullPointerException, and bindings share no state.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_wireless_remote_add that the screen reads. Instances come
 * only from bind, so no field is null.
 */
public final class ActivityWirelessRemoteAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, not Button. The view under R.id.btn_alarm must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException. The same applies to every other btn field
   * typed TextView.
   */
  @NonNull
  public final TextView btnAlarm;

  @NonNull
  public final ImageView btnBackToolbar;

  @NonNull
  public final TextView btnCooler;

  @NonNull
  public final TextView btnDoor;

  @NonNull
  public final TextView btnFan1;

  @NonNull
  public final TextView btnFan2;

  @NonNull
  public final TextView btnGate;

  @NonNull
  public final TextView btnHandPump;

  @NonNull
  public final ImageView btnHelpDialog;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnLamp;

  @NonNull
  public final TextView btnPump;

  /**
   * An ImageView, unlike the TextView buttons beside it, and bind's lookup for R.id.btn_remove
   * enforces that type.
   */
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView btnSave;

  /**
   * EditText under R.id.edit_a. editA to editD and imgRemoteA to imgRemoteD pair up only by name,
   * since the binding holds each one separately and links none of them.
   */
  @NonNull
  public final EditText editA;

  @NonNull
  public final EditText editB;

  @NonNull
  public final EditText editC;

  @NonNull
  public final EditText editD;

  @NonNull
  public final EditText editFrLrn;

  @NonNull
  public final EditText editFrN;

  @NonNull
  public final EditText editLrn;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgRemote;

  @NonNull
  public final ImageView imgRemoteA;

  @NonNull
  public final ImageView imgRemoteB;

  @NonNull
  public final ImageView imgRemoteC;

  @NonNull
  public final ImageView imgRemoteD;

  /**
   * The only LinearLayout besides the root. findViewById matches it whatever its visibility, so
   * the layout must contain it even if the screen keeps it hidden.
   */
  @NonNull
  public final LinearLayout layRemoteBtnD;

  /**
   * The binding sets no adapter or selection on either Spinner, so each starts with whatever the
   * layout declares.
   */
  @NonNull
  public final Spinner spRemoteIndex;

  @NonNull
  public final Spinner spRemoteTypes;

  /**
   * Private and called only from bind after all 30 lookups have succeeded; it copies each argument
   * into its field without checks.
   */
  private ActivityWirelessRemoteAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAlarm, @NonNull ImageView btnBackToolbar, @NonNull TextView btnCooler,
      @NonNull TextView btnDoor, @NonNull TextView btnFan1, @NonNull TextView btnFan2,
      @NonNull TextView btnGate, @NonNull TextView btnHandPump, @NonNull ImageView btnHelpDialog,
      @NonNull TextView btnHome, @NonNull TextView btnLamp, @NonNull TextView btnPump,
      @NonNull ImageView btnRemove, @NonNull TextView btnSave, @NonNull EditText editA,
      @NonNull EditText editB, @NonNull EditText editC, @NonNull EditText editD,
      @NonNull EditText editFrLrn, @NonNull EditText editFrN, @NonNull EditText editLrn,
      @NonNull EditText editName, @NonNull ImageView imgRemote, @NonNull ImageView imgRemoteA,
      @NonNull ImageView imgRemoteB, @NonNull ImageView imgRemoteC, @NonNull ImageView imgRemoteD,
      @NonNull LinearLayout layRemoteBtnD, @NonNull Spinner spRemoteIndex,
      @NonNull Spinner spRemoteTypes) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnBackToolbar = btnBackToolbar;
    this.btnCooler = btnCooler;
    this.btnDoor = btnDoor;
    this.btnFan1 = btnFan1;
    this.btnFan2 = btnFan2;
    this.btnGate = btnGate;
    this.btnHandPump = btnHandPump;
    this.btnHelpDialog = btnHelpDialog;
    this.btnHome = btnHome;
    this.btnLamp = btnLamp;
    this.btnPump = btnPump;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.editA = editA;
    this.editB = editB;
    this.editC = editC;
    this.editD = editD;
    this.editFrLrn = editFrLrn;
    this.editFrN = editFrN;
    this.editLrn = editLrn;
    this.editName = editName;
    this.imgRemote = imgRemote;
    this.imgRemoteA = imgRemoteA;
    this.imgRemoteB = imgRemoteB;
    this.imgRemoteC = imgRemoteC;
    this.imgRemoteD = imgRemoteD;
    this.layRemoteBtnD = layRemoteBtnD;
    this.spRemoteIndex = spRemoteIndex;
    this.spRemoteTypes = spRemoteTypes;
  }

  /**
   * Returns the exact view that was passed to bind, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWirelessRemoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so a layout that lacks any of the 30 ids makes inflate throw as
   * well.
   */
  @NonNull
  public static ActivityWirelessRemoteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for its layout params but without attaching, so root is this layout's
    // top view and not parent.
    View root = inflater.inflate(R.layout.activity_wireless_remote_add, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each of the 30 ids must exist beneath it with a
   * compatible view type.
   */
  @NonNull
  public static ActivityWirelessRemoteAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Runs first, so if btn_alarm is absent, no later lookup happens and btn_alarm is the id
      // reported.
      id = R.id.btn_alarm;
      // A null here means no view with this id is under rootView, and the check below turns that
      // into a break.
      TextView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_cooler;
      TextView btnCooler = ViewBindings.findChildViewById(rootView, id);
      if (btnCooler == null) {
        break missingId;
      }

      id = R.id.btn_door;
      TextView btnDoor = ViewBindings.findChildViewById(rootView, id);
      if (btnDoor == null) {
        break missingId;
      }

      id = R.id.btn_fan1;
      TextView btnFan1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFan1 == null) {
        break missingId;
      }

      id = R.id.btn_fan2;
      TextView btnFan2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFan2 == null) {
        break missingId;
      }

      id = R.id.btn_gate;
      TextView btnGate = ViewBindings.findChildViewById(rootView, id);
      if (btnGate == null) {
        break missingId;
      }

      id = R.id.btn_hand_pump;
      TextView btnHandPump = ViewBindings.findChildViewById(rootView, id);
      if (btnHandPump == null) {
        break missingId;
      }

      id = R.id.btn_help_dialog;
      ImageView btnHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDialog == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_lamp;
      TextView btnLamp = ViewBindings.findChildViewById(rootView, id);
      if (btnLamp == null) {
        break missingId;
      }

      id = R.id.btn_pump;
      TextView btnPump = ViewBindings.findChildViewById(rootView, id);
      if (btnPump == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_a;
      EditText editA = ViewBindings.findChildViewById(rootView, id);
      if (editA == null) {
        break missingId;
      }

      id = R.id.edit_b;
      EditText editB = ViewBindings.findChildViewById(rootView, id);
      if (editB == null) {
        break missingId;
      }

      id = R.id.edit_c;
      EditText editC = ViewBindings.findChildViewById(rootView, id);
      if (editC == null) {
        break missingId;
      }

      id = R.id.edit_d;
      EditText editD = ViewBindings.findChildViewById(rootView, id);
      if (editD == null) {
        break missingId;
      }

      id = R.id.edit_fr_lrn;
      EditText editFrLrn = ViewBindings.findChildViewById(rootView, id);
      if (editFrLrn == null) {
        break missingId;
      }

      id = R.id.edit_fr_n;
      EditText editFrN = ViewBindings.findChildViewById(rootView, id);
      if (editFrN == null) {
        break missingId;
      }

      id = R.id.edit_lrn;
      EditText editLrn = ViewBindings.findChildViewById(rootView, id);
      if (editLrn == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_remote;
      ImageView imgRemote = ViewBindings.findChildViewById(rootView, id);
      if (imgRemote == null) {
        break missingId;
      }

      id = R.id.img_remote_a;
      ImageView imgRemoteA = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteA == null) {
        break missingId;
      }

      id = R.id.img_remote_b;
      ImageView imgRemoteB = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteB == null) {
        break missingId;
      }

      id = R.id.img_remote_c;
      ImageView imgRemoteC = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteC == null) {
        break missingId;
      }

      id = R.id.img_remote_d;
      ImageView imgRemoteD = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoteD == null) {
        break missingId;
      }

      id = R.id.lay_remote_btn_d;
      LinearLayout layRemoteBtnD = ViewBindings.findChildViewById(rootView, id);
      if (layRemoteBtnD == null) {
        break missingId;
      }

      // The two Spinner lookups run last, so a layout missing one of them still costs the 28
      // earlier successful lookups before the failure.
      id = R.id.sp_remote_index;
      Spinner spRemoteIndex = ViewBindings.findChildViewById(rootView, id);
      if (spRemoteIndex == null) {
        break missingId;
      }

      id = R.id.sp_remote_types;
      Spinner spRemoteTypes = ViewBindings.findChildViewById(rootView, id);
      if (spRemoteTypes == null) {
        break missingId;
      }

      // Reached only when every check passed. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityWirelessRemoteAddBinding((LinearLayout) rootView, btnAlarm, btnBackToolbar,
          btnCooler, btnDoor, btnFan1, btnFan2, btnGate, btnHandPump, btnHelpDialog, btnHome,
          btnLamp, btnPump, btnRemove, btnSave, editA, editB, editC, editD, editFrLrn, editFrN,
          editLrn, editName, imgRemote, imgRemoteA, imgRemoteB, imgRemoteC, imgRemoteD,
          layRemoteBtnD, spRemoteIndex, spRemoteTypes);
    }
    // For example, with 29 views present and only R.id.sp_remote_types missing, every earlier
    // lookup succeeds and the last one breaks out. id then names sp_remote_types, which
    // getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so the caller's bind or inflate call fails, and no partly filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
