/*
 * Shows room play entries and picks, for each item, between a static cover image and an animated
 * SVGA asset. Types 1 and 2 each load a fixed file from the app assets and play it in a_svga.
 * Every other type loads the cover URL into mImageView. Each branch sets the visibility of both
 * views, so a recycled row never shows both.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ActivityInfoByPlayRelevanceBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RoomPlayTypeListAdapter extends MyBaseQuickAdapter<ActivityInfoByPlayRelevanceBean.DataBean, BaseViewHolder> {
    public RoomPlayTypeListAdapter(Context mContext, List<ActivityInfoByPlayRelevanceBean.DataBean> mData) {
        super(mContext, R.layout.item_room_play_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfoByPlayRelevanceBean.DataBean item) {
        // Captured by the parse callbacks below, which set the drawable once decoding completes.
        SVGAImageView ivSvga = (SVGAImageView) helper.getView(R.id.a_svga);

        // Default is written first but still catches only types other than 1 and 2, because a Java
        // switch does not match in written order; type 3, for example, shows the cover image.
        switch (item.getType()){
            default:
                // setGone(id, false) hides a view and setGone(id, true) shows it, so here the
                // animation is hidden and the cover shown.
                helper.setGone(R.id.a_svga, false);
                helper.setGone(R.id.mImageView, true);
                PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.mImageView), item.getCover());
                break;
            case 1:
                helper.setGone(R.id.a_svga, true);
                helper.setGone(R.id.mImageView, false);
                // A new parser is created on every bind, so scrolling back to a row decodes its
                // asset again.
                SVGAParser parser4 = new SVGAParser(mContext);
                parser4.decodeFromAssets("star_river_exploration.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        ivSvga.setImageDrawable(drawable);
                        ivSvga.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                break;
            // Same flow as type 1, using a different asset file.
            case 2:
                helper.setGone(R.id.a_svga, true);
                helper.setGone(R.id.mImageView, false);
                SVGAParser parser5 = new SVGAParser(mContext);
                parser5.decodeFromAssets("star_river_wishs.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        ivSvga.setImageDrawable(drawable);
                        ivSvga.startAnimation();

                    }

                    @Override
                    public void onError() {

                    }
                }, null);
                break;
        }

    }
}
