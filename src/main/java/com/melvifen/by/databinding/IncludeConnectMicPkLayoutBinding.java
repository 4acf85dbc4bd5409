/*
 * Gives callers typed, final references to every view in R.layout.include_connect_mic_pk_layout,
 * so they can reach them without findViewById. The static inflate and bind factories pass that
 * layout id to ViewDataBinding.inflateInternal or bind. They use DataBindingUtil's default
 * component when the caller gives none. The library then builds the concrete subclass, which hands
 * each view to the protected constructor. Each field is set once there and never reassigned, so it
 * stays tied to the view tree it was built from. Inflating again yields a new binding with new
 * views; it does not refresh these fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.WhewView2;

/**
 * Instances come only through the factories below, because the class is abstract and its
 * constructor protected.
 */
public abstract class IncludeConnectMicPkLayoutBinding extends ViewDataBinding {
  /**
   * All 29 view fields are non-null because each one has its own id and its own slot in the
   * subclass's id map; none of the views is optional.
   */
  @NonNull
  public final ImageView connectMicApplyPkHeadBackbround;

  @NonNull
  public final SVGAImageView connectMicApplyPkHeadBackbroundSvga;

  @NonNull
  public final RecyclerView connectMicApplyPkIngBossListRv;

  @NonNull
  public final ShapeImageView connectMicApplyPkIngHeadIv;

  @NonNull
  public final TextView connectMicApplyPkIngNikeNameTv;

  @NonNull
  public final TextView connectMicApplyPkIngTimeTv;

  @NonNull
  public final TextView connectMicApplyPkIngTypeTv;

  @NonNull
  public final WhewView2 connectMicApplyPkWhewView;

  @NonNull
  public final SVGAImageView connectMicApplyPkWhewViewSvga;

  @NonNull
  public final ImageView connectMicOpponentPkHeadBackbround;

  @NonNull
  public final SVGAImageView connectMicOpponentPkHeadBackbroundSvga;

  @NonNull
  public final RecyclerView connectMicOpponentPkIngBossListRv;

  @NonNull
  public final ShapeImageView connectMicOpponentPkIngHeadIv;

  @NonNull
  public final TextView connectMicOpponentPkIngNikeNameTv;

  @NonNull
  public final WhewView2 connectMicOpponentPkWhewView;

  @NonNull
  public final LinearLayout connectMicPkContentView;

  @NonNull
  public final TextView connectMicPkIngRuleTv;

  @NonNull
  public final LinearLayout connectMicSendBossListContentLl;

  @NonNull
  public final TextView endConnectMicPkIngTv;

  @NonNull
  public final TextView giveUpMicPkIngTv;

  @NonNull
  public final ImageView leftPkResultIv;

  @NonNull
  public final TextView leftWinnerNumberTv;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextView pkAGiftCountTv;

  @NonNull
  public final TextView pkBGiftCountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightPkResultIv;

  @NonNull
  public final TextView rightWinnerNumberTv;

  @NonNull
  public final View viewMincludeCover;

