/*
 * Shows a settings screen with three on/off privacy switches (call matching, game invite, social
 * contact) and keeps them in step with the server. initData loads the user info, which decides
 * whether the call-matching row is visible, and the privacy settings, which set each switch's icon
 * and selected state. Each switch keeps its local state only in its selected flag. A tap sends the
 * flipped value through setUserPrivacy and flips the view at once, and an error callback undoes it
 * through restorePrivacySwitch. Two highlight guides can run in sequence, with the call guide
 * opening the game guide when it is dismissed.
 */
package com.melvifen.by.mvp.view.activity

import android.app.Activity
import android.view.View
import com.binioter.guideview.GuideBuilder
import com.p.component_base.base.MySubscriber
import com.p.component_base.utils.SPUserUtils
import com.p.component_base.widget.CustomTitleBar
import com.p.component_data.bean.BaseData
import com.p.component_data.bean.UserInfo
import com.p.component_retrofit.BanyouModule
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityUseCommonSettingBinding
import com.melvifen.by.mvp.model.GetUserInfoModel
import com.melvifen.by.mvvm.apiservice.ApiUserService
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean
import com.melvifen.by.mvvm.modelview.FonanaModelView
import com.melvifen.by.mvvm.utils.guideview.TipsCallLottieComponent
import com.melvifen.by.mvvm.utils.guideview.TipsGameLottieComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 通用设置
 */

class UseCommonSettingActivity : MyBaseActivity<ActivityUseCommonSettingBinding, FonanaModelView?>() {


    /**
     * Created in initViews and dereferenced with !! in getUserInfo and setUserPrivacy, so both of
     * those must run after initViews.
     */
    private var mGetUserInfoModel: GetUserInfoModel? = null
    override fun getContentView(): Int = R.layout.activity_use_common_setting
    override fun getActivity(): Activity {
        return this@UseCommonSettingActivity
    }

    // apis
    private val mApiUserService: ApiUserService =
        BanyouModule.createService<ApiUserService>(ApiUserService::class.java)

    override fun initViews() {
        mGetUserInfoModel = GetUserInfoModel()
    }

