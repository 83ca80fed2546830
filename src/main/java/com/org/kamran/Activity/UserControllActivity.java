/*
 * Shows sixteen on/off user slots for the selected location, lets the user flip them, and
 * exchanges their state by SMS with the location's phone number. onCreate runs initView, then
 * loadRemotes, then click, because the views and lists must exist before stored rows are drawn
 * into them and listeners are attached. The sixteen isUser flags are the shared state: taps flip
 * them, loadRemotes sets them from the database, smsReceived sets them from a device reply, and
 * the save button and updateUsers read them in slot order 1 to 16. Outgoing texts go through
 * sendActivationSMS, and replies arrive through smsReceived once onResume has registered this
 * activity.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Remote;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so the shared SMS and location singletons can call back into
 * this screen once onResume registers it.
 */
public class UserControllActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {

    /**
     * One icon per slot. Its image, R.mipmap.on or R.mipmap.off, is the only visible sign of the
     * matching isUser flag, and taps on it flip that flag.
     */
    public ImageView rbUser1;
    public ImageView rbUser2;
    public ImageView rbUser3;
    public ImageView rbUser4;
    public ImageView rbUser5;
    public ImageView rbUser6;
    public ImageView rbUser7;
    public ImageView rbUser8;
    public ImageView rbUser9;
    public ImageView rbUser10;
    public ImageView rbUser11;
    public ImageView rbUser12;
    public ImageView rbUser13;
    public ImageView rbUser14;
    public ImageView rbUser15;
    public ImageView rbUser16;
    public DataManager dm;
    /**
     * Set to this in initView and used as the context for dialogs, the database, the data manager,
     * preferences and SMS sending.
     */
    public Activity activity;
    /**
     * Null means no location is chosen. Loading, saving, querying and sending all return early in
     * that case.
     */
    public Location location;
    /**
     * Every flag starts true, so until loadRemotes or an SMS reply replaces them, each slot counts
     * as on.
     */
    public boolean isUser1 = true;
    public boolean isUser2 = true;
    public boolean isUser3 = true;
    public boolean isUser4 = true;
    public boolean isUser5 = true;
    public boolean isUser6 = true;
    public boolean isUser7 = true;
    public boolean isUser8 = true;
    public boolean isUser9 = true;
    public boolean isUser10 = true;
    public boolean isUser11 = true;
    public boolean isUser12 = true;
    public boolean isUser13 = true;
    public boolean isUser14 = true;
    public boolean isUser15 = true;
    public boolean isUser16 = true;
    /**
     * Both lists are filled in slot order in initView, so index i holds slot i + 1. loadRemotes
     * depends on this to match row i to the right icon and name.
     */
    List<ImageView> imageViews;
    List<TextView> userNames;
    private ImageView btnHelpDialog;
    private ImageView btnBackToolbar;
    private ImageView btnSaveSend;
    private ImageView btnUpdate;
    private DatabaseHandler db;
    protected TextView txtUserName1;
    protected TextView txtUserName9;
    protected TextView txtUserName2;
    protected TextView txtUserName10;
    protected TextView txtUserName3;
    protected TextView txtUserName11;
    protected TextView txtUserName4;
    protected TextView txtUserName12;
    protected TextView txtUserName5;
    protected TextView txtUserName13;
    protected TextView txtUserName6;
    protected TextView txtUserName14;
    protected TextView txtUserName7;
    protected TextView txtUserName15;
    protected TextView txtUserName8;
    protected TextView txtUserName16;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_controll);
        AppHelper.setInset(findViewById(R.id.container));
        // initView must run first: it sets location, db and both lists, and loadRemotes reads all
        // of them.
        initView();
        loadRemotes();
        // Listeners are attached last, after the flags have been loaded, so a tap always flips the
        // loaded state and not the default true.
        click();
    }

    private void click() {

        btnHelpDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HelpDialog(activity, "راهنمای کنترل کاربرها", getResources().getString(R.string.help_user_control), 0);
            }
        });

        // Asks the device for its current slot states. The answer comes back through smsReceived
        // with code "31".
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.iconAnim(v);
                // The animation has already played at this point, but with no location nothing is
                // sent.
                if (location == null) {
                    return;
                }
                // The template's "pass" is replaced by the location's password. For example, with
                // password 1234 the text becomes "*1234**31".
                String result_string = "*pass**31";
                result_string = result_string.replace("pass", location.getPass());
                sendActivationSMS(result_string, 1);
            }
        });

        btnSaveSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a location nothing happens. Users without access get only the alert.
                // Nothing is sent and nothing is saved.
                if (location == null) {
                    return;
                }
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;
                }

                // The animation plays only after both checks pass, unlike the update button.
                Utils.iconAnim(v);

                // Flags are collected in slot order 1 to 16, so the first character of codes is
                // slot 1.
                List<Boolean> objects = new ArrayList<>();
                objects.add(isUser1);
                objects.add(isUser2);
                objects.add(isUser3);
                objects.add(isUser4);
                objects.add(isUser5);
                objects.add(isUser6);
                objects.add(isUser7);
                objects.add(isUser8);
                objects.add(isUser9);
                objects.add(isUser10);
                objects.add(isUser11);
                objects.add(isUser12);
                objects.add(isUser13);
                objects.add(isUser14);
                objects.add(isUser15);
                objects.add(isUser16);

                StringBuilder codes = new StringBuilder();

                // Each slot adds one character. For example, if only slots 1 and 3 are on, codes
                // is "1010000000000000", always 16 characters long.
                for (int i = 0; i < objects.size(); i++) {
                    codes.append(objects.get(i) ? "1" : "0");
                }

                // Constants.codeRemoteStatus is a format string that receives the password first
                // and the 16-character code second.
                String result_string = Constants.codeRemoteStatus;
                result_string = String.format(result_string, location.getPass(), codes.toString());
                Log.v("result_str", result_string);

                sendActivationSMS(result_string, 1);
                // updateUsers runs right after sendActivationSMS returns and does not depend on
                // the dialog's answer or the admin check. The stored flags therefore follow the
                // screen even when no SMS goes out.
                updateUsers();

            }
        });

        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        rbUser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set to the new state before the flag flips. For example, a true flag
                // shows off and becomes false. The change stays in memory until save or a reply
                // writes it.
                if (isUser1)
                    rbUser1.setImageResource(R.mipmap.off);
                else
                    rbUser1.setImageResource(R.mipmap.on);
                isUser1 = !isUser1;
            }
        });

        rbUser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser2)
                    rbUser2.setImageResource(R.mipmap.off);
                else
                    rbUser2.setImageResource(R.mipmap.on);
                isUser2 = !isUser2;
            }
        });

        rbUser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser3)
                    rbUser3.setImageResource(R.mipmap.off);
                else
                    rbUser3.setImageResource(R.mipmap.on);
                isUser3 = !isUser3;
            }
        });

        rbUser4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser4)
                    rbUser4.setImageResource(R.mipmap.off);
                else
                    rbUser4.setImageResource(R.mipmap.on);
                isUser4 = !isUser4;
            }
        });

        rbUser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser5)
                    rbUser5.setImageResource(R.mipmap.off);
                else
                    rbUser5.setImageResource(R.mipmap.on);
                isUser5 = !isUser5;
            }
        });

        rbUser6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser6)
                    rbUser6.setImageResource(R.mipmap.off);
                else
                    rbUser6.setImageResource(R.mipmap.on);
                isUser6 = !isUser6;
            }
        });

        rbUser7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser7)
                    rbUser7.setImageResource(R.mipmap.off);
                else
                    rbUser7.setImageResource(R.mipmap.on);
                isUser7 = !isUser7;
            }
        });

        rbUser8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser8)
                    rbUser8.setImageResource(R.mipmap.off);
                else
                    rbUser8.setImageResource(R.mipmap.on);
                isUser8 = !isUser8;
            }
        });

        rbUser9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser9)
                    rbUser9.setImageResource(R.mipmap.off);
                else
                    rbUser9.setImageResource(R.mipmap.on);
                isUser9 = !isUser9;
            }
        });

        rbUser10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser10)
                    rbUser10.setImageResource(R.mipmap.off);
                else
                    rbUser10.setImageResource(R.mipmap.on);
                isUser10 = !isUser10;
            }
        });

        rbUser11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser11)
                    rbUser11.setImageResource(R.mipmap.off);
                else
                    rbUser11.setImageResource(R.mipmap.on);
                isUser11 = !isUser11;
            }
        });

        rbUser12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser12)
                    rbUser12.setImageResource(R.mipmap.off);
                else
                    rbUser12.setImageResource(R.mipmap.on);
                isUser12 = !isUser12;
            }
        });

        rbUser13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser13)
                    rbUser13.setImageResource(R.mipmap.off);
                else
                    rbUser13.setImageResource(R.mipmap.on);
                isUser13 = !isUser13;
            }
        });

        rbUser14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser14)
                    rbUser14.setImageResource(R.mipmap.off);
                else
                    rbUser14.setImageResource(R.mipmap.on);
                isUser14 = !isUser14;
            }
        });

        rbUser15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser15)
                    rbUser15.setImageResource(R.mipmap.off);
                else
                    rbUser15.setImageResource(R.mipmap.on);
                isUser15 = !isUser15;
            }
        });

        rbUser16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUser16)
                    rbUser16.setImageResource(R.mipmap.off);
                else
                    rbUser16.setImageResource(R.mipmap.on);
                isUser16 = !isUser16;
            }
        });
    }

    /**
     * Writes the sixteen in-memory flags to the database, one row per slot, with slot ids 1 to 16
     * and the current location's id. It writes nothing while no location is set.
     */
    public void updateUsers() {

        List<Boolean> objects = new ArrayList<>();
        objects.add(isUser1);
        objects.add(isUser2);
        objects.add(isUser3);
        objects.add(isUser4);
        objects.add(isUser5);
        objects.add(isUser6);
        objects.add(isUser7);
        objects.add(isUser8);
        objects.add(isUser9);
        objects.add(isUser10);
        objects.add(isUser11);
        objects.add(isUser12);
        objects.add(isUser13);
        objects.add(isUser14);
        objects.add(isUser15);
        objects.add(isUser16);

        if (location != null) {
            for (int i = 0; i < objects.size(); i++) {
                // The slot id is i + 1, so list index 0 updates slot 1. This matches the ids that
                // loadRemotes gives to padded rows.
                Remote remote = new Remote(i + 1, location.getId(), objects.get(i));
                db.updateRemoteActivation(remote);
            }
        }
    }

    @Override
    public void onResume() {

        // Registers this screen each time it returns to the foreground, so SMS replies and
        // location changes reach this instance and not an earlier one.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    @Override
    public void LocationChange() {
        // A null selection is ignored: the previous location and its flags stay in place.
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadRemotes();
        }
    }

    /**
     * Redraws the icons and names, then reloads the flags from the stored rows in slot order. An
     * A960 stores 8 rows: slots 9 to 16 then show off and unnamed. More than 16 rows would run past
     * imageViews in the loop. It does nothing while no location is set.
     */
    public void loadRemotes() {
        if (location != null) {

            // Padding gives each missing row the next id and false. For example, 8 stored rows get
            // ids 9 to 16 added. These padded rows are only in memory until updateUsers writes
            // them.
            ArrayList<Remote> remotes = db.getRemotes(location.getId());
            while (remotes.size() < 16) remotes.add(new Remote(remotes.size() + 1, location.getId(), false));

            for (int i = 0; i < remotes.size(); i++) {

                if (remotes.get(i).isSelected() == 1)
                    imageViews.get(i).setImageResource(R.mipmap.on);
                else
                    imageViews.get(i).setImageResource(R.mipmap.off);

                userNames.get(i).setText(remotes.get(i).getName());
            }

            // The flags are read from the same padded list, so indexes 0 to 15 always exist here,
            // and a padded slot gets false.
            isUser1 = remotes.get(0).isSelected() == 1;
            isUser9 = remotes.get(8).isSelected() == 1;

            isUser2 = remotes.get(1).isSelected() == 1;
            isUser10 = remotes.get(9).isSelected() == 1;

            isUser3 = remotes.get(2).isSelected() == 1;
            isUser11 = remotes.get(10).isSelected() == 1;

            isUser4 = remotes.get(3).isSelected() == 1;
            isUser12 = remotes.get(11).isSelected() == 1;

            isUser5 = remotes.get(4).isSelected() == 1;
            isUser13 = remotes.get(12).isSelected() == 1;

            isUser6 = remotes.get(5).isSelected() == 1;
            isUser14 = remotes.get(13).isSelected() == 1;

            isUser7 = remotes.get(6).isSelected() == 1;
            isUser15 = remotes.get(14).isSelected() == 1;

            isUser8 = remotes.get(7).isSelected() == 1;
            isUser16 = remotes.get(15).isSelected() == 1;

        }
    }

    @Override
    public void smsReceived(String message, String code) {
        Log.v("smsReceived", message + " " + code);

        // Both branches can show a dialog and change icons, so the work is moved onto the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code "0" carries a plain device message. It is shown only when the
                // "isShowDeviceMsg" preference is set.
                if (code.equals("0") && AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    new DeviceMsgDialog(activity, message.trim());
                }
                // Reply to the "31" query sent by btnUpdate. Each character of the message is one
                // slot, slot 1 first. Only "1" means on. A message shorter than 16 characters is
                // ignored, since the fixed indexes below read 16.
                if (code.equalsIgnoreCase("31") && message.length() >= 16) {
                    // The message is read as received, without the trim used for code 0. Positions
                    // therefore count from its very first character, and characters past the
                    // sixteenth are ignored.
                    String[] input = new String[message.length()];
                    for (int i = 0; i < message.length(); i++) {
                        input[i] = "" + message.charAt(i);
                    }
                    Log.v("smsReceived", input[0].equalsIgnoreCase("1") ? "1" : "0");

                    // For example, "1000000000000001" turns on slots 1 and 16 and turns off the
                    // rest. Any character other than "1" counts as off.
                    isUser1 = input[0].equalsIgnoreCase("1");
                    isUser2 = input[1].equalsIgnoreCase("1");
                    isUser3 = input[2].equalsIgnoreCase("1");
                    isUser4 = input[3].equalsIgnoreCase("1");
                    isUser5 = input[4].equalsIgnoreCase("1");
                    isUser6 = input[5].equalsIgnoreCase("1");
                    isUser7 = input[6].equalsIgnoreCase("1");
                    isUser8 = input[7].equalsIgnoreCase("1");
                    isUser9 = input[8].equalsIgnoreCase("1");
                    isUser10 = input[9].equalsIgnoreCase("1");
                    isUser11 = input[10].equalsIgnoreCase("1");
                    isUser12 = input[11].equalsIgnoreCase("1");
                    isUser13 = input[12].equalsIgnoreCase("1");
                    isUser14 = input[13].equalsIgnoreCase("1");
                    isUser15 = input[14].equalsIgnoreCase("1");
                    isUser16 = input[15].equalsIgnoreCase("1");

                    // The order matters. loadRemotes rereads the flags from the database, so the
                    // reply must be written first or the old stored states would overwrite it.
                    // With no location, neither call does anything, and the flags change without
                    // the icons being redrawn.
                    updateUsers();
                    loadRemotes();
                }
            }
        });
    }

    /**
     * Does nothing unless a location with a phone number is set. Otherwise it shows a confirmation
     * dialog, and the text is sent only if the user confirms and dm reports an admin user. In
     * every other case the dialog closes without sending.
     */
    public void sendActivationSMS(final String message, int object) {
        if (location != null && location.getPhoneNumber() != null) {
            new MyDialog(activity, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean isYes) {

                    if (isYes) {
                        if (dm.isAdminUser()) {
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), message);
                        }
                    }

                }
            });
        }
    }

    private void initView() {

        // This must be set before any listener or dialog uses activity.
        activity = this;
        // Takes the location chosen elsewhere at creation time. Later changes arrive through
        // LocationChange.
        if (Constants.selectedLocation != null)
            location = Constants.selectedLocation;

        // The database handler and the data manager both use this screen as their context.
        // loadRemotes, updateUsers and sendActivationSMS depend on them.
        db = new DatabaseHandler(activity);
        dm = new DataManager(activity);

        btnHelpDialog = findViewById(R.id.btn_help_dialog);
        btnBackToolbar = findViewById(R.id.btn_back_toolbar);

        rbUser1 = findViewById(R.id.rb_user1);
        rbUser9 = findViewById(R.id.rb_user9);

        rbUser2 = findViewById(R.id.rb_user2);
        rbUser10 = findViewById(R.id.rb_user10);

        rbUser3 = findViewById(R.id.rb_user3);
        rbUser11 = findViewById(R.id.rb_user11);

        rbUser4 = findViewById(R.id.rb_user4);
        rbUser12 = findViewById(R.id.rb_user12);

        rbUser5 = findViewById(R.id.rb_user5);
        rbUser13 = findViewById(R.id.rb_user13);

        rbUser6 = findViewById(R.id.rb_user6);
        rbUser14 = findViewById(R.id.rb_user14);

        rbUser7 = findViewById(R.id.rb_user7);
        rbUser15 = findViewById(R.id.rb_user15);

        rbUser8 = findViewById(R.id.rb_user8);
        rbUser16 = findViewById(R.id.rb_user16);

        btnSaveSend = findViewById(R.id.btn_save_Send);
        btnUpdate = findViewById(R.id.btn_update);

        // Built in slot order 1 to 16, not in the paired order used by the findViewById calls
        // above, so that index i is slot i + 1.
        imageViews = new ArrayList<>();
        imageViews.add(rbUser1);
        imageViews.add(rbUser2);
        imageViews.add(rbUser3);
        imageViews.add(rbUser4);
        imageViews.add(rbUser5);
        imageViews.add(rbUser6);
        imageViews.add(rbUser7);
        imageViews.add(rbUser8);
        imageViews.add(rbUser9);
        imageViews.add(rbUser10);
        imageViews.add(rbUser11);
        imageViews.add(rbUser12);
        imageViews.add(rbUser13);
        imageViews.add(rbUser14);
        imageViews.add(rbUser15);
        imageViews.add(rbUser16);

        txtUserName1 = findViewById(R.id.txt_user_name_1);
        txtUserName9 = findViewById(R.id.txt_user_name_9);

        txtUserName2 = findViewById(R.id.txt_user_name_2);
        txtUserName10 = findViewById(R.id.txt_user_name_10);

        txtUserName3 = findViewById(R.id.txt_user_name_3);
        txtUserName11 = findViewById(R.id.txt_user_name_11);

        txtUserName4 = findViewById(R.id.txt_user_name_4);
        txtUserName12 = findViewById(R.id.txt_user_name_12);

        txtUserName5 = findViewById(R.id.txt_user_name_5);
        txtUserName13 = findViewById(R.id.txt_user_name_13);

        txtUserName6 = findViewById(R.id.txt_user_name_6);
        txtUserName14 = findViewById(R.id.txt_user_name_14);

        txtUserName7 = findViewById(R.id.txt_user_name_7);
        txtUserName15 = findViewById(R.id.txt_user_name_15);

        txtUserName8 = findViewById(R.id.txt_user_name_8);
        txtUserName16 = findViewById(R.id.txt_user_name_16);

        // Filled in the same slot order as imageViews, so loadRemotes can write row i's name to
        // userNames.get(i).
        userNames = new ArrayList<>();
        userNames.add(txtUserName1);
        userNames.add(txtUserName2);
        userNames.add(txtUserName3);
        userNames.add(txtUserName4);
        userNames.add(txtUserName5);
        userNames.add(txtUserName6);
        userNames.add(txtUserName7);
        userNames.add(txtUserName8);
        userNames.add(txtUserName9);
        userNames.add(txtUserName10);
        userNames.add(txtUserName11);
        userNames.add(txtUserName12);
        userNames.add(txtUserName13);
        userNames.add(txtUserName14);
        userNames.add(txtUserName15);
        userNames.add(txtUserName16);

    }
}
