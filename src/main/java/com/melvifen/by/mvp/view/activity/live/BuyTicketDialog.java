/*
 * Lets the user buy a number of tickets for an activity by paying with a gift priced in an in-app
 * currency. getInstance builds the dialog and stores it in a static field, and the caller may then
 * set the activity model id and a success listener. showDialog binds the ticket data into the
 * layout and sends a purchase request when the buy button is tapped. On a successful response the
 * input is cleared, the listener is notified and the dialog closes; an error response leaves the
 * dialog open.
 */
package com.melvifen.by.mvp.view.activity.live;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ActivityDetailBean;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买门票弹窗
 */
public class BuyTicketDialog extends NiceDialog {

    private Context mContext;
    private OnBuySuccessListener onBuySuccessListener;
    private LocalUserUtils mLocalUserUtils;
    private ChatRoomModel mChatRoomModel;
    /**
     * Sent as activityModelId in the purchase request; it stays null unless setActivityModelId is
     * called before the buy button is tapped.
     */
    private String activityModelId;
    /**
     * Source of the images, labels, price and request ids; it must be non-null by the time the
     * view is bound.
     */
    private ActivityDetailBean.DataBean.AppTicketDtoList appTicketDtoList;

    /**
     * Overwrites the static instance on every call, so showDialog, on whichever object it is
     * called, configures and shows the most recently created dialog.
     */
    public static BuyTicketDialog getInstance(Context context, ActivityDetailBean.DataBean.AppTicketDtoList appTicketDtoList) {
        return instance = new BuyTicketDialog(context, appTicketDtoList);
    }

    /**
     * Leaves every field null, so an object built this way has no ticket data, user utilities or
     * model.
     */
    public BuyTicketDialog() {
    }

    private BuyTicketDialog(Context context, ActivityDetailBean.DataBean.AppTicketDtoList appTicketDtoList) {
        this.mContext = context;
        mLocalUserUtils = new LocalUserUtils();
        mChatRoomModel = new ChatRoomModel();
        this.appTicketDtoList = appTicketDtoList;
    }

    public void setActivityModelId(String activityModelId) {
        this.activityModelId = activityModelId;
    }

    private static BuyTicketDialog instance;

    /**
     * Setup is chained onto the static instance; convertView runs when the dialog's view is
     * created, so ticket data and the model are read at that point and on later clicks, not here.
     */
    public void showDialog(FragmentManager manager) {
        instance.setLayoutId(R.layout.dialog_buy_ticket)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        ImageView ivGift1 = (ImageView) holder.getView(R.id.iv_gift1);
                        ImageView ivGift2 = (ImageView) holder.getView(R.id.iv_gift2);
                        EditText etNumber = (EditText) holder.getView(R.id.et_number);
                        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
                        TextView tvGiftContent = (TextView) holder.getView(R.id.tv_gift_content);
                        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                        TextView tvBuy = (TextView) holder.getView(R.id.tv_buy);
                        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                        etNumber.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Any input starting with 0 is wiped entirely; typing "0" leaves
                                // an empty field. A count that reaches the buy handler therefore
                                // never has a leading zero.
                                if (s.length() > 0 && "0".equals(s.toString().subSequence(0, 1))) {
                                    s.clear();
                                } else {
                                    // Buy is enabled only while the field holds text; clearing it
                                    // disables the button again.
                                    tvBuy.setEnabled(s.length() > 0);
                                }
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, BuyTicketDialog.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        tvMoney.setText("当前可用星钻" + mLocalUserUtils.getDiamond());
                        PicUtils.showPic(ivGift1, appTicketDtoList.getGiftImg());
                        PicUtils.showPic(ivGift2, appTicketDtoList.getImage());
                        tvGiftContent.setText("购买 " + appTicketDtoList.getGiftName() + " 获得 " + appTicketDtoList.getName());
                        // Builds the price line as one gift equals the ticket price in star
                        // diamonds; a price of 10 shows that one gift costs 10.
                        tvPrice.setText("1" + appTicketDtoList.getGiftName() + "=" + appTicketDtoList.getPrice() + "星钻");

                        tvBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, BuyTicketDialog.class);
                                // The field text becomes the ticket count; the text watcher only
                                // enables this button for non-empty text that does not start with
                                // 0.
                                long number = Long.parseLong(etNumber.getText().toString());
                                Map<String, Object> params = new HashMap<>();
                                // activityLotteryId is taken from the ticket's own activity id,
                                // while activityModelId comes from the setter.
                                params.put("activityLotteryId", appTicketDtoList.getActivityId());
                                params.put("activityModelId", activityModelId);
                                params.put("ticketId", appTicketDtoList.getId());
                                params.put("number", number);
                                mChatRoomModel.buyTicket(params, new MySubscriber() {
                                    @Override
                                    public void next(BaseData baseData) {
                                        // Clearing the field fires afterTextChanged with empty
                                        // text, which disables the buy button again.
                                        etNumber.setText("");
                                        // The listener is optional; it is called before the dialog
                                        // is dismissed.
                                        if (onBuySuccessListener != null) {
                                            onBuySuccessListener.onBuySuccess();
                                        }
                                        dismiss();
                                    }

                                    // On error the dialog stays open and keeps the entered count.
                                    @Override
                                    public void error(BaseData baseData) {

                                    }
                                });
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setHeight(320)
                .setMargin(47)
                .show(manager);
    }

    public void setOnBuySuccessListener(OnBuySuccessListener onBuySuccessListener) {
        this.onBuySuccessListener = onBuySuccessListener;
    }

    /**
     * Called only from a successful buyTicket response, once per completed purchase.
     */
    public interface OnBuySuccessListener {
        void onBuySuccess();
    }
}
