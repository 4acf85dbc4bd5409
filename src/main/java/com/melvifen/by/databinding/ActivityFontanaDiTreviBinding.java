/*
 * Holds the fourteen views of the activity_fontana_di_trevi screen as public final fields: gift
 * image, name and price texts, wish counters, record and rule links, refresh and back images, and
 * a video container. The static inflate methods inflate that layout through inflateInternal. The
 * bind methods wrap a view already inflated from it. Both default to DataBindingUtil's component
 * when none is given. All fields are assigned once in the protected constructor, which the
 * concrete subclass calls after casting its slot array.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ActivityFontanaDiTreviBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  /**
   * The only LinearLayout among the fields; the other containers are the FrameLayout
   * videoContentRl and the root.
   */
  @NonNull
  public final LinearLayout layoutWish;

  /**
   * Despite its name, refresh is typed as an ImageView here, not a refresh container.
   */
  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvShowOpenWish;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserProbability;

  @NonNull
  public final TextView tvWishRecord;

  @NonNull
  public final TextView tvWishRule;

  @NonNull
  public final TextView tvWishValue;

  /**
   * A FrameLayout, whatever the rl in its name suggests.
   */
  @NonNull
  public final FrameLayout videoContentRl;

  /**
   * Parameters follow alphabetical field order. The subclass therefore passes slots out of
   * sequence, starting with slot 2 for ivBack.
   */
  protected ActivityFontanaDiTreviBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivGift, LinearLayout layoutWish,
      ImageView refresh, TextView tvGiftName, TextView tvGiftPrice, TextView tvSecond,
      TextView tvShowOpenWish, TextView tvUserCount, TextView tvUserProbability, TextView tvWishRecord,
      TextView tvWishRule, TextView tvWishValue, FrameLayout videoContentRl) {
    // The base binding must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.layoutWish = layoutWish;
    this.refresh = refresh;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvSecond = tvSecond;
    this.tvShowOpenWish = tvShowOpenWish;
    this.tvUserCount = tvUserCount;
    this.tvUserProbability = tvUserProbability;
    this.tvWishRecord = tvWishRecord;
    this.tvWishRule = tvWishRule;
    this.tvWishValue = tvWishValue;
    this.videoContentRl = videoContentRl;
  }

  @NonNull
  public static ActivityFontanaDiTreviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether LayoutInflater adds the
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontanaDiTreviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFontanaDiTreviBinding>inflateInternal(inflater, R.layout.activity_fontana_di_trevi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontanaDiTreviBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFontanaDiTreviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller must place the root view itself.
    return ViewDataBinding.<ActivityFontanaDiTreviBinding>inflateInternal(inflater, R.layout.activity_fontana_di_trevi, null, false, component);
  }

  public static ActivityFontanaDiTreviBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind forms end in the same lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFontanaDiTreviBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by layout id, so the cast holds only for a view inflated from this
    // layout.
    return (ActivityFontanaDiTreviBinding)bind(component, view, R.layout.activity_fontana_di_trevi);
  }
}
