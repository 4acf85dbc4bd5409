/*
 * Exposes the emoji-popup layout's CircleIndicator and ViewPager as final fields, set once by the
 * constructor. The inflate and bind factories resolve fragment_pop_emoji. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;
import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentPopEmojiBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The indicator comes first and the pager second, matching bindings slots 1 and 2 in the
   * subclass.
   */
  protected FragmentPopEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentPopEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pop_emoji, attaching it to root only when attachToRoot is true. A non-null
    // root also supplies layout params.
    return ViewDataBinding.<FragmentPopEmojiBinding>inflateInternal(inflater, R.layout.fragment_pop_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view.
    return ViewDataBinding.<FragmentPopEmojiBinding>inflateInternal(inflater, R.layout.fragment_pop_emoji, null, false, component);
  }

  public static FragmentPopEmojiBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_pop_emoji; no new
    // view is inflated.
    return (FragmentPopEmojiBinding)bind(component, view, R.layout.fragment_pop_emoji);
  }
}