    /**
     * Sends an empty parameter map, runs the request on the io scheduler and handles the result on
     * the main thread. Only response code 0 changes anything: isDivorceMatch 0 hides the whole
     * call-matching row, and any other value shows it. Errors are ignored, so the row stays as
     * laid out.
     */
    fun getUserInfo() {
        val map = HashMap<String, Any>()
        mGetUserInfoModel!!.getUserInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<BaseData>("UserInfoNewFragment") {
                override fun error(errorData: BaseData) {}
                override fun next(data: BaseData) {
                    val userInfo = data as UserInfo
                    if (data.code == 0) {
                        dataBinding.switchCallMatchingLl.visibility =
                            if (userInfo.data.isDivorceMatch == 0) View.GONE else View.VISIBLE
                    }
                }
            })
    }

    /**
     * 获取后台配置
     */
    private fun getPrivacy() {
        // Passes the stored cmi_userToken with an empty map. All three fields map the same way: 0
        // shows icon_mic_off, any other value shows icon_mic_open, and the view is selected only
        // for exactly 1. The click handlers later read that selected flag to choose the value they
        // send.
        val paramsMap = HashMap<String, Any>()
        mApiUserService
            .getUserPrivacy(paramsMap, SPUserUtils.getString("cmi_userToken"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<BaseData>() {
                override fun error(errorData: BaseData) {}
                override fun next(data: BaseData) {
                    val bean: GetUserPrivacyBean = data as GetUserPrivacyBean
                    // 通话配对
                    dataBinding!!.switchCallMatchingIv.setImageResource(if (bean.data.matchConnectSwitch == 0) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    dataBinding!!.switchCallMatchingIv.isSelected = bean.data.matchConnectSwitch == 1

                    // 游戏邀请
                    dataBinding!!.switchGameInviteIv.setImageResource(if (bean.data.gameInviteSwitch == 0) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    dataBinding!!.switchGameInviteIv.isSelected = bean.data.gameInviteSwitch == 1

                    // 社交联系方式开关
                    dataBinding!!.switchCallIv.setImageResource(if (bean.data.socialContactSwitch == 0) R.drawable.icon_mic_off else R.drawable.icon_mic_open)
                    dataBinding!!.switchCallIv.isSelected = bean.data.socialContactSwitch == 1
                }
            })
    }

    /***
     * 联系方式引导提示
     */
    fun showCallGuideView() {
        val builder = GuideBuilder()
        // Highlights the social-contact row with a rounded cutout, padded 15 on the sides and 20
        // above and below.
        builder.setTargetView(dataBinding!!.switchCallLl)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPaddingLeft(15)
            .setHighTargetPaddingRight(15)
            .setHighTargetPaddingTop(20)
            .setHighTargetPaddingBottom(20)
            .setExitAnimationId(android.R.anim.fade_out)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            // Dismissing this guide opens the game-invite guide, so when started from here the two
            // tips appear in that order.
            override fun onDismiss() {
                showGameView()
            }
        })
        val horizontalComponent = TipsCallLottieComponent()
        builder.addComponent(horizontalComponent)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(this)
    }

    fun showGameView() {
        val builder = GuideBuilder()
        // Uses the same setup as the call guide, with one padding for all sides. Its dismiss
        // listener does nothing, so the chain ends here.
        builder.setTargetView(dataBinding!!.switchGameInviteLl)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(15)
            .setExitAnimationId(android.R.anim.fade_out)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            override fun onDismiss() {}
        })
        val horizontalComponent = TipsGameLottieComponent()
        builder.addComponent(horizontalComponent)
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(this)
    }

    /**
     * These are two independent requests and either can finish first, since each one updates
     * different views.
     */
    override fun initData() {
        getUserInfo()
        getPrivacy()
    }

    override fun setListener() {
        dataBinding!!.mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {}
        })


        // The value sent is computed from the selected state before the flip, so it is the new
        // state. For example, an unselected switch sends matchConnectSwitch=1 and then becomes
        // selected with the open icon.
        dataBinding!!.switchCallMatchingIv.setOnClickListener { v ->
            // 通话配对
            setUserPrivacy("matchConnectSwitch",
                if (!dataBinding!!.switchCallMatchingIv.isSelected) 1 else 0)
            // The switch flips locally right away. A failed request flips it back.
            dataBinding!!.switchCallMatchingIv.isSelected = !dataBinding!!.switchCallMatchingIv.isSelected()
            dataBinding!!.switchCallMatchingIv.setImageResource(if (dataBinding!!.switchCallMatchingIv.isSelected()) R.drawable.icon_mic_open else R.drawable.icon_mic_off)
        }
        dataBinding!!.switchGameInviteIv.setOnClickListener { view ->
            // 游戏邀请
            setUserPrivacy("gameInviteSwitch",
                if (!dataBinding!!.switchGameInviteIv.isSelected()) 1 else 0)
            dataBinding!!.switchGameInviteIv.setSelected(!dataBinding!!.switchGameInviteIv.isSelected())
            dataBinding!!.switchGameInviteIv.setImageResource(if (dataBinding!!.switchGameInviteIv.isSelected()) R.drawable.icon_mic_open else R.drawable.icon_mic_off)
        }
        // Follows the same pattern as the other two switches. The key string must match a case in
        // restorePrivacySwitch for a failed request to be undone.
        dataBinding!!.switchCallIv.setOnClickListener { view ->
            // 社交联系方式开关
            setUserPrivacy("socialContactSwitch",
                if (!dataBinding!!.switchCallIv.isSelected()) 1 else 0)
            dataBinding!!.switchCallIv.setSelected(!dataBinding!!.switchCallIv.isSelected())
            dataBinding!!.switchCallIv.setImageResource(if (dataBinding!!.switchCallIv.isSelected()) R.drawable.icon_mic_open else R.drawable.icon_mic_off)
        }
    }

    /**
     * Sends a single privacy key per request, with 1 for on and 0 for off. On an error the
     * matching switch returns to its previous state.
     */
    fun setUserPrivacy(key: String, status: Int) {
        // The map holds exactly one entry, so each tap is a separate request. The success callback
        // does nothing because the click handler has already flipped the view.
        val map = HashMap<String, Any>()
        map[key] = status
        mGetUserInfoModel!!.setUserPrivacy(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<BaseData>("UserInfoNewFragment") {
                override fun error(errorData: BaseData) {
                    restorePrivacySwitch(key, status)
                }
                override fun next(data: BaseData) {}
            })
    }

    /**
     * An unknown key returns without touching any view. The restored state is the opposite of the
     * one requested: status 1 sets selected to false and shows icon_mic_off, and status 0 brings
     * back the selected state with the open icon.
     */
    private fun restorePrivacySwitch(key: String, status: Int) {
        val iv = when (key) {
            "matchConnectSwitch" -> dataBinding!!.switchCallMatchingIv
            "gameInviteSwitch" -> dataBinding!!.switchGameInviteIv
            "socialContactSwitch" -> dataBinding!!.switchCallIv
            else -> return
        }
        iv.isSelected = status == 0
        iv.setImageResource(if (iv.isSelected) R.drawable.icon_mic_open else R.drawable.icon_mic_off)
    }
}
