package hl0;

import com.kupi.R;

/**
 * Resource ids (view id) under the names the callers use; the values come from the app's R.
 */
public final class PdfIds {
  public static final int container = R.id.container;
  public static final int loader_view = R.id.loader_view;
  public static final int page_image = R.id.page_image;
  public static final int recycler_view = R.id.recycler_view;
  public static final int toolbar = R.id.toolbar;
}
