/*
 * Plays, stops and replays the help clip on five screens using Robolectric's ShadowMediaPlayer.
 * Each MediaPlayer the screens create is recorded, so its state can be checked after each press of
 * the play button.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.org.kamran.Activity.NumberPermissionTabActivity;
import com.org.kamran.Activity.PanelSetting970Activity;
import com.org.kamran.Activity.RemoteActivity;
import com.org.kamran.Activity.SmartHomeActivity;
import com.org.kamran.Activity.TimerSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The help clip's play button, on five of the screens that share its handling. */
public class HelpClipTest extends AppTest {

    private static final List<Class<? extends Activity>> SCREENS = List.of(NumberPermissionTabActivity.class,
            PanelSetting970Activity.class, RemoteActivity.class, SmartHomeActivity.class, TimerSettingActivity.class);

    /** A stopped clip, and a clip that played to its end and is played again, free their player. */
    @Test
    public void aStoppedOrEndedClipIsReleasedAndShowsPlayAgain() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every clip is given a length of 1000 ms and no preparation delay, so idling the looper
        // for two seconds plays a clip to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener collects players in the order they are created, so the last element is the
        // player made by the latest press.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        makeLocation("A970", 0);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            View play = activity.findViewById(R.id.btn_play);
            // The first press starts a player and the second stops it. A stopped player must be in
            // END, the state Robolectric gives a released player.
            press(play);
            press(play);
            assertEquals(screen.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
            press(play);
            // The third press starts a new player. Two seconds is past its 1000 ms length, so it
            // completes and the button's icon returns to play.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(screen.getSimpleName(), R.drawable.round_play_circle_outline_24, ReportSettingActivityTest.icon(activity, R.id.btn_play));
            // The player that ended is kept before the fourth press, so the check is made on that
            // player and not on one created later.
            MediaPlayer ended = players.get(players.size() - 1);
            press(play);
            assertEquals(screen.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(ended).getState());
            activity.finish();
        }
    }
}
