/*
 * Shows a bottom sheet for picking a bank from a list that can be filtered by typed text, and
 * hands the picked entry to a caller-supplied callback. with() builds the object, the setter
 * stores the callback, and show() sets up a NiceDialog whose convert listener binds the views. On
 * the first bind, a view model is created, its bank-list live data is observed for the dialog's
 * view lifecycle, and an unfiltered load starts. Each later text change reloads the list with the
 * typed key. The observer switches between the list and the empty image, and tapping a row passes
 * that row to the callback and closes the sheet.
 */
package com.melvifen.by.mvvm.view.dialog.setting;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.BankListAdapter;
import com.melvifen.by.mvvm.bean.BankInfoBean;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

import java.util.List;

public class BankChoiceDialog{

    /**
     * Lets the setter return this object so calls can be chained.
     */
    private final BankChoiceDialog instance = this;
    private NiceDialog mNiceDialog;
    private Context mContext;
    private BankChoiceCallback mBankChoiceCallback;
    private BankListAdapter adapter;
    private ImageView ivEmpty;
    private RecyclerView recyclerView;
    private UserCommModelView userCommModelView;

    /**
     * Every call returns a new object, so chain the setters straight after with().
     */
    public static BankChoiceDialog with(Context context){
        return new BankChoiceDialog(context);
    }

    /**
     * Stores the callback for row taps and returns this object. The list, search box and click
     * handlers are bound only when a callback is set, so this must be called before show().
     */
    public  BankChoiceDialog setUserDetailsMoreCallback(BankChoiceCallback callback){
        mBankChoiceCallback = callback;
        return instance;
    }

    public void show(FragmentManager fragmentManager){
        // The NiceDialog is created once per object and reused if show() is called again on the
        // same object.
        if(mNiceDialog == null){
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_choice_bank)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // The view model and its observer are set up only once per object, so a
                        // second bind reuses them and does not add a second observer.
                        if (userCommModelView == null) { // 获取银行列表
                            userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                            // The observer is tied to the dialog's view lifecycle, so updates stop
                            // once that view is gone. The list, empty image and adapter it touches
                            // are assigned further down in this same method.
                            userCommModelView.getBankListMutableLiveData().observe(dialog.getViewLifecycleOwner(), new Observer<List<BankInfoBean>>() {
                                @Override
                                public void onChanged(List<BankInfoBean> list) {
                                    // An empty result hides the list and shows the empty image;
                                    // otherwise the adapter gets the new rows and redraws.
                                    if(list.isEmpty()){
                                        recyclerView.setVisibility(View.GONE);
                                        ivEmpty.setVisibility(View.VISIBLE);
                                    }else{
                                        recyclerView.setVisibility(View.VISIBLE);
                                        ivEmpty.setVisibility(View.GONE);
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            // An empty key starts the first load with no filter.
                            getBankList("");
                        }

                        if(mBankChoiceCallback != null){
                            EditText editText = holder.getView(R.id.et_bank_name);

                            recyclerView = holder.getView(R.id.rv_bank_list);
                            ImageView ivClear = holder.getView(R.id.iv_clear);
                            ivEmpty = holder.getView(R.id.iv_empty);

                            holder.setOnClickListener(R.id.iv_clear, v -> {
                                editText.setText("");
                            });
                            //点击隐藏
                            holder.setOnClickListener(R.id.tv_cancel, v -> {
                                dialog.dismiss();
                            });
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Every edit, including clearing the box with the clear icon,
                                    // reloads the list using the whole current text as the key.
                                    getBankList(s.toString());
                                    // The clear icon shows only while the box holds text.
                                    ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ?
                                            View.GONE : View.VISIBLE);
                                }
                            });

                            adapter = new BankListAdapter(mContext);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Looks up the tapped row through the dialog's own adapter
                                    // field, not the listener's parameter, then hands it to the
                                    // callback before the sheet closes.
                                    mBankChoiceCallback.clickBankChoice(BankChoiceDialog.this.adapter.getItem(position));
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                })
                .setHeight(500)
                .setGravity(Gravity.BOTTOM)
                .show(fragmentManager);
    }
    private  BankChoiceDialog(Context context){
        // mContext holds the context passed to with() for this instance.
        this.mContext = context;
    }

    public interface BankChoiceCallback {
        void clickBankChoice(BankInfoBean bankInfoBean);
    }

    /**
     * Forwards the key to the view model; the results come back through the live data observed in
     * show().
     */
    private void getBankList(String key){
        userCommModelView.getBankList(key);
    }
}
