/*
 * Shows a banner for an incoming IM message over the top of an activity's window. The constructor
 * inflates the banner and adds it to the decor view. Each show call slides the content area in,
 * fills the nickname and a summary line, starts an asynchronous avatar lookup, binds tap and swipe
 * handlers, and schedules a slide-out after 3 s. Hiding only turns the content area GONE, so the
 * root stays attached and later calls reuse it. The message, the last touch sample and the pending
 * hide task are fields shared by show and its listeners.
 */
package com.melvifen.by.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.event.ShowRoomChatDialogEvent;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMessageNotifView {
  private static final String TAG = "NewMessageNotifView";

  /**
   * Root of the inflated layout. It sits in the decor view and also posts the hide timer.
   */
  private View view;
  private TextView nickNameTv;
  private TextView contentTv;
  private ImageView headImgCiv;
  /**
   * This is the part that slides in and out and turns GONE when hidden, and show makes it VISIBLE
   * again.
   */
  private LinearLayout contentLl;

  /**
   * Message from the latest show call; the chat button reads its sender when tapped.
   */
  private V2TIMMessage mTIMMessage;
  private FrameLayout frameLayout;
  /**
   * Last touch position seen by the swipe listener, in the coordinates of whichever view got the
   * event.
   */
  private float mDx;
  private float mDy;
  private Activity activity;
  /**
   * Pending auto-hide task, kept so the next show can cancel it before posting its own.
   */
  private Runnable hideRunnable;

  /**
   * Construction already puts the banner in the activity's window; show only refills and animates
   * it.
   */
  public NewMessageNotifView(Activity activity) {
    this.activity = activity;
    initView();
  }

  /**
   * Every call re-binds the listeners to the new message and replaces the pending 3 s hide timer.
   */
  public void show(V2TIMMessage mTIMMessage) {
    this.mTIMMessage = mTIMMessage;
    // The slide-in runs over 200 ms, from one content height above its place down to its place.
    moveToViewBottom(contentLl, 200L);
    contentLl.setVisibility(View.VISIBLE);
    final String nickName = mTIMMessage.getNickName();
    List<String> list = new ArrayList<>();
    list.add(mTIMMessage.getSender());
    // The avatar comes from an asynchronous profile lookup of the sender. On an empty result or an
    // error, the previous avatar stays.
    V2TIMManager.getInstance()
                .getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                  @Override public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserInfos) {
                    if (v2TIMUserInfos.size() > 0) {
                      PicUtils.showHeadPic(headImgCiv.getContext(), headImgCiv,
                          v2TIMUserInfos.get(0)
                                        .getFaceUrl(), R.drawable.ic_default_play_with);
                    }
                  }

                  @Override public void onError(int i, String s) {
                  }
                });

    nickNameTv.setText(nickName);
    // Element types that are neither listed here nor custom keep the summary text left by the
    // previous show.
    if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
      contentTv.setText("[表情]");
    } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
      String content = mTIMMessage.getTextElem()
                                  .getText();
      // Only the text before the first "&&&&" is kept, e.g. "hello&&&&extra" shows as "hello".
      if (!TextUtils.isEmpty(content) && content.contains("&&&&")) {
        String[] meg = content.split("&&&&");
        content = meg[0];
      }

      // Text with the "[TUIEmoji" marker goes through FaceManager, which writes the rendered emoji
      // text into contentTv itself.
      if (content.contains("[TUIEmoji")) {
        FaceManager.handlerEmojiText(contentTv, content, false);
      } else {
        contentTv.setText(content);
      }
    } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
      contentTv.setText("[图片]");
    } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
      contentTv.setText("[文件]");
    } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
      contentTv.setText("[视频]");
    } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
      contentTv.setText("[语音]");
    }
    // This is a separate check, not part of the chain above. A custom type other than share or
    // order, or data without "type", shows empty text.
    if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
      contentTv.setText("");
      V2TIMCustomElem customElem = mTIMMessage.getCustomElem();
      // The payload bytes are decoded with the platform default charset and then parsed as JSON.
      String str = new String(customElem.getData());
      try {
        JSONObject obj = new JSONObject(str);
        obj.optString("mType");
        // getString throws when "type" is absent, and the catch only prints the trace.
        if ("share".equals(obj.getString("type"))) {
          contentTv.setText("[分享消息]");
        }
        if ("order".equals(obj.getString("type"))) {
          contentTv.setText("[订单消息]");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // The chat button picks one of three targets. It posts an event for the room chat dialog when
    // the gallery room screen is running with a nonzero room ID. It opens a service chat for one
    // fixed sender ID. Otherwise it opens a one-to-one chat with the sender, under the nickname
    // captured by this show call.
    view.findViewById(R.id.toChat_tv)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, NewMessageNotifView.class);
            int roomId = BanyouApplication.roomId;
            if (NewChatRoomGalleryActivity.isStart && roomId != 0) {
              EventBus.getDefault()
                      .post(new ShowRoomChatDialogEvent());
            } else if (mTIMMessage.getSender()
                                  .equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")) {
              ChatActivity.serviceStart(activity, V2TIMConversation.V2TIM_C2C,
                  "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", "在线客服");
            } else {
              ChatActivity.newStart(activity, V2TIMConversation.V2TIM_C2C, mTIMMessage.getSender(),
                  nickName);
            }
            // Every branch hides the content at once, without the slide-out animation, and the
            // root stays in the window.
            contentLl.setVisibility(View.GONE);
            MethodInfo.onClickEventEnd();
          }
        });
    // This handler only brackets the tap with MethodInfo calls, so tapping the banner body opens
    // nothing. Having a click listener still makes the content area clickable.
    contentLl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, NewMessageNotifView.class);
        MethodInfo.onClickEventEnd();
      }
    });

    // Each move is compared with the previous sample, not with the down point. A step more
    // vertical than horizontal and upward slides the banner out. Returning false leaves the events
    // to normal handling: the clickable content area takes the gesture, so its moves reach this
    // listener too, and touches on the rest of the root fall through to the screen below.
    View.OnTouchListener touchListener = new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            mDx = event.getX();
            mDy = event.getY();
            Log.i(TAG, "down=mDx=" + mDx + ",mDy=" + mDy);
            break;
          case MotionEvent.ACTION_UP:
            Log.i(TAG, "up=mDx=" + mDx + ",mDy=" + mDy);
            break;
          case MotionEvent.ACTION_MOVE:
            float dx = event.getX();
            float dy = event.getY();
            Log.i(TAG, "move=mDx=" + mDx + ",mDy=" + mDy);
            float absDx = dx - mDx;
            float absDy = dy - mDy;
            // Example: a previous sample of (100, 200) and a current one of (105, 180) give a step
            // of (5, -20). That step is more vertical than horizontal and points upward, so the
            // banner slides out. A current sample of (105, 220) would point downward and be
            // ignored.
            if (Math.abs(absDx) < Math.abs(absDy)) {
              if (!(absDy > 0)) {
                // The content stays VISIBLE until the animation ends, so further upward moves
                // within those 200 ms restart the slide-out.
                moveToViewTop(contentLl, 200L);
              }
            }
            mDx = dx;
            mDy = dy;
            break;
          default:
            break;
        }
        return false;
      }
    };
    view.setOnTouchListener(touchListener);
    contentLl.setOnTouchListener(touchListener);

    //3秒后自动移除
    view.removeCallbacks(hideRunnable);
    hideRunnable = new Runnable() {
      @Override public void run() {
        moveToViewTop(contentLl, 200L);
      }
    };
    view.postDelayed(hideRunnable, 3 * 1000);
    ViewGroup.LayoutParams params1 = frameLayout.getLayoutParams();
    LogUtils.e("index" + frameLayout.indexOfChild(view) + ",FrameLayout:" + frameLayout.getTop()
        + "paddingTop:" + frameLayout.getPaddingTop() + ",child:" + frameLayout.getChildCount()
        + ",MeasuredHeight：" + frameLayout.getMeasuredHeight() + "，marginHeight：" + params1.height);
  }

  /**
   * Slides the view up by its own height over moveSpeed ms and sets it GONE when the animation
   * ends. A view that is not VISIBLE is left alone, so a second hide after the first has finished
   * does nothing.
   */
  public void moveToViewTop(final View view, long moveSpeed) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    TranslateAnimation animation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
    animation.setDuration(moveSpeed);
    view.clearAnimation();
    view.setAnimation(animation);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /**
   * Slides the view from one own height above down to its place. It does no visibility check and
   * its listener does nothing, so the caller has to make the view VISIBLE.
   */
  public void moveToViewBottom(final View view, long moveSpeed) {
    TranslateAnimation animation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    animation.setDuration(moveSpeed);
    view.clearAnimation();
    view.setAnimation(animation);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /**
   * The window's decor view must be a FrameLayout, or this cast throws.
   */
  private void initView() {
    frameLayout = (FrameLayout) activity.getWindow()
                                        .getDecorView();
    LayoutInflater inflater = activity.getLayoutInflater();
    view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_new_msg_layout, null, false);
    contentLl = view.findViewById(R.id.notification_content_ll);
    headImgCiv = view.findViewById(R.id.head_img_civ);
    nickNameTv = view.findViewById(R.id.nickName_tv);
    contentTv = view.findViewById(R.id.content_tv);
    // The banner spans the full width and is 140 dp tall. Top gravity plus a top margin equal to
    // the status bar height places it just below the status bar.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getPxByDp(140));
    params.gravity = Gravity.TOP;
    params.topMargin = BarUtils.getStatusBarHeight();
    view.setLayoutParams(params);
    // As the last child of the FrameLayout, it draws above the activity's content.
    frameLayout.addView(view);
  }
}
