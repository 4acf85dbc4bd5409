/*
 * Builds a preview of the local user's room-entry effect and plays it. getView inflates the layout
 * and stores both effect URLs, the context and the lifecycle owner. It sets the background from a
 * drawable named by mark, then chooses one of two paths. With versionType 3, a single SVGA plays
 * in contentSvga, and its named slots are filled with the user's nickname, avatar, noble medal and
 * level image. Otherwise the medal and wealth-level icons are filled, and a left and a right
 * effect play side by side, each either as SVGA or as a downloaded MP4 through an alpha-video
 * PlayerController. The controllers are created lazily and kept across getView calls, so onDestroy
 * must be called to detach and release them.
 */
package com.melvifen.by.mvvm.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.p.component_base.utils.LocalUserUtils
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import com.melvifen.by.BanyouApplication
import com.melvifen.by.R
import com.melvifen.by.databinding.ContentPreviewRoomIntoSpecialEffectsLayoutBinding

import java.io.File
import java.net.MalformedURLException
import java.net.URL

class PlayRoomIntoSpecialEffectUtils {
    /**
     * Parser for the versionType 3 path, created on first use with the application instance
     * instead of the passed context, then reused.
     */
    private var joinRoomParser: SVGAParser? = null
    /**
     * Created lazily by whichever path needs it first and shared by both; supplies the level image
     * URL.
     */
    private var mRankUtils: RankUtils? = null
    private var owner: LifecycleOwner? = null

