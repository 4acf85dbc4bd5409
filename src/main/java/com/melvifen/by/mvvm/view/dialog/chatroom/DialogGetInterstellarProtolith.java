/*
 * Lets the user buy a quantity of source stones for a room, paying with diamonds (type 0) or
 * rubies (type 1). convertView wires up the two currency tabs, the 5, 20 and 100 quantity chips
 * and a custom-number sub-dialog. All of them write the shared fields type and mNumber and rewrite
 * the buy button's price text. The buy button sends number, roomId and type through
 * ExploreModelView.getSourceStone. LiveData observers then show the balance and, after a
 * successful purchase, fetch user info and the wallet again. While registered with EventBus, a
 * PayEvent also fetches the wallet again.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.event.UpdateUserInfoEvent;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.dialog.base.BaseNiceDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：获取星源石
 */
public class DialogGetInterstellarProtolith extends BaseNiceDialog {

    private ImageView ivAddCoin;
    private TextView tvDiamonds;
    private TextView tvRed;
    private ImageView ivCoinType;
    private TextView mTv5;
    private TextView mTv20;
    private TextView mTv100;
    private TextView tvCustomNum;
    private TextView tvNum;
    private ExploreModelView mExploreModelView;
    /**
     * Reused for every purchase request; only the keys number, roomId and type are ever put, so
     * each tap overwrites all three.
     */
    private Map<String, Object> mParams = new HashMap<>();
    private UserInfo mUserInfo;
    /**
     * Quantity chosen; it stays 0 until a chip or a custom value is picked, so a purchase sent
     * before that carries number 0.
     */
    private int mNumber = 0;
    /**
     * Selects both the price multiplier (200 for diamonds, 4 for rubies) and the source of the
     * balance shown.
     */
    private int type = 0;//0钻石1红宝石
    /**
     * Room id sent with each purchase; it stays 0 when the no-argument constructor is used.
     */
    private int mRoomid;

    public DialogGetInterstellarProtolith() {

    }

    /**
     * Registering here lets payEvent receive PayEvent; dismissCallBack unregisters.
     */
    public DialogGetInterstellarProtolith(int mRoomid) {
        this.mRoomid = mRoomid;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void dismissCallBack() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_get_interstellar_protolith;
    }

