package app.ids;

import com.kupi.R;

/**
 * Resource ids (styleable) under the names the callers use; the values come from the app's R.
 */
public final class DocumentType {
  public static final int[] SettingSelectorView = R.styleable.SettingSelectorView;
  public static final int SettingSelectorView_selectorText = R.styleable.SettingSelectorView_selectorText;
  public static final int SettingSelectorView_title = R.styleable.SettingSelectorView_title;
}
