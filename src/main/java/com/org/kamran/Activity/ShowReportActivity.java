/*
 * Shows a list of device event reports decoded from SMS text for the currently selected location.
 * onCreate picks the report template list by device model, binds the list view and loads the
 * location's remotes, zones and ports through LocationChange. It then re-parses the last stored
 * raw report, choosing a parser by its length: 129 characters goes to getReceiveSms970, 149 to
 * getReceiveSmsE900Plus, anything else to getRecivesms. The get-report button texts a request to
 * the device after the user confirms, and replies that arrive with code "01" are parsed by
 * getReceiveSmsE900Plus. Every parser rebuilds the shared reportArray and stores the raw message
 * only when at least one entry was decoded.
 */
package com.org.kamran.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.org.kamran.Adapter.ShowReportAdapter;
import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Dialog.HelpDialog;
import com.org.kamran.Dialog.MyDialog;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.model.Remote;
import com.org.kamran.model.Report;
import com.org.kamran.model.Zone;
import com.org.kamran.utils.AppHelper;
import com.org.kamran.utils.Constants;
import com.org.kamran.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Registered in onResume as the listener for location changes and incoming SMS, so replies reach
 * whichever instance is in front.
 */
public class ShowReportActivity extends AppCompatActivity
        implements
        View.OnClickListener,
        ClassLocationListener.OnLocationStateListener,
        ClassSMSListener.OnSMSReceiverListener{

    Activity         activity;
    private ListView listreport;
    private ShowReportAdapter listreportAdapter;
    /**
     * Backing list owned by listreportAdapter; parsers clear and refill it in place, so the
     * adapter keeps the same list object.
     */
    private ArrayList<Report> reportArray;
    private DatabaseHandler db;
    private DataManager     dm;
    public  Location    location;
    /**
     * Report templates indexed by datatype minus one; a '#' inside a template is replaced with a
     * remote, zone or port name or a number.
     */
    private ArrayList<String> reportMessagesList;
    private ImageView btnBack;
    /**
     * Remotes, zones and ports of the selected location, looked up by the 1-based numbers carried
     * in report segments. They start empty until LocationChange fills them.
     */
    private ArrayList<Remote> remoteList;
    private ArrayList<Zone> zoneList;
    private ArrayList<Port> portList;
    ImageView btnHelp, btnPlay;
    /**
     * Non-null only while a voice help clip has been created and not yet released.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_report);

        AppHelper.setInset(findViewById(R.id.container));

        activity = this;
        AppHelper.initialize();

        // The selected location comes from shared static state rather than from the launching
        // intent.
        location = Constants.selectedLocation;

        listreport = findViewById(R.id.listreport);
        btnHelp = findViewById(R.id.btn_help_dialog);
        btnPlay = findViewById(R.id.btn_play);
        btnBack = findViewById(R.id.btn_back_toolbar);

        // A view holds one click listener, so the listener set on this button further down
        // replaces this one.
        btnHelp.setOnClickListener(this);

        ImageView btnActviate = findViewById(R.id.btn_get_report);

        reportArray = new ArrayList<>();

        // Only model "A960" uses the base template array; every other model uses the 970 array.
        // The parsers index into whichever list is chosen here.
        if (!location.getDevoceModel().equals("A960"))
            reportMessagesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.report_type_names_970)));
        else
            reportMessagesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.report_type_names)));

        listreportAdapter = new ShowReportAdapter(ShowReportActivity.this, R.layout.item_report, reportArray);
        listreport.setAdapter(listreportAdapter);

        btnActviate.setOnClickListener(this);

        db = new DatabaseHandler(ShowReportActivity.this);
        dm = new DataManager(ShowReportActivity.this);

        remoteList = new ArrayList<>();
        zoneList   = new ArrayList<>();
        portList = new ArrayList<>();

        // Loads the remote, zone and port names before the stored report is parsed, so the parsed
        // descriptions can include those names.
        if(location!=null)
            LocationChange();

        // The stored raw message's total length picks the format. For example, a stored string of
        // exactly 149 characters is decoded as the E900Plus layout.
        if (dm.getReport().length() == 129) {
            getReceiveSms970(dm.getReport());
        } else if (dm.getReport().length() == 149) {
            getReceiveSmsE900Plus(dm.getReport());
        } else {
            getRecivesms(dm.getReport());
        }

        // Opens the help dialog with its title text, the help body and the same voice clip the
        // play button uses.
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HelpDialog(
                        ShowReportActivity.this,
                        "راهنمای گزارش گیری",
                        ShowReportActivity.this.getResources().getString(R.string.help_report),
                        R.raw.h21
                );
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Toggles the help clip. If it is playing, it stops, releases the player and shows the
        // play icon. Otherwise it shows the stop icon, releases any earlier player that has
        // finished, and starts a new one that restores the play icon when it completes.
        btnPlay.setOnClickListener(view -> {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme()));
            } else {
                btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_stop_circle_24, getTheme()));
                // A player that finished on its own is not playing but still holds resources, so
                // it is released before a new one is created.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.h21);
                mediaPlayer.setOnCompletionListener(mp -> btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.round_play_circle_outline_24, getTheme())));
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        // Plays the icon animation on the tapped view before the click is dispatched.
        Utils.iconAnim(view);

        int id = view.getId();
        if (id == R.id.btn_back_toolbar) {
            onBackPressed();
            return;
        }
        if (id == R.id.btn_get_report) {
            // Fills the location's password into the report-request command format to build the
            // SMS text.
            String result_str = String.format(Constants.codeGetDeviceReport, location.getPass());
            Log.v("result_str", result_str);
            sendActivationSMS(result_str);
        }
    }

    /**
     * Sends nothing when there is no location or no phone number. Otherwise it shows a
     * confirmation dialog and texts the command only if the user accepts.
     */
    private void sendActivationSMS(final String result_str) {

        if (location != null && location.getPhoneNumber() != null) {
            Log.v("sendActivationSMS", location.getPhoneNumber());
            new MyDialog(ShowReportActivity.this, new MyDialog.setYesDialog() {
                @Override
                public void setOkDialog(Dialog dialog, boolean isOk) {
                    if (isOk) {
                        Utils.sendSMSMessage(ShowReportActivity.this, location.getPhoneNumber(), result_str);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Re-registers this activity with both singleton listeners each time it resumes, so
        // location and SMS callbacks target the visible screen.
        ClassLocationListener.getInstance().setListener(this);
        ClassSMSListener.getInstance().setListener(this);
        super.onResume();
    }

    /**
     * Reloads remotes, zones and ports for the selected location's id and empties the displayed
     * report list. It does nothing when no location is selected.
     */
    @Override
    public void LocationChange() {
        if (Constants.selectedLocation != null) {
            location = Constants.selectedLocation;
            remoteList = db.getRemotes(location.getId());
            zoneList = db.getZones(location.getId());
            portList = db.getPorts(location.getId());
            reportArray.clear();
            listreportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the generic format. After spaces and newlines are removed, the text is split on '!'.
     * Only segments of exactly 12 characters whose characters are all digits are kept. Characters
     * 0-1 and 2-3 give the date, 4-5 and 6-7 the time, 8-9 the datatype, and 10-11 extra data. A
     * datatype of 0, or one beyond the template count, gets an empty template.
     */
    public void getRecivesms(String msg) {

        reportArray.clear();
        listreportAdapter.notifyDataSetChanged();

        String[] result = msg.replace(" ", "").replace("\n", "").split("!");

        for (int i = 0; i < result.length; i++) {
            // The length test runs first so isDigits never reads past the end of a short segment.
            if (result[i].length() == 12 && isDigits(result[i], 12)) {

                Report report = new Report();

                report.setDate(result[i].substring(0, 2) + " / " + result[i].substring(2, 4));
                report.setTime(result[i].substring(4, 6) + " : " + result[i].substring(6, 8));
                int datatype = Integer.parseInt(result[i].substring(8, 10));
                String reportMessage = datatype >= 1 && datatype <= reportMessagesList.size() ? reportMessagesList.get(datatype - 1) : "";

                // Datatypes 1-7: a segment ending in '0' names a remote by its 1-based digit at
                // position 10. For example, "031512300720" gives date "03 / 15", time "12 : 30",
                // type 7 and remote index 1. Any other last digit is inserted as an operation
                // number into the call/SMS text.
                if(datatype<= 7) {
                    if (result[i].endsWith("0")) {
                        int remoteNumber = Integer.parseInt(result[i].substring(10, 11)) - 1;
                        if (remoteNumber >= 0 && remoteList.size() > remoteNumber)
                            report.setDescription(reportMessage.replace("#", remoteList.get(remoteNumber).getName()));
                    } else {
                        int operation = Integer.parseInt(result[i].substring(11, 12));
                        report.setDescription(reportMessage.replace("#", ShowReportActivity.this.getResources().getString(R.string.report_message_call_sms).replace("x", operation + "")));
                    }
                }

                else if(datatype == 8) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 11)) - 1;
                    // A zone number outside the loaded list leaves the description unset.
                    if(zoneNumber >= 0 && zoneList.size() > zoneNumber)
                        report.setDescription(reportMessage.replace("#", zoneList.get(zoneNumber).getName()));
                }

                else if(datatype >= 9 && datatype <= 17)
                    report.setDescription(reportMessage);
                else if(datatype >= 18 && datatype <= 20) {
                    // Datatypes 18-20 insert the raw digit at position 10, and only when the
                    // segment ends in '0'.
                    if (result[i].endsWith("0")) {
                        report.setDescription(reportMessage.replace("#", "" + Integer.parseInt(result[i].substring(10, 11))));
                    }
                }
                else if(datatype >= 21 && datatype <= 23)
                    report.setDescription(reportMessage);
                else if(datatype >= 24 && datatype <= 25 && result[i].endsWith("0")) {
                    int portNumber = Integer.parseInt(result[i].substring(10, 11)) - 1;
                    if (portNumber >= 0 && portList.size() > portNumber)
                        report.setDescription(reportMessage.replace("#", portList.get(portNumber).getName()));
                }

                // The number is the segment's position in the split array, so skipped segments
                // leave gaps in the numbering.
                report.setNumber(i + 1);
                reportArray.add(report);
            }
        }

        // The raw message is stored only when something decoded, so an unparseable SMS keeps the
        // previous stored report.
        if (reportArray.size() > 0)
            dm.setReport(msg);

        listreportAdapter.notifyDataSetChanged();
    }

    @Override
    public void smsReceived(String message, String code) {

        Log.i("smsReceived", message);

        // Parsing touches the adapter, so it is moved onto the UI thread. Every accepted reply
        // uses the E900Plus parser, whatever the device model.
        runOnUiThread(() -> {
            // Only a reply code of "01" (ignoring case) triggers parsing. Any other message is ignored.
            if (!code.equalsIgnoreCase("01"))
                return;

            getReceiveSmsE900Plus(message);
        });

    }

    /**
     * Parses the 970 format. Segments need at least 12 characters, with the first 12 all digits.
     * The date puts characters 2-3 before 0-1, and the extra data is the two-digit number at
     * positions 10-11. For example, "150312300105" gives date "03 / 15", type 1 and remote index
     * 4.
     */
    public void getReceiveSms970(String msg) {

        reportArray.clear();
        listreportAdapter.notifyDataSetChanged();

        String[] result = msg.replace(" ", "").replace("\n", "").split("!");

        for (int i = 0; i < result.length; i++) {
            if (result[i].length() >= 12 && isDigits(result[i], 12)) {

                Report report = new Report();

                report.setDate(result[i].substring(2, 4) + " / " + result[i].substring(0, 2));
                report.setTime(result[i].substring(4, 6) + " : " + result[i].substring(6, 8));
                int datatype = Integer.parseInt(result[i].substring(8, 10));
                String reportMessage = datatype >= 1 && datatype <= reportMessagesList.size() ? reportMessagesList.get(datatype - 1) : "";
                Log.i("AAA", "getReceiveSms970: " + reportMessage);
                Log.i("AAA", "getReceiveSms970: " + datatype);
                // Datatypes 13 and 21-24 use the template unchanged. Types 1, 3, 5, 7 and 8 insert
                // a remote name, type 9 a zone name, and types 2, 4, 6 and 10 the raw number. Any
                // other type leaves the description unset.
                if(datatype == 13)
                    report.setDescription(reportMessage);
                else if(datatype == 21)
                    report.setDescription(reportMessage);
                else if(datatype == 22)
                    report.setDescription(reportMessage);
                else if(datatype == 23)
                    report.setDescription(reportMessage);
                else if(datatype == 24)
                    report.setDescription(reportMessage);
                else if(datatype == 1) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    // A number of 00 becomes -1 and, like a number beyond the remote list, leaves
                    // the description unset.
                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 2) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 3) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 4) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 5) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 6) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 7) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 8) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 9){
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && zoneList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", zoneList.get(deviceNumber).getName()));
                } else if(datatype == 10){
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSms970: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                }

                // Numbering follows the segment index, as in the generic parser.
                report.setNumber(i + 1);
                reportArray.add(report);
            }
        }

        if (reportArray.size() > 0)
            dm.setReport(msg);

        listreportAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the E900Plus format. It uses the same field layout and datatype mapping as the 970
     * parser, but each segment needs at least 14 characters, because characters 12-13 carry a
     * status or section code. Only the first 12 characters are checked for digits, so characters
     * 12-13 are matched as text and never parsed as numbers.
     */
    public void getReceiveSmsE900Plus(String msg) {

        Log.i("AAA", "getReceiveSmsE900Plus: " + msg);

        reportArray.clear();
        listreportAdapter.notifyDataSetChanged();

        String[] result = msg.replace(" ", "").replace("\n", "").split("!");

        for (int i = 0; i < result.length; i++) {
            // Segments of 12 or 13 characters are dropped here, although the 970 parser would
            // accept them.
            if (result[i].length() >= 14 && isDigits(result[i], 12)) {

                Report report = new Report();

                report.setDate(result[i].substring(2, 4) + " / " + result[i].substring(0, 2));
                report.setTime(result[i].substring(4, 6) + " : " + result[i].substring(6, 8));
                int datatype = Integer.parseInt(result[i].substring(8, 10));
                String reportMessage = datatype >= 1 && datatype <= reportMessagesList.size() ? reportMessagesList.get(datatype - 1) : "";
                Log.i("AAA", "getReceiveSmsE900Plus: " + reportMessage);
                Log.i("AAA", "getReceiveSmsE900Plus: " + datatype);
                if(datatype == 13)
                    report.setDescription(reportMessage);
                else if(datatype == 21)
                    report.setDescription(reportMessage);
                else if(datatype == 22)
                    report.setDescription(reportMessage);
                else if(datatype == 23)
                    report.setDescription(reportMessage);
                else if(datatype == 24)
                    report.setDescription(reportMessage);
                else if(datatype == 1) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 2) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 3) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 4) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 5) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 6) {
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 7) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 8) {
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && remoteList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", remoteList.get(deviceNumber).getName()));
                } else if(datatype == 9){
                    int deviceNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + deviceNumber);
                    deviceNumber--;

                    if (deviceNumber >= 0 && zoneList.size() > deviceNumber)
                        report.setDescription(reportMessage.replace("#", zoneList.get(deviceNumber).getName()));
                } else if(datatype == 10){
                    int zoneNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + zoneNumber);
                    report.setDescription(reportMessage.replace("#", "" + zoneNumber));
                } else if(datatype == 25){
                    // Datatype 25 adds a status label to the number: one label each for codes
                    // "00", "01" and "02" at position 12, and an empty label otherwise. For
                    // example, "15031230250201" gives number 2 with the "01" label.
                    int sabelNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + sabelNumber);
                    String status = result[i].startsWith("00", 12) ? "خاموش شد" : result[i].startsWith("01", 12) ? "روشن شد" : result[i].startsWith("02", 12) ? "لحظه ای روشن و خاموش شد" : "";
                    report.setDescription(reportMessage.replace("#", sabelNumber + " " + status));
                } else if(datatype == 26){
                    int sabelNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + sabelNumber);
                    report.setDescription(reportMessage.replace("#", sabelNumber + ""));
                } else if(datatype == 27){
                    int sabelNumber = Integer.parseInt(result[i].substring(10, 12));
                    Log.i("AAA", "getReceiveSmsE900Plus: " + sabelNumber);
                    report.setDescription(reportMessage.replace("#", sabelNumber + ""));
                }

                // 00 -> 05
                String locationUnit = "";
                if (result[i].startsWith("00", 12)) {
                    locationUnit = "کل بخش ها";
                } else if (result[i].startsWith("01", 12)) {
                    locationUnit = "بخش 1";
                } else if (result[i].startsWith("02", 12)) {
                    locationUnit = "بخش 2";
                } else if (result[i].startsWith("03", 12)) {
                    locationUnit = "بخش 3";
                } else if (result[i].startsWith("04", 12)) {
                    locationUnit = "بخش 4";
                } else if (result[i].startsWith("05", 12)) {
                    locationUnit = "بخش 5";
                }

                // Removes one fixed word from the description and replaces another fixed word with
                // the section label. This runs for every kept segment, including those whose
                // datatype set no description above.
                report.setDescription(report.getDescription().replace("حفاظتی", "").replace("سیستم", locationUnit));

                report.setNumber(i + 1);
                reportArray.add(report);
            }
        }

        // As in the other parsers, the stored report changes only when at least one segment
        // decoded.
        if (reportArray.size() > 0)
            dm.setReport(msg);

        listreportAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only if the first count characters are digits, and ignores any characters after
     * them. charAt throws on a string shorter than count, so callers check the length first.
     */
    private static boolean isDigits(String value, int count) {
        for (int k = 0; k < count; k++) {
            if (!Character.isDigit(value.charAt(k)))
                return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {

        // Releases the help clip player if one exists, so audio does not keep playing after the
        // activity is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

}
