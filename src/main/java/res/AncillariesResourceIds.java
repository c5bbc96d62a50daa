package res;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class AncillariesResourceIds {
  public static final int content = R.id.content;
}
