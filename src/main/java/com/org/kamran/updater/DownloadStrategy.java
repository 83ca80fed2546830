package com.org.kamran.updater;

import android.content.Context;

import java.io.File;

/**
 * Fetches the new version's package.
 */
public interface DownloadStrategy {
    File download(Context context, String url) throws Exception;
}
