/*
 * Drives the blind-box paper screens: it loads the cover, a new paper, the wallet and the user's
 * fetched and put-in paper lists, and it sends deletes, new papers and chat requests. Each request
 * is built as a parameter map or JSON body and handed, with a subscriber, to flowableOpt or to
 * ChatRoomModel. On success the result is written to one of the public LiveData fields for the UI
 * to observe, or passed to a callback. The two list loaders keep their own page counters, so a
 * next-page call follows on from whatever page the last call reached. Putting in a paper with a
 * picture chains uploadFile into putPaper through a callback.
 */
package com.melvifen.by.mvvm.modelview

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.p.component_base.base.MineSubscriber
import com.p.component_base.base.MySubscriber
import com.p.component_base.utils.LogUtils
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils
import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BaseObject
import com.p.component_data.bean.MyWalletInfo
import com.p.component_data.bean.UploadFilesResult
import com.p.component_retrofit.BanyouModule
import com.melvifen.by.BanyouApplication
import com.melvifen.by.mvvm.apiservice.ApiBlindService
import com.melvifen.by.mvvm.base.ListDataUiState
import com.melvifen.by.mvvm.base.MyBaseViewModel
import com.melvifen.by.mvvm.bean.BlindBoxBean
import com.melvifen.by.mvvm.bean.BlindMyFetchPaperBean
import com.melvifen.by.mvvm.bean.BlindMyPutPaperBean
import com.melvifen.by.mvvm.bean.BlindNewPaperBean
import com.melvifen.by.mvvm.model.ChatRoomModel
import com.melvifen.by.mvvm.utils.extension.toRequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * The application defaults to the app singleton, so the view model can also be built directly
 * without a factory.
 */
