package com.melvifen.by.mvvm.utils.image

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.p.component_base.utils.UriUtils
import com.melvifen.by.BanyouApplication

// 路径适配分区存储的content类型资源路径
fun getAdaptedPath(path: String): String {
    var path = path
    // 如果是content类型并且当前系统版本>= Build.VERSION_CODES.Q
    if (Build.VERSION.SDK_INT >= 29 && path.startsWith("content://")) {
        val uri = Uri.parse(path)
        if (checkURIResource(BanyouApplication.getInstance(), uri)) {
            path = UriUtils.getFilePathFromContentUri(
                uri, ActivityUtils.getTopActivity().contentResolver
            )
        }
    }
    return path
}

// 检查uri的资源是否存在
fun checkURIResource(context: Context, uri: Uri): Boolean {
    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
    // moveToFirst is false for an empty cursor, so a URI whose query returns no rows counts as
    // missing.
    val isExist = cursor != null && cursor.moveToFirst()
    cursor?.close()
    return isExist
}
