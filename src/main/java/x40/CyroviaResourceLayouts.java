package x40;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class CyroviaResourceLayouts {
  public static final int fragmentGalveRoPostsale = R.layout.cyrovia_fragment_galve_ro_postsale;
}
