/*
 * Declares the binding type for the fragment_look_around layout, with public final references to
 * its RecyclerView and its SmartRefreshLayout. The constructor fills both fields once. The
 * subclass takes the refresh layout from the top slot and the list from the slot for its id. The
 * static inflate overloads create a new tree from the layout, and the bind overloads wrap an
 * existing one. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class FragmentLookAroundBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    /**
     * The top view of the layout. The subclass fills it from slot 0 and clears its marker tag.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The subclass passes the views in this parameter order, and each one is assigned once to its
     * final field.
     */
    protected FragmentLookAroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }
    @NonNull
    public static FragmentLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_look_around under root, attaching it only when
        // attachToRoot is true, and returns the binding for the new tree.
        return androidx.databinding.ViewDataBinding.<FragmentLookAroundBinding>inflateInternal(inflater, R.layout.fragment_look_around, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLookAroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLookAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false leave the returned root unattached.
        return androidx.databinding.ViewDataBinding.<FragmentLookAroundBinding>inflateInternal(inflater, R.layout.fragment_look_around, null, false, bindingComponent);
    }
    public static FragmentLookAroundBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLookAroundBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from fragment_look_around, and casts the result
        // to this type.
        return (FragmentLookAroundBinding)bind(bindingComponent, view, R.layout.fragment_look_around);
    }
}
