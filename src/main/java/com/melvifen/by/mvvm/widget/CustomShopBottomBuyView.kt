/*
 * Bottom bar of a shop item screen. It shows an item's price and the user's balance in that item's
 * currency, with buttons to buy, gift, wear, recharge or find other ways to get the item. A host
 * calls setViewData with the selected item, the balance and ownership data, and a FragmentManager.
 * That call chooses which buttons show and stores the data the click handlers read later. Buying
 * and gifting first check the balance against the price, then open a confirm or gift dialog and
 * report success through the listener, while wearing calls the view model directly and updates the
 * stored state on success.
 */
package com.melvifen.by.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.p.component_base.base.MineSubscriber
import com.p.component_base.nicedialog.ConfirmDialog
import com.p.component_base.utils.LocalUserUtils
import com.p.component_base.utils.ToastUtils
import com.p.component_data.bean.BaseObject
import com.p.component_data.bean.MyWalletInfo
import com.melvifen.by.R
import com.melvifen.by.databinding.CustomShoppingBottomBuyLayoutBinding
import com.melvifen.by.mvvm.bean.ShoppingCheckBean
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.utils.PicUtils
import com.melvifen.by.mvvm.utils.StringUtils
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShopBuySuccess
import com.melvifen.by.mvvm.view.dialog.shop.DialogGiftProducts

