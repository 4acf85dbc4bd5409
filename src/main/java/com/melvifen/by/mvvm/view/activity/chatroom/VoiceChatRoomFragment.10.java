package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.RadioStationBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatUpMicApplyListViewModel;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpMicApplyList;
import com.melvifen.by.mvvm.view.dialog.chatroom.FirstChargeDialog;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 语聊房间
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    private FragmentVoiceChatRoomBinding binding;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    public static List<MicroInfo> allMicroList;
    private DialogChatRoomUpMicApplyList dialogChatRoomUpMicApplyList;
    private ChatUpMicApplyListViewModel upMicApplyListViewModel;
    private ChatRoomModelView chatRoomModelView;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private int mRoomid;
    private boolean isApplySeatRequest;
    private RelativeLayout radioRl;
    private FloatingScreenAnim mShowStarGiftAnim;
    private String barrageRandom;
    private String barrageAllSpeakRandom;
    private LocalUserUtils mLocalUserUtils;
    private ChatUserInfo mChatUserInfo;
    private int isFirstCharge;
    private boolean isShowStarGift;
    private List<BarrageBean> starGiftBeans;

    @Override
    public void getBarrageBeanCallBack(BarrageBean barrageBean) {
        // type 10: barrage for this room only; other types: barrage sent to all rooms
        if (barrageBean.getType() == 10) {
            if (!barrageBean.getRandom().equals(barrageRandom))
                if (chatRoomInfoData.getRoomid() == barrageBean.getRoomId()) {
                    barrageRandom = barrageBean.getRandom();
                    BarrageViewBean barrageViewBean = new BarrageViewBean();
                    // When bgType is 1 and barrageType is above 1, nothing is drawn here.
                    if(!(barrageBean.getBgType() == 1 && barrageBean.getBarrageType() > 1)){
                    initBarrageView();
                    barrageViewBean.setContent(barrageBean.getDescription());
                    barrageViewBean.setNikeName(barrageBean.getSendUserName());
                    barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                    barrageViewBean.setBgType(barrageBean.getBgType());
                    binding.barrageview.setVisibility(View.VISIBLE);
                    binding.barrageview.addData(barrageViewBean);
                }  }
        } else {
            barrageAllSpeakRandom = barrageBean.getRandom();
            BarrageViewBean barrageViewBean = new BarrageViewBean();
            initSpeakAllRoomBarrageView();
            barrageViewBean.setContent(barrageBean.getDescription());
            barrageViewBean.setNikeName(barrageBean.getSendUserName());
            barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
            barrageViewBean.setBgType(barrageBean.getBgType());
            binding.speakAllRoomBarrageview.setVisibility(View.VISIBLE);
            binding.speakAllRoomBarrageview.addData(barrageViewBean);
            // The all-room barrage is also appended to the chat list, so the text stays after the
            // barrage has scrolled off.
            MsgBean msgBean = new MsgBean();
            msgBean.setSendUid(barrageBean.getSendUserId());
            msgBean.setSendName(barrageBean.getSendUserName());
            msgBean.setMsg(barrageBean.getDescription());
            msgBean.setHide(false);
            msgBean.setLevel(barrageBean.getLevel());
            msgBean.setCharm(barrageBean.getCharmLevel());
            msgBean.setChatBubbleMark(barrageBean.getChatBubbleMark());
            msgBean.setNobleMedal(barrageBean.getNobleMedal());
            msgBean.setHeadPortrait(barrageBean.getSendUserHeadPortrait());
            msgBean.setSpeakAll(true);
            msgBean.setVipLevel(barrageBean.getVipLevel());
            msgBean.setIsVip(barrageBean.getIsVip());
            msgBean.setMsgType(15);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            setReclyScrollToEnd();
        }
        // These mType checks run after the type branch above, not instead of it, so one bean can
        // feed the room barrage, the all-room barrage and the star-gift queue together.
        if (barrageBean.getMType().equals("ChatRoomMessageSpatioExploreNotice")) {
            // barrageType 0 is shown as a plain barrage. Any other value goes to the star-gift
            // queue.
            if (barrageBean.getBarrageType() == 0) {
                initBarrageView();
                BarrageViewBean barrageViewBean = new BarrageViewBean();
                barrageViewBean.setContent(barrageBean.getDescription());
                barrageViewBean.setNikeName(barrageBean.getSendUserName());
                barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                barrageViewBean.setBgType(barrageBean.getBgType());
                binding.barrageview.setVisibility(View.VISIBLE);
                binding.barrageview.addData(barrageViewBean);
            } else {
                // queue star gifts and show them one after another
                if (starGiftBeans == null) starGiftBeans = new ArrayList<>();
                starGiftBeans.add(barrageBean);
                // Start only when this entry is the only one queued. Otherwise a banner is already
                // running, and its end callback takes entries off the queue one at a time.
                if (starGiftBeans.size() == 1) {
                    startShowStarGift(starGiftBeans.get(0), 0);
                }
            }
        }
        // This notice always goes to the room barrage view, whatever its type field says.
        if (barrageBean.getMType().equals("ChatRoomMessageTrevFountainNotice")) {
                    initBarrageView();
                    BarrageViewBean barrageViewBean = new BarrageViewBean();
                    barrageViewBean.setContent(barrageBean.getDescription());
                    barrageViewBean.setNikeName(barrageBean.getSendUserName());
                    barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                    barrageViewBean.setBgType(barrageBean.getBgType());
            Log.i("85858888888888888", "getBarrageBeanCallBack: " + barrageBean.getBgType());
            binding.barrageview.setVisibility(View.VISIBLE);
            binding.barrageview.addData(barrageViewBean);
        }
    }

    /**
     * Shows one star-gift floating banner. Callers pass the head of starGiftBeans, and index 0
     * stays in the queue until its animation ends, so index 0 is always the entry on screen.
     */
    private void startShowStarGift(BarrageBean barrageBean, int k) {
        isShowStarGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean(10000L, 0, 200);
        View view2 = LayoutInflater.from(BanyouApplication.getInstance()).inflate(R.layout.gift_star_get_layout, null);
        HorizontalScrollView mHorizontalScrollView = view2.findViewById(R.id.mHorizontalScrollView);
        radioRl = view2.findViewById(R.id.radio_rl);
        LinearLayout linearLayout = view2.findViewById(R.id.scroll_view);
        TextView sendNameTv = view2.findViewById(R.id.sendName_tv);
        ImageView giftTypeIv = view2.findViewById(R.id.gift_type_iv);
        ImageView giftImgIv = view2.findViewById(R.id.gift_img_iv);
        TextView giftNameTv = view2.findViewById(R.id.gift_name_tv);
        String msgText = "\u5929\u964d\u9e3f\u8fd0," + barrageBean.getNickname() + "\u5728\u661f\u9645\u63a2\u7d22\u83b7\u5f97\u4e86";
        SpannableString spannableString = new SpannableString( msgText );
        // Returns before the color lookup and view setup when the fragment has no context.
        if(getContext()==null){
            return;
        }
        // highlight the nickname that follows the 5-character prefix
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_FFE500)),
                5,
                5 + barrageBean.getNickname().length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sendNameTv.setText(spannableString);
        PicUtils.showPicWithCircle(getContext(), giftImgIv, barrageBean.getGiftIcon(),R.drawable.ic_default_banner);
        String name = null;
        // Only types 2 to 6 set a type icon and an SVGA asset. Any other type leaves the icon
        // unset and name null.
        switch (barrageBean.getBarrageType()) {
            case 2:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type2);
                name = "star1.svga";
                break;
            case 3:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type3);
                name = "star2.svga";
                break;
            case 4:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type4);
                name = "star3.svga";
                break;
            case 5:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type5);
                name = "star4.svga";
                break;
            case 6:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type6);
                name = "star5.svga";
                break;
        }
        // Display time grows with the type. Type 3 gives 30, so the stop time is 30 * 1000 = 30000
        // ms, and the same 30 is the scroll duration passed to startScroll.
        int finalSuspendTime = barrageBean.getBarrageType() * 10;
        floatScreenBean.setStopTime(finalSuspendTime * 1000);
        SVGAImageView ivSvga = new SVGAImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ivSvga.setLayoutParams(layoutParams);
        SVGAParser svgaParser = new SVGAParser(getActivity());
        // Decoding is asynchronous. The SVGA view is added to the layout at once and starts
        // playing only when parsing completes. A parse error leaves it blank.
        svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                ivSvga.setImageDrawable(svgaDrawable);
                ivSvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        radioRl.addView(ivSvga);
        giftNameTv.setText(barrageBean.getItemName());
        // One FloatingScreenAnim is created lazily and reused for every star gift.
        if (mShowStarGiftAnim == null) {
            mShowStarGiftAnim = new FloatingScreenAnim();
            mShowStarGiftAnim.bindActivity(getActivity());
        }
        mShowStarGiftAnim.addFloatingScreen(floatScreenBean, view2, getActivity(),false);
        // Setting the listener again replaces the one from the previous banner. endAnimal removes
        // the finished head, then starts the next entry if one is waiting.
        mShowStarGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowStarGift = false;
                if (!starGiftBeans.isEmpty()) {
                    starGiftBeans.remove(0);
                    if (!starGiftBeans.isEmpty()) startShowStarGift(starGiftBeans.get(0),0);
                }
            }

            @Override
            public void startAnimal() {
                // Posted so the layout has been measured before its widths are read.
                linearLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // scroll the text only when it takes at least half the screen width
                        if(linearLayout.getMeasuredWidth()>=ScreenUtil.getScreenWidth(getContext())/2){
                            startScroll(linearLayout.getMeasuredWidth(),linearLayout,mHorizontalScrollView.getMeasuredWidth(),finalSuspendTime);
                        }
                    }
                });


            }
        });
    }


    @Override
    public void getRadioStationMessageCallBack(RadioStationBean radioStationBean) {
        // Updates for other rooms are dropped. The mode is written into the static
        // chatRoomInfoData, so later readers such as the mic apply dialog see the new value.
        if (radioStationBean.getRoomId() != mRoomid) return;
        chatRoomInfoData.setRadioMode(radioStationBean.getRadioMode());
        // Only radio mode 1 shows the mic area. Every other value hides it.
        if (chatRoomInfoData.getRadioMode() == 1) {
            binding.micContentFl.setVisibility(View.VISIBLE);
        } else {
            binding.micContentFl.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a red-envelope grab notice to the chat list as message type 12 and scrolls to the
     * newest entry.
     */
    private void addGetRedBagSuccessMsg(CustomMessage customMessage) {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(12);
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setMsg(customMessage.getText());
        msgBean.setSendUserId(customMessage.getSendUserId());
        msgBean.setSendUsernickName(customMessage.getSendUserNickname());
        msgBean.setRedEnvelopeNumber(customMessage.getRedEnvelopeNumber());
        msgBean.setGetEnvelopeNumber(customMessage.getGetEnvelopeNumber());
        mChatRoomMsgTypeAdapter.addData(msgBean);
        setReclyScrollToEnd();
    }

    private void sendGift() {
        String popFirstChargeDate = SPUserUtils.getStringSystemInfo("popFirstChargeDate");
        String today = TimeUtils.today();
        if (isFirstCharge == 0) {
            today.equals(popFirstChargeDate);
        }
        // The cached user info is cleared before the balance request goes out.
        mChatUserInfo = null;
        getBalance();
    }

    private void popFirstRecharge() {
        FirstChargeDialog firstChargeDialog = new FirstChargeDialog();
        firstChargeDialog.show(getChildFragmentManager());
        // The observer is tied to this fragment's lifecycle. Only a true value opens the recharge
        // screen.
        firstChargeDialog.getBooleanMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                }
            }
        });
    }

    private void applyUpMicList() {
        // The button label serves as the apply state: when it shows the apply text, a request can
        // be made. cancelMyselfApply sets it back to that text. With any other label, the apply
        // list opens instead.
        if (binding.applyStatusTv.getText().equals("\u7533\u8bf7\u4e0a\u9ea6")) {
            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_APPLY_MIC_BUTTON);
            // Both permissions are requested together. The seat request is sent only when all of
            // them are granted, so a partial grant does nothing.
            XXPermissions.with(this)
                    .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                applySeatRequest();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // With "don't ask again" set, the system prompt will not appear again,
                            // so the user is sent to the permission settings page.
                            if (doNotAskAgain) {
                                ToastUtils.showToastShort("\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u624b\u52a8\u6253\u5f00\u6743\u9650\uff01");
                                XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                            } else {
                                ToastUtils.showToastShort("\u8fd9\u91cc\u9700\u8981\u97f3\u9891\u548c\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u540c\u610f\u6216\u8005\u53bb\u5e94\u7528\u6743\u9650\u8bbe\u7f6e\u91cc\u9762\u6253\u5f00\u6743\u9650");
                            }
                        }
                    });
        } else {
            showUpMicApplyList(1);
        }
    }


    /**
     * Joins every group of type 2 in the main activity's group list. Does nothing while that list
     * is null. Results are only logged.
     */
    public static void joinGroupChatRoom() {
        if (NewMainActivity.groupList == null) return;
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            if (NewMainActivity.groupList.get(i).getType() == 2) {
                V2TIMManager.getInstance().joinGroup(NewMainActivity.groupList.get(i).getGroupId(), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("joinGroupChatRoom", "onSuccess: \u52a0\u5165\u804a\u5929\u5ba4\u7fa4\u7ec4\u6210\u529f");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.i("joinGroupChatRoom", errorMessage);
                    }
                });
            }
        }
    }

    /**
     * Mirrors joinGroupChatRoom: leaves every type 2 group and only logs the result.
     */
    public static void quitGroupChatRoom() {
        if (NewMainActivity.groupList == null) return;
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            if (NewMainActivity.groupList.get(i).getType() == 2) {
                V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList.get(i).getGroupId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("joinGroupChatRoom", "onSuccess: \u9000\u51fa\u804a\u5929\u5ba4\u7fa4\u7ec4\u6210\u529f");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.i("joinGroupChatRoom", errorMessage);
                    }
                });
            }
        }
    }

    /**
     * The dialog is built once and reused. The listener, room id, show type and micro list are set
     * again on every show, so each opening reflects the current room state.
     */
    private void showUpMicApplyList(int showType) {
        if (dialogChatRoomUpMicApplyList == null) {
            dialogChatRoomUpMicApplyList = new DialogChatRoomUpMicApplyList(getActivity());
        }
        dialogChatRoomUpMicApplyList.setOperateListener(new DialogChatRoomUpMicApplyList.ChatRoomUpMicApplyOperateListener() {
            @Override
            public void cancelMyselfApply() {
                isApplySeatRequest = false;
                binding.applyStatusTv.setText("\u7533\u8bf7\u4e0a\u9ea6");
            }

            @Override
            public void agreeUpMic(int chooseMicrophone, String selectUserId) {
                // chooseMicrophone indexes allMicroList. An occupied seat needs confirmation
                // before its user is replaced.
                if (!TextUtils.isEmpty(allMicroList.get(chooseMicrophone).getUid())) {
                    showConfirmDialog("\u63d0\u793a", "\u8be5\u9ea6\u4f4d\u5df2\u6709\u4eba\uff0c\u786e\u8ba4\u66ff\u6362?", "\u53d6\u6d88", "\u786e\u8ba4", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Seat status 2 is the locked case and needs its own confirmation. All three
                    // paths make the same agreeChooseMicrophone call.
                    if (allMicroList.get(chooseMicrophone).getSeatStatus() == 2) {
                        showConfirmDialog("\u63d0\u793a", "\u8be5\u9ea6\u4f4d\u5df2\u4e0a\u9501,\r\n" +
                                " \u786e\u8ba4\u89e3\u9501\u5e76\u62b1\u8be5\u7528\u6237\u4e0a\u9ea6?", "\u53d6\u6d88", "\u786e\u8ba4", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                    }
                }
            }
        });
        dialogChatRoomUpMicApplyList.setRoomId(mRoomid);
        dialogChatRoomUpMicApplyList.setShowType(showType);
        // When the room info is still null, the chat type and radio mode keep whatever the dialog
        // was given last time.
        if (chatRoomInfoData != null) {
            dialogChatRoomUpMicApplyList.setChatRoomType(chatRoomInfoData.getChatType());
            dialogChatRoomUpMicApplyList.setRadioMode(chatRoomInfoData.getRadioMode());
        }
        dialogChatRoomUpMicApplyList.setAllMicroList(allMicroList);
        dialogChatRoomUpMicApplyList.show(getChildFragmentManager(), "");
    }

    private void getBalance() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The balance request goes out under request code 266 with an empty parameter map.
        http(266, map);
    }

    private void endPk() {
        chatRoomModelView.endPk(mLocalUserUtils.getUid(), mRoomid);
    }

    private void applySeatRequest() {
        chatRoomModelView.applyForMicrophone(mRoomid, mLocalUserUtils.getUid(), 1);
    }

}
