/*
 * Builds the concrete binding for activity_action_move by mapping the layout's views into a
 * 39-slot array, passing 38 of them to the parent constructor and keeping the root ScrollView
 * itself. No variables or observed fields exist here, so the dirty flags only record that a first
 * pass is pending, and executeBindings just clears them. invalidateAll in the constructor
 * schedules that pass through requestRebind, and hasPendingBindings reports true until it runs.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

public class ActivityActionMoveBindingImpl extends ActivityActionMoveBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take 1 through 38 and the array needs 39 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_start, 1);
        sViewsWithIds.put(R.id.tv_exit, 2);
        sViewsWithIds.put(R.id.ll_blaster, 3);
        sViewsWithIds.put(R.id.rl_lookup, 4);
        sViewsWithIds.put(R.id.iv_lookup, 5);
        sViewsWithIds.put(R.id.ll_clash, 6);
        sViewsWithIds.put(R.id.ll_force, 7);
        sViewsWithIds.put(R.id.ll_bgm, 8);
        sViewsWithIds.put(R.id.ll_melt, 9);
        sViewsWithIds.put(R.id.iv_melt, 10);
        sViewsWithIds.put(R.id.ll_stab, 11);
        sViewsWithIds.put(R.id.ll_drag, 12);
        sViewsWithIds.put(R.id.ll_swing, 13);
        sViewsWithIds.put(R.id.rl_blade_color, 14);
        sViewsWithIds.put(R.id.btn_color_up, 15);
        sViewsWithIds.put(R.id.btn_color_down, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.sb_color, 18);
        sViewsWithIds.put(R.id.rl_sound_font, 19);
        sViewsWithIds.put(R.id.iv_sound_font_up, 20);
        sViewsWithIds.put(R.id.iv_sound_font_down, 21);
        sViewsWithIds.put(R.id.tv_sound_title, 22);
        sViewsWithIds.put(R.id.sb_sound, 23);
        sViewsWithIds.put(R.id.rl_blade_effect, 24);
        sViewsWithIds.put(R.id.iv_blade_effect_up, 25);
        sViewsWithIds.put(R.id.iv_blade_effect_down, 26);
        sViewsWithIds.put(R.id.tv_blade_title, 27);
        sViewsWithIds.put(R.id.sb_blade, 28);
        sViewsWithIds.put(R.id.rl_boot_effect, 29);
        sViewsWithIds.put(R.id.iv_boot_effect_up, 30);
        sViewsWithIds.put(R.id.iv_boot_effect_down, 31);
        sViewsWithIds.put(R.id.tv_boot_title, 32);
        sViewsWithIds.put(R.id.sb_boot, 33);
        sViewsWithIds.put(R.id.rl_switch_volume, 34);
        sViewsWithIds.put(R.id.btn_volume_up, 35);
        sViewsWithIds.put(R.id.btn_volume_down, 36);
        sViewsWithIds.put(R.id.tv_volume_title, 37);
        sViewsWithIds.put(R.id.sb_volume, 38);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the hierarchy under root once and returns the views placed at the slot
     * numbers set up above.
     */
    public ActivityActionMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The casts pick slots by number, not by position: btnColorDown is slot 16 because
     * R.id.btn_color_down maps to 16 above, so changing a number in the static map means changing
     * the matching index here.
     */
    private ActivityActionMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[33]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 is the root view itself, a ScrollView in this layout; if the layout root changes
        // type, this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root held while the views were being mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup starting from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag bit, 0x1, replacing the all-ones starting value of mDirtyFlags, then asks
     * for a rebind.
     */
    @Override
    public void invalidateAll() {
        // Locked because flags can be written from other threads while the UI thread reads them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no expressions to evaluate, the pass only resets the flags so that hasPendingBindings
     * turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Zero local fields are observed, so no field change ever triggers a rebind.
     */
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
