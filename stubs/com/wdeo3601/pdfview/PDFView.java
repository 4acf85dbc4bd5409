// Stand-in for PDFView (com.wdeo3601.pdfview): a scrolling view that downloads the PDF at a URL and
// shows its pages, rendered with Android's PdfRenderer; with zoom on, two fingers scale the pages.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFView extends ScrollView {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LinearLayout mPages;
    private final ScaleGestureDetector mScaleDetector;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mCanZoom;
    private float mScale = 1f;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                mPages.setPivotX(detector.getFocusX());
                mPages.setScaleX(mScale);
                mPages.setScaleY(mScale);
                return true;
            }
        });
    }

    /** Whether two fingers may zoom the pages. */
    public void isCanZoom(boolean canZoom) {
        mCanZoom = canZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanZoom) {
            mScaleDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /** Downloads the PDF into the cache and shows its pages; an unreadable file shows none. */
    public void showPdfFromUrl(String url) {
        mPages.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        File file = new File(getContext().getCacheDir(), "pdfview_" + Integer.toHexString(url.hashCode()) + ".pdf");
        EXECUTOR.execute(() -> {
            List<Bitmap> pages = new ArrayList<>();
            try {
                download(url, file);
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(descriptor)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pages.add(bitmap);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                pages.clear();
            }
            mMainHandler.post(() -> {
                for (Bitmap bitmap : pages) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    mPages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            });
        });
    }

    private static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
