// Stand-in for androidx.viewbinding:viewbinding (not served here): the one member the bindings use.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout. */
public interface ViewBinding {
    View getRoot();
}
