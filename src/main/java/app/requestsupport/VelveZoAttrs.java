package app.requestsupport;

import com.kupi.R;

/**
 * Resource ids (attribute) under the names the callers use; the values come from the app's R.
 */
public final class VelveZoAttrs {
  public static final int animalTransfersSpacing = R.attr.animalTransfersSpacing;
}
