package com.org.kamran;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.org.kamran.Activity.UserControllActivity;
import com.org.kamran.Activity.UserNameActivity;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.model.Location;
import com.org.kamran.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserNameActivityTest extends AppTest {

    @Test
    public void savesTheNamesThatUserControlShows() {
        Location location = makeLocation("A960", 0);
        UserNameActivity activity = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        LinearLayout users = activity.findViewById(R.id.lay_users);
        assertEquals(8, users.getChildCount());
        ((EditText) users.getChildAt(2)).setText(" علی ");
        press(activity, R.id.btn_save);
        assertEquals("با موفقیت ذخیره شد", lastToast());
        assertEquals("علی", new DatabaseHandler(activity).getRemotes(location.getId()).get(2).getName());
        UserControllActivity control = Robolectric.buildActivity(UserControllActivity.class).setup().get();
        assertEquals("علی", ((TextView) control.findViewById(R.id.txt_user_name_3)).getText().toString());
    }

    @Test
    public void followsAChangeOfLocation() {
        int a960 = makeLocation("A960", 0).getId();
        makeLocation("A970", 0);
        UserNameActivity activity = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        LinearLayout users = activity.findViewById(R.id.lay_users);
        assertEquals(16, users.getChildCount());
        Constants.selectedLocation = new DatabaseHandler(activity).getLocation(a960);
        ClassLocationListener.getInstance().notifyLocationChange();
        assertEquals(8, users.getChildCount());
    }
}
