package com.melvifen.by.mvvm.utils;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the paddings out of a bitmap's compiled nine-patch chunk (Bitmap.getNinePatchChunk()),
 * which NinePatchDrawable needs alongside the chunk itself.
 */
public class NinePatchChunk {

    /**
     * The content padding: left, top, right, bottom in pixels.
     */
    public final Rect mPaddings = new Rect();

    /**
     * Null when the data is no compiled chunk. The chunk starts with a byte flag and the three
     * counts, two 32-bit offsets, then the paddings as left, right, top, bottom (native order).
     */
    public static NinePatchChunk deserialize(byte[] data) {
        if (data == null || data.length < 32) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        if (buffer.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        buffer.position(12);
        chunk.mPaddings.left = buffer.getInt();
        chunk.mPaddings.right = buffer.getInt();
        chunk.mPaddings.top = buffer.getInt();
        chunk.mPaddings.bottom = buffer.getInt();
        return chunk;
    }
}
