/*
 * Gives the support screen typed references to its root LinearLayout and to 24 child views of
 * R.layout.activity_support. The two inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in alphabetical order of id, and calls the private
 * constructor only after every lookup has succeeded. A missing child stops the lookups at that id
 * and raises a NullPointerException that names it. Each call makes a new binding, and bindings
 * share no state.
 */
package com.org.kamran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.org.kamran.R;

/**
 * Binds the views of R.layout.activity_support that the screen reads. Instances come only from
 * bind, so no field is null.
 */
public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Top of the inflated tree, stored as the LinearLayout that bind casts it to; it stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, not Button. bind assigns the looked-up view to this type, so the layout
   * must put a LinearLayout or subclass under R.id.btn_about, or bind throws ClassCastException.
   * The same holds for every field's declared type.
   */
  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final ImageView btnBackToolbar;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnInstaller;

  @NonNull
  public final Button btnInstallerSave;

  @NonNull
  public final Button btnPdfDoc;

  @NonNull
  public final LinearLayout btnUpdate;

  @NonNull
  public final Button btnUpdateBazzar;

  @NonNull
  public final Button btnUpdateSite;

  @NonNull
  public final Button btnVisitInstagram;

  @NonNull
  public final Button btnVisitSite;

  /**
   * EditText found under R.id.edit_address; the binding only holds the reference and never reads
   * or writes its text, like the other EditText fields.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone1;

  @NonNull
  public final EditText editPhone2;

  @NonNull
  public final ImageView imgArrowAbout;

  @NonNull
  public final ImageView imgArrowInfo;

  @NonNull
  public final ImageView imgArrowInstaller;

  @NonNull
  public final ImageView imgArrowUpdate;

  @NonNull
  public final LinearLayout layAbout;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout layInstaller;

  @NonNull
  public final LinearLayout layUpdate;

  /**
   * Private, so bind is the only way in; it stores each argument in its field as given, with no
   * checks of its own, because bind has already rejected nulls.
   */
  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAbout,
      @NonNull ImageView btnBackToolbar, @NonNull LinearLayout btnInfo,
      @NonNull LinearLayout btnInstaller, @NonNull Button btnInstallerSave,
      @NonNull Button btnPdfDoc, @NonNull LinearLayout btnUpdate, @NonNull Button btnUpdateBazzar,
      @NonNull Button btnUpdateSite, @NonNull Button btnVisitInstagram,
      @NonNull Button btnVisitSite, @NonNull EditText editAddress, @NonNull EditText editInfo,
      @NonNull EditText editName, @NonNull EditText editPhone1, @NonNull EditText editPhone2,
      @NonNull ImageView imgArrowAbout, @NonNull ImageView imgArrowInfo,
      @NonNull ImageView imgArrowInstaller, @NonNull ImageView imgArrowUpdate,
      @NonNull LinearLayout layAbout, @NonNull LinearLayout layInfo,
      @NonNull LinearLayout layInstaller, @NonNull LinearLayout layUpdate) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnBackToolbar = btnBackToolbar;
    this.btnInfo = btnInfo;
    this.btnInstaller = btnInstaller;
    this.btnInstallerSave = btnInstallerSave;
    this.btnPdfDoc = btnPdfDoc;
    this.btnUpdate = btnUpdate;
    this.btnUpdateBazzar = btnUpdateBazzar;
    this.btnUpdateSite = btnUpdateSite;
    this.btnVisitInstagram = btnVisitInstagram;
    this.btnVisitSite = btnVisitSite;
    this.editAddress = editAddress;
    this.editInfo = editInfo;
    this.editName = editName;
    this.editPhone1 = editPhone1;
    this.editPhone2 = editPhone2;
    this.imgArrowAbout = imgArrowAbout;
    this.imgArrowInfo = imgArrowInfo;
    this.imgArrowInstaller = imgArrowInstaller;
    this.imgArrowUpdate = imgArrowUpdate;
    this.layAbout = layAbout;
    this.layInfo = layInfo;
    this.layInstaller = layInstaller;
    this.layUpdate = layUpdate;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to LinearLayout; ViewBinding declares
   * View, and the covariant return saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params for the root,
   * and the root is left unattached.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params that suit it, but always with attach
    // false. With attach true, inflate would return parent itself rather than the layout's own top
    // view, and bind needs that top view.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it; it
    // is attached only after the params were set above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that has already been inflated. rootView must be a LinearLayout for the final
   * cast, and every id below must exist beneath it.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several views are absent. If
      // both btn_about and btn_info are missing, only btn_about is named, because the first break
      // skips the rest.
      id = R.id.btn_about;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // null check turns that into the break below.
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_back_toolbar;
      ImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToolbar == null) {
        break missingId;
      }

      id = R.id.btn_info;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_installer;
      LinearLayout btnInstaller = ViewBindings.findChildViewById(rootView, id);
      if (btnInstaller == null) {
        break missingId;
      }

      id = R.id.btn_installer_save;
      Button btnInstallerSave = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallerSave == null) {
        break missingId;
      }

      id = R.id.btn_pdf_doc;
      Button btnPdfDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnPdfDoc == null) {
        break missingId;
      }

      id = R.id.btn_update;
      LinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_bazzar;
      Button btnUpdateBazzar = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBazzar == null) {
        break missingId;
      }

      id = R.id.btn_update_site;
      Button btnUpdateSite = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSite == null) {
        break missingId;
      }

      id = R.id.btn_visit_instagram;
      Button btnVisitInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitInstagram == null) {
        break missingId;
      }

      id = R.id.btn_visit_site;
      Button btnVisitSite = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitSite == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone1;
      EditText editPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (editPhone1 == null) {
        break missingId;
      }

      id = R.id.edit_phone2;
      EditText editPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (editPhone2 == null) {
        break missingId;
      }

      id = R.id.img_arrow_about;
      ImageView imgArrowAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAbout == null) {
        break missingId;
      }

      id = R.id.img_arrow_info;
      ImageView imgArrowInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowInfo == null) {
        break missingId;
      }

      id = R.id.img_arrow_installer;
      ImageView imgArrowInstaller = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowInstaller == null) {
        break missingId;
      }

      id = R.id.img_arrow_update;
      ImageView imgArrowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUpdate == null) {
        break missingId;
      }

      id = R.id.lay_about;
      LinearLayout layAbout = ViewBindings.findChildViewById(rootView, id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_installer;
      LinearLayout layInstaller = ViewBindings.findChildViewById(rootView, id);
      if (layInstaller == null) {
        break missingId;
      }

      id = R.id.lay_update;
      LinearLayout layUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layUpdate == null) {
        break missingId;
      }

      // Reached only when none of the 24 checks broke out. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, btnAbout, btnBackToolbar, btnInfo,
          btnInstaller, btnInstallerSave, btnPdfDoc, btnUpdate, btnUpdateBazzar, btnUpdateSite,
          btnVisitInstagram, btnVisitSite, editAddress, editInfo, editName, editPhone1, editPhone2,
          imgArrowAbout, imgArrowInfo, imgArrowInstaller, imgArrowUpdate, layAbout, layInfo,
          layInstaller, layUpdate);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if btn_about and
    // btn_back_toolbar are found but btn_info is not, id is R.id.btn_info, and getResourceName
    // gives its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it. The bind or inflate call fails, and no
    // half-filled binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
