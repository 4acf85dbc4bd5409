package com.melvifen.by.mvvm.utils;

/**
 * Image-processing suffixes appended to the storage's image URLs, so lists load a scaled copy
 * instead of the original. Emulators get the smaller sizes.
 */
public class ImageCompressParams {
    /**
     * Avatars: a square crop.
     */
    public static final String HEAD_PHOTO_PHONE = "?x-oss-process=image/resize,m_fill,w_200,h_200";
    public static final String HEAD_PHOTO_SIMULATOR = "?x-oss-process=image/resize,m_fill,w_100,h_100";
    /**
     * Large list and cover images: scaled to a width, keeping the aspect ratio.
     */
    public static final String INDEX_BIG_IMAGE_PHONE = "?x-oss-process=image/resize,w_720";
    public static final String INDEX_BIG_IMAGE_SIMULATOR = "?x-oss-process=image/resize,w_360";
}
