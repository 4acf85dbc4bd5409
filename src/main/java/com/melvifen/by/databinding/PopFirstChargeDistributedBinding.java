/*
 * Holds the same six view fields as the first-charge binding, but for the
 * pop_first_charge_distributed layout, and offers static factories that inflate that layout or
 * bind to an existing root. Every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.pop_first_charge_distributed, which returns the subclass that fills the fields. The two
 * bindings share no supertype beyond ViewDataBinding, so code that handles both must treat them
 * separately.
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

public abstract class PopFirstChargeDistributedBinding extends ViewDataBinding {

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
     * Subclass-only constructor; the six mapped views are stored unchanged in final fields.
     */
    protected PopFirstChargeDistributedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clInner,
        ImageView ivBack, RecyclerView recyclerView, TextView tvRecharge, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clInner = clInner;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvRecharge = tvRecharge;
        this.tvTips = tvTips;
    }

    @NonNull
    public static PopFirstChargeDistributedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot false, the parent is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFirstChargeDistributedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopFirstChargeDistributedBinding>inflateInternal(inflater, R.layout.pop_first_charge_distributed, root, attachToRoot, component);
    }

    @NonNull
    public static PopFirstChargeDistributedBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent or attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopFirstChargeDistributedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Only the deprecated overloads call inflateInternal, so both public inflate methods route
        // through them.
        return ViewDataBinding.<PopFirstChargeDistributedBinding>inflateInternal(inflater, R.layout.pop_first_charge_distributed, null, false, component);
    }

    public static PopFirstChargeDistributedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopFirstChargeDistributedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to a root inflated from this layout; the cast relies on the lookup being keyed by
        // this layout id.
        return (PopFirstChargeDistributedBinding)bind(component, view, R.layout.pop_first_charge_distributed);
    }
}
