/*
 * Binds each seat entry to a row showing the occupant's head picture, a selection highlight and a
 * seat marker. Selected rows play a looping animation that one parser, shared across the adapter,
 * decodes from an asset. They also get the selected background on the number badge. The seat
 * position decides whether a role icon or the numeric badge is shown. Attach and detach callbacks
 * start and pause each row's animation, so rows leaving the window stop playing.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.util.List;

public class CtMicAdapter extends MyBaseQuickAdapter<MicroInfo, BaseViewHolder> {

    /**
     * Created on the first selected row and reused for every later decode.
     */
    private SVGAParser svgaParser;

    public CtMicAdapter(Context context, List<MicroInfo> mDataList) {
        super(context, R.layout.item_host, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {
        ImageView face = helper.getView(R.id.host_head);
        ImageView tvType = helper.getView(R.id.tv_type);
        TextView tvNum = helper.getView(R.id.mic_num_tv);
        SVGAImageView svgaImageView = helper.getView(R.id.svga_select);
        if (item.isSelect()) {

                if (svgaParser == null) {
                    svgaParser = new SVGAParser(mContext);
                    // -1 requests endless looping; this call runs only once, together with the
                    // parser's creation.
                    svgaImageView.setLoops(-1);
                }
                // Decoding is asynchronous: the drawable is set and started in onComplete, while
                // the visibility and badge background below are applied at once; a decode error
                // leaves the view without a new drawable.
                svgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> file) {
                    }
                });
                svgaImageView.setVisibility(View.VISIBLE);
                tvNum.setBackgroundResource(R.drawable.ic_select_mic);

        } else {
            // INVISIBLE rather than GONE keeps the animation view's space, so the row layout stays
            // the same for selected and unselected seats.
            svgaImageView.setVisibility(View.INVISIBLE);
            tvNum.setBackgroundResource(R.drawable.shape_not_mic);
        }

        if (item != null) {
            PicUtils.showHeadPic(mContext, face, item.getHeadPortrait(), R.drawable.ic_default_face);
        }
        // Both markers are hidden first because view holders are reused; the branches below show
        // exactly one of them again.
        tvType.setVisibility(View.GONE);
        tvNum.setVisibility(View.GONE);

        // Position -1 shows the VIP or default icon depending on getIsVipUser() == 1, -2 the self
        // icon, 0 the host icon and 9 the VIP icon; any other value, such as 4, shows the badge
        // with the text "4".
        if (item.getPos() == -1) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setImageResource(item.getIsVipUser() == 1 ? R.drawable.icon_room_gift_type_vip : R.drawable.icon_room_gift_defalt);
        } else if (item.getPos() == -2) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setImageResource(R.drawable.icon_room_gift_type_self);
        } else if (item.getPos() == 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setImageResource(R.drawable.icon_room_gift_type_host);
        } else if (item.getPos() == 9) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setImageResource(R.drawable.icon_room_gift_type_vip);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.mic_num_tv, item.getPos() + "");
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        SVGAImageView svgaImageView = holder.getView(R.id.svga_select);
        // Pausing on detach and restarting on attach ties each row's animation to whether the row
        // is in the window.
        svgaImageView.pauseAnimation();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svgaImageView = holder.getView(R.id.svga_select);
        svgaImageView.startAnimation();
    }
}