class BlindBoxViewModel(application: Application = BanyouApplication.getInstance()) :
    MyBaseViewModel(application) {
    private val mApiBlindService: ApiBlindService =
        BanyouModule.createService(ApiBlindService::class.java)
    /**
     * Wallet lookup and file upload go through this model rather than mApiBlindService.
     */
    private val mChatRoomModelView = ChatRoomModel()
    val mBlindBoxCoverData: MutableLiveData<BlindBoxBean> = MutableLiveData()
    val mBlindNewPagerData: MutableLiveData<BlindNewPaperBean> = MutableLiveData()
    val mBlindWalletData: MutableLiveData<MyWalletInfo> = MutableLiveData()
    val mBlindMyFetchPaperData: MutableLiveData<ListDataUiState<BlindMyFetchPaperBean.ListElement>> =
        MutableLiveData()
    val mBlindMyPutPaperData: MutableLiveData<ListDataUiState<BlindMyPutPaperBean.ListElement>> =
        MutableLiveData()
    /**
     * Only ever set to 1 after a successful putPaper, so observers treat any emission as a success
     * signal and ignore the value.
     */
    val mBlindPutInData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Carries the id of the paper that the server confirmed deleted.
     */
    val mBlindDeleteData: UnPeekLiveData<String> = UnPeekLiveData()

    /**
     * Page counters start at 1 and are reset to 1 on every first-page load.
     */
    private var mMyFetchPageIndex: Int = 1
    private var mMyPutInPageIndex: Int = 1

    fun getBlindBoxCoverData() {
        this.flowableOpt(
            mApiBlindService.getBlindCoverData(LinkedHashMap<String, Any>()),
            object : MineSubscriber<BlindBoxBean>() {
                override fun next(baseObject: BaseObject<BlindBoxBean>) {
                    mBlindBoxCoverData.value = baseObject.data
                }

                override fun error(`object`: BaseObject<BlindBoxBean>) {
                }

            }
        )
    }

    /**
     * On success the callback runs first and the LiveData is set afterwards, so both a
     * caller-specific action and screen-wide observers see the same wallet.
     */
    fun getWallet(callBack: (MyWalletInfo) -> Unit = {}) {
        mChatRoomModelView.getWalletInfo(
            LinkedHashMap<String, Any>(),
            object : MySubscriber<BaseData>() {
                override fun next(data: BaseData) {
                    // This cast throws ClassCastException if the subscriber ever delivers another
                    // BaseData subtype.
                    data as MyWalletInfo
                    callBack(data)
                    mBlindWalletData.value = data
                }

                override fun error(errorData: BaseData?) {
                }

            }
        )
    }

    fun deletePaper(id: String) {
        this.flowableOpt(
            mApiBlindService.deletePaper(LinkedHashMap<String, Any>().apply {
                put("id", id)
            }),
            object : MySubscriber<BaseData>() {
                override fun next(data: BaseData?) {
                    // The id comes from the argument, not from the response, so observers can
                    // remove the matching row locally.
                    mBlindDeleteData.value = id
                }

                override fun error(errorData: BaseData?) {
                }

            }
        )
    }


    fun putPaper(content: String, imageUrl: String) {
        this.flowableOpt(
            mApiBlindService.putPaper(
                JSONObject().apply {
                    put("theText", content)
                    // A text-only paper sends no image key at all rather than an empty one.
                    if (imageUrl.isNotBlank()) put("image", imageUrl)
                }.toRequestBody()
            ),
            object : MySubscriber<BaseData>() {
                override fun next(data: BaseData?) {
                    mBlindPutInData.value = 1
                }

                override fun error(errorData: BaseData?) {
                }

            }
        )
    }

    /**
     * Puts in a paper with a picture: the image is uploaded first, and its URL goes with the text.
     */
    fun putIn(file: File, content: String) {
        uploadFile(file) { putPaper(content, it) }
    }

    /**
     * The callback runs only when the request succeeds; nothing is called on error.
     */
    fun sendChat(noteId: String, callBack: () -> Unit) {
        this.flowableOpt(
            mApiBlindService.sendChatMessage(
                HashMap<String, Any>().apply {
                    put("noteId", noteId)
                }
            ),
            object : MySubscriber<BaseData>() {
                override fun next(data: BaseData?) {
                    callBack()
                }

                override fun error(errorData: BaseData?) {
                }

            }
        )
    }

    fun getNewPager() {
        this.flowableOpt(
            mApiBlindService.getNewPaper(
                HashMap<String, Any>()
            ),
            object : MineSubscriber<BlindNewPaperBean>() {
                override fun next(baseObject: BaseObject<BlindNewPaperBean>) {
                    mBlindNewPagerData.value = baseObject.data
                }

                override fun error(baseObject: BaseObject<BlindNewPaperBean>) {
                }

            }
        )
    }

    fun getMyFetchPaper(isNextPage: Boolean = false) {
        // Next page pre-increments the stored counter, so pages go 1, 2, 3; any refresh call sets
        // it back to 1, e.g. after page 3, getMyFetchPaper() requests page 1 again.
        mMyFetchPageIndex = if (isNextPage) ++mMyFetchPageIndex else 1
        this.flowableOpt(
            mApiBlindService.getMyFetchPaper(
                HashMap<String, Any>().apply {
                    put("pageIndex", mMyFetchPageIndex)
                    put("pageSize", 5)
                }
            ),
            object : MineSubscriber<BlindMyFetchPaperBean>() {
                override fun next(data: BaseObject<BlindMyFetchPaperBean>) {
                    // Paging flags come from the server's currPage and the list size: hasMore is
                    // true when a full page of 5 came back, so a last page of exactly 5 items
                    // still reports more, and the next request returns an empty list with isEmpty
                    // true; isRefresh is true only for page 1, isFirstEmpty for any later page.
                    mBlindMyFetchPaperData.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = data.data.currPage == 1,
                        isEmpty = data.data.list.isEmpty(),
                        isFirstEmpty = data.data.currPage > 1,
                        hasMore = data.data.list.size >= 5,
                        listData = data.data.list
                    )
                }

                override fun error(data: BaseObject<BlindMyFetchPaperBean>) {
                }
            }
        )
    }

    fun getMyPutInPaper(isNextPage: Boolean = false) {
        // Same counter scheme as getMyFetchPaper, kept separately so the two lists page
        // independently.
        mMyPutInPageIndex = if (isNextPage) ++mMyPutInPageIndex else 1
        this.flowableOpt(
            mApiBlindService.getMyPutPaper(
                HashMap<String, Any>().apply {
                    put("pageIndex", mMyPutInPageIndex)
                    put("pageSize", 5)
                }
            ),
            object : MineSubscriber<BlindMyPutPaperBean>() {
                override fun next(data: BaseObject<BlindMyPutPaperBean>) {
                    // Built exactly like the fetched-paper state, with the same page size of 5
                    // behind hasMore.
                    mBlindMyPutPaperData.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = data.data.currPage == 1,
                        isEmpty = data.data.list.isEmpty(),
                        isFirstEmpty = data.data.currPage > 1,
                        hasMore = data.data.list.size >= 5,
                        listData = data.data.list
                    )
                }

                override fun error(data: BaseObject<BlindMyPutPaperBean>) {
                }
            }
        )
    }

    /**
     * Sends the file as one multipart part named "fileNames", with its file name passed through
     * StringUtils.hanzi2base64, and hands the first returned URL to the callback.
     */
    fun uploadFile(file: File, callBack: (String) -> Unit) {
        val array = ArrayList<MultipartBody.Part>()
        var url = ""
        array.add(
            MultipartBody.Part.createFormData(
                "fileNames",
                StringUtils.hanzi2base64(file.name),
                RequestBody.create(MediaType.parse("audio/*"), file)
            )
        )

        mChatRoomModelView.uploadFile(array, object : MySubscriber<BaseData>() {
            override fun next(data: BaseData) {
                data as UploadFilesResult
                // Only the first URL is used; an empty result list would throw
                // IndexOutOfBoundsException here.
                url = data.data[0]
                callBack(url)
                LogUtils.e("图片上传完毕,Url：$url")
            }

            override fun error(errorData: BaseData) {
                // On failure the error is only logged and the callback is not called, so putIn
                // never puts in a paper whose image upload failed.
                Log.e("BaseData", errorData.toString())
            }

        })
    }

}
