/*
 * Builds a typed holder for the main screen's layout: a CoordinatorLayout container, eight
 * ImageViews, three LinearLayouts, sixteen TextViews and a nested LayoutNavigationBinding. bind
 * looks up each child by id in a fixed order, and the first lookup that returns null ends the
 * search with a NullPointerException naming that id. The navigation entry differs from the rest.
 * Its view is found the same way, then handed to LayoutNavigationBinding.bind, so the field holds
 * another binding instead of a view. The inflate overloads only produce a root view and pass it to
 * bind, so every path yields either a full binding or an exception.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_main that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imgPhoneOff;

  @NonNull
  public final ImageView imgPowerOff;

  /**
   * The five imgStatusPart fields come from ids img_status_part1 to img_status_part5, one each;
   * the digit in the field name is the digit in its id, e.g. imgStatusPart3 from
   * R.id.img_status_part3.
   */
  @NonNull
  public final ImageView imgStatusPart1;

  @NonNull
  public final ImageView imgStatusPart2;

  @NonNull
  public final ImageView imgStatusPart3;

  @NonNull
  public final ImageView imgStatusPart4;

  @NonNull
  public final ImageView imgStatusPart5;

  @NonNull
  public final ImageView imgVolumeOff;

  @NonNull
  public final LinearLayout layDeviceMessage;

  @NonNull
  public final LinearLayout layDeviceModel;

  @NonNull
  public final LinearLayout layPartE900Plus;

  /**
   * Not a view but a binding built from the view with id navigation; that layout's own fields are
   * reached through this object.
   */
  @NonNull
  public final LayoutNavigationBinding navigation;

  @NonNull
  public final TextView txtArmPartition;

  @NonNull
  public final TextView txtBattery;

  @NonNull
  public final TextView txtDeviceMessage;

  @NonNull
  public final TextView txtDeviceModelE900Plus;

  @NonNull
  public final TextView txtDisarmPartition;

  @NonNull
  public final TextView txtPartE900Plus;

  @NonNull
  public final TextView txtPartSetPartition;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPower;

  /**
   * txtStatusPart1 to txtStatusPart5 use the same numbering as the image fields: txtStatusPart2
   * comes from R.id.txt_status_part2.
   */
  @NonNull
  public final TextView txtStatusPart1;

  @NonNull
  public final TextView txtStatusPart2;

  @NonNull
  public final TextView txtStatusPart3;

  @NonNull
  public final TextView txtStatusPart4;

  @NonNull
  public final TextView txtStatusPart5;

  @NonNull
  public final TextView txtTemp;

  @NonNull
  public final TextView txtVolume;

  /**
   * Takes the twenty-nine found children in the order bind finds them and stores them unchanged.
   * Several neighbouring parameters share a type, so a swap in bind's argument list would still
   * compile and leave fields holding the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout container,
      @NonNull ImageView imgPhoneOff, @NonNull ImageView imgPowerOff,
      @NonNull ImageView imgStatusPart1, @NonNull ImageView imgStatusPart2,
      @NonNull ImageView imgStatusPart3, @NonNull ImageView imgStatusPart4,
      @NonNull ImageView imgStatusPart5, @NonNull ImageView imgVolumeOff,
      @NonNull LinearLayout layDeviceMessage, @NonNull LinearLayout layDeviceModel,
      @NonNull LinearLayout layPartE900Plus, @NonNull LayoutNavigationBinding navigation,
      @NonNull TextView txtArmPartition, @NonNull TextView txtBattery,
      @NonNull TextView txtDeviceMessage, @NonNull TextView txtDeviceModelE900Plus,
      @NonNull TextView txtDisarmPartition, @NonNull TextView txtPartE900Plus,
      @NonNull TextView txtPartSetPartition, @NonNull TextView txtPhone, @NonNull TextView txtPower,
      @NonNull TextView txtStatusPart1, @NonNull TextView txtStatusPart2,
      @NonNull TextView txtStatusPart3, @NonNull TextView txtStatusPart4,
      @NonNull TextView txtStatusPart5, @NonNull TextView txtTemp, @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.container = container;
    this.imgPhoneOff = imgPhoneOff;
    this.imgPowerOff = imgPowerOff;
    this.imgStatusPart1 = imgStatusPart1;
    this.imgStatusPart2 = imgStatusPart2;
    this.imgStatusPart3 = imgStatusPart3;
    this.imgStatusPart4 = imgStatusPart4;
    this.imgStatusPart5 = imgStatusPart5;
    this.imgVolumeOff = imgVolumeOff;
    this.layDeviceMessage = layDeviceMessage;
    this.layDeviceModel = layDeviceModel;
    this.layPartE900Plus = layPartE900Plus;
    this.navigation = navigation;
    this.txtArmPartition = txtArmPartition;
    this.txtBattery = txtBattery;
    this.txtDeviceMessage = txtDeviceMessage;
    this.txtDeviceModelE900Plus = txtDeviceModelE900Plus;
    this.txtDisarmPartition = txtDisarmPartition;
    this.txtPartE900Plus = txtPartE900Plus;
    this.txtPartSetPartition = txtPartSetPartition;
    this.txtPhone = txtPhone;
    this.txtPower = txtPower;
    this.txtStatusPart1 = txtStatusPart1;
    this.txtStatusPart2 = txtStatusPart2;
    this.txtStatusPart3 = txtStatusPart3;
    this.txtStatusPart4 = txtStatusPart4;
    this.txtStatusPart5 = txtStatusPart5;
    this.txtTemp = txtTemp;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received; every other field is a view inside it or,
    // for navigation, a binding over one.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside root, so the result is the same whether or not root was just
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the missing id behind: if container
      // is present but img_phone_off is absent, id is R.id.img_phone_off when the block ends.
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_phone_off;
      ImageView imgPhoneOff = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneOff == null) {
        break missingId;
      }

      id = R.id.img_power_off;
      ImageView imgPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerOff == null) {
        break missingId;
      }

      id = R.id.img_status_part1;
      ImageView imgStatusPart1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPart1 == null) {
        break missingId;
      }

      id = R.id.img_status_part2;
      ImageView imgStatusPart2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPart2 == null) {
        break missingId;
      }

      id = R.id.img_status_part3;
      ImageView imgStatusPart3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPart3 == null) {
        break missingId;
      }

      id = R.id.img_status_part4;
      ImageView imgStatusPart4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPart4 == null) {
        break missingId;
      }

      id = R.id.img_status_part5;
      ImageView imgStatusPart5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPart5 == null) {
        break missingId;
      }

      id = R.id.img_volume_off;
      ImageView imgVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeOff == null) {
        break missingId;
      }

      id = R.id.lay_device_message;
      LinearLayout layDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (layDeviceMessage == null) {
        break missingId;
      }

      id = R.id.lay_device_model;
      LinearLayout layDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (layDeviceModel == null) {
        break missingId;
      }

      // lay_part_e900_plus is required like every other child; its absence stops bind here even if
      // all later views exist.
      id = R.id.lay_part_e900_plus;
      LinearLayout layPartE900Plus = ViewBindings.findChildViewById(rootView, id);
      if (layPartE900Plus == null) {
        break missingId;
      }

      // Only the presence of the navigation view is checked here; the break covers the case where
      // no view with that id exists.
      id = R.id.navigation;
      View navigation_ = ViewBindings.findChildViewById(rootView, id);
      if (navigation_ == null) {
        break missingId;
      }
      // The nested bind runs before the remaining text views are checked, and nothing here catches
      // an exception it throws, so such an exception would leave this method in place of the
      // missing-id one.
      LayoutNavigationBinding navigation = LayoutNavigationBinding.bind(navigation_);

      // Order decides what is reported: when txt_arm_partition and txt_volume are both missing,
      // only txt_arm_partition appears in the message because it is checked first.
      id = R.id.txt_arm_partition;
      TextView txtArmPartition = ViewBindings.findChildViewById(rootView, id);
      if (txtArmPartition == null) {
        break missingId;
      }

      id = R.id.txt_battery;
      TextView txtBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtBattery == null) {
        break missingId;
      }

      id = R.id.txt_device_message;
      TextView txtDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceMessage == null) {
        break missingId;
      }

      id = R.id.txt_device_model_e900_plus;
      TextView txtDeviceModelE900Plus = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceModelE900Plus == null) {
        break missingId;
      }

      id = R.id.txt_disarm_partition;
      TextView txtDisarmPartition = ViewBindings.findChildViewById(rootView, id);
      if (txtDisarmPartition == null) {
        break missingId;
      }

      id = R.id.txt_part_e900_plus;
      TextView txtPartE900Plus = ViewBindings.findChildViewById(rootView, id);
      if (txtPartE900Plus == null) {
        break missingId;
      }

      id = R.id.txt_part_set_partition;
      TextView txtPartSetPartition = ViewBindings.findChildViewById(rootView, id);
      if (txtPartSetPartition == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_power;
      TextView txtPower = ViewBindings.findChildViewById(rootView, id);
      if (txtPower == null) {
        break missingId;
      }

      id = R.id.txt_status_part1;
      TextView txtStatusPart1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPart1 == null) {
        break missingId;
      }

      id = R.id.txt_status_part2;
      TextView txtStatusPart2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPart2 == null) {
        break missingId;
      }

      id = R.id.txt_status_part3;
      TextView txtStatusPart3 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPart3 == null) {
        break missingId;
      }

      id = R.id.txt_status_part4;
      TextView txtStatusPart4 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPart4 == null) {
        break missingId;
      }

      id = R.id.txt_status_part5;
      TextView txtStatusPart5 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPart5 == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      TextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the LinearLayout cast can still fail
      // with ClassCastException if the root has another type.
      return new ActivityMainBinding((LinearLayout) rootView, container, imgPhoneOff, imgPowerOff,
          imgStatusPart1, imgStatusPart2, imgStatusPart3, imgStatusPart4, imgStatusPart5,
          imgVolumeOff, layDeviceMessage, layDeviceModel, layPartE900Plus, navigation,
          txtArmPartition, txtBattery, txtDeviceMessage, txtDeviceModelE900Plus, txtDisarmPartition,
          txtPartE900Plus, txtPartSetPartition, txtPhone, txtPower, txtStatusPart1, txtStatusPart2,
          txtStatusPart3, txtStatusPart4, txtStatusPart5, txtTemp, txtVolume);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, e.g.
    // one ending in id/txt_temp, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException, not a resource exception, for a layout that
    // lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
