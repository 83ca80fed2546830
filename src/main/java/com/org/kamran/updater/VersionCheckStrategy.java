package com.org.kamran.updater;

/**
 * Finds the newest version of the app that is published.
 */
public interface VersionCheckStrategy {
    int getLatestVersionCode() throws Exception;
}
