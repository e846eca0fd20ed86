/*
 * Implements the blade effect row binding: it maps six views, holds info and showDelete, and
 * writes them to the row during a binding pass. Each setter stores its value, sets its own dirty
 * bit and asks for a rebind. executeBindings takes and clears the bits under a lock, then
 * refreshes only the views whose inputs changed: the two texts for info and the delete button's
 * visibility for showDelete. setVariable sends each known variable id to its setter.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.BR;
import com.telvora.toybool.R;

/**
 * Dirty bits: 0x1 info, 0x2 showDelete and 0x4 full rebind. 0x8 and 0x10 are only set on the
 * local copy to record the showDelete test. showDelete is true on the own-styles page, where
 * btnDelete is shown.
 */
public class AdapterBladeEffectBindingImpl extends AdapterBladeEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Preview and use take indexes 4 and 5; the root is 0, and tvName, tvDesc and btnDelete
        // take 1 to 3 through their tags.
        sViewsWithIds.put(R.id.btn_preview, 4);
        sViewsWithIds.put(R.id.btn_use, 5);
    }

    public AdapterBladeEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three tagged views and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterBladeEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at index 0 is passed as the root field, not kept in a separate
        // view field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that let mapBindings find these views.
        this.btnDelete.setTag(null);
        this.root.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit makes the first pass write both texts and the visibility,
                // even if neither variable was set.
                mDirtyFlags = 0x4L;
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
        // Variable ids other than info and showDelete return false.
        if (BR.info == variableId) {
            setInfo((com.telvora.toybool.bean.PublicBean) variable);
        }
        else if (BR.showDelete == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.telvora.toybool.bean.PublicBean Info) {
        // The value is stored before the flag, so the pass the flag triggers sees it.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable java.lang.Boolean ShowDelete) {
        // The value is stored before the flag, so the pass the flag triggers sees it.
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDelete);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter called during this pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.toybool.bean.PublicBean info = mInfo;
        java.lang.Boolean showDelete = mShowDelete;
        java.lang.String infoName = null;
        java.lang.String infoDesc = null;
        boolean showDeleteSafeUnboxShowDelete = false;
        int showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE = 0;

        // 0x5 covers an info change or a full rebind; a showDelete change alone (0x2) gives 0x2 &
        // 0x5 = 0, so the texts are not read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null info, both texts stay null, and tvName and tvDesc are given null.
            if (info != null) {
                infoName = info.getName();
                infoDesc = info.getDesc();
            }
        }
        // 0x6 covers a showDelete change or a full rebind. For example, setShowDelete(true) leaves
        // 0x2, and 0x2 & 0x6 is nonzero, so visibility is worked out.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null showDelete unboxes to false, which hides btnDelete.
            showDeleteSafeUnboxShowDelete = ViewDataBinding.safeUnbox(showDelete);
            if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= showDeleteSafeUnboxShowDelete
                        ?  0x10L
                        : 0x8L;
            }
            // GONE, not INVISIBLE, so a hidden delete button takes up no space in the row.
            showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE = ((showDeleteSafeUnboxShowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only this step writes btnDelete's visibility, so it keeps its layout default until
            // the first pass.
            this.btnDelete.setVisibility(showDeleteSafeUnboxShowDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both texts are written together whenever info or a full rebind is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, infoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): showDelete
        flag 2 (0x4L): null
        flag 3 (0x8L): showDelete ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showDelete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
