package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG of a picked or captured photo for upload.
 */
public class ImageCompressMode {
    private final Context context;

    public ImageCompressMode(Context context) {
        this.context = context;
    }

    /**
     * Writes the image, scaled down and upright, as a quality-80 JPEG in the app files directory
     * and returns that file's path; when the image can't be read or written the given path comes
     * back.
     */
    public String compressImage(String path) {
        File target = new File(context.getFilesDir(), "compressed_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            AppUtils.handleSamplingAndRotationBitmap(context, path).compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            DrarovelLog.logE("ImageCompressMode", "Cannot compress " + path + ": " + e.getMessage());
            return path;
        }
    }
}
