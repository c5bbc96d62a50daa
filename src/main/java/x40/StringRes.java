package x40;

import com.kupi.R;

/**
 * Resource ids (string) under the names the callers use; the values come from the app's R.
 */
public final class StringRes {
  public static final int a = R.string.a;
  public static final int d = R.string.d;
  public static final int e = R.string.e;
  public static final int f = R.string.f;
  public static final int g = R.string.g;
  public static final int l = R.string.l;
  public static final int n = R.string.n;
  public static final int onlineRegistrationAirline = R.string.onlineRegistrationAirline;
  public static final int onlineRegistrationAirlines = R.string.onlineRegistrationAirlines;
  public static final int onlineRegistrationGalveRoSubmit = R.string.onlineRegistrationGalveRoSubmit;
  public static final int onlineRegistrationSubmitFormat = R.string.onlineRegistrationSubmitFormat;
  public static final int pax = R.string.pax;
  public static final int segment = R.string.segment;
  public static final int t = R.string.t;
  public static final int u = R.string.u;
  public static final int v = R.string.v;
}
