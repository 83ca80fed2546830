/*
 * Builds each screen from the Intent that the previous screen started, so the test follows the
 * app's own navigation. start resolves the class from the Intent's component and runs it through
 * setup. save idles the main looper so pending layout and posted work finish, then renders the
 * decor view in native graphics mode at 360x640 dp. clickText and find search the view tree depth
 * first for a shown TextView whose text matches.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.org.kamran.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

/**
 * Plays the host: starts the app from the manifest's launcher, goes through the intro and the login
 * with the default password to the main screen, and saves a picture of each screen it passes in
 * target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTest {

    @Test
    public void startsFromTheLauncherToTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity intro = start(launch, "1-intro");
        // Two arrow taps come before the picture named intro-last and before the tap on the done
        // text.
        clickText(intro, "→");
        clickText(intro, "→");
        save(intro, "2-intro-last");
        clickText(intro, intro.getString(R.string.done));

        // If nothing was started, this Intent is null and start fails on getComponent.
        Activity login = start(shadowOf(intro).getNextStartedActivity(), "3-login");
        ((EditText) login.findViewById(R.id.edit_password)).setText("1234");

        // Only the password text is set, with no button press, so the login screen must start the
        // next activity on its own when it sees 1234.
        Activity main = start(shadowOf(login).getNextStartedActivity(), "4-main");
        assertEquals(MainActivity.class, main.getClass());
    }

    private static Activity start(Intent intent, String picture) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the window has a decor view
        // to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        save(activity, picture);
        return activity;
    }

    private static void save(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out and so has zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens relative to the working directory; a failure here surfaces as
        // FileOutputStream's exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }

    /** Taps the shown control that carries this text. */
    static void clickText(Activity activity, String text) {
        // contentEquals compares characters whatever the CharSequence type, such as a Spanned
        // label. isShown skips views that are hidden or sit under a hidden parent. If nothing
        // matches, find returns null and performClick throws.
        find(activity.getWindow().getDecorView(), view -> view instanceof TextView
                && view.isShown() && text.contentEquals(((TextView) view).getText())).performClick();
        // Idles so the click's posted work runs before the next step.
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, Predicate<View> test) {
        // Tests the node itself before its children, so a matching parent wins over a matching
        // child.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither this view nor any of its descendants matches.
        return null;
    }
}
