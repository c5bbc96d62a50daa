package app.resources;

import com.kupi.R;

/**
 * Resource ids (array) under the names the callers use; the values come from the app's R.
 */
public final class SortLabelResources {
  public static final int sortOrderLabels = R.array.sortOrderLabels;
  public static final int sortTypeLabels = R.array.sortTypeLabels;
}
