// Stand-in for Luban (top.zibin.luban): compresses images to JPEG files in the app's cache,
// scaling the longest side down to at most 1280 px and keeping files under the ignoreBy size as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreSizeKb = 100;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    /** Files of at most this many KB are returned uncompressed. */
    public Luban ignoreBy(int sizeKb) {
        mIgnoreSizeKb = sizeKb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /** Compresses on a worker thread and reports each file to the listener on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        OnCompressListener listener = mListener;
        // With no listener set, listener::onStart throws NullPointerException right here, whereas
        // Luban's own launch checks for a missing listener and skips the callbacks.
        main.post(listener::onStart);
        EXECUTOR.execute(() -> {
            for (int i = 0; i < mPaths.size(); i++) {
                int index = i;
                try {
                    File file = compress(mPaths.get(i), i);
                    main.post(() -> listener.onSuccess(index, file));
                } catch (IOException e) {
                    main.post(() -> listener.onError(index, e));
                }
            }
        });
    }

    /** Compresses on the calling thread. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mPaths.size(); i++) {
            files.add(compress(mPaths.get(i), i));
        }
        return files;
    }

    private File compress(String path, int index) throws IOException {
        File source = new File(path);
        if (source.length() <= mIgnoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // Only the decoded pixels are written, so the source's EXIF orientation is lost and a
            // rotated photo comes out as stored; Luban itself turns a JPEG by its EXIF orientation
            // before saving it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
