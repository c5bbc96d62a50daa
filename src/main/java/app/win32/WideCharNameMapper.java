package app.win32;

import com.sun.jna.Function;
import com.sun.jna.FunctionMapper;
import com.sun.jna.NativeLibrary;

import java.lang.reflect.Method;

/**
 * Maps function names to their wide ("W") or ASCII ("A") Win32 variants.
 */
public class WideCharNameMapper implements FunctionMapper {

  public static final FunctionMapper WIDE = new WideCharNameMapper(true);
  public static final FunctionMapper ASCII = new WideCharNameMapper(false);

  private final String suffix;


  protected WideCharNameMapper(boolean wide) {
    suffix = wide ? "W" : "A";
  }

  @Override
  public String getFunctionName(NativeLibrary lib, Method method) {
    String name = method.getName();

    // Names already ending in W or A are returned unchanged, so no second suffix is added. For
    // example, MessageBoxW stays as it is.
    if (name.endsWith("W") || name.endsWith("A")) {
      return name;
    }

    try {
      // If the suffixed function is missing, the error is swallowed and the plain method name is
      // used.
      Function f = lib.getFunction(name + suffix, Function.ALT_CONVENTION);
      name = f.getName();
    } catch (UnsatisfiedLinkError e1) {
      // no such variant: keep the undecorated name
    }
    return name;
  }
}
