/*
 * Gives typed access to the activity_medal_wall layout through 24 public view fields. The fields
 * hold a shadow view, five ConstraintLayouts, eleven ImageViews, a NestedScrollView, two
 * RecyclerViews and four TextViews. The protected constructor stores each view once, in the order
 * the implementing subclass casts them from mapped slots 1 to 24. The static inflate overloads
 * route through ViewDataBinding.inflateInternal with the layout id, and the bind overloads route
 * through ViewDataBinding.bind with it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class ActivityMedalWallBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view type carrying the bg_slice_shadow id fits this field.
   */
  @NonNull
  public final View bgSliceShadow;

  /**
   * clMyMedal and the four numbered containers below are separate views, taken from slots 2 to 6
   * in that order.
   */
  @NonNull
  public final ConstraintLayout clMyMedal;

  @NonNull
  public final ConstraintLayout clMyMedal1;

  @NonNull
  public final ConstraintLayout clMyMedal2;

  @NonNull
  public final ConstraintLayout clMyMedal3;

  @NonNull
  public final ConstraintLayout clMyMedal4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivMedalPlus1;

  @NonNull
  public final ImageView ivMedalPlus2;

  @NonNull
  public final ImageView ivMedalPlus3;

  @NonNull
  public final ImageView ivMedalPlus4;

  /**
   * The four ivMyMedal fields come from slots 14 to 17, and the four ivMedalPlus fields above come
   * from slots 10 to 13.
   */
  @NonNull
  public final ImageView ivMyMedal1;

  @NonNull
  public final ImageView ivMyMedal2;

  @NonNull
  public final ImageView ivMyMedal3;

  @NonNull
  public final ImageView ivMyMedal4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * recyclerAchievement and recyclerHoner are two distinct lists, taken from slots 19 and 20.
   */
  @NonNull
  public final RecyclerView recyclerAchievement;

  @NonNull
  public final RecyclerView recyclerHoner;

  @NonNull
  public final TextView tvMedialTotal;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * The parameter order must match the subclass's casts. bgSliceShadow is bindings[1] and
   * tvTitleRight is bindings[24], so the 24 views fill slots 1 to 24 in sequence. Swapping two
   * parameters of the same type would compile but store the wrong view.
   */
  protected ActivityMedalWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgSliceShadow, ConstraintLayout clMyMedal, ConstraintLayout clMyMedal1,
      ConstraintLayout clMyMedal2, ConstraintLayout clMyMedal3, ConstraintLayout clMyMedal4,
      ImageView ivAvatar, ImageView ivBack, ImageView ivCurrent, ImageView ivMedalPlus1,
      ImageView ivMedalPlus2, ImageView ivMedalPlus3, ImageView ivMedalPlus4, ImageView ivMyMedal1,
      ImageView ivMyMedal2, ImageView ivMyMedal3, ImageView ivMyMedal4,
      NestedScrollView nestedScrollView, RecyclerView recyclerAchievement,
      RecyclerView recyclerHoner, TextView tvMedialTotal, TextView tvNickName, TextView tvTip1,
      TextView tvTitleRight) {
    // The parent constructor runs first. Each view is then assigned exactly once to its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSliceShadow = bgSliceShadow;
    this.clMyMedal = clMyMedal;
    this.clMyMedal1 = clMyMedal1;
    this.clMyMedal2 = clMyMedal2;
    this.clMyMedal3 = clMyMedal3;
    this.clMyMedal4 = clMyMedal4;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCurrent = ivCurrent;
    this.ivMedalPlus1 = ivMedalPlus1;
    this.ivMedalPlus2 = ivMedalPlus2;
    this.ivMedalPlus3 = ivMedalPlus3;
    this.ivMedalPlus4 = ivMedalPlus4;
    this.ivMyMedal1 = ivMyMedal1;
    this.ivMyMedal2 = ivMyMedal2;
    this.ivMyMedal3 = ivMyMedal3;
    this.ivMyMedal4 = ivMyMedal4;
    this.nestedScrollView = nestedScrollView;
    this.recyclerAchievement = recyclerAchievement;
    this.recyclerHoner = recyclerHoner;
    this.tvMedialTotal = tvMedialTotal;
    this.tvNickName = tvNickName;
    this.tvTip1 = tvTip1;
    this.tvTitleRight = tvTitleRight;
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalWallBinding>inflateInternal(inflater, R.layout.activity_medal_wall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ActivityMedalWallBinding>inflateInternal(inflater, R.layout.activity_medal_wall, null, false, component);
  }

  public static ActivityMedalWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalWallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_medal_wall and casts it to
    // this type.
    return (ActivityMedalWallBinding)bind(component, view, R.layout.activity_medal_wall);
  }
}
