/*
 * Gives typed access to the three views of the pop_blind_description layout, plus static factories
 * that inflate the layout or bind to an existing root. All overloads reach ViewDataBinding's
 * inflateInternal or bind with R.layout.pop_blind_description, which returns the concrete
 * subclass; nothing else is bound.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class PopBlindDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * Declared as a TextView, so code that reaches ivTitle gets text methods, not image ones.
     */
    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclass-only constructor that keeps the three mapped views in final fields.
     */
    protected PopBlindDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, TextView ivTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopBlindDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with attachToRoot false, the parent is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopBlindDescriptionBinding>inflateInternal(inflater, R.layout.pop_blind_description, root, attachToRoot, component);
    }

    @NonNull
    public static PopBlindDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopBlindDescriptionBinding>inflateInternal(inflater, R.layout.pop_blind_description, null, false, component);
    }

    public static PopBlindDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBlindDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a root already inflated from this layout; the cast holds because the lookup is
        // keyed by this layout id.
        return (PopBlindDescriptionBinding)bind(component, view, R.layout.pop_blind_description);
    }
}
