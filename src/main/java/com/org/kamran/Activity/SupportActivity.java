/*
 * Shows a support screen with link buttons, a form of installer details stored through AppHelper,
 * and four collapsible sections. onCreate inflates the view binding and sets it as content. It
 * then stores itself in activity, lets setData fill the five text fields from stored strings, and
 * lets click wire every button. The installer fields are read and written under the same five
 * keys, so values saved with the save button reappear in setData the next time the screen opens.
 * The section headers share one accordion pattern: collapseAll closes the open sections before the
 * clicked one is toggled.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.R;
import com.org.kamran.databinding.ActivitySupportBinding;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.ViewAnimation;

public class SupportActivity extends AppCompatActivity {

    /**
     * View binding for the support layout; it is null until onCreate inflates it, so setData,
     * click and collapseAll may only run after that point.
     */
    ActivitySupportBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        // activity must be assigned before setData, which passes it to AppHelper as the context
        // for reading the stored values.
        activity = this;
        setData();
        click();
    }

    private void setData() {
        // Each read falls back to an empty string, so a field stays blank until the installer
        // details have been saved at least once.
        binding.editName.setText(AppHelper.getString(activity, "installer_name", ""));
        binding.editPhone1.setText(AppHelper.getString(activity, "installer_phone1", ""));
        binding.editPhone2.setText(AppHelper.getString(activity, "installer_phone2", ""));
        binding.editAddress.setText(AppHelper.getString(activity, "installer_address", ""));
        binding.editInfo.setText(AppHelper.getString(activity, "installer_info", ""));
    }

    private void click() {
        binding.btnPdfDoc.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/doc/oem.pdf"));
            startActivity(browserIntent);
        });
        binding.btnUpdateBazzar.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/"));
            startActivity(browserIntent);
        });
        binding.btnUpdateSite.setOnClickListener(view -> {
            // Math.random() appends a different query value on each click, so the browser requests
            // a new URL every time instead of one it may already hold in its cache; the file path
            // itself does not change.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/app/app.apk" + "?v=" + Math.random()));
            startActivity(browserIntent);
        });
        binding.btnVisitSite.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/"));
            startActivity(browserIntent);
        });
        binding.btnVisitInstagram.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_support"));
            startActivity(browserIntent);
        });
        // Writes all five fields on every click, blank ones included, overwriting earlier values
        // under the same keys setData reads back, and then shows a short confirmation toast.
        binding.btnInstallerSave.setOnClickListener(view -> {
            AppHelper.setString(activity, "installer_name", binding.editName.getText().toString());
            AppHelper.setString(activity, "installer_phone1", binding.editPhone1.getText().toString());
            AppHelper.setString(activity, "installer_phone2", binding.editPhone2.getText().toString());
            AppHelper.setString(activity, "installer_address", binding.editAddress.getText().toString());
            AppHelper.setString(activity, "installer_info", binding.editInfo.getText().toString());
            Toast.makeText(activity,"اطلاعات تکنسین ذخیره شد",Toast.LENGTH_SHORT).show();
        });
        //  hide show layout--------------------------------
        binding.btnInfo.setOnClickListener(view -> {
            // Open sections are closed first. The arrow rotation and header colour then record the
            // state: 180 degrees with the bg_et background for open, and 0 degrees with a
            // transparent background for closed.
            collapseAll();
            if (binding.layInfo.getVisibility() == View.VISIBLE) {
                ViewAnimation.collapse(binding.layInfo, 200);
                binding.imgArrowInfo.setRotation(0f);
                binding.btnInfo.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
            } else {
                ViewAnimation.expand(binding.layInfo, 200);
                binding.imgArrowInfo.setRotation(180f);
                binding.btnInfo.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_et, getTheme()));
            }
        });
        // Same toggle as the info header, applied to the update section, its arrow and its header
        // background.
        binding.btnUpdate.setOnClickListener(view -> {
            collapseAll();
            if (binding.layUpdate.getVisibility() == View.VISIBLE) {
                ViewAnimation.collapse(binding.layUpdate, 200);
                binding.imgArrowUpdate.setRotation(0f);
                binding.btnUpdate.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
            } else {
                ViewAnimation.expand(binding.layUpdate, 200);
                binding.imgArrowUpdate.setRotation(180f);
                binding.btnUpdate.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_et, getTheme()));
            }
        });
        binding.btnAbout.setOnClickListener(view -> {
            collapseAll();
            if (binding.layAbout.getVisibility() == View.VISIBLE) {
                ViewAnimation.collapse(binding.layAbout, 200);
                binding.imgArrowAbout.setRotation(0f);
                binding.btnAbout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
            } else {
                ViewAnimation.expand(binding.layAbout, 200);
                binding.imgArrowAbout.setRotation(180f);
                binding.btnAbout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_et, getTheme()));
            }
        });
        binding.btnInstaller.setOnClickListener(view -> {
            collapseAll();
            if (binding.layInstaller.getVisibility() == View.VISIBLE) {
                ViewAnimation.collapse(binding.layInstaller, 200);
                binding.imgArrowInstaller.setRotation(0f);
                binding.btnInstaller.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
            } else {
                ViewAnimation.expand(binding.layInstaller, 200);
                binding.imgArrowInstaller.setRotation(180f);
                binding.btnInstaller.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_et, getTheme()));
            }
        });

        binding.btnBackToolbar.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Collapses each section that is currently visible, using the same duration of 200 as the
     * toggles, and resets its arrow and header background; sections that are already hidden are
     * left untouched.
     */
    private void collapseAll() {
        if (binding.layInfo.getVisibility() == View.VISIBLE) {
            ViewAnimation.collapse(binding.layInfo, 200);
            binding.imgArrowInfo.setRotation(0f);
            binding.btnInfo.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
        }
        if (binding.layUpdate.getVisibility() == View.VISIBLE) {
            ViewAnimation.collapse(binding.layUpdate, 200);
            binding.imgArrowUpdate.setRotation(0f);
            binding.btnUpdate.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
        }
        if (binding.layAbout.getVisibility() == View.VISIBLE) {
            ViewAnimation.collapse(binding.layAbout, 200);
            binding.imgArrowAbout.setRotation(0f);
            binding.btnAbout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
        }
        if (binding.layInstaller.getVisibility() == View.VISIBLE) {
            ViewAnimation.collapse(binding.layInstaller, 200);
            binding.imgArrowInstaller.setRotation(0f);
            binding.btnInstaller.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
        }
    }
}
