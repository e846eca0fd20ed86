/*
 * Implements the audio row binding: it maps four views, keeps the info variable, and copies its
 * name into tvName during a binding pass. setInfo and invalidateAll set dirty bits and ask for a
 * rebind; executeBindings later takes and clears the bits under a lock and updates only what they
 * cover. setVariable sends the info id to setInfo, so generic code can set the row's data by id.
 */
package com.telvora.toybool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.BR;
import com.telvora.toybool.R;

/**
 * Dirty bits: 0x1 info and 0x2 full rebind. tvName (slot 1) is found by its binding tag.
 */
public class AdapterAudioBindingImpl extends AdapterAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Stop and next get indexes 2 and 3; index 0 is the root and index 1 is the tagged tvName.
        sViewsWithIds.put(R.id.iv_stop, 2);
        sViewsWithIds.put(R.id.iv_next, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, tvName, ivStop and ivNext.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ivNext, ivStop and tvName in that order, so it gets indexes 3, 2 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that marked tvName for mapBindings.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the full-rebind bit, so the first pass writes the name even though info was
                // never set.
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
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (BR.info == variableId) {
            setInfo((com.telvora.toybool.bean.AudioLookData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.telvora.toybool.bean.AudioLookData Info) {
        // The value is stored before the flag is set, so the pass that the flag triggers reads the
        // new value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that info changed before the rebind is scheduled.
        notifyPropertyChanged(BR.info);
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
            // Taking and clearing the flags under the lock means a setInfo during this pass sets
            // new bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.toybool.bean.AudioLookData info = mInfo;
        java.lang.String infoName = null;

        // 0x3 covers an info change and a full rebind. For example, setInfo on a bound row leaves
        // 0x1, and 0x1 & 0x3 is 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info, infoName stays null, and that null is what tvName is given.
            if (info != null) {
                infoName = info.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask guards the write, so a pass with neither bit set leaves tvName alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
