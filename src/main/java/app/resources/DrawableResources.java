package app.resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use; the values come from the app's R.
 */
public final class DrawableResources {
  public static final int cardTile = R.drawable.card_tile;
}
