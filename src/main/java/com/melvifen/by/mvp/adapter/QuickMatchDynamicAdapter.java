/*
 * Binds dynamic posts for quick matching. The text and its play view appear only when the post has
 * content. One head image shows the video URL when there is one, else the first image, else it is
 * hidden. The head view's height is set on every bind, 250dp for video and 150dp for an image,
 * before the picture loads.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.DisplayUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.DynamicBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class QuickMatchDynamicAdapter extends MyBaseQuickAdapter<DynamicBean, BaseViewHolder> {
    public QuickMatchDynamicAdapter(Context context, List<DynamicBean> list) {
        super(context, R.layout.item_quick_match_dynamic, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        String content = item.getContent();
        // First entry of the images field via StringUtils. A null or empty result counts as no
        // image.
        String first = StringUtils.GetFirstString(item.getImgs());
        String video = item.getVideo();
        if (TextUtils.isEmpty(content)) {
            // The play view and the text show and hide together.
            helper.getView(R.id.dynamic_play).setVisibility(View.GONE);
            helper.getView(R.id.dynamic_content).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.dynamic_play).setVisibility(View.VISIBLE);
            helper.getView(R.id.dynamic_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.dynamic_content, content);
        }

        // Video takes precedence over images. With neither, the head view is hidden on this
        // bind.
        if (!TextUtils.isEmpty(video)) {
            helper.getView(R.id.dynamic_head).setVisibility(View.VISIBLE);
            initVideo(helper.getView(R.id.dynamic_head), "" + video);
        } else if (!TextUtils.isEmpty(first)) {
            helper.getView(R.id.dynamic_head).setVisibility(View.VISIBLE);
            initImg(helper.getView(R.id.dynamic_head), "" + first);
        } else {
            helper.getView(R.id.dynamic_head).setVisibility(View.GONE);
        }
    }

    private void initVideo(ImageView imageView, String url) {
        // The height is reset on each bind because a recycled view may have held the other kind of
        // media. requestLayout applies the new height.
        imageView.getLayoutParams().height = DisplayUtil.dp2px(mContext, 250);
        imageView.requestLayout();
        PicUtils.showPic(mContext, imageView, url, 0);
    }


    private void initImg(ImageView imageView, String url) {
        // The same recycling reason applies as for video, with a shorter 150dp height.
        imageView.getLayoutParams().height = DisplayUtil.dp2px(mContext, 150);
        imageView.requestLayout();
        PicUtils.showPic(mContext, imageView, url, 0);
    }
}
