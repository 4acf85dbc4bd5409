/*
 * Exposes the commit text, four image views and the title bar of the
 * activity_identity_card_verification layout as final fields, and gives typed inflate and bind
 * entry points for it. The subclass constructor passes the mapped views into the protected
 * constructor. The inflate overloads end in ViewDataBinding.inflateInternal with the layout id,
 * and the bind overloads end in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default one.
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
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityIdentityCardVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitTv;

  /**
   * The four ImageView fields share one type, so the compiler cannot catch a swap between them;
   * only the argument order in the subclass keeps them apart.
   */
  @NonNull
  public final ImageView identityCardNegativeDelIv;

  @NonNull
  public final ImageView identityCardNegativeIv;

  @NonNull
  public final ImageView identityCardPositionDelIv;

  @NonNull
  public final ImageView identityCardPositionIv;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  /**
   * The subclass must follow this parameter order: commit text, four images, then the title bar.
   * It differs from the slot order of the id map, where the title bar is slot 1.
   */
  protected ActivityIdentityCardVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitTv, ImageView identityCardNegativeDelIv, ImageView identityCardNegativeIv,
      ImageView identityCardPositionDelIv, ImageView identityCardPositionIv,
      CustomTitleBar mCustomTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitTv = commitTv;
    this.identityCardNegativeDelIv = identityCardNegativeDelIv;
    this.identityCardNegativeIv = identityCardNegativeIv;
    this.identityCardPositionDelIv = identityCardPositionDelIv;
    this.identityCardPositionIv = identityCardPositionIv;
    this.mCustomTitleBar = mCustomTitleBar;
  }

  @NonNull
  public static ActivityIdentityCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityIdentityCardVerificationBinding>inflateInternal(inflater, R.layout.activity_identity_card_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentityCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached for the caller to place.
    return ViewDataBinding.<ActivityIdentityCardVerificationBinding>inflateInternal(inflater, R.layout.activity_identity_card_verification, null, false, component);
  }

  public static ActivityIdentityCardVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityCardVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // activity_identity_card_verification.
    return (ActivityIdentityCardVerificationBinding)bind(component, view, R.layout.activity_identity_card_verification);
  }
}
