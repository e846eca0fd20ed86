/*
 * Implements the activity_param_adjust binding by finding each view in the inflated tree and
 * handing it to the abstract parent. The public constructor calls mapBindings with the id-to-slot
 * table, which fills an array where slot 0 is the root ScrollView and slots 1 to 16 are the views
 * that have ids. The private constructor casts each slot to its view type, stores this binding on
 * the root, and calls invalidateAll to schedule a first pass. The layout has no variables or
 * expressions, so the dirty flag only moves between set and cleared.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

public class ActivityParamAdjustBindingImpl extends ActivityParamAdjustBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; mapBindings uses it to place views it
     * finds by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the sixteen ids use 1 to 16 and the array needs 17
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_whole, 1);
        sViewsWithIds.put(R.id.pb_swing, 2);
        sViewsWithIds.put(R.id.pb_hum, 3);
        sViewsWithIds.put(R.id.pb_light_length, 4);
        sViewsWithIds.put(R.id.apb_open_speed, 5);
        sViewsWithIds.put(R.id.apb_off_speed, 6);
        sViewsWithIds.put(R.id.pb_foc, 7);
        sViewsWithIds.put(R.id.pb_sensor_swing, 8);
        sViewsWithIds.put(R.id.pb_sensor_open, 9);
        sViewsWithIds.put(R.id.pb_sensor_off, 10);
        sViewsWithIds.put(R.id.pb_sensor_drag, 11);
        sViewsWithIds.put(R.id.pb_sensor_melt, 12);
        sViewsWithIds.put(R.id.pb_sensor_force, 13);
        sViewsWithIds.put(R.id.btn_stable, 14);
        sViewsWithIds.put(R.id.btn_unstable, 15);
        sViewsWithIds.put(R.id.btn_reset, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityParamAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 17 entries, one per
        // slot in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityParamAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each index comes from the table; for
        // example, R.id.apb_off_speed maps to 6, so bindings[6] becomes apbOffSpeed.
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
        // The root ScrollView sits at slot 0, which is always the root for a layout binding.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view's own tag is free
        // again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on it returns the
        // same object.
        setRootTag(root);
        // Marks everything dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings clears the flags.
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
            // Nothing is bound from expressions, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields exist whose changes could need a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
