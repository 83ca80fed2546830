/*
 * Holds a navigation layout's root LinearLayout and three drawer LinearLayouts, each found by id.
 * Both inflate overloads expand R.layout.layout_navigation, optionally add it to a parent, and
 * pass the root to bind. bind looks up the three children in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * view present.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.layout_navigation that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDrawerAlarmText;

  @NonNull
  public final LinearLayout btnDrawerCallerSetting;

  @NonNull
  public final LinearLayout btnDrawerTahritSet;

  private LayoutNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDrawerAlarmText, @NonNull LinearLayout btnDrawerCallerSetting,
      @NonNull LinearLayout btnDrawerTahritSet) {
    this.rootView = rootView;
    this.btnDrawerAlarmText = btnDrawerAlarmText;
    this.btnDrawerCallerSetting = btnDrawerCallerSetting;
    this.btnDrawerTahritSet = btnDrawerTahritSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached; the caller adds getRoot() to a
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent that LayoutInflater returns when it attaches; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_drawer_alarm_text;
      LinearLayout btnDrawerAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerAlarmText == null) {
        break missingId;
      }

      id = R.id.btn_drawer_caller_setting;
      LinearLayout btnDrawerCallerSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerCallerSetting == null) {
        break missingId;
      }

      id = R.id.btn_drawer_tahrit_set;
      LinearLayout btnDrawerTahritSet = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerTahritSet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new LayoutNavigationBinding((LinearLayout) rootView, btnDrawerAlarmText,
          btnDrawerCallerSetting, btnDrawerTahritSet);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
