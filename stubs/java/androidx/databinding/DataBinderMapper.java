/*
 * A small replacement for the AndroidX data binding runtime, written for this app, since no
 * registry here serves it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a module's layouts to their binding classes. getLayoutId gives 0 and getDataBinder null for
 * a layout the module does not own.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one uses.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
