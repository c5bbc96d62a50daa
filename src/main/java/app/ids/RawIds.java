/*
 * Two int constants with consecutive values: rawA, then rawB.
 */
package app.ids;

public final class RawIds {
  public static final int rawA = 2131689476;

  public static final int rawB = 2131689477;
}
