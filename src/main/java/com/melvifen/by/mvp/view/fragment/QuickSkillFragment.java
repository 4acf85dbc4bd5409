/*
 * Shows the skills (games) of one user and runs a quick-order payment flow for them. initData
 * reads the user id from the arguments and asks SkillsPresenter for the skill list; reSkillsInfo
 * stores that list, which the list view, the order listener and the game picker all share. The
 * listener from getNewOrderListener opens the add-order dialog only when that list is non-empty.
 * The pay dialog sets mPayType, and its confirm button sends the order through http(NEW_ORDER).
 * The reply comes back in reAliPayInfo or reWxPayInfo, and each success path sends a new-order
 * message built from mSelectBeans and mOrderId.
 */
package com.melvifen.by.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameSelectForPayAdapter;
import com.melvifen.by.mvp.adapter.SkillListAdapter;
import com.melvifen.by.mvp.contract.GetSkillsContract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.listener.NewOrderListener;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.SkillsPresenter;
import com.melvifen.by.mvp.view.activity.SkillForAnchorActivity;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class QuickSkillFragment extends BaseFragment implements GetSkillsContract.GetSKillView, NewOrderContract.GetPayView {
    private final int NEW_ORDER_ALIPAY = 0;
    private final int NEW_ORDER_WXPAY = 1;
    /**
     * Request kinds passed to http: GET_SKILL loads the list and NEW_ORDER creates a paid order.
     */
    private final int GET_SKILL = 2;
    private final int NEW_ORDER_DIAMOND = 3;
    private final int NEW_ORDER = 4;
    private RecyclerView rvSkills;
    private SkillsPresenter mSkillsPresenter;
    private int userId;
    private int mPayCount = 1;
    private String mNotes;
    /**
     * Sent as financePlatform. selectPay sets 1 for WeChat, 0 for Alipay and 3 for diamonds, and
     * showPayDialog selects diamonds first, so an opened pay dialog starts at 3.
     */
    private int mPayType = 1;
    private String userName;
    private NiceDialog mAddOrderDialog;
    private SkillListAdapter mSkillListAdapter;
    /**
     * Null until reSkillsInfo runs, which the order listener treats the same as an empty list.
     */
    private List<SkillsListInfo.DataBean.GamesBean> mGamesBeans;
    /**
     * The game picked in the game list dialog; both http(NEW_ORDER) and sendOrderMsg read it
     * without a null check.
     */
    private SkillsListInfo.DataBean.GamesBean mSelectBeans;
    private double mPayPrice;
    /**
     * Taken from the latest pay response, so a message sent after a later order carries that later
     * id.
     */
    private long mOrderId;

    /**
     * The id is stored as a String and parsed back to an int in getBundle.
     */
    public static QuickSkillFragment newInstance(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("name",name);
        QuickSkillFragment quickSkillFragment = new QuickSkillFragment();
        quickSkillFragment.setArguments(bundle);
        return quickSkillFragment;
    }

    /**
     * Builds the listener once per instance, so every caller of getNewOrderListener gets the same
     * object.
     */
    public QuickSkillFragment(){
        // An empty or missing skill list shows a toast, and the add-order dialog is not opened.
        this.mNewOrderListener = ()->{
        if (mGamesBeans==null||mGamesBeans.isEmpty()){
            ToastUtils.showToastShort("该用户无可接单技能");
            return;
        }
        showAddOrderDialog();
        };
    }
    public NewOrderListener getNewOrderListener() {
        return mNewOrderListener;
    }
    /**
     * Declared without an initializer, so the value the constructor assigns is kept.
     */
    private NewOrderListener mNewOrderListener;


    @Override
    protected int setLayout() {
        return R.layout.fragment_quick_skill;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }
    @Override
    protected void initView() {
        rvSkills = bindViewById(R.id.user_skill_rv);
    }

    @Override
    protected void initData() {
        // Must run before the request because the GET_SKILL map reads userId.
        getBundle();
        http(GET_SKILL);
    }

    @Override
    protected void initRefresh(int rId, OnRefreshLoadMoreListener listener) {
        // Ignores the given id and listener and binds the fixed refresh layout; turning off both
        // refresh and load-more leaves the list loaded only once by initData.
        super.initRefresh(R.id.layout_refresh, null);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    private void getBundle(){
        // A non-numeric id makes parseInt throw NumberFormatException, and a fragment created
        // without newInstance has null arguments here.
        userId = Integer.parseInt(getArguments().getString("id")); // newInstance stores the id as a String
        userName = getArguments().getString("name");
    }
    private void http(int type) {
        // Creates the presenter on first use and registers this fragment as its pay view, so pay
        // replies reach reAliPayInfo and reWxPayInfo.
        if (mSkillsPresenter==null){
            mSkillsPresenter = new SkillsPresenter(this);
            mSkillsPresenter.setGetPayView(this);
        }
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case GET_SKILL:
                map.put("userId", userId);
                mSkillsPresenter.getAnchorSkills(map);
                break;
            case NEW_ORDER:
                map.put("pickUser", userId);
                map.put("gameId", mSelectBeans.getGameId());
                map.put("buyCount", mPayCount);
                // A null or empty note is sent as an empty string, never as null.
                map.put("note", TextUtils.isEmpty(mNotes) ? "" : mNotes);
                map.put("totalMoney", mPayPrice);
                map.put("financePlatform", mPayType);
                // Only type 1 goes to WeChat; every other value, including 0 and 3, is sent
                // through getAliPay.
                if (mPayType == 1)
                    mSkillsPresenter.getWxPay(map);
                else
                    mSkillsPresenter.getAliPay(map);
                break;
        }
    }
    private void showAddOrderDialog(){
        // The same dialog object is reused on each opening, and the convert listener is set again
        // each time so the layout is rebuilt.
        if (mAddOrderDialog==null)
            mAddOrderDialog = NiceDialog.init();
        mAddOrderDialog.setLayoutId(R.layout.dialog_add_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        initAddOrder(holder,dialog);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(350).show(getChildFragmentManager());
    }

    // 选择游戏后的回调
    interface GameSelectListener{
        /**
         * Called after mSelectBeans has already been set to the same item, so the receiver may
         * read either.
         */
        void selected(SkillsListInfo.DataBean.GamesBean gamesBean);
    }

    private void showGameListDialog(QuickSkillFragment.GameSelectListener listener){
        NiceDialog dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_game_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.dialog_game_rv);
                        // Shows the same mGamesBeans list as the main skill list, in a two-column
                        // grid.
                        GameSelectForPayAdapter selectForPayAdapter = new GameSelectForPayAdapter(mContext,mGamesBeans);
                        recyclerView.setAdapter(selectForPayAdapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                        selectForPayAdapter.setOnItemClickListener((adapter,view1,position)->{
                            mSelectBeans = selectForPayAdapter.getItem(position);
                            listener.selected(mSelectBeans);
                            // Closes the picker after the choice is reported, so each opening
                            // yields at most one selection.
                            dialog.dismiss();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM|Gravity.RIGHT)
                .setHeight(330).show(getChildFragmentManager());
    }




    private void showPayDialog(){
        /*=================================================付款选择==================================================*/
        NiceDialog mPayDialog = NiceDialog.init();
        mPayDialog.setLayoutId(R.layout.dialog_select_pay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView textSure = holder.getView(R.id.dialog_start_pay);
                        textSure.setText(String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice)));
                        LinearLayout rlWx = holder.getView(R.id.pay_ll_wx);
                        LinearLayout rlAli = holder.getView(R.id.pay_ll_ali);
                        LinearLayout rlZs = holder.getView(R.id.pay_ll_zs);
                        CheckBox checkWx = holder.getView(R.id.dialog_check_wxpay);
                        CheckBox checkAli = holder.getView(R.id.dialog_check_alipay);
                        CheckBox checkZs = holder.getView(R.id.dialog_check_dimond);

                        // Selects diamonds before any tap, which sets mPayType to 3 and replaces
                        // the label with the diamond price.
                        selectPay(checkZs,checkAli,checkWx,textSure);
                        // Taps are caught on the whole row, not only on the check box, and each
                        // subscription is handed to addDisPosable.
                        addDisPosable(RxView.clicks(rlWx).subscribe(o -> selectPay(checkWx,checkAli,checkZs,textSure)));
                        addDisPosable(RxView.clicks(rlAli).subscribe(o -> selectPay(checkAli,checkZs,checkWx,textSure)));
                        addDisPosable(RxView.clicks(rlZs).subscribe(o -> selectPay(checkZs,checkWx,checkAli,textSure)));
                        // throttleFirst keeps only the first tap in any 2-second window, so a
                        // quick double tap sends one order request, not two.
                        addDisPosable(RxView.clicks(textSure).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                            http(NEW_ORDER);
                            dialog.dismiss();
                        }));
                    }
                })
                .setGravity(Gravity.BOTTOM|Gravity.RIGHT)
                .setHeight(330).show(getChildFragmentManager());
        /*=================================================付款选择==================================================*/
    }

    /**
     * The first box is checked and the other two are cleared, so exactly one method shows as
     * chosen. The label comes from String.valueOf, so a price of 25.0 is shown as "25.0" inside
     * the RMB or diamond format string.
     */
    private void selectPay(CheckBox selected, CheckBox other1, CheckBox other2, TextView payText){
        String priceRmb = String.format(getString(R.string.order_pay_price_rmb), String.valueOf(mPayPrice));
        String priceDiamond = String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice));
        selected.setChecked(true);
        other1.setChecked(false);
        other2.setChecked(false);
        // Dispatches on the view id of the chosen box; any other id changes the check marks but
        // leaves mPayType and the label as they were.
        switch (selected.getId()){
            case R.id.dialog_check_wxpay:
                mPayType = 1;
                payText.setText(priceRmb);
                break;
            case R.id.dialog_check_alipay:
                mPayType = 0;
                payText.setText(priceRmb);
                break;
            case R.id.dialog_check_dimond:
                mPayType = 3;
                payText.setText(priceDiamond);
                break;
        }
    }

    private void bindSKills(List<SkillsListInfo.DataBean.GamesBean> list){
        // Only the first call creates and attaches the adapter; later calls leave the existing
        // adapter and its list as they are.
        if (mSkillListAdapter==null) {
            mSkillListAdapter = new SkillListAdapter(R.layout.item_skill,list);
            rvSkills.setAdapter(mSkillListAdapter);
            rvSkills.setLayoutManager(new LinearLayoutManager(mContext));
            mSkillListAdapter.setOnItemClickListener((adapter,view,position)->{
               // A tap does nothing unless isLogin returns true; otherwise it opens
               // SkillForAnchorActivity with the item's uid as "id" and its game id as "game".
               if (isLogin()) {
                   SkillsListInfo.DataBean.GamesBean bean = mSkillListAdapter.getItem(position);
                   Intent intent=new Intent(mContext, SkillForAnchorActivity.class);
                   intent.putExtra("id", bean.getUid());
                   intent.putExtra("game", bean.getGameId());
                   startActivity(intent);
               }
            });
        }
    }

    /**
     * The receiver and display name come from the SPUserUtils keys "cmi_user_id" and
     * "cmi_nickname", and the sender id comes from LocalUserUtils. The game name, screenshots,
     * count and price come from mSelectBeans and the order fields.
     */
    private void sendOrderMsg(){
        String toUid = SPUserUtils.getString("cmi_user_id");
        String user_name = SPUserUtils.getString("cmi_nickname");
        LocalUserUtils userUtils = new LocalUserUtils();
        String user_id = userUtils.getUid()+"";
        MsgSendController msgSendController = new MsgSendController();
        msgSendController.sendNewOrderMsg(toUid,mOrderId,mSelectBeans.getGameName(),mSelectBeans.getGameScreenshots(),user_name,
                mPayCount,mPayPrice,0,user_id,"",user_id);

    }

    @Override
    public void reAliPayInfo(AliPayInfo info) {
        // Stored before any branch, so sendOrderMsg refers to this order in both paths.
        mOrderId = info.getOrderId();
        String aliValue = info.getData();
        // An empty pay string is handled as already paid: the message is sent and the order dialog
        // closes without calling the Alipay SDK.
        if (TextUtils.isEmpty(aliValue)){
            showPaySuccess();
            sendOrderMsg();
            if (mAddOrderDialog!=null)
                mAddOrderDialog.dismiss();
        } else {
            Log.e("阿里值",aliValue);
            // Only the success callback sends the order message and closes the dialog; on error
            // the dialog stays open.
            AliPayUtil.getInstance().payV2(aliValue, getActivity(), new PayCallback() {
                @Override
                public void Succeess() {
                    sendOrderMsg();
                    showPaySuccess();
                    if (mAddOrderDialog!=null)
                        mAddOrderDialog.dismiss();
                }

                @Override
                public void Error() {

                }
            });
        }
    }

    @Override
    public void reWxPayInfo(WxPayInfo info) {
        // The WeChat result does not come back here; it arrives as a PayEvent handled in reEvent,
        // which sends the order message with the order id kept here.
        mOrderId = info.getOrderId();
        WxpayUtil.getInstance().sendReq(getActivity(), info.getData());
    }

    private void showPaySuccess() {
    }

    @Override
    public void reSkillsInfo(SkillsListInfo info) {
        // Kept in the field because the order listener and the game picker read it later.
        mGamesBeans = info.getData().getGames();
        bindSKills(mGamesBeans);
    }

    @Subscribe
    public void reEvent(PayEvent event){
        // Only code 0 counts as success; any other code leaves the order dialog open and sends no
        // message.
        if (event.code==0) {
            sendOrderMsg();
            showPaySuccess();
            if (mAddOrderDialog!=null)
                mAddOrderDialog.dismiss();
        }
    }

    private void initAddOrder(ViewHolder holder, BaseNiceDialogNoAni dialog){

    }
}
