/*
 * Turns a Drawable into an image file and registers a saved file with the media scanner.
 * drawableToFile reports every failure as null, and savePicture reads file.getAbsolutePath(), so a
 * null result must not be passed on.
 */
package com.xj.english_levelb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class MyUtils {

    /**
     * Writes the drawable as an image file.
     *
     * @return the file, or null when the drawable is null/empty or the file can't be written
     */
    public static File drawableToFile(Drawable drawable, String filePath, Bitmap.CompressFormat format) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, gives null
            // because there is nothing to size the bitmap from.
            if (width <= 0 || height <= 0) {
                return null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw paints into the drawable's bounds, which start empty, so without setBounds the
            // new bitmap would stay blank.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        File file = new File(filePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Makes the file known to the gallery and tells the user.
     */
    public static void savePicture(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        // scanFile is asynchronous and gets no callback here, so this toast appears before the
        // scan is known to have finished.
        Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
    }
}
