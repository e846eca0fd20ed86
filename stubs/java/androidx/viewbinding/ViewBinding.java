/*
 * A small replacement for the AndroidX view binding runtime, written for this app, since no
 * registry here serves it.
 */
package androidx.viewbinding;

import android.view.View;

/**
 * A class that holds the views of one layout.
 */
public interface ViewBinding {
    View getRoot();
}
