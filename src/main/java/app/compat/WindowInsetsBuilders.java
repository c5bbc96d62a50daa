/*
 * Returns a new WindowInsets.Builder on each call; this requires API 29.
 */
package app.compat;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
