/*
 * Shows a row of head portraits for a red/blue PK result. The first row gets zero margins, and
 * every later row gets the margins its layout declared. The declared margins are cached on the
 * root view's tag the first time the view is bound. Any exception while adjusting the margins is
 * caught, and the portrait that was already loaded stays in place.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RedBluePkResultBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class RedBluePkResultHeadAdapter extends BaseQuickAdapter<RedBluePkResultBean.CurrentUserList, BaseViewHolder> {

    public RedBluePkResultHeadAdapter(@Nullable List<RedBluePkResultBean.CurrentUserList> data) {
        super(R.layout.item_red_blue_result_head, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedBluePkResultBean.CurrentUserList item) {

        final ImageView headviewIv = helper.getView(R.id.iv_head);
        RelativeLayout rootView = helper.getView(R.id.rl_root);
        PicUtils.showHeadPic(mContext, headviewIv, item.getHeadPortrait(), R.drawable.icon_defualt_head1);
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            // The cache is needed because setMargins overwrites the params. A view inflated with
            // leftMargin 8 and bound at position 0 reads 0 afterwards, so rebinding it at position
            // 3 restores 8 from the tag.
            int[] original = (int[]) rootView.getTag(R.id.rl_root);
            if (original == null) {
                original = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
                rootView.setTag(R.id.rl_root, original);
            }
            if (helper.getBindingAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(original[0], original[1], original[2], original[3]);
            }
            rootView.setLayoutParams(params);
        } catch (Exception e) {

        }
    }
}
