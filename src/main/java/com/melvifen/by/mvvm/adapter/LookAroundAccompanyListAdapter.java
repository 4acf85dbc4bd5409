/*
 * Renders a mixed recommendation list. An entry whose data type is 1 shows an auto-playing image
 * carousel instead of the user card; every other entry shows the card with avatar, nickname,
 * signature, online markers and an optional voice clip. Carousel taps are routed by banner type:
 * web pages open with the local user id appended, room jumps are posted on the EventBus as a
 * JumpRoomEvent, and profile taps open the user detail screen. The voice-clip area is registered
 * as a child click target, so its taps reach whichever item-child click listener the owner sets,
 * and playback is shown through each entry's checked flag.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.HomeBannerBean;
import com.p.component_data.bean.LookRecommendRoomList;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LookAroundAccompanyListAdapter extends BaseQuickAdapter<LookRecommendRoomList.PageBean.ListBean, BaseViewHolder> {

    public LookAroundAccompanyListAdapter(List<LookRecommendRoomList.PageBean.ListBean> data) {
        super(R.layout.item_look_accompany_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookRecommendRoomList.PageBean.ListBean item) {

        Banner mBanner = helper.getView(R.id.mBanner);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // The cast needs the row to be laid out by a RecyclerView. The width is set on both
        // branches and written back after the branch.
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;


        // Type 1 hides the card and shows the banner. setGone(id, true) makes a view visible, and
        // false makes it GONE.
        if (item.getDataType() == 1) {
            layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
            helper.setGone(R.id.content_layout, false);
            helper.setGone(R.id.mBanner, true);
            //设置banner数据
            List<String> imgList = new ArrayList<>();
            // Banner URLs are collected in list order, so carousel position i matches entry i of
            // getHomeBannerBeanList(), which the click handler relies on.
            for (int i = 0; i < item.getHomeBannerBeanList().size(); i++) {
                imgList.add(item.getHomeBannerBeanList().get(i).getBannerUrl());
            }

            //设置banner样式
            mBanner.setBannerStyle(5);
            //设置图片加载器
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Each path is one of the URL strings collected above, shown with rounded
                    // corners.
                    PicUtils.showPicWithRound(mContext, imageView, (String) path, 12, 0);
                }
            });
            //设置图片集合
            mBanner.setImages(imgList);
            //设置banner标题集合（与图片对应）
            mBanner.setBannerTitles(imgList);
            //设置banner动画效果
            mBanner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            mBanner.setDelayTime(3000);
            //设置自动轮播
            mBanner.isAutoPlay(true);
            //设置指示器位置
            mBanner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the same list the URLs came from. Banner types without
                    // a case do nothing.
                    HomeBannerBean homeBannerBean = item.getHomeBannerBeanList().get(position);
                    switch (homeBannerBean.getType()) {
                        case 2:
                            // Appends the local uid as the first query parameter, e.g. jump URL
                            // "p" with uid 42 opens "p?userId=42".
                            WebViewActivity.newStart(
                                    mContext, homeBannerBean.getJumpUrl() + "?userId=" + new LocalUserUtils().getUid()
                            );
                            break;
                        case 3:
                            JumpRoomEvent event = new JumpRoomEvent();
                            // The room jump is not performed here; the event only carries the room
                            // id to whichever subscriber is registered.
                            event.roomid = homeBannerBean.getRoomId();
                            EventBus.getDefault().post(event);
                            break;
                        case 4:
                            UserDetailsActivity.neStart(
                                    mContext, homeBannerBean.getUserId()
                            );
                            break;
                        case 5:
                            // Like type 2, but the play id is added as well, e.g.
                            // "p?userId=42&activityId=7".
                            WebViewActivity.newStart(
                                    mContext, homeBannerBean.getJumpUrl() + "?userId=" + new LocalUserUtils().getUid() +
                                            "&activityId=" + homeBannerBean.getPlayId()
                            );
                            break;
                    }

                }
            }).start();


        } else {
            layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
            helper.setGone(R.id.content_layout, true);
            helper.setGone(R.id.mBanner, false);
        }

        // Writing the params back is what applies the width change.
        helper.itemView.setLayoutParams(layoutParams1);

        // The card fields are filled for type 1 rows too, even though their container is hidden.
        PicUtils.showHeadPic(mContext, (ImageView) helper.getView(R.id.album_img_tv), item.getAlbumPictures(), R.drawable.ic_default_face);
        helper.setText(R.id.nike_name_tv, item.getNickname());
        // Only null triggers the default greeting; an empty signature is shown as empty text.
        if (item.getAutograph() == null) {
            helper.setText(R.id.autograph_name_tv, "哈咯，有没有人呀～");
        } else {
            helper.setText(R.id.autograph_name_tv, item.getAutograph());
        }

        TextView nickNameTv = helper.getView(R.id.nike_name_tv);
        GifImageView ivPlayAnim = helper.getView(R.id.iv_play_anim);
        nickNameTv.getPaint().setFakeBoldText(true);

        // A checked entry shows the pink wave gif at half speed and the pause icon. Unchecked rows
        // get the static image and the play icon, so a recycled row resets its animation.
        if (item.isChecked()) {
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.play_voice_pink_gif);
            } catch (IOException e) {
                e.printStackTrace();
            }
            gifDrawable.setSpeed(0.5f);
            ivPlayAnim.setImageDrawable(gifDrawable);
            gifDrawable.start();
            helper.setImageResource(R.id.play_status_iv, R.drawable.icon_pouse_voice_pink);
        } else {
            ivPlayAnim.setImageResource(R.drawable.play_pink_voice);
            helper.setImageResource(R.id.play_status_iv, R.drawable.icon_play_voice_pink);
        }

        // Any non-zero online value shows both markers. setVisible hides with INVISIBLE, so the
        // markers keep their space.
        if (item.getIsOnline() == 0) {
            helper.setVisible(R.id.view_online, false);
            helper.setVisible(R.id.online_tv, false);
        } else {
            helper.setVisible(R.id.view_online, true);
            helper.setVisible(R.id.online_tv, true);
        }

        if (item.getUserVoiceDto() != null) {
            helper.setGone(R.id.layout_play_voice, true);
            // The duration is followed by two apostrophes, e.g. 15 is shown as 15''.
            helper.setText(R.id.tv_voice_time, item.getUserVoiceDto().getVoiceDuration() + "''");
            // The click target is registered only when a voice clip exists; otherwise the layout
            // is GONE.
            helper.addOnClickListener(R.id.layout_play_voice);
        } else {
            helper.setGone(R.id.layout_play_voice, false);
        }
    }
}
