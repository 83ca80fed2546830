/*
 * Main control screen of an Android app that drives an alarm panel by SMS. onCreate finds the
 * views, wires the touch and click handlers and loads the last chosen location; onResume then
 * calls LocationChange, which reads that location's row and panel settings from the database and
 * redraws the status area, drawer and partition labels. Command buttons build strings of the form
 * "*<password>**<code>". Some also get a mute digit and, on partitioned panels, a "*<part>#"
 * suffix. Each is sent only after a confirm dialog. smsReceived parses panel replies into part and
 * device statuses, writes them to the database and redraws. The static location,
 * Constants.selectedLocation, partE900Plus, chimeStatus and isMute are the state these steps
 * share.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.ConfirmSendPartDialog;
import com.org.kamran.Dialog.DialogShowLocationList;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Dialog.PartE900PlusDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.databinding.ActivityMainBinding;
import com.org.kamran.model.Location;
import com.org.kamran.model.PanelSetting;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.nio.charset.StandardCharsets;

import libs.mjn.scaletouchlistener.ScaleTouchListener;

/**
 * Receives panel replies through ClassSMSListener and location changes through
 * ClassLocationListener. Drawer items route to onClick(View); the main buttons use their own
 * anonymous listeners.
 */
public class MainActivity extends AppCompatActivity implements ClassSMSListener.OnSMSReceiverListener, View.OnClickListener, ClassLocationListener.OnLocationStateListener {

    /**
     * Set to this in initView and used as the context for every dialog and intent; it is null
     * until initView has run.
     */
    Activity activity;
    protected DrawerLayout drawerLayout;

    protected ImageView btnNavigationDrawer;
    protected LinearLayout linearLayout;
    protected NavigationView navView;
    protected ImageView btnArm;
    protected ImageView btnDisarm;
    protected ImageView btnPrtSet;
    protected TextView btnChime;
    protected ImageView btnSpeakerOff;
    protected ImageView btnSpeakerOn;
    protected TextView btnCallToDevise;
    protected ImageView btnStatus;
    protected TextView btnOutPuts;
    protected TextView btnWirelessOutput;
    protected TextView btnAlarmStop;
    protected TextView btnCheekCharge;
    protected TextView btnCharge;
    protected TextView btnGetReport;
    protected LinearLayout sheetLayout;
    protected BottomSheetBehavior bottomSheetBehavior;
    /**
     * Static, so it is shared across instances of this screen. loadLast, LocationChange and
     * setLocationStatus reassign it, and each of them also keeps Constants.selectedLocation
     * pointing at the same object.
     */
    public static Location location;
    protected TextView txtLocationName;
    /**
     * Passed into the chime command format as the current chime value. Starts at 1, and
     * sendChimeSMS flips it between 0 and 1 after each confirmed send; any other value would be
     * left unchanged by that flip.
     */
    public int chimeStatus = 1;
    /**
     * Toggled by the two speaker buttons and turned into the mute digit of arm, disarm and
     * part-set commands: false appends 1, true appends 0.
     */
    boolean isMute = false;

    // Drawer Navigations
    protected LinearLayout btnDrawerInstalSet, btnDrawerSoftSet, btnDrawerPermissionSet, btnDrawerZoneSet,
            btnDrawerCzoneSet, btnDrawerUserSet, btnDrawerExitName, btnDrawerExitSetting, btnDrawerScenarioSetting,
            btnDrawerTahritSet, btnDrawerTimeSet, btnDrawerPanelSet, btnDrawerMoreSet, btnDrawerShareSet,
            btnDrawerHelpSet, btnDrawerAlarmText, btnDrawerUserControl, btnDrawerCallerSetting, btnCameraSetting,
            btnDrawerReportSetting, btnDrawerSmartHome, btnDrawerRemote, btnDrawerTimerSetting, btnDrawerSupport;

    protected TextView txtDeviceModel;
    /**
     * Both are created in initView, so any method that touches them must run after it.
     */
    DatabaseHandler db;
    DataManager dm;
    /**
     * Set by LocationChange from the panel-setting row of the current location; isSettingExist
     * records whether that row was found.
     */
    private PanelSetting pSettings;
    private boolean isSettingExist = false;

    protected ImageView bottomSheetHeader;
    private ActivityMainBinding binding;
    /**
     * Partition that commands target. 0 means all parts and adds no suffix; 1 to 5 append "*N#" on
     * partitioned panels. It is set by setPartition and by the partition picker dialog.
     */
    int partE900Plus = 0;

    /**
     * Built once in iconClick and shared by every ScaleTouchListener created there.
     */
    ScaleTouchListener.Config config;

    /**
     * Panel replies gathered in memory, newest first, and shown in layDeviceMessage when that
     * preference is on. It starts empty on each new instance.
     */
    String deviceMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. initView creates bottomSheetBehavior, the views, db and dm.
        // bottomSheet and iconClick attach listeners to those objects and would fail if run first.
        // loadLast then needs dm and db.
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppHelper.setInset(binding.container);

        AppHelper.initialize();

