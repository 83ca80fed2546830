/*
 * Checks that the help screen fills its four text views with the four help strings rendered from
 * HTML.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.widget.TextView;

import com.org.kamran.Activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheFourHelpTexts() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        int[] views = {R.id.help1, R.id.help2, R.id.help3, R.id.help4};
        int[] texts = {R.string.help11_1, R.string.help11_2, R.string.help11_3, R.string.help11_4};
        for (int i = 0; i < 4; i++) {
            // The expected text goes through Html.fromHtml and toString in the same way the view's
            // text does, so markup is compared as the plain text a TextView shows.
            String expected = Html.fromHtml(activity.getString(texts[i])).toString();
            assertEquals(expected, ((TextView) activity.findViewById(views[i])).getText().toString());
        }
    }
}
