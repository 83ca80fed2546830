/*
 * Builds one text field for each remote row the database holds for the selected location, and on
 * Save writes each field's trimmed text back as that remote's name. The fields and the remotes are
 * kept as two parallel lists that only loadUsers fills, together, so field k belongs to remote k.
 * onCreate loads through LocationChange, and onResume registers the screen with the
 * ClassLocationListener singleton so that a later location change calls LocationChange, which
 * rebuilds both lists.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Remote;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;

/**
 * Screen for naming the users (remotes) of the selected location: one field a user, eight for an
 * A960 and sixteen for the other models. The saved names show in UserControllActivity,
 * PanelSettActivity and the report.
 */
public class UserNameActivity extends AppCompatActivity implements View.OnClickListener, ClassLocationListener.OnLocationStateListener {

    private DatabaseHandler db;
    private LinearLayout layUsers;
    /**
     * Same size and order as edtUsers, ordered by remote id as getRemotes returns them; replaced
     * on each load.
     */
    private ArrayList<Remote> remoteList = new ArrayList<>();
    /**
     * Field k holds the name of remoteList's entry k; saveUsers depends on this pairing.
     */
    private final ArrayList<EditText> edtUsers = new ArrayList<>();
    Location location;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        AppHelper.setInset(findViewById(R.id.container));
        activity = this;
        db = new DatabaseHandler(this);
        layUsers = findViewById(R.id.lay_users);
        findViewById(R.id.btn_back_toolbar).setOnClickListener(this);
        findViewById(R.id.btn_help_dialog).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // First load; when no location is selected yet, location stays null, no fields are shown
        // and Save writes nothing.
        LocationChange();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_help_dialog:
                new HelpDialog(activity, "راهنمای نام کاربرها", getResources().getString(R.string.help_user_name), 0);
                break;
            case R.id.btn_save:
                Utils.iconAnim(view);
                saveUsers();
                break;
            case R.id.btn_back_toolbar:
                onBackPressed();
                break;
        }
    }

    /** Fills one field a stored user, in user order. */
    private void loadUsers() {
        remoteList = db.getRemotes(location.getId());
        // Views and fields are emptied before refilling; otherwise a second location change would
        // append a second set and break the index pairing saveUsers relies on.
        layUsers.removeAllViews();
        edtUsers.clear();
        for (Remote remote : remoteList) {
            EditText edtUser = new EditText(activity);
            edtUser.setSingleLine();
            // The hint shows the remote's id, so an unnamed user is still identifiable.
            edtUser.setHint("کاربر " + remote.getId());
            edtUser.setText(remote.getName());
            layUsers.addView(edtUser);
            edtUsers.add(edtUser);
        }
    }

    /** Stores each field's trimmed text as the name of its user. */
    private void saveUsers() {
        // Without a location nothing is written and no message is shown.
        if (location != null) {
            for (int i = 0; i < remoteList.size(); i++) {
                Remote remote = remoteList.get(i);
                // updateRemoteName writes only the name, matched by id and location id, so the
                // selected value passed here is not stored; an emptied field stores an empty name.
                db.updateRemoteName(new Remote(remote.getId(), location.getId(),
                        edtUsers.get(i).getText().toString().trim(), remote.isSelected() == 1));
            }
            Toast.makeText(activity, "با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Registered on every resume, so the singleton's listener is this screen again after any
        // other registration made while it was in the background.
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    /** Shows the newly selected location's users; with no selection the screen stays as it is. */
    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadUsers();
        }
    }
}
