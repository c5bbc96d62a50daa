/*
 * Two int constants with consecutive values: attrA, then attrB.
 */
package app.ids;

public final class AttrIds {
  public static final int attrA = 2130772008;

  public static final int attrB = 2130772009;
}
