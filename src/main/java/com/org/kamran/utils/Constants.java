package com.org.kamran.utils;

import com.org.kamran.model.Location;

/**
 * The selected location and the command templates that the screens fill with String.format: the
 * device password first, then the values. They follow the commands written inline in the screens
 * (`*pass**NN`, `*pass**NN*values#`), each with a number that no inline command uses. Where the
 * panel answers, the comment names the reply code that the screen parses.
 */
public class Constants {

    /** The one current location; null until the user makes or picks one. */
    public static Location selectedLocation;

    /** Device report; the panel answers with code 01. */
    public static final String codeGetDeviceReport = "*%s**09";

    /** Names of zones 1 to 5; the panel answers with code 07. */
    public static final String codeZonesReport1to5 = "*%s**07";
    public static final String codeZonesNameSend1to5 = "*%s**07*%s!%s!%s!%s!%s!";
    /** Names of zones 6 to 9; the panel answers with code 08. */
    public static final String codeZonesReport6to9 = "*%s**08";
    public static final String codeZonesNameSend6to9 = "*%s**08*%s!%s!%s!%s!";

    /** Installer's name; the panel answers with code 12. */
    public static final String codeReportInstallerName = "*%s**12";
    public static final String codeSendInstallerName = "*%s**12*%s#";

    /** Trigger texts of the internal and the external trigger. */
    public static final String codeSendIrritation1 = "*%s**14#%s#";
    public static final String codeSendIrritation2 = "*%s**15#%s#";

    /** Status of zones 1 to 9; the panel answers with code 13. */
    public static final String getCodeZone = "*%s**42";

    /** Alert (or chime) on/off; MainActivity may append the partition as "*part#". */
    public static final String codePanelSettingSend1 = "*%s**61*%s";
    /** Single alert. */
    public static final String codePanelSettingSend2 = "*%s**62*%s#";
    /** Alarm duration in seconds, 3 digits. */
    public static final String codePanelSettingSend3 = "*%s**63*%s#";
    /** The 8 remotes' flags. */
    public static final String codePanelSettingSend4 = "*%s**64*%s#";
    /** Alert, single alert, duration and remote flags in one. */
    public static final String codePanelSettingSendAll = "*%s**60*%s#";

    /** Names of outputs 1 to 7; the panel answers with code 11. */
    public static final String codeReportPort = "*%s**70";
    public static final String codeSendPort = "*%s**70*%s!%s!%s!%s!%s!%s!%s!";

    /** Timers 1 and 2: time HHmm, validation and action. */
    public static final String codeAddTimerSetting1Send = "*%s**71*%s!%s!%s!";
    public static final String codeAddTimerSetting2Send = "*%s**72*%s!%s!%s!";
    public static final String codeRemoveTimerSetting1Send = "*%s**73";
    public static final String codeRemoveTimerSetting2Send = "*%s**74";

    /** Which of the 16 users' remotes are active; the panel answers with code 31. */
    public static final String codeRemoteStatus = "*%s**93*%s#";

    /**
     * The phone number of a memory slot (1 to 5, or 1 to 15 on Kamran Hs5pro):
     * "*1234**26*3!09121234567!".
     */
    public static final String codeMemoryNumberSend = "*%s**26*%s!%s!";
    /** A memory slot's access flags, call, SMS, command and report as 1/0: "*1234**27*3!1011!". */
    public static final String codeMemoryAccessSend = "*%s**27*%s!%s!";

    /**
     * A smart-home row: its type (1 daily, 2 weekly, 3 monthly), row 1 to 10, on 1 / off 0, start
     * and end HHmm, from and to (weekday 1 = Saturday to 7, or date 1 to 31; 0 on daily rows):
     * "*1234**75*2!3!1!0830!1700!1!5!".
     */
    public static final String codeSmartHomeSend = "*%s**75*%s!%s!%s!%s!%s!%s!%s!";
}
