package com.org.kamran.Interface;

/**
 * Tells the screen that is open that the selected location (Constants.selectedLocation) has
 * changed; each screen sets itself as the one listener.
 */
public class ClassLocationListener {

    public interface OnLocationStateListener {
        void LocationChange();
    }

    private static ClassLocationListener instance;
    private OnLocationStateListener listener;

    public static ClassLocationListener getInstance() {
        if (instance == null) {
            instance = new ClassLocationListener();
        }
        return instance;
    }

    public void setListener(OnLocationStateListener listener) {
        this.listener = listener;
    }

    /** Called after a location is picked. */
    public void notifyLocationChange() {
        if (listener != null) {
            listener.LocationChange();
        }
    }
}
