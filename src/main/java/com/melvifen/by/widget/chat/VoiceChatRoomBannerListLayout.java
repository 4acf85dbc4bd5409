/*
 * Shows up to three carousels in a chat room: a cover banner filled by setChatBannerBeanView, an
 * activity-image banner filled by setRoomActivityBannerView, and a game banner of SvgaBannerBean
 * items built by setmRoomid. Each setter copies one image URL per entry into a path list and keeps
 * the bean's own entry list beside it, so a click position on a banner maps back to the entry with
 * the same index. The game banner reads chatRoomSwitchBeans, so setChatRoomSwitchBeans has to run
 * before setmRoomid for any of its items to appear. Clicks log an analytics event and then post an
 * event, open a web page or show a dialog.
 */
package com.melvifen.by.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatBannerBean;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.SvgaBannerAdapter;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.bean.SvgaBannerBean;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.ShowActivityImageActivity;
import com.melvifen.by.mvvm.view.activity.home.MilkyWayPromiseWebViewActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceChatRoomBannerListLayout extends LinearLayout {

    private Banner mBanner;
    private Banner bnActivity;
    private UltraViewPager mBannerGame;
    private List<String> mActivityList = null; //用来存放活动图片
    private List<String> list_path = null;//用来存放图片
    /**
     * Entries of the last cover bean that had at least one cover; OnBannerClick on mBanner indexes
     * into it with the same position as list_path.
     */
    private List<ChatBannerBean.DataBean.DataListBean> dataList;
    /**
     * Entries of the last activity bean that had at least one icon; indexed by click position in
     * parallel with mActivityList.
     */
    private List<RoomActivityBean.DataBean.ListBean> activityDataList = null;
    /**
     * Created on first use and cleared and refilled on each setmRoomid call, so the game banner
     * always reflects the switches current at that call.
     */
    private ArrayList<SvgaBannerBean> mBannerItems;
    /**
     * Switch list read by initBannerGameView; null means the game banner gets no items.
     */
    private List<ChatRoomSwitchBean> chatRoomSwitchBeans;
    private DialogMainInterstellar mDialogMainInterstellar;
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();

    /**
     * Room id read by the game banner's click lambda at click time, so it always uses the value
     * from the latest setmRoomid call.
     */
    private int mRoomid;

    /**
     * Resets the static DialogMainInterstellar.isAutoExplore flag before storing the room id and
     * rebuilding the game banner; the FragmentManager is captured by the click lambda and later
     * used to show the dialog.
     */
    public void setmRoomid(int roomid, FragmentManager fragmentManager) {
        DialogMainInterstellar.isAutoExplore = false;
        mRoomid = roomid;
        initBannerGameView(fragmentManager);
    }

    public List<ChatRoomSwitchBean> getChatRoomSwitchBeans() {
        return chatRoomSwitchBeans;
    }

    public void setChatRoomSwitchBeans(List<ChatRoomSwitchBean> chatRoomSwitchBeans) {
        this.chatRoomSwitchBeans = chatRoomSwitchBeans;
    }

    public VoiceChatRoomBannerListLayout(Context context) {
        super(context);
        initViews();
    }

    public VoiceChatRoomBannerListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceChatRoomBannerListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The path lists must exist before any setter runs, views are only found after inflation, and
     * init() runs last so an override can rely on every view field being set.
     */
    private void initViews() {
        mActivityList = new ArrayList<>();
        list_path = new ArrayList<>();
        inflate(getContext(), R.layout.comm_chat_room_banner_layout, this);
        mBannerGame = findViewById(R.id.mBanner_game);
        mBanner = findViewById(R.id.mBanner);
        bnActivity = findViewById(R.id.bn_activity);

        init();
    }

    //活动banner图片
    public void setRoomActivityBannerView(RoomActivityBean bean) {
        // Collects each entry's icon; for example two entries give two icons, store the entry list
        // and show the banner. A null or empty list hides the banner and leaves activityDataList
        // as it was.
        mActivityList.clear();
        if (bean.getData().getList() != null) {
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                mActivityList.add(bean.getData().getList().get(i).getIcon());
            }
        }
        if (mActivityList.size() > 0) {
            activityDataList = bean.getData().getList();
            initBannerActivity();
            bnActivity.setVisibility(VISIBLE);
        } else bnActivity.setVisibility(GONE);

    }


    //set数据
    public void setChatBannerBeanView(ChatBannerBean bean) {
        // Clearing first makes each call replace the images instead of appending. bean, its data
        // and its data list must be non-null here. With no covers the banner is not reinitialised
        // and keeps its earlier images and dataList.
        if (list_path == null) list_path = new ArrayList<>();
        list_path.clear();
        for (int i = 0; i < bean.getData().getDataList().size(); i++) {
            list_path.add(bean.getData().getDataList().get(i).getCover());
        }
        if (list_path.size() > 0) {
            dataList = bean.getData().getDataList();
            initBannerView();
        }
    }

    //初始化bannder
    //轮播指示
    private void initBannerView() {
//设置banner样式
        mBanner.setBannerStyle(5);
//设置图片加载器
        mBanner.setImageLoader(new MyLoader());
//设置图片集合

        mBanner.setImages(list_path);
//设置标题集合
        mBanner.setBannerTitles(list_path);
//设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
//设置轮播时间
        mBanner.setDelayTime(3000);
//设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
//设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // Logs the tapped entry's type, then dispatches on it: type 3 posts an
                        // empty JumpRoomEvent, type 1 opens the URL unchanged, type 2 appends the
                        // user id, so a URL ending in /page with uid 42 becomes /page?userId=42;
                        // any other type is only logged.
                        MobclickAgentUtils.onEventDataObject(getContext(),MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                                MobclickAgentUtils.CLICK_PARTY_ROOM_ACTIVITY_BANNER_BUTTON,dataList.get(position).getType());

                        if (dataList.get(position).getType() == 3) {
                            JumpRoomEvent event = new JumpRoomEvent();
                            EventBus.getDefault().post(event);
                        } else if (dataList.get(position).getType() == 1) {
                            WebViewActivity.newStart(getContext(),
                                    dataList.get(position).getUrl());
                        } else if (dataList.get(position).getType() == 2) {
                            WebViewActivity.newStart(getContext(),
                                    dataList.get(position).getUrl() + "?userId=" + mLocalUserUtils.getUid());
                        }

                    }
                })
