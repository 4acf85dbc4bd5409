/*
 * Shows the user's received notes and put-in notes as two paged lists in a bottom sheet, with both
 * lists fed by the host activity's view model. On create it inflates the layout, builds both
 * adapters and load-more hooks, registers LiveData observers, then requests the first page of each
 * list. Observers replace or append rows from each result. Load-more callbacks ask for further
 * pages. Tapping a title switches which list is visible. A delete goes to the view model, and the
 * row is removed only when the deleted id comes back through its LiveData.
 */
package com.melvifen.by.pop

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.p.component_base.utils.ViewUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.ItemRecyclerBlindPutInBinding
import com.melvifen.by.databinding.ItemRecyclerBlindReceiveBinding
import com.melvifen.by.mvp.view.activity.ChatActivity
import com.melvifen.by.mvvm.bean.BlindMyFetchPaperBean
import com.melvifen.by.mvvm.bean.BlindMyPutPaperBean
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.invisible
import com.melvifen.by.mvvm.utils.extension.show
import com.melvifen.by.mvvm.utils.extension.throttleClicks
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.view.activity.home.BlindBoxActivity

/**
 * Takes BlindBoxActivity, not a plain Context, because it reads mViewModel and uses the activity
 * as the lifecycle owner for every observer.
 */
class DialogBlindMyPaper(val mActivity: BlindBoxActivity) :
    BottomSheetDialog(mActivity, R.style.BottomSheetDialogBg) {

    /**
     * These views are looked up lazily because findViewById only finds them after setContentView
     * in onCreate. Touching one earlier throws through the !!.
     */
    private val mGroupPutIn: View by lazy { findViewById(R.id.group_put_in)!! } //投放
    private val mGroupReceive: View by lazy { findViewById(R.id.group_receive)!! } //收到的
    private val mTitleReceive: View by lazy { findViewById(R.id.iv_title_receive_unselect)!! } //收到的
    private val mTitlePutInt: View by lazy { findViewById(R.id.iv_title_put_in_unselect)!! } //投放

    private val mRecyclerReceive: RecyclerView by lazy { findViewById(R.id.rv_Receive)!! } //收到的
    private val mRecyclerPutIn: RecyclerView by lazy { findViewById(R.id.rv_put_in)!! } //投放

    private val mRefreshReceive: PageRefreshLayout by lazy { findViewById(R.id.refresh_receive)!! } //收到的
    private val mRefreshPutIn: PageRefreshLayout by lazy { findViewById(R.id.refresh_put_in)!! } //投放


    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout has to be set before initAdapter and initListener run, since they are the
        // first code to touch the lazy views.
        setContentView(R.layout.dialog_blind_my_paper);
        super.onCreate(savedInstanceState);
        initAdapter()
        initListener()

        // These calls pass no true flag, unlike the load-more calls, so they request the first
        // page of each list.
        mActivity.mViewModel.getMyFetchPaper()
        mActivity.mViewModel.getMyPutInPaper()
    }

    private fun initAdapter() {
        mRecyclerReceive.linear().setup {
            addType<BlindMyFetchPaperBean.ListElement> {
                R.layout.item_recycler_blind_receive
            }
            onBind {
                val model = getModel<BlindMyFetchPaperBean.ListElement>(adapterPosition)
                val binding = getBinding<ItemRecyclerBlindReceiveBinding>()
                binding.tvNickName.text = model.nickName
                // The age is shown with a suffix appended, e.g. age 25 shows as "25岁".
                binding.tvAge.text = "${model.age}岁"
                binding.tvContent.text = model.theText
                binding.tvTime.text = model.createdTime
                binding.ivHead.show(model.headPortrait)
                // When the image is blank the view is hidden, so a recycled row never keeps the
                // previous row's picture.
                if (model.image.isNotBlank()) {
                    binding.ivContent.visible()
                    binding.ivContent.show(model.image)
                } else {
                    binding.ivContent.gone()
                }
                ViewUtils.showGender(mActivity, binding.tvGender, model.gender)
                // The chat screen opens only inside sendChat's callback, passing 1, the note
                // owner's id and their nickname.
                binding.tvChat.throttleClicks().subscribe {
                    mActivity.mViewModel.sendChat(model.noteId) {
                        ChatActivity.newStart(mActivity,1,model.noteUserId,model.nickName)
                    }
                }
            }
        }.models = ArrayList()

        mRecyclerPutIn.linear().setup {
            addType<BlindMyPutPaperBean.ListElement> {
                R.layout.item_recycler_blind_put_in
            }
            onBind {
                val model = getModel<BlindMyPutPaperBean.ListElement>(adapterPosition)
                val binding = getBinding<ItemRecyclerBlindPutInBinding>()
                binding.tvContent.text = model.theText
                binding.tvTime.text = model.createdTime
                if (model.image.isNotBlank()) {
                    binding.ivContent.visible()
                    binding.ivContent.show(model.image)
                } else {
                    binding.ivContent.gone()
                }
                // Only asks the view model to delete. The row stays until mBlindDeleteData reports
                // this id.
                binding.tvDelete.throttleClicks().subscribe {
                    mActivity.mViewModel.deletePaper(model.id)
                }
            }
        }.models = ArrayList()

        // Pull-to-refresh is off on both lists, so new pages come only from load-more.
        mRefreshReceive.setEnableRefresh(false)
        mRefreshPutIn.setEnableRefresh(false)

        mRefreshReceive.onLoadMore {
            mActivity.mViewModel.getMyFetchPaper(true)
        }
        mRefreshPutIn.onLoadMore {
            mActivity.mViewModel.getMyPutInPaper(true)
        }
    }

    private fun initListener() {
        mActivity.mViewModel.mBlindDeleteData.observe(mActivity) {
            // The index is read before removal so notifyItemRemoved gets the row's old position.
            val list = (mRecyclerPutIn.models as MutableList<BlindMyPutPaperBean.ListElement>)
            val element = list.find { type -> type.id == it }
            val indexOf = list.indexOf(element)
            mRecyclerPutIn.mutable.remove(element)
            mRecyclerPutIn.bindingAdapter.notifyItemRemoved(indexOf)
            // Once the last row is deleted, the list shows its empty state.
            if (mRecyclerPutIn.models.isNullOrEmpty()) {
                mRefreshPutIn.showEmpty()
            }
        }

        mActivity.mViewModel.mBlindMyFetchPaperData.observe(mActivity) {
            // When isRefresh is set, the list is replaced. When isFirstEmpty is set, the data is
            // appended and load-more finishes. Both checks are independent, so one result can
            // trigger both.
            if (it.isRefresh) {
                mRecyclerReceive.models = it.listData
                if (it.isEmpty) {
                    mRefreshReceive.showEmpty()
                }
            }
            if (it.isFirstEmpty) {
                mRecyclerReceive.addModels(it.listData)
                mRefreshReceive.finishLoadMore()
            }
        }

        mActivity.mViewModel.mBlindMyPutPaperData.observe(mActivity) {
            if (it.isRefresh) {
                mRecyclerPutIn.models = it.listData
                if (it.isEmpty) {
                    mRefreshPutIn.showEmpty()
                }
            }
            if (it.isFirstEmpty) {
                mRecyclerPutIn.addModels(it.listData)
                mRefreshPutIn.finishLoadMore()
            }
        }

        // The groups are set invisible and keep their space, while the refresh layouts are set
        // gone, so only one list takes space.
        mTitlePutInt.setOnClickListener {
            mGroupPutIn.visible()
            mGroupReceive.invisible()

            mRefreshReceive.gone()
            mRefreshPutIn.visible()


        }
        // Mirrors the put-in handler and shows the received list instead.
        mTitleReceive.setOnClickListener {
            mGroupPutIn.invisible()
            mGroupReceive.visible()

            mRefreshReceive.visible()
            mRefreshPutIn.gone()

        }
    }


}
