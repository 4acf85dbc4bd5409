/*
 * Wraps the PictureSelector library in Activity extension functions that open its gallery, the
 * system gallery, the camera or a preview screen. Most public image and video pickers are thin
 * presets that forward named arguments to the private openGallery builder. That builder applies
 * every option and hands the picked items to the caller's lambda. Crop and compress engines are
 * attached only when a preset passes one, so presets differ in whether results carry cropped or
 * compressed files. In every picker with a result listener, cancelling leaves the callback
 * uncalled.
 */
package com.melvifen.by.mvvm.utils.image

import android.app.Activity
import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.melvifen.by.R
import com.melvifen.by.mvvm.utils.extension.getResColor

/**
 * 图片选择器
 */
fun Activity.openGallerySingleImageCrop(callBack: (result: ArrayList<LocalMedia>) -> Unit) {
    // Single pick with a camera button that attaches both ImageFileCropEngine and
    // ImageFileCompressEngine, and asks the library to return the single choice directly.
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        cropEngine = ImageFileCropEngine(),
        compressEngine = ImageFileCompressEngine(),
        disPlayCamera = true,
        selectionMode = SelectModeConfig.SINGLE,
        maxSelectNum = 1,
        isDirectReturnSingle = true,
        callBack = callBack
    )
}

fun Activity.openGallerySingleImage(callBack: (result: ArrayList<LocalMedia>) -> Unit) {
    // Attaches the compress engine but no crop engine, and turns GIFs off through isGif = false.
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        compressEngine = ImageFileCompressEngine(),
        disPlayCamera = true,
        selectionMode = SelectModeConfig.SINGLE,
        maxSelectNum = 1,
        isGif = false,
        isDirectReturnSingle = true,
        callBack = callBack
    )
}

fun Activity.openGalleryHeadImage(callBack: (result: ArrayList<LocalMedia>) -> Unit) {
    // No crop or compress engine is passed, so openGallery leaves both engines unset for this
    // preset.
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        disPlayCamera = true,
        selectionMode = SelectModeConfig.SINGLE,
        maxSelectNum = 1,
        isDirectReturnSingle = true,
        callBack = callBack
    )
}

/**
 * Multi-select up to num images (default 5) with no crop or compression; minSelectNum stays at
 * openGallery's default of 1.
 */
fun Activity.openGalleryImage(
    num: Int = 5,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        disPlayCamera = true,
        selectionMode = SelectModeConfig.MULTIPLE,
        maxSelectNum = num,
        callBack = callBack
    )
}

/**
 * Compression depends on isGif: isGif = true passes a null engine, so openGallery skips
 * setCompressEngine, while isGif = false attaches ImageFileCompressEngine.
 */
fun Activity.openGalleryImage(
    num: Int = 5,
    isGif: Boolean,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        disPlayCamera = true,
        selectionMode = SelectModeConfig.MULTIPLE,
        maxSelectNum = num,
        isGif = isGif,
        compressEngine = if (isGif) null else ImageFileCompressEngine(),
        callBack = callBack
    )
}

/**
 * selectionMode stays at openGallery's SINGLE default, recording is capped at 3 * 60 = 180
 * seconds, and maxFileSize (default 0) goes unchanged to setSelectMaxFileSize.
 */
fun Activity.openGallerySingleVideo(
    maxFileSize: Long = 0,
    disPlayCamera: Boolean = false,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    openGallery(
        mimeType = SelectMimeType.ofVideo(),
        disPlayCamera = disPlayCamera,
        maxSelectNum = 1,
        videoRecordMaxSecond = 3 * 60,
        maxFileSize = maxFileSize,
        callBack = callBack
    )
}

/**
 * Multi-select without the camera button that attaches ImageFileCropEngine and caps file size at 5
 * * 1024 * 1024 = 5,242,880 bytes through setSelectMaxFileSize.
 */
fun Activity.openGalleryImageNoTake(
    num: Int = 5,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    openGallery(
        mimeType = SelectMimeType.ofImage(),
        selectionMode = SelectModeConfig.MULTIPLE,
        disPlayCamera = false,
        maxSelectNum = num,
        cropEngine = ImageFileCropEngine(),
        maxFileSize = 5 * 1024 * 1024,//最大5M
        callBack = callBack
    )
}

fun Activity.openGalleryVideoNoTake(
    num: Int = 5,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    // Video multi-select without a camera button that still attaches ImageFileCompressEngine, the
    // same engine the image presets use.
    openGallery(
        mimeType = SelectMimeType.ofVideo(),
        selectionMode = SelectModeConfig.MULTIPLE,
        disPlayCamera = false,
        maxSelectNum = num,
        compressEngine = ImageFileCompressEngine(),
        callBack = callBack
    )
}

