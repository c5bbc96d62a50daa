package resources;

import com.kupi.R;

/**
 * Resource ids (layout) under the names the callers use; the values come from the app's R.
 */
public final class RefundLayouts {
  public static final int composeFragment = R.layout.compose_fragment;
}
