/*
 * Logs a throwable as an error; a null message is logged as the text "null".
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {
  public static void log(Throwable error) {
    Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
  }
}