fun Activity.getMediaDataSource(
    type: Int,
    callBack: (result: List<LocalMedia>) -> Unit
) {
    // Queries media of the given type without opening a picker screen; obtainMediaData passes its
    // result straight to callBack, which takes a List rather than an ArrayList.
    PictureSelector.create(this)
        .dataSource(type)
        .obtainMediaData { result -> callBack(result) }
}

fun Activity.openSystemGalleryImageSingle(callBack: (result: ArrayList<LocalMedia>) -> Unit) {
    // Uses the system picker instead of the library gallery, so openSystemGallery's crop-skip list
    // and compression apply here too.
    openSystemGallery(
        mimeType = SelectMimeType.ofImage(),
        selectionMode = SelectModeConfig.SINGLE,
        callBack = callBack
    )
}

fun Activity.openCamera(callBack: (result: ArrayList<LocalMedia>) -> Unit) {
    // Opens the camera directly for a photo; onCancel is empty, so callBack runs only when a
    // result arrives.
    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofImage())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                callBack(result)
            }

            override fun onCancel() {
            }
        })
}

fun Activity.openPreview(position: Int, imgList: ArrayList<LocalMedia>) {
    // Shows imgList starting at position with the Glide image engine; the listener returns false
    // from onLongPressDownload and does nothing in onPreviewDelete.
    PictureSelector.create(this)
        .openPreview()
        .setImageEngine(GlideEngine.createGlideEngine())
        .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
            override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                return false
            }

            override fun onPreviewDelete(position: Int) {

            }
        })
        .startActivityPreview(position, true, imgList)
}

/**
 * GIF and WEBP types from getNotSupportCrop are spread into the vararg skip list. Compression is
 * attached on every call. forSystemResult launches the picker and reports through callBack, while
 * a cancel reports nothing.
 */
fun Activity.openSystemGallery(
    mimeType: Int,
    selectionMode: Int,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    val model = PictureSelector.create(this)
        .openSystemGallery(mimeType)
    model
        .setSkipCropMimeType(*getNotSupportCrop())
        .setCompressEngine(ImageFileCompressEngine())
        .setSelectionMode(selectionMode)
        .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                callBack(result)
            }

            override fun onCancel() {
            }
        })
}

/**
 * The defaults give a 4-column grid, single selection, at most 8 items, 60-second recordings, and
 * 0 for every size and duration bound.
 */
private fun Activity.openGallery(
    mimeType: Int,
    language: Int = 0,
    cropEngine: CropFileEngine? = null,
    compressEngine: CompressFileEngine? = null,
    selectedData: List<LocalMedia>? = null,
    imageCount: Int = 4,
    disPlayCamera: Boolean = false,
    isPageStrategy: Boolean = false,
    selectionMode: Int = SelectModeConfig.SINGLE,
    maxSelectNum: Int = 8,
    minSelectNum: Int = 1,
    maxVideoSelectNum: Int = 4,
    mineVideoSelectNum: Int = 1,
    videoRecordMaxSecond: Int = 60,
    videoRecordMinSecond: Int = 2,
    videoQuality: Int = 0,
    isQuickCapture: Boolean = true,
    isPreviewAudio: Boolean = true,
    isPreviewImage: Boolean = true,
    isPreviewVideo: Boolean = true,
    withSelectVideoImage: Boolean = true,
    isCameraRotateImage: Boolean = true,
    isGif: Boolean = true,
    isWebp: Boolean = true,
    isBmp: Boolean = true,
    maxVideoDurationSecond: Int = 0,
    minVideoDurationSecond: Int = 0,
    maxFileSize: Long = 0,
    minFileSize: Long = 0,
    isMaxSelectEnabledMask: Boolean = true,
    isDirectReturnSingle: Boolean = false,
    isAutoVideoPlay: Boolean = true,
    isLoopAutoVideoPlay: Boolean = false,
    isFilterSizeDuration: Boolean = true,
    callBack: (result: ArrayList<LocalMedia>) -> Unit = {}
) {
    val model = PictureSelector.create(this)
        .openGallery(mimeType)
        // 图片、视频引擎
        .setImageEngine(GlideEngine.createGlideEngine())
        // 多语言
        .setLanguage(language)
    // 裁剪 会影响在相册选择图片
    cropEngine?.let { model.setCropEngine(cropEngine) }
    // 压缩 会影响在相册选择图片
    compressEngine?.let { model.setCompressEngine(compressEngine) }
    // Preselected items are set only when a list is given; null skips setSelectedData.
    selectedData?.let { model.setSelectedData(selectedData) }
    // Every remaining option is forwarded even when it equals its default, so each call fully
    // describes the picker, and all of them are applied before the forResult call that launches
    // it.
    model
        .setImageSpanCount(imageCount)// 每行显示个数 int
        // 是否显示拍照按钮
        .isDisplayCamera(disPlayCamera)// 是否显示拍照按钮 true or false
        // 设置是否开启分页策略
        .isPageStrategy(isPageStrategy)// 是否开启分页 true or false
        // 多选 or 单选
        .setSelectionMode(selectionMode)// 单选 or 多选
        // 设置最大选择数量
        .setMaxSelectNum(maxSelectNum)// int
        // 设置最小选择数量
        .setMinSelectNum(minSelectNum)// int
        // 设置视频最小选择数量
        .setMinVideoSelectNum(mineVideoSelectNum)// int
        // 设置视频最大选择数量
        .setMaxVideoSelectNum(maxVideoSelectNum)// int
        // 录视频最大时长 秒
        .setRecordVideoMaxSecond(videoRecordMaxSecond)
        // 录视频最小时长 秒
        .setRecordVideoMinSecond(videoRecordMinSecond)
        // 视频画质
        .setVideoQuality(videoQuality)
        // 视频秒拍
        .isQuickCapture(isQuickCapture)// 快速录制 true or false
        // 设置是否开启音频预览功能
        .isPreviewAudio(isPreviewAudio)
        // 图片是否预览
        .isPreviewImage(isPreviewImage)// true or false
        // 视频是否预览
        .isPreviewVideo(isPreviewVideo)// true or false
        // 视频或图片都可以选择
        .isWithSelectVideoImage(withSelectVideoImage)
        // 是否拍照后信息纠正角度
        .isCameraRotateImage(isCameraRotateImage)// 是否自动旋转角度
        .isGif(isGif)
        .isWebp(isWebp)
        .isBmp(isBmp)
        // 设置视频最大限制 秒
        .setSelectMaxDurationSecond(maxVideoDurationSecond)
        // 设置视频最小限制 秒
        .setSelectMinDurationSecond(minVideoDurationSecond)
        // 设置文件大小上限
        .setSelectMaxFileSize(maxFileSize)
        // 设置文件大小下限
        .setSelectMinFileSize(minFileSize)
        // 超出最大数量时是否要显示蒙层
        .isMaxSelectEnabledMask(isMaxSelectEnabledMask)
        .isDirectReturnSingle(isDirectReturnSingle)
        // 播放模式
        .isLoopAutoVideoPlay(isLoopAutoVideoPlay)
        // 预览视频是否自动播放
        .isAutoVideoPlay(isAutoVideoPlay)
        // 选择大小和时长过滤
        .isFilterSizeDuration(isFilterSizeDuration)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                callBack(result)
            }

            // Cancellation is ignored, so callBack never fires when the user backs out.
            override fun onCancel() {
            }
        })
}

