package com.melvifen.by.mvvm.view.activity.chatroom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.pop.PopShowFallowIntoChatRoomOnMic;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    /**
     * Static, so it outlives this fragment instance and is shared by all of them.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    public static MicroInfo mHostMic;

    private MicroInfo mBossMic;
    private boolean isShowGiftDialog;

    private int changeFallowPosition;
    private boolean isShowLevelUpgrade;
    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans;

    private PopShowFallowIntoChatRoomOnMic popShowFallowIntoChatRoom;
    private int lastFallowPosition;

    private FragmentVoiceChatRoomBinding binding;
    private ChatRoomModelView chatRoomModelView;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private MsgSendController mMsgSendController;
    private BaseChatMicListFragment micListFragment;
    private int mRoomid;

    /**
     * Static; its source user id decides which head the follow popup anchors to.
     */
    public static JoinRoomBean fallowBean;
    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;

    //禁言查询
    private ChatUserInfo mVisitorInfo;
    private List<String> mCloseMics;
    private VoiceRoomConfig mVoiceRoomConfig;
    private LocalUserUtils mLocalUserUtils;
    private boolean haveNewMsg;
    private boolean isAtEndChatMsg;
    private RankUtils mRankUtils;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;

    private void showFallowIntoChatRoomOnMic(JoinRoomBean joinRoomBean) {
        // A lastFallowPosition of -1 means no follow popup is wanted; the else branch then
        // dismisses any open popup and resets both positions to -1.
        if (lastFallowPosition != -1) {
            // The anchor is looked up by the static fallowBean's user id, while the chat opened
            // from the popup uses the joinRoomBean parameter's id and nickname.
            if (micListFragment.getPositionView(fallowBean.getSourceUserId()) != null) {
                popShowFallowIntoChatRoom = new PopShowFallowIntoChatRoomOnMic(getContext());
                showFallowIntoRoom(micListFragment.getPositionView(fallowBean.getSourceUserId()));
            } else {
                popShowFallowIntoChatRoom = new PopShowFallowIntoChatRoomOnMic(getContext());

                if (chatRoomInfoData.getChatType() == 3) {
                    if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        binding.hostCheckedIv.setVisibility(View.VISIBLE);
                        showFallowIntoRoom(binding.hostHead);
                    }

                    if (mBossMic != null &&fallowBean.getSourceUserId().equals(mBossMic.getUid())) {
                        ShapeImageView bossHead = binding.bossMicContentInclude.bossHead;
                        binding.bossMicContentInclude.bossCheckedIv.setVisibility(View.VISIBLE);
                        showFallowIntoRoom(bossHead);
                    }
                } else if (chatRoomInfoData.getChatType() == 4) {
                    //PK的时候
                    if (mConnectMicPkBean != null) {
                        if (fallowBean.getSourceUserId().equals(mConnectMicPkBean.getHostUserId())) {
                            showFallowIntoRoom(binding.minclude.connectMicApplyPkIngHeadIv);
                        }
                    } else if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        // In auction rooms the host head sits in the rank layout, which may not be
                        // inflated, so no popup anchor is set while it is null.
                        if (chatRoomInfoData.getAuction() == 1) { //拍卖的
                            if (roomRankLayoutBinding != null) {
                                ShapeImageView hostHead = roomRankLayoutBinding.hostHeadRank;
                                roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.VISIBLE);
                                showFallowIntoRoom(hostHead);
                            }
                        } else {
                            ShapeImageView hostHead = binding.hostHead;
                            binding.hostCheckedIv.setVisibility(View.VISIBLE);
                            showFallowIntoRoom(hostHead);
                        }
                    }
                } else {
                    if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        if (chatRoomInfoData.getAuction() == 1) { //拍卖的
                            if (roomRankLayoutBinding != null) {
                                ShapeImageView hostHead = roomRankLayoutBinding.hostHeadRank;
                                roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.VISIBLE);
                                showFallowIntoRoom(hostHead);
                            }
                        } else {
                            ShapeImageView hostHead = binding.hostHead;
                            binding.hostCheckedIv.setVisibility(View.VISIBLE);
                            showFallowIntoRoom(hostHead);
                        }
                    }
                }
            }
            if (popShowFallowIntoChatRoom != null) {
                popShowFallowIntoChatRoom.setCallHelloInterface(new PopShowFallowIntoChatRoomOnMic.CallHelloInterface() {
                    @Override
                    public void call() {
                        popShowFallowIntoChatRoom.dismiss();
                        popShowFallowIntoChatRoom = null;
                        ChatActivity.newStart(
                                getActivity(),
                                1,
                                String.valueOf(joinRoomBean.getSourceUserId()),
                                joinRoomBean.getSourceNickname()
                        );
                    }
                });
                // On dismiss, every checked marker is hidden and the state is reset to -1, and the
                // popup is nulled so the layout listeners stop showing it.
                popShowFallowIntoChatRoom.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (roomRankLayoutBinding != null) {
                            roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.GONE);
                        }
                        binding.bossMicContentInclude.bossCheckedIv.setVisibility(View.GONE);
                        binding.hostCheckedIv.setVisibility(View.GONE);
                        micListFragment.getPositionView("");
                        lastFallowPosition = -1;
                        changeFallowPosition = -1;
                        popShowFallowIntoChatRoom = null;
                    }
                });
            }
        } else {
            if (popShowFallowIntoChatRoom != null) {
                popShowFallowIntoChatRoom.dismiss();
                lastFallowPosition = -1;
                changeFallowPosition = -1;
                popShowFallowIntoChatRoom = null;
            }
        }
    }

    /**
     * Shows the follow popup against the anchor only after a global layout pass, so the anchor has
     * a position on screen. The listener is never removed and fires on every later layout; the
     * null and isShowing guard keeps it from showing twice, and after onDismiss nulls the popup it
     * does nothing.
     */
    private void showFallowIntoRoom(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popShowFallowIntoChatRoom != null && !popShowFallowIntoChatRoom.isShowing()) {
                    popShowFallowIntoChatRoom.show(view);
                }
            }
        });
    }

    /**
     * Plays one level-up animation. levelUpgradePromptUserBeans works as a queue whose head is the
     * item playing; isShowLevelUpgrade stays true until the animation finishes.
     */
    private void showGlamourUpgradeSvga(LevelUpgradePromptUserBean levelUpgradePromptUserBean) {
        isShowLevelUpgrade = true;
        SVGAParser parser = new SVGAParser(getContext());
        // A single loop makes onFinished fire once, and that callback drives the queue.
        binding.upgradeSvga.setLoops(1);
        if (mRankUtils == null)
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        RankUtils.RankImageAndColor levelRank;
        String assetsName;
        // Type 1 is a wealth upgrade using getLevel with rank kind 0 and cf.svga; any other type
        // uses getCharmLevel with rank kind 1 and ml.svga.
        if (levelUpgradePromptUserBean.getType() == 1) {
            //财富升级
            levelRank = mRankUtils.getLevel(levelUpgradePromptUserBean.getLevel(), 0);
            assetsName = "cf.svga";
        } else {
            levelRank = mRankUtils.getLevel(levelUpgradePromptUserBean.getCharmLevel(), 1);
            assetsName = "ml.svga";
        }
        binding.upgradeSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.upgradeSvga.clear();
                isShowLevelUpgrade = false;
                // Removes the finished head, then waits 1000 ms before playing the next entry. The
                // list is checked again inside the delay because it may have been emptied in the
                // meantime.
                if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()) {
                    levelUpgradePromptUserBeans.remove(0);
                    binding.upgradeSvga.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty())
                                showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
                        }
                    }, 1000);
                }

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // Effectively final copy so the parse callback can capture it.
        RankUtils.RankImageAndColor finalLevelRank = levelRank;
        parser.decodeFromAssets(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                // 创建一个文本样式对象
                TextPaint textPaint = new TextPaint();
// 设置文本颜色
                textPaint.setColor(Color.WHITE);
// 设置文本大小
                textPaint.setTextSize(30);
                TextPaint textPaint1 = new TextPaint();
// 设置文本颜色
                textPaint1.setColor(Color.WHITE);
// 设置文本大小
                textPaint1.setTextSize(40);
// 创建一个StaticLayout对象
                StringBuilder nickName = new StringBuilder(levelUpgradePromptUserBean.getDescription() + finalLevelRank.subRank + "级");
                StaticLayout levelLayout = new StaticLayout(nickName, textPaint, nickName.length(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                // These keys ("shengjimingcheng", "yonghunicheng", "touxiang", "dengjitubiao")
                // must match layer names inside the SVGA asset, or the dynamic content is not
                // drawn.
                dynamicEntity.setDynamicText(levelLayout, "shengjimingcheng");
                StringBuilder natureName;
                // Keeps at most the first 5 characters of the nickname; for example, "abcdefg"
                // becomes "abcde".
                if (levelUpgradePromptUserBean.getNickName().length() > 5) {
                    natureName = new StringBuilder(levelUpgradePromptUserBean.getNickName().substring(0, 5));
                } else {
                    natureName = new StringBuilder(levelUpgradePromptUserBean.getNickName());
                }
                StaticLayout natureNamelayout = new StaticLayout(natureName, textPaint1, natureName.length(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                dynamicEntity.setDynamicText(natureNamelayout, "yonghunicheng");
                if (getContext() != null) {
                    // The avatar loads asynchronously, so it can reach the shared dynamicEntity
                    // after the animation has already started. It is compressed first and then
                    // cropped to a circle.
                    GlideApp.with(getContext())
                            .asBitmap()
                            .load(levelUpgradePromptUserBean.getHeadPortrait())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap bitmap1 = BitmapUtils.compressImage(resource);
                                    Bitmap bitmap = BitmapUtils.circleBitmap(bitmap1);
                                    dynamicEntity.setDynamicImage(bitmap, "touxiang");
                                }
                            });
                }
                // getResources needs the fragment to be attached, so the level icon is decoded
                // only while it is added.
                if (isAdded()) {
                    if (levelUpgradePromptUserBean.getType() == 1) {
                        // Level 0 gets no icon; only positive levels have an image.
                        if (levelUpgradePromptUserBean.getLevel() > 0)
                            dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getLevel(), 0), null), "dengjitubiao");
                    } else {
                        if (levelUpgradePromptUserBean.getCharmLevel() > 0)
                            dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getCharmLevel(), 1), null), "dengjitubiao");
                    }
                }
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                binding.upgradeSvga.setImageDrawable(drawable);
                binding.upgradeSvga.startAnimation();
            }


            @Override
            public void onError() {
            }
        }, null);
    }

    private void setReclyScrollToEnd() {
        // Auto-scrolls only when the user is already at the bottom; otherwise the new-message hint
        // is shown and the current position is kept.
        if (isAtEndChatMsg) {
            if(!mChatRoomMsgTypeAdapter.getData().isEmpty()){
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size()-1);
            }else{
                // An empty list scrolls to position 0.
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size());
            }
        } else {
            binding.lookNewMsgTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void receivedCustomText(CustomMessage message) {
        // Messages from other rooms are ignored.
        if (message.getRoomId() != mRoomid)
            return;
        MsgBean chatBean = new MsgBean();
        // Message type 0 is plain text; the image handler below uses 17.
        chatBean.setMsgType(0);
        chatBean.setSendName(message.nickname);
        chatBean.setMsg(message.text);
        chatBean.setCharm(message.charm);
        chatBean.setLevel(message.level);
        chatBean.setHide(message.hidden);
        chatBean.setChatBubbleMark(message.chatBubbleMark);
        chatBean.setSendUid(message.getUserId());
        chatBean.setUserGenre(message.getUserGenre());
        chatBean.setNobleMedal(message.getNobleMedal());
        chatBean.setHeadPortrait(message.getHeadPortrait());
        chatBean.setIsVip(message.getIsVip());
        chatBean.setVipLevel(message.getVipLevel());
        mChatRoomMsgTypeAdapter.addData(chatBean);
        haveNewMsg = true;
        setReclyScrollToEnd();
    }

    @Override
    public void receivedCustomImage(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        MsgBean chatBean = new MsgBean();
        chatBean.setMsgType(17);
        chatBean.setSendName(message.nickname);
        chatBean.setImageUrl(message.imgurl);
        chatBean.setImageHeight(message.imageHeight);
        chatBean.setImageWidth(message.imageWidth);
        chatBean.setCharm(message.charm);
        chatBean.setLevel(message.level);
        chatBean.setHide(message.hidden);
        chatBean.setChatBubbleMark(message.chatBubbleMark);
        chatBean.setSendUid(message.getUserId());
        chatBean.setUserGenre(message.getUserGenre());
        chatBean.setNobleMedal(message.getNobleMedal());
        chatBean.setHeadPortrait(message.getHeadPortrait());
        chatBean.setIsVip(message.getIsVip());
        chatBean.setVipLevel(message.getVipLevel());
        mChatRoomMsgTypeAdapter.addData(chatBean);
        haveNewMsg = true;
        setReclyScrollToEnd();
    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {
        chatRoomModelView.activityPictureUserList(mRoomid);
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first member entry is used. If the list is null or empty, identity and
            // silence time keep their old values, but the role mapping and closed-mic check below
            // still run.
            V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = list.get(0);
            //设置禁言时间、角色问题
            int role = v2TIMGroupMemberFullInfo.getRole();
            // muteUntil and curTime are both in epoch seconds. For example, muteUntil 1000 at now
            // 940 leaves 60 seconds; an expired or zero value clamps to 0.
            long muteUntil = v2TIMGroupMemberFullInfo.getMuteUntil();
            long curTime = System.currentTimeMillis() / 1000;
            long silent = muteUntil - curTime;
            mVisitorInfo.setIdentity(role);
            mVisitorInfo.silenceTime = silent <= 0 ? 0 : silent;
        }

        // Maps the room role codes 200 to 900 onto visitor identities; any other code leaves my
        // identity unchanged.
        switch (mVoiceRoomConfig.mRole) {
            case 200:
                mVisitorInfo.setMyIdentity(mVisitorInfo.member);
                break;
            case 300:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chair);
                break;
            case 400:
                mVisitorInfo.setMyIdentity(mVisitorInfo.admin);
                break;
            case 500:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairAdmin);
                break;
            case 600:
                mVisitorInfo.setMyIdentity(mVisitorInfo.superAdmin);
                break;
            case 700:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairSuperAdmin);
                break;
            case 800:
                mVisitorInfo.setMyIdentity(mVisitorInfo.host);
                break;
            case 900:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairHost);
                break;
            default:
                break;
        }
        // Closed mics are stored as uid strings, so the uid is converted before the lookup.
        if (mCloseMics != null && mCloseMics.contains(String.valueOf(mVisitorInfo.getUid()))) {
            mVisitorInfo.isBeCloseMic = true;
            mVisitorInfo.setIsMicrophone(1);
        }
        showNewUserVisitor(mVisitorInfo);
    }

    @Override
    public void setSilence(long time) {
        mMsgSendController.sendSilenceMsg(mRoomid, chatRoomInfoData.getStreamId(), mVisitorInfo.getNickname(),
                mVisitorInfo.getUid(), time);
    }

    @Override
    public void getSilence(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        //接受到禁言状态刷新
        String uid = String.valueOf(mLocalUserUtils.getUid());
        // Acts only when the message targets the local user. CtBeForbid turns the mute on; any
        // other type turns it off.
        if (TextUtils.equals(message.processId, uid)) {
            if (message.getmType().equals(MsgType.CtBeForbid)) {
                chatRoomInfoData.setForbid(true);
                // "You have been muted".
                ToastUtils.showToastShort("您已被禁言");
            } else {
                chatRoomInfoData.setForbid(false);
                // "Your mute has been lifted".
                ToastUtils.showToastShort("你已被取消禁言");
            }
        }
    }

    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> allMicroList, int roomId) {
        if (roomId != mRoomid)
            return;
        // The mic list is refreshed first; the cover updates below apply only while the gift
        // dialog is open.
        setChangeMicListData(allMicroList, false);
        if (isShowGiftDialog) {
            // An empty uid at index 0 means that seat is vacant, so the host select animations are
            // hidden and the cover is shown. The rank layout is used when it exists, otherwise the
            // main binding.
            if (TextUtils.isEmpty(allMicroList.get(0).getUid())) {
                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                    roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                    roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                    roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                } else {
                    binding.viewCover.setVisibility(View.GONE);
                    binding.viewCover1.setVisibility(View.VISIBLE);
                    binding.svgaHostSelect.setVisibility(View.GONE);
                    binding.svgaHostSelectOne.setVisibility(View.GONE);
                }

            }
            // In chat type 2 the same check is done for index 9; the size test requires at least
            // 10 entries before reading it.
            if (chatRoomInfoData.getChatType() == 2 && allMicroList.size() > 9 && TextUtils.isEmpty(allMicroList.get(9).getUid())) {
                binding.viewCover2.setVisibility(View.GONE);
                binding.viewCover3.setVisibility(View.VISIBLE);
                binding.svgaBossSelect.setVisibility(View.GONE);
                binding.svgaBossSelectOne.setVisibility(View.GONE);
            }
        }
    }


}
