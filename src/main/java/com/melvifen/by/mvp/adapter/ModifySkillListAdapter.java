/*
 * Each row shows an attribute name and, beside it, the options selected under that attribute,
 * joined with "/". The options are looked up by the attribute's alias in the map given to setMap.
 * setMap must be called before any row is bound, because convert reads the map without a null
 * check.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.ModifyGameInfo;
import com.melvifen.by.R;

import java.util.List;
import java.util.Map;

public class ModifySkillListAdapter extends MyBaseQuickAdapter<ModifyGameInfo.DataBean.AttributeBean, BaseViewHolder> {

    public ModifySkillListAdapter(Context context, List<ModifyGameInfo.DataBean.AttributeBean> data) {
        super(context, R.layout.item_modify_skill, data);
    }

    /**
     * Maps an attribute alias to its list of options; each option carries its own selection flag.
     */
    Map<String, List<ModifyGameInfo.DataBean.AttributeBean>> map;

    public void setMap(Map<String, List<ModifyGameInfo.DataBean.AttributeBean>> map) {
        this.map = map;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyGameInfo.DataBean.AttributeBean item) {
        helper.setText(R.id.modify_tv_attribute, item.getAttribute());

        List<ModifyGameInfo.DataBean.AttributeBean> attributeBeans = map.get(item.getAlias());

        StringBuilder builder = new StringBuilder();
        if (attributeBeans != null && !attributeBeans.isEmpty()) {
            for (ModifyGameInfo.DataBean.AttributeBean attributeBean : attributeBeans) {
                if (attributeBean.isSelection()) {
                    builder.append(attributeBean.getAttribute());
                    builder.append("/");
                }
            }

            // Drops the trailing "/", so selected options "A" and "B" build "A/B/" and show "A/B".
            // When nothing is selected the builder stays empty, and the text is set to an empty
            // string.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }

            helper.setText(R.id.modify_tv_select_attribute, builder.toString());
        }
    }
}
