package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityParamAdjustBindingImpl extends ActivityParamAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231200, 1);
        sViewsWithIds.put(2131231199, 2);
        sViewsWithIds.put(2131231191, 3);
        sViewsWithIds.put(2131231192, 4);
        sViewsWithIds.put(2131230828, 5);
        sViewsWithIds.put(2131230827, 6);
        sViewsWithIds.put(2131231190, 7);
        sViewsWithIds.put(2131231198, 8);
        sViewsWithIds.put(2131231197, 9);
        sViewsWithIds.put(2131231196, 10);
        sViewsWithIds.put(2131231193, 11);
        sViewsWithIds.put(2131231195, 12);
        sViewsWithIds.put(2131231194, 13);
        sViewsWithIds.put(2131230868, 14);
        sViewsWithIds.put(2131230871, 15);
        sViewsWithIds.put(2131230863, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityParamAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityParamAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telvora.toybool.view.MyArcSeekBar) bindings[6]
            , (com.telvora.toybool.view.MyArcSeekBar) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[7]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[3]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[4]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[11]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[13]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[12]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[10]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[9]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[8]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[2]
            , (com.telvora.toybool.view.LinearProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
