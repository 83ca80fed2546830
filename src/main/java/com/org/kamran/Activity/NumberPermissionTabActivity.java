/*
 * Shows a tabbed pager filled by NumberPermissionAdapter, with a back button, a help button and a
 * play button that toggles an audio guide. The clip follows the selected page: h3 for the first
 * page, h4 for any other. One MediaPlayer field is shared by the play handler and onDestroy, and
 * each of them releases the player before dropping it. onCreate must call initView first, because
 * initTabLayout and click use the views it looks up.
 */
package com.org.kamran.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.org.kamran.Adapter.NumberPermissionAdapter;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.R;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;

public class NumberPermissionTabActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when no clip is loaded. A clip that ended on its own stays loaded until the next play
     * press or onDestroy releases it.
     */
    MediaPlayer mediaPlayer = null;
    ImageView btnPlay;
    protected ImageView btnBackToolbar;
    protected ImageView btnHelp;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_number_permition_tab);
        AppHelper.setInset(findViewById(R.id.container));

        initView();
        initTabLayout();
        click();

    }

    private void click() {
        btnPlay.setOnClickListener(view -> {
            // A press while audio plays stops it. Otherwise, including after a clip ended on its
            // own, the old player is released and a fresh one is created.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));

            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // The previous player may have finished but still holds native resources, so it is
                // released before being replaced.
                if (mediaPlayer != null) mediaPlayer.release();

                // Page 0 gets h3 and every other page gets h4, so the clip matches the tab shown
                // at the moment of the press.
                if (viewPager.getCurrentItem() == 0) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.h3);
                } else {
                    mediaPlayer = MediaPlayer.create(this, R.raw.h4);
                }
                // On natural completion only the icon is reset. isPlaying then returns false, so
                // the next press takes the else branch and replaces this player.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }

        });
    }

    private void initTabLayout() {
        NumberPermissionAdapter viewPagerAdapter = new NumberPermissionAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back_toolbar) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_help_dialog) {
            // For the Kamran Hs5pro model the help text and clip depend on the current page. Any
            // other model gets the general help text, with 0 in place of a clip id.
            if (Constants.selectedLocation.getDevoceModel().equals("Kamran Hs5pro")) {
                if (viewPager.getCurrentItem() == 0) {
                    new HelpDialog(this, "راهنمای شماره ها و سطح دسترسی", getString(R.string.help3_e900p), R.raw.h3);
                } else {
                    new HelpDialog(this, "راهنمای شماره ها و سطح دسترسی", getString(R.string.help3_e900p_tab2), R.raw.h4);
                }
            } else {
                new HelpDialog(this, "راهنمای شماره ها و سطح دسترسی", getString(R.string.help3), 0);
            }
        }
    }

    private void initView() {
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        btnBackToolbar.setOnClickListener(this);
        btnHelp = findViewById(R.id.btn_help_dialog);
        btnHelp.setOnClickListener(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        btnPlay = findViewById(R.id.btn_play);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Releasing before super.onDestroy frees the player's native resources even when the
            // screen closes mid-playback.
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
