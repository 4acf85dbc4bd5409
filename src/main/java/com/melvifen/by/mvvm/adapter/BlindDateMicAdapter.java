/*
 * Binds each MicroInfo seat to one row of a blind-date mic grid, showing the seat number, name,
 * avatar, role badge, choose status, seat frame, a one-shot effect animation and a speaking
 * indicator. BaseQuickAdapter calls convert for every row. setUserTake takes a list of TRTC volume
 * entries, walks the data list and starts or stops each row's indicator through upDataUserTake and
 * upDataUserTakeStop, which reach bound views with getViewByPosition. Rows share the
 * isShowGiftDialog, micType and blindDateType flags and one svgaParser. setBlindDateType refreshes
 * the list itself, but setMicType and setShowCover only store a value, so callers must refresh
 * afterwards for the change to show.
 */
package com.melvifen.by.mvvm.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.hjq.shape.view.ShapeImageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.MicroInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TextFontUtils;
import com.melvifen.by.mvvm.widget.WhewView2;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Inflates item_blind_date_mic for each MicroInfo in the list given to the constructor, so a row's
 * position in that list is also the position used by the volume methods.
 */
public class BlindDateMicAdapter extends BaseQuickAdapter<MicroInfo, BaseViewHolder> {


    /**
     * Zero numbers rows from 1. Any other value numbers them from 5, so position 0 shows "5".
     */
    private int micType;
    /**
     * Applied to the wv, user_head, background_iv and a_svga views of a seat with no head portrait
     * and status 0, while noAlpha is used for every other case; both hold 1f here, so those views
     * stay fully opaque.
     */
    private float alpha=1f;
    private float noAlpha=1f;
    /**
     * Value 2 shows a status from isChooseOther, and value 3 shows the pick held in
     * RedisBlindDateChooseDto. Any other value leaves chooseStatus hidden.
     */
    private int  blindDateType;
    /**
     * Reassigned on every convert call, so these two fields hold the cover views of whichever row
     * was bound last; they are read only inside convert.
     */
    private View viewCover;
    private View viewCover1;
    /**
     * When true, a selected seat gets viewCover and the selection halo animations, and an
     * unselected seat gets viewCover1; when false, both covers and the looping halo are hidden.
     */
    private boolean isShowGiftDialog = false;
    /**
     * One parser serves the seat-frame, one-shot effect and speaking-halo decodes; each decode
     * hands its result to its own callback, which holds its target view.
     */
    private SVGAParser svgaParser;
    private SVGAParser selectMicParser;//循环光圈动画加载解析器
    private SVGAParser selectMicParser1;//播放一次光圈动画加载解析器
    /**
     * Its getUid is compared with a seat's uid to tell whether the local user sits on a boss or
     * locked seat.
     */
    private   LocalUserUtils mLocalUserUtils;


    private int dataSum;
    /**
     * Only stores the value; the new numbering appears when rows are next bound.
     */
    public void setMicType(int type) {
        micType = type;
    }

    /**
     * All three parsers are built on the application instance rather than a row's context, so they
     * can outlive any one screen of rows.
     */
    public BlindDateMicAdapter(List<MicroInfo> data) {
        super(R.layout.item_blind_date_mic, data);
        svgaParser = new SVGAParser(BanyouApplication.getInstance());
        selectMicParser = new SVGAParser(BanyouApplication.getInstance());
        selectMicParser1 = new SVGAParser(BanyouApplication.getInstance());
        mLocalUserUtils=new LocalUserUtils();
    }

    /**
     * Refreshes every row, because the choose-status badge in convert depends on this value.
     */
    public void setBlindDateType(int type){
        blindDateType=type;
        notifyDataSetChanged();
    }


