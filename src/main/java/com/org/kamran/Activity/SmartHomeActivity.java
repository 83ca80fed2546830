/*
 * Shows the smart-home screen as tabs over a ViewPager whose pages come from SmartHomeAdapter,
 * with back and help buttons in the toolbar and a button that plays or stops the h9 audio clip.
 * The pager is wired in onCreate, and again in onStart only if it has no adapter; onDestroy
 * releases the player.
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
import com.org.kamran.Adapter.SmartHomeAdapter;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.R;
import com.org.kamran.utils.AppHelper;

public class SmartHomeActivity extends AppCompatActivity implements View.OnClickListener {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected ImageView btnBackToolbar;
    protected ImageView btnHelp;
    ImageView btnPlay;
    MediaPlayer mediaPlayer = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home);
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        // onStart, which also follows onCreate, finds the adapter set here and leaves it.
        initTabLayout();
        click();


    }

    private void click() {
        // A playing clip is stopped and released, and the icon goes back to play. Otherwise any
        // finished player is released and a new one is started, with a completion listener that
        // restores the play icon. After completion the player stays non-null but is not playing,
        // so the next click takes the else branch.
        btnPlay.setOnClickListener((View view) -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;

                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(this, R.raw.h9);
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a pager without an adapter gets one, so a return to the foreground keeps the
        // chosen tab.
        if (viewPager.getAdapter() == null) {
            initTabLayout();
        }
    }

    // TabLayout & viewPager initialized
    private void initTabLayout() {
        // The adapter uses the support fragment manager. setupWithViewPager then builds one tab
        // per adapter page and keeps the tab selection and the pager position in step.
        viewPager.setAdapter(new SmartHomeAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back_toolbar) {
            // دکمه بازگشت به صفحه قبل
            onBackPressed();
        } else if (view.getId() == R.id.btn_help_dialog) {
            new HelpDialog(this, "راهنمای خانه هوشمند", getString(R.string.help_smart_home),R.raw.h9);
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
        // Releases any player that is left, whether it is playing or finished.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
