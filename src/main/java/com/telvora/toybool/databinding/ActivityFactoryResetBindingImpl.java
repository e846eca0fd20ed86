/*
 * Concrete binding for the factory reset layout. mapBindings walks the ScrollView root and fills a
 * ten-slot array: slot 0 is the root and slots 1 to 9 follow the ids in sViewsWithIds. The private
 * constructor then hands the nine Buttons to the parent in its alphabetical parameter order. No
 * variables exist, so the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

public class ActivityFactoryResetBindingImpl extends ActivityFactoryResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings writes that view to, from btn_reset_all at 1 to
        // btn_rain_light at 9. The constructor's indices depend on this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_reset_all, 1);
        sViewsWithIds.put(R.id.btn_soft_reset, 2);
        sViewsWithIds.put(R.id.btn_version, 3);
        sViewsWithIds.put(R.id.btn_clash, 4);
        sViewsWithIds.put(R.id.btn_montion, 5);
        sViewsWithIds.put(R.id.btn_swng, 6);
        sViewsWithIds.put(R.id.btn_hum, 7);
        sViewsWithIds.put(R.id.btn_swing_light, 8);
        sViewsWithIds.put(R.id.btn_rain_light, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityFactoryResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine button ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFactoryResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index maps a slot to a parameter: btnClash reads slot 4 (btn_clash) and btnResetAll
        // reads slot 1 (btn_reset_all). Every cast is to Button, so a wrong index compiles and
        // runs with the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        // The root must be a ScrollView, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
