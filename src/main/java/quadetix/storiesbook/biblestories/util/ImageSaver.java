package quadetix.storiesbook.biblestories.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws views into bitmaps and keeps the JPEGs made from them in the app's pictures folder, which
 * the FileProvider shares.
 */
public class ImageSaver {
    private static ImageSaver instance;

    /**
     * Created on first call; every caller then shares this one instance.
     */
    public static ImageSaver getInstance() {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }

    /**
     * Returns null for a view that has not been laid out yet, since it has nothing to draw.
     */
    public Bitmap captureView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public File getFile(String name) {
        // This only builds the path; saveBitmap creates the folder.
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/BibleStories");
        return new File(folder, name);
    }

    /**
     * Writes the bitmap as a JPEG under the given name; returns null when it can't be written.
     */
    public File saveBitmap(Bitmap bitmap, String name) {
        File file = getFile(name);
        // If the folder can't be made, opening the stream throws, and the catch returns null.
        file.getParentFile().mkdirs();
        // An existing file of that name is overwritten. Quality is 90 on a scale of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            ErrorLogger.logError(e, "saveBitmap");
            return null;
        }
    }
}
