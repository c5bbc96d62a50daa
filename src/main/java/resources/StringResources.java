package resources;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringResources {
  public static final int GALVENOR_TOKEN = R.string.GALVENOR_TOKEN;
}
