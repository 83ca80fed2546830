/*
 * Shows timer settings as tabs backed by TimerSettingAdapter, along with a help dialog and a
 * button that plays or stops a bundled sound clip. The clip's MediaPlayer is held in mediaPlayer
 * between clicks. It is released when the button stops it, when a new clip replaces it, or in
 * onDestroy.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.Adapter.TimerSettingAdapter;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityTimerSettingBinding;
import com.org.kamran.utils.AppHelper;

public class TimerSettingActivity extends AppCompatActivity {

    Activity activity;

    /**
     * Null before the first play and after a stop; once a clip has finished on its own, it stays
     * non-null but is no longer playing.
     */
    MediaPlayer mediaPlayer = null;

    ActivityTimerSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityTimerSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(findViewById(R.id.container));
        initView();
        initTabLayout();
        click();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void click() {
        binding.btnPlay.setOnClickListener(view -> {
            //check media player is playing (if true stop and set play icon, if false play music and set stop icon)----------
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h13);
                // Resets the icon when the clip ends by itself, since no click handler runs at
                // that moment.
                mediaPlayer.setOnCompletionListener(mp -> binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });
        //onclick for dialog helper-----------------------
        binding.btnHelpDialog.setOnClickListener(view -> {
            new HelpDialog(activity, "راهنمای تنظیمات زمان سنج", getResources().getString(R.string.help_timer_setting), R.raw.h13);
        });
        binding.btnBackToolbar.setOnClickListener(view -> onBackPressed());
    }

    private void initTabLayout() {
        TimerSettingAdapter adapter = new TimerSettingAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Links the tabs to the pager so they follow its pages and take their titles from the
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initView() {
        activity = this;

    }

    @Override
    protected void onDestroy() {
        // Releases any player still held, whether playing or finished, so its resources are freed
        // when the screen is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