        initView();
        bottomSheet();
        iconClick();
        loadLast();
        // On a fresh instance deviceMessage is still the empty string here, so its length is 0 and
        // the message area starts hidden until smsReceived adds text.
        if (deviceMessage.length() > 3) {
            binding.layDeviceMessage.setVisibility(View.VISIBLE);
        } else {
            binding.layDeviceMessage.setVisibility(View.GONE);

        }
    }

    /**
     * Syncs partE900Plus and the partition labels with the partition stored for the location, for
     * partitioned panels only. For example, a stored partition of 3 sets partE900Plus to 3, the
     * picker label to the "part : 3" text and the three button labels to the same text without ":
     * ". Stored values outside 0 to 5 match no branch. In that case partE900Plus and the picker
     * label keep their earlier values and the button labels are set to the empty string.
     */
    private void setPartition() {
        if (Constants.selectedLocation != null) {
            if (location.getDevoceModel().equals("Kamran Hs5pro") && location.getPartition() == 1) {

                String partition = "";
                if (location.getSelectedPartition() == 0) {
                    partE900Plus = 0;
                    binding.txtPartE900Plus.setText("کل بخش ها");
                    // The all-parts label has no ": " in it, so the replace leaves it unchanged
                    // and the button labels show the same text as the picker.
                    partition = binding.txtPartE900Plus.getText().toString().replace(": ", "");

                } else if (location.getSelectedPartition() == 1) {
                    binding.txtPartE900Plus.setText("بخش : 1");
                    partE900Plus = 1;
                    partition = "بخش 1";

                } else if (location.getSelectedPartition() == 2) {
                    binding.txtPartE900Plus.setText("بخش : 2");
                    partE900Plus = 2;
                    partition = "بخش 2";

                } else if (location.getSelectedPartition() == 3) {
                    binding.txtPartE900Plus.setText("بخش : 3");
                    partE900Plus = 3;
                    partition = "بخش 3";

                } else if (location.getSelectedPartition() == 4) {
                    binding.txtPartE900Plus.setText("بخش : 4");
                    partE900Plus = 4;
                    partition = "بخش 4";

                } else if (location.getSelectedPartition() == 5) {
                    binding.txtPartE900Plus.setText("بخش : 5");
                    partE900Plus = 5;
                    partition = "بخش 5";

                }
                // Shows the partition label under the arm, disarm and part-set buttons so the user
                // can see which part a command will target.
                binding.txtArmPartition.setVisibility(View.VISIBLE);
                binding.txtDisarmPartition.setVisibility(View.VISIBLE);
                binding.txtPartSetPartition.setVisibility(View.VISIBLE);

                binding.txtArmPartition.setText(partition);
                binding.txtDisarmPartition.setText(partition);
                binding.txtPartSetPartition.setText(partition);

            } else {
                // Any other model, or a panel with partitions turned off, goes back to 0 so later
                // commands carry no partition suffix.
                partE900Plus = 0;
                binding.txtArmPartition.setVisibility(View.GONE);
                binding.txtDisarmPartition.setVisibility(View.GONE);
                binding.txtPartSetPartition.setVisibility(View.GONE);

            }
        } else {
            partE900Plus = 0;
            binding.txtArmPartition.setVisibility(View.GONE);
            binding.txtDisarmPartition.setVisibility(View.GONE);
            binding.txtPartSetPartition.setVisibility(View.GONE);

        }
    }

    /**
     * Chooses between the partition picker and the plain model label. The picker shows only for a
     * partitioned panel of the matching model whose role is 1. LocationChange calls setPartition
     * right after this, and setPartition does not check the role. So the visibility of the three
     * button partition labels that stays on screen is the one setPartition picks.
     */
    private void checkE900Plus() {
        if (Constants.selectedLocation != null) {
            if (location.getPartition() == 1 && location.getDevoceModel().equalsIgnoreCase("Kamran Hs5pro") && location.getRole() == 1)
            // e900 Plus
            {

                binding.txtDeviceModelE900Plus.setVisibility(View.VISIBLE);
                binding.layPartE900Plus.setVisibility(View.VISIBLE);
                binding.layDeviceModel.setVisibility(View.GONE);

                binding.txtArmPartition.setVisibility(View.VISIBLE);
                binding.txtDisarmPartition.setVisibility(View.VISIBLE);
                binding.txtPartSetPartition.setVisibility(View.VISIBLE);

            } else {
                binding.txtDeviceModelE900Plus.setVisibility(View.GONE);
                binding.layPartE900Plus.setVisibility(View.GONE);
                binding.layDeviceModel.setVisibility(View.VISIBLE);

                binding.txtArmPartition.setVisibility(View.GONE);
                binding.txtDisarmPartition.setVisibility(View.GONE);
                binding.txtPartSetPartition.setVisibility(View.GONE);

            }
        } else {
            binding.txtDeviceModelE900Plus.setVisibility(View.GONE);
            binding.layPartE900Plus.setVisibility(View.GONE);
            binding.layDeviceModel.setVisibility(View.VISIBLE);

            binding.txtArmPartition.setVisibility(View.GONE);
            binding.txtDisarmPartition.setVisibility(View.GONE);
            binding.txtPartSetPartition.setVisibility(View.GONE);

        }
    }

    /**
     * Shows or hides drawer entries for the current location's model, then hides a fixed set for
     * non-admin users. The admin pass runs last, so for a non-admin user its hiding wins over any
     * entry the model rules made visible. Callers must ensure location and dm are not null.
     */
    private void initDrawer() {
        if (location.getDevoceModel().equalsIgnoreCase("Kamran Hs5pro")) {
            // e900 Plus
            btnDrawerMoreSet.setVisibility(View.GONE);
        } else {
            btnDrawerMoreSet.setVisibility(View.VISIBLE);
        }

        // The camera setting entry is shown only when the model string matches here, ignoring
        // case.
        if (location.getDevoceModel().equalsIgnoreCase("E900")) {
            // e900
            btnCameraSetting.setVisibility(View.VISIBLE);
        } else {
            btnCameraSetting.setVisibility(View.GONE);
        }
        if (location.getDevoceModel().equalsIgnoreCase("A960")) {
            // A960
            binding.navigation.btnDrawerAlarmText.setVisibility(View.GONE);
            binding.navigation.btnDrawerCallerSetting.setVisibility(View.GONE);
            binding.navigation.btnDrawerTahritSet.setVisibility(View.VISIBLE);
        } else {
            binding.navigation.btnDrawerAlarmText.setVisibility(View.VISIBLE);
            binding.navigation.btnDrawerCallerSetting.setVisibility(View.VISIBLE);
            binding.navigation.btnDrawerTahritSet.setVisibility(View.GONE);
        }

        // Each entry hidden here is shown again only where a model rule above sets it VISIBLE on a
        // later call. The rest stay hidden for the life of this screen.
        if (!dm.isAdminUser()) {
            btnDrawerPermissionSet.setVisibility(View.GONE);
            btnDrawerTahritSet.setVisibility(View.GONE);
            btnDrawerTimeSet.setVisibility(View.GONE);
            btnDrawerPanelSet.setVisibility(View.GONE);
            btnDrawerMoreSet.setVisibility(View.GONE);
            btnDrawerShareSet.setVisibility(View.GONE);
            btnDrawerCzoneSet.setVisibility(View.GONE);
            btnDrawerReportSetting.setVisibility(View.GONE);
            btnDrawerCallerSetting.setVisibility(View.GONE);
            btnDrawerZoneSet.setVisibility(View.GONE);
            btnDrawerRemote.setVisibility(View.GONE);
            btnDrawerSmartHome.setVisibility(View.GONE);
            btnDrawerExitName.setVisibility(View.GONE);
            btnDrawerExitSetting.setVisibility(View.GONE);
            btnDrawerScenarioSetting.setVisibility(View.GONE);
            btnDrawerTimerSetting.setVisibility(View.GONE);
            btnDrawerUserControl.setVisibility(View.GONE);
            btnDrawerUserSet.setVisibility(View.GONE);
            btnDrawerSupport.setVisibility(View.GONE);
            btnDrawerAlarmText.setVisibility(View.GONE);
            btnDrawerHelpSet.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the header arrow image in step with the sheet. Only the fully expanded and fully
     * collapsed states change the image; dragging, settling or other states leave the last image
     * in place.
     */
    private void bottomSheet() {

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    bottomSheetHeader.setImageResource(R.mipmap.button_sheet_open);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetHeader.setImageResource(R.mipmap.button_sheet_close);
                }
            }

            // Required by the abstract callback; slide progress is not used.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Registering in onStart, onResume and initView makes sure the two listener singletons call
     * back into this instance each time the screen comes back to the foreground.
     */
    @Override
    protected void onStart() {

        super.onStart();

        ClassLocationListener.getInstance().setListener(MainActivity.this);
        ClassSMSListener.getInstance().setListener(MainActivity.this);
    }

    @Override
    public void onResume() {
        // Listeners are registered before super.onResume and LocationChange, so a callback during
        // the refresh already reaches this screen.
        ClassLocationListener.getInstance().setListener(MainActivity.this);
        ClassSMSListener.getInstance().setListener(MainActivity.this);

        super.onResume();
        LocationChange();

    }

    /**
     * Also the OnLocationStateListener callback, so a location change made elsewhere redraws this
     * screen the same way onResume does. With no selected location it shows only placeholder text,
     * and the partition controls are still reset below.
     */
    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            // Panel settings are read fresh on each call, so edits made on settings screens are
            // picked up when this screen resumes.
            pSettings = db.getPanelSetting(location.getId());
            txtLocationName.setText(location.getName());
            // Puts the model name, with the brand prefix removed, in place of the placeholder word
            // in the model label template.
            txtDeviceModel.setText("مدل : دستگاه".replace("دستگاه", location.getDevoceModel().replace("Kamran", "")));
            initDrawer();
            if (pSettings != null) {
                isSettingExist = true;
            } else {
                isSettingExist = false;
            }
            // Reloads the location row and redraws the status grid and the speaker, power, phone,
            // temperature and battery values.
            setLocationStatus();
        } else {
            txtLocationName.setText("انتخاب محل نصب");
            txtDeviceModel.setText("مدل : ");
        }
        // Runs in both branches, so clearing the selected location also hides the partition picker
        // and resets partE900Plus to 0.
        checkE900Plus();
        setPartition();


    }

    /**
     * Attaches every main-screen handler. It must run after initView, because it uses the views
     * and fields found there. Almost every command or screen handler first checks
     * Constants.selectedLocation and shows the same help dialog when none is chosen.
     */
    private void iconClick() {
        // One shared scale-animation setting for all command buttons below.
        config = new ScaleTouchListener.Config(100, 0.9f, 0.75f);

        btnNavigationDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from the right edge; onClick and onBackPressed close the same
                // edge.
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // Opens the partition picker. On confirmation it stores the chosen part in the database
        // and reloads Constants.selectedLocation from it. The static location field keeps its
        // earlier object until the next LocationChange. The labels update at once, so the next
        // command uses the new part.
        binding.layPartE900Plus.setOnClickListener(new ScaleTouchListener() {
            @Override
            public void onClick(View v) {
                new PartE900PlusDialog(activity, (dialog, part, yesNo) -> {
                    if (yesNo) {
                        partE900Plus = part;

                        db.updateSelectedPartition(location.getId(), partE900Plus);
                        Constants.selectedLocation = db.getLocation(location.getId());

                        // For example, choosing part 2 sets the picker to the "part : 2" text, and
                        // the button labels become the same text with ": " removed. Part 0 shows
                        // the all-parts text unchanged.
                        if (partE900Plus == 0) {
                            binding.txtPartE900Plus.setText("کل بخش ها");
                        } else {
                            binding.txtPartE900Plus.setText("بخش : *".replace("*", String.valueOf(part)));
                        }
                        binding.txtArmPartition.setText(binding.txtPartE900Plus.getText().toString().replace(": ", ""));
                        binding.txtDisarmPartition.setText(binding.txtPartE900Plus.getText().toString().replace(": ", ""));
                        binding.txtPartSetPartition.setText(binding.txtPartE900Plus.getText().toString().replace(": ", ""));
                    }
                });
            }
        });

        // Builds the arm command. For password 1234, speaker on and part 2 on a partitioned panel
        // with role 1: the format gives "*1234**01", the mute digit makes "*1234**011" and the
        // suffix makes "*1234**011*2#". When muted with part 0 the result is "*1234**010". The
        // title is what the confirm dialog shows.
        btnArm.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**01", location.getPass());
                    Log.v("result_str", result_str);
                    StringBuilder code = new StringBuilder(result_str);

                    code.append(!isMute ? 1 : 0);
                    if (partE900Plus != 0 && location.getDevoceModel().equals("Kamran Hs5pro") && location.getRole() == 1 && location.getPartition() == 1) {
                        // E900Plus
                        code.append("*").append(partE900Plus).append("#");
                    }

                    sendActivationSMS(code.toString(), "فعال");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Same layout as arm with command code 02. Example: password 1234, muted, no partition
        // gives "*1234**020".
        btnDisarm.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**02", location.getPass());
                    StringBuilder code = new StringBuilder(result_str);
                    code.append(!isMute ? 1 : 0);

                    if (partE900Plus != 0 && location.getDevoceModel().equals("Kamran Hs5pro") && location.getRole() == 1 && location.getPartition() == 1) {
                        // E900Plus
                        code.append("*").append(partE900Plus).append("#");
                    }

                    sendActivationSMS(code.toString(), "غیر فعال");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Same layout as arm with command code 03, for part-set mode.
        btnPrtSet.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**03", location.getPass());
                    Log.v("result_str", result_str);
                    StringBuilder code = new StringBuilder(result_str);
                    code.append(!isMute ? 1 : 0);
                    if (partE900Plus != 0 && location.getDevoceModel().equals("Kamran Hs5pro") && location.getRole() == 1 && location.getPartition() == 1) {
                        // E900Plus
                        code.append("*").append(partE900Plus).append("#");
                    }

                    sendActivationSMS(code.toString(), "نیمه فعال");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Chime command with two forms. When the selected model matches and camera recording is
        // enabled for this location, a fixed code 040 is sent. Otherwise the panel-setting format
        // is filled with the password and the current chimeStatus, and the partition suffix is
        // added. Any exception thrown while choosing or building the command is caught and a help
        // dialog is shown instead.
        btnChime.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    try {
                        if (Constants.selectedLocation.getDevoceModel().equals("E900") && db.getCamSetting(location.getId()).getRecordEnable() == 1) {
                            // E900 & Cam Record IS ENABLE
                            String result_str = "*devicePass**040";
                            result_str = result_str.replace("devicePass", location.getPass());
                            sendChimeSMS(result_str, "دینگ دانگ");
                        } else {
                            // chimeStatus here is the value before this send. sendChimeSMS flips
                            // it only after the user confirms, so the next tap sends the other
                            // value.
                            String result_str = String.format(Constants.codePanelSettingSend1, location.getPass(), chimeStatus);
                            StringBuilder code = new StringBuilder(result_str);

                            if (partE900Plus != 0 && location.getDevoceModel().equals("Kamran Hs5pro") && location.getRole() == 1 && location.getPartition() == 1) {
                                // E900Plus
                                code.append("*").append(partE900Plus).append("#");
                            }

                            sendChimeSMS(code.toString(), "دینگ دانگ");
                        }


                    } catch (Exception e) {
                        new HelpDialog(activity, "راهنمای نرم افزار", "برای دسترسی به این قسمت در صفحه تنظیمات پنل نوع هشدار را مشخص کنید", 0);

                    }
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Mutes only from the unmuted state, so repeated taps do nothing. The mute flag only
        // affects commands built after the change.
        btnSpeakerOff.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (!isMute) {
                    btnSpeakerOff.setImageResource(R.mipmap.btn_speaker_off_set);
                    btnSpeakerOn.setImageResource(R.mipmap.btn_speaker_on_unset);
                    isMute = true;
                }
            }
        });

        // Reverse of the mute button; it restores both icons and clears the flag only when muted.
        btnSpeakerOn.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (isMute) {
                    btnSpeakerOff.setImageResource(R.mipmap.btn_speaker_off);
                    btnSpeakerOn.setImageResource(R.mipmap.btn_speaker_on);
                    isMute = false;
                }
            }
        });

        // ACTION_DIAL opens the dialer with the panel's number filled in; the user still has to
        // place the call.
        btnCallToDevise.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String temp = "tel:";
                    temp += location.getPhoneNumber();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(temp));
                    startActivity(intent);
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Status request uses code 11 with no mute digit and no partition suffix. The empty title
        // goes to the confirm dialog.
        btnStatus.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**11", location.getPass());
                    Log.v("result_str", result_str);
                    sendActivationSMS(result_str, "");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });


        // Opens the wired output screen; it needs a selected location like the other commands.
        btnOutPuts.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    startActivity(new Intent(activity, OutputStatusActivity.class));
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        btnWirelessOutput.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    startActivity(new Intent(activity, WirelessOutputActivity.class));
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Alarm stop uses code 10. Like status, it takes no mute digit or partition suffix.
        btnAlarmStop.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**10", location.getPass());
                    Log.v("result_str", result_str);
                    sendActivationSMS(result_str, "");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Code 23 asks the panel for its SIM charge state, with no suffixes.
        btnCheekCharge.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    String result_str = String.format("*%s**23", location.getPass());
                    Log.v("result_str", result_str);
                    sendActivationSMS(result_str, "");
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // The SIM charge screen depends on the model: one model string opens ChargeActivity, every
        // other model opens SimCharge970Activity.
        btnCharge.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    if (location.getDevoceModel().equals("A960")) { // A960
                        startActivity(new Intent(activity, ChargeActivity.class));
                    } else {
                        startActivity(new Intent(activity, SimCharge970Activity.class));
                    }
                } else {
                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        btnGetReport.setOnTouchListener(new ScaleTouchListener(config) {
            @Override
            public void onClick(View v) {
                if (Constants.selectedLocation != null) {
                    startActivity(new Intent(activity, ShowReportActivity.class));
                } else {

                    new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
                }
            }
        });

        // Tapping the location name opens the location picker. This handler does not check for a
        // selected location, so it also works when none is chosen yet.
        txtLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShowLocationList dialogShowLocationList = new DialogShowLocationList();
                dialogShowLocationList.show(getSupportFragmentManager(), "");
            }

        });

        // Flips the sheet between collapsed and expanded. A tap while the sheet is in any other
        // state is ignored.
        bottomSheetHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Finds the views, creates db and dm and routes every drawer entry to onClick(View). The
     * bottom sheet starts expanded, and the header image is set to match, because the state
     * callback from bottomSheet is not attached yet.
     */
    private void initView() {

        drawerLayout = findViewById(R.id.drawerLayout);
        btnNavigationDrawer = findViewById(R.id.btnNavigationDrawer);
        btnArm = findViewById(R.id.btn_arm);
        btnDisarm = findViewById(R.id.btn_disarm);
        btnPrtSet = findViewById(R.id.btn_prt_set);
        btnChime = findViewById(R.id.btn_chime);
        btnSpeakerOff = findViewById(R.id.btn_speaker_off);
        btnSpeakerOn = findViewById(R.id.btn_speaker_on);
        btnCallToDevise = findViewById(R.id.btn_call_to_devise);
        btnStatus = findViewById(R.id.btn_status);
        btnOutPuts = findViewById(R.id.btn_out_puts);
        btnWirelessOutput = findViewById(R.id.btn_wireless_output);
        btnAlarmStop = findViewById(R.id.btn_alarm_stop);
        btnCheekCharge = findViewById(R.id.btn_cheek_charge);
        btnCharge = findViewById(R.id.btn_charge);
        btnGetReport = findViewById(R.id.btn_get_report);
        sheetLayout = findViewById(R.id.sheet_layout);
        bottomSheetHeader = findViewById(R.id.bottom_seet_header);
        // BottomSheetBehavior.from requires sheetLayout to be a child of a CoordinatorLayout whose
        // layout params use this behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(sheetLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetHeader.setImageResource(R.mipmap.button_sheet_open);

        // Must be set before any handler or dialog uses activity as its context.
        activity = this;

        db = new DatabaseHandler(this);

        dm = new DataManager(this);


        btnDrawerInstalSet = findViewById(R.id.btn_drawer_instal_set);
        btnDrawerInstalSet.setOnClickListener(this);

        btnDrawerSoftSet = findViewById(R.id.btn_drawer_soft_set);
        btnDrawerSoftSet.setOnClickListener(this);

        btnDrawerPermissionSet = findViewById(R.id.btn_drawer_permission_set);
        btnDrawerPermissionSet.setOnClickListener(this);

        btnDrawerZoneSet = findViewById(R.id.btn_drawer_zone_set);
        btnDrawerZoneSet.setOnClickListener(this);

        btnDrawerCzoneSet = findViewById(R.id.btn_drawer_czone_set);
        btnDrawerCzoneSet.setOnClickListener(this);

        btnDrawerUserSet = findViewById(R.id.btn_drawer_user_set);
        btnDrawerUserSet.setOnClickListener(this);

        btnDrawerExitName = findViewById(R.id.btn_drawer_exit_set);
        btnDrawerExitName.setOnClickListener(this);

        btnDrawerExitSetting = findViewById(R.id.btn_drawer_exit_setting);
        btnDrawerExitSetting.setOnClickListener(this);

        btnDrawerScenarioSetting = findViewById(R.id.btn_drawer_scenario_setting);
        btnDrawerScenarioSetting.setOnClickListener(this);

        btnDrawerTahritSet = findViewById(R.id.btn_drawer_tahrit_set);
        btnDrawerTahritSet.setOnClickListener(this);

        btnDrawerTimeSet = findViewById(R.id.btn_drawer_time_set);
        btnDrawerTimeSet.setOnClickListener(this);

        btnDrawerPanelSet = findViewById(R.id.btn_drawer_panel_set);
        btnDrawerPanelSet.setOnClickListener(this);

        btnDrawerMoreSet = findViewById(R.id.btn_drawer_more_set);
        btnDrawerMoreSet.setOnClickListener(this);

        btnDrawerShareSet = findViewById(R.id.btn_drawer_share_set);
        btnDrawerShareSet.setOnClickListener(this);

        btnDrawerHelpSet = findViewById(R.id.btn_drawer_help_set);
        btnDrawerHelpSet.setOnClickListener(this);

        btnDrawerAlarmText = findViewById(R.id.btn_drawer_alarm_text);
        btnDrawerAlarmText.setOnClickListener(this);

        btnDrawerUserControl = findViewById(R.id.btn_drawer_user_control);
        btnDrawerUserControl.setOnClickListener(this);

        btnDrawerCallerSetting = findViewById(R.id.btn_drawer_caller_setting);
        btnDrawerCallerSetting.setOnClickListener(this);

        btnCameraSetting = findViewById(R.id.btn_camera_setting);
        btnCameraSetting.setOnClickListener(this);

        btnDrawerReportSetting = findViewById(R.id.btn_drawer_report_setting);
        btnDrawerReportSetting.setOnClickListener(this);

        btnDrawerSmartHome = findViewById(R.id.btn_drawer_smart_home);
        btnDrawerSmartHome.setOnClickListener(this);

        btnDrawerRemote = findViewById(R.id.btn_drawer_remote);
        btnDrawerRemote.setOnClickListener(this);

        btnDrawerTimerSetting = findViewById(R.id.btn_drawer_timer_setting);
        btnDrawerTimerSetting.setOnClickListener(this);

        btnDrawerSupport = findViewById(R.id.btn_drawer_support);
        btnDrawerSupport.setOnClickListener(this);

        navView = findViewById(R.id.navView);

        // Copies whatever Constants holds now, which may be null until loadLast restores the saved
        // location.
        location = Constants.selectedLocation;
        txtLocationName = findViewById(R.id.txt_location_name);
        txtDeviceModel = findViewById(R.id.txt_device_model);
        ClassLocationListener.getInstance().setListener(MainActivity.this);
        ClassSMSListener.getInstance().setListener(MainActivity.this);


    }

    /**
     * Drawer dispatch by view id. Install settings, help and share work without a selected
     * location. Every other entry shows the help dialog when none is chosen. Every branch except
     * share closes the drawer afterwards.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_drawer_instal_set) {
            startActivity(new Intent(activity, InstallSettingActivity.class));
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_soft_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, AppSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_permission_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, NumberPermissionTabActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_camera_setting) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, CameraSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_zone_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, ZoneNameActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);

            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_report_setting) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, ReportSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_smart_home) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, SmartHomeActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_remote) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, RemoteActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_czone_set) {
            // The zone status screen depends on the model: the listed model string opens
            // ZoneStatusActivity, and every other model opens ZoneStatus970Activity.
            if (Constants.selectedLocation == null) {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            } else {
                if (!location.getDevoceModel().equals("A960")) {
                    startActivity(new Intent(activity, ZoneStatus970Activity.class));
                } else { // A960
                    startActivity(new Intent(activity, ZoneStatusActivity.class));
                }
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_user_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, UserNameActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_exit_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, OutputNameActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_exit_setting) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, OutputSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_scenario_setting) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, ScenarioActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_tahrit_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, TahrikTextActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_time_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, TimeSetActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_panel_set) {
            // The panel settings screen is chosen by model in the same way as zone status above.
            if (Constants.selectedLocation == null) {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            } else {
                if (!location.getDevoceModel().equals("A960")) {
                    startActivity(new Intent(activity, PanelSetting970Activity.class));
                } else { // A960
                    startActivity(new Intent(activity, PanelSettActivity.class));
                }
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_more_set) {
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, CreditSimcardActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_share_set) {
            // Shares plain text through the system chooser; this branch leaves the drawer open.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(Intent.EXTRA_SUBJECT, "دزدگیر نمونه");
            intent.putExtra(Intent.EXTRA_TEXT, "https://cafebazaar.ir/app/com.example.alarm");
            startActivity(Intent.createChooser(intent, "Share link!"));

        } else if (v.getId() == R.id.btn_drawer_help_set) {
            startActivity(new Intent(activity, HelpActivity.class));
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_alarm_text) {    // ALARM TEXT
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, AlarmTextActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (v.getId() == R.id.btn_drawer_user_control) {    // USER CONTROL
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, UserControllActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.btn_drawer_caller_setting) {  // Caller Setting
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, CallerSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.btn_drawer_timer_setting) {  // TIMER LIST
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, TimerSettingActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.btn_drawer_support) {  // SUPPORT
            if (Constants.selectedLocation != null) {
                startActivity(new Intent(activity, SupportActivity.class));
            } else {
                new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
            }
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Back first closes an open drawer. Only a second press, with the drawer shut, reaches
     * AppHelper.doFinish.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            AppHelper.doFinish(activity);
        }
    }

    /**
     * Shows a confirm dialog for an already built command and sends it by SMS only on "yes". It
     * does nothing if there is no location or the location has no phone number. Partitioned panels
     * of the matching model get the partition confirm dialog, seeded with the current
     * partE900Plus; all other panels get the plain yes/no dialog.
     */
    public void sendActivationSMS(String smsText, String title) {
        if (location != null) {
            if (location.getPhoneNumber() != null) {
                Log.i("sendActivationSMS", smsText);

                if (location.getDevoceModel().equalsIgnoreCase("Kamran Hs5pro") && location.getPartition() == 1) {
                    // The message text was already built before the dialog opened, so a partition
                    // shown or changed in the dialog does not alter what is sent.
                    new ConfirmSendPartDialog(activity, partE900Plus, title, false, (dialog, part, yesNo) -> {
                        if (yesNo) {
                            // The number is read again when the user confirms, from the location
                            // object held at that moment.
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), smsText);
                        }
                    });

                } else {
                    new MyDialog(activity, (dialog, yesNo) -> {
                        if (yesNo) {
                            Utils.sendSMSMessage(activity, location.getPhoneNumber(), smsText);
                        }
                    });
                }

            }
        }
    }

    /**
     * Like sendActivationSMS, but the partition dialog is chosen by model and role 1 rather than
     * by the partition flag. chimeStatus is flipped only when the user confirms.
     */
    public void sendChimeSMS(String smsText, String title) {
        if (location != null) {
            if (location.getPhoneNumber() != null) {
                Log.i("sendActivationSMS", smsText);

                if (location.getDevoceModel().equalsIgnoreCase("Kamran Hs5pro") && location.getRole() == 1)
                // e900 Plus
                {
                    new ConfirmSendPartDialog(activity, partE900Plus, title, true, new ConfirmSendPartDialog.setYesDialog() {
                        @Override
                        public void setOkDialog(Dialog dialog, int part, boolean yesNo) {
                            if (yesNo) {
                                // For example, 1 becomes 0 and 0 becomes 1. The message already
                                // holds the value from before the flip.
                                if (chimeStatus == 0) {
                                    chimeStatus = 1;
                                } else if (chimeStatus == 1) {
                                    chimeStatus = 0;

                                }

                                Utils.sendSMSMessage(activity, location.getPhoneNumber(), smsText);
                            }
                        }
                    });

                } else {
                    new MyDialog(activity, new MyDialog.setYesDialog() {
                        @Override
                        public void setOkDialog(Dialog dialog, boolean yesNo) {
                            if (yesNo) {
                                if (chimeStatus == 0) {
                                    chimeStatus = 1;
                                } else if (chimeStatus == 1) {
                                    chimeStatus = 0;

                                }
                                Utils.sendSMSMessage(activity, location.getPhoneNumber(), smsText);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Restores the location saved by dm. An id of -1 means none was saved and shows the first-use
     * help dialog. If the saved id no longer matches a database row, location becomes null and
     * Constants.selectedLocation is left as it was. On success the location's ports are loaded and
     * it becomes the shared selection.
     */
    private void loadLast() {

        int selectedLocationId = dm.getLastLocationSelected();
        if (selectedLocationId != -1) {
            location = db.getLocation(selectedLocationId);

            if (location != null) {
                location.setPorts(db.getPorts(location.getId()));
                Constants.selectedLocation = location;
            }
        } else {
            new HelpDialog(activity, "راهنمای اپلیکیشن", "لطفا برای استفاده از تمام امکانات این اپلیکیشن ابتدا در قسمت تنظیمات محل نصب حداقل یک مکان جدید وارد کنید ", 0);
        }
    }


    /**
     * Re-reads the current location from the database and redraws the status area from it.
     * location must not be null on entry. For each part, status 0 to 3 selects the disarm, arm,
     * part-set or alarm icon and label. Any other value leaves that part's icon and text as they
     * were.
     */
    private void setLocationStatus() {
        Constants.selectedLocation = location = db.getLocation(location.getId());

        // For example, a part-one status of 2 shows the ic_partset icon and the part-set label.
        // Status 3 uses ic_alarm with the escaped label.
        int patt1status = location.getPart1Status();
        if (patt1status == 0) {
            binding.imgStatusPart1.setImageResource(R.mipmap.ic_disarm);
            binding.txtStatusPart1.setText("غيرفعال");
        } else if (patt1status == 1) {
            binding.imgStatusPart1.setImageResource(R.mipmap.ic_arm);
            binding.txtStatusPart1.setText("فعال");
        } else if (patt1status == 2) {
            binding.imgStatusPart1.setImageResource(R.mipmap.ic_partset);
            binding.txtStatusPart1.setText("نیمه‌فعال");
        } else if (patt1status == 3) {
            binding.imgStatusPart1.setImageResource(R.mipmap.ic_alarm);
            binding.txtStatusPart1.setText("\u0622\u0698\u064a\u0631");
        }

        int patt2status = location.getPart2Status();
        if (patt2status == 0) {
            binding.imgStatusPart2.setImageResource(R.mipmap.ic_disarm);
            binding.txtStatusPart2.setText("غيرفعال");
        } else if (patt2status == 1) {
            binding.imgStatusPart2.setImageResource(R.mipmap.ic_arm);
            binding.txtStatusPart2.setText("فعال");
        } else if (patt2status == 2) {
            binding.imgStatusPart2.setImageResource(R.mipmap.ic_partset);
            binding.txtStatusPart2.setText("نیمه‌فعال");
        } else if (patt2status == 3) {
            binding.imgStatusPart2.setImageResource(R.mipmap.ic_alarm);
            binding.txtStatusPart2.setText("\u0622\u0698\u064a\u0631");
        }

        int patt3status = location.getPart3Status();
        if (patt3status == 0) {
            binding.imgStatusPart3.setImageResource(R.mipmap.ic_disarm);
            binding.txtStatusPart3.setText("غيرفعال");
        } else if (patt3status == 1) {
            binding.imgStatusPart3.setImageResource(R.mipmap.ic_arm);
            binding.txtStatusPart3.setText("فعال");
        } else if (patt3status == 2) {
            binding.imgStatusPart3.setImageResource(R.mipmap.ic_partset);
            binding.txtStatusPart3.setText("نیمه‌فعال");
        } else if (patt3status == 3) {
            binding.imgStatusPart3.setImageResource(R.mipmap.ic_alarm);
            binding.txtStatusPart3.setText("\u0622\u0698\u064a\u0631");
        }

        int patt4status = location.getPart4Status();
        if (patt4status == 0) {
            binding.imgStatusPart4.setImageResource(R.mipmap.ic_disarm);
            binding.txtStatusPart4.setText("غيرفعال");
        } else if (patt4status == 1) {
            binding.imgStatusPart4.setImageResource(R.mipmap.ic_arm);
            binding.txtStatusPart4.setText("فعال");
        } else if (patt4status == 2) {
            binding.imgStatusPart4.setImageResource(R.mipmap.ic_partset);
            binding.txtStatusPart4.setText("نیمه‌فعال");
        } else if (patt4status == 3) {
            binding.imgStatusPart4.setImageResource(R.mipmap.ic_alarm);
            binding.txtStatusPart4.setText("\u0622\u0698\u064a\u0631");
        }

        int patt5status = location.getPart5Status();
        if (patt5status == 0) {
            binding.imgStatusPart5.setImageResource(R.mipmap.ic_disarm);
            binding.txtStatusPart5.setText("غيرفعال");
        } else if (patt5status == 1) {
            binding.imgStatusPart5.setImageResource(R.mipmap.ic_arm);
            binding.txtStatusPart5.setText("فعال");
        } else if (patt5status == 2) {
            binding.imgStatusPart5.setImageResource(R.mipmap.ic_partset);
            binding.txtStatusPart5.setText("نیمه‌فعال");
        } else if (patt5status == 3) {
            binding.imgStatusPart5.setImageResource(R.mipmap.ic_alarm);
            binding.txtStatusPart5.setText("\u0622\u0698\u064a\u0631");
        }

        // Speaker, power and phone use 0 for off, which also shows the warning icon, and 1 for on,
        // which hides it. Other values change nothing.
        int volumeStatus = location.getSpeakerStatus();
        if (volumeStatus == 0) {
            binding.txtVolume.setText("قطع");
            binding.imgVolumeOff.setVisibility(View.VISIBLE);
        } else if (volumeStatus == 1) {
            binding.txtVolume.setText("وصل");
            binding.imgVolumeOff.setVisibility(View.GONE);
        }

        int powerStatus = location.getPowerStatus();
        if (powerStatus == 0) {
            binding.txtPower.setText("قطع");
            binding.imgPowerOff.setVisibility(View.VISIBLE);
        } else if (powerStatus == 1) {
            binding.txtPower.setText("وصل");
            binding.imgPowerOff.setVisibility(View.GONE);
        }

        int phoneStatus = location.getPhoneStatus();
        if (phoneStatus == 0) {
            binding.txtPhone.setText("قطع");
            binding.imgPhoneOff.setVisibility(View.VISIBLE);
        } else if (phoneStatus == 1) {
            binding.txtPhone.setText("وصل");
            binding.imgPhoneOff.setVisibility(View.GONE);
        }

        // Temperature and battery are stored as strings and shown as received, for example "80%"
        // for battery.
        binding.txtTemp.setText(location.getTempStatus());
        binding.txtBattery.setText(location.getBatteryStatus());

    }


    /**
     * Handles a message passed on by ClassSMSListener. Only a reply code of "0" is processed;
     * anything else is logged and ignored. All UI and database work runs on the UI thread.
     */
    @Override
    public void smsReceived(String message, String code) {
        // Both arguments are logged before any check, including replies whose code is not "0".
        Log.i("AAA", "smsReceived: code => " + message);
        Log.i("AAA", "smsReceived: codeNumber => " + code);


        // Views and the database are touched inside runOnUiThread, so the listener may call this
        // from any thread.
        runOnUiThread(() -> {
            if (code.equals("0")) {

                // Each reply is put in front of earlier ones. For example, a first reply "OK"
                // gives " -> OK" plus two newlines, 8 characters, so the area is shown. A blank
                // first reply gives just 6 characters, so the area stays hidden.
                if (AppHelper.getBoolean(activity, "isShowDeviceMsg")) {
                    deviceMessage = " -> " + message.trim() + "\n\n" + deviceMessage;
                    if (deviceMessage.length() > 6) {
                        binding.layDeviceMessage.setVisibility(View.VISIBLE);
                        binding.txtDeviceMessage.setText(deviceMessage);

                    } else {
                        binding.layDeviceMessage.setVisibility(View.GONE);
                    }

                }

                /**
                 *  _______     _______     _______     _______     _______
                 * | part | | part | | part | | part | | part |
                 * |  1   | |  2   | |  3   | |  4   | |  5   |
                 * |______| |______| |______| |______| |______|
                 * Disarm      Arm      PartSet      Alarm
                 */
                int part1Status = location.getPart1Status();
                int part2Status = location.getPart2Status();
                int part3Status = location.getPart3Status();
                int part4Status = location.getPart4Status();
                int part5Status = location.getPart5Status();
                // Every check below only overwrites a local status when its phrase appears, so a
                // reply that mentions nothing keeps the stored values. The all-parts checks run in
                // a fixed order, so if a reply holds several all-parts phrases the last matching
                // check wins.
                try {
                    // Android's default charset is UTF-8, so encoding with getBytes and decoding
                    // as UTF-8 gives back the same string.
                    if (message.contains(new String("کل بخش ها: غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                        part1Status = 0;
                        part2Status = 0;
                        part3Status = 0;
                        part4Status = 0;
                        part5Status = 0;
                    }

                    if (message.contains(new String("کل بخش ها: فعال".getBytes(), StandardCharsets.UTF_8))) {
                        part1Status = 1;
                        part2Status = 1;
                        part3Status = 1;
                        part4Status = 1;
                        part5Status = 1;
                    }

                    // Part-set is matched with and without the zero-width joiner between its two
                    // words, because either spelling may appear in a reply.
                    if (message.contains(new String("کل بخش ها: نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains("کل بخش ها: نیمه فعال")) {
                        part1Status = 2;
                        part2Status = 2;
                        part3Status = 2;
                        part4Status = 2;
                        part5Status = 2;
                    }

                    // Either of two alarm phrases sets every part to status 3.
                    if (message.contains(new String("کل بخش ها: آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("کل بخش ها: هشدار".getBytes(), StandardCharsets.UTF_8))) {
                        part1Status = 3;
                        part2Status = 3;
                        part3Status = 3;
                        part4Status = 3;
                        part5Status = 3;
                    }

                    // Per-part statuses are only read when the message has no "all parts" status
                    if (!message.contains(new String("کل بخش ها".getBytes(), StandardCharsets.UTF_8))) {
                        // Within each part, the disarmed label is tested first, then armed,
                        // part-set and alarm. A part with none of its labels keeps its stored
                        // status.
                        if (message.contains(new String("بخش۱ غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                            part1Status = 0;
                        } else if (message.contains(new String("بخش۱ فعال".getBytes(), StandardCharsets.UTF_8))) {
                            part1Status = 1;
                        } else if (message.contains(new String("بخش۱ نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("\u0628\u062e\u0634\u06f1 \u0646\u06cc\u0645\u0647 \u200c\u0641\u0639\u0627\u0644".getBytes(), StandardCharsets.UTF_8))) {
                            part1Status = 2;
                        } else if (message.contains(new String("بخش۱ آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("بخش۱ هشدار".getBytes(), StandardCharsets.UTF_8))) {
                            part1Status = 3;
                        }

                        if (message.contains(new String("بخش۲ غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                            part2Status = 0;
                        } else if (message.contains(new String("بخش۲ فعال".getBytes(), StandardCharsets.UTF_8))) {
                            part2Status = 1;
                        } else if (message.contains(new String("بخش۲ نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("\u0628\u062e\u0634\u06f2 \u0646\u06cc\u0645\u0647 \u200c\u0641\u0639\u0627\u0644".getBytes(), StandardCharsets.UTF_8))) {
                            part2Status = 2;
                        } else if (message.contains(new String("بخش۲ آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("بخش۲ هشدار".getBytes(), StandardCharsets.UTF_8))) {
                            part2Status = 3;
                        }

                        if (message.contains(new String("بخش۳ غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                            part3Status = 0;
                        } else if (message.contains(new String("بخش۳ فعال".getBytes(), StandardCharsets.UTF_8))) {
                            part3Status = 1;
                        } else if (message.contains(new String("بخش۳ نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("\u0628\u062e\u0634\u06f3 \u0646\u06cc\u0645\u0647\u200c \u0641\u0639\u0627\u0644".getBytes(), StandardCharsets.UTF_8))) {
                            part3Status = 2;
                        } else if (message.contains(new String("بخش۳ آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("بخش۳ هشدار".getBytes(), StandardCharsets.UTF_8))) {
                            part3Status = 3;
                        }

                        if (message.contains(new String("بخش۴ غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                            part4Status = 0;
                        } else if (message.contains(new String("بخش۴ فعال".getBytes(), StandardCharsets.UTF_8))) {
                            part4Status = 1;
                        } else if (message.contains(new String("بخش۴ نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("\u0628\u062e\u0634\u06f4 \u0646\u06cc\u0645\u0647 \u200c\u0641\u0639\u0627\u0644".getBytes(), StandardCharsets.UTF_8))) {
                            part4Status = 2;
                        } else if (message.contains(new String("بخش۴ آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("بخش۴ هشدار".getBytes(), StandardCharsets.UTF_8))) {
                            part4Status = 3;
                        }

                        if (message.contains(new String("بخش۵ غیرفعال".getBytes(), StandardCharsets.UTF_8))) {
                            part5Status = 0;
                        } else if (message.contains(new String("بخش۵ فعال".getBytes(), StandardCharsets.UTF_8))) {
                            part5Status = 1;
                        } else if (message.contains(new String("بخش۵ نیمه‌فعال".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("\u0628\u062e\u0634\u06f5 \u0646\u06cc\u0645\u0647 \u200c\u0641\u0639\u0627\u0644".getBytes(), StandardCharsets.UTF_8))) {
                            part5Status = 2;
                        } else if (message.contains(new String("بخش۵ آژیر".getBytes(), StandardCharsets.UTF_8)) || message.contains(new String("بخش۵ هشدار".getBytes(), StandardCharsets.UTF_8))) {
                            part5Status = 3;
                        }
                    }

                    // First write stores only the part statuses; speaker, power, battery, phone
                    // and temperature keep their stored values. The second write below then
                    // replaces these with parsed values, so if the second try block throws, the
                    // stored values are what the screen shows.
                    db.updateLocationStatus(location.getId(), part1Status, part2Status, part3Status, part4Status, part5Status, location.getSpeakerStatus(), location.getPowerStatus(), location.getBatteryStatus(), location.getPhoneStatus(), location.getTempStatus());
                    // This replaces location with the row just written, so the defaults read in
                    // the next block come from the updated record.
                    setLocationStatus();

                } catch (Exception e) {
                    Log.e("AAA", "smsReceived: " + e);
                }

                try {
                    // Example: a reply holding only the power-off phrase sets powerStatus to 0,
                    // and speaker and phone keep their stored values.
                    int speakerStatus = location.getSpeakerStatus();
                    // Each of speaker, power and phone keeps its stored value unless its label
                    // appears.
                    if (message.contains("بلندگو: قطع"))
                        speakerStatus = 0;
                    else if (message.contains("بلندگو: وصل"))
                        speakerStatus = 1;

                    int powerStatus = location.getPowerStatus();
                    if (message.contains("برق: قطع"))
                        powerStatus = 0;
                    else if (message.contains("برق: وصل"))
                        powerStatus = 1;

                    int phoneStatus = location.getPhoneStatus();
                    if (message.contains("خط تلفن: قطع"))
                        phoneStatus = 0;
                    else if (message.contains("خط تلفن: وصل"))
                        phoneStatus = 1;

                    String tempStatus = location.getTempStatus();
                    if (message.contains("دما:")) {
                        // Takes everything after the temperature label to the end of the message,
                        // trimmed. For example, a reply ending in that label followed by " 24 C"
                        // gives "24 C".
                        tempStatus = message.substring(message.indexOf("دما:")).replace("دما:", "").trim();
                    }

                    String batteryStatusStr = location.getBatteryStatus();
                    if (message.contains("باطری:")) {
                        // Takes the text from the battery label through the first "%", drops the
                        // label and trims, so the label followed by " 80%" gives "80%". If "%" is
                        // absent or comes before the label, the end index falls below the start.
                        // substring then throws unless the label is at index 0, the catch below
                        // logs it, and the second write is skipped.
                        batteryStatusStr = message.substring(message.indexOf("باطری:"), message.indexOf("%") + 1).replace("باطری:", "").trim();
                    }

                    // Writes the part statuses again along with the parsed extras. If the first
                    // try block threw partway, the part values are whatever had been assigned
                    // before the throw, with the stored status for the rest.
                    db.updateLocationStatus(location.getId(), part1Status, part2Status, part3Status, part4Status, part5Status, speakerStatus, powerStatus, batteryStatusStr, phoneStatus, tempStatus);
                    // Redraws again so the speaker, power, phone, temperature and battery values
                    // parsed above appear on screen.
                    setLocationStatus();
                } catch (Exception e) {
                    // A failure here leaves the database as the first write left it: new part
                    // statuses, stored extras.
                    Log.e("AAA", "smsReceived: " + e);
                }
            }
        });
    }
}
