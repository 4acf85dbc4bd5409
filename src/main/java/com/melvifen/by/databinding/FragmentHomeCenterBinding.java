/*
 * Declares the binding type for the fragment_home_center layout, with public final references to
 * nineteen of its views, from the app bar and banner to the tab layout and the paging view. The
 * constructor fills each field once. The subclass supplies the views from a single lookup pass,
 * and the SmartRefreshLayout it passes is the layout's top view. The static inflate overloads
 * create a new view tree from fragment_home_center. The bind overloads wrap a tree that already
 * exists. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class FragmentHomeCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addImgBgIv;
    @NonNull
    public final com.melvifen.by.mvvm.widget.PageIndicatorView gameTypeIndicatorView;
    @NonNull
    public final TextView ivMyParty;
    @NonNull
    public final RelativeLayout layoutCircle;
    /**
     * A CoordinatorLayout that takes slot 1 in the subclass's lookup table. The top view, which is
     * the refresh layout, takes slot 0.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutContent;
    @NonNull
    public final LinearLayout layoutMyCollect;
    @NonNull
    public final LinearLayout llSelectedParty;
    @NonNull
    public final com.youth.banner.Banner mBanner;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mRoundedImageView;
    /**
     * The top view of the layout. The subclass fills this from slot 0 and clears its marker tag.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The app's own auto-fit-height ViewPager type. The subclass takes it from the last slot, 18.
     */
    @NonNull
    public final com.melvifen.by.mvvm.widget.AutofitHeightViewPager mViewPager;
    @NonNull
    public final LinearLayout myRoomContentLl;
    @NonNull
    public final RecyclerView rvMyCollect;
    @NonNull
    public final RecyclerView rvType;
    /**
     * Same type as the tab layout in the happy layout, and likewise found by the tl_10 id.
     */
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tl10;
    @NonNull
    public final TextView tvMoreExtended;
    @NonNull
    public final TextView tvMyParty;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout userDetailsAppbar;
    /**
     * Parameters come in alphabetical order by field name, not in slot order. A subclass that
     * passes a view in the wrong position either fails with ClassCastException when the types
     * differ or silently swaps two fields of the same type.
     */
    protected FragmentHomeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addImgBgIv
        , com.melvifen.by.mvvm.widget.PageIndicatorView gameTypeIndicatorView
        , TextView ivMyParty
        , RelativeLayout layoutCircle
        , androidx.coordinatorlayout.widget.CoordinatorLayout layoutContent
        , LinearLayout layoutMyCollect
        , LinearLayout llSelectedParty
        , com.youth.banner.Banner mBanner
        , com.makeramen.roundedimageview.RoundedImageView mRoundedImageView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefreshLayout
        , com.melvifen.by.mvvm.widget.AutofitHeightViewPager mViewPager
        , LinearLayout myRoomContentLl
        , RecyclerView rvMyCollect
        , RecyclerView rvType
        , com.flyco.tablayout.SlidingTabLayout tl10
        , TextView tvMoreExtended
        , TextView tvMyParty
        , TextView tvName
        , com.google.android.material.appbar.AppBarLayout userDetailsAppbar
        ) {
        // The parent constructor receives the binding component, the root and the count of
        // observable fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.addImgBgIv = addImgBgIv;
        this.gameTypeIndicatorView = gameTypeIndicatorView;
        this.ivMyParty = ivMyParty;
        this.layoutCircle = layoutCircle;
        this.layoutContent = layoutContent;
        this.layoutMyCollect = layoutMyCollect;
        this.llSelectedParty = llSelectedParty;
        this.mBanner = mBanner;
        this.mRoundedImageView = mRoundedImageView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mViewPager = mViewPager;
        this.myRoomContentLl = myRoomContentLl;
        this.rvMyCollect = rvMyCollect;
        this.rvType = rvType;
        this.tl10 = tl10;
        this.tvMoreExtended = tvMoreExtended;
        this.tvMyParty = tvMyParty;
        this.tvName = tvName;
        this.userDetailsAppbar = userDetailsAppbar;
    }
    @NonNull
    public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload, which does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_home_center under root, attaching it only when
        // attachToRoot is true, and returns the binding created for that tree.
        return androidx.databinding.ViewDataBinding.<FragmentHomeCenterBinding>inflateInternal(inflater, R.layout.fragment_home_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates the layout without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the new root unattached, so the caller must
        // add it to a parent itself.
        return androidx.databinding.ViewDataBinding.<FragmentHomeCenterBinding>inflateInternal(inflater, R.layout.fragment_home_center, null, false, bindingComponent);
    }
    public static FragmentHomeCenterBinding bind(@NonNull android.view.View view) {
        // Uses the default component and forwards to the overload that wraps an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeCenterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from fragment_home_center, and casts the result
        // to this type.
        return (FragmentHomeCenterBinding)bind(bindingComponent, view, R.layout.fragment_home_center);
    }
}