/**
 * Builds a style with the complete button placed relative to the top and the preview select
 * control relative to the bottom. It hides the title bar's cancel button and uses colour c_6a41ff
 * for the select text and the bottom bar's original, editor, count and preview texts.
 */
fun getSelectorUIStyle(): PictureSelectorStyle {
    val selectorStyle = PictureSelectorStyle()
    // 主体风格
    val selectMainStyle: SelectMainStyle = SelectMainStyle()
    selectMainStyle.setCompleteSelectRelativeTop(true)
    selectMainStyle.setPreviewSelectRelativeBottom(true)
    selectMainStyle.setSelectTextColor(getResColor(R.color.c_6a41ff))
    selectorStyle.setSelectMainStyle(selectMainStyle)

    // 标题栏风格
    val titleBarStyle = TitleBarStyle()
    titleBarStyle.isHideCancelButton = true
    selectorStyle.setTitleBarStyle(titleBarStyle)
    // 底部导航风格
    val bottomNavBarStyle = BottomNavBarStyle()
    bottomNavBarStyle.setBottomOriginalTextColor(getResColor(R.color.c_6a41ff))
    bottomNavBarStyle.setBottomEditorTextColor(getResColor(R.color.c_6a41ff))
    bottomNavBarStyle.setBottomSelectNumTextColor(getResColor(R.color.c_6a41ff))
    bottomNavBarStyle.setBottomEditorTextColor(getResColor(R.color.c_6a41ff))
    bottomNavBarStyle.setBottomPreviewNormalTextColor(getResColor(R.color.c_6a41ff))
    selectorStyle.setBottomBarStyle(bottomNavBarStyle)
    return selectorStyle
}

/**
 * These MIME types go to setSkipCropMimeType so GIF and WEBP images bypass cropping.
 */
fun getNotSupportCrop(): Array<String> {
    return arrayOf(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
}

/**
 * Prefers the most processed file: compressed, then cropped, then original, then real, then raw
 * path. For example, a null compressPath and cutPath with originalPath "/a.jpg" gives "/a.jpg".
 * Returns "" for a null receiver or when all five paths are null.
 */
fun LocalMedia?.getLeastOnePath(): String {
    if (null == this) {
        return ""
    }
    return this.compressPath ?: this.cutPath ?: this.originalPath ?: this.realPath ?: this.path ?: ""
}
