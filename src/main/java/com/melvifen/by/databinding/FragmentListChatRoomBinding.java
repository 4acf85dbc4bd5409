/*
 * Declares the binding type for the fragment_list_chat_room layout, with public final references
 * to its RecyclerView and its SmartRefreshLayout. The subclass fills both fields once through the
 * constructor, from a single lookup pass. The static inflate methods create a new tree from the
 * layout, and the bind methods wrap an existing view of that layout. Overloads that take no
 * component argument use DataBindingUtil's default component.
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

public abstract class FragmentListChatRoomBinding extends ViewDataBinding {
    /**
     * The list view. In the subclass's lookup table it sits at slot 2, inside the refresh layout
     * at slot 1.
     */
    @NonNull
    public final RecyclerView chatRoomItemRv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout layoutRefresh;
    /**
     * The subclass passes the views in this parameter order, and each one is assigned once to its
     * final field.
     */
    protected FragmentListChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView chatRoomItemRv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout layoutRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRoomItemRv = chatRoomItemRv;
        this.layoutRefresh = layoutRefresh;
    }
    @NonNull
    public static FragmentListChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_list_chat_room under root, attaching it only when
        // attachToRoot is true, and returns the new binding.
        return androidx.databinding.ViewDataBinding.<FragmentListChatRoomBinding>inflateInternal(inflater, R.layout.fragment_list_chat_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false mean the returned root has no parent until the caller adds it
        // to one.
        return androidx.databinding.ViewDataBinding.<FragmentListChatRoomBinding>inflateInternal(inflater, R.layout.fragment_list_chat_room, null, false, bindingComponent);
    }
    public static FragmentListChatRoomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListChatRoomBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from fragment_list_chat_room rather than
        // inflating a new tree, and casts the result to this type.
        return (FragmentListChatRoomBinding)bind(bindingComponent, view, R.layout.fragment_list_chat_room);
    }
}
