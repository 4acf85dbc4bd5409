/*
 * Gives typed access to the eight id-bearing views of the activity_upgrade layout: two buttons,
 * two text labels, an info text, a progress bar and two linear containers. The inflate overloads
 * create a fresh tree from that layout, and the bind overloads wrap one that is already inflated.
 * The component-free variants fill in DataBindingUtil's default component and delegate to the
 * deprecated versions. A concrete subclass resolves each view and hands it to the protected
 * constructor, which keeps it in a final field.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button betaCancelButton;

  @NonNull
  public final Button betaConfirmButton;

  @NonNull
  public final TextView betaUpgradeInfo;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final LinearLayout llUpdateStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestUpdate;

  @NonNull
  public final TextView updateStatus;

  /**
   * Stores the views found by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable objects to track.
   */
  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button betaCancelButton, Button betaConfirmButton, TextView betaUpgradeInfo,
      LinearLayout layoutUpdate, LinearLayout llUpdateStatus, ProgressBar progressBar,
      TextView requestUpdate, TextView updateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaCancelButton = betaCancelButton;
    this.betaConfirmButton = betaConfirmButton;
    this.betaUpgradeInfo = betaUpgradeInfo;
    this.layoutUpdate = layoutUpdate;
    this.llUpdateStatus = llUpdateStatus;
    this.progressBar = progressBar;
    this.requestUpdate = requestUpdate;
    this.updateStatus = updateStatus;
  }

  /**
   * When attachToRoot is true, the tree is added to root. Otherwise root only provides layout
   * params and can be null.
   */
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_upgrade and returns its binding, with every field filled.
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view that has no parent layout params.
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  /**
   * For a view tree that came from activity_upgrade but was inflated by other code.
   */
  public static ActivityUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper creates this layout's concrete subclass for
    // R.layout.activity_upgrade.
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
