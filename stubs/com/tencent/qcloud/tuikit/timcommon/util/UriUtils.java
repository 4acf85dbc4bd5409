// Stand-in for TIMCommon's UriUtils (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.util): the file
// behind a content:// URI, read from the provider's data column.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    /** The file path the provider gives for uri, or null when it gives none. */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        if (uri == null || resolver == null) {
            return null;
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = resolver.query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column[0]);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
