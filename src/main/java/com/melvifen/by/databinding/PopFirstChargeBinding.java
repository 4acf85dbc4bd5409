/*
 * Holds the six views of the pop_first_charge layout, including a RecyclerView and two
 * ConstraintLayouts, plus static factories that inflate the layout or bind to an existing root.
 * Each overload ends in ViewDataBinding's inflateInternal or bind with R.layout.pop_first_charge,
 * which yields the concrete subclass. The RecyclerView gets no adapter here, so callers set one
 * themselves.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class PopFirstChargeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clInner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTips;

    /**
     * Only subclasses can call this; it stores the mapped views as passed.
     */
    protected PopFirstChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, ConstraintLayout clInner, ImageView ivBack,
        RecyclerView recyclerView, TextView tvRecharge, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clInner = clInner;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvRecharge = tvRecharge;
        this.tvTips = tvTips;
    }

    @NonNull
    public static PopFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component; a parent given with attachToRoot false only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopFirstChargeBinding>inflateInternal(inflater, R.layout.pop_first_charge, root, attachToRoot, component);
    }

    @NonNull
    public static PopFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant: the root is not attached and has no layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false explicitly, keeping the parentless contract of the caller.
        return ViewDataBinding.<PopFirstChargeBinding>inflateInternal(inflater, R.layout.pop_first_charge, null, false, component);
    }

    public static PopFirstChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopFirstChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a root previously inflated from this layout; the cast holds because the
        // lookup uses this layout id.
        return (PopFirstChargeBinding)bind(component, view, R.layout.pop_first_charge);
    }
}
