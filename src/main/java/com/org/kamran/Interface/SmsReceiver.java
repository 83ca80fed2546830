package com.org.kamran.Interface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.org.kamran.utils.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that arrive and passes the selected location's panel replies to
 * ClassSMSListener. A reply "*NN*text" carries the code NN and the message text; any other text
 * from the panel's number has the code "0" and is the message as a whole.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final Pattern CODED_REPLY = Pattern.compile("^\\*(\\d{2})\\*(.*)$", Pattern.DOTALL);

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0 || Constants.selectedLocation == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (SmsMessage part : messages) {
            text.append(part.getMessageBody());
        }
        if (!lastTenDigits(messages[0].getOriginatingAddress())
                .equals(lastTenDigits(Constants.selectedLocation.getPhoneNumber()))) {
            return;
        }
        Matcher matcher = CODED_REPLY.matcher(text);
        if (matcher.matches()) {
            ClassSMSListener.getInstance().onSMSReceived(matcher.group(2), matcher.group(1));
        } else {
            ClassSMSListener.getInstance().onSMSReceived(text.toString(), "0");
        }
    }

    private static String lastTenDigits(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
