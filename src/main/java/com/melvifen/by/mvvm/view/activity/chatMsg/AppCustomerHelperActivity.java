/*
 * Shows a list of message items for the id passed in the launching intent, with the title bar's
 * left button closing the screen. The view model built in initViews fetches the items and
 * publishes them through a LiveData list. The observer reverses that list, hands it to the adapter
 * and ends load-more, because all items arrive as one batch. Tapping an item opens a web page, a
 * chat room gallery or a user details screen, chosen by its jump type.
 */
package com.melvifen.by.mvvm.view.activity.chatMsg;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAppCustomerHelperBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.AppCustomerListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.SmallCMsgBean;
import com.melvifen.by.mvvm.modelview.AppCustomerHelperViewModel;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppCustomerHelperActivity extends MyBaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener{

    private ActivityAppCustomerHelperBinding binding;
    private AppCustomerListAdapter mAppCustomerListAdapter;
    private AppCustomerHelperViewModel viewModel;
    private String id;
    private LocalUserUtils mLocalUserUtils;

    /**
     * Static, so other classes can read them; each launch of this screen overwrites both with its
     * own intent extras, or with null when an extra is missing.
     */
    public static String imageurl;
    public static String nickName;
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_customer_helper;
    }

    @Override
    protected void setListener() {
        // Created here but used later by the item click handler to build the web page URL.
        mLocalUserUtils = new LocalUserUtils();
        // binding is assigned in initViews, so this method depends on initViews having run first.
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initViews() {
        binding = (ActivityAppCustomerHelperBinding) dataBinding;
        nickName = getIntent().getStringExtra("nickName");
        id = getIntent().getStringExtra("id");
        imageurl = getIntent().getStringExtra("imageurl");
        viewModel = new AppCustomerHelperViewModel(this, binding,id);
        binding.setViewModel(viewModel);
        binding.mCustomTitleBar.setCenterText("活动中心");
        // The request starts before the observer below is registered; LiveData delivers its latest
        // value to a newly added observer, so an early result is not lost.
        viewModel.getData();
        mAppCustomerListAdapter = new AppCustomerListAdapter(R.layout.item_app_custome_layout, new ArrayList<>());
        binding.recyclerview.setAdapter(mAppCustomerListAdapter);
        mAppCustomerListAdapter.setOnLoadMoreListener(this);

        mAppCustomerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SmallCMsgBean item = (SmallCMsgBean) adapter.getItem(position);

                // jump type: 1 web page, 2 chat room, 3 user details
                if ("1".equals(item.getJumpType())){
                    // The current user's id is appended as a userId query parameter to the item's
                    // URL.
                    WebViewActivity.newStart(AppCustomerHelperActivity.this,
                            item.getUrl()+"?userId="+mLocalUserUtils.getUid());

                }else if ("2".equals(item.getJumpType())){
                    // Here extra must hold a decimal integer; any other text makes
                    // Integer.parseInt throw NumberFormatException.
                    NewChatRoomGalleryActivity.newStart(AppCustomerHelperActivity.this,Integer.parseInt(item.getExtra()));

                }else if ("3".equals(item.getJumpType())){
                    UserDetailsActivity.neStart(AppCustomerHelperActivity.this,item.getExtra());

                }
            }
        });

        viewModel.getList().observe(this, new Observer<List<SmallCMsgBean>>() {
            @Override
            public void onChanged(List<SmallCMsgBean> mSmallCMsgBeans) {
                // Reverses the delivered list in place before display, so items published as [a,
                // b, c] appear as [c, b, a].
                Collections.reverse(mSmallCMsgBeans);
                mAppCustomerListAdapter.setNewData(mSmallCMsgBeans);
                mAppCustomerListAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * Left empty because each result replaces the whole list and load-more is ended right away.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
