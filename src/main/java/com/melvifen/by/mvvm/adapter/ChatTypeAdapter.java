/*
 * Shows chat room types as image cards, with the first card twice as tall as the rest. Each card's
 * SVGA animation plays one at a time in list order. Only the item flagged as playing loads and
 * starts its animation. When that animation finishes, the callback moves the flag to the next item
 * that has an animation URL and rebinds the list, which starts it. lastPlayPosition is the state
 * shared between binding and that callback.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.widget.RoundRelativeLayout;

import java.io.File;
import java.net.URL;
import java.util.List;

public class ChatTypeAdapter extends BaseQuickAdapter<ChatRoomTypeInfo.DataBean, BaseViewHolder> {
    /**
     * One parser, built from the application instance, is shared by every row.
     */
    private SVGAParser svgaParser = new SVGAParser(BanyouApplication.getInstance());
    /**
     * Written when the playing row binds and read in onFinished to find where to continue.
     */
    private int lastPlayPosition;

    public ChatTypeAdapter(int layoutResId, List<ChatRoomTypeInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomTypeInfo.DataBean item) {
        // Hidden first so a recycled row loses its counter. Only room type 5 shows it: the
        // remaining count when callTime is above 0, and a purchase prompt otherwise.
        helper.setGone(R.id.call_time_tv, false);
        if (item.getRoomType() == 5) {
            helper.setGone(R.id.call_time_tv, true);
            if (item.getCallTime() > 0) {
                helper.setText(R.id.call_time_tv, "今日剩余" + item.getCallTime() + "次");
            } else {
                helper.setText(R.id.call_time_tv, "购买次数");
            }
        }
        RoundRelativeLayout contentFl = helper.getView(R.id.content_fl);
        ImageView iv_image = helper.getView(R.id.iv_image);
        SVGAImageView mSVGAImageView = helper.getView(R.id.mSVGAImageView);
        mSVGAImageView.setLoops(1);
        ViewGroup.LayoutParams linearParams = contentFl.getLayoutParams();
        // Position 0 gets a height of 150dp; every other position gets 75dp.
        if (helper.getAdapterPosition() == 0) {
            linearParams.height = ScreenUtil.getPxByDp(mContext, 150);
        } else {
            linearParams.height = ScreenUtil.getPxByDp(mContext, 75);
        }
        contentFl.setLayoutParams(linearParams);
        PicUtils.showPic(mContext, iv_image, item.getUrl(), 0);
        String gif = item.getGif();
        // Hidden by default. Only a row that has a gif URL and the playing flag makes it visible
        // and loads the animation.
        mSVGAImageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(gif) && item.isPlaying()) {
            mSVGAImageView.setVisibility(View.VISIBLE);
            lastPlayPosition = helper.getAdapterPosition();
            try {
                URL url = new URL(gif);
                mSVGAImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                        //暂停
                    }


                    @Override
                    public void onFinished() {
                        // Take four items, lastPlayPosition 1 and gifs at 0 and 3. All flags
                        // clear, item 2 has no gif, and item 3 does, so item 3 plays next. With
                        // gifs only at 0 and 1, the loop reaches the last index and wraps to item
                        // 0. A last position at the end of the list also wraps to item 0.
                        for (int i = 0; i < getData().size(); i++) {
                            getData().get(i).setPlaying(false);
                        }
                        if (lastPlayPosition >= getData().size() - 1) {
                            getData().get(0).setPlaying(true);
                        } else {

                            for (int i = 0; i < getData().size(); i++) {
                                if (i > lastPlayPosition) {
                                    if (!TextUtils.isEmpty(getData().get(i).getGif())) {
                                        getData().get(i).setPlaying(true);
                                        break;
                                    } else if (i >= getData().size() - 1) {
                                        getData().get(0).setPlaying(true);
                                        break;
                                    }
                                } else if (i >= getData().size() - 1) {
                                    getData().get(0).setPlaying(true);
                                    break;
                                }

                            }
                        }
                        // Rebinding the list runs convert again, which starts the animation of the
                        // newly flagged item.
                        notifyDataSetChanged();
                    }


                    @Override
                    public void onRepeat() {
                        //重复
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                // When decoding completes, the drawable is set on the view and played once.
                svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mSVGAImageView.setImageDrawable(drawable);
                        mSVGAImageView.setLoops(1);
                        mSVGAImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> file) {

                    }
                });

            } catch (Exception e) {
                // A malformed gif URL lands here, and no animation is started for the row.
                e.printStackTrace();
            }

        }
    }

}
