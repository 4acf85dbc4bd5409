package com.p.component_base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper of the base module. The module has no binding layouts of its own, so it
 * binds none; it names the module's binding variables (BR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseArray<String> sKeys = new SparseArray<>(5);

    static {
        sKeys.put(BR._all, "_all");
        sKeys.put(BR.category, "category");
        sKeys.put(BR.host, "host");
        sKeys.put(BR.modelView, "modelView");
        sKeys.put(BR.viewModel, "viewModel");
    }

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
        return sKeys.get(localId);
    }
}
