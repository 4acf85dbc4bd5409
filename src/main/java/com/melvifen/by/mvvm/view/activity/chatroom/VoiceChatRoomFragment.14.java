package com.melvifen.by.mvvm.view.activity.chatroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VoiceChatRoomFragment extends BaseChatRoomFragment
        implements TRTCVoiceRoomDelegate, CtMsgCallback {
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private int mApplySeat;
    private boolean haveNewMsg;
    private LocalUserUtils mLocalUserUtils;
    private DialogRoomAllGiftList roomAllGiftListDialog;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;

    private int level;
    private int charmLevel;

    private int mRoomid;
    private int mCurrentRole;
    private float alpha,noAlpha;
    private MicroInfo mBossMic;
    private PlayerController mVideoPlayerController;
    private String strUid;
    private SVGAParser mSvgaParser;

    private MsgSendController mMsgSendController;

    /**
     * The value 1 means the mic is open and 2 means it is closed. Any other value draws an empty
     * host seat, which is the only branch using the dimmed alpha. The rank header mirrors each
     * state only when its binding exists.
     */
    private void setHostStatusMic(int openStatus) {
        if (openStatus == 1) {
            //开麦
            binding.hostHead.setImageResource(R.drawable.mic_boss);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
            binding.hostName.setTextColor(getIntColor(R.color.c_FFE17A));
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.mic_boss);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
                roomRankLayoutBinding.hostNameRank.setTextColor(getIntColor(R.color.white));
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
            }
        } else if (openStatus == 2) {
            //闭麦
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            binding.hostHead.setImageResource(R.drawable.ic_close_mic_status);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_close_mic_status);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
            }
        } else {
            //空麦位
            binding.hostHead.setAlpha(alpha);
            binding.hostHead.setImageResource(R.drawable.ic_seat_no_person);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
            binding.hostName.setTextColor(getIntColor(R.color.white));
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            }
        }
    }

    /**
     * The stored boss seat identity is blanked first, then the vacant VIP look is drawn. A status
     * of 1 or 2 then overrides the vacant head image, and any other status keeps the waiting
     * image.
     */
    private void setBossEmpty(int openStatus) {
        mBossMic.setUid("");
        mBossMic.setHeadPortrait("");
        mBossMic.setNickname("");
        binding.bossMicContentInclude.bossName.setText("vip座");
        binding.bossMicContentInclude.bossHead.setImageResource(R.mipmap.vipwait);
        Glide.with(this).load(chatRoomInfoData.getVipSeatFrameUrl()).into(binding.bossMicContentInclude.bossHeadBackbround);
        Log.i("getSeatFrameUrl", "setBossEmpty: "+chatRoomInfoData.getVipSeatFrameUrl());
        binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_ffffff_40)).intoBackground();
        binding.bossMicContentInclude.bossName.setTextColor(ContextCompat.getColor(getContext(),R.color.c_FFF27F));
        binding.bossMicContentInclude.tvBossUserType.setVisibility(View.GONE);
        binding.bossMicContentInclude.layoutBossGift.setVisibility(View.INVISIBLE);
        if (openStatus == 1) {
            //开麦
            binding.bossMicContentInclude.bossHead.setImageResource(R.drawable.mic_boss);

            binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
            binding.bossMicContentInclude.bossName.setTextColor(getIntColor(R.color.white));
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
        } else if (openStatus == 2) {
            //闭麦
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossHead.setImageResource(R.drawable.ic_close_mic_status);
            binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
        }
        // The mute badge follows the stored mic flag, not the openStatus argument.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.VISIBLE);
        } else {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.GONE);
        }
        // Any running seat animation is stopped and cleared so it does not keep playing on a
        // vacant seat.
        binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
        binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // The code 20 marks the local user as seated and 21 marks them as having left. strUid must
        // be set before the room delivers seat events.
        if (strUid.equals(user.userId)) {
            mCurrentRole = 20;
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        if (strUid.equals(user.userId)) {
            mCurrentRole = 21;
            // Leaving the seat also stops any background music this user was playing.
            BackgroundMusicUtils utils = BackgroundMusicUtils.getInstance(getContext());
            utils.stopBackGroundMusic();
        }
    }

    @Override
    public void onUserVolumeUpdate(String uid, int volume) {
        Log.e("volume", "volume" + volume);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        Log.e("onRecvRoomCustomMsg1111", message);
        Gson gson = new Gson();
        CustomMessage mCustomMessage = gson.fromJson(message,CustomMessage.class);
        // Only text and image payloads become chat entries. Every other message type is parsed and
        // then ignored.
        if (mCustomMessage.mType == MsgType.Text) {
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(mCustomMessage.nickname);
            msgBean.setMsg(mCustomMessage.text);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        } else if (mCustomMessage.mType == MsgType.Image) {
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(mCustomMessage.nickname);
            msgBean.setImageUrl(mCustomMessage.imgurl);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        }
    }

    public void applySeat(int mYxThirdSeat) {
        mApplySeat = mYxThirdSeat;
        // The last argument joins the room owner uid and the admin setting with a comma.
        mMsgSendController.sendRequestSeatMsg(mRoomid, mYxThirdSeat, chatRoomInfoData.getStreamId(),chatRoomInfoData.getUid() + "," + chatRoomInfoData.getAdminSet());
        ToastUtils.showToastShort("申请已发出，请等待主播处理");

    }

    /**
     * An empty URL does nothing. A malformed URL is caught and the view is left as it was.
     */
    private void showSvga(String url, SVGAImageView svgaImageView, boolean isOnly) {
        if (!TextUtils.isEmpty(url)) {
            URL mUrl;
            try {
                mUrl = new URL(url);
                // The callback is attached before decoding starts, so the finish of a one-shot
                // play is always seen.
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        // In one-shot mode the view hides and releases its frames when play ends.
                        // Otherwise it keeps looping.
                        if (isOnly) {
                            svgaImageView.setVisibility(View.GONE);
                            svgaImageView.clear();
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                mSvgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        if (isOnly) {
                            // The loop count is set only for one-shot play, so other plays use the
                            // view's default looping.
                            svgaImageView.setLoops(1);
                        }
                        svgaImageView.startAnimation();
                        svgaImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            } catch (Exception e) {
                System.out.print(true);
            }
        }
    }

    /**
     * The three digits of the bean are drawn over a single-loop animation, which always hides and
     * clears itself when it finishes.
     */
    private void showRandomNumberSvga(String url, SVGAImageView svgaImageView, MicroInfo.RandomNumberBean randomNumberBean) {
        if (!TextUtils.isEmpty(url)) {
            URL mUrl;
            try {
                mUrl = new URL(url);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        svgaImageView.setVisibility(View.GONE);
                        svgaImageView.clear();

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                mSvgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        // The three digit images replace the "A", "B" and "C" layers of the animation
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Each digit is resolved by name to the drawable "icon_random_<n>". A
                        // digit with no matching drawable has no image to draw.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getOne(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap), "A");
                        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getTwo(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap2), "B");
                        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getThree(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap3), "C");
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        svgaImageView.setLoops(1);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                        svgaImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> list) {

                    }
                });
            } catch (Exception e) {
                System.out.print(true);
            }
        }
    }

    /**
     * A null random-number bean means a plain one-shot animation on the VIP seat.
     */
    private void showVipHeadSvg(String url, MicroInfo.RandomNumberBean randomNumberBean) {
        if (randomNumberBean == null) {
            showSvga(url, binding.bossMicContentInclude.bossSvga, true);
        } else {
            showRandomNumberSvga(url, binding.bossMicContentInclude.bossSvga, randomNumberBean);
        }
    }

    /**
     * This does the same for the top boss animation view.
     */
    private void showBossHeadSvg(String url, MicroInfo.RandomNumberBean randomNumberBean) {
        if (randomNumberBean == null) {
            showSvga(url, binding.bossSvga, true);
        } else {
            showRandomNumberSvga(url, binding.bossSvga, randomNumberBean);
        }
    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CtGiftReceivedInfo> ctGiftReceivedInfoList) {
        // Gift messages for other rooms are dropped before any shared state or view is touched.
        if (msg.getRoomId() != mRoomid) {
            return;
        }
        BanyouApplication.giftMsg = msg;
        // The local receipt time is stamped before the loop so every receiver entry gets the same
        // time. It is stamped again at the end, just before the dialog receives the message.
        msg.setLocalTime(System.currentTimeMillis());
        if (BanyouApplication.giftList == null) {
            BanyouApplication.giftList = new ArrayList<>();
        }
        // Every receiver entry gets the shared gift and sender fields copied onto it. Each is
        // inserted at index 0, so the global list runs newest first, and within one message the
        // last receiver ends up at the front.
        for(int j= 0;j<msg.getList().size();j++){
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setLocalTime(msg.getLocalTime());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftPrice(msg.getGiftPrice());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftName(msg.getGiftName());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftImg(msg.getGiftImg());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftCount(msg.getGiftCount());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserHeadPortrait(msg.getSendUserHeadPortrait());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserName(msg.getSendUserName());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserId(msg.getSendUserId());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setBlindBox(msg.isBlindBox());
            BanyouApplication.giftList.add(0,(CustomGiftMsg.ReceiveListBean) msg.getList().get(j));
        }
        // Seat data is refreshed only when the message carries a non-empty host list. The cast
        // requires that list to be an ArrayList.
        if (msg.getChatHosts() != null && !msg.getChatHosts().isEmpty()) {
            setChangeMicListData((ArrayList<MicroInfo>) msg.getChatHosts(), true);
        }
        // The alpha video controller is created once, on the first gift, and then reused for every
        // later gift effect.
        if (mVideoPlayerController==null) {
            mVideoPlayerController = new PlayerController(getActivity(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        }
        // A stored value of 0, which is also the default, means effects are on. Any other value
        // skips the full-screen effect, but the gift still goes to the rotation view.
        if (SPCommenUtils.getIntCantClear("cmi_gift_effect", 0) == 0) {
            binding.mVoiceChatRoomGiftLayout.setGiftEffects(msg, mVideoPlayerController);
        }
        binding.giftRrot.addGift(msg);
        List<String> mStrings = new ArrayList<>();
        for (CtGiftReceivedInfo ctGiftReceivedInfo : ctGiftReceivedInfoList) {
            mStrings.add(ctGiftReceivedInfo.getReceiveName());
        }
        String acceptNames = StringUtils.List2StringGift(mStrings);
        // The chat line, and the cached level and charm level, are updated only for gifts the
        // local user sent. Other users' gifts still update the banner, the rotation view and the
        // dialog below.
        if (msg.getSendUserId().equals(strUid)) {
            charmLevel = msg.getCharmLevel();
            level = msg.getLevel();
            mLocalUserUtils.setLevel(msg.getLevel());
            mLocalUserUtils.setCharmLevel(msg.getCharmLevel());
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(msg.getSendUserName());
            msgBean.setSendUid(msg.getSendUserId());
            if (msg.isBlindBox()) {
                msgBean.setMsg(msg.getBoxName());
            } else {
                msgBean.setMsg(msg.getGiftName());
            }
            msgBean.setMsgType(8);
            msgBean.setLevel(msg.getLevel());
            msgBean.setCharm(msg.getCharmLevel());
            msgBean.setAcceptName(acceptNames);
            msgBean.setGiftCount(msg.getGiftCount());
            msgBean.setLevel(msg.getLevel());
            msgBean.setBlindBox(msg.isBlindBox());
            msgBean.setBoxEffect(msg.getBoxEffect());
            msgBean.setBoxImg(msg.getBoxImg());
            msgBean.setBoxName(msg.getBoxName());
            msgBean.setNobleMedal(msg.getNobleMedal());
            msgBean.setIsVip(msg.getIsVip());
            msgBean.setVipLevel(msg.getVipLevel());
            msgBean.setCharm(msg.getCharmLevel());
            mChatRoomMsgTypeAdapter.addData(msgBean);
        }
        haveNewMsg = true;
        setReclyScrollToEnd();
        binding.ivNewGiftRecord.setVisibility(View.VISIBLE);
        binding.allSendNameTv.setText(msg.getSendUserName());
        // The receiver label depends on receiver count. One receiver shows that receiver's name, 2
        // to 8 show "多麦", and 9 or more show "全麦".
        if (msg.getList().size() == 1) {
            binding.allReciveNameTv.setText(((CustomGiftMsg.ReceiveListBean) msg.getList().get(msg.getList().size() - 1)).getReceiveName());
        } else {
            if (msg.getList().size() < 9) {
                binding.allReciveNameTv.setText("多麦");
            } else {
                binding.allReciveNameTv.setText("全麦");
            }
        }
        // The blind-box marker goes between the gift name and the count, e.g. a blind box of 3
        // shows the name followed by "(奖)x3".
        StringBuilder stringBuilder = new StringBuilder(msg.getGiftName());
        if (msg.isBlindBox()) {
            stringBuilder.append("(奖)x");
        } else {
            stringBuilder.append("x");
        }
        stringBuilder.append(msg.getGiftCount());
        binding.allGiftNameTv.setText(stringBuilder.toString());
        binding.lastGiftTv.setVisibility(View.VISIBLE);
        msg.setLocalTime(System.currentTimeMillis());
        // The dialog is created lazily and kept, so it collects every gift received while this
        // fragment lives.
        if (roomAllGiftListDialog == null) {
            roomAllGiftListDialog = new DialogRoomAllGiftList();
        }
        roomAllGiftListDialog.setGiftListData(msg);
    }
}
