/*
 * Presents a full-screen guide for new users with several buttons. Each button logs its own
 * analytics click, and some also post an EventBus event before the dialog closes. The dialog is
 * built through with, which keeps the newest dialog in a static field. showDialog then gives that
 * stored dialog a layout, a convert listener and full-screen centred sizing and shows it, so the
 * two calls are meant to be chained on one object. onDestroy clears the static field only while it
 * still points at the dialog being destroyed.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.NewUserJumpEvent;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogShowNewUserJumTips extends NiceDialog {

    /**
     * Activity passed to with; it is used for analytics logging and stays null for a dialog built
     * through the public constructor.
     */
    private Activity mContext;
    /**
     * Newest dialog created by with; showDialog configures and shows this object rather than the
     * receiver.
     */
    private static DialogShowNewUserJumTips instance;

    /**
     * The only way to create a configured dialog; the no-arg constructor exists only so the
     * fragment system can recreate it. Each call replaces the stored instance.
     */
    public static DialogShowNewUserJumTips with(Activity context){
        return instance = new DialogShowNewUserJumTips(context);
    }

    public DialogShowNewUserJumTips() {
    }

    private DialogShowNewUserJumTips(Activity context){
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer dialog from being cleared when an older one is
        // destroyed later.
        if (instance == this) {
            instance = null;
        }
    }

    public void showDialog(FragmentManager fragmentManager){
        //设置背景昏暗度
        setDimAmount(0.8f);
        // Configuration goes through the static instance while setDimAmount acts on the receiver;
        // both are the same object when called as with(activity).showDialog(manager).
        instance.setLayoutId(R.layout.dialog_new_user_first_show_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        LocalUserUtils localUserUtils = new LocalUserUtils();

                        ImageView callIv = holder.getView(R.id.call_iv);
                        // Gender 2 selects icon_first_22; any other value selects icon_first_2.
                        callIv.setImageResource(localUserUtils.getGender() == 2 ? R.drawable.icon_first_22 : R.drawable.icon_first_2);
                        callIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogShowNewUserJumTips.class);
                                //退出当前聊天房
                                EventBus.getDefault().post(new ExitChatRoomEvent());
                                // Background music is stopped, and the room exit event is posted
                                // before the jump event with code 1 is posted.
                                BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
                                EventBus.getDefault().post(new NewUserJumpEvent(1));
                                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_NEW_USER_GUIDE_WINDOW_ACTION, MobclickAgentUtils.CLICK_NEW_USER_GUIDE_SPEECH_MATCHING_BUTTON);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // Codes 2 and 3 of NewUserJumpEvent come from these two buttons; unlike
                        // the first button, they neither post an exit event nor stop music.
                        holder.getView(R.id.get_room_id_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogShowNewUserJumTips.class);
                                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_NEW_USER_GUIDE_WINDOW_ACTION, MobclickAgentUtils.CLICK_NEW_USER_GUIDE_MAKE_FRIEND_BUTTON);
                                //我要交友
                                EventBus.getDefault().post(new NewUserJumpEvent(2));
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        holder.getView(R.id.get_room_id_iv2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogShowNewUserJumTips.class);
                                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_NEW_USER_GUIDE_WINDOW_ACTION, MobclickAgentUtils.CLICK_NEW_USER_GUIDE_BLIND_DATE_BUTTON);
                                //盲约房
                                EventBus.getDefault().post(new NewUserJumpEvent(3));
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // Both cancel buttons only log their own analytics event and close.
                        holder.getView(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogShowNewUserJumTips.class);
                                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_NEW_USER_GUIDE_WINDOW_ACTION, MobclickAgentUtils.CLICK_NEW_USER_GUIDE_TAKE_WALK_BUTTON);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        holder.getView(R.id.cancel_iv2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogShowNewUserJumTips.class);
                                MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_NEW_USER_GUIDE_WINDOW_ACTION, MobclickAgentUtils.CLICK_NEW_USER_GUIDE_CLOSE_WINDOW_BUTTON);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                    }
                })
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER)
                .show(fragmentManager);
    }

    //隐藏虚拟软键盘
    protected void hideInputKeyboard(View ev) {
        // Needs the dialog to be attached, since getActivity is used to reach the input method
        // service.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
    }
}
