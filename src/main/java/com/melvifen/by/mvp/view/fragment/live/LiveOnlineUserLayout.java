/*
 * A FrameLayout that inflates a strip of top contributors plus a fans counter. `setContribute`
 * shows at most four contributors in a horizontal list. It builds the adapter on the first
 * non-empty call and swaps the data on later calls. Tapping a contributor passes its id to the
 * listener set through `setClickUserListener`. `setFansCount` writes a count formatted by
 * `StringUtils.getNumUnit`.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_data.bean.CommonContributeListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.LiveContributeAdapter;
import com.melvifen.by.mvp.listener.ClickUserListener;

import java.util.List;

public class LiveOnlineUserLayout extends FrameLayout {

    public LiveOnlineUserLayout(Context context) {
        super(context);
        initView();
    }

    public LiveOnlineUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveOnlineUserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private RecyclerView mRvContribute;
    private ClickUserListener mClickUserListener;

    /**
     * Each constructor calls this, so the child views exist as soon as the layout is built.
     */
    private void initView() {
        LayoutInflater inflate = LayoutInflater.from(getContext());
        if (!(inflate instanceof LayoutInflater)) {
            inflate.inflate(R.layout.layout_most_attribute, this, true);
        } else {
            // Inflation attaches the layout to this view, which lets the `findViewById` calls
            // below find its children.
            XMLParseInstrumentation.inflate(inflate, R.layout.layout_most_attribute, this, true);
        }
        mRvContribute = findViewById(R.id.rv_contribute);
        mTvFansCount = findViewById(R.id.live_push_fans_count);
    }

    private LiveContributeAdapter mLiveContributeAdapter;

    public void setContribute(List<CommonContributeListBean> data) {
        // A null or empty list returns early and keeps whatever was shown before.
        if (data == null || data.isEmpty()) {
            return;
        }
        // `subList` is a view onto the caller's list; for example, 6 entries give indices 0 to 3.
        if (data.size() > 4) {
            data = data.subList(0, 4);
        }
        // Only the first call that has data creates the adapter, layout manager and click handler;
        // after that, only the data changes.
        if (null == mLiveContributeAdapter) {
            mLiveContributeAdapter = new LiveContributeAdapter(getContext(), data);
            mRvContribute.setAdapter(mLiveContributeAdapter);
            mRvContribute.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mLiveContributeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CommonContributeListBean item = (CommonContributeListBean) adapter.getItem(position);
                    // The listener is used without a null check, so `setClickUserListener` must be
                    // called before the user can tap an item.
                    mClickUserListener.clickUser(item.getId());
                }
            });
        } else {
            mLiveContributeAdapter.setNewData(data);
        }
    }

    public void setClickUserListener(ClickUserListener listener) {
        mClickUserListener = listener;
    }

    private TextView mTvFansCount ;
    public void setFansCount(int followCount) {
        // This needs the layout inflated in `initView`, which every constructor does.
        mTvFansCount.setText(StringUtils.getNumUnit(followCount));
    }
}
