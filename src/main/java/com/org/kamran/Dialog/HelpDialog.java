/*
 * Builds the dialog from dialog_message and shows it from the constructor. The single MediaPlayer
 * field is created on the first tap of play and released by stop, which is called by the
 * completion listener, a second tap and the dismiss listener.
 */
package com.org.kamran.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.org.kamran.R;

/**
 * A screen's help: its title and text, and when rawRes is not 0 a control that plays and stops that
 * audio clip. The player is released when the dialog closes.
 */
public class HelpDialog extends Dialog {

    /**
     * Null while nothing plays; non-null means a clip was started and must still be released.
     */
    private MediaPlayer player;

    public HelpDialog(Activity activity, String title, String text, int rawRes) {
        super(activity);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.txt_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.txt_dialog_text)).setText(text);
        ImageView btnPlay = findViewById(R.id.btn_play);
        if (rawRes != 0) {
            btnPlay.setVisibility(View.VISIBLE);
            btnPlay.setOnClickListener(v -> {
                if (player == null) {
                    player = MediaPlayer.create(activity, rawRes);
                    // MediaPlayer.create returns null when the clip cannot be prepared; the tap
                    // then does nothing and the next tap tries again.
                    if (player == null) {
                        return;
                    }
                    player.setOnCompletionListener(mp -> stop(btnPlay));
                    player.start();
                    btnPlay.setImageResource(R.drawable.outline_stop_circle_24);
                } else {
                    stop(btnPlay);
                }
            });
        }
        // Closing while a clip plays releases the player; with a null player stop only resets the
        // icon.
        setOnDismissListener(d -> stop(btnPlay));
        findViewById(R.id.btn_dialog_close).setOnClickListener(v -> dismiss());
        show();
    }

    /**
     * Releasing and then nulling keeps the toggle in step: the next tap sees null and starts a new
     * player.
     */
    private void stop(ImageView btnPlay) {
        if (player != null) {
            player.release();
            player = null;
        }
        btnPlay.setImageResource(R.drawable.round_play_circle_outline_24);
    }
}
