package com.weldatix.randomvideochat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // The single layout maps to binding index 1; the array capacity of 1 matches this one
        // entry.
        layoutIds.put(R.layout.my_activity_login, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base-adapters mapper as the only dependency, so its bindings are looked up as
        // well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // my_activity_login is inflated with setContentView and has no generated binding class, so no
    // binding is made for it here.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** Layout id for a binding root tag, e.g. "layout/my_activity_login_0"; 0 when unknown. */
    @Override
    public int getLayoutId(String tag) {
        return "layout/my_activity_login_0".equals(tag) ? R.layout.my_activity_login : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