  /**
   * Takes the views in the same order as the fields, so subclass call sites must keep that order.
   * Two arguments of the same type in swapped places, such as the two RecyclerViews, would still
   * compile but bind the wrong views.
   */
  protected IncludeConnectMicPkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView connectMicApplyPkHeadBackbround,
      SVGAImageView connectMicApplyPkHeadBackbroundSvga,
      RecyclerView connectMicApplyPkIngBossListRv, ShapeImageView connectMicApplyPkIngHeadIv,
      TextView connectMicApplyPkIngNikeNameTv, TextView connectMicApplyPkIngTimeTv,
      TextView connectMicApplyPkIngTypeTv, WhewView2 connectMicApplyPkWhewView,
      SVGAImageView connectMicApplyPkWhewViewSvga, ImageView connectMicOpponentPkHeadBackbround,
      SVGAImageView connectMicOpponentPkHeadBackbroundSvga,
      RecyclerView connectMicOpponentPkIngBossListRv, ShapeImageView connectMicOpponentPkIngHeadIv,
      TextView connectMicOpponentPkIngNikeNameTv, WhewView2 connectMicOpponentPkWhewView,
      LinearLayout connectMicPkContentView, TextView connectMicPkIngRuleTv,
      LinearLayout connectMicSendBossListContentLl, TextView endConnectMicPkIngTv,
      TextView giveUpMicPkIngTv, ImageView leftPkResultIv, TextView leftWinnerNumberTv,
      ImageView lineIv, TextView pkAGiftCountTv, TextView pkBGiftCountTv, ProgressBar progressBar,
      ImageView rightPkResultIv, TextView rightWinnerNumberTv, View viewMincludeCover) {
    // The base constructor must run first; it records the root view and the number of observed
    // local fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectMicApplyPkHeadBackbround = connectMicApplyPkHeadBackbround;
    this.connectMicApplyPkHeadBackbroundSvga = connectMicApplyPkHeadBackbroundSvga;
    this.connectMicApplyPkIngBossListRv = connectMicApplyPkIngBossListRv;
    this.connectMicApplyPkIngHeadIv = connectMicApplyPkIngHeadIv;
    this.connectMicApplyPkIngNikeNameTv = connectMicApplyPkIngNikeNameTv;
    this.connectMicApplyPkIngTimeTv = connectMicApplyPkIngTimeTv;
    this.connectMicApplyPkIngTypeTv = connectMicApplyPkIngTypeTv;
    this.connectMicApplyPkWhewView = connectMicApplyPkWhewView;
    this.connectMicApplyPkWhewViewSvga = connectMicApplyPkWhewViewSvga;
    this.connectMicOpponentPkHeadBackbround = connectMicOpponentPkHeadBackbround;
    this.connectMicOpponentPkHeadBackbroundSvga = connectMicOpponentPkHeadBackbroundSvga;
    this.connectMicOpponentPkIngBossListRv = connectMicOpponentPkIngBossListRv;
    this.connectMicOpponentPkIngHeadIv = connectMicOpponentPkIngHeadIv;
    this.connectMicOpponentPkIngNikeNameTv = connectMicOpponentPkIngNikeNameTv;
    this.connectMicOpponentPkWhewView = connectMicOpponentPkWhewView;
    this.connectMicPkContentView = connectMicPkContentView;
    this.connectMicPkIngRuleTv = connectMicPkIngRuleTv;
    this.connectMicSendBossListContentLl = connectMicSendBossListContentLl;
    this.endConnectMicPkIngTv = endConnectMicPkIngTv;
    this.giveUpMicPkIngTv = giveUpMicPkIngTv;
    this.leftPkResultIv = leftPkResultIv;
    this.leftWinnerNumberTv = leftWinnerNumberTv;
    this.lineIv = lineIv;
    this.pkAGiftCountTv = pkAGiftCountTv;
    this.pkBGiftCountTv = pkBGiftCountTv;
    this.progressBar = progressBar;
    this.rightPkResultIv = rightPkResultIv;
    this.rightWinnerNumberTv = rightWinnerNumberTv;
    this.viewMincludeCover = viewMincludeCover;
  }

  /**
   * The view is attached to root only when attachToRoot is true. If root is null, LayoutInflater
   * does not apply the layout params of the XML root element.
   */
  @NonNull
  public static IncludeConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a parent end here. The layout id decides which view tree is inflated
   * and which concrete binding the library constructs.
   */
  @Deprecated
  @NonNull
  public static IncludeConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeConnectMicPkLayoutBinding>inflateInternal(inflater, R.layout.include_connect_mic_pk_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static IncludeConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeConnectMicPkLayoutBinding>inflateInternal(inflater, R.layout.include_connect_mic_pk_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new tree.
   */
  @NonNull
  public static IncludeConnectMicPkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeConnectMicPkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
    // selects the concrete class that is built.
    return (IncludeConnectMicPkLayoutBinding)bind(component, view, R.layout.include_connect_mic_pk_layout);
  }
}
