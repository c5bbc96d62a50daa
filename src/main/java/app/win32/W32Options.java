/*
 * Bundles JNA load options for Win32 libraries. Each map pairs a type mapper with a function-name
 * mapper, and the interface itself selects the alternate calling convention.
 */
package app.win32;

import com.sun.jna.Library;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.sun.jna.AltCallingConvention;

/**
 * Default JNA options for Win32.
 */
public interface W32Options extends Library, AltCallingConvention {

  Map<String, Object> WIDE_OPTIONS = Collections.unmodifiableMap(new HashMap<String, Object>() {
    {
      put(Library.OPTION_TYPE_MAPPER, W32TypeMapper.WIDE_TYPE_MAPPER);
      put(Library.OPTION_FUNCTION_MAPPER, WideCharNameMapper.WIDE);
    }
  });

  Map<String, Object> ASCII_OPTIONS = Collections.unmodifiableMap(new HashMap<String, Object>() {
    {
      put(Library.OPTION_TYPE_MAPPER , W32TypeMapper.ASCII_TYPE_MAPPER);
      put(Library.OPTION_FUNCTION_MAPPER, WideCharNameMapper.ASCII);
    }
  });

  /**
   * Chosen once at interface initialization; only a w32.ascii system property of "true", in any
   * case, selects ASCII.
   */
  Map<String, Object> DEFAULT_OPTIONS = Boolean.getBoolean("w32.ascii") ? ASCII_OPTIONS : WIDE_OPTIONS;
}
