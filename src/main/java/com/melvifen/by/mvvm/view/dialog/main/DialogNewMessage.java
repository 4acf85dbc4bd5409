/*
 * Shows a top banner for an incoming instant message: sender nickname, avatar and a one-line
 * preview. On each view build it vibrates, fetches the sender's avatar asynchronously from the IM
 * SDK and maps the message type to preview text. Tapping the chat link either posts an event to
 * open the in-room chat or starts a chat screen. The banner also closes by itself three seconds
 * after being built.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.event.ShowRoomChatDialogEvent;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.VibratorUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: DialogNewMessage
 * <p>
 * Profile: 新消息来提示
 */
public class DialogNewMessage extends BaseNiceDialogNoAni {

    /**
     * The only constructor that sets this is the one taking a message.
     */
    private V2TIMMessage mTIMMessage;

    public DialogNewMessage(V2TIMMessage info) {
        mTIMMessage = info;
    }

    public DialogNewMessage() {
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_new_msg_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Recreated by the system without its message: nothing to show, so close. dismiss()
        // does nothing before the dialog is showing.
        if (mTIMMessage == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Vibrates whenever the view is built, before any content is filled.
        VibratorUtils.startVibrator();
        ImageView headImgCiv = holder.getView(R.id.head_img_civ);
        String name = mTIMMessage.getNickName();
        List<String> userIDList = new ArrayList<>();
        userIDList.add(mTIMMessage.getSender());

        // Requests profile info for the single sender id. On success the first entry's face URL is
        // loaded when non-empty; on error the avatar view is left unchanged.
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null) v2TIMUserFullInfos.size();
                String avatarUrl = "";
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    avatarUrl = v2TIMUserFullInfos.get(0).getFaceUrl();
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    PicUtils.showHeadPic(getContext(), headImgCiv, avatarUrl,
                            R.drawable.ic_default_play_with);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });

        holder.setText(R.id.nickName_tv, name);
        // Non-text messages show a fixed tag per element type. Types not listed leave the content
        // text as the layout has it.
        if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            holder.setText(R.id.content_tv, "[表情]");
        } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            String text = mTIMMessage.getTextElem().getText();
            // Only the part before the first "&&&&" is shown; for example "hi&&&&extra" displays
            // "hi".
            if (!TextUtils.isEmpty(text) && text.contains("&&&&")) {
                text = text.split("&&&&")[0];
            }
            holder.setText(R.id.content_tv, text);
        } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            holder.setText(R.id.content_tv, "[图片]");
        } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
            holder.setText(R.id.content_tv, "[文件]");
        } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            holder.setText(R.id.content_tv, "[视频]");
        } else if (mTIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            holder.setText(R.id.content_tv, "[语音]");
        }

        holder.setOnClickListener(R.id.toChat_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogNewMessage.class);
                int roomId = BanyouApplication.roomId;
                // When the gallery room activity is running and a room id is set, it posts an
                // event so the room shows its chat dialog. Otherwise it opens a one-to-one chat
                // with the sender, passing 1 as the mode argument.
                if (NewChatRoomGalleryActivity.isStart && roomId != 0) {
                    EventBus.getDefault().post(new ShowRoomChatDialogEvent());
                } else
                    ChatActivity.newStart(getContext(), 1, mTIMMessage.getSender(), name);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Closes the banner 3000 ms after the view is built, whether or not it was tapped.
        holder.getView(R.id.content_cl).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Spans the full screen width at a height of 90, pinned to the top.
        return super.show(manager)
                .setHeight(90)
                .setWidth(ScreenUtil.getScreenWidth(getContext()))
                .setGravity(Gravity.TOP);
    }
}
