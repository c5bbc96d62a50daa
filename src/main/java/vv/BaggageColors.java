package vv;

import com.kupi.R;

/**
 * Resource ids (colour) under the names the callers use; the values come from the app's R.
 */
public final class BaggageColors {
  public static final int HIGHLIGHT = R.color.HIGHLIGHT;
}
