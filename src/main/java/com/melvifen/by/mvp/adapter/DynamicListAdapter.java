/*
 * Renders the feed of posts: each row gets an avatar, name, text, time, age with gender styling,
 * comment and like counts, an optional distance, and one media block. convert picks the media
 * block from the bean and hands it to initImg for pictures or to initVideo for a video. Both
 * helpers set the visibility of the cover image, play icon and picture grid themselves because
 * rows are recycled. Multi-picture posts use a nested DynamicImgAdapter whose child clicks open
 * PictureActivity, and setNeedShowDistance controls whether distance appears.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.DateUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.DynamicBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.activity.VideoDetailsActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表
 */
public class DynamicListAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    /**
     * Off by default, so distance stays hidden unless the host turns it on. It is read in convert,
     * so changing it affects only rows bound afterwards or after a refresh.
     */
    private boolean mNeedShowDistance = false;

    public DynamicListAdapter(int layoutResId, List<DynamicBean> datas) {
        super(layoutResId, datas);
    }

    public void setNeedShowDistance(boolean needShowDistance) {
        mNeedShowDistance = needShowDistance;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // A null entry returns before any view is touched.
        if ( item == null) {
            return;
        }
        PicUtils.showPicWithCircle(mContext, (ImageView) helper.getView(R.id.dynamic_img_head)
                , "" + item.getHeadPortrait(),R.drawable.ic_default_face);

        int likeNum = item.getZanCount();
        int reviewNum = item.getCommentCount();
        String createTime = DateUtils.getTimeFormatText(item.getCreateTime());
        String age = DateUtils.getAge(item.getBirthday());
        String nikename = TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname();
        String content = TextUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        TextView tvLike = helper.getView(R.id.dynamic_tv_like);

        // Media choice: no picture and no video hides all three media views, and pictures with no
        // video go to initImg. Any non-empty video goes to initVideo, even when pictures are also
        // present. For example, imgs "a.jpg,b.jpg" with an empty video takes the picture branch.
        String firstImg = StringUtils.GetFirstString(item.getImgs());
        if (TextUtils.isEmpty(firstImg) && TextUtils.isEmpty(item.getVideo())) {
            helper.getView(R.id.dynamic_img_cover).setVisibility(View.GONE);
            helper.getView(R.id.dynamic_imgs_rv).setVisibility(View.GONE);
            helper.getView(R.id.dynamic_img_play).setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(firstImg) && TextUtils.isEmpty(item.getVideo())){
            //图片
            initImg(helper, item, item.getImgs(), item.getWidth(), item.getHeight());
        } else {
            //视频
            initVideo(helper, item, item.getVideo(), item.getWidth(), item.getHeight());
        }
        TextView distanceTv = helper.getView(R.id.dynamic_tv_distance);
        View vLine =  helper.getView(R.id.dynamic_v_distance_divider);
        // Distance is shown only when the host enabled it and the bean has a value; for example
        // "2.5" is shown as "2.5千米" (kilometres). The label and its divider are always toggled
        // together.
        if (TextUtils.isEmpty(item.getDistance()) || !mNeedShowDistance) {
            distanceTv.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            // 复用的条目可能已被隐藏
            distanceTv.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            distanceTv.setText("" + item.getDistance() + "千米");
        }

        // An isZan of 0 gets the plain like icon and any other value gets the liked icon. The
        // drawable is set on every bind so recycled rows never keep the other state.
        if (item.getIsZan() == 0) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    mContext, R.drawable.ic_zan), null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    mContext, R.drawable.ic_zan_yes), null, null, null);
        }

        // Zero counts show the words "评论" (comment) and "点赞" (like) instead of "0"; for example,
        // 12 likes shows "12".
        helper.setText(R.id.dynamic_tv_name, nikename) //昵称
                .setText(R.id.dynamic_tv_content, content) //动态内容
                .setText(R.id.dynamic_tv_time, createTime) //发布时间
                .setText(R.id.dynamic_tv_age, age) //年龄
                .setText(R.id.dynamic_tv_review, reviewNum == 0 ? "评论" : String.valueOf(reviewNum))//评论数
                .setText(R.id.dynamic_tv_like, likeNum == 0 ? "点赞" : String.valueOf(likeNum));//赞数

        //查看用户
        helper.addOnClickListener(R.id.dynamic_img_head);
        // The age view also carries gender styling, applied by ViewUtils.showGender from the
        // bean's gender value.
        TextView tvAge= helper.getView(R.id.dynamic_tv_age);
        ViewUtils.showGender(mContext, tvAge, item.getGender());
    }

    /**
     * Shows a video post as a cover with a play icon and hides the picture grid. The cover is
     * loaded from the video URL through showCompressPic at the bean's width and height, and
     * tapping it opens VideoDetailsActivity with that URL.
     */
    private void initVideo(BaseViewHolder helper, DynamicBean item, String video, int width, int height) {
        RecyclerView recyclerView = helper.getView(R.id.dynamic_imgs_rv);
        // 复用的条目可能还显示着多图列表
        recyclerView.setVisibility(View.GONE);
        ImageView playImg = helper.getView(R.id.dynamic_img_play);
        playImg.setVisibility(View.VISIBLE);
        ImageView videoImgv = helper.getView(R.id.dynamic_img_cover);
        videoImgv.setVisibility(View.VISIBLE);
        PicUtils.showCompressPic(mContext, videoImgv, "" + video, width, height, R.drawable.ic_default_dynamic);
        videoImgv.setOnClickListener(view -> {
            VideoDetailsActivity.getInstance(mContext, "" + video);
        });
    }

    /**
     * Shows pictures from the raw imgs string. A comma means several pictures: PicUtils.getImgList
     * splits them into a grid backed by a fresh DynamicImgAdapter, and the single cover is hidden.
     * Otherwise the one picture goes to the cover view, loaded compressed at width by height, and
     * tapping it opens PictureActivity with that picture. An empty img changes nothing.
     */
    private void initImg(BaseViewHolder helper, DynamicBean item, String img, int width, int height) {
        RecyclerView recyclerView = helper.getView(R.id.dynamic_imgs_rv);
        ImageView playImg = helper.getView(R.id.dynamic_img_play);
        playImg.setVisibility(View.GONE);
        ImageView imgImg = helper.getView(R.id.dynamic_img_cover);
        if (!TextUtils.isEmpty(img)) {
            if(img.contains(",")){
                List<String> imgsss = PicUtils.getImgList(img);
                recyclerView.setVisibility(View.VISIBLE);
                imgImg.setVisibility(View.GONE);
                DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(mContext, imgsss);
                // Grid taps arrive through the image child click that DynamicImgAdapter registers,
                // so position is the tapped picture's index in imgsss.
                dynamicImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    PictureActivity.start(mContext, imgsss, position);
                });
                recyclerView.setAdapter(dynamicImgAdapter);
                // Exactly four pictures use two columns to form a 2×2 block, and any other count
                // uses three columns. For example, five pictures fill a row of three and a row of
                // two.
                if (imgsss.size() == 4) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            } else {
                imgImg.setVisibility(View.VISIBLE);
                List<String> singleImgList = new ArrayList<>();
                singleImgList.add(img);
                recyclerView.setVisibility(View.GONE);
                PicUtils.showCompressPic(mContext, imgImg, "" + img, width, height, R.drawable.ic_default_dynamic );
                imgImg.setOnClickListener(view -> {
                    PictureActivity.start(mContext, singleImgList.get(0));
                });
            }

        }

    }
}
