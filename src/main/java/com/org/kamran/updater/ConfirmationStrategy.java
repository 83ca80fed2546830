package com.org.kamran.updater;

import android.content.Context;

/**
 * Asks the user to go on with an update step.
 */
public interface ConfirmationStrategy {
    void confirm(Context context);
}
