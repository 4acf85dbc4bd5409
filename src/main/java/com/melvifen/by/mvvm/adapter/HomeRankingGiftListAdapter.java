/*
 * Binds rows of a gift ranking list: the avatar, a bold nickname, the gift name with its count,
 * and a rank number drawn in a bundled font. Taps on the follow area and on the avatar go to the
 * child-click listener.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.RankingGiftListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class HomeRankingGiftListAdapter extends BaseQuickAdapter<RankingGiftListBean, BaseViewHolder> {
    private Typeface face;
    private int listType;

    public MutableLiveData<Integer> mRoomId;

    private LocalUserUtils mLocalUserUtils;

    public HomeRankingGiftListAdapter(Context mContext, int layoutResId, List<RankingGiftListBean> data, int type) {
        super(layoutResId, data);
        // mContext is assigned here because the constructor reads the font from assets before the
        // base adapter has created any view holder.
        this.mContext = mContext;
        // The typeface is loaded once and shared by every row instead of being read from assets on
        // each bind.
        face = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/Roboto-Medium-12.ttf");
        mLocalUserUtils = new LocalUserUtils();
        mRoomId = new MutableLiveData<>();
        listType = type;
    }

    public MutableLiveData<Integer> getRoomId() {
        return mRoomId;
    }

    private boolean isRoom;


    @Override
    protected void convert(BaseViewHolder helper, RankingGiftListBean item) {

        ImageView headImage = helper.getView(R.id.user_img_head);
        PicUtils.showHeadPic(mContext, headImage, item.getHeadPortrait(), R.drawable.ic_default_play_with);

        TextView nikeNameTV = helper.getView(R.id.nikeName_tv);
        TextView mTvNum = helper.getView(R.id.gift_name_tv);
        // Name and count are joined with "*", so a gift named Rose with count 5 shows "Rose*5".
        mTvNum.setText(item.getGiftName() + "*" +item.getGiftCount());
        nikeNameTV.getPaint().setFakeBoldText(true);
        TextView rankingNumber = helper.getView(R.id.ranking_number_tv);
        // This is the adapter position plus 3, so position 0 shows 3 and position 5 shows 8.
        rankingNumber.setText(String.valueOf(helper.getAdapterPosition() + 3));
        rankingNumber.setTypeface(face);


        helper.addOnClickListener(R.id.layout_attention);
        helper.addOnClickListener(R.id.user_img_head);
        nikeNameTV.setText(item.getNickName());

    }

    public void setIsRoom(boolean isRoom) {
        this.isRoom = isRoom;
    }
}
