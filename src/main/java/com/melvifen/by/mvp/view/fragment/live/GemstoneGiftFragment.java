/*
 * Fetches the gemstone gift list through RelationNetworkModelView, splits it into pages of eight,
 * and shows each page as a ChatGemstoneFragment inside a ViewPager with a circle indicator.
 * initView registers a LiveData observer and starts the request, and initData requests again. The
 * observer hides the pager area when the list is empty. Otherwise it hands the data to
 * setBagListInfo, which pages the gems, and setContentViewData then builds the pager. The last
 * picked gem is kept in mSelectGemstoneBean, so after a reload the same gem is checked again and
 * reported again to GiftSelectCallback together with showGiftType.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.GemstoneBeanInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GemstoneGiftFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GemstoneGiftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Although named like a generic parameter, this key stores the int read back into
     * showGiftType.
     */
    private static final String ARG_PARAM2 = "showGiftType";


    private CircleIndicator circleIndicator;
    private ViewPager giftPager;
    private RelativeLayout giftPagerRl;
    private RelationNetworkModelView modelView;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomModel mChatRoomModel;
    private RecyclerView mRvHost;
    private int mRoomid;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Last gem picked on any page. It survives reloads and is matched against new data by id.
     */
    private GemstoneBean mSelectGemstoneBean;
    /**
     * Taken from the arguments and passed unchanged to every selectedGift call.
     */
    private int showGiftType;

    public GemstoneGiftFragment() {
        // Required empty public constructor
    }
    /**
     * Each inner list is one pager page of at most eight gems.
     */
    private List<List<GemstoneBean>> mGemstoneBeanList;

    private GiftSelectCallback mGiftSelectCallback;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment GemstoneGiftFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static GemstoneGiftFragment newInstance(String param1,int param2) {
        GemstoneGiftFragment fragment = new GemstoneGiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and showGiftType stays 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            showGiftType=getArguments().getInt(ARG_PARAM2);
        }
    }

    public void setmRoomid(int mRoomid) {
        this.mRoomid = mRoomid;
    }

    /**
     * Returns this for chaining. Page listeners read the field only when a gem is clicked, so
     * setting it after the pages exist still takes effect.
     */
    public GemstoneGiftFragment setGiftSelectCallback(GiftSelectCallback giftSelectCallback) {
        mGiftSelectCallback = giftSelectCallback;
        return this;
    }

    @Override
    protected void initView() {
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mChatRoomModel = new ChatRoomModel();
        giftPagerRl = (RelativeLayout) bindViewById(R.id.gift_page_rl);
        circleIndicator = (CircleIndicator) bindViewById(R.id.circleIndicator);
        giftPager = (ViewPager) bindViewById(R.id.gift_page);
        // Each delivery is cast to GemstoneBeanInfo and assumes getData().getList() is non-null.
        // The observer is tied to this fragment's lifecycle.
        modelView.getGetGemstoneListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                GemstoneBeanInfo baggageInfo = (GemstoneBeanInfo) baseData;
                if (baggageInfo.getData().getList().size() > 0) {
                    giftPagerRl.setVisibility(View.VISIBLE);
                    setBagListInfo(baggageInfo);
                } else {
                    giftPagerRl.setVisibility(View.GONE);
                }
            }
        });
        // initData calls getGemstoneList as well, so data can arrive more than once; each arrival
        // rebuilds the pages.
        getGemstoneList();
    }

    private void initSendGiftLayout() {}

    //========================礼物列表=====================

    /**
     * 设置礼物列表数据（分页）
     * 判断有数据再进行视图加载，否则不显示
     */
    private void setContentViewData() {
        // getChildFragmentManager below needs the fragment to be attached, so nothing is built
        // while it is detached.
        if (!isAdded()) {
            return;
        }
        if (mGemstoneBeanList == null) {
            return;
        }
        List<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < mGemstoneBeanList.size(); i++) {
            // One page fragment per eight-gem group. The lambda's second argument is the picked
            // GemstoneBean, which is stored for reloads and then forwarded with showGiftType.
            list.add(ChatGemstoneFragment.newInstance(
                    mGemstoneBeanList.get(i),
                    (view, position) -> {
                        mSelectGemstoneBean = position;
                            if (mGiftSelectCallback != null) {
                                mGiftSelectCallback.selectedGift(position,showGiftType);
                            }

                    }));
        }
        // A fresh adapter per load replaces all earlier pages; no page titles are supplied.
        CommenFragmentPagerAdapter adapter =
                new CommenFragmentPagerAdapter(getChildFragmentManager(), null, list);
        giftPager.setAdapter(adapter);
        // Bound after setAdapter so the indicator sees the new page count.
        circleIndicator.setViewPager(giftPager);
    }


    //== 获取宝石礼物数据 ===（1.刚进入页面时请求）=======
    public void getGemstoneList() {
        // modelView is created in initView, so a call before that does nothing.
        if (modelView == null) {
            return;
        }
        modelView.getGemstoneList();
    }
    // 宝石背包设置礼物列表数据
    public void setBagListInfo(GemstoneBeanInfo giftResult) {
        // A null result or an empty list leaves mGemstoneBeanList as it was, and the earlier pages
        // are rebuilt from it.
        if (giftResult != null) {
            if (giftResult.getData().getList().size() > 0) {
                Iterator<GemstoneBean> iterator = giftResult.getData().getList().iterator();
                mGemstoneBeanList = new ArrayList<>();
                // 用来保存每8个礼物的集合
                List<GemstoneBean> totalList = new ArrayList<GemstoneBean>();
                while (iterator.hasNext()) {
                    {
                        // 遍历宝石列表找到mSelectGemstoneBean对应的礼物
                        GemstoneBean gemstoneBean = iterator.next();
                        // Compares ids with equals, so getId() of each gem must be non-null while
                        // a selection exists. The matching gem is marked checked and reported
                        // again.
                        if (mSelectGemstoneBean != null && gemstoneBean.getId().equals(mSelectGemstoneBean.getId())) {
                            gemstoneBean.setChecked(true);
                            if (mGiftSelectCallback != null) {
                                mGiftSelectCallback.selectedGift(gemstoneBean,showGiftType);
                            }
                        }
                        totalList.add(gemstoneBean);
                        // 如果达到8个，就添加到mGemstoneBeanList，并新建totalList继续装载礼物对象
                        if (totalList.size() == 8) {
                            mGemstoneBeanList.add(totalList);
                            totalList = new ArrayList<>();
                        }
                    }
                }
                // 如果剩下的不足8个，也把它添加到mGemstoneBeanList中去
                if (totalList.size() > 0) {
                    mGemstoneBeanList.add(totalList);
                }
            }
        }
        if (isAdded()) {
            setContentViewData();
        }
    }

    /**
     * Needs an attached activity, and the view's window token to hide the keyboard from its
     * window.
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_bag_gift;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        getGemstoneList();
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    /**
     * Returns true for an empty list and false at the first entry that is not selected.
     */
    private boolean IsAllSelect(List<MicroInfo> list) {
        boolean checkALl = true;

        for (MicroInfo bean : list) {
            if (!bean.isSelect()) {
                checkALl = false;
                break;
            }
        }
        return checkALl;
    }

    public interface GiftSelectCallback {
        void selectedGift(GemstoneBean gem,int showwt);
    }
}
