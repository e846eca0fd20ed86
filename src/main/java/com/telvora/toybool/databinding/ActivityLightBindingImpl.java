/*
 * Binds the light screen's views and pushes the adapter variable into recyclerView. setAdapter
 * stores the adapter, sets flag 0x1, notifies property 1 and requests a rebind, while
 * invalidateAll sets flag 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock. When either bit is set, it hands recyclerView and the current adapter to
 * RecyclerViewAdapter.linearAdapter.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

public class ActivityLightBindingImpl extends ActivityLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two buttons are looked up by id. recyclerView has no entry here and reaches
        // slot 1 through its own view tag, which the constructor then clears.
        sViewsWithIds.put(R.id.btn_reset, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, recyclerView 1, btn_reset 2, btn_download 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; because executeBindings tests 0x3, this bit alone is enough
                // to re-run the adapter binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value for id 1 that is not a LocalEffectAdapter fails at the cast with
        // ClassCastException; null passes through to setAdapter.
        if (1 == variableId) {
            setAdapter((com.telvora.toybool.ui.adapter.LocalEffectAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.telvora.toybool.ui.adapter.LocalEffectAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The OR keeps a pending 0x2 that invalidateAll has set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a setAdapter call during binding
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.toybool.ui.adapter.LocalEffectAdapter adapter = mAdapter;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so linearAdapter runs
        // with a null adapter. After setAdapter alone the flags are 0x1, so it runs again with the
        // new adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telvora.toybool.ui.binding.RecyclerViewAdapter.linearAdapter(this.recyclerView, adapter, null, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