    /**
     * Rebinds every view of the row. Each branch sets visibility, text and images both ways
     * because recycled rows keep the state of the seat they showed before. The seat status is
     * adjusted first, the status switch then sets a placeholder name and head, and an occupied
     * seat, marked by a non-empty head portrait, then overwrites the head with the real avatar.
     */
    @Override
    protected void convert(BaseViewHolder helper, MicroInfo data) {
        TextView mNo = helper.getView(R.id.mic_num_tv);
        TextView chooseStatus = helper.getView(R.id.item_choose_status_tv);
        ShapeImageView userHead = helper.getView(R.id.user_head);
        helper.getView(R.id.layout_root);
        viewCover = helper.getView(R.id.view_cover);
        viewCover1 = helper.getView(R.id.view_cover1);
        // With covers on, a selected seat shows viewCover and an unselected seat shows viewCover1,
        // never both; with covers off, both are hidden.
        if (isShowGiftDialog) {
            if (data.isSelect()) {
                viewCover1.setVisibility(View.GONE);
                viewCover.setVisibility(View.VISIBLE);
            } else {
                viewCover.setVisibility(View.GONE);
                viewCover1.setVisibility(View.VISIBLE);
            }
        } else {
            viewCover.setVisibility(View.GONE);
            viewCover1.setVisibility(View.GONE);
        }

        SVGAImageView mLoopMicSvga=helper.getView(R.id.sv_loop_mic);
        SVGAImageView mPlayOneMicSvga=helper.getView(R.id.svga_host_select_one);
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) mLoopMicSvga.getLayoutParams();
        RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams) mPlayOneMicSvga.getLayoutParams();
        // Pulls both halo animations 5dp upward with a negative top margin. The dp value is
        // converted using the activity returned by ReflectionUtils.getActivity().
        params.setMargins(0,-ScreenUtil.getPxByDp(ReflectionUtils.getActivity(),5), 0,  0);
        params1.setMargins(0,-ScreenUtil.getPxByDp(ReflectionUtils.getActivity(),5), 0,  0);
        mLoopMicSvga.setLayoutParams(params);
        mPlayOneMicSvga.setLayoutParams(params1);
        // Every bind of a selected row while covers are on decodes both assets again, and each
        // animation starts once its decode completes; in every other case only the looping view is
        // hidden here.
        if (isShowGiftDialog&&data.isSelect()) {
            mLoopMicSvga.setVisibility(View.VISIBLE);
            selectMicParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mLoopMicSvga.setImageDrawable(drawable);
                    mLoopMicSvga.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
            selectMicParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mPlayOneMicSvga.setImageDrawable(drawable);
                    mPlayOneMicSvga.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } else {
            mLoopMicSvga.setVisibility(View.GONE);
        }
        // Used as the fallback name for empty and locked seats; for example, with micType 0 at
        // position 2 it becomes "3号麦位" and the number text is "3", and with micType 1 the same
        // position gives 7.
        String micno = "";
        if (micType == 0) {
            mNo.setText(String.valueOf(helper.getAdapterPosition() + 1));
            micno = (helper.getLayoutPosition() + 1) + "号麦位";
        } else {
            mNo.setText(String.valueOf(helper.getAdapterPosition() + 5));
            micno = (helper.getLayoutPosition() + 5) + "号麦位";
        }

        // Writes the status back into the data object, so the list keeps it. The lock check runs
        // second, so a seat that is both the boss seat and locked ends with status 2.
        if (data.getBossLocation() == 1) {
            data.setSeatStatus(1);
        }
        if (data.getLockMicrophone() == 1) {
            data.setSeatStatus(2);
        }
        // In this helper, setGone(id, true) shows the view and setGone(id, false) sets it GONE,
        // which is how the mute icon, role badge and followed mark are toggled throughout.
        if (data.getCloseMicrophone() == 1) {
            helper.setGone(R.id.mute_iv,true);
        } else {
            helper.setGone(R.id.mute_iv,false);
        }


        helper.setText(R.id.giftScore_tv, StringUtils.intToKToIntW(data.getGiftScore()));

        // Status values other than 0, 1 and 2 match no case, so the name and placeholder head are
        // not set for them here.
        switch (data.getSeatStatus()) {
            //空麦
            case 0:
                helper.setText(R.id.user_name, TextUtils.isEmpty(data.getNickname()) ? micno : data.getNickname());
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));
                // nicknameColor must hold at least two parts separated by ';': for
                // "#AAAAAA;#BBBBBB", color[0] and color[1] become the two ends of the gradient.
                // The gradient text replaces the plain name set just above.
                if (!TextUtils.isEmpty(data.getNickname())&&!TextUtils.isEmpty(data.getNicknameColor())) {
                    String colorStr = data.getNicknameColor();
                    String color[] = colorStr.split(";");
                    helper.setText(R.id.user_name, TextFontUtils.getRadiusGradientSpan(TextUtils.isEmpty(data.getNickname()) ? micno : data.getNickname(), color[0], color[1]));
                }
                userHead.setImageResource(R.drawable.ic_seat_no_person);
                userHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                break;
            //老板位
            case 1:
                // Requires a non-null uid on boss and locked seats, since equals is called on it.
                if(data.getUid().equals(mLocalUserUtils.getUid())){
                    helper.setText(R.id.user_name, "我");
                }else {
                    helper.setText(R.id.user_name, TextUtils.isEmpty(data.getNickname()) ? "老板位" : data.getNickname());
                }
                helper.setTextColor(R.id.user_name, getIntColor(R.color.c_FFE779));
                // Runs after the self-label check, so a seat with both a nickname and a nickname
                // color shows the gradient nickname instead of the self label.
                if (!TextUtils.isEmpty(data.getNickname())&&!TextUtils.isEmpty(data.getNicknameColor())) {
                    String colorStr = data.getNicknameColor();
                    String color[] = colorStr.split(";");
                    helper.setText(R.id.user_name, TextFontUtils.getRadiusGradientSpan(TextUtils.isEmpty(data.getNickname()) ? "老板位" : data.getNickname(), color[0], color[1]));
                }
                userHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE779)).intoBackground();
                userHead.setImageResource(R.drawable.mic_boss);
                helper.setAlpha(R.id.wv, noAlpha);
                helper.setAlpha(R.id.user_head, noAlpha);
                helper.setAlpha(R.id.background_iv, noAlpha);
                helper.setAlpha(R.id.a_svga, noAlpha);
                break;
            //锁麦
            case 2:
                if(data.getUid().equals(mLocalUserUtils.getUid())){
                    helper.setText(R.id.user_name, "我");
                }else {
                    helper.setText(R.id.user_name, TextUtils.isEmpty(data.getNickname()) ? micno : data.getNickname());
                }
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));
                if (!TextUtils.isEmpty(data.getNickname())&&!TextUtils.isEmpty(data.getNicknameColor())) {
                    String colorStr = data.getNicknameColor();
                    String color[] = colorStr.split(";");
                    helper.setText(R.id.user_name, TextFontUtils.getRadiusGradientSpan(TextUtils.isEmpty(data.getNickname()) ? micno : data.getNickname(), color[0], color[1]));
                }
                userHead.setImageResource(R.drawable.ic_close_mic_status);
                userHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
                break;
        }
        // A non-empty head portrait marks the seat as occupied; only then are the number badge,
        // role badge, choose status and gift score layout shown.
        if (!TextUtils.isEmpty(data.getHeadPortrait())) {


                // Gender 2 gets the girls' number background; 1, null and any other value get the
                // boys' one.
                if (data.getGender() != null) {
                    if (data.getGender() == 1) {
                        mNo.setBackgroundResource(R.mipmap.boys);
                    } else if (data.getGender() == 2) {
                        mNo.setBackgroundResource(R.mipmap.grals);
                    } else {
                        mNo.setBackgroundResource(R.mipmap.boys);
                    }
                } else {
                    mNo.setBackgroundResource(R.mipmap.boys);
                }



            chooseStatus.setVisibility(View.GONE);
            // Only the exact strings Owner, SuperAdmin and Admin show a badge, each with its own
            // drawable; other roles and an empty role hide it.
            if(!TextUtils.isEmpty(data.getRole())){
                if(data.getRole().equals("Owner")){
                    helper.setGone(R.id.tv_user_type,true);
                    helper.setBackgroundRes(R.id.tv_user_type, R.drawable.icon_room_role_host);
                } else if(data.getRole().equals("SuperAdmin")){
                    helper.setGone(R.id.tv_user_type,true);
                    helper.setBackgroundRes(R.id.tv_user_type, R.drawable.icon_room_role_super);
                }else if(data.getRole().equals("Admin")){
                    helper.setGone(R.id.tv_user_type,true);

                    helper.setBackgroundRes(R.id.tv_user_type, R.drawable.icon_room_role_admin);
                }else {
                    helper.setGone(R.id.tv_user_type,false);
                }

            }else {
                helper.setGone(R.id.tv_user_type,false);

            }
            switch (blindDateType) {
                case 2:
                    chooseStatus.setVisibility(View.VISIBLE);

                    // 0 means not chosen, 1 chosen, and -1 choosing. Any other value leaves the
                    // text and background from the row's previous bind.
                    switch (data.getIsChooseOther()) {
                        case 0:
                            chooseStatus.setTextColor(ContextCompat.getColor(mContext,R.color.txt_ff));
                            chooseStatus.setText("未选择");
                            chooseStatus.setBackgroundResource(R.mipmap.no_choose);
                            break;
                        case 1:
                            chooseStatus.setTextColor(ContextCompat.getColor(mContext,R.color.txt_ff));

                            chooseStatus.setText("已选择");
                            chooseStatus.setBackgroundResource(R.mipmap.choose_true);
                            break;
                        case -1:
                            chooseStatus.setTextColor(ContextCompat.getColor(mContext,R.color.txt_ff));

                            chooseStatus.setText("正在选择");
                            chooseStatus.setBackgroundResource(R.mipmap.chooseing);
                            break;
                    }
                    break;

                case 3:
                    chooseStatus.setVisibility(View.VISIBLE);
                    chooseStatus.setTextColor(ContextCompat.getColor(mContext,R.color.txt_ff));

                    // With no choice object the seat reads as not chosen. With one, isShowChoose
                    // == 1 reveals the target seat on a gender-colored background: microphoneNum 3
                    // gives "选3号" and 9 gives "选Vip". Any other isShowChoose value shows only the
                    // generic chosen state.
                    if(data.getRedisBlindDateChooseDto()==null){
                        chooseStatus.setText("未选择");
                        chooseStatus.setBackgroundResource(R.mipmap.no_choose);

                    }else {
                        if (data.getIsShowChoose() == 1) {

                            if (data.getGender() != null) {
                                if (data.getGender() == 1) {
                                    chooseStatus.setBackgroundResource(R.mipmap.choose_boys);
                                } else if (data.getGender() == 2) {
                                    chooseStatus.setBackgroundResource(R.mipmap.choose_girls);
                                } else {
                                    chooseStatus.setBackgroundResource(R.mipmap.choose_boys);
                                }
                            } else {
                                chooseStatus.setBackgroundResource(R.mipmap.choose_boys);
                            }

                            if (data.getRedisBlindDateChooseDto().getMicrophoneNum() == 9) {
                                chooseStatus.setText("选Vip");
                                Log.i("888888888888", "convert: " + data.getRedisBlindDateChooseDto().getMicrophoneNum());
                            } else {
                                chooseStatus.setText("选" + data.getRedisBlindDateChooseDto().getMicrophoneNum() + "号");
                            }
                        } else{
                            chooseStatus.setTextColor(ContextCompat.getColor(mContext,R.color.txt_ff));
                            chooseStatus.setText("已选择");
                            chooseStatus.setBackgroundResource(R.mipmap.choose_true);
                        }
                    }
                    break;
            }




            // Loads the real avatar over the placeholder set in the status switch, falling back to
            // ic_default_face.
            PicUtils.showHeadPic(mContext,  (ImageView) helper.getView(R.id.user_head), ""+data.getHeadPortrait(),R.drawable.ic_default_face);
            helper.setAlpha(R.id.wv, noAlpha);
            helper.setAlpha(R.id.user_head, noAlpha);
            helper.setAlpha(R.id.background_iv, noAlpha);
            helper.setAlpha(R.id.a_svga, noAlpha);
            helper.setGone(R.id.layout_gift, true);
            mNo.setVisibility(View.VISIBLE);
        } else {
            // For an unoccupied seat, the number, role badge, choose status and gift layout are
            // hidden, so none carry over from a recycled row.
            chooseStatus.setVisibility(View.GONE);
            mNo.setVisibility(View.GONE);
            helper.setGone(R.id.tv_user_type,false);
            helper.setVisible(R.id.layout_gift, false);
            // Locked and boss seats use noAlpha even when empty, and only status 0 uses alpha.
            if (data.getSeatStatus() != 0) {
                helper.setAlpha(R.id.wv, noAlpha);
                helper.setAlpha(R.id.user_head, noAlpha);
                helper.setAlpha(R.id.background_iv, noAlpha);
                helper.setAlpha(R.id.a_svga, noAlpha);
            }else {
                helper.setAlpha(R.id.wv, alpha);
                helper.setAlpha(R.id.user_head, alpha);
                helper.setAlpha(R.id.background_iv, alpha);
                helper.setAlpha(R.id.a_svga, alpha);
            }
        }
        //麦位框
        SVGAImageView img_host_svga = helper.getView(R.id.a_svga);
        GifImageView img_host_gif = helper.getView(R.id.background_gif);
        ImageView background_iv = helper.getView(R.id.background_iv);
        SVGAImageView background_svga = helper.getView(R.id.background_svga);
        // Multiplier for the frame size relative to the avatar: 5 when versionType is 2 and 4
        // otherwise.
        int t=0;

        if (!TextUtils.isEmpty(data.getSeatFrameUrl())) {
            // 清除背景框
            Glide.with(mContext).clear(background_svga);
            background_svga.clear();
            // Any URL containing ".svga" is treated as an animated frame. Size is avatar width / 3
            // * t, with integer division first: a 150px avatar gives 250px when versionType is 2
            // and 200px otherwise, and a 100px avatar gives 33 * 4 = 132px.
            if (data.getSeatFrameUrl().contains(".svga")) {
                if(data.getVersionType()==2){
                    t=5;
                }else {
                    t=4;
                }
                params = (RelativeLayout.LayoutParams) background_svga.getLayoutParams();
                params.width=userHead.getLayoutParams().width/3*t;
                params.height=userHead.getLayoutParams().width/3*t;
                background_svga.setLayoutParams(params);
                background_svga.setVisibility(View.VISIBLE);
                background_iv.setVisibility(View.GONE);
                // A malformed URL leaves url null; the decode call still runs inside the try
                // below, whose catch only logs what it throws.
                URL url = null;
                try {
                    url = new URL(data.getSeatFrameUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            background_svga.setImageDrawable(drawable);
                            background_svga.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if(data.getVersionType()==2){
                    t=5;
                }else {
                    t=4;
                }
                params = (RelativeLayout.LayoutParams) background_iv.getLayoutParams();
                params.width=userHead.getLayoutParams().width/3*t;
                params.height=userHead.getLayoutParams().width/3*t;
                background_iv.setLayoutParams(params);

                background_iv.setVisibility(View.VISIBLE);
                background_svga.setVisibility(View.GONE);
                background_svga.stopAnimation();
                // The static frame picture is loaded only when isVipUser == 1; otherwise it is
                // hidden, so a recycled row does not show the frame of the seat it showed before.
                if(data.getIsVipUser()==1) {
                    PicUtils.showPic(mContext, background_iv, data.getSeatFrameUrl(), 0);
                } else {
                    background_iv.setVisibility(View.GONE);
                }
            }
        } else {
            // With no frame URL, both frame views are hidden and the SVGA one is stopped and
            // cleared.
            background_iv.setVisibility(View.GONE);
            background_svga.setVisibility(View.GONE);
            background_svga.stopAnimation();
            background_svga.clear();
        }
        // The one-shot effect plays a single loop and starts invisible, so it shows only when
        // svgUrl is set and the SVGA branch makes it visible.
        img_host_svga.setLoops(1);
        img_host_svga.setVisibility(View.INVISIBLE);
        String url = data.getSvgUrl();
        if ((!TextUtils.isEmpty(url))) {
            try {
                // The extension is the text after the last '.': "…/gift.svga" gives "svga", and
                // anything else, such as "gif", goes to the Glide GIF path.
                String type = url.substring(url.lastIndexOf(".") + 1);
                if (type.equals("svga")) {
                    img_host_svga.setVisibility(View.VISIBLE);
                    img_host_gif.setVisibility(View.GONE);
                    URL content = new URL(url);
                    // When the single loop ends, the view is hidden and cleared and svgUrl is
                    // emptied on the data object, so later binds of this seat do not replay the
                    // effect.
                    img_host_svga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            img_host_svga.setVisibility(View.INVISIBLE);
                            img_host_svga.clear();
                            data.setSvgUrl("");
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }


                    });
                    svgaParser.decodeFromURL(content, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            // With no random number the animation plays as is. Otherwise images
                            // named icon_random_ plus each of the three values, for example
                            // icon_random_4 for getOne() == 4, are compressed and placed into the
                            // animation's slots A, B and C.
                            if (data.getRandomNumber() == null) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                img_host_svga.setImageDrawable(drawable);
                                img_host_svga.startAnimation();
                            } else {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), mContext.getResources().getIdentifier("icon_random_" + data.getRandomNumber().getOne(), "drawable", mContext.getApplicationInfo().packageName))), "A");
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), mContext.getResources().getIdentifier("icon_random_" + data.getRandomNumber().getTwo(), "drawable", mContext.getApplicationInfo().packageName))), "B");
                                dynamicEntity.setDynamicImage(BitmapUtils.compressImage(BitmapFactory.decodeResource(mContext.getResources(), mContext.getResources().getIdentifier("icon_random_" + data.getRandomNumber().getThree(), "drawable", mContext.getApplicationInfo().packageName))), "C");
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                img_host_svga.setImageDrawable(drawable);
                                img_host_svga.startAnimation();
                            }

                        }

                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } else {
                    img_host_svga.setVisibility(View.GONE);
                    img_host_gif.setVisibility(View.VISIBLE);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(ReflectionUtils.getActivity()).asGif().load(url)).transform(new CircleCrop())).listener(new RequestListener<GifDrawable>() {
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.setLoopCount(1);
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    img_host_gif.setVisibility(View.GONE);
                                }
                            });
                            return false;
                        }
                    }).into(img_host_gif);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Shows the checked icon for a seat marked isFallow and hides it otherwise.
        if (data.isFallow()) {
            helper.setGone(R.id.icon_checked_iv, true);
        } else {
            helper.setGone(R.id.icon_checked_iv, false);

        }
        // Only a seat without a speaking-effect URL has its SVGA indicator hidden here; a seat
        // with one is left to the show and hide steps driven by setUserTake.
        if(TextUtils.isEmpty(data.getSonicEffectUrl())){
            SVGAImageView wv = helper.getView(R.id.wv_svga);
            wv.setVisibility(View.INVISIBLE);
            wv.stopAnimation();
        }

    }




    /**
     * 使用回调的方式开启下载任务
     *
     * @param url  下载地址
     * @param path 保存路径
     */
    public void start_single(String url, String path, final ImageView imageView) {
        // Downloads url to the file at path, where false means path is a file, not a folder. The
        // APNG is read when the download's blockComplete callback fires on the download thread, and
        // set on imageView on the main thread.
        FileDownloader
                .getImpl()
                .create(url)
                .setPath(path,false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {

                    // pending, progress and paused only log. The percent is soFarBytes * 1.0 /
                    // totalBytes in double math, so 512 of 2048 logs 0.25, and a total of 0 logs
                    // Infinity or NaN rather than throwing.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("download", "pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("download", "progress taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes + ",speed:" + task.getSpeed());
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        // Builds the APNG from the finished file, then posts the assignment to the
                        // view's thread, because this callback does not run on the main thread.
                        APNGDrawable apngDrawable = APNGDrawable.fromFile(task.getPath());
                        imageView.post(() -> imageView.setImageDrawable(apngDrawable));

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d("download", "completed taskId:" + task.getId() + ",isReuse:" + task.reuse());

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("download", "paused taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.d("download", "error taskId:" + task.getId() + ",e:" + e.getLocalizedMessage());

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.d("download", "warn taskId:" + task.getId());

                    }
                }).start();

    }
    /**
     * Marks who is speaking, then updates indicators. Every seat is first reset to not playing. A
     * seat whose mic is not closed and whose uid, as a string, equals a volume entry's userId with
     * non-zero volume is marked playing and started. j is i + 1 at that point, so j - 1 is the
     * seat's own position. For example, an entry with userId "42" and volume 30 starts the seat
     * whose uid is 42, and the second loop then stops every seat left not playing.
     */
    public void setUserTake(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        int j = 0;
    for (int i = 0; i < getData().size(); i++) {
        MicroInfo item = getData().get(i);
        getData().get(i).setPlaying(false);

         j++;
        // A seat matched by more than one entry calls upDataUserTake more than once in one pass.
        for (TRTCCloudDef.TRTCVolumeInfo sup : list) {
            if(item.getCloseMicrophone()!=1) {
                if (sup.userId.equals("" + item.getUid())) {
                    if (sup.volume != 0) {
                        getData().get(i).setPlaying(true);

                        upDataUserTake(j - 1);
                    }
                }
            }

        }
    }
        for (int i = 0; i < getData().size(); i++) {
            if(!getData().get(i).isPlaying()){
                upDataUserTakeStop(i);
            }
        }
}
    /**
     * Seats with a speaking-effect URL use the SVGA indicator; the others use the WhewView2 wave.
     * getViewByPosition gives null for a row that is not laid out, and the method then returns
     * with no change. The SVGA is decoded and started only while the view is INVISIBLE, so
     * repeated volume updates for a speaking seat do not decode it again.
     */
    public void upDataUserTake(int position) {
        if (!TextUtils.isEmpty(getData().get(position).getSonicEffectUrl())) {
            SVGAImageView wv = (SVGAImageView) getViewByPosition(position, R.id.wv_svga);
            if (wv == null) {
                return;
            } else {
                if (wv.getVisibility() == View.INVISIBLE) {
                    // Sets the loop count to -1 before the decoded animation starts.
                    wv.setLoops(-1);
                    wv.setVisibility(View.VISIBLE);
                    wv.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                    URL url = null;
                    try {
                        url = new URL(getData().get(position).getSonicEffectUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                wv.setImageDrawable(drawable);
                                wv.startAnimation();
                            }

                            @Override
                            public void onError() {
                            }
                        }, new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List<? extends File> list) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            WhewView2 wv = (WhewView2) getViewByPosition(position, R.id.wv);
            if (wv == null) {
                return;
            } else {
                // The wave view has no guard like the SVGA branch, so each call for a speaking
                // seat calls start again.
                wv.setVisibility(View.VISIBLE);
                wv.start();
                wv.setAnimEnd(new WhewView2.AnimEnd() {
                    @Override
                    public void end() {
                    }
                });
            }
        }
    }
    /**
     * Picks the same view as upDataUserTake, chosen by the same speaking-effect URL check, then
     * hides and stops it; a row that is not laid out is skipped.
     */
    public void upDataUserTakeStop(int position) {
        if (!TextUtils.isEmpty(getData().get(position).getSonicEffectUrl())) {
            SVGAImageView wv = (SVGAImageView) getViewByPosition(position, R.id.wv_svga);
            if (wv == null) {
                return;
            } else {
                wv.setVisibility(View.INVISIBLE);
                wv.stopAnimation();
            }
        }else {
            WhewView2 wv = (WhewView2) getViewByPosition(position, R.id.wv);
            if (wv == null) {
                return;
            } else {
                wv.setVisibility(View.INVISIBLE);
                wv.end();
            }
        }
    }

    /**
     * Resolves a color resource to an int through the adapter's context, for the text colors and
     * avatar strokes in convert.
     */
    public  int getIntColor(int id) {
        return mContext.getResources().getColor(id);
    }
    /**
     * Only stores the flag, so covers and halos change on the next bind or refresh.
     */
    public void setShowCover(boolean show) {
        isShowGiftDialog = show;
    }
}
