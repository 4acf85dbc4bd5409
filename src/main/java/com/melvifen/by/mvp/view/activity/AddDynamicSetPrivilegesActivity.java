/*
 * Lets the user pick who can see a post from five fixed visibility options and hands the pick back
 * to the caller. The caller passes the current choice as the DynamicPrivilegesBean extra.
 * setAdapter builds the option list, checks the matching entry and wires up taps. A tap checks
 * only that entry, stores it as the result with RESULT_OK and closes the screen, while the title
 * bar's back button closes without setting a result.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddDynamicSetPrivilegesBinding;
import com.melvifen.by.mvp.adapter.DynamicPrivilegesListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.DynamicPrivilegesBean;

import java.util.ArrayList;
import java.util.List;

public class AddDynamicSetPrivilegesActivity extends MyBaseActivity {

    private ActivityAddDynamicSetPrivilegesBinding binding;
    private List<DynamicPrivilegesBean> list = new ArrayList<>();
    private DynamicPrivilegesBean defaultPrivilegesBean;

    /**
     * With a null requestCode the screen is started plainly and the caller gets no result;
     * otherwise the chosen option comes back in onActivityResult under the same extra key.
     */
    public static void newStart(Activity context, DynamicPrivilegesBean defaultPrivilegesBean, Integer requestCode) {
        Intent intent = new Intent(context, AddDynamicSetPrivilegesActivity.class);
        intent.putExtra("DynamicPrivilegesBean",defaultPrivilegesBean);
        if (requestCode==null){
            context.startActivity(intent);
        }else {
            context.startActivityForResult(intent,requestCode);
        }

    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_dynamic_set_privileges;
    }


    @Override
    protected void initViews() {
        binding = (ActivityAddDynamicSetPrivilegesBinding) dataBinding;
        // This may be null when the caller passed no choice; setAdapter then falls back to the
        // first option.
        defaultPrivilegesBean = (DynamicPrivilegesBean) getIntent().getParcelableExtra("DynamicPrivilegesBean");
        binding.mCustomTitleBar.setCenterText("查看权限");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // setAdapter appends the five options to list each time it runs, so it must run once per
        // activity instance.
        setAdapter();

    }

    private void setAdapter(){
        list.add(new DynamicPrivilegesBean("公开",1));
        list.add(new DynamicPrivilegesBean("仅圈子可见",2));
        list.add(new DynamicPrivilegesBean("仅自己可见",3));
        list.add(new DynamicPrivilegesBean("仅好友可见",4));
        list.add(new DynamicPrivilegesBean("仅粉丝可见",5));

        if(defaultPrivilegesBean!=null){
            for (DynamicPrivilegesBean bean:list){
                // Matching is by display text, not by the number, so an incoming bean whose text
                // matches none of the five leaves every entry unchecked.
                if (TextUtils.equals(bean.getStatusStr(),defaultPrivilegesBean.getStatusStr())){//简单的把名称拿出来比对一下状态
                    bean.setChecked(true);
                }else{
                    bean.setChecked(false);
                }
            }
        }else {
            // With no incoming choice, 公开 (status 1) is preselected and becomes the current
            // choice.
            list.get(0).setChecked(true);
            defaultPrivilegesBean = list.get(0);
        }
        Context context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);

        DynamicPrivilegesListAdapter listAdapter = new DynamicPrivilegesListAdapter(context,list);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every entry first keeps exactly one checked, which notifyDataSetChanged
                // then redraws.
                for (int i=0;i<list.size();i++){
                    list.get(i).setChecked(false);
                }
                list.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                defaultPrivilegesBean=list.get(position);
                Intent intent = new Intent();
                intent.putExtra("DynamicPrivilegesBean",defaultPrivilegesBean);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        binding.mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {

    }
}
