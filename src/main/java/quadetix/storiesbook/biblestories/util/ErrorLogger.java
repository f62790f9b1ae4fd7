package quadetix.storiesbook.biblestories.util;

import android.util.Log;

public class ErrorLogger {
    public static void logError(Exception e, String content) {
        // An exception without a message logs "null" rather than failing here.
        Log.e("Error: " + content, String.valueOf(e.getMessage()));
    }
}