class CustomShopBottomBuyView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Holds the inflated child views; attachToRoot is true, so they are added as children of this
     * LinearLayout.
     */
    private var binding: CustomShoppingBottomBuyLayoutBinding
    /**
     * Set only by setViewData; every click handler reads it, so that call must come before any
     * click or the lateinit access throws.
     */
    private lateinit var shoppingCheckBean: ShoppingCheckBean
    /**
     * Created in init but public, so a host may swap in another instance before any click.
     */
    lateinit var viewModel: ShoppingMallModeView
    /**
     * Nullable and always called through ?., so without a listener clicks still run their own
     * dialogs and toasts but notify no one.
     */
    private var buyOnClickListener: ShoppingBottomBuyOnClickListener? = null
    /**
     * Same lifetime as shoppingCheckBean: set in setViewData and read at click time by the buy,
     * gift and wear handlers.
     */
    internal lateinit var selectDressUpOrGiftBean: ShoppingDressUpOrGiftBean
    /**
     * Used to show the confirm, gift and success dialogs.
     */
    internal lateinit var fragmentManager: FragmentManager
    private var walletInfo: MyWalletInfo? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_shopping_bottom_buy_layout, this, true)
        viewModel = ShoppingMallModeView()
        // Listeners are wired once here and read the fields only when clicked, so a later
        // setViewData changes what they act on without rewiring.
        setOnClick()
    }

    /**
     * onBuySuccess fires both after a successful purchase and after a gift is confirmed.
     */
    interface ShoppingBottomBuyOnClickListener {
        fun onRechargeDiamond()
        fun onFastRechargeDiamond()
        fun onGetDressUpClick()
        fun onBuySuccess()
    }

    fun setBuyOnClickListener(onClickListener: ShoppingBottomBuyOnClickListener?) {
        buyOnClickListener = onClickListener
    }

    /**
     * After setViewData at most one of the two wear buttons is visible, and both call the same
     * method.
     */
    private fun setOnClick() {
        /**
         * 穿戴
         */
        binding.dressUpTv.setOnClickListener {
            dressUp()
        }
        binding.nowDressUpTv.setOnClickListener {
            dressUp()
        }
        /**
         * 购买
         */
        binding.buyTv.setOnClickListener {
            // A balance equal to the price counts as enough: with currency 100 and price 100 the
            // confirm dialog opens, and with 99 the else branch runs.
            if (shoppingCheckBean.currency >= selectDressUpOrGiftBean.price) {
                //购买
                val defaultDialog = ConfirmDialog.with(context)
                    .setConfirmCallback(object : ConfirmDialog.ConfirmCallback {
                        override fun confirm() {
                            // Sends the shop id, not propId; only code 0 counts as success, and
                            // other codes or errors end with no toast or callback.
                            viewModel.buyProp(selectDressUpOrGiftBean.id, object : MineSubscriber<String>() {
                                override fun next(baseObject: BaseObject<String>) {
                                    if (baseObject.code == 0) {
                                        // The listener is told before the success dialog is shown.
                                        buyOnClickListener?.onBuySuccess()
                                        val dialog = DialogShopBuySuccess()
                                            .setDressUpOrGiftBean(selectDressUpOrGiftBean)
                                        dialog.show(fragmentManager)
                                    }
                                }

                                override fun error(baseObject: BaseObject<String>) {}
                            })
                        }

                        override fun cancel() {}
                    })
                    .setTitle("")
                    .setContent("确定购买吗？")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .initDialog()
                // Showing the dialog does not buy anything; the request is sent only from confirm.
                defaultDialog.show(fragmentManager)
            } else {
                // Only currency type 1 also asks the host for a fast recharge; types 2 to 7 only
                // toast, and any other type does nothing.
                when (selectDressUpOrGiftBean.shopCurrencyType) {
                    1 -> {
                        ToastUtils.showToastLong("您的余额不足，请充值哦~")
                        buyOnClickListener?.onFastRechargeDiamond()
                    }

                    2 -> ToastUtils.showToastLong("红宝石余额不足")
                    3 -> ToastUtils.showToastLong("黄宝石余额不足")
                    4 -> ToastUtils.showToastLong("装扮碎片余额不足")
                    5 -> ToastUtils.showToastLong("普通碎片余额不足")
                    6 -> ToastUtils.showToastLong("珍贵碎片余额不足")
                    7 -> ToastUtils.showToastLong("特级碎片余额不足")
                }
            }
        }
        /**
         * 获取途径点击跳转
         */
        binding.getDressUpTv.setOnClickListener {
            buyOnClickListener?.onGetDressUpClick()
        }
        /**
         * 充值钻石
         */
        binding.toRechargeTv.setOnClickListener {
            buyOnClickListener?.onRechargeDiamond()
        }
        /**
         * 赠送
         */
        binding.sendTv.setOnClickListener {
            // Same balance rule as buying: currency must be at least the price before the gift
            // dialog opens.
            if (shoppingCheckBean.currency >= selectDressUpOrGiftBean.price) {
                //赠送
                val defaultDialog = DialogGiftProducts.with(context)
                    .setShopId(selectDressUpOrGiftBean.id)
                    .setConfirmCallback(object : DialogGiftProducts.ConfirmCallback {
                        override fun confirm() {
                            // Gifting reuses onBuySuccess, so the host gets the same callback for
                            // a gift as for a purchase.
                            buyOnClickListener?.onBuySuccess()
                        }

                        override fun cancel() {}
                    })
                defaultDialog.showDialog(fragmentManager)
            } else {
                // Mirrors the buy handler's shortage handling, including the fast-recharge call
                // for type 1.
                when (selectDressUpOrGiftBean.shopCurrencyType) {
                    1 -> {
                        ToastUtils.showToastLong("您的余额不足，请充值哦~")
                        buyOnClickListener?.onFastRechargeDiamond()
                    }

                    2 -> ToastUtils.showToastLong("红宝石余额不足")
                    3 -> ToastUtils.showToastLong("黄宝石余额不足")
                    4 -> ToastUtils.showToastLong("装扮碎片余额不足")
                    5 -> ToastUtils.showToastLong("普通碎片余额不足")
                    6 -> ToastUtils.showToastLong("珍贵碎片余额不足")
                    7 -> ToastUtils.showToastLong("特级碎片余额不足")
                }
            }
        }
    }

    /**
     * Can be called again for a new selection; it resets the visibility of every view it touches,
     * so no state from the previous item leaks through.
     */
    fun setViewData(selectDressUpOrGiftBean: ShoppingDressUpOrGiftBean,
                    shoppingCheckBean: ShoppingCheckBean, fragmentManager: FragmentManager) {
        this.selectDressUpOrGiftBean = selectDressUpOrGiftBean
        this.shoppingCheckBean = shoppingCheckBean
        this.fragmentManager = fragmentManager
        // Sets the currency image's visibility from the icon, before the branch below sets it
        // again.
        if (shoppingCheckBean.icon.isNotEmpty()) {
            PicUtils.showPic(binding.payTypeImageIv, shoppingCheckBean.icon)
            binding.payTypeImageIv.visibility = VISIBLE
        } else {
            binding.payTypeImageIv.visibility = GONE
        }
        binding.priceTv.text = StringUtils.doubleToPrice(selectDressUpOrGiftBean.price)
        binding.tvName.text = selectDressUpOrGiftBean.propName
        // Any obtainMethod other than 1 falls into the else branch and gets the layout for items
        // not sold in the shop.
        if (selectDressUpOrGiftBean.obtainMethod == 1) {//商城可购买
            binding.llBuy.visibility = View.VISIBLE
            binding.priceTv.visibility = View.VISIBLE
            binding.payTypeImageIv.visibility = View.VISIBLE
            binding.timeTv.visibility = View.VISIBLE
            binding.moneyTv.visibility = View.VISIBLE
            binding.buyTv.visibility = View.VISIBLE
            binding.sendTv.visibility = View.VISIBLE
            binding.toRechargeTv.visibility = View.GONE
            binding.getWayTv.visibility = VISIBLE
            binding.getDressUpTv.visibility = View.GONE
            binding.nowDressUpTv.visibility = View.GONE
            binding.descTv.visibility = GONE

            PicUtils.showPic(binding.payTypeImageIv, shoppingCheckBean.icon)
            // Type 1 shows no duration; other types show days, so a duration of 7 gives "(7天)".
            if (selectDressUpOrGiftBean.propType == 1) {
                binding.timeTv.text = ""
            } else {
                binding.timeTv.text = "(" + selectDressUpOrGiftBean.duration + "天)"
            }
            // The balance text is the formatted currency plus the unit for the currency type. Type
            // 1 also swaps the get-way label for the recharge button, while types 2 to 7 keep the
            // label visible with empty text. Any other type leaves moneyTv's earlier text.
            when (selectDressUpOrGiftBean.shopCurrencyType) {
                1 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "钻"
                    binding.toRechargeTv.visibility = View.VISIBLE
                    binding.getWayTv.visibility = View.GONE
                }

                2 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "红宝石"
                    binding.getWayTv.text = ""
                }

                3 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "黄宝石"
                    binding.getWayTv.text = ""
                }

                4 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "装扮碎片"
                    binding.getWayTv.text = ""
                }

                5 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "普通碎片"
                    binding.getWayTv.text = ""
                }

                6 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "珍贵碎片"
                    binding.getWayTv.text = ""
                }

                7 -> {
                    binding.moneyTv.text = StringUtils.doubleToPrice(shoppingCheckBean.currency) + "特级碎片"
                    binding.getWayTv.text = ""
                }
            }
            binding.buyTv.text = "购买"
            binding.sendTv.text = "赠送"
            // The wear button appears only for items the user already has.
            if (shoppingCheckBean.isHave) {
                binding.dressUpTv.visibility = View.VISIBLE
                binding.dressUpTv.text = "装扮"
            } else {
                binding.dressUpTv.visibility = View.GONE
            }
        } else {
            // Items not for sale hide every price, balance and trade view and show only the
            // description.
            binding.llBuy.visibility = View.GONE
            binding.priceTv.visibility = View.GONE
            binding.payTypeImageIv.visibility = View.GONE
            binding.timeTv.visibility = View.GONE
            binding.moneyTv.visibility = View.GONE
            binding.toRechargeTv.visibility = View.GONE
            binding.getWayTv.visibility = View.GONE
            binding.buyTv.visibility = View.GONE
            binding.sendTv.visibility = View.GONE
            binding.dressUpTv.visibility = View.GONE
            binding.descTv.visibility = VISIBLE
            binding.descTv.text = selectDressUpOrGiftBean.description
            // Owners get the wear-now button; others get the button that calls onGetDressUpClick.
            if (shoppingCheckBean.isHave) {
                binding.getDressUpTv.visibility = View.GONE
                binding.nowDressUpTv.visibility = View.VISIBLE
            } else {
                binding.getDressUpTv.visibility = View.VISIBLE
                binding.nowDressUpTv.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the item's propId and propType together with the literal 1.
     */
    private fun dressUp() {
        viewModel.newUseDressUp(selectDressUpOrGiftBean.propId,
            1, selectDressUpOrGiftBean.propType, object : MineSubscriber<String>() {
                override fun next(baseObject: BaseObject<String>) {
                    // On code 0 it sets the stored state's status to 4 and, for propType 4, saves
                    // the item's mark locally. The buttons are not refreshed here, so they change
                    // only on the next setViewData.
                    if (baseObject.code == 0) {
                        ToastUtils.showToastShort("穿戴成功！")
                        shoppingCheckBean.status = 4
                        if (selectDressUpOrGiftBean.propType == 4) {
                            //气泡
                            val localUserUtils=LocalUserUtils()
                            localUserUtils.setChatBubbleMark(selectDressUpOrGiftBean.mark)
                        }
                    }
                }

                // Errors are ignored, so a failed wear shows nothing to the user.
                override fun error(baseObject: BaseObject<String>?) {}
            })
    }
}
