/*
 * Shows a paged grid of sendable gifts, eight per page, loads one of three gift lists chosen by
 * the showGiftType argument, and highlights the gift the user taps. initView creates the view
 * model and the model, binds the pager views, and subscribes to the view model's gift-list
 * LiveData; initData and refreshData then pick the source. The regular list is requested through
 * chatRoomModelView and arrives at that observer, while the noble and unique lists are fetched
 * directly from ChatRoomModel with a subscriber. Every path splits its list into mGifts pages and
 * calls setContentViewData, which builds one LiveGiftFragment per page and forwards selections
 * through GiftSelectCallback.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.DateUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class BaseGiftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "showGiftType";

    private String mParam1;
    private String mParam2;

    private RelativeLayout giftPagerRl;

    private List<List<GiftListInfo.DataBean>> mGifts;
    private List<GiftListInfo.DataBean> giftList;

    private ViewPager giftPager;
    private CircleIndicator circleIndicator;
    private int mRoomid;
    private int showGiftType;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomModel mChatRoomModel;
    private GiftSelectCallback mGiftSelectCallback;
    private GiftListInfo.DataBean mSelectBean;

    /**
     * Stores param1 and the gift type in the arguments, so onCreate can restore them when the
     * fragment is recreated.
     */
    public static BaseGiftFragment newInstance(String param1, int showGiftType) {
        BaseGiftFragment fragment = new BaseGiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, showGiftType);
        fragment.setArguments(args);
        return fragment;
    }

    public BaseGiftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            showGiftType = getArguments().getInt(ARG_PARAM2);
        }
    }

    /**
     * Returns this so it can be chained after newInstance; set it before the data loads, because
     * each request reads mRoomid when the request is built.
     */
    public BaseGiftFragment setmRoomid(int mRoomid) {
        this.mRoomid = mRoomid;
        return this;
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
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mChatRoomModel = new ChatRoomModel();
        giftPagerRl = bindViewById(R.id.gift_page_rl);
        circleIndicator = bindViewById(R.id.circleIndicator);
        giftPager = bindViewById(R.id.gift_page);
        // The fragment is the lifecycle owner, so updates arrive only while it is active and the
        // observer is removed when it is destroyed. Results of getGiftList arrive here, not in a
        // subscriber.
        chatRoomModelView.getGiftListInfo().observe(this, new Observer<GiftListInfo>() {
            @Override
            public void onChanged(GiftListInfo data) {
                giftList = data.getData();
                if (giftList != null && giftList.size() > 0) {
                    Iterator<GiftListInfo.DataBean> iter = giftList.iterator();
                    mGifts = new ArrayList<>();
                    List<GiftListInfo.DataBean> tmpGiftList = new ArrayList<>();
                    while (iter.hasNext()) {
                        GiftListInfo.DataBean bean = iter.next();
                        // A gift with both a shelf time and a down time is kept only while now
                        // lies strictly between them; a gift missing either time is kept.
                        if (bean.getShelfTime() != null && bean.getDownTime() != null) {
                            if (DateUtils.toDate(bean.getShelfTime()).before(new Date()) &&
                                    DateUtils.toDate(bean.getDownTime()).after(new Date())) {
                                tmpGiftList.add(bean);
                            }
                        } else {
                            tmpGiftList.add(bean);
                        }

                        // The page check runs after every item, kept or not. A page grows by at
                        // most one item each time, so pages still close at exactly eight. If every
                        // gift is filtered out, mGifts stays empty and the pager gets no pages.
                        if (tmpGiftList.size() == 8) {
                            mGifts.add(tmpGiftList);
                            tmpGiftList = new ArrayList<>();
                        }
                    }
                    if (tmpGiftList.size() > 0) {
                        mGifts.add(tmpGiftList);
                    }
                    setContentViewData();
                }
            }
        });
    }

    /**
     * Returns early when detached, or before initView has bound the container. Otherwise it shows
     * the container and replaces the pager adapter with one LiveGiftFragment per page of mGifts,
     * which must already be built.
     */
    private void setContentViewData() {
        if (!isAdded()) return;
        if (null == giftPagerRl) return;
        List<BaseFragment> fragmentList = new ArrayList<>();
        giftPagerRl.setVisibility(View.VISIBLE);
        for (int i = 0; i < mGifts.size(); i++) {
            // Clears the background of the previously tapped gift view, held in the inherited
            // mView field, and marks the new one, so only one gift is highlighted across all
            // pages. It then records the gift and forwards it with showGiftType.
            fragmentList.add(LiveGiftFragment.newInstance(mGifts.get(i), (v, bean) -> {

                if (mView != null) {
                    mView.setBackground(null);
                }
                mView = v;
                mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                mSelectBean = bean;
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
            // showGiftType picks the source: SHOW_SEND_GIFT loads the regular list,
            // SHOW_SEND_VIP_GIFT loads the noble list, and any other value loads the unique list.
            if (showGiftType == DialogCtGiftNew.SHOW_SEND_GIFT) {
                getGiftList();
            } else if (showGiftType == DialogCtGiftNew.SHOW_SEND_VIP_GIFT) {
                getNobleGift();
            } else {
                getUniqueGift();
            }
    }

    /**
     * Reloads with the same choice as initData; each reply replaces mGifts and rebuilds every
     * page.
     */
    public void refreshData() {
            if (showGiftType == DialogCtGiftNew.SHOW_SEND_GIFT) {
                getGiftList();
            } else if (showGiftType == DialogCtGiftNew.SHOW_SEND_VIP_GIFT) {
                getNobleGift();
            } else {
                getUniqueGift();
            }
    }

    private void getGiftList() {
        // No request is made until initView has created chatRoomModelView; the reply is delivered
        // to the observer registered there.
        if (chatRoomModelView == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The room id is sent under both key spellings.
        map.put("roomid", mRoomid);
        map.put("roomId", mRoomid);
        chatRoomModelView.getGiftList(map);
    }

    /**
     * 专属礼物
     */
    public void getUniqueGift() {
        if (mChatRoomModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomid);
        // Splits the reply into pages of eight without the shelf-time filter. An empty list leaves
        // the current pages on screen, and error replies change nothing.
        mChatRoomModel.getUniqueGift(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GiftListInfo info = (GiftListInfo) data;
                giftList = info.getData();
                if (giftList.size() > 0) {
                    Iterator<GiftListInfo.DataBean> iter = giftList.iterator();
                    mGifts = new ArrayList<>();
                    List<GiftListInfo.DataBean> tmpGiftList = new ArrayList<>();
                    while (iter.hasNext()) {
                        tmpGiftList.add(iter.next());
                        if (tmpGiftList.size() == 8) {
                            mGifts.add(tmpGiftList);
                            tmpGiftList = new ArrayList<>();
                        }
                    }
                    if (tmpGiftList.size() > 0) {
                        mGifts.add(tmpGiftList);
                    }
                    setContentViewData();
                }
            }

            @Override
            public void error(BaseData t) {

            }
        });

    }

    public void getNobleGift() {
        if (mChatRoomModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomid);
        // Handled the same way as the unique list: pages of eight with no time filter, so for
        // example 10 gifts give pages of 8 and 2.
        mChatRoomModel.getNobleGift(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GiftListInfo info = (GiftListInfo) data;
                giftList = info.getData();
                if (giftList.size() > 0) {
                    Iterator<GiftListInfo.DataBean> iter = giftList.iterator();
                    mGifts = new ArrayList<>();
                    List<GiftListInfo.DataBean> tmpGiftList = new ArrayList<>();
                    while (iter.hasNext()) {
                        tmpGiftList.add(iter.next());
                        if (tmpGiftList.size() == 8) {
                            mGifts.add(tmpGiftList);
                            tmpGiftList = new ArrayList<>();
                        }
                    }
                    if (tmpGiftList.size() > 0) {
                        mGifts.add(tmpGiftList);
                    }
                    setContentViewData();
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
     * @function name:hideInputKeyboard 隐藏键盘
     ****************************************************************************/
    protected void hideInputKeyboard(View view) {
        // Hides the soft keyboard for the given view's window; it needs an attached activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("BaseGiftFragment","onDestroy");
    }

    private void initSendGiftLayout() {
    }

    /****************************************************************************
     * 礼物选择
     ****************************************************************************/
    public interface GiftSelectCallback {
        void selectedGift(GiftListInfo.DataBean gift, int showGiftType);
    }

    /**
     * Sets the receiver of gift selections and returns this for chaining; the field is read at
     * each tap, so it can be set at any time.
     */
    public BaseGiftFragment setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return this;
    }


}
