package com.org.kamran;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Plays the panel in tests: an SMS arrives from a number, as the phone would deliver it. */
public class SmsTestHelper {

    /** Broadcasts text from the number as SMS_RECEIVED (70 characters a part) and runs the receiver. */
    public static void receive(String from, String text) {
        int parts = Math.max(1, (text.length() + 69) / 70);
        Object[] pdus = new Object[parts];
        for (int i = 0; i < parts; i++) {
            pdus[i] = pdu(from, text.substring(i * 70, Math.min(text.length(), i * 70 + 70)));
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", pdus);
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** An SMS-DELIVER PDU with UCS-2 text. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        out.write(0);                                    // no SMSC
        out.write(0x04);                                 // SMS-DELIVER
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);   // international / national number
        String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        out.write(0);                                    // protocol id
        out.write(0x08);                                 // UCS-2
        out.write(new byte[]{0x52, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00}, 0, 7); // time stamp
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
