package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TextFontUtils;
import java.net.MalformedURLException;
import java.net.URL;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    /**
     * chatRoomInfoData is static and shared by every instance of this fragment. Its chat type
     * decides how the gift layouts are shown.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;

    private FragmentVoiceChatRoomBinding binding;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private SVGAParser svgaParser;
    public static MicroInfo mHostMic;
    private float noAlpha;
    private LocalUserUtils mLocalUserUtils;
    /**
     * This is the seat index passed into joinSeat(). Both seat views set it to 0 when the local
     * user occupies them.
     */
    private int mApplySeat;    // 申请座位
    MicroInfo mySelfMicroInfo;
    private MicroInfo mBossMic;

    /**
     * Renders the host seat from the static mHostMic into the main binding. When
     * roomRankLayoutBinding is non-null, the same changes are mirrored into the rank layout.
     * mHostMic and chatRoomInfoData must be set before this is called, and getRole() must be
     * non-null when the seat is occupied.
     */
    private void setHostMicView() {
        sendRefreshBroadcast_daily();
        if (roomRankLayoutBinding != null) {
            // The rank SVGA plays once. onFinished hides and clears it, and re-checks the binding
            // because the rank layout may be gone by the time the animation ends.
            roomRankLayoutBinding.hostSvgaRank.setLoops(1);
            roomRankLayoutBinding.hostSvgaRank.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (roomRankLayoutBinding != null && roomRankLayoutBinding.hostSvgaRank != null) {
                        roomRankLayoutBinding.hostSvgaRank.setVisibility(View.INVISIBLE);
                        roomRankLayoutBinding.hostSvgaRank.clear();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });

            // The host gif is hidden only when the rank layout is present.
            binding.hostGif.setVisibility(View.GONE);
        }

        // An empty uid means nobody sits in the host seat. All occupant rendering is skipped and
        // setHostEmpty() handles the seat status.
        if (!TextUtils.isEmpty(mHostMic.getUid())) {

            // The local user holds the host seat. The seat index is set before joinSeat() runs,
            // and mySelfMicroInfo is only assigned afterwards.
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {

                mApplySeat = 0;
                joinSeat();
                mySelfMicroInfo = mHostMic;

            }

            PicUtils.showHeadPic(binding.hostHead.getContext(), binding.hostHead, mHostMic.getHeadPortrait(), R.drawable.ic_default_play_with);
            //房主头像
            if (roomRankLayoutBinding != null) {
                PicUtils.showHeadPic(roomRankLayoutBinding.hostHeadRank.getContext(), roomRankLayoutBinding.hostHeadRank, mHostMic.getHeadPortrait(), R.drawable.ic_default_play_with);
            }

            if (!TextUtils.isEmpty(mHostMic.getSeatFrameUrl())) {

                // Any frame URL containing ".svga" is parsed as an animation. Every other
                // non-empty URL is loaded as a static image.
                if (mHostMic.getSeatFrameUrl().contains(".svga")) {
                    // The animated frame is shown in only one place: the rank layout when it
                    // exists, otherwise the main seat view. A static frame below is drawn in both.
                    if (roomRankLayoutBinding != null) {
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.VISIBLE);
                    } else {
                        binding.hostHeadBackbround.setVisibility(View.GONE);
                        binding.hostHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    }

                    setHostHeadBackbroundView();

                    URL url = null;
                    try {
                        url = new URL(mHostMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // The target view is picked by checking roomRankLayoutBinding when decoding
                    // completes, not when it was requested. This matches the visibility switch
                    // above only if the rank layout is still attached then.
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (roomRankLayoutBinding != null) {
                                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setImageDrawable(new SVGADrawable(videoItem));
                                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.startAnimation();
                            } else {
                                binding.hostHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                                binding.hostHeadBackbroundSvga.startAnimation();
                            }

                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                } else {

                    binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.hostHeadBackbround.setVisibility(View.VISIBLE);
                    // Stopping and clearing drops the previous animated frame so it does not keep
                    // running behind the static one.
                    binding.hostHeadBackbroundSvga.stopAnimation();
                    binding.hostHeadBackbroundSvga.clear();

                    PicUtils.showPic(binding.hostHeadBackbround.getContext(), binding.hostHeadBackbround, mHostMic.getSeatFrameUrl());
                    Log.i("isvip25", "setHostMicView: " + mHostMic.getIsVipUser());

                    if (roomRankLayoutBinding != null) {//排行榜usview
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.VISIBLE);

                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.clear();
                        PicUtils.showPic(roomRankLayoutBinding.hostHeadBackbroundRank.getContext(), roomRankLayoutBinding.hostHeadBackbroundRank, mHostMic.getSeatFrameUrl());
                    }
                    setHostHeadBackbroundView();

                }
            } else {

                binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                binding.hostHeadBackbround.setVisibility(View.GONE);
                binding.hostHeadBackbroundSvga.stopAnimation();
                binding.hostHeadBackbroundSvga.clear();
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.clear();
                }


                setHostHeadBackbroundView();

            }

            //设置主播名称颜色
            if (TextUtils.isEmpty(mHostMic.getNicknameColor())) {
                binding.hostName.setText(mHostMic.getNickname());
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostNameRank.setText(mHostMic.getNickname());
                }
            } else {
                // A non-empty nickname colour must hold at least two colours split by ';', e.g.
                // "start;end" gives colors[0] and colors[1]. With no ';' the read of colors[1]
                // throws.
                String[] colors = mHostMic.getNicknameColor().split(";");
                binding.hostName.setText(TextFontUtils.getRadiusGradientSpan(mHostMic.getNickname(), colors[0], colors[1]));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostNameRank.setText(TextFontUtils.getRadiusGradientSpan(mHostMic.getNickname(), colors[0], colors[1]));
                }
            }


            // Scores from 1000 up go through intToKToIntW. Below that the raw number is shown,
            // e.g. 999 shows "999".
            if (mHostMic.getGiftScore() >= 1000) {
                binding.giftScoreTv.setText(StringUtils.intToKToIntW(mHostMic.getGiftScore()));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.giftScoreTvRank.setText(StringUtils.intToKToIntW(mHostMic.getGiftScore()));
                }
            } else {
                binding.giftScoreTv.setText(String.valueOf(mHostMic.getGiftScore()));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.giftScoreTvRank.setText(String.valueOf(mHostMic.getGiftScore()));
                }
            }

            mHostMic.setUid(mHostMic.getUid());
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            // The badge is made visible on every call before the role check, so a seat that
            // earlier hid it for an unknown role shows it again once the role matches.
            binding.tvUserType.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
                roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.VISIBLE);
            }


            // INVISIBLE keeps the gift layout's space in the row, unlike GONE. The rank layout's
            // gift view is always VISIBLE whatever the chat type.
            if (chatRoomInfoData.getChatType() != 4) {
                binding.layoutGift.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGift.setVisibility(View.INVISIBLE);
            }

            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.layoutGiftRank.setVisibility(View.VISIBLE);
            }


            // Roles are compared by exact, case-sensitive string. Each "Chair" variant gets the
            // same badge as its plain role.
            if (mHostMic.getRole().equals("Owner")
                    || mHostMic.getRole().equals("ChairOwner")) {
                //房主
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_host);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_host);
                }

            } else if (mHostMic.getRole().equals("SuperAdmin")
                    || mHostMic.getRole().equals("ChairSuperAdmin")) {
                //超管
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_super);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_super);
                }

            } else if (mHostMic.getRole().equals("Admin")
                    || mHostMic.getRole().equals("ChairAdmin")) {
                //管理员
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_admin);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_admin);
                }

            } else {
                // Any role not listed here has no badge.
                binding.tvUserType.setVisibility(View.GONE);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
                }

            }
        } else {
            binding.hostHeadBackbround.setVisibility(View.GONE);
            binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
            binding.hostHeadBackbroundSvga.stopAnimation();

            setHostHeadBackbroundView();

            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
            }
            setHostEmpty(mHostMic.getSeatStatus());

        }

        // The mute icon is updated whether or not the seat is occupied. Only a value of 1 shows
        // it.
        if (mHostMic.getCloseMicrophone() == 1) {
            binding.muteIv.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.muteIvRank.setVisibility(View.VISIBLE);
            }
        } else {
            binding.muteIv.setVisibility(View.GONE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.muteIvRank.setVisibility(View.GONE);
            }
        }

        if (chatRoomInfoData.getChatType() == 3) {
            binding.layoutGift.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Renders the seat held by mBossMic using the same steps as setHostMicView, but only in the
     * main binding. There is no rank-layout mirror, and no chat-type-3 override at the end.
     */
    private void setChatTypeTwoBossMicView() {
        if (!TextUtils.isEmpty(mBossMic.getUid())) {
            // Taking this seat also sets mApplySeat to 0, the same value used for the host seat.
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())) {

                mApplySeat = 0;
                joinSeat();
                mySelfMicroInfo = mBossMic;

            }

            PicUtils.showHeadPic(binding.bossHead.getContext(), binding.bossHead, mBossMic.getHeadPortrait(), R.drawable.ic_default_play_with);


            if (!TextUtils.isEmpty(mBossMic.getSeatFrameUrl())) {

                if (mBossMic.getSeatFrameUrl().contains(".svga")) {

                    binding.bossHeadBackbround.setVisibility(View.GONE);
                    binding.bossHeadBackbroundSvga.setVisibility(View.VISIBLE);

                    // The SVGA view's visibility is set before the frame is shown, so the view is
                    // already laid out when decoding finishes.
                    setHostHeadBackbroundView();


                    URL url = null;
                    try {
                        url = new URL(mBossMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }


                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.bossHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                            binding.bossHeadBackbroundSvga.startAnimation();

                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                } else {

                    binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.bossHeadBackbround.setVisibility(View.VISIBLE);
                    binding.bossHeadBackbroundSvga.stopAnimation();
                    binding.bossHeadBackbroundSvga.clear();


                    PicUtils.showPic(binding.bossHeadBackbround.getContext(), binding.bossHeadBackbround, mBossMic.getSeatFrameUrl());
                    setHostHeadBackbroundView();

                }
            } else {

                binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
                binding.bossHeadBackbround.setVisibility(View.GONE);
                binding.bossHeadBackbroundSvga.stopAnimation();
                binding.bossHeadBackbroundSvga.clear();

                setHostHeadBackbroundView();
            }

            //设置名称颜色
            if (TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                binding.bossName.setText(mBossMic.getNickname());
            } else {
                String[] colors = mBossMic.getNicknameColor().split(";");
                binding.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), colors[0], colors[1]));
            }

            if (mBossMic.getGiftScore() >= 1000) {
                binding.giftScoreTvBoss.setText(StringUtils.intToKToIntW(mBossMic.getGiftScore()));
            } else {
                binding.giftScoreTvBoss.setText(String.valueOf(mBossMic.getGiftScore()));
            }

            mBossMic.setUid(mBossMic.getUid());
            binding.bossHead.setAlpha(noAlpha);
            binding.muteIvBoss.setAlpha(noAlpha);
            binding.tvUserTypeBoss.setVisibility(View.VISIBLE);


            if (chatRoomInfoData.getChatType() != 4) {
                binding.layoutGiftBoss.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGiftBoss.setVisibility(View.INVISIBLE);
            }


            if (mBossMic.getRole().equals("Owner")
                    || mBossMic.getRole().equals("ChairOwner")) {
                //房主
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_host);
            } else if (mBossMic.getRole().equals("SuperAdmin")
                    || mBossMic.getRole().equals("ChairSuperAdmin")) {
                //超管
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_super);
            } else if (mBossMic.getRole().equals("Admin")
                    || mBossMic.getRole().equals("ChairAdmin")) {
                //管理员
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_admin);
            } else {
                binding.tvUserTypeBoss.setVisibility(View.GONE);
            }
        } else {
            // Both frame views are hidden and the animation is cleared, so an empty seat shows no
            // leftover frame from the last occupant.
            binding.bossHeadBackbround.setVisibility(View.GONE);
            binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
            binding.bossHeadBackbroundSvga.stopAnimation();
            binding.bossHeadBackbroundSvga.clear();

            setHostHeadBackbroundView();
            setBossEmpty();
        }

        // As for the host, only 1 shows the mute icon, and this applies to empty seats too.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.muteIvBoss.setVisibility(View.VISIBLE);
        } else {
            binding.muteIvBoss.setVisibility(View.GONE);
        }
    }

}
