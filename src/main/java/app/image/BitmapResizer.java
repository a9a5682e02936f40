/*
 * Fits a bitmap to a width by height box. resizeAndCrop hands a new Matrix to cropToCenter with
 * crop set to false, then may recycle the source. cropToCenter has two paths. A source narrower or
 * shorter than the box is drawn centred onto a new, initially transparent ARGB_8888 bitmap of the
 * box size. Otherwise the source may be scaled to match the box along one side, and a box-sized
 * piece is cut from its centre.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * 图片适配
 *
 */
public class BitmapResizer {

    public static Bitmap resizeAndCrop(Bitmap source, int width, int height, boolean recycleSource) {
        if (source == null) return null;

        float scaleWidth;
        if (source.getWidth() < source.getHeight()) {
            scaleWidth = (float) width / source.getWidth();
        } else {
            scaleWidth = (float) height / source.getHeight();
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleWidth);

        Bitmap newBitmap = cropToCenter(matrix, source, width, height, false);

        // Bitmap.createBitmap can return the bitmap it was given when nothing changes, so
        // recycling is skipped then to keep the result alive.
        if (recycleSource && newBitmap != source) {
            source.recycle();
        }

        return newBitmap;
    }

    public static Bitmap cropToCenter(Matrix matrix, Bitmap source, int width, int height, boolean crop) {
        int diffX = source.getWidth() - width;
        int diffY = source.getHeight() - height;

        Matrix m2 = null;

        // check if bitmap is smaller than we need to get
        if (!crop && (diffX < 0 || diffY < 0)) {
            Bitmap newBitmap;
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // image is too small, create holder and place bitmap at center
            Canvas c = new Canvas(newBitmap);
            int xOffset = Math.max(0, diffX / 2);
            int yOffset = Math.max(0, diffY / 2);

            // Example: an 80x200 source for a 100x100 box gives offsets 0 and 50, so the 80x100
            // band from y 50 is taken, and targetLeft 10 draws it at x 10 to 90.
            Rect sourceRect = new Rect(xOffset, yOffset, Math.min(width, source.getWidth()) + xOffset, Math.min(height, source.getHeight()) + yOffset);
            int targetLeft = (width - sourceRect.width()) / 2;
            int targetTop = (height - sourceRect.height()) / 2;
            c.drawBitmap(source, sourceRect, new Rect(targetLeft, targetTop, width - targetLeft, height - targetTop), null);
            return newBitmap;
        } else {
            float wr = ((float) source.getWidth()) / ((float) source.getHeight());
            float tr = ((float) width) / ((float) height);
            // scale only when the factor lies outside [0.9, 1]
            if (wr > tr) {
                float scale = (float) height / (float) source.getHeight();
                if (scale < 0.9F || scale > 1f) {
                    matrix.setScale(scale, scale);
                    m2 = matrix;
                }

            } else {
                float scale = (float) width / (float) source.getWidth();
                if (scale < 0.9F || scale > 1f) {
                    matrix.setScale(scale, scale);
                    m2 = matrix;
                }
            }
            Bitmap scaled = m2 != null ? Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m2, true) : source;
            int startX = Math.max(0, scaled.getWidth() - width);
            int startY = Math.max(0, scaled.getHeight() - height);
            Bitmap newBitmap = Bitmap.createBitmap(scaled, startX / 2, startY / 2, width, height);
            // scaled is a separate bitmap only when a matrix was applied; it is recycled unless
            // createBitmap returned it as the result.
            if (scaled != source && newBitmap != scaled)
                scaled.recycle();
            return newBitmap;
        }
    }
}
