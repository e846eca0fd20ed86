/*
 * Concrete row binding that maps the six views of adapter_local_effect and redraws them from four
 * variables, using a bit set of dirty flags. Each setter stores its value, sets its own bit and
 * requests a rebind. executeBindings then copies and clears the bits and updates only the views
 * whose inputs changed. The bits are 0x1 info, 0x2 currentPos, 0x4 showDelete, 0x8 pos and 0x10
 * for everything. The row background depends on both positions: the current row gets a light
 * drawable, and every other row alternates by even or odd position.
 */
package com.telvora.toybool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.BR;
import com.telvora.toybool.R;

public class AdapterLocalEffectBindingImpl extends AdapterLocalEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_look is registered here, at index 5. The root (index 0) and views 1 to 4 reach
        // the bindings array through the layout's binding tags, which is why the constructor
        // clears those tags with setTag(null) once mapping is done.
        sViewsWithIds.put(R.id.btn_look, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterLocalEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, match the highest index used when the bindings array is
        // unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterLocalEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the array order: 5 is
        // btnLook, 2 is ivDelete, 1 is ivSelect, 3 is tvDesc and 4 is tvName. The local field
        // count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivDelete.setTag(null);
        this.ivSelect.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks every bit dirty, so the first executeBindings fills all views even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the everything bit, and each mask tested in executeBindings (0x11, 0x1a,
                // 0x14) includes it. This assignment replaces any pending bits instead of OR-ing
                // into them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the flags out and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.telvora.toybool.bean.LightData) variable);
        }
        else if (BR.currentPos == variableId) {
            setCurrentPos((java.lang.Integer) variable);
        }
        else if (BR.showDelete == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.telvora.toybool.bean.LightData Info) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // listeners, then request a rebind. Several setter calls made before the next frame
        // therefore merge into one binding pass.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCurrentPos(@Nullable java.lang.Integer CurrentPos) {
        this.mCurrentPos = CurrentPos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentPos);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable java.lang.Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDelete);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is nothing to react to, so a field change never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while views
            // are being updated sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.toybool.bean.LightData info = mInfo;
        java.lang.Integer currentPos = mCurrentPos;
        java.lang.Boolean showDelete = mShowDelete;
        java.lang.Integer pos = mPos;
        java.lang.String infoDesc = null;
        java.lang.String infoCode = null;
        boolean infoIsSelect = false;
        int infoIsSelectViewVISIBLEViewGONE = 0;
        boolean currentPosEqPos = false;
        boolean showDeleteSafeUnboxShowDelete = false;
        int showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE = 0;
        boolean posIntMod2Eq0 = false;
        android.graphics.drawable.Drawable posIntMod2Eq0Background = null;
        android.graphics.drawable.Drawable currentPosEqPosBackground = null;

        // Runs when info changed (0x1) or everything is dirty (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            // A null info leaves desc and code null and select false, so the select icon is hidden
            // and both texts are cleared.
            if (info != null) {
                infoDesc = info.getDesc();
                infoIsSelect = info.isSelect();
                infoCode = info.getCode();
            }
            if((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= infoIsSelect
                        ?  0x1000L
                        : 0x800L;
            }
            infoIsSelectViewVISIBLEViewGONE = ((infoIsSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Null-aware comparison: two null positions count as the current row, while a null
            // currentPos with a non-null pos does not.
            currentPosEqPos = (currentPos == null) ? (pos == null) : currentPos.equals(pos);
            if((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= currentPosEqPos
                        ?  0x100L
                        : 0x80L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so a row with no showDelete value hides
            // the delete icon.
            showDeleteSafeUnboxShowDelete = ViewDataBinding.safeUnbox(showDelete);
            if((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= showDeleteSafeUnboxShowDelete
                        ?  0x400L
                        : 0x200L;
            }
            showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE = ((showDeleteSafeUnboxShowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // alternating row background, only needed when the row is not the current one
        if ((dirtyFlags & 0x80L) != 0) {
            // Bit 0x80 is set only when the row is not the current one. A null pos unboxes to 0
            // and counts as even. Example: pos 3 with currentPos 5 gives 3 % 2 = 1, so the row
            // gets shape_btn_normal_deep, while pos 4 gets shape_btn_normal.
            posIntMod2Eq0 = ViewDataBinding.safeUnbox(pos) % 2 == 0;
            if((dirtyFlags & 0x80L) != 0) {
                    dirtyFlags |= posIntMod2Eq0
                        ?  0x40L
                        : 0x20L;
            }
            posIntMod2Eq0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), ((posIntMod2Eq0) ? (R.drawable.shape_btn_normal) : (R.drawable.shape_btn_normal_deep)));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The current row gets shape_btn_normal_light. Any other row takes the alternating
            // drawable chosen above, which is computed whenever currentPosEqPos is false under
            // this same mask.
            currentPosEqPosBackground = ((currentPosEqPos) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.shape_btn_normal_light)) : (posIntMod2Eq0Background));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only the delete icon depends on showDelete, so a change to showDelete alone touches
            // nothing else.
            this.ivDelete.setVisibility(showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivSelect.setVisibility(infoIsSelectViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, infoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoCode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Changes to the background come only from pos, currentPos or full invalidation. A
            // change to info alone leaves it as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, currentPosEqPosBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
