/*
 * Exposes the single DWebView of the activity_milky_way_promise_webview layout and gives static
 * ways to create or attach the binding. The plain overloads take DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass the layout id to inflateInternal or,
 * for an existing view, to the base bind. webX is assigned once in the constructor, which also
 * forwards the local field count to the base class.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import wendu.dsbridge.DWebView;

public abstract class ActivityMilkyWayPromiseWebviewBinding extends ViewDataBinding {
  @NonNull
  public final DWebView webX;

  protected ActivityMilkyWayPromiseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWebView webX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webX = webX;
  }

  @NonNull
  public static ActivityMilkyWayPromiseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMilkyWayPromiseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMilkyWayPromiseWebviewBinding>inflateInternal(inflater, R.layout.activity_milky_way_promise_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMilkyWayPromiseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMilkyWayPromiseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which matches the three-argument overload
    // called with a null root and false.
    return ViewDataBinding.<ActivityMilkyWayPromiseWebviewBinding>inflateInternal(inflater, R.layout.activity_milky_way_promise_webview, null, false, component);
  }

  public static ActivityMilkyWayPromiseWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMilkyWayPromiseWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a tree inflated from this layout id.
    return (ActivityMilkyWayPromiseWebviewBinding)bind(component, view, R.layout.activity_milky_way_promise_webview);
  }
}
