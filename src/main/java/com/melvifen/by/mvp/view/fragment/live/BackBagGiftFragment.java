/*
 * Shows the user's backpack items as a paged grid of at most eight items per page and reports
 * which item the user taps. initView creates the ChatRoomModel and binds the pager views, then
 * getBackBag requests the backpack. setBagListInfo splits a successful, non-empty reply into
 * pages, and setContentViewData builds one ChatBagFragment per page inside a ViewPager with a
 * CircleIndicator. Tapped items and the backpack's total price reach the owner through the
 * GiftSelectCallback set with setGiftSelectCallback, which returns this so it can be chained after
 * newInstance.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BagListBeanInfo;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class BackBagGiftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "showGiftType";

    private String mParam1;
    private String mParam2;

    private RecyclerView mRvHost;
    private RelativeLayout giftPagerRl;

    private ViewPager giftPager;
    private CircleIndicator circleIndicator;
    private List<List<BagListInfo.DataBean>> mBagList;
    private int mRoomid;
    private int showGiftType;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomModel mChatRoomModel;
    private GiftSelectCallback mGiftSelectCallback;
    private BagListInfo.DataBean mSelectBagBean;

    /**
     * Stores param1 as a string and the gift type as an int in the fragment arguments, so onCreate
     * can read them back when the system recreates the fragment.
     */
    public static BackBagGiftFragment newInstance(String param1, int showGiftType) {
        BackBagGiftFragment fragment = new BackBagGiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, showGiftType);
        fragment.setArguments(args);
        return fragment;
    }

    public BackBagGiftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // showGiftType is passed unchanged to the callback with every selection.
            showGiftType = getArguments().getInt(ARG_PARAM2);
        }
    }

    /**
     * Only sets the field; getBackBag sends an empty parameter map, so this value is not part of
     * the backpack request.
     */
    public void setmRoomid(int mRoomid) {
        this.mRoomid = mRoomid;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_bag_gift;
    }

    @Override
    protected void initView() {
        chatRoomModelView = new ChatRoomModelView(getActivity());
        // The model must exist before getBackBag runs, because getBackBag returns without sending
        // a request while mChatRoomModel is null.
        mChatRoomModel = new ChatRoomModel();
        giftPagerRl = bindViewById(R.id.gift_page_rl);

        circleIndicator = bindViewById(R.id.circleIndicator);
        giftPager = bindViewById(R.id.gift_page);
        getBackBag();
    }

    /**
     * Returns early when the fragment is detached, since getChildFragmentManager needs an attached
     * fragment, or when no pages have been built yet. Otherwise it replaces the pager adapter with
     * one ChatBagFragment for each page of mBagList.
     */
    private void setContentViewData() {
        if (!isAdded()) return;
        if (null == mBagList) return;
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mBagList.size(); i++) {
            // Each page's tap handler keeps the tapped item as the current selection and forwards
            // it along with this fragment's showGiftType.
            fragmentList.add(ChatBagFragment.newInstance(mBagList.get(i), (v, bean) -> {
                mSelectBagBean = bean;
                if (null != mGiftSelectCallback) {
                    mGiftSelectCallback.selectedGift(bean, showGiftType);
                }
            }));
        }

        CommenFragmentPagerAdapter giftPagerAdapter =
                new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragmentList);
        giftPager.setAdapter(giftPagerAdapter);
        circleIndicator.setViewPager(giftPager);
    }

    private boolean IsAllSelect(List<MicroInfo> microBeanList) {
        for (MicroInfo bean : microBeanList) {
            if (!bean.isSelect()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Requests the backpack again, after the request in initView; each successful reply
        // rebuilds all pages.
        getBackBag();
    }

    /****************************************************************************
     *
     *
     * @function name:getBackBag 请求送礼物背包
     *
     ****************************************************************************/
    public void getBackBag() {
        if (mChatRoomModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Only code 0 is handled. A non-empty list shows the pager container, rebuilds the pages
        // and reports the total price, while an empty list hides the container. Other codes and
        // error replies leave the views as they were.
        mChatRoomModel.userBackpack(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    BagListBeanInfo bean = (BagListBeanInfo) data;
                    if (bean.getData().getList().size() > 0) {
                        giftPagerRl.setVisibility(View.VISIBLE);
                        setBagListInfo(bean);
                        if (null != mGiftSelectCallback) {
                            mGiftSelectCallback.totalPrice(bean.getData().getTotalPrice());
                        }
                    } else {
                        giftPagerRl.setVisibility(View.GONE);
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
     * @function name:setBagListInfo 设置背包物品
     * @主要参数 listInfo - 返回信息(背包数据)
     ****************************************************************************/
    public void setBagListInfo(BagListBeanInfo listInfo) {
        List<BagListInfo.DataBean> tmpMicraList;
        // A null or empty reply leaves mBagList unchanged, so the call below redisplays the
        // previous pages, or does nothing if none exist.
        if (listInfo != null && listInfo.getData().getList().size() > 0) {
            Iterator<BagListInfo.DataBean> iter = listInfo.getData().getList().iterator();
            this.mBagList = new ArrayList<>();
            tmpMicraList = new ArrayList<>();
            while (iter.hasNext()) {
                tmpMicraList.add(iter.next());
                // Items are cut into pages of eight: for example, 19 items give pages of 8, 8 and
                // 3, and the check after the loop adds the last, partial page.
                if (tmpMicraList.size() == 8) {
                    mBagList.add(tmpMicraList);
                    tmpMicraList = new ArrayList<>();
                }
            }
            if (tmpMicraList.size() > 0) {
                mBagList.add(tmpMicraList);
            }
        }

        if (isAdded()) {
            setContentViewData();
        }
    }

    /****************************************************************************
     *
     *
     * @function name:hideInputKeyboard 隐藏键盘
     ****************************************************************************/
    protected void hideInputKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view; the fragment must be
        // attached to an activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

    private void initSendGiftLayout() {
    }

    /****************************************************************************
     * 礼物选择
     ****************************************************************************/
    public interface GiftSelectCallback {
        void selectedGift(BagListInfo.DataBean giftBean, int showGiftType);

        void totalPrice(long Price);
    }

    /**
     * Sets the receiver of selection and total-price events; the field is read each time an event
     * fires, so the callback can also be set after loading.
     */
    public BackBagGiftFragment setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return this;
    }

}
