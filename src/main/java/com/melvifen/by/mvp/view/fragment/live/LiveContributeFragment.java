/*
 * Shows one page of a room's contribution ranking. It reads the room id and a period index from
 * its arguments, asks AttributePresenter for the list, and shows up to ten entries in a
 * RecyclerView, or an empty notice when none qualify. initData maps the index to "day", "week" or
 * "month" and calls http(). The presenter answers through reAttributeList, which numbers entries
 * by position before bindData filters them.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.AttributeListInfo;
import com.p.component_data.bean.CommonContributeListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.DayAttributeItemAdapter;
import com.melvifen.by.mvp.contract.GetAttributeContract;
import com.melvifen.by.mvp.presenter.AttributePresenter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveContributeFragment extends BaseFragment implements GetAttributeContract.GetAttributeView {
    private int roomId;
    private String mType;
    /**
     * Period indexes; any value other than 0 or 1 is treated as month.
     */
    private final int CONTRIBUTE_TYPE_DAY = 0;
    private final int CONTRIBUTE_TYPE_WEAK = 1;
    private final int CONTRIBUTE_TYPE_MONTH = 2;

    private RecyclerView mRvDayAttribute;
    private TextView mTvEmptyList;
    private AttributePresenter mPresenter;

    public static LiveContributeFragment newInstance(int roomId, int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("room", roomId);

        LiveContributeFragment fragment = new LiveContributeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_attribute;
    }

    @Override
    protected void initView() {
        mRvDayAttribute = (RecyclerView) bindViewById(R.id.rv_attribute);
        mTvEmptyList = (TextView) bindViewById(R.id.tv_empty_list);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Arguments must have been set, as newInstance does, or this call fails.
        int type = getArguments().getInt("type");
        if (type == CONTRIBUTE_TYPE_DAY) {
            mType = "day";
        } else if (type == CONTRIBUTE_TYPE_WEAK) {
            mType = "week";
        } else {
            mType = "month";
        }

        roomId = getArguments().getInt("room");
        http();
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    private void http() {
        // The presenter is created once and reused for later requests.
        if (mPresenter == null) {
            mPresenter = new AttributePresenter();
            mPresenter.setGetAttributeView(this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("type", mType);
        // mCurrentPage is inherited from BaseFragment. Up to 100 entries are requested, but
        // bindData shows at most ten.
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", 100);
        mPresenter.getAttributeList(map);
    }

    private void bindData(List<CommonContributeListBean> contributeListBeans) {
        // 只保留 id 不为 0 的前 10 条
        List<CommonContributeListBean> realList = new ArrayList<>();

        for (CommonContributeListBean bean : contributeListBeans) {
            // Entries with id 0 are skipped, and once ten are kept the loop keeps running without
            // adding more.
            if (bean.getId() != 0 && realList.size() < 10) {
                realList.add(bean);
            }
        }

        if (realList.size() == 0) {
            mTvEmptyList.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyList.setVisibility(View.GONE);
        }

        // A new adapter is built for each response and replaces the previous list.
        DayAttributeItemAdapter attributeItemAdapter = new DayAttributeItemAdapter(mContext, realList);
        mRvDayAttribute.setAdapter(attributeItemAdapter);
        mRvDayAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        attributeItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void reAttributeList(AttributeListInfo attributeListInfo) {
        List<CommonContributeListBean> list = attributeListInfo.getData();

        if (list == null) {
            list = new ArrayList<>();
        }

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // ranking is the zero-based position in the server list, set before filtering. For
                // [A(id 0), B, C], B gets 1 and C gets 2 even though A is not shown.
                list.get(i).ranking = i;
            }
        }

        bindData(list);
    }
}
