/*
 * Binds relationship categories as rows showing an icon, a title and a head count. No child clicks
 * are registered.
 */
package com.melvifen.by.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.RelationShipBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserRelationNetWorkListAdapter extends BaseQuickAdapter<RelationShipBean, BaseViewHolder> {
    public UserRelationNetWorkListAdapter(List<RelationShipBean> gamePKBeanList) {
        super(R.layout.item_relation_arc, gamePKBeanList);
    }
    @Override
    protected void convert(BaseViewHolder helper, RelationShipBean item) {
        CircleImageView head = (CircleImageView) helper.getView(R.id.head_img_civ);
        // The icon is loaded into the circular view through the shared picture helper.
        PicUtils.showPic(head,item.getIcon());
        helper.setText(R.id.nickName_tv,item.getTitle());
        // The count is followed by "人", so a quantity of 3 reads "3人".
        helper.setText(R.id.count_person_number_tv,item.getQuantity() + "人");
    }
}