//开始调用的方法，启动轮播图。
                .start();
    }

    /**
     * For each switch whose result is 1, type 1 adds the whitelist item and type 2 adds the wish
     * item; for example switches (1,1), (2,0), (2,1) give items [type 1, type 2]. A null switch
     * list leaves the banner empty.
     */
    private void initBannerGameView(FragmentManager fragmentManager) {
        mBannerGame.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        if (mBannerItems == null) mBannerItems = new ArrayList<>();
        mBannerItems.clear();
        SvgaBannerBean whitelistEntity = new SvgaBannerBean(1);
        SvgaBannerBean wishBean = new SvgaBannerBean(2);
        if (chatRoomSwitchBeans != null) {
            for (int i = 0; i < chatRoomSwitchBeans.size(); i++) {
                if (chatRoomSwitchBeans.get(i).getType() == 1 && chatRoomSwitchBeans.get(i).getResult() == 1) {
                    mBannerItems.add(whitelistEntity);
                } else if (chatRoomSwitchBeans.get(i).getType() == 2 && chatRoomSwitchBeans.get(i).getResult() == 1){
                    mBannerItems.add(wishBean);
                }
            }
        }

//内置指示器
        mBannerGame.initIndicator();
        SvgaBannerAdapter adapter = new SvgaBannerAdapter(getContext(), mBannerItems);
        mBannerGame.setAdapter(adapter);
//设置indicator的样式
        mBannerGame.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(getContext(), R.color.main_fc0))
                .setNormalColor(Color.WHITE)
                .setIndicatorPadding(10)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics()));
//UltraViewPager核心方法
        if (mBannerItems.size() > 1) {
            // Looping and auto-scrolling every 3000 ms are turned on only with two or more items;
            // a single item stays still.
            mBannerGame.setInfiniteLoop(true);
            mBannerGame.setAutoScroll(3000);
        }

        // A type 1 item builds a new DialogMainInterstellar for the current room on every tap,
        // with its start-animation flag set; the else branch can only mean a type 2 item, because
        // no other type is ever added, and opens the wish web page.
        adapter.setBannerListener((position) -> {
            if (mBannerItems.get(position).getType() == 1) {
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,MobclickAgentUtils.CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON);
                mDialogMainInterstellar = new DialogMainInterstellar(mRoomid);
                mDialogMainInterstellar.setCLoseStartAni(true);
                mDialogMainInterstellar.setmRoomid(mRoomid);
                mDialogMainInterstellar.show(fragmentManager);
            } else {
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,MobclickAgentUtils.CLICK_PARTY_ROOM_MAKE_WISH_BUTTON);
                ActivityUtils.startActivity(new Intent(getContext(), MilkyWayPromiseWebViewActivity.class));
            }
        });
    }

    //活动展示
    private void initBannerActivity() {
//设置banner样式
        bnActivity.setBannerStyle(5);
//设置图片加载器
        bnActivity.setImageLoader(new MyLoader());
//设置图片集合
        bnActivity.setImages(mActivityList);
//设置标题集合
        bnActivity.setBannerTitles(mActivityList);
//设置banner动画效果
        bnActivity.setBannerAnimation(Transformer.Default);
//设置轮播时间
        bnActivity.setDelayTime(3000);
//设置自动轮播，默认为true
        bnActivity.isAutoPlay(true);
//设置指示器位置（当banner模式中有指示器时）
        bnActivity.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The size check stops a click from indexing an empty list; the tapped
                        // entry's image, not its icon, is shown full size in
                        // ShowActivityImageActivity.
                        if (activityDataList.size() > 0) {
                            MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,MobclickAgentUtils.CLICK_PARTY_ROOM_CARD_BANNER_BUTTON);
                            ShowActivityImageActivity activity = new ShowActivityImageActivity(getContext());
                            activity.setUrl(activityDataList.get(position).getImage());
                            activity.show();
                        }
                    }
                })
//开始调用的方法，启动轮播图。
                .start();
    }


    /**
     * 加载图片
     */
    private class MyLoader extends ImageLoader {

        /**
         * An Integer path is loaded through Glide as an Android resource id; any other path is
         * cast to String and handed to PicUtils. Both branches use this view's context, not the
         * context argument.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path instanceof Integer) {
                GlideApp.with(getContext()).load(Integer.parseInt(path.toString())).into(imageView);
            } else {
                PicUtils.showPic(getContext(), imageView, (String) path, 0);
            }
        }
    }

    /**
     * Empty hook called at the end of initViews, after every view is found.
     */
    protected void init(){

    }

}
