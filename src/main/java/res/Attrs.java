package res;

import com.kupi.R;

/**
 * Resource ids (attribute) under the names the callers use; the values come from the app's R.
 */
public final class Attrs {
  public static final int iconTint = R.attr.iconTint;
}
