/*
 * Converts bitmaps to size-limited byte arrays and produces shrunk, rounded, circular or
 * letterboxed copies using Canvas and Porter-Duff drawing. Each method works on its own input and
 * returns a new array or bitmap. Only bmpToByteArray with needRecycle set recycles its input.
 */
package com.melvifen.by.mvvm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Tries lossless PNG first and keeps it if it fits. Otherwise it re-encodes as JPEG at quality
     * 100, 90, … down to 20 and stops at the first result no longer than size bytes. If none fits,
     * the quality-20 JPEG is returned anyway.
     */
    public static byte[] bmpToByteArray (Bitmap bitmap,  int size ){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap. CompressFormat.PNG , 100 , output);
        int options = 100 ;
        if(output.toByteArray().length > size ){
            while (output.toByteArray().length > size && options !=10 ){
                output.reset();
                bitmap.compress( Bitmap. CompressFormat.JPEG , options, output);
                options -= 10 ;
            }
        }
        return output.toByteArray();
    }
    /**
     * 压缩位图直到字节数不超过maxKB
     *
     * @param image 要压缩的位图
     * @param needRecycle 压缩后是否回收位图
     * @param maxKB 最大字节数
     * @return 压缩后的字节数组，失败时返回null
     */
    public static byte[] bmpToByteArray(final Bitmap image, final boolean needRecycle, final int maxKB) {
        if (image == null) {
            return null;
        }

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.PNG, 100, output);
            // Here the limit is compared with the raw byte count. Quality halves each pass with
            // integer division (100, 50, 25, 12, 6, 3, 1), and 0 ends the loop, so the last
            // attempt is quality 1.
            while (output.toByteArray().length > maxKB && quality > 0) {
                output.reset();
                image.compress(Bitmap.CompressFormat.JPEG, quality, output);
                quality /= 2;
            }
            byte[] byteArray = output.toByteArray();
            if (needRecycle) {
                // The bitmap is recycled only after its bytes are taken, and the caller must not
                // use image afterwards when needRecycle is true.
                image.recycle();
            }
            output.close();
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap. CompressFormat.JPEG, 100 , baos);
        int options = 90 ;
        // Because of integer division, the loop stops once the size is below 33 × 1024 = 33792
        // bytes. The qualities tried after the first are 90 down to 10.
        while ( baos.toByteArray().length / 1024 > 32 && options > 0 ) {
            baos.reset();
            image.compress(Bitmap. CompressFormat.JPEG, options, baos);
            options -= 10 ;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is a decoded copy that carries JPEG artifacts and no alpha; the input bitmap
        // is left as it was.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(isBm, null , null );
        return bitmap;
    }

    public static Bitmap pngCompressImage(Bitmap image){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap. CompressFormat.PNG, 100 , baos);
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        // Both sides are scaled to 70%, so a 1000×800 bitmap becomes 700×560.
        matrix.postScale(0.7f, 0.7f);
        image = Bitmap.createBitmap(image, 0, 0, width, height,
                matrix, true);
        return image;
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, int roundCorner) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = roundCorner;

        paint.setAntiAlias(true);
        // The rounded rectangle acts as a mask. With SRC_IN, the bitmap drawn next keeps only its
        // pixels inside the rectangle, and the corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, rect, paint);
        return output;
    }

    /**
     * 返回圆形位图
     *
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap circleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        //设置图片的宽高 需要是正方形
        Bitmap output=Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(output);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(width/2,width/2,width/2,paint);
        //取两层图的上层（圆形）
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap,0,0,paint);
        return output;
    }

    public static Bitmap createCfImage(int width, int height, Bitmap mbgBitmap) {
        //创建目标大小的位图 Bitmap.Config.ARGB_8888需要32bit的内存 需要足够大的内存空间
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(resultBitmap);
        //计算bitmap缩放后的位图的宽高
        float scale = Math.min((float) width/mbgBitmap.getWidth(), (float) height/mbgBitmap.getHeight());
        int scaleWidth = (int) ((float) mbgBitmap.getWidth()*scale);
        int scaleHeight = (int) ((float) mbgBitmap.getHeight()*scale);
        //创建缩放后的bitmap对象
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(mbgBitmap, scaleWidth, scaleHeight, true);
        //计算变换后的位图应该放的位置
        int left = (width - scaleWidth)/2;
        int top = (height - scaleHeight)/2;
        cv.drawBitmap(scaleBitmap, left, top, null);
        return resultBitmap;
    }
}
