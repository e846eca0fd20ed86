/*
 * Concrete binding that maps the seven views of fragment_audio_look and updates the RecyclerView
 * from the single adapter variable. setAdapter sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2, and executeBindings acts when either bit is set. Only the recycler view
 * depends on a variable; the other views are resolved once and never updated here.
 */
package com.telvora.toybool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.BR;
import com.telvora.toybool.R;

public class FragmentAudioLookBindingImpl extends FragmentAudioLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are resolved by id at indexes 2 to 6. The root at 0 and the recycler view at
        // 1 come through binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_exit, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.mark, 5);
        sViewsWithIds.put(R.id.iv_mark, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public FragmentAudioLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, one for each view unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes are reordered to match the parent's parameters: 3 is ivExit, 6 is
        // ivMark, 5 is mark, 1 is recyclerView, 4 is scrollView and 2 is title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the recycler view is bound once, with a null adapter if none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the full-rebind bit 0x2 and replaces any pending bits.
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
        if (BR.adapter == variableId) {
            setAdapter((com.telvora.toybool.ui.adapter.AudioLookAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.telvora.toybool.ui.adapter.AudioLookAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setAdapter call that
            // arrives during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvora.toybool.ui.adapter.AudioLookAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both the adapter bit and the full-rebind bit. The same adapter
            // reference is passed again on every such pass, together with three null arguments.
            com.telvora.toybool.ui.binding.RecyclerViewAdapter.linearAdapter(this.recyclerView, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
