package x40;

import com.kupi.R;

/**
 * Resource ids (plural string) under the names the callers use; the values come from the app's R.
 */
public final class PluralRes {
  public static final int a = R.plurals.a;
}
