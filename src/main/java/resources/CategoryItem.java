package resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use: the place suggest field's trailing
 * icon for the one direction (on) and the other (off); the values come from the app's R.
 */
public final class CategoryItem {
  public static final int stateOnIcon = R.drawable.ic_suggest_state_on;
  public static final int stateOffIcon = R.drawable.ic_suggest_state_off;
}
