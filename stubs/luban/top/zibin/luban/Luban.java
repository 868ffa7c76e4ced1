// Stands for Luban: shrinks an image to a JPEG in a target dir on a background thread.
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

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String mPath;
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        public Builder load(String path) {
            mPath = path;
            return this;
        }

        /** Files up to this many KB are passed through as they are. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onStart();
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress();
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File file = result;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener == null) {
                                return;
                            }
                            if (failure != null) {
                                mListener.onError(failure);
                            } else {
                                mListener.onSuccess(file);
                            }
                        }
                    });
                }
            }).start();
        }

        private File compress() throws IOException {
            File source = new File(mPath);
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not an image: " + mPath);
            }
            // halve while the long side stays at least 1280 px
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The image is saved as decoded, with no EXIF rotation, unlike Luban, which turns a
            // rotated JPEG upright before saving it.
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + mPath);
            }
            // With no target dir set, new File(null) throws and the listener gets onError, unlike
            // Luban, which then writes to its own cache dir.
            File dir = new File(mTargetDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + mTargetDir);
            }
            File target = File.createTempFile("luban", ".jpg", dir);
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
