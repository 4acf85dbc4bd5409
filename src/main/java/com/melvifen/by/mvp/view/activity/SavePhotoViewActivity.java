package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view.PhotoView;
import com.tencent.qcloud.tuikit.tuichat.pop.PopSave;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SavePhotoViewActivity extends MyBaseActivity {
    private PhotoView mPhotoView;
    private String url;//保存的图片路径
    private PopSave mPopSave;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_save_photo_view;
    }

    @Override
    protected void initData() {
        // Appending "" turns a missing extra into the text "null" instead of a null reference, so
        // Glide always gets a non-null string.
        url = getIntent().getStringExtra("image_data") + "";
        Glide
                .with(getApplicationContext())
                .load(url)
                .into(mPhotoView);

    }

    @Override
    protected void setListener() {
        // Only the first tap in any 2-second window closes the page, so quick repeated taps call
        // finish() once.
        addDisPosable(RxView.clicks(mPhotoView).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            finish();
        }));
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup and its callback are built on the first long press and reused on later
                // ones.
                if (mPopSave == null) {
                    mPopSave = new PopSave(SavePhotoViewActivity.this);
                    mPopSave.setCallback(new PopSave.ConfirmCallback() {
                        @Override
                        public void cancel() {mPopSave.dismiss();}
                        @Override
                        public void confirm() {
                            mPopSave.dismiss();
                            // The save reads back whatever drawable Glide put into the view, so it
                            // needs the image to have finished loading as a still picture (a GIF
                            // loads as an animation).
                            if (!(mPhotoView.getDrawable() instanceof BitmapDrawable)) {
                                ToastUtil.toastLongMessage("保存失败");
                                return;
                            }
                            BitmapDrawable bd = (BitmapDrawable) mPhotoView.getDrawable();
                            final Bitmap bm = bd.getBitmap();
                            // Compressing and writing the file run off the main thread so the UI
                            // does not stall on large images. The message tells how the save went.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.toastLongMessage(saveImageToGallery(getApplicationContext(), bm) ? "保存到相册成功" : "保存失败");
                                }
                            });
                            AsynchronousInstrumentation.threadStart(thread);
                        }
                    });
                }
                mPopSave.show(findViewById(R.id.layout_root_save));
                // Returning true consumes the long press, so no click follows it and the page is
                // not closed.
                return true;
            }
        });

    }

    @Override
    protected void initViews() {
        mPhotoView = bindViewById(R.id.photo_view);
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into "testGallery" under the external storage
     * root. The file name is the current time in milliseconds, e.g. 1700000000000.jpg. It then
     * registers the file with the media store and asks the scanner to index it. Returns false
     * when the file could not be written or read back.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "testGallery");
        if (!appDir.exists()) {
            // mkdir creates only this last folder level.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // Adds the written file to the media store with this title and description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "Dolfin", "Translation evidence of Dolfin");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

}
