package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.widget.ControChatRoomRankListLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * mHostMic and chatRoomInfoData are static, so every instance of this fragment reads and writes
 * the same host seat and room data.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    public static MicroInfo mHostMic;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;

    private float alpha;
    private ControChatRoomRankListLayout roomRankListLayout;
    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;

    private VoiceRoomConfig mVoiceRoomConfig;

    /*是不是送礼物界面*/
    private boolean isShowGiftDialog;
    private String isShowPlayOneSelect;
    private int clickMicPos;


    private FragmentVoiceChatRoomBinding binding;

    /**
     * Shows both sides' gift counts and sets the PK bar so that side A's share of the total is the
     * filled part. For example, A=30 and B=10 give 75, and A=10 and B=30 give 25.
     */
    public void setConnectMicGiftCount(int connectMicPostA, int connectMicPostB) {
        int progress;
        binding.minclude.pkAGiftCountTv.setText(String.valueOf(connectMicPostA));
        binding.minclude.pkBGiftCountTv.setText(String.valueOf(connectMicPostB));
        // The sum is held as a double so the divisions below are floating point and not integer
        // division.
        double value = connectMicPostA + connectMicPostB;

        // Equal counts short-cut to 50. This includes 0 and 0, where the division below would be
        // 0/0.0, which is NaN.
        if ((connectMicPostA - connectMicPostB) == 0) {
            progress = 50;

        } else if ((connectMicPostA - connectMicPostB) > 0) {
            progress = (int) ((connectMicPostA / value) * 100);
        } else {
            // Side B's share is subtracted from 100, so the bar still measures side A.
            progress = (int) (100 - (connectMicPostB / value) * 100);
        }
        binding.minclude.progressBar.setProgress(progress);
        // Posted so the measurement runs after layout, when the progress bar and the marker have
        // real widths instead of 0.
        binding.minclude.progressBar.post(new Runnable() {
            @Override
            public void run() {
                int w = binding.minclude.progressBar.getWidth();
                //进度条当前的长度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.minclude.lineIv.getLayoutParams();
                // Assuming progress 75, a bar width of 400px and a marker width of 20px, the left
                // margin is 75*400/100 - 20/2 + 2dp = 290px + 2dp. This centres the marker on the
                // end of the filled part. Each division truncates toward zero through intValue().
                BigDecimal bigDecimal1 = new BigDecimal(progress * w);
                BigDecimal bigDecimal2 = new BigDecimal(binding.minclude.lineIv.getWidth());
                params.setMargins(bigDecimal1.divide(new BigDecimal(100)).intValue() -
                        (bigDecimal2.divide(new BigDecimal(2)).intValue()) + DisplayUtil.dp2px(requireContext(), 2), 0, 0, 0);
                binding.minclude.lineIv.setLayoutParams(params);
            }
        });

    }

    /**
     * @param isShowTop 0展示排行榜，1-展示主持位
     */
    private void setShowRankView(int isShowTop) {
        // Mode 0 puts the rank header in the host row. Any other value restores the plain host
        // seat.
        if (isShowTop == 0) {
            // The rank list is created once and reused until mode switches away from 0.
            if (roomRankListLayout == null) {
                roomRankListLayout = new ControChatRoomRankListLayout(getContext());
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                roomRankListLayout.setLayoutParams(lp);
                binding.chatRoomVisitorRl.addView(roomRankListLayout);
            }
            binding.hostHeadViewRl.setVisibility(View.GONE);
            // The rank header is inflated again on every call. The old root is removed first so
            // rlHost never holds two copies.
            if (roomRankLayoutBinding != null) {
                binding.rlHost.removeView(roomRankLayoutBinding.getRoot());
            }
            roomRankLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.include_chat_room_rank_layout, null, false);
            binding.rlHost.addView(roomRankLayoutBinding.getRoot());
            // An occupied host seat draws the user. An empty one draws the placeholder seat with
            // the current alpha.
            if (mHostMic != null && !TextUtils.isEmpty(mHostMic.getUid())) {
                setHostMicView();
                if (isShowGiftDialog) {
                    if (mHostMic.isSelect()) {
                        showHostSelect();
                    }
                }
            } else {
                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.hostNameRank.setText("主持位");
                    roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
                    roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
                    roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                    roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.layoutGiftRank.setVisibility(View.INVISIBLE);
                }
            }
            // The seat status is applied only when the host seat has no user.
            if (mHostMic != null && TextUtils.isEmpty(mHostMic.getUid())) {
                setHostStatusMic(mHostMic.getSeatStatus());
            }
            // A throttle window of 0 seconds lets every tap through.
            addDisPosable(RxView.clicks(roomRankLayoutBinding.viewCover)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> closeDialogGift()));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.viewCover1)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> closeDialogGift()));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.ivHead)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // Tapping the head only closes the gift panel when no gift panel is open,
                        // when the seat is empty, or when the host is the signed-in user, whose id
                        // is read from "cmi_user_id".
                        if (!isShowGiftDialog || TextUtils.isEmpty(mHostMic.getUid()) || mHostMic.getUid().equals(SPUserUtils.getString("cmi_user_id"))) {
                            closeDialogGift();
                        } else {
                            // isSelect() is read before the toggle below. A selected host
                            // therefore gets its highlight hidden, and an unselected host gets it
                            // shown.
                            if (mHostMic.isSelect()) {
                                roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                                roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                                roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                                isShowPlayOneSelect = "";
                            } else {
                                showHostSelect();
                            }
                            // The new selection is broadcast as a type "3" ChatRoomMicChangeEvent
                            // with a one-item list, so other gift views can see which seats are
                            // chosen.
                            mHostMic.setSelect(!mHostMic.isSelect());
                            List<MicroInfo> list = new ArrayList<>();
                            list.add(mHostMic);
                            ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                            event.setType("3");
                            event.setMicroInfoList(list);
                            EventBus.getDefault().post(event);
                        }

                    }));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.hostHeadRank)
                    .throttleFirst(!isShowGiftDialog ? 1 : 0, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // mHostMic is read without a null check here. It must be set before this
                        // header can be tapped.
                        if (TextUtils.isEmpty(mHostMic.getUid())) {
                            if (isShowGiftDialog) {
                                closeDialogGift();
                            } else {
                                // On an empty seat an admin and a regular user both go through
                                // applyHostSeat. The admin flag only changes its first argument.
                                applyHostSeat(VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole), -1, roomRankLayoutBinding.hostNameRank);
                            }
                        } else {
                            if (isShowGiftDialog) {
                                if (mHostMic.isSelect()) {
                                    roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                                    roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                                    roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                                    roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                                    isShowPlayOneSelect = "";
                                } else {
                                    showHostSelect();
                                }
                                mHostMic.setSelect(!mHostMic.isSelect());
                                List<MicroInfo> list = new ArrayList<>();
                                list.add(mHostMic);
                                ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                                event.setType("3");
                                event.setMicroInfoList(list);
                                EventBus.getDefault().post(event);
                            } else if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                                adminApplySeat(mHostMic, -1, roomRankLayoutBinding.hostNameRank, mHostMic.getSeatStatus());
                            } else {
                                clickHead(0);
                                clickMicPos = 0;
                            }
                        }
                        clickMicPos = 0;
                    }));
            // chatRoomInfoData must be non-null here. Whether the first boss has a user id decides
            // whether the real rank data is shown or the placeholders are.
            ChatRoomInfo.DataBean.AuctionInfo auctionInfo = chatRoomInfoData.getAuctionInfo();
            if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getUserId())) {
                setRankViewData(auctionInfo);
                roomRankListLayout.setRankGlamourListRv(auctionInfo.getHostList());
                roomRankListLayout.setRankWealthListRv(auctionInfo.getBossList());
            } else {
                roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_ml);
                if (null != auctionInfo) {
                    // When auctionInfo exists, its seat frame is shown even for empty ranks.
                    // Otherwise a fixed default frame URL is used.
                    showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);
                } else {
                    showSvga("https://oss.cdn.example/im/config/%E5%A4%B4%E5%83%8F%E6%A1%862.svga", roomRankLayoutBinding.mlBgIvSVGA, false);
                }
                roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_cf);
                if (null != auctionInfo) {
                    showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
                } else {
                    showSvga("https://oss.cdn.example/im/config/%E5%A4%B4%E5%83%8F%E6%A1%861.svga", roomRankLayoutBinding.cfBgSVGA, false);
                }
                roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText("虚位以待");
                roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);

                roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText("虚位以待");
                roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);

                // Passing null clears both rank lists. roomRankListLayout is non-null at this
                // point because it was created at the top of this branch.
                roomRankListLayout.setRankGlamourListRv(null);
                roomRankListLayout.setRankWealthListRv(null);
            }

        } else {
            // Both rank views are removed and nulled, so the next switch to mode 0 builds them
            // again.
            if (roomRankLayoutBinding != null) {
                binding.rlHost.removeView(roomRankLayoutBinding.getRoot());
                roomRankLayoutBinding = null;
            }
            if (roomRankListLayout != null) {
                binding.chatRoomVisitorRl.removeView(roomRankListLayout);
                roomRankListLayout = null;
            }
            binding.hostHeadViewRl.setVisibility(View.VISIBLE);
            if (mHostMic != null && !TextUtils.isEmpty(mHostMic.getUid())) {
                setHostMicView();
                if (isShowGiftDialog) {
                    if (mHostMic.isSelect()) {
                        showHostSelect();
                    }
                }
            }
        }
    }

    public StartRadioStationApplyForPkBean.ConnectMicPkBean getmConnectMicPkBean() {
        return mConnectMicPkBean;
    }

    /**
     * The host (glamour) half and the boss (wealth) half are filled independently. Each falls back
     * to the default head, "虚位以待" and a hidden score when its user id is empty.
     */
    private void setRankViewData(ChatRoomInfo.DataBean.AuctionInfo auctionInfo) {
        if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstHostInfo().getUserId())) {
            // The head image is loaded only when a portrait URL exists. Otherwise the image from
            // the inflated layout stays.
            if (!TextUtils.isEmpty(auctionInfo.getFirstHostInfo().getHeadPortrait())) {
                PicUtils.showHeadPic(getContext(), roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv,
                        auctionInfo.getFirstHostInfo().getHeadPortrait(), R.drawable.icon_defualt_ml);
            }
            showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);
            roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText(auctionInfo.getFirstHostInfo().getNickName());
            // Scores are formatted by StringUtils.intToKToIntW before display.
            roomRankLayoutBinding.glamourRankNumberOneMoneyTv.setText(StringUtils.intToKToIntW((auctionInfo.getFirstHostInfo().getGiftScore())));
            roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.VISIBLE);
        } else {
            roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_ml);
            roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText("虚位以待");
            roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);
            // The else branch dereferences auctionInfo, so callers pass a non-null value.
            showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);

        }
        if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getUserId())) {
            if (!TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getHeadPortrait())) {
                PicUtils.showHeadPic(getContext(), roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv,
                        auctionInfo.getFirstBossInfo().getHeadPortrait(), R.drawable.icon_defualt_cf);
            }
            showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
            roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText(auctionInfo.getFirstBossInfo().getNickName());
            roomRankLayoutBinding.wealthRankNumberOneMoneyTv.setText(StringUtils.intToKToIntW((auctionInfo.getFirstBossInfo().getGiftScore())));
            roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.VISIBLE);
        } else {
            roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_cf);
            roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText("虚位以待");
            showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
            roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置主持位和嘉宾
     */
    private void setHostMicInfoView() {
        // Chat type 4 uses a larger host row: 170dp high, with an 80dp head and a 106dp frame. Its
        // mic grid is shown only when radioMode is 1. All other types use a 150dp row with 60dp
        // host and boss seats and always show the mic grid.
        if (chatRoomInfoData.getChatType() == 4) {
            if (chatRoomInfoData.getRadioMode() == 1) {
                binding.micContentFl.setVisibility(View.VISIBLE);
            } else {
                binding.micContentFl.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlHost.getLayoutParams();
            params.height = DisplayUtil.dp2px(requireContext(), 170);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.rlHost.setLayoutParams(params);
            setViewWidthHeight(binding.hostHead, 80);
            setViewWidthHeight(binding.hostCheckedIv, 90);
            setViewWidthHeight(binding.hostMuteLl, 80);
            setViewWidthHeight(binding.hostSvga, 80);

            setViewWidthHeight(binding.whewView, 150);
            setViewWidthHeight(binding.hostWhewViewSvga, 150);

            setBigHeadBackground(binding.hostHeadBackbroundSvga, 106);
            setBigHeadBackground(binding.hostHeadBackbround, 106);

            setBigHeadBackground(binding.svgaHostSelect, 170);
            setBigHeadBackground(binding.svgaHostSelectOne, 170);
            binding.hostCheckedIv.setImageResource(R.drawable.icon_mic_checked_big2);

            // The speaking-indicator width is bounded between 45dp and 65dp here, against 30dp to
            // 45dp for the smaller layout.
            binding.whewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 65));
            binding.whewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 45));
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlHost.getLayoutParams();
            params.height = DisplayUtil.dp2px(requireContext(), 150);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.rlHost.setLayoutParams(params);
            binding.micContentFl.setVisibility(View.VISIBLE);
            setViewWidthHeight(binding.hostHead, 60);
            setViewWidthHeight(binding.hostCheckedIv, 70);
            binding.hostCheckedIv.setImageResource(R.drawable.icon_mic_checked_big);
            setViewWidthHeight(binding.hostMuteLl, 60);
            setViewWidthHeight(binding.hostSvga, 60);

            setViewWidthHeight(binding.whewView, 130);
            setViewWidthHeight(binding.hostWhewViewSvga, 130);

            setBigHeadBackground(binding.hostHeadBackbroundSvga, 80);
            setBigHeadBackground(binding.hostHeadBackbround, 80);

            setBigHeadBackground(binding.svgaHostSelect, 150);
            setBigHeadBackground(binding.svgaHostSelectOne, 150);

            binding.whewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 45));
            binding.whewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 30));


            setViewWidthHeight(binding.bossHead, 60);
            setViewWidthHeight(binding.bossCheckedIv, 70);
            binding.bossCheckedIv.setImageResource(R.drawable.icon_mic_checked_big);
            setViewWidthHeight(binding.bossMuteLl, 60);
            setViewWidthHeight(binding.bossSvga, 60);

            setViewWidthHeight(binding.bossWhewView, 130);
            setViewWidthHeight(binding.bossWhewViewSvga, 130);

            setBigHeadBackground(binding.bossHeadBackbroundSvga, 80);
            setBigHeadBackground(binding.bossHeadBackbround, 80);

            setBigHeadBackground(binding.svgaBossSelect, 150);
            setBigHeadBackground(binding.svgaBossSelectOne, 150);

            binding.bossWhewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 45));
            binding.bossWhewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 30));
        }
        // The room background falls back to icon_roombg while it loads.
        GlideApp.with(binding.ctCover.getContext())
                .asBitmap()
                .load(chatRoomInfoData.getBackground())
                .placeholder(R.drawable.icon_roombg)
                .into(binding.ctCover);

    }

    /**
     * 判断是否同一天
     *
     * @param time1 开始时间
     * @param time2 比较的时间
     */
    public boolean isSameDate(long time1, long time2) {
        // Integer division by 86,400,000 ms counts whole days since the epoch in UTC, so this
        // compares UTC days, not local days. For example, 86,399,999 and 86,400,000 fall on days 0
        // and 1 and return false.
        if ((time1 / (24 * 60 * 60 * 1000)) == (time2 / (24 * 60 * 60 * 1000))) {
            return true;
        } else {
            return false;
        }
    }
}
