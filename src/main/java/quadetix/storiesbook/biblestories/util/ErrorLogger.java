package quadetix.storiesbook.biblestories.util;

import android.util.Log;

import java.util.Objects;

public class ErrorLogger {
    public static void logError(Exception e, String content) {
        // Throws NullPointerException when the exception has no message, so this call can itself
        // fail.
        Log.e("Error: " + content, Objects.requireNonNull(e.getMessage()));
    }
}