    private var context: Context? = null
    /**
     * An empty string means no effect for that side.
     */
    private var leftUrl = ""
    private var rightUrl = ""
    /**
     * Set only by getView and read by every other method, so onDestroy before any getView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ContentPreviewRoomIntoSpecialEffectsLayoutBinding

    /**
     * Null until that side's first MP4 is ready; a controller stays null if context or owner is
     * null when it would be built.
     */
    private var leftMp4PlayerController: PlayerController? = null
    private var rightMp4PlayerController: PlayerController? = null
    /**
     * Each call inflates a fresh binding and new SVGA parsers, but keeps any existing MP4
     * controllers, which are later reattached to the new views. getIdentifier returns 0 when no
     * drawable has the name mark; in that case urlIv is shown and the background is cleared. The
     * root is inflated without a parent, so the caller must attach it.
     */
    fun getView(leftUrl: String, rightUrl: String, mark: String, context: Context, owner: LifecycleOwner, versionType: Int): View {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.content_preview_room_into_special_effects_layout,
                null,
                false
        )
        this.leftUrl = leftUrl
        this.rightUrl = rightUrl
        this.context = context
        this.owner = owner
        //初始化svg
        rightSVGAParser = SVGAParser(context)
        leftSVGAParser = SVGAParser(context)
        val resId = context.resources.getIdentifier(mark, "drawable", context.applicationInfo.packageName)
        if (resId != 0) {
            mBinding.urlIv.visibility = View.GONE
            mBinding.contentView.setBackgroundResource(resId)
        } else {
            mBinding.urlIv.visibility = View.VISIBLE
            mBinding.contentView.background = null
        }
        mBinding.nameTv.text = StringUtils.stringSub(LocalUserUtils().nickname) + "进入房间"
        // Only the value 3 selects the single-SVGA path; every other value plays the two side
        // effects.
        if (versionType == 3) {
            showJoinRoomSVGA(rightUrl)
        } else {
            playMp4OrSvga()
        }
        return mBinding.root
    }

    /**
     * 播放特效
     */
    private fun playMp4OrSvga() {
        // Hides the single-SVGA container and shows the row that holds the medal, level icon and
        // both effect slots.
        mBinding.contentSvga.visibility = View.GONE
        mBinding.contentLl.visibility = View.VISIBLE
        PicUtils.showPic(context, mBinding.ivNobel, LocalUserUtils().nobleMedal, R.drawable.ic_pm)
        if (mRankUtils == null) {
            mRankUtils = RankUtils(context)
        }
        // The level image URL for the user's level goes to ivWealthLevel, with icon_cf0 as the
        // fallback drawable.
        mRankUtils?.let {
            val rankUrl = it.getLevelImg(LocalUserUtils().level, 0)
            PicUtils.showPic(context, mBinding.ivWealthLevel, rankUrl, R.drawable.icon_cf0)
        }
        if (!TextUtils.isEmpty(leftUrl)) {
            // A controller kept from an earlier call is detached from leftMp4 before
            // showLeftJoinRoomMp4 may attach it again.
            if (leftMp4PlayerController != null){
                leftMp4PlayerController?.detachAlphaView(mBinding.leftMp4)
            }
            // Any URL that contains ".mp4" anywhere is treated as video; all other URLs are
            // decoded as SVGA.
            if (leftUrl.contains(".mp4")) {
                mBinding.leftSva.visibility = View.GONE
                mBinding.leftMp4.visibility = View.VISIBLE
                val tempUrl = leftUrl
                val name = FileDownloadUtils.getDefaultSaveRootPath()+File.separator+"cddd"+File.separator+
                        tempUrl.split("/".toRegex()).toTypedArray()[tempUrl.split("/".toRegex()).toTypedArray().size - 1]
                // An existing file is reused without checking its size or content. Only the bare
                // name is passed on, because DataSource.baseDir supplies the folder.
                if (GiftsUtils.fileIsExists(name)) {
                    //说明已经下载完成了
                    showLeftJoinRoomMp4(tempUrl.split("/".toRegex()).toTypedArray()[tempUrl.split("/".toRegex()).toTypedArray().size - 1])
                } else {
                    // Only completed acts. Errors, pauses and warnings do nothing, so the MP4 slot
                    // stays visible but shows nothing.
                    FileDownloader.getImpl().create(tempUrl)
                            .setPath(name)
                            .setListener(object : FileDownloadListener() {
                                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun error(task: BaseDownloadTask, e: Throwable) {}
                                override fun warn(task: BaseDownloadTask) {}
                                override fun completed(task: BaseDownloadTask) {
                                    // task.path is the name given to setPath, so its last segment
                                    // matches the one taken from the URL.
                                    showLeftJoinRoomMp4(task.path.split("/".toRegex()).toTypedArray()[task.path.split("/".toRegex()).toTypedArray().size - 1])
                                }
                            }).start()
                }
            } else {
                mBinding.leftSva.visibility = View.VISIBLE
                mBinding.leftMp4.visibility = View.GONE
                val variationeffect: URL
                try {
                    variationeffect = URL(leftUrl)
                    // No play callback is passed. onError is empty, so a failed decode leaves the
                    // SVGA slot visible and blank.
                    leftSVGAParser?.decodeFromURL(variationeffect, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            if (null != mBinding.leftSva) {
                                mBinding.leftSva.setImageDrawable(drawable)
                                mBinding.leftSva.startAnimation()
                            }
                        }

                        override fun onError() {}
                    }, null)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }
            }
        } else {
            // With no left URL, any animation already running in leftSva is stopped.
            mBinding.leftSva.stopAnimation()
        }
        if(!TextUtils.isEmpty(rightUrl))
        {
            if (rightMp4PlayerController != null){
                rightMp4PlayerController?.detachAlphaView(mBinding.rightMp4)
            }
            if (rightUrl.contains(".mp4")) {
                mBinding.rightMp4.visibility = View.VISIBLE
                mBinding.rightSva.visibility = View.GONE
                val tempUrl = rightUrl
                val name = FileDownloadUtils.getDefaultSaveRootPath()+File.separator+"cddd"+File.separator+
                        tempUrl.split("/").toTypedArray()[tempUrl.split("/").toTypedArray().size - 1]
                if (GiftsUtils.fileIsExists(name)) {
                    //说明已经下载完成了
                    showRightJoinRoomMp4(tempUrl.split("/").toTypedArray()[tempUrl.split("/").toTypedArray().size - 1])
                } else {
                    FileDownloader.getImpl().create(tempUrl)
                            .setPath(name)
                            .setListener(object : FileDownloadListener() {
                                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                                override fun error(task: BaseDownloadTask, e: Throwable) {}
                                override fun warn(task: BaseDownloadTask) {}
                                override fun completed(task: BaseDownloadTask) {
                                    showRightJoinRoomMp4(task.path.split("/".toRegex()).toTypedArray()[task.path.split("/".toRegex()).toTypedArray().size - 1])
                                }
                            }).start()
                }
            } else {
                mBinding.rightMp4.visibility = View.GONE
                mBinding.rightSva.visibility = View.VISIBLE
                try {
                    val variationeffect = URL(rightUrl)
                    rightSVGAParser?.decodeFromURL(variationeffect, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            mBinding.rightSva.setImageDrawable(drawable)
                            // -1 makes the right animation repeat without end.
                            mBinding.rightSva.loops = -1
                            mBinding.rightSva.startAnimation()
                        }

                        override fun onError() {}
                    }, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * The controller is built once, with GL texture rendering and the default system player, bound
     * to the stored context and owner. It is attached to the current leftMp4 on every call.
     * getView sets context and owner beforehand, so the controller exists when showLeftMp4
     * dereferences it.
     */
    private fun showLeftJoinRoomMp4(assetName: String) {
        if (null == leftMp4PlayerController) {
            leftMp4PlayerController = context?.let {
                owner?.let { it1 ->
                    PlayerController(it, it1, AlphaVideoViewType.GL_TEXTURE_VIEW,
                            DefaultSystemPlayer())
                }
            }
        }
        leftMp4PlayerController?.attachAlphaView(mBinding.leftMp4)
        showLeftMp4(assetName)
    }

    /**
     * Same flow as the left side, using the right controller and rightMp4.
     */
    private fun showRightJoinRoomMp4(assetName: String) {
        if (null == rightMp4PlayerController) {
            rightMp4PlayerController = context?.let {
                owner?.let { it1 ->
                    PlayerController(it, it1, AlphaVideoViewType.GL_TEXTURE_VIEW,
                            DefaultSystemPlayer())
                }
            }
        }
        rightMp4PlayerController?.attachAlphaView(mBinding.rightMp4)
        showRightMp4(assetName)
    }

    /**
     * Portrait and landscape use the same file and aspect-fill scaling. Looping is on, so the
     * video repeats until the controller is released in onDestroy.
     */
    private fun showLeftMp4(assetName: String?) {
        val source = DataSource()
        // The player resolves the bare file name against the cddd folder under
        // FileDownloadUtils.getDefaultSaveRootPath(), the same folder the downloads are saved to.
        source.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator
        source.portPath = assetName
        source.landPath = assetName
        source.landScaleType = ScaleType.ScaleAspectFill
        source.portScaleType = ScaleType.ScaleAspectFill
        source.setLoopingJava(true)
        leftMp4PlayerController!!.start(source)
    }

    private fun showRightMp4(assetName: String?) {
        val source = DataSource()
        source.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator
        source.portPath = assetName
        source.landPath = assetName
        source.landScaleType = ScaleType.ScaleAspectFill
        source.portScaleType = ScaleType.ScaleAspectFill
        source.setLoopingJava(true)
        rightMp4PlayerController!!.start(source)
    }

    /**
     * Each controller is detached before it is released, then set to null so the next getView path
     * builds a new one. SVGA parsers and running SVGA animations are left untouched here.
     */
    fun onDestroy() {
        if (leftMp4PlayerController != null) {
            leftMp4PlayerController?.detachAlphaView(mBinding.leftMp4)
            leftMp4PlayerController!!.release()
            leftMp4PlayerController = null
        }
        if (rightMp4PlayerController != null) {
            rightMp4PlayerController?.detachAlphaView(mBinding.rightMp4)
            rightMp4PlayerController!!.release()
            rightMp4PlayerController = null
        }
    }

    /**
     * Replaced with new instances on every getView call.
     */
    private var leftSVGAParser: SVGAParser? = null
    private var rightSVGAParser: SVGAParser? = null

    /**
     * 展示进房svg动画
     *
     * @param specialEffectsUrl 特效地址
     */
    private fun showJoinRoomSVGA(specialEffectsUrl: String) {
        // Shows only the single-SVGA container; the row used by playMp4OrSvga is hidden.
        mBinding.contentSvga.visibility = View.VISIBLE
        mBinding.contentLl.visibility = View.GONE
        if (joinRoomParser == null) {
            joinRoomParser = SVGAParser(BanyouApplication.getInstance())
        }
        // -1 loops the entry animation without end.
        mBinding.contentSvga.setLoops(-1)
        val variationeffect: URL
        try {
            variationeffect = URL(specialEffectsUrl)
            joinRoomParser?.decodeFromURL(variationeffect, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()
                    // The text is a space followed by at most the first 8 characters of the
                    // nickname. An 11-character name becomes " " plus 8 characters, a 5-character
                    // name is kept whole, and an empty one leaves just " ".
                    val spannableStringBuilder1 = StringBuilder()
                    spannableStringBuilder1.append(" ")
                            .append(
                                    LocalUserUtils().nickname.substring(0, Math.min(LocalUserUtils().nickname.length.toDouble(), 8.0).toInt())
                            )
                    val paint = TextPaint()
                    paint.color = Color.WHITE
                    paint.textAlign = Paint.Align.LEFT
                    paint.textSize = 25f
                    // The layout width is the string's character count used as pixels; for
                    // example, " abcdefgh" gives a width of 9. "01" and "02" must match text slot
                    // keys inside the SVGA file, or the text is not drawn.
                    dynamicEntity.setDynamicText(StaticLayout(spannableStringBuilder1, paint, spannableStringBuilder1.length, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "01")
                    val spannableStringBuilder2 = StringBuilder()
                    spannableStringBuilder2.append(" 进入房间")
                    val paint2 = TextPaint()
                    paint2.color = Color.WHITE
                    paint2.textAlign = Paint.Align.LEFT
                    paint2.textSize = 25f
                    dynamicEntity.setDynamicText(StaticLayout(spannableStringBuilder2, paint2, spannableStringBuilder2.length, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "02")
                    // The three image loads finish asynchronously, while the drawable is built and
                    // started below at once. Each callback writes into the same dynamicEntity, so
                    // its slot is filled only when that load completes.
                    Glide.with(BanyouApplication.getInstance()).asBitmap().load(LocalUserUtils().headPortrait).into(object :
                            SimpleTarget<Bitmap?>() {
                        public override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            // The avatar is compressed and then cropped to a circle for slot "03".
                            val roundBitmap = BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource))
                            dynamicEntity.setDynamicImage(roundBitmap, "03")
                        }
                    })
                    if (mRankUtils == null) {
                        mRankUtils = RankUtils(context)
                    }
                    // An empty nobleMedal falls back to the ic_pm drawable; otherwise the medal
                    // URL is loaded.
                    Glide.with(BanyouApplication.getInstance()).asBitmap().load(if (TextUtils.isEmpty(LocalUserUtils().nobleMedal))
                        ResIdUtil.drawable(context, "ic_pm")
                    else
                        LocalUserUtils().nobleMedal).into(object :
                            SimpleTarget<Bitmap?>() {
                        public override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            // The medal is rendered into a 50 by 50 bitmap for slot "04"; the
                            // level image below uses 100 by 50 for slot "05".
                            dynamicEntity.setDynamicImage(BitmapUtils.createCfImage(50, 50, resource), "04")
                        }
                    })
                    Glide.with(BanyouApplication.getInstance()).asBitmap().load(mRankUtils?.getLevelImg(LocalUserUtils().level, 0)).into(
                            object : SimpleTarget<Bitmap?>() {
                                public override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    val bitmap1: Bitmap = BitmapUtils.createCfImage(100, 50, resource)
                                    dynamicEntity.setDynamicImage(bitmap1, "05")
                                }
                            }
                    )
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    mBinding.contentSvga.setImageDrawable(drawable)
                    mBinding.contentSvga.startAnimation()
                }

                override fun onError() {}
            }, object : SVGAParser.PlayCallback {
                override fun onPlay(file: List<File>) {}
            })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }
}
