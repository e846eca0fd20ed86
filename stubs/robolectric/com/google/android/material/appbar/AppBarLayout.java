/*
 * Not Material's AppBarLayout: only the two names that the refresh layout's DesignUtil refers to.
 * Android's verifier lets DesignUtil load without them (its instanceof checks sit in a try); the
 * JVM's verifier does not, so SmartRefreshLayout could not attach under Robolectric. No app layout
 * uses an AppBarLayout.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
