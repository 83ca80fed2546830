/*
 * Edits the nine zones of the selected alarm location. It loads each zone's name, type and active
 * flag, plus shared entry and exit delays, from the local database into views. The user can toggle
 * flags and pick types; on save the zones are written back and one encoded SMS is sent to the
 * device. onCreate must run initView before loadData, because loadData reads the database handle,
 * the location and the index-aligned view lists that initView builds. A query SMS asks the device
 * for its settings; the reply comes back through smsReceived, is decoded into the database and
 * redrawn by loadData.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.AlertDialog;
import com.org.kamran.Dialog.DeviceMsgDialog;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Dialog.ZoneTypeDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one location's zone settings. It registers itself with the shared SMS and location
 * listener singletons, so device replies and location switches call back into this instance.
 */
public class ZoneStatus970Activity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener, ClassLocationListener.OnLocationStateListener {

    private ImageView btnBackToolbar;

    private ImageView dialogHelp;
    private TextView txtNameZone1;
    public ImageView rbZone1;
    public TextView spZone1;
    private TextView txtNameZone2;
    public ImageView rbZone2;
    public TextView spZone2;
    private TextView txtNameZone3;
    public ImageView rbZone3;
    public TextView spZone3;
    private TextView txtNameZone4;
    public ImageView rbZone4;
    public TextView spZone4;
    private TextView txtNameZone5;
    public ImageView rbZone5;
    public TextView spZone5;
    private TextView txtNameZone6;
    public ImageView rbZone6;
    public TextView spZone6;
    private TextView txtNameZone7;
    public ImageView rbZone7;
    public TextView spZone7;
    private TextView txtNameZone8;
    public ImageView rbZone8;
    public TextView spZone8;
    private TextView txtNameZone9;
    public ImageView rbZone9;
    public TextView spZone9;
    private ImageView btnSaveSend, btnUpdate;
    private TextView lblPartition1, lblPartition2, lblPartition3, lblPartition4, lblPartition5;
    private EditText editEnterDelay, editExitDelay;
    /**
     * Index i in this list, zoneTypes and zoneNames all belong to zone i + 1. loadData, the save
     * handler and smsReceived rely on that shared order.
     */
    List<ImageView> isActiveZoneImages;
    List<TextView> zoneTypes;
    List<TextView> zoneNames;
    /**
     * Rebuilt from scratch on every save from the nine isActiveZone flags, so it always holds
     * exactly nine entries in zone order.
     */
    List<Boolean> isActiveZones;
    /**
     * In-memory active flags. They start true, are overwritten by loadData, flipped by the rbZone
     * click handlers, and read only when saving. They are the source for the on/off icons and are
     * not read back from the images.
     */
    public boolean isActiveZone1 = true,
            isActiveZone2 = true,
            isActiveZone3 = true,
            isActiveZone4 = true,
            isActiveZone5 = true,
            isActiveZone6 = true,
            isActiveZone7 = true,
            isActiveZone8 = true,
            isActiveZone9 = true;
    public Location location;
    public Activity activity;
    public DatabaseHandler db;
    public DataManager dm;
    ImageView btnPlay;
    /**
     * Null until the first play. After playback completes naturally it stays non-null but not
     * playing, which the play handler relies on to release it before creating a new one.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there looks in this
        // content view.
        setContentView(R.layout.activity_zone_status970);
        AppHelper.setInset(this.findViewById(R.id.container));

        // Order matters: initView sets up location, db and the view lists that loadData uses, and
        // click attaches handlers that read the flags loadData has just filled in.
        initView();
        loadData();
        click();
    }

    /**
     * Draws the stored zones for the current location. It is also called again after a location
     * change and after a device reply has been written, so it must be safe to repeat; it resets
     * every view it touches.
     */
    public void loadData() {
        // The location must have at least nine stored zones, or the fixed get(0)..get(8) calls
        // below throw. No more than nine are allowed either, since the loop indexes the
        // nine-element view lists.
        ArrayList<Zone> zones = db.getZones(location.getId());
        for (int i = 0; i < zones.size(); i++) {
            zoneNames.get(i).setText(zones.get(i).getName());

            zoneTypes.get(i).setText(zones.get(i).getType());


            if (zones.get(i).isSelected()) {

                // The icon is set here from the stored flag, but the matching isActiveZone field
                // is only set after the loop, so both end up agreeing before any click can happen.
                isActiveZoneImages.get(i).setImageResource(R.mipmap.on);
            } else {
                isActiveZoneImages.get(i).setImageResource(R.mipmap.off);
            }
        }

        // Copies the stored flags into the fields the toggle and save handlers use. Without this,
        // a save after loading would send the default true for every zone, whatever is shown.
        isActiveZone1 = zones.get(0).isSelected();
        isActiveZone2 = zones.get(1).isSelected();
        isActiveZone3 = zones.get(2).isSelected();
        isActiveZone4 = zones.get(3).isSelected();
        isActiveZone5 = zones.get(4).isSelected();
        isActiveZone6 = zones.get(5).isSelected();
        isActiveZone7 = zones.get(6).isSelected();
        isActiveZone8 = zones.get(7).isSelected();
        isActiveZone9 = zones.get(8).isSelected();


        // Both delay fields default to 5. A stored value is shown only when it lies in 5..65
        // inclusive. For example, a stored 0 (an empty field saved earlier) shows as 5, 30 shows
        // as 30, and 70 shows as 5.
        editExitDelay.setText("5");
        editEnterDelay.setText("5");
        // The delays are shared by all zones, so only zone 1's stored values are read; the save
        // handler writes the same pair into every zone.
        if (zones.get(0).getExitDelay() >= 5 && zones.get(0).getExitDelay() <= 65)
            editExitDelay.setText(String.valueOf(zones.get(0).getExitDelay()));
        if (zones.get(0).getEnterDelay() >= 5 && zones.get(0).getEnterDelay() <= 65)
            editEnterDelay.setText(String.valueOf(zones.get(0).getEnterDelay()));
        // The partition labels appear only when the location's model string equals one specific
        // model and its partition value is 1. Any other combination hides all five labels.
        if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {
            lblPartition1.setVisibility(View.VISIBLE);
            lblPartition2.setVisibility(View.VISIBLE);
            lblPartition3.setVisibility(View.VISIBLE);
            lblPartition4.setVisibility(View.VISIBLE);

            lblPartition5.setVisibility(View.VISIBLE);
        } else {
            lblPartition1.setVisibility(View.GONE);
            lblPartition2.setVisibility(View.GONE);
            lblPartition3.setVisibility(View.GONE);
            lblPartition4.setVisibility(View.GONE);
            lblPartition5.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches every click handler. It is called once from onCreate after loadData, so the
     * handlers see the loaded flags.
     */
    private void click() {
        // Toggles help audio. If audio is playing, it stops, releases, clears the player and
        // restores the play icon. Otherwise it shows the stop icon, releases any finished player
        // left from an earlier run, and starts a new one.
        btnPlay.setOnClickListener((view) -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(activity, R.raw.h7);
                // On natural completion only the icon is reset. The player is kept, so the next
                // click goes to the else branch, which releases it before creating another.
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }

        });

        dialogHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the global selected location directly rather than the location field. The
                // matching model gets the model-specific help text with the h7 clip; every other
                // model gets the general text with 0 as the audio argument.
                if (Constants.selectedLocation.getDevoceModel().equals("Kamran Hs5pro"))
                    new HelpDialog(activity, "راهنمای تنظیمات زون ها", getResources().getString(R.string.help_zone_e900p), R.raw.h7);
                else
                    new HelpDialog(activity, "راهنمای تنظیمات زون ها", getResources().getString(R.string.help_zone), 0);

            }
        });

        // Asks the device for its current zone settings. The reply is expected with command code
        // 24 and is decoded in smsReceived.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.iconAnim(view);


                // The literal "pass" is replaced by the location's password. For a password 1234
                // the message is *1234**24.
                String result_str = "*pass**24";
                sendActivationSMS(result_str.replace("pass", location.getPass()));
            }
        });
        btnSaveSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The access check runs before anything else, so a user without access changes
                // neither the database nor the device.
                if (Utils.userNotAccess(location)) {
                    new AlertDialog(activity);
                    return;
                }
                Utils.iconAnim(view);
                // Snapshot of the nine flags in zone order, so the database loop and the encoding
                // loop below index them the same way as zoneTypes.
                isActiveZones = new ArrayList<>();

                isActiveZones.add(isActiveZone1);
                isActiveZones.add(isActiveZone2);
                isActiveZones.add(isActiveZone3);
                isActiveZones.add(isActiveZone4);
                isActiveZones.add(isActiveZone5);
                isActiveZones.add(isActiveZone6);
                isActiveZones.add(isActiveZone7);
                isActiveZones.add(isActiveZone8);
                isActiveZones.add(isActiveZone9);
                // The database is written before the confirmation dialog, so local state changes
                // even if the SMS is never sent. An empty delay field is stored as 0, as it is
                // sent as "00".
                for (int i = 0; i < 9; i++) {
                    // Zone ids passed here are 1-based. Non-empty delay text must parse as an int,
                    // or parseInt throws and the remaining zones are not written. Each zone
                    // receives the same enter and exit delays.
                    db.updateZoneStatus(new Zone(i + 1, location.getId(),
                            isActiveZones.get(i), zoneTypes.get(i).getText().toString(),
                            editEnterDelay.getText().toString().isEmpty() ? 0 : Integer.parseInt(editEnterDelay.getText().toString()),
                            editExitDelay.getText().toString().isEmpty() ? 0 : Integer.parseInt(editExitDelay.getText().toString())));
                }

                // Builds the settings payload: two characters per zone (active flag 1 or 0, then a
                // type code), followed by the exit delay and then the enter delay.
                StringBuilder result_str = new StringBuilder();
                for (int i = 0; i < 9; i++) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The first character is the active flag. For example, an active zone of type
                    // Fire encodes as 14, and an inactive Entry zone as 05.
                    stringBuilder.append(isActiveZones.get(i) ? "1" : "0");
                    String typeLabel = zoneTypes.get(i).getText().toString();
                    // The type label shown in the view is mapped to a one-character code. The
                    // codes after 9 are the next ASCII characters, colon and semicolon, so every
                    // type still fits in one character. This mapping must stay the exact inverse
                    // of getZoneTypeByCode, which decodes replies. A label outside this list
                    // appends nothing, so that zone contributes only its flag character.
                    switch (typeLabel) {
                        case "H Away":
                            stringBuilder.append("1");
                            break;
                        case "H Stay":
                            stringBuilder.append("2");
                            break;
                        case "Tamper":
                            stringBuilder.append("3");
                            break;
                        case "Fire":
                            stringBuilder.append("4");
                            break;
                        case "Entry":
                            stringBuilder.append("5");
                            break;
                        case "Panic":
                            stringBuilder.append("6");
                            break;
                        case "Holdup":
                            stringBuilder.append("7");
                            break;
                        case "Keypad":
                            stringBuilder.append("8");
                            break;
                        case "GoArm":
                            stringBuilder.append("9");
                            break;
                        case "GoDisarm":
                            stringBuilder.append(":");
                            break;
                        case "GoStay":
                            stringBuilder.append(";");
                            break;
                    }
                    result_str.append(stringBuilder);
                }
                // The delays are appended exit first, then enter. smsReceived reads the device
                // reply in the same order.
                result_str.append(AppHelper.setZero(editExitDelay.getText().toString()));
                result_str.append(AppHelper.setZero(editEnterDelay.getText().toString()));

                Log.v("result_str", "*pass**041*code#".replace("pass", location.getPass()).replace("code", result_str));
                // The template's "pass" becomes the password and "code" the payload. With password
                // 1234 and payload P, the message is *1234**041*P#. Sending still goes through the
                // confirmation dialog in sendActivationSMS.
                sendActivationSMS("*pass**041*code#".replace("pass", location.getPass()).replace("code", result_str));
            }
        });

        // Each rbZone handler swaps the icon to the opposite of the current flag, then flips the
        // flag, so icon and flag stay in step. The zones 8 down to 1 below repeat this pattern.
        rbZone9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone9)
                    rbZone9.setImageResource(R.mipmap.off);
                else rbZone9.setImageResource(R.mipmap.on);
                isActiveZone9 = !isActiveZone9;
            }
        });

        rbZone8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone8)
                    rbZone8.setImageResource(R.mipmap.off);
                else rbZone8.setImageResource(R.mipmap.on);
                isActiveZone8 = !isActiveZone8;
            }
        });

        rbZone7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone7)
                    rbZone7.setImageResource(R.mipmap.off);
                else rbZone7.setImageResource(R.mipmap.on);
                isActiveZone7 = !isActiveZone7;
            }
        });

        rbZone6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone6)
                    rbZone6.setImageResource(R.mipmap.off);
                else rbZone6.setImageResource(R.mipmap.on);
                isActiveZone6 = !isActiveZone6;
            }
        });

        rbZone5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone5)
                    rbZone5.setImageResource(R.mipmap.off);
                else rbZone5.setImageResource(R.mipmap.on);
                isActiveZone5 = !isActiveZone5;
            }
        });

        rbZone4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone4)
                    rbZone4.setImageResource(R.mipmap.off);
                else rbZone4.setImageResource(R.mipmap.on);
                isActiveZone4 = !isActiveZone4;
            }
        });

        rbZone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone3)
                    rbZone3.setImageResource(R.mipmap.off);
                else rbZone3.setImageResource(R.mipmap.on);
                isActiveZone3 = !isActiveZone3;
            }
        });

        rbZone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone2)
                    rbZone2.setImageResource(R.mipmap.off);
                else rbZone2.setImageResource(R.mipmap.on);
                isActiveZone2 = !isActiveZone2;
            }
        });

        rbZone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActiveZone1)
                    rbZone1.setImageResource(R.mipmap.off);
                else rbZone1.setImageResource(R.mipmap.on);
                isActiveZone1 = !isActiveZone1;
            }
        });

        // Each spZone handler opens the type picker and writes the chosen label into that zone's
        // type view. That text is what the save handler later encodes, so a label returned by the
        // dialog must match one of the encoder's cases.
        spZone9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {

                        spZone9.setText(txt);

                    }
                });

            }
        });

        spZone8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone8.setText(txt);

                    }
                });

            }
        });

        spZone7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone7.setText(txt);

                    }
                });

            }
        });

        spZone6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone6.setText(txt);

                    }
                });

            }
        });

        spZone5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone5.setText(txt);

                    }
                });

            }
        });

        spZone4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone4.setText(txt);

                    }
                });

            }
        });

        spZone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone3.setText(txt);

                    }
                });

            }
        });

        spZone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone2.setText(txt);

                    }
                });

            }
        });

        spZone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new ZoneTypeDialog(activity, new ZoneTypeDialog.setYesDialog() {
                    @Override
                    public void setOkDialog(Dialog dialog, String txt) {
                        spZone1.setText(txt);

                    }
                });

            }
        });
        // The toolbar back icon behaves like the system back action.
        btnBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Decodes one type character from a device reply into the label the save handler encodes, such
     * as 4 to Fire and colon to GoDisarm. Any other character yields an empty string, which is
     * then stored as the zone's type.
     */
    public String getZoneTypeByCode(String code) {
        String result = "";
        switch (code) {
            case "1":
                result = "H Away";
                break;
            case "2":
                result = "H Stay";
                break;
            case "3":
                result = "Tamper";
                break;
            case "4":
                result = "Fire";
                break;
            case "5":
                result = "Entry";
                break;
            case "6":
                result = "Panic";
                break;
            case "7":
                result = "Holdup";
                break;
            case "8":
                result = "Keypad";
                break;
            case "9":
                result = "GoArm";
                break;
            case ":":
                result = "GoDisarm";
                break;
            case ";":
                result = "GoStay";
                break;
        }
        return result;
    }

    /**
     * Must run before loadData. If Constants.selectedLocation is null here, location stays null
     * and loadData fails on its first line.
     */
    private void initView() {

        // Kept as a field so the anonymous listeners and dialogs can reach this activity as a
        // context.
        activity = this;

        location = Constants.selectedLocation;

        db = new DatabaseHandler(activity);
        dm = new DataManager(activity);

        btnBackToolbar = findViewById(R.id.btn_back_toolbar);
        dialogHelp = findViewById(R.id.dialog_help);

        //// Zone 1
        txtNameZone1 = findViewById(R.id.txt_name_zone1);
        rbZone1 = findViewById(R.id.rb_zone1);
        spZone1 = findViewById(R.id.sp_zone1);

        //// Zone 2
        txtNameZone2 = findViewById(R.id.txt_name_zone2);
        rbZone2 = findViewById(R.id.rb_zone2);
        spZone2 = findViewById(R.id.sp_zone2);

        //// Zone 3
        txtNameZone3 = findViewById(R.id.txt_name_zone3);
        rbZone3 = findViewById(R.id.rb_zone3);
        spZone3 = findViewById(R.id.sp_zone3);

        //// Zone 4
        txtNameZone4 = findViewById(R.id.txt_name_zone4);
        rbZone4 = findViewById(R.id.rb_zone4);
        spZone4 = findViewById(R.id.sp_zone4);

        //// Zone 5
        txtNameZone5 = findViewById(R.id.txt_name_zone5);
        rbZone5 = findViewById(R.id.rb_zone5);
        spZone5 = findViewById(R.id.sp_zone5);

        //// Zone 6
        txtNameZone6 = findViewById(R.id.txt_name_zone6);
        rbZone6 = findViewById(R.id.rb_zone6);
        spZone6 = findViewById(R.id.sp_zone6);

        //// Zone 7
        txtNameZone7 = findViewById(R.id.txt_name_zone7);
        rbZone7 = findViewById(R.id.rb_zone7);
        spZone7 = findViewById(R.id.sp_zone7);

        //// Zone 8
        txtNameZone8 = findViewById(R.id.txt_name_zone8);
        rbZone8 = findViewById(R.id.rb_zone8);
        spZone8 = findViewById(R.id.sp_zone8);

        //// Zone 9
        txtNameZone9 = findViewById(R.id.txt_name_zone9);
        rbZone9 = findViewById(R.id.rb_zone9);
        spZone9 = findViewById(R.id.sp_zone9);
        btnSaveSend = findViewById(R.id.btn_save_Send);
        btnUpdate = findViewById(R.id.btn_update);
        lblPartition1 = findViewById(R.id.lbl_partition1);
        lblPartition2 = findViewById(R.id.lbl_partition2);
        lblPartition3 = findViewById(R.id.lbl_partition3);
        lblPartition4 = findViewById(R.id.lbl_partition4);
        lblPartition5 = findViewById(R.id.lbl_partition5);
        editEnterDelay = findViewById(R.id.edit_enter_delay);
        editExitDelay = findViewById(R.id.edit_exit_delay);
        btnPlay = findViewById(R.id.btn_play);

        // The add order fixes the zone index: position 0 is zone 1 and position 8 is zone 9. Keep
        // these three lists in the same order.
        zoneTypes = new ArrayList<>();
        zoneTypes.add(spZone1);
        zoneTypes.add(spZone2);
        zoneTypes.add(spZone3);
        zoneTypes.add(spZone4);
        zoneTypes.add(spZone5);
        zoneTypes.add(spZone6);
        zoneTypes.add(spZone7);
        zoneTypes.add(spZone8);
        zoneTypes.add(spZone9);

        zoneNames = new ArrayList<>();
        zoneNames.add(txtNameZone1);
        zoneNames.add(txtNameZone2);
        zoneNames.add(txtNameZone3);
        zoneNames.add(txtNameZone4);
        zoneNames.add(txtNameZone5);
        zoneNames.add(txtNameZone6);
        zoneNames.add(txtNameZone7);
        zoneNames.add(txtNameZone8);
        zoneNames.add(txtNameZone9);

        isActiveZoneImages = new ArrayList<>();
        isActiveZoneImages.add(rbZone1);
        isActiveZoneImages.add(rbZone2);
        isActiveZoneImages.add(rbZone3);
        isActiveZoneImages.add(rbZone4);
        isActiveZoneImages.add(rbZone5);
        isActiveZoneImages.add(rbZone6);
        isActiveZoneImages.add(rbZone7);
        isActiveZoneImages.add(rbZone8);
        isActiveZoneImages.add(rbZone9);

        // Registers for device SMS replies and location switches, so smsReceived and
        // LocationChange are called on this instance.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);


    }

    @Override
    public void onResume() {
        // Registers again on every resume as well as in initView, so the shared listeners point at
        // this instance when the screen returns to the front.
        ClassSMSListener.getInstance().setListener(this);
        ClassLocationListener.getInstance().setListener(this);
        super.onResume();
    }

    /**
     * Silently does nothing when there is no location or phone number. Otherwise it asks for
     * confirmation, and sends only if the user confirms and the data manager reports an admin
     * user. Declining or a non-admin user sends nothing, with no message shown.
     */
    public void sendActivationSMS(String sms) {
        if (location == null || location.getPhoneNumber() == null)
            return;
        new MyDialog(activity, new MyDialog.setYesDialog() {
            @Override
            public void setOkDialog(Dialog dialog, boolean isSure) {
                if (isSure) {
                    if (dm.isAdminUser()) {
                        Utils.sendSMSMessage(activity, location.getPhoneNumber(), sms);
                    }
                }
            }
        });
    }

    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            loadData();
        }
    }

    @Override
    public void smsReceived(String result, String cmdCode) {
        Log.i("AAA", "smsReceived: " + result);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Command code 0 carries a free-form device message. It is shown only when the
                // isShowDeviceMsg setting is on, with surrounding whitespace trimmed.
                if (cmdCode.equals("0")) {
                    if (AppHelper.getBoolean(activity, "isShowDeviceMsg"))
                        new DeviceMsgDialog(activity, result.trim());
                }
                // The "24" reply must hold at least 22 characters; a shorter one is ignored.
                // Characters 0–17 are nine two-character zone fields, each an active flag then a
                // type code, and 18–21 are two two-digit delays.
                // For example, a reply starting "1205" gives zone 1 active with type H Stay and
                // zone 2 inactive with type Entry.
                if (cmdCode.equalsIgnoreCase("24") && result.length() >= 22) {
                    for (int i = 0; i < 9; i++) {
                        // Characters 18–19 are the exit delay and 20–21 the enter delay, in the
                        // order the save path sends them. Both must be digits or parseInt throws.
                        // Zone ids are 1-based, so field i belongs to zone i + 1.
                        db.updateZoneStatus(new Zone(i + 1, location.getId(),
                                String.valueOf(result.substring(i * 2, (i * 2) + 2).charAt(0)).equals("1"),
                                getZoneTypeByCode(String.valueOf(result.substring(i * 2, (i * 2) + 2).charAt(1))),
                                Integer.parseInt(result.substring(20, 22
                                )), Integer.parseInt(result.substring(18, 20))));
                    }

                    // Redraws the views and resets the nine active flags from the decoded values,
                    // so a later save sends what the device reported.
                    loadData();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
