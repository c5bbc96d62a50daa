package resources;

import com.kupi.R;

/**
 * Resource ids (drawable) under the names the callers use: the transport icon of a route header,
 * a plane for a flight record, a train for a railway segment.
 */
public final class RouteIcons {
  public static final int recordIcon = R.drawable.airplane;
  public static final int segmentIcon = R.drawable.train;
}
