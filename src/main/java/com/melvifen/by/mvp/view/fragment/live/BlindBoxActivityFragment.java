/*
 * Shows the on-shelf tickets of one activity as a paged grid of blind-box entries, eight per page,
 * and reports the selected entry. blindBoxList sends the activity id from the arguments to
 * ChatRoomModel.getActivityDetail. setBlindBoxListInfo flattens a successful, non-empty reply into
 * one ActivityDetailRebuildBean per ticket and cuts them into pages. setContentViewData builds a
 * ChatBindBoxListNewFragment per page, selects the first entry when nothing is selected yet, and
 * sends every selection to the GiftSelectCallback.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.ActivityDetailBean;
import com.p.component_data.bean.ActivityDetailRebuildBean;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class BlindBoxActivityFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";

    private String activityId;

    private List<List<ActivityDetailRebuildBean>> mBlindBoxList;

    private ViewPager giftPager;
    private CircleIndicator circleIndicator;
    private ChatRoomModel mChatRoomModel;
    private GiftSelectCallback mGiftSelectCallback;
    private ActivityDetailRebuildBean mSelectBlindBoxBean;

    /**
     * The activity id is stored under the param1 key, and onCreate reads it back into activityId.
     */
    public static BlindBoxActivityFragment newInstance(String param1) {
        BlindBoxActivityFragment fragment = new BlindBoxActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public BlindBoxActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activityId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_base_gift;
    }

    @Override
    protected void initView() {
        // Only the pager and indicator are bound. The model must exist before blindBoxList runs,
        // because blindBoxList returns without a request while it is null.
        mChatRoomModel = new ChatRoomModel();
        giftPager = bindViewById(R.id.gift_page);
        circleIndicator = bindViewById(R.id.circleIndicator);
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        blindBoxList();
    }

    private void blindBoxList() {
        if (mChatRoomModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        // Only code 0 with a non-empty data list is passed on; other replies and errors leave the
        // view unchanged.
        mChatRoomModel.getActivityDetail(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    ActivityDetailBean bean = (ActivityDetailBean) data;
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        setBlindBoxListInfo(bean.getData());
                    }
                }
            }

            @Override
            public void error(BaseData t) {

            }
        });

    }

    /****************************************************************************
     *
     *
     * @function name:setBlindBoxListInfo 设置盲盒
     * @主要参数 listData - 返回信息(盲盒数据)
     ****************************************************************************/
    private void setBlindBoxListInfo(List<ActivityDetailBean.DataBean> listData) {
        List<ActivityDetailRebuildBean> tmpList = new ArrayList<>();

        if (listData != null && !listData.isEmpty()) {
            int tmpPosition = 0;
            // Each ticket becomes one entry that carries its activity's model, config details and
            // show-gift list; tickets of activities whose onShelf is not 1 are skipped.
            for (ActivityDetailBean.DataBean mDataBean : listData) {
                for (ActivityDetailBean.DataBean.AppTicketDtoList appTicketDto : mDataBean.getAppTicketDtoList()){

                    if (mDataBean.getActivityModelDto().getOnShelf() == 1) {
                        ActivityDetailRebuildBean mRebuildBean = new ActivityDetailRebuildBean();

                        mRebuildBean.setActivityModelDto(mDataBean.getActivityModelDto());
                        mRebuildBean.setAppTicketDtoList(appTicketDto);
                        mRebuildBean.setModelConfigDetailDtosList(mDataBean.getModelConfigDetailDtos());
                        mRebuildBean.setShowGiftList(mDataBean.getShowGiftList());
                        mRebuildBean.setIndex(tmpPosition);

                        tmpList.add(mRebuildBean);
                    }

                    // tmpPosition counts every ticket, skipped ones too, so an entry's index is
                    // its place in the full flattened list. For example, an off-shelf activity
                    // with 2 tickets followed by an on-shelf one with 3 gives the kept entries
                    // indices 2, 3 and 4.
                    tmpPosition ++;
                }
            }

            Iterator<ActivityDetailRebuildBean> iterator = tmpList.iterator();
            this.mBlindBoxList = new ArrayList<>();
            List<ActivityDetailRebuildBean> listDic = new ArrayList<>();
            while (iterator.hasNext()) {
                listDic.add(iterator.next());
                // Entries are cut into pages of eight, and the check after the loop adds a final
                // partial page.
                if (listDic.size() == 8) {
                    mBlindBoxList.add(listDic);
                    listDic = new ArrayList<>();
                }
            }
            if (!listDic.isEmpty()) {
                mBlindBoxList.add(listDic);
            }
        }

        // blindBoxList passes only non-empty lists, so mBlindBoxList is assigned before this call;
        // if every activity was off shelf, it is an empty list.
        setContentViewData();

    }

    private void setContentViewData() {
        if (!isAdded()) return;
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mBlindBoxList.size(); i++) {
            // Clears the highlight on the previously tapped view, held in the inherited mView
            // field, marks the new one, records the entry and reports it to the callback.
            fragmentList.add(ChatBindBoxListNewFragment.newInstance(mBlindBoxList.get(i), (v, bean) -> {

                if (mView != null) {
                    mView.setBackground(null);
                }
                mView = v;
                mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                mSelectBlindBoxBean = bean;
                if (null != mGiftSelectCallback) {
                    mGiftSelectCallback.selectedGift(bean);
                }
            }));
        }

        // When nothing has been chosen yet, the first entry of the first page becomes the
        // selection and is reported, so the owner has a choice before any tap. A later reload
        // keeps the earlier selection.
        if (mSelectBlindBoxBean == null && !mBlindBoxList.isEmpty()) {
            mSelectBlindBoxBean = mBlindBoxList.get(0).get(0);
            if (null != mGiftSelectCallback) {
                mGiftSelectCallback.selectedGift(mSelectBlindBoxBean);
            }
        }

        CommenFragmentPagerAdapter giftPagerAdapter =
                new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragmentList);
        giftPager.setAdapter(giftPagerAdapter);
        circleIndicator.setViewPager(giftPager);
    }

    /****************************************************************************
     * 礼物选择
     ****************************************************************************/
    public interface GiftSelectCallback {
        void selectedGift(ActivityDetailRebuildBean blindBoxBean);
    }

    /**
     * Sets the receiver of selections and returns this for chaining. It must be set before the
     * reply arrives if the owner needs the default first-entry selection.
     */
    public BlindBoxActivityFragment setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return this;
    }

}
