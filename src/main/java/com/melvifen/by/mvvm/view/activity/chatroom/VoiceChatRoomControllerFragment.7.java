package com.melvifen.by.mvvm.view.activity.chatroom;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CreateRelationShipSuccessBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFriendShare;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Room-screen fragment that plays the relationship-success animations and sends this user's text
 * and image messages. It also opens the room-share flows.
 */
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    protected FragmentBaseVoiceBinding binding;
    private boolean isShowRelationShipSuccess;
    private List<CreateRelationShipSuccessBean> createRelationShipSuccessBeanList;
    String relationShipSuccessRandom;
    protected int mRoomId;
    private String strUid;
    private int charmLevel;
    private int level;
    private String nobleLevelImg;
    private long lastSendMsg;

    private ChatRoomInfo.DataBean chatRoomInfoData;
    private LocalUserUtils mLocalUserUtils;
    private BaseChatRoomFragment baseChatRoomFragment;
    private MsgSendController mMsgSendController;
    private MsgReceivedController mMsgController;
    private Activity activity;

    @Override
    public void createRelationShipSuccessMessageCallBack(CreateRelationShipSuccessBean createRelationShipSuccessBean) {
        // Only the most recent random value is kept. An event repeating the one just seen is
        // dropped, but an older one coming back is queued again. getRandom() must not be null.
        if (!createRelationShipSuccessBean.getRandom().equals(relationShipSuccessRandom)) {
            relationShipSuccessRandom = createRelationShipSuccessBean.getRandom();
            if (createRelationShipSuccessBeanList == null) {
                createRelationShipSuccessBeanList = new ArrayList<>();
            }
            createRelationShipSuccessBeanList.add(createRelationShipSuccessBean);
            // The size check always passes after the add. The flag decides whether to start
            // playing now or leave the event queued. The head of the list stays there while it
            // plays and is removed in onFinished.
            if (createRelationShipSuccessBeanList.size() > 0 && !isShowRelationShipSuccess) {
                showCreateRelationShipSuccessSVGA(createRelationShipSuccessBeanList.get(0));
            }
        }
    }

    private void showCreateRelationShipSuccessSVGA(CreateRelationShipSuccessBean relationShipSuccessBean) {
        // The flag is set before the asynchronous decode, so events that arrive during loading or
        // playback are only queued.
        isShowRelationShipSuccess = true;
        final SVGAImageView mSVGAImageView = new SVGAImageView(getContext());
        mSVGAImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each event plays exactly once, so onFinished fires once per event and moves the queue
        // forward.
        mSVGAImageView.setLoops(1);
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                binding.contentRl.removeView(mSVGAImageView);

                // The finished event is still at index 0 when this runs, so removing index 0 drops
                // the one just shown.
                isShowRelationShipSuccess = false;
                if (createRelationShipSuccessBeanList != null && !createRelationShipSuccessBeanList.isEmpty()) {
                    createRelationShipSuccessBeanList.remove(0);
                    if (!createRelationShipSuccessBeanList.isEmpty()) {
                        // The next queued event starts one second after the previous animation
                        // ends. The flag stays false during that gap, so a new event arriving then
                        // can start playing at once.
                        binding.contentRl.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCreateRelationShipSuccessSVGA(createRelationShipSuccessBeanList.get(0));
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("relation.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint1 = new TextPaint();
                textPaint1.setColor(Color.WHITE);
                textPaint1.setTextSize(30);
                TextPaint textPaint2 = new TextPaint();
                textPaint2.setColor(Color.WHITE);
                textPaint2.setTextSize(40);
                StringBuilder wenan = new StringBuilder();
                // The two nicknames are each passed through stringSub with 3 before being joined
                // with the relationship name.
                wenan.append(StringUtils.stringSub(relationShipSuccessBean.getNickname(), 3)).append("与").append(StringUtils.stringSub(relationShipSuccessBean.getReceiveNickname(), 3)).append("成功成为").append(relationShipSuccessBean.getRelationshipName());
                StaticLayout staticLayout = new StaticLayout(wenan, textPaint1, wenan.length(), Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);
                // "wenan", "touxiang1" and "touxiang2" must match the text and image keys inside
                // relation.svga, or nothing is replaced.
                dynamicEntity.setDynamicText(staticLayout, "wenan");
                // Both avatar loads are asynchronous. The drawable below is created and started
                // without waiting for them.
                GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(relationShipSuccessBean.getHeadPortrait()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "touxiang1");
                    }
                });

                GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(relationShipSuccessBean.getReceiveHeadPortrait()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "touxiang2");
                    }
                });
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        // The view is attached right away, before decoding finishes. onFinished is what detaches
        // it.
        binding.contentRl.addView(mSVGAImageView);
    }


    /**
     * Sends a text message to the room.
     */

    private void sendTextMessage(String text) {
        // If room info has not been loaded, this does nothing and no toast or callback follows.
        if (chatRoomInfoData != null) {
            String nickname = mLocalUserUtils.getNickname();
            mMsgSendController.sendCustomText(chatRoomInfoData.getStreamId(), text, nickname, false
                    , mRoomId, mLocalUserUtils.getCharmLevel(), mLocalUserUtils.getLevel(),nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            // 7015 and 80001 both show the content-violation toast. 10017 runs the
                            // chat-ban check. Any other code triggers a fresh IM login and shows
                            // the SDK's description.
                            if (code == 7015) {
                                ToastUtil.toastShortMessage("内容违规!");
                            } else if (code == 80001) {
                                ToastUtil.toastShortMessage("内容违规!");
                            } else if (code == 10017) {
                                UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                                userCommModelView.checkChatBanned();
                            } else {
                                autoLogin();
                                ToastUtils.showToastShort(desc);
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            msgBean.setMsg(text);
                            msgBean.setHide(false);
                            msgBean.setLevel(mLocalUserUtils.getLevel());
                            msgBean.setCharm(mLocalUserUtils.getCharmLevel());
                            msgBean.setIsVip(mLocalUserUtils.getIsVIP());
                            msgBean.setVipLevel(mLocalUserUtils.getVIPLevel());
                            msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                            msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                            msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());
                            // A noble medal held in this fragment wins. The stored medal is used
                            // only when that field is null or empty.
                            if (TextUtils.isEmpty(nobleLevelImg)) {
                                msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                            } else {
                                msgBean.setNobleMedal(nobleLevelImg);
                            }
                            // lastSendMsg records only successful sends, text or image.
                            lastSendMsg = System.currentTimeMillis();
                            if (baseChatRoomFragment != null) {
                                baseChatRoomFragment.sendMsg(msgBean);
                            }
                        }
                    });
        }
    }

    private void sendImageMessage(String imageurl, int imageWidth, int imageHeight) {
        if (chatRoomInfoData != null) {
            String nickname = mLocalUserUtils.getNickname();

            // Unlike the text path, this sends the fragment's charmLevel and level fields, not the
            // values from mLocalUserUtils.
            mMsgSendController.sendCustomImage(chatRoomInfoData.getStreamId(), imageurl, imageWidth, imageHeight
                    , nickname, false, mRoomId, charmLevel, level, nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            // Same routing as text sends, except 80004 replaces 80001 as the
                            // second violation code.
                            if (code == 7015) {
                                ToastUtil.toastShortMessage("图片违规！");
                            } else if (code == 80004) {
                                ToastUtil.toastShortMessage("图片违规！");
                            } else if (code == 10017) {
                                UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                                userCommModelView.checkChatBanned();
                            } else {
                                autoLogin();
                                ToastUtils.showToastShort(desc);
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            // Type 17 together with width, height and URL is what marks this echo
                            // as an image. The text echo leaves the type unset.
                            msgBean.setMsgType(17);
                            msgBean.setImageWidth(imageWidth);
                            msgBean.setImageHeight(imageHeight);
                            msgBean.setImageUrl(imageurl);
                            msgBean.setHide(false);
                            msgBean.setLevel(mLocalUserUtils.getLevel());
                            msgBean.setCharm(mLocalUserUtils.getCharmLevel());
                            msgBean.setIsVip(mLocalUserUtils.getIsVIP());
                            msgBean.setVipLevel(mLocalUserUtils.getVIPLevel());
                            msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                            msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                            msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());

                            if (TextUtils.isEmpty(nobleLevelImg)) {
                                msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                            } else {
                                msgBean.setNobleMedal(nobleLevelImg);
                            }

                            lastSendMsg = System.currentTimeMillis();
                            if (baseChatRoomFragment != null) {
                                baseChatRoomFragment.sendMsg(msgBean);
                            }
                        }
                    });
        }
    }

    private void autoLogin() {
        // The IM login uses the numeric uid turned into a string, plus the stored user signature.
        V2TIMManager.getInstance().login("" + mLocalUserUtils.getUid(), mLocalUserUtils.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
                // After a successful re-login, the received-message controller is registered again
                // as the advanced message listener.
                V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                ToastUtil.toastShortMessage("连接失败，请重新登录！code:" + code);
                // A failed re-login wipes the stored user data, blanks the user token and posts
                // LoginOptEvent. So any unexpected send error can end in a forced logout.
                SPUserUtils.clear();
                SPUserUtils.putString("cmi_userToken", "");
                EventBus.getDefault().post(new LoginOptEvent());
            }
        });
    }

    private void shareFriend() {
        DialogFriendShare shareDialog = new DialogFriendShare();
        shareDialog.show(getChildFragmentManager());
        // The dialog reports the chosen channel through LiveData tied to this fragment's
        // lifecycle. Values outside 0–3 do nothing.
        shareDialog.getShareType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // The link is rebuilt on each choice. chatRoomInfoData must be non-null here,
                // because nothing checks it before getTheme() and getCover().
                String url =  ConstantsUtil.SHARE_ROOM+ "roomId="+mRoomId+ "&roomTheme="+ chatRoomInfoData.getTheme()+ "&cover="+ chatRoomInfoData.getCover();
                switch (type) {
                    case 0:
                        selectUserToShare();
                        break;
                    case 1:
                        // This return leaves only the observer callback.
                        if (!Utils.isWeixinAvilible(activity.getApplicationContext())) {
                            ToastUtils.showToastShort("未安装微信");
                            return;
                        }
                        // The WeChat share goes out only after the cover image loads, since it
                        // becomes the thumbnail. If the load fails, nothing is shared. Case 1
                        // passes 0 to WxShare and case 2 passes 1; otherwise the two are
                        // identical.
                        GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(chatRoomInfoData.getCover()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage message =  ShareUtil.getWxWeb(url ,"找到属于你的声音",mLocalUserUtils.getNickname()+"喊你来听一听这里的声音");
                                message.setThumbImage(BitmapUtils.compressImage(resource));
                                ShareUtil.WxShare(getContext(),0,message);
                            }
                        });
                        break;
                    case 2:
                        if (!Utils.isWeixinAvilible(activity.getApplicationContext())) {
                            ToastUtils.showToastShort("未安装微信");
                            return;
                        }
                        GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(chatRoomInfoData.getCover()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage message =  ShareUtil.getWxWeb(url ,"找到属于你的声音",mLocalUserUtils.getNickname()+"喊你来听一听这里的声音");
                                message.setThumbImage(BitmapUtils.compressImage(resource));
                                ShareUtil.WxShare(getContext(),1,message);
                            }
                        });
                        break;
                    case 3:
                        // QQ gets the cover URL itself rather than a downloaded bitmap, so no
                        // image load is needed first.
                        if (Utils.isQQClientAvailable(getContext())) {
                            ShareUtil.QQShare(activity, "找到属于你的声音"
                                    , url,
                                    mLocalUserUtils.getNickname() +"喊你来听一听这里的声音", chatRoomInfoData.getCover());
                        } else {
                            ToastUtils.showToastShort(getString(R.string.no_install_qq));
                        }
                        break;
            }
        }
        });
    }

    private void selectUserToShare() {
        InviteDialog inviteDialog = InviteDialog.with(getContext())
                .initDialog()
                .setSelectCardCallback(new InviteDialog.SelectCardCallback() {
                    @Override
                    public void selected(String userId) {
                        // The single-user path sends the room cover. The multi-user path below
                        // sends the background instead. The theme fills both title arguments in
                        // each.
                        String cover = chatRoomInfoData.getCover();
                        Log.e("cover", String.valueOf(cover));
                        // Null or empty becomes "", so sendCtMsg never receives null here.
                        if (TextUtils.isEmpty(cover)) {
                            cover = "";
                        }
                        mMsgSendController.sendCtMsg(userId, chatRoomInfoData.getRoomid(), chatRoomInfoData.getTheme(), chatRoomInfoData.getTheme(), cover);
                        // The success toast appears as soon as sendCtMsg is called; nothing waits
                        // for delivery.
                        ToastUtils.showToastShort("分享成功");
                    }

                    @Override
                    public void selectedUsers(List<String> userIds) {
                        String background = chatRoomInfoData.getBackground();
                        if (TextUtils.isEmpty(background)) {
                            background = "";
                        }
                        // An empty selection sends nothing but still shows the success toast.
                        for (String userId : userIds) {
                            mMsgSendController.sendCtMsg(userId, chatRoomInfoData.getRoomid(), chatRoomInfoData.getTheme(), chatRoomInfoData.getTheme(), background);
                        }

                        ToastUtils.showToastShort("分享成功");
                    }
                });
        inviteDialog.show(getChildFragmentManager());
    }
}