    @Override
    public BaseNiceDialog show(FragmentManager manager) {
        return super.show(manager).setHeight(400).setGravity(Gravity.BOTTOM);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Reset on every bind so the dialog starts on the diamond tab, and the wallet observer,
        // which writes only when type is 0, shows the diamond balance.
        type = 0;
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        ViewGroup view = holder.getView(R.id.layout_buy);
        // Both back buttons only dismiss; the MethodInfo enter and end calls wrap each click
        // handler body.
        holder.setOnClickListener(R.id.iv_left_back, v -> {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                dismiss();
                MethodInfo.onClickEventEnd();
        });holder.setOnClickListener(R.id.iv_right_back, v -> {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                dismiss();
                MethodInfo.onClickEventEnd();
        });
        TextView tvBuy = holder.getView(R.id.tv_buy);
        ivCoinType = holder.getView(R.id.iv_coin_type);
        ivAddCoin = holder.getView(R.id.iv_add_coin);

        tvRed = holder.getView(R.id.tv_red_diamonds);
        tvDiamonds = holder.getView(R.id.tv_diamonds);

        // Every user-info update is saved through LocalUserUtils. On the ruby tab the balance is
        // read again from SPUserUtils under cmi_redFragment rather than from the response.
        mExploreModelView.getUserInfoMutableLiveData()
                .observe(DialogGetInterstellarProtolith.this, userInfo -> {
                    mUserInfo = userInfo;
                    mUserInfo.getData().getSourceStone();
                    LocalUserUtils.saveUserInfo(mUserInfo.getData());
                    if (type != 0) {
                        tvNum.setText(SPUserUtils.getString("cmi_redFragment") + "");

                    }
                });
        // Starts the fetch whose result the observer above receives.
        mExploreModelView.getUserInfo();
        //确认购买
        RxView.clicks(tvBuy).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        mParams.put("number", mNumber);
                        mParams.put("roomId", mRoomid);
                        mParams.put("type", type);
                        mExploreModelView.getSourceStone(mParams);
                    }
                });
        //去充值
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                startActivity(new Intent(getActivity(), RechargeDiamondActivity.class));
            }
        });
        // 红宝石
        RxView.clicks(tvRed).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {

                initTab();
                type = 1;
                ivCoinType.setImageResource(R.drawable.star_world_love);
                tvRed.setBackgroundResource(R.drawable.star_marker_tab_bg);
                tvRed.setTextColor(getResources().getColor(R.color.white));
                tvBuy.setText("确认购买（"+(mNumber*4) + "红宝石）");
                ivAddCoin.setVisibility(View.INVISIBLE);
                tvNum.setText(SPUserUtils.getString("cmi_redFragment") + "");

            }
        });

        //钻石
        RxView.clicks(tvDiamonds).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                initTab();
                type = 0;
                getWallet();
                ivCoinType.setImageResource(R.drawable.icon_zs);
                tvDiamonds.setBackgroundResource(R.drawable.star_marker_tab_bg);
                tvDiamonds.setTextColor(getResources().getColor(R.color.white));
                ivAddCoin.setVisibility(View.VISIBLE);
                tvBuy.setText("确认购买（"+ (mNumber*200)+ "钻石）");

            }
        });
        mTv5 = holder.getView(R.id.tv_5);
        mTv20 = holder.getView(R.id.tv_20);
        mTv100 = holder.getView(R.id.tv_100);
        tvNum = holder.getView(R.id.tv_num);
        tvCustomNum = holder.getView(R.id.tv_custom_num);
        // Each chip resets all four chips with initNumberTv, highlights itself, then writes the
        // price for the current type. initNumberTv does not read mNumber, so setting it before or
        // after the reset gives the same result.
        mTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                mNumber = 5;
                initNumberTv();
                mTv5.setTextColor(getResources().getColor(R.color.c_de0d9c));
                mTv5.setBackgroundResource(R.drawable.shape_radius_15_de0d9c);
                if (type == 0) {
                    tvBuy.setText("确认购买（"+(mNumber*200)+ "钻石）");
                } else if (type == 1) {
                    tvBuy.setText("确认购买（"+(mNumber*4) + "红宝石）");
                }
                MethodInfo.onClickEventEnd();
            }
        });
        mTv20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                // With 20 stones the button shows 4000 diamonds, or 80 rubies.
                initNumberTv();
                mNumber = 20;
                mTv20.setTextColor(getResources().getColor(R.color.c_de0d9c));
                mTv20.setBackgroundResource(R.drawable.shape_radius_15_de0d9c);
                if (type == 0) {
                    tvBuy.setText("确认购买（"+(mNumber*200) + "钻石）");
                } else if (type == 1) {
                    tvBuy.setText("确认购买（"+ (mNumber*4)+ "红宝石）");

                }
                MethodInfo.onClickEventEnd();

            }
        });

        mTv100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                // With 100 stones the button shows 20000 diamonds, or 400 rubies.
                initNumberTv();
                mNumber = 100;
                mTv100.setTextColor(getResources().getColor(R.color.c_de0d9c));
                mTv100.setBackgroundResource(R.drawable.shape_radius_15_de0d9c);
                if (type == 0) {
                    tvBuy.setText("确认购买（"+ (mNumber*200) + "钻石）");
                } else if (type == 1) {
                    tvBuy.setText("确认购买（"+ (mNumber*4) + "红宝石）");

                }
                MethodInfo.onClickEventEnd();

            }
        });
        // The custom chip highlights itself and opens a NiceDialog number input. mNumber changes
        // only when that input is confirmed, so cancelling leaves the previous quantity.
        tvCustomNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogGetInterstellarProtolith.class);
                initNumberTv();
                tvCustomNum.setTextColor(getResources().getColor(R.color.c_de0d9c));
                tvCustomNum.setBackgroundResource(R.drawable.shape_radius_15_de0d9c);
                NiceDialog niceDialog = NiceDialog.init();
                niceDialog.setLayoutId(R.layout.dialog_input)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                                TextView tv_title = holder.getView(R.id.dialog_input_title);
                                tv_title.setText("输入星源");
                                EditText editText = holder.getView(R.id.dialog_input_ed);
                                // Numeric input type limits the keyboard to digits.
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                editText.setHint("请输入星源数量");
                                // The clear icon only empties the field; the dialog stays open.
                                holder.getView(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MethodInfo.onClickEventEnter(view, DialogGetInterstellarProtolith.class);
                                        editText.setText("");
                                        MethodInfo.onClickEventEnd();
                                    }
                                });
                                TextView tv_sure = holder.getView(R.id.dialog_input_tv_sure);
                                tv_sure.setOnClickListener(
                                        v -> {
                                            String string = editText.getText().toString();
                                            // Rejects empty input and the literal label text 自定义,
                                            // keeping the sub-dialog open.
                                            if (TextUtils.isEmpty(string) || string.equals("自定义")) {
                                                ToastUtil.toastShortMessage("自定义数量不能为空");

                                            } else {
                                                // Input longer than five characters is cleared and
                                                // rejected, capping the quantity at 99999. At 200
                                                // per stone that is 19,999,800 diamonds, which fits
                                                // in an int.
                                                int length = string.length();
                                                if (length > 5) {
                                                    ToastUtil.toastLongMessage("不能超过六位数");
                                                    editText.setText("");
                                                    return;
                                                }
                                                // The accepted value replaces the chip's label, the
                                                // sub-dialog closes, and the price is written again
                                                // for the current type.
                                                mNumber = Integer.parseInt(string);
                                                tvCustomNum.setText(mNumber + "");
                                                niceDialog.dismiss();
                                                if (type == 0) {
                                                    tvBuy.setText("确认购买（"+ (mNumber*200) + "钻石）");
                                                } else if (type == 1) {
                                                    tvBuy.setText("确认购买（"+ (mNumber*4) + "红宝石）");

                                                }
                                            }
                                        }
                                );
                                holder.getView(R.id.dialog_input_tv_cancel).setOnClickListener(
                                        v -> niceDialog.dismiss()
                                );
                                // Consumes the action when there is no key event or when the key
                                // is Enter, so those do not trigger the default editor action;
                                // other keys return false.
                                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (event == null) {
                                            return true;
                                        }
                                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//是回车键
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });

                            }
                        }).setWidth(345).show(getChildFragmentManager());
                MethodInfo.onClickEventEnd();
            }
        });
        // First wallet fetch; its result reaches the observer below.
        getWallet();
        //获取钱包
        mExploreModelView.getMyWalletInfoMutableLiveData().observe(this, new Observer<MyWalletInfo>() {


            @Override
            public void onChanged(MyWalletInfo myWalletInfo) {
                // The balance is formatted with StringUtils.intToKToTwo and written only on the
                // diamond tab, so a late wallet response does not overwrite the ruby balance.
                double diamond = myWalletInfo.getData().getDiamond();
                if (type == 0) {
                    tvNum.setText(StringUtils.intToKToTwo(diamond));

                }
            }
        });
        //购买星源反馈
        mExploreModelView.getSourceStoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only code 0 counts as success; any other code leaves the dialog silent.
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("购买成功");
                    // Posts UpdateUserInfoEvent to other subscribers, then fetches user info and
                    // the wallet again so both balances refresh.
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    mExploreModelView.getUserInfo();
                    getWallet();
                }

            }
        });
    }

    /**
     * Clears the highlight from both currency tabs; each tab's click handler then highlights
     * itself.
     */
    private void initTab() {
        tvRed.setBackground(null);
        tvDiamonds.setBackground(null);
        tvRed.setTextColor(getResources().getColor(R.color.c_88ffffff));
        tvDiamonds.setTextColor(getResources().getColor(R.color.c_88ffffff));
    }

    /**
     * Fetches the wallet again after any PayEvent, such as one following a recharge, while
     * registered.
     */
    @Subscribe
    public void payEvent(PayEvent event) {
        getWallet();
    }

    /**
     * Wallet requests are sent with an empty parameter map; results reach the wallet LiveData
     * observer.
     */
    private void getWallet() {
        HashMap<String, Object> params = new HashMap<>();
        mExploreModelView.getWallet(params);
    }

    /**
     * Returns all four quantity chips to the unselected look before one is highlighted.
     */
    private void initNumberTv() {
        mTv5.setTextColor(getResources().getColor(R.color.white));
        mTv5.setBackgroundResource(R.drawable.shape_radius_15_44000000);
        mTv20.setTextColor(getResources().getColor(R.color.white));
        mTv20.setBackgroundResource(R.drawable.shape_radius_15_44000000);
        mTv100.setTextColor(getResources().getColor(R.color.white));
        mTv100.setBackgroundResource(R.drawable.shape_radius_15_44000000);
        tvCustomNum.setTextColor(getResources().getColor(R.color.white));
        tvCustomNum.setBackgroundResource(R.drawable.shape_radius_15_44000000);

    }

}
