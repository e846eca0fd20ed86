/*
 * Concrete binding for fragment_blade_effect that drives the editor button's visibility from
 * position and feeds the adapter to the RecyclerView. The dirty bits are 0x1 position, 0x2 adapter
 * and 0x4 everything. Setters set their bit and request a rebind, and executeBindings copies and
 * clears the bits and then updates only the affected views. The button is shown only when position
 * is 1.
 */
package com.telvora.toybool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.BR;
import com.telvora.toybool.R;

public class FragmentBladeEffectBindingImpl extends FragmentBladeEffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only smart_layout is resolved by id, at index 3. The root (0), the button (1) and the
        // recycler view (2) come through binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.smart_layout, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBladeEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, match the views unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBladeEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is btnEditor, 2 is recyclerView and 3 is smartLayout. Index 0, the root, is kept
        // in this class as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.btnEditor.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the button's visibility and binds the
        // list even if neither variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks in executeBindings (0x5, 0x6) include
                // it.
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
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.telvora.toybool.ui.adapter.BladeEffectAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.telvora.toybool.ui.adapter.BladeEffectAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set by setters during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int positionInt1BtnEditorVISIBLEBtnEditorGONE = 0;
        com.telvora.toybool.ui.adapter.BladeEffectAdapter adapter = mAdapter;
        boolean positionInt1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null position to 0. Example: null or 0 gives false, so the button
            // is GONE; 1 gives VISIBLE; 2 gives GONE again.
            positionInt1 = ViewDataBinding.safeUnbox(position) == 1;
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= positionInt1
                        ?  0x10L
                        : 0x8L;
            }
            positionInt1BtnEditorVISIBLEBtnEditorGONE = ((positionInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when position changed or everything is dirty, so an adapter change alone
            // leaves the button's visibility as it was.
            this.btnEditor.setVisibility(positionInt1BtnEditorVISIBLEBtnEditorGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means the adapter is handed to the recycler view (with three null
            // arguments) only on an adapter change or a full rebind, never on a change to position
            // alone.
            com.telvora.toybool.ui.binding.RecyclerViewAdapter.linearAdapter(this.recyclerView, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
