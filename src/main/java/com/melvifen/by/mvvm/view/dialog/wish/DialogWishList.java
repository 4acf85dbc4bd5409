/*
 * Shows a bottom sheet of the user's backpack items that can be put toward a wish, and sends the
 * chosen items with their counts. When the views are bound, it registers on the EventBus, starts a
 * backpack load through the view model, and observes both the backpack list and the wish result.
 * Progress events recount the selected value and update the progress line. A tap on the wish
 * button builds the request and shows a tips dialog with the amount or the overflow; the request
 * is submitted only after that dialog is confirmed. A successful result reloads the backpack,
 * posts an update event and closes the sheet; any dismissal posts a close event.
 */
package com.melvifen.by.mvvm.view.dialog.wish;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.dialog.WishTipsDialog;
import com.melvifen.by.mvvm.adapter.DialogWishAdapter;
import com.melvifen.by.mvvm.bean.UserBackpackBean;
import com.melvifen.by.mvvm.bean.WishResultBean;
import com.melvifen.by.mvvm.event.CLoseWishDialogEvent;
import com.melvifen.by.mvvm.event.UpdateWishProgressEvent;
import com.melvifen.by.mvvm.event.updateWashBean;
import com.melvifen.by.mvvm.modelview.FonanaModelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogWishList extends BaseNiceDialogNoAni {

    private DialogWishAdapter mDialogWishAdapter;
    private LinearLayout layoutEmpty,layoutWish;
    private TextView tvUserProbability;
    /**
     * userProgress is the value already put in; total sets the cap, which is total times 1.2.
     */
    private int userProgress;
    private int total;

    public void setUseProgress(double useProgress) {
        this.useProgress = useProgress;
    }

    private double useProgress;
    /**
     * Sums count times price over items with a nonzero count. E.g. two of an item priced 10 and
     * one priced 5 give 25; with nothing picked, the line shows only the value already put in.
     */
    @Subscribe
    public void UpdateWishProgressEvent(UpdateWishProgressEvent event){
        int userInput = 0;
        for (UserBackpackBean.DataBean dataBean : mDialogWishAdapter.getData()){
            if(dataBean.getInputCount() == 0){
                continue;
            }else{
                userInput+=dataBean.getInputCount()*dataBean.getPrice();
            }
        }
        if(userInput == 0){
            tvUserProbability.setText("当前已投入"+userProgress+"许愿值");
        }else{
            tvUserProbability.setText(("已投入"+userProgress+"许愿值，本次已选择"+ userInput+"许愿值"));
        }
    }
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Updates the progress line at once only when the view is already bound; otherwise convertView
     * shows the stored value later.
     */
    public void setUserProgress(int userProgress) {
        this.userProgress = userProgress;
        if(tvUserProbability != null){
            tvUserProbability.setText("当前已投入"+userProgress+"许愿值");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_wish_list;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        RecyclerView recycler = holder.getView(R.id.recycler);

        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mWishTipsDialog = new WishTipsDialog(getActivity());

        // The empty view is inflated without a parent and handed to the adapter each time the
        // backpack list arrives.
        layoutEmpty = (LinearLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.empty_wish,  null);
        TextView textEmpty = layoutEmpty.findViewById(R.id.tv_text);
        textEmpty.setText("还没有礼物哦，快去星际探索获得礼物吧");

        // Two rows laid out horizontally, so the items scroll sideways.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.HORIZONTAL));
        mFonanaModelView = new FonanaModelView(getActivity().getApplication());
        // Starts the backpack load with no parameters; the result arrives through the observer
        // below.
        mFonanaModelView.userBackpack(new HashMap<>());
        tvUserProbability = holder.getView(R.id.tv_user_probability);
        mDialogWishAdapter = new DialogWishAdapter(R.layout.item_wish_list, new ArrayList<>(),getActivity()
        );

        mFonanaModelView.getWishResultBeanMutableLiveData()
                .observe(this, new Observer<WishResultBean>() {
                    @Override
                    public void onChanged(WishResultBean wishResultBean) {
                        // Only code 0 counts as success; any other code leaves the sheet open with
                        // no message.
                        if(wishResultBean.getCode() == 0){
                            ToastUtil.toastLongMessage(wishResultBean.getMsg());
                            mFonanaModelView.userBackpack(new HashMap<>());
                            EventBus.getDefault().post(new updateWashBean());
                            dismiss();
                        }
                    }
                });

        recycler.setAdapter(mDialogWishAdapter);
        // This observer sets layoutWish's background, and layoutWish is assigned a few lines
        // further down, after this registration.
        mFonanaModelView.getUserBackpackBeanMutableLiveData()
                .observe(this, new Observer<UserBackpackBean>() {
                    @Override
                    public void onChanged(UserBackpackBean userBackpackBean) {

                        mDialogWishAdapter.setNewData(userBackpackBean.getData());
                        // The wish button gets one background when the backpack is empty and
                        // another when it holds items.
                        if(userBackpackBean.getData().size() == 0){
                            layoutWish.setBackgroundResource(R.drawable.shape_d7d8d9_25_radius);
                        }else{
                            layoutWish.setBackgroundResource(R.drawable.shape_d84fff_radius_25);
                        }
                        mDialogWishAdapter.setEmptyView(layoutEmpty);

                    }
                });


        layoutWish = holder.getView(R.id.layout_wish);
        tvUserProbability.setText("当前已投入"+userProgress+"许愿值");

        // throttleFirst keeps the first tap in each one-second window and drops the rest, so a
        // fast double tap builds only one request.
        RxView.clicks(layoutWish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // An empty backpack makes the tap do nothing, with no message.
                        if(mDialogWishAdapter.getData().size() <= 0){
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        int userInput = 0;
                        for (UserBackpackBean.DataBean dataBean : mDialogWishAdapter.getData()){
                            if(dataBean.getInputCount() == 0){
                                continue;
                            }else{
                                // Each selected item becomes an object with its id and count; the
                                // summed value matches the one in the progress handler.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id",dataBean.getId());
                                jsonObject.put("count",dataBean.getInputCount());
                                jsonArray.put(jsonObject);
                                userInput+=dataBean.getInputCount()*dataBean.getPrice();
                            }
                        }
                        if(jsonArray.length() <= 0){
                            ToastUtil.toastLongMessage( "未选择许愿");
                            return;
                        }
                        // The cap is total times 1.2. E.g. total 100 gives 120: 90 already put in
                        // plus 20 is 110, below the cap, so the amount is shown. 90 plus 40 is
                        // 130, so the text reports (int)(130 - 120) = 10 over the cap. A sum
                        // exactly at the cap takes the over-cap text with 0.
                        String msg = (userProgress+userInput)< (total * 1.2) ? ("本次将投入"+userInput+"许愿值") :
                                "本次投入后，许愿值将超上限"+(int) (userInput+userProgress - total * 1.2) +"，超出部分将分解为星河碎片放入背包";
                        // Removes every space from the text before it goes to the tips dialog.
                        msg = msg.replace(" ", "");
                        mWishTipsDialog.setText(msg);
                        mWishTipsDialog.setCallBack(new WishTipsDialog.CallBack() {
                            @Override
                            public void confirm() {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The request body is an object whose appTrevFountainVos key
                                    // holds the array of id and count objects.
                                    jsonObject.put("appTrevFountainVos", jsonArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The wish is sent only from this confirm; its result comes back
                                // through the wish-result observer above.
                                mFonanaModelView.makeWish(JSONObjectInstrumentation.toString(jsonObject));
                            }
                        });
                        mWishTipsDialog.show();
                    }
                });

    }

    private FonanaModelView mFonanaModelView;
    private WishTipsDialog mWishTipsDialog;

    /**
     * Posts the close event on every dismissal, whether it follows a successful wish or not.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new CLoseWishDialogEvent());
    }
    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager fragmentManager) {
        // Height and gravity are applied to the dialog that super.show() returns.
        return super.show(fragmentManager).setHeight(280).setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
