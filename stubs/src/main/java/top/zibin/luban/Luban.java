// Stand-in for Luban (top.zibin.luban, not served by Maven Central): shrinks photos larger than the threshold to a JPEG, smaller ones are handed back as they are.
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
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses each loaded file separately: files up to ignoreBy kilobytes come back unchanged, and
 * larger ones are decoded with subsampling and written as a quality-60 JPEG under the cache
 * directory's luban_disk_cache. get() runs on the caller's thread, while launch() uses a single
 * daemon thread and posts callbacks to the main looper.
 */
public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private int leastCompressSize = 100;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T source : list) {
                if (source instanceof String) {
                    load((String) source);
                } else if (source instanceof File) {
                    load((File) source);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
                }
            }
            return this;
        }

        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>(sources.size());
            for (File source : sources) {
                results.add(compress(source));
            }
            return results;
        }

        public void launch() {
            final List<File> files = new ArrayList<>(sources);
            final OnCompressListener listener = compressListener;
            final Handler handler = new Handler(Looper.getMainLooper());
            for (final File source : files) {
                EXECUTOR.execute(() -> {
                    if (listener != null) {
                        handler.post(listener::onStart);
                    }
                    try {
                        final File result = compress(source);
                        if (listener != null) {
                            handler.post(() -> listener.onSuccess(result));
                        }
                    } catch (final IOException | RuntimeException e) {
                        if (listener != null) {
                            handler.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        private File compress(File source) throws IOException {
            if (!source.exists()) {
                throw new IOException("No such file: " + source);
            }
            if (source.length() <= ((long) leastCompressSize << 10)) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            if (longSide <= 0) {
                return source;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // This stub halves the size until the long side is at most 1280 (a 4000 px side gives
            // inSampleSize 4, so 1000 px), whereas real Luban derives the sample size from the
            // ratio and length of the sides.
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                return source;
            }
            File target = newTargetFile();
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private File newTargetFile() throws IOException {
            File dir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return new File(dir, System.currentTimeMillis() + (new Random().nextInt(1000) + ".jpg"));
        }
    }
}
