/*
 * Shows a centered dialog where the user types a target user ID to send the shop item given by
 * shopId as a gift. with() stores a new object in a static field, the setters fill in its shop ID
 * and callback, and showDialog() sets the layout and binds the views through a convert listener.
 * Confirm hides the keyboard, checks the ID and sends it with the shop ID through the view model;
 * a successful reply shows a toast and calls confirm(). Cancel closes the dialog and calls
 * cancel(). Each click handler wraps its work between MethodInfo enter and end calls.
 */
package com.melvifen.by.mvvm.view.dialog.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView;

public class DialogGiftProducts extends NiceDialog {
    private Context mContext;
    /**
     * Holds the object most recently made by with(); the setters and showDialog() all act on it.
     */
    private static DialogGiftProducts instance;
    private ShoppingMallModeView viewModel;
    private long shopId;
    private ConfirmCallback mConfirmCallback;
    public static DialogGiftProducts with(Context context){
        return instance = new DialogGiftProducts(context);
    }
    /**
     * Returns the static instance rather than this, so chain it right after with() to keep both
     * the same object.
     */
    public DialogGiftProducts setShopId(long shopId){
        this.shopId = shopId;
        return instance;
    }
    public DialogGiftProducts setConfirmCallback(ConfirmCallback callback){
        this.mConfirmCallback = callback;
        return instance;
    }
    /**
     * No-argument constructor; mContext stays null on this path, and showDialog() reads mContext
     * for the window service.
     */
    public DialogGiftProducts() {
    }

    private DialogGiftProducts(Context context){
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showDialog(FragmentManager fragmentManager) {
        //动态获取当前手机的分辨率来设置Dialog的高度使用
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // dpi is density times 160, e.g. density 3.0 gives 480. The dialog height below is 210
        // only when dpi is exactly 480, and 190 for any other value, e.g. density 2.75 giving 440.
        float dpi = 160 * density;

        instance.setLayoutId(R.layout.dialog_gift_products)     // dialog布局
                .setConvertListener(new ViewConvertListener() {  //dialog布局的辅助类
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        EditText etUserId = holder.getView(R.id.et_user_id);
                        // A new view model is made each time the dialog views are bound.
                        viewModel = new ShoppingMallModeView();
                        // 获取到使用的View控件
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogGiftProducts.class);
                                dialog.dismiss();
                                if(mConfirmCallback != null){
                                    // cancel() runs after the dismiss, and only when a callback is
                                    // set.
                                    mConfirmCallback.cancel();
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogGiftProducts.class);
                                // The keyboard is hidden through the input's own context.
                                hideInputKeyboard(etUserId);
                                String userId = etUserId.getText().toString();
                                // An empty box shows a toast and leaves the dialog open for
                                // another try.
                                if(TextUtils.isEmpty(userId)){
                                    ToastUtils.showToastShort("请输入用户ID");
                                }else{
                                    // Text that is not a plain long value, e.g. too many
                                    // digits, is refused like an empty one.
                                    long targetId;
                                    try {
                                        targetId = Long.parseLong(userId);
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showToastShort("请输入用户ID");
                                        // Each path out of this handler must reach onClickEventEnd
                                        // after the enter call, so this early return calls it
                                        // itself.
                                        MethodInfo.onClickEventEnd();
                                        return;
                                    }
                                    // Sends the stored shopId with the parsed target ID; the reply
                                    // arrives after the dialog has already been closed below.
                                    viewModel.buyPropSend(shopId, targetId, new MineSubscriber<String>() {
                                        @Override
                                        public void next(BaseObject<String> observable) {
                                            ToastUtils.showToastShort("赠送成功");
                                            if(mConfirmCallback != null){
                                                mConfirmCallback.confirm();
                                            }
                                        }

                                        // A failed reply shows no message and does not call the
                                        // callback.
                                        @Override
                                        public void error(BaseObject<String> errorData) {

                                        }
                                    });
                                    // Closes the dialog right after the request is sent, without
                                    // waiting for the reply.
                                    dialog.dismiss();
                                }
                                MethodInfo.onClickEventEnd();

                            }
                        });
                    }
                })
                .setHeight(dpi == 480f ? 210 : 190)
                .setGravity(Gravity.CENTER)
                .setMargin(50) //dialog左右两边到屏幕边缘的距离（单位：dp） .setDimAmount()控制灰度
                .setDimAmount(0.4f)//灰色区域的亮度，设置为0就是没有灰色区域了
                .show(fragmentManager);                      //显示dialog
    }
    /**
     * Two outcomes: confirm() after a successful send, cancel() after the cancel button.
     */
    public interface ConfirmCallback {
        void confirm();
        void cancel();
    }
    /**
     * Hides the soft keyboard for the window holding the given view, with no extra flags.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
