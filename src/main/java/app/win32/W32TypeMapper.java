/*
 * Converts Java values for JNA calls into Win32. Booleans always travel as integers, and in wide
 * mode strings and string arrays are sent as wide strings. The shared instances are built once,
 * and DEFAULT_TYPE_MAPPER picks ASCII only when the w32.ascii system property is true.
 */
package app.win32;

import com.sun.jna.DefaultTypeMapper;
import com.sun.jna.FromNativeContext;
import com.sun.jna.StringArray;
import com.sun.jna.ToNativeContext;
import com.sun.jna.TypeConverter;
import com.sun.jna.TypeMapper;
import com.sun.jna.WString;

/**
 * Win32 type mapper: wide or ASCII strings, booleans as integers.
 */
public class W32TypeMapper extends DefaultTypeMapper {

  public static final TypeMapper WIDE_TYPE_MAPPER = new W32TypeMapper(true);
  public static final TypeMapper ASCII_TYPE_MAPPER = new W32TypeMapper(false);
  public static final TypeMapper DEFAULT_TYPE_MAPPER = Boolean.getBoolean("w32.ascii") ? ASCII_TYPE_MAPPER : WIDE_TYPE_MAPPER;

  /**
   * In ASCII mode no String converter is added, so strings fall back to JNA's default handling.
   */
  protected W32TypeMapper(boolean wide) {
    if (wide) {
      final TypeConverter stringConverter = new TypeConverter() {
        @Override
        public Object fromNative(Object value, FromNativeContext context) {
          // A native value comes back as its toString(), and null stays null.
          return value == null ? null : value.toString();
        }
        @Override
        public Object toNative(Object value, ToNativeContext context) {
          if (value == null) {
            return null;
          }
          if (value instanceof String[]) {
            // String arrays become a JNA StringArray of wide strings; String[] is registered only
            // for the to-native direction.
            return new StringArray((String[])value, true);
          }
          return new WString(value.toString());
        }
        @Override
        public Class<?> nativeType() {
          return WString.class;
        }
      };

      addTypeConverter(String.class, stringConverter);
      addToNativeConverter(String[].class, stringConverter);
    }

    addTypeConverter(Boolean.class, new TypeConverter() {
      @Override
      public Object fromNative(Object value, FromNativeContext context) {
        // Expects an Integer from native code; any nonzero value, such as 2 or -1, becomes TRUE.
        return ((Integer)value).intValue() != 0
          ? Boolean.TRUE : Boolean.FALSE;
      }
      @Override
      public Object toNative(Object value, ToNativeContext context) {
        // Only Boolean.TRUE maps to 1; FALSE and null both map to 0.
        return Boolean.TRUE.equals(value) ? 1 : 0;
      }
      @Override
      public Class<?> nativeType() {
        return Integer.class;
      }
    });
  }
}
