/*
 * Exposes the ranking list screen's views as typed final fields: a top image, a ViewPager, an
 * EditText, three TextViews and three plain Views. Instances come from inflating
 * R.layout.activity_app_ranking_list or from binding a view already built from it; the overloads
 * without a component fetch DataBindingUtil's default component and forward. Only a subclass can
 * construct it, passing the nine views in parameter order.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class ActivityAppRankingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final EditText rankSet;

  @NonNull
  public final TextView rankingGiftTv;

  @NonNull
  public final TextView rankingTypeTv;

  @NonNull
  public final TextView superStarRanTv;

  /**
   * view1 to view3 are typed as plain View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Arguments are stored exactly as passed; three TextViews and three Views in a row can be
   * swapped without any compile error, so argument order matters.
   */
  protected ActivityAppRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, ViewPager mViewPager, EditText rankSet, TextView rankingGiftTv,
      TextView rankingTypeTv, TextView superStarRanTv, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.mViewPager = mViewPager;
    this.rankSet = rankSet;
    this.rankingGiftTv = rankingGiftTv;
    this.rankingTypeTv = rankingTypeTv;
    this.superStarRanTv = superStarRanTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityAppRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and using root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppRankingListBinding>inflateInternal(inflater, R.layout.activity_app_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppRankingListBinding>inflateInternal(inflater, R.layout.activity_app_ranking_list, null, false, component);
  }

  public static ActivityAppRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the ranking list layout id, so view should be the root of a tree
    // inflated from it.
    return (ActivityAppRankingListBinding)bind(component, view, R.layout.activity_app_ranking_list);
  }
}
