/*
 * Builds a typed holder for the views of the install-setting layout, either by inflating that
 * layout or by searching a tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up fourteen child views by id in a fixed order and hands them to the private constructor
 * only when every one is found. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id, so a caller gets either a complete binding or an exception,
 * never a partial one. The root must be a LinearLayout, since bind casts it to one.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_install_setting that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityInstallSettingBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot is the only way it is
   * handed out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSavePass;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layChoseRole;

  @NonNull
  public final LinearLayout layPartition;

  @NonNull
  public final LinearLayout laySenderSim;

  @NonNull
  public final LinearLayout laySimCard;

  /**
   * rbPartitionActive and rbPartitionDeactive are looked up by their own ids, separately from
   * rgPartition, so bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbPartitionActive;

  @NonNull
  public final RadioButton rbPartitionDeactive;

  @NonNull
  public final RadioButton rdSim1;

  @NonNull
  public final RadioButton rdSim2;

  @NonNull
  public final RadioGroup rgPartition;

  @NonNull
  public final Spinner spChoseRole;

  @NonNull
  public final TextView txtDevicePass;

  /**
   * Stores each argument as given, with no checks of its own; bind is the sole caller and passes
   * only views it has found.
   */
  private ActivityInstallSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView btnSavePass, @NonNull LinearLayout container,
      @NonNull LinearLayout layChoseRole, @NonNull LinearLayout layPartition,
      @NonNull LinearLayout laySenderSim, @NonNull LinearLayout laySimCard,
      @NonNull RadioButton rbPartitionActive, @NonNull RadioButton rbPartitionDeactive,
      @NonNull RadioButton rdSim1, @NonNull RadioButton rdSim2, @NonNull RadioGroup rgPartition,
      @NonNull Spinner spChoseRole, @NonNull TextView txtDevicePass) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSavePass = btnSavePass;
    this.container = container;
    this.layChoseRole = layChoseRole;
    this.layPartition = layPartition;
    this.laySenderSim = laySenderSim;
    this.laySimCard = laySimCard;
    this.rbPartitionActive = rbPartitionActive;
    this.rbPartitionDeactive = rbPartitionDeactive;
    this.rdSim1 = rdSim1;
    this.rdSim2 = rdSim2;
    this.rgPartition = rgPartition;
    this.spChoseRole = spChoseRole;
    this.txtDevicePass = txtDevicePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // left unattached; the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the root; attaching is left to addView below, and only when asked.
    View root = inflater.inflate(R.layout.activity_install_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was just attached, since it searches only inside
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityInstallSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it: if btn_play
      // exists but btn_save_pass does not, the block exits with id equal to R.id.btn_save_pass.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_save_pass;
      ImageView btnSavePass = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePass == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_chose_role;
      LinearLayout layChoseRole = ViewBindings.findChildViewById(rootView, id);
      if (layChoseRole == null) {
        break missingId;
      }

      id = R.id.lay_partition;
      LinearLayout layPartition = ViewBindings.findChildViewById(rootView, id);
      if (layPartition == null) {
        break missingId;
      }

      id = R.id.lay_sender_sim;
      LinearLayout laySenderSim = ViewBindings.findChildViewById(rootView, id);
      if (laySenderSim == null) {
        break missingId;
      }

      id = R.id.lay_sim_card;
      LinearLayout laySimCard = ViewBindings.findChildViewById(rootView, id);
      if (laySimCard == null) {
        break missingId;
      }

      // When several views are absent, only the first one in this order is reported: a layout
      // missing both rb_partition_active and rd_sim1 gives a message for rb_partition_active.
      id = R.id.rb_partition_active;
      RadioButton rbPartitionActive = ViewBindings.findChildViewById(rootView, id);
      if (rbPartitionActive == null) {
        break missingId;
      }

      id = R.id.rb_partition_deactive;
      RadioButton rbPartitionDeactive = ViewBindings.findChildViewById(rootView, id);
      if (rbPartitionDeactive == null) {
        break missingId;
      }

      id = R.id.rd_sim1;
      RadioButton rdSim1 = ViewBindings.findChildViewById(rootView, id);
      if (rdSim1 == null) {
        break missingId;
      }

      id = R.id.rd_sim2;
      RadioButton rdSim2 = ViewBindings.findChildViewById(rootView, id);
      if (rdSim2 == null) {
        break missingId;
      }

      id = R.id.rg_partition;
      RadioGroup rgPartition = ViewBindings.findChildViewById(rootView, id);
      if (rgPartition == null) {
        break missingId;
      }

      id = R.id.sp_chose_role;
      Spinner spChoseRole = ViewBindings.findChildViewById(rootView, id);
      if (spChoseRole == null) {
        break missingId;
      }

      id = R.id.txt_device_pass;
      TextView txtDevicePass = ViewBindings.findChildViewById(rootView, id);
      if (txtDevicePass == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast still throws ClassCastException
      // if rootView is not a LinearLayout, even when every child was found.
      return new ActivityInstallSettingBinding((LinearLayout) rootView, btnPlay, btnSavePass,
          container, layChoseRole, layPartition, laySenderSim, laySimCard, rbPartitionActive,
          rbPartitionDeactive, rdSim1, rdSim2, rgPartition, spChoseRole, txtDevicePass);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/btn_play, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
