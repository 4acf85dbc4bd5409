/*
 * Declares the abstract binding for head_game_list_layout. Eight final fields hold that layout's
 * views and are set once by the constructor. Static inflate and bind helpers produce an instance
 * for the layout: the overloads without a component use DataBindingUtil's default component, while
 * the deprecated ones take the component explicitly.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class HeadGameListLayoutBinding extends ViewDataBinding{

    public final com.melvifen.by.mvvm.widget.PageIndicatorView bannerIndicatorView;
    public final androidx.recyclerview.widget.RecyclerView gameListRecyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout gameTitleCl;
    public final TextView gameTitleTv;
    public final com.youth.banner.Banner mBanner;
    public final com.melvifen.by.mvvm.widget.GameChatRoomTypeLayout mGameChatRoomTypeLayout;
    public final android.widget.ImageView refresh;
    public final android.widget.TextView titleContentTv;
    /**
     * Protected, so instances come only from a subclass. _localFieldCount goes to ViewDataBinding
     * to size its observer table, and each view argument is stored unchanged in the field of the
     * same name.
     */
    protected HeadGameListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melvifen.by.mvvm.widget.PageIndicatorView bannerIndicatorView
        , androidx.recyclerview.widget.RecyclerView gameListRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout gameTitleCl
        , TextView gameTitleTv
        , com.youth.banner.Banner mBanner
        , com.melvifen.by.mvvm.widget.GameChatRoomTypeLayout mGameChatRoomTypeLayout
        , android.widget.ImageView refresh
        , android.widget.TextView titleContentTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIndicatorView = bannerIndicatorView;
        this.gameListRecyclerView = gameListRecyclerView;
        this.gameTitleCl = gameTitleCl;
        this.gameTitleTv = gameTitleTv;
        this.mBanner = mBanner;
        this.mGameChatRoomTypeLayout = mGameChatRoomTypeLayout;
        this.refresh = refresh;
        this.titleContentTv = titleContentTv;
    }

    /**
     * Uses the default component and passes root and attachToRoot straight through to the layout
     * inflation.
     */
    public static HeadGameListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that inflateInternal returns after inflating
     * R.layout.head_game_list_layout with the given parent and component.
     */
    @Deprecated
    public static HeadGameListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HeadGameListLayoutBinding)ViewDataBinding.<HeadGameListLayoutBinding>inflateInternal(inflater, R.layout.head_game_list_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the returned root view to a
     * parent itself.
     */
    public static HeadGameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the inflater-only overload, but with an explicit component; it passes a null parent
     * and false for attachToRoot.
     */
    @Deprecated
    public static HeadGameListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HeadGameListLayoutBinding)ViewDataBinding.<HeadGameListLayoutBinding>inflateInternal(inflater, R.layout.head_game_list_layout, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component. The view is expected to be the
     * root of head_game_list_layout, since that layout id is passed along to the lookup.
     */
    public static HeadGameListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadGameListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeadGameListLayoutBinding)bind(component, view, R.layout.head_game_list_layout);
    }

}
