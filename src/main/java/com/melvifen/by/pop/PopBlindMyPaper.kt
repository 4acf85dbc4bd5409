/*
 * Shows a bottom popup over the blind box screen with two paged lists: notes the user received and
 * notes the user put in. When the view is created it binds the layout, sets up both adapters,
 * registers observers on the activity's view model, and then asks for the first page of each list.
 * Results arrive through those observers, which either replace or append rows. Load-more on either
 * refresh layout asks for a further page, and a delete result removes the matching row. Two title
 * images switch which list and header group is visible.
 */
package com.melvifen.by.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.p.component_base.utils.ViewUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.DialogBlindMyPaperBinding
import com.melvifen.by.databinding.ItemRecyclerBlindPutInBinding
import com.melvifen.by.databinding.ItemRecyclerBlindReceiveBinding
import com.melvifen.by.mvp.view.activity.ChatActivity
import com.melvifen.by.mvp.view.activity.PictureActivity
import com.melvifen.by.mvvm.bean.BlindMyFetchPaperBean
import com.melvifen.by.mvvm.bean.BlindMyPutPaperBean
import com.melvifen.by.mvvm.utils.extension.getBottom2UpAnimation
import com.melvifen.by.mvvm.utils.extension.getBottom2UpDismissAnimation
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.invisible
import com.melvifen.by.mvvm.utils.extension.show
import com.melvifen.by.mvvm.utils.extension.throttleClicks
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.view.activity.home.BlindBoxActivity
import razerdp.basepopup.BasePopupWindow

