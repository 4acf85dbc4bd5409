/*
 * Gives typed access to the thirteen named child views of dialog_pk: four ConstraintLayouts, four
 * TextViews, four plain Views and a ViewPager. They are held as public final fields and assigned
 * once by the protected constructor. Instances come from inflate, which builds the tree, or from
 * bind, which attaches to a tree already inflated from dialog_pk. With no declared variables,
 * callers drive these views directly, for instance by giving viewpager an adapter.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class DialogPkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLianmaiPk;

  @NonNull
  public final ConstraintLayout clRedBluePk;

  @NonNull
  public final ConstraintLayout clRoomPk;

  @NonNull
  public final ConstraintLayout clRoomToRoomPk;

  @NonNull
  public final TextView tvLianmaiTitle;

  @NonNull
  public final TextView tvRedBlueTitle;

  @NonNull
  public final TextView tvRoomPkTitle;

  @NonNull
  public final TextView tvRoomToRoomTitle;

  /**
   * view1 to view4 are typed only as View, so callers need a cast to reach subclass methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The argument order must match the subclass's casts of slots 1 to 13. Neighbouring parameters
   * of the same type, such as two ConstraintLayouts, can be swapped without a compile error, which
   * would mix up the fields.
   */
  protected DialogPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLianmaiPk, ConstraintLayout clRedBluePk, ConstraintLayout clRoomPk,
      ConstraintLayout clRoomToRoomPk, TextView tvLianmaiTitle, TextView tvRedBlueTitle,
      TextView tvRoomPkTitle, TextView tvRoomToRoomTitle, View view1, View view2, View view3,
      View view4, ViewPager viewpager) {
    // Fields are stored after the base constructor returns, so they are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLianmaiPk = clLianmaiPk;
    this.clRedBluePk = clRedBluePk;
    this.clRoomPk = clRoomPk;
    this.clRoomToRoomPk = clRoomToRoomPk;
    this.tvLianmaiTitle = tvLianmaiTitle;
    this.tvRedBlueTitle = tvRedBlueTitle;
    this.tvRoomPkTitle = tvRoomPkTitle;
    this.tvRoomToRoomTitle = tvRoomToRoomTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root is the parent and attachToRoot decides whether the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads reach this path or its parentless variant.
    return ViewDataBinding.<DialogPkBinding>inflateInternal(inflater, R.layout.dialog_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogPkBinding>inflateInternal(inflater, R.layout.dialog_pk, null, false, component);
  }

  public static DialogPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the cast matches for views inflated from
    // dialog_pk.
    return (DialogPkBinding)bind(component, view, R.layout.dialog_pk);
  }
}
