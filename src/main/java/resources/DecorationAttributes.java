package resources;

import com.kupi.R;

/**
 * Resource ids (attribute) under the names the callers use; the values come from the app's R.
 */
public final class DecorationAttributes {
  public static final int divider = R.attr.divider;
}