class PopBlindMyPaper(val mActivity: BlindBoxActivity) :
    BasePopupWindow(mActivity) {
    private lateinit var mBinding: DialogBlindMyPaperBinding

    /**
     * The popup sits at the bottom centre, and tapping outside it dismisses it.
     */
    init {
        setContentView(R.layout.dialog_blind_my_paper)
        popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        setOutSideDismiss(true)
        isOutSideTouchable = false
    }

    /**
     * Binding must come first because initAdapter and initListener both read mBinding. The
     * observers use the activity as lifecycle owner, so they follow the activity's lifecycle
     * rather than the popup's.
     */
    override fun onViewCreated(contentView: View) {
        mBinding = DialogBlindMyPaperBinding.bind(contentView)
        initAdapter()
        initListener()
        mActivity.mViewModel.getMyFetchPaper()
        mActivity.mViewModel.getMyPutInPaper()
        super.onViewCreated(contentView)
    }

    /**
     * Each list is given an empty ArrayList of models so that later addModels, mutable and models
     * calls start from a non-null list.
     */
    private fun initAdapter() {
        mBinding.rvReceive.linear().setup {
            addType<BlindMyFetchPaperBean.ListElement>(R.layout.item_recycler_blind_receive)
            onBind {
                // The row's model is read by adapterPosition and cast to this list's single item
                // type.
                val item = getModel<BlindMyFetchPaperBean.ListElement>(adapterPosition)
                val itemBinding = getBinding<ItemRecyclerBlindReceiveBinding>()
                itemBinding.apply {
                    tvNickName.text = item.nickName
                    // The age is shown with the 岁 suffix, so an age of 20 reads 20岁.
                    tvAge.text = "${item.age}岁"
                    tvContent.text = item.theText
                    tvTime.text = item.createdTime
                    ivHead.show(item.headPortrait)
                    // A blank image string hides the image view; otherwise the image is loaded and
                    // a click opens it full screen.
                    if (item.image.isNotBlank()) {
                        ivContent.visible()
                        ivContent.show(item.image)
                        ivContent.throttleClicks().subscribe {
                            PictureActivity.start(mActivity, item.image)
                        }
                    } else {
                        ivContent.gone()
                    }
                    ViewUtils.showGender(mActivity, tvGender, item.gender)
                    tvChat.throttleClicks().subscribe {
                        // The chat screen opens only from the callback passed to sendChat, with 1,
                        // the note owner's id and the nickname.
                        mActivity.mViewModel.sendChat(item.noteId) {
                            ChatActivity.newStart(mActivity, 1, item.noteUserId, item.nickName)
                        }

                    }
                }
            }
        }.models = arrayListOf()
        mBinding.rvPutIn.linear().setup {
            addType<BlindMyPutPaperBean.ListElement>(R.layout.item_recycler_blind_put_in)
            onBind {
                val item = getModel<BlindMyPutPaperBean.ListElement>(adapterPosition)
                val itemBinding = getBinding<ItemRecyclerBlindPutInBinding>()
                itemBinding.apply {
                    tvContent.text = item.theText
                    tvTime.text = item.createdTime
                    if (item.image.isNotBlank()) {
                        ivContent.visible()
                        ivContent.show(item.image)
                        ivContent.throttleClicks().subscribe {
                            PictureActivity.start(mActivity, item.image)
                        }
                    } else {
                        ivContent.gone()
                    }
                    // This only sends the delete request. The row is removed later, when
                    // mBlindDeleteData emits this id.
                    tvDelete.throttleClicks().subscribe {
                        mActivity.mViewModel.deletePaper(item.id)
                    }
                }
            }
        }.models = arrayListOf()
        // Pull-to-refresh is off on both lists, so new data comes only from the initial requests
        // and from load-more, which passes true.
        mBinding.refreshReceive.setEnableRefresh(false)
        mBinding.refreshPutIn.setEnableRefresh(false)
        mBinding.refreshReceive.onLoadMore {
            mActivity.mViewModel.getMyFetchPaper(true)
        }
        mBinding.refreshPutIn.onLoadMore {
            mActivity.mViewModel.getMyPutInPaper(true)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return getBottom2UpAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        // The dismiss animation is built with the popup's current offsetY.
        return getBottom2UpDismissAnimation(offsetY)
    }

    private fun initListener() {
        mActivity.mViewModel.mBlindDeleteData.observe(mActivity) {
            // The row whose id equals the emitted id is found, removed from the adapter's list,
            // and notified at its former index, so only that row is updated.
            val list = mBinding.rvPutIn.models as MutableList<BlindMyPutPaperBean.ListElement>
            val item = list.firstOrNull { item -> item.id == it }
            val index = list.indexOf(item)
            mBinding.rvPutIn.mutable.remove(item)
            mBinding.rvPutIn.bindingAdapter.notifyItemRemoved(index)
            // Once the last row is deleted, the put-in list shows its empty state.
            if (mBinding.rvPutIn.models == null || mBinding.rvPutIn.models!!.isEmpty()) {
                mBinding.refreshPutIn.showEmpty()
            }
        }
        mActivity.mViewModel.mBlindMyFetchPaperData.observe(mActivity) {
            // A refresh result replaces the whole list and shows the empty state when flagged
            // empty. A result with isFirstEmpty set is appended and ends the load-more spinner.
            // Both branches can run for the same result.
            if (it.isRefresh) {
                mBinding.rvReceive.setModels(it.listData)
                if (it.isEmpty) {
                    mBinding.refreshReceive.showEmpty()

                }
            }
            if (it.isFirstEmpty) {
                mBinding.rvReceive.addModels(it.listData)
                mBinding.refreshReceive.finishLoadMore()
            }
        }
        // This applies the same replace or append handling to the put-in list.
        mActivity.mViewModel.mBlindMyPutPaperData.observe(mActivity) {
            if (it.isRefresh) {
                mBinding.rvPutIn.setModels(it.listData)
                if (it.isEmpty) {
                    mBinding.refreshPutIn.showEmpty()
                }
            }
            if (it.isFirstEmpty) {
                mBinding.rvPutIn.addModels(it.listData)
                mBinding.refreshPutIn.finishLoadMore()
            }
        }
        // Switching to put-in makes the receive header group invisible, so it keeps its space,
        // while the receive list is gone.
        mBinding.ivTitlePutInUnselect.setOnClickListener {
            mBinding.groupPutIn.visible()
            mBinding.groupReceive.invisible()
            mBinding.refreshReceive.gone()
            mBinding.refreshPutIn.visible()
        }
        // This mirrors the handler above and switches back to the received list.
        mBinding.ivTitleReceiveUnselect.setOnClickListener {
            mBinding.groupPutIn.invisible()
            mBinding.groupReceive.visible()
            mBinding.refreshReceive.visible()
            mBinding.refreshPutIn.gone()
        }
    }
}
