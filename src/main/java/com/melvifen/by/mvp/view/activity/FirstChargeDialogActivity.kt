/*
 * Runs the first-recharge award as a chain of popups driven by LiveData from UserCommModelView.
 * initView registers every observer before requesting the gift list, so each reply moves the chain
 * on: gift popup, dressing up a gift, a lottery check on that popup's dismissal, then the lottery
 * popup. The popups are kept in fields so later observers can reach them, and the activity
 * finishes when the chain ends or is abandoned.
 */
package com.melvifen.by.mvp.view.activity

import android.app.Activity

import com.p.component_base.base.MineSubscriber
import com.p.component_base.utils.LocalUserUtils
import com.p.component_data.bean.BaseObject
import com.melvifen.by.BanyouApplication
import com.melvifen.by.databinding.ActivityDialogBinding
import com.melvifen.by.mvvm.base.BaseVmDbActivity
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean
import com.melvifen.by.mvvm.model.UserCommModel
import com.melvifen.by.mvvm.modelview.UserCommModelView
import com.melvifen.by.pop.PopFirstChargeDistributed
import com.melvifen.by.pop.PopGiveUpLottery
import com.melvifen.by.pop.PopLottery

import razerdp.basepopup.BasePopupWindow

class FirstChargeDialogActivity :BaseVmDbActivity<ActivityDialogBinding>(){

    companion object{
        private val userCommModel = UserCommModel()
        /**
         * Reports true only when the reply code is 0 and data is exactly 1, and false for any
         * other successful reply. On error the callback is never invoked. All calls share the
         * companion's model.
         */
        fun isNeedShowThisDialog(callBack: (Boolean) -> Unit){
            val map = mutableMapOf<String, Any>()
            userCommModel.getCheckAwardWindow(map, object : MineSubscriber<Int>(){
                override fun next(data: BaseObject<Int>) {
                    if (data.code==0){
                        if (data.data!=null&&data.data==1){
                            callBack(true)
                            return
                        }
                    }
                    callBack(false)
                }

                override fun error(obj: BaseObject<Int>) {

                }
            })
        }
    }
    private var mUserCommModelView = UserCommModelView(BanyouApplication.getInstance())
    private var  mPopLottery : PopLottery?= null
    private var mPopGiveUpLottery: PopGiveUpLottery? = null
    private var mPopFirstChargeDistributed: PopFirstChargeDistributed? = null
    private var mFirstChargeGiftBean : MutableList<FirstChargeGiftBean>?= null

    override fun getActivity(): Activity {
        return this
    }

    override fun initView() {
        fullStatusBar()
        mUserCommModelView.firstChargeGiftBeanMutableLiveData.observe(this) {
            mFirstChargeGiftBean = it
            showRechargeGiftSucceedPop()
        }
        // Closing the gift popup here fires its dismiss listener, which starts the lottery check.
        mUserCommModelView.dressUpSuccess.observe(this) { mPopFirstChargeDistributed?.dismiss() }
        // "1": the first lottery is still to be drawn; otherwise the award ends here.
        mUserCommModelView.haveFirstLotteryData.observe(this) {
            if (it == "1") mUserCommModelView.getLotteryGiftList() else finish()
        }
        mUserCommModelView.lotteryListMutableLiveData.observe(this) {
            // Drawing asks for a lottery index, whose reply reaches startLottery below. Giving up
            // opens a confirm popup that is built once and reused. Closing finishes the activity.
            mPopLottery = PopLottery(this, it, { mUserCommModelView.getLotteryIndex() }, {
                if (mPopGiveUpLottery == null) {
                    mPopGiveUpLottery = PopGiveUpLottery(this) { mUserCommModelView.giveUpLottery() }
                }
                mPopGiveUpLottery?.showPopupWindow()
            }, { finish() })
            mPopLottery?.showPopupWindow()
        }
        mUserCommModelView.lotteryBeanMutableLiveData.observe(this) { mPopLottery?.startLottery(it) }
        mUserCommModelView.giveUpSuccess.observe(this) {
            mPopGiveUpLottery?.dismiss()
            // The flag is set before dismiss, so it is already true when the popup's dismissal
            // runs.
            mPopLottery?.mIsReceivedLottery = true
            mPopLottery?.dismiss()
            finish()
        }
        mUserCommModelView.getFirstRechargeGiftList()
        // -1 is MATCH_PARENT, so the window fills the screen both ways.
        window.setLayout(-1,-1)
    }

    override fun setListener() {
    }
    private fun showRechargeGiftSucceedPop(){
        mFirstChargeGiftBean?.let {
            // The popup is built once, so a later gift list keeps the first list. Any dismissal,
            // not only one after dressUpGift succeeds, triggers the lottery check.
            if (mPopFirstChargeDistributed==null) {
                mPopFirstChargeDistributed = PopFirstChargeDistributed(this, it) { propIds ->
                    mUserCommModelView.dressUpGift(propIds)
                }.apply {
                    setOnDismissListener(object : BasePopupWindow.OnDismissListener(){
                        override fun onDismiss() {
                            mUserCommModelView.haveFirstLottery()
                        }
                    })
                }
            }
            mPopFirstChargeDistributed?.showPopupWindow()
            // The local first-recharge mark is set as soon as the popup shows, before any gift is
            // chosen.
            LocalUserUtils().setHaveFirstRecharge()
        }
    }
}
