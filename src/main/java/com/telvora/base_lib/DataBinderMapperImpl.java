/*
 * Acts as base_lib's entry in the merged data-binding mapper. Both getDataBinder overloads and
 * getLayoutId answer null or 0, so other mappers handle every layout. convertBrIdToString reads a
 * static table of variable names, and collectDependencies adds the adapters library's mapper.
 */
package com.telvora.base_lib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * base_lib has no binding layouts of its own: it claims no layout and no tag, and only names the
 * variable ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Touching InnerBrLookup first runs its static block, so the table is built on the first
        // lookup; an id with no entry gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * The capacity 7 matches the seven entries put below, with keys taken from this package's
         * BR.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.adapter, "adapter");
            sKeys.put(BR.currentPos, "currentPos");
            sKeys.put(BR.info, "info");
            sKeys.put(BR.pos, "pos");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.showDelete, "showDelete");
        }
    }
}
