package com.org.kamran.Interface;

/**
 * Hands the panel's replies to the screen that is open: each screen sets itself as the one
 * listener when it starts or resumes, and SmsReceiver passes every reply through here.
 */
public class ClassSMSListener {

    public interface OnSMSReceiverListener {
        /** message: the reply's text after its code; code: the reply code ("0" for plain text). */
        void smsReceived(String message, String code);
    }

    private static ClassSMSListener instance;
    private OnSMSReceiverListener listener;

    public static ClassSMSListener getInstance() {
        if (instance == null) {
            instance = new ClassSMSListener();
        }
        return instance;
    }

    public void setListener(OnSMSReceiverListener listener) {
        this.listener = listener;
    }

    /** Gives a reply to the listener, if a screen has set one. */
    public void onSMSReceived(String message, String code) {
        if (listener != null) {
            listener.smsReceived(message, code);
        }
    }
}
