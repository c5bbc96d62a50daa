package app.resource.ids;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class IconIds {
  public static final int airplane = R.drawable.airplane;
  public static final int bus = R.drawable.bus;
  public static final int city = R.drawable.city;
  public static final int sectionEnd = R.drawable.section_end;
  public static final int train = R.drawable.train;
}
