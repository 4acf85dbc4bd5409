/*
 * Declares the binding type for the fragment_happy layout, with public final references to its
 * ViewPager and its SlidingTabLayout. The constructor fills both fields once. The static inflate
 * and bind methods take a LayoutInflater or an existing view and return the concrete binding. The
 * overloads that omit a component pass on DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class FragmentHappyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager chatRoomVp;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tl10;
    /**
     * The subclass passes the views in this parameter order, and each one is assigned once to its
     * final field.
     */
    protected FragmentHappyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager chatRoomVp
        , com.flyco.tablayout.SlidingTabLayout tl10
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomVp = chatRoomVp;
        this.tl10 = tl10;
    }
    @NonNull
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, so both produce the same
        // kind of binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_happy into root, attaching it only when attachToRoot
        // is true, and returns the binding built for the new view tree.
        return androidx.databinding.ViewDataBinding.<FragmentHappyBinding>inflateInternal(inflater, R.layout.fragment_happy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the returned root is not attached to any parent
        // yet.
        return androidx.databinding.ViewDataBinding.<FragmentHappyBinding>inflateInternal(inflater, R.layout.fragment_happy, null, false, bindingComponent);
    }
    public static FragmentHappyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHappyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds the binding around a view that was already inflated from fragment_happy, rather
        // than inflating a new one.
        return (FragmentHappyBinding)bind(bindingComponent, view, R.layout.fragment_happy);
    }
}
