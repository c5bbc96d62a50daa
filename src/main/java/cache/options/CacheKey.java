package cache.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Interface for all classes whose instances may be used as cache keys.
 */
public interface CacheKey {

  /**
   * Strings fed into a digest should use this one charset, so the same string always yields the
   * same bytes and the same key.
   */
  String STRING_CHARSET_NAME = "UTF-8";
  Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

  /**Feeds bytes into the given messageDigest.*/
  void updateDigest(@NonNull MessageDigest messageDigest);

  /**
   * Determines whether the given {@link Object} is an equivalent key.
   *
   * @see Object#equals(Object)
   */
  @Override
  boolean equals(Object o);

  /**
   * Hashcode is implemented to ensure a key may be used in any backing collection.
   *
   * @see Object#hashCode()
   */
  @Override
  int hashCode();
}
