/*
 * Holds four ints set in a static block, so they are not compile-time constants and are read at
 * runtime.
 */
package app.compat;

public final class AttrIds {
  public static final int attr1;

  public static final int attr2;

  public static final int attr3;

  public static final int attr4;

  static {
    attr1 = 2130969833;
    attr2 = 2130969992;
    attr3 = 2130970308;
    attr4 = 2130970310;
  }
}
