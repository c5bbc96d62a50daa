package assistant.resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class TextColor {
  public static final int today = R.string.assistant_chat_today;

  private TextColor() {
  }
}
