// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer): reads an SVGA file from an asset,
// a URL or a stream on a worker thread and reports the parsed movie, or an error, on the main thread.
// It reads the movie's size, frame rate and frame count from either form of the file: a zip with a
// JSON "movie.spec" (or a binary "movie.binary"), or a zlib-deflated protobuf MovieEntity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Parses on a shared thread pool and posts the result or error to the main looper, but keeps no
 * disk cache, never calls a PlayCallback, and reduces every movie to an SVGAVideoEntity holding
 * only size, frame rate and frame count, where SVGAPlayer also keeps images and audio.
 */
public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Bounds the size of decoded images; no images are decoded here, so it changes nothing. */
    public void setFrameSize(int frameWidth, int frameHeight) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        EXECUTOR.execute(() -> {
            try (InputStream stream = mContext.getAssets().open(name)) {
                complete(parse(readAll(stream)), callback);
            } catch (IOException e) {
                fail(callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        // Downloads on every call, unlike SVGAPlayer, which first looks for the URL's movie in its
        // cache.
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                try (InputStream stream = connection.getInputStream()) {
                    complete(parse(readAll(stream)), callback);
                }
            } catch (IOException | RuntimeException e) {
                fail(callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    public void decodeFromInputStream(InputStream stream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        EXECUTOR.execute(() -> {
            try {
                // cacheKey and alias are ignored in this stub, while SVGAPlayer uses cacheKey to
                // cache the decoded movie.
                complete(parse(readAll(stream)), callback);
            } catch (IOException e) {
                fail(callback);
            } finally {
                if (closeInputStream) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                        // already read
                    }
                }
            }
        });
    }

    private static void complete(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onComplete(entity));
        }
    }

    private static void fail(ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(callback::onError);
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] bytes) throws IOException {
        try {
            return parseBytes(bytes);
        } catch (RuntimeException e) {
            throw new IOException("bad SVGA data", e);
        }
    }

    private static SVGAVideoEntity parseBytes(byte[] bytes) throws IOException {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.getName().equals("movie.binary")) {
                        return parseMovieEntity(readAll(zip));
                    }
                    if (entry.getName().equals("movie.spec")) {
                        return parseSpec(new String(readAll(zip), StandardCharsets.UTF_8));
                    }
                }
            }
            throw new IOException("no movie in the SVGA zip");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated SVGA data");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return parseMovieEntity(out.toByteArray());
    }

    private static SVGAVideoEntity parseSpec(String json) throws IOException {
        try {
            JSONObject movie = new JSONObject(json).getJSONObject("movie");
            JSONObject viewBox = movie.getJSONObject("viewBox");
            return entity(viewBox.getDouble("width"), viewBox.getDouble("height"), movie.getInt("fps"), movie.getInt("frames"));
        } catch (JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /** MovieEntity: field 2 holds MovieParams (1 width float, 2 height float, 3 fps, 4 frames). */
    private static SVGAVideoEntity parseMovieEntity(byte[] data) throws IOException {
        ByteBuffer movie = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        while (movie.hasRemaining()) {
            long key = readVarint(movie);
            if (key == ((2 << 3) | 2)) {
                ByteBuffer params = slice(movie);
                float width = 0;
                float height = 0;
                int fps = 0;
                int frames = 0;
                while (params.hasRemaining()) {
                    long field = readVarint(params);
                    int number = (int) (field >>> 3);
                    if (number == 1 && (field & 7) == 5) {
                        width = params.getFloat();
                    } else if (number == 2 && (field & 7) == 5) {
                        height = params.getFloat();
                    } else if (number == 3 && (field & 7) == 0) {
                        fps = (int) readVarint(params);
                    } else if (number == 4 && (field & 7) == 0) {
                        frames = (int) readVarint(params);
                    } else {
                        skip(params, (int) (field & 7));
                    }
                }
                return entity(width, height, fps, frames);
            }
            skip(movie, (int) (key & 7));
        }
        throw new IOException("no movie params in the SVGA data");
    }

    private static SVGAVideoEntity entity(double width, double height, int fps, int frames) throws IOException {
        if (fps <= 0 || frames <= 0) {
            throw new IOException("SVGA movie without frames");
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static long readVarint(ByteBuffer buffer) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (!buffer.hasRemaining()) {
                throw new IOException("truncated SVGA data");
            }
            byte b = buffer.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("bad varint in SVGA data");
    }

    private static ByteBuffer slice(ByteBuffer buffer) throws IOException {
        int length = (int) readVarint(buffer);
        if (length < 0 || length > buffer.remaining()) {
            throw new IOException("truncated SVGA data");
        }
        ByteBuffer slice = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
        slice.limit(length);
        buffer.position(buffer.position() + length);
        return slice;
    }

    private static void skip(ByteBuffer buffer, int wireType) throws IOException {
        try {
            switch (wireType) {
                case 0:
                    readVarint(buffer);
                    break;
                case 1:
                    buffer.position(buffer.position() + 8);
                    break;
                case 2:
                    slice(buffer);
                    break;
                case 5:
                    buffer.position(buffer.position() + 4);
                    break;
                default:
                    throw new IOException("bad wire type " + wireType + " in SVGA data");
            }
        } catch (IllegalArgumentException e) {
            throw new IOException("truncated SVGA data", e);
        }
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Receives the audio files of a movie that has sound; the movies are read without their audio. */
    public interface PlayCallback {

        void onPlay(List<? extends File> file);
    }
}
