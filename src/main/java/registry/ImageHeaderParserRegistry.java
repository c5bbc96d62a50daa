/*
 * Keeps Glide ImageHeaderParser instances in the order they were added; both methods lock on the
 * registry.
 */
package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
  private final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void add(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }

  /**
   * Returns the backing list itself, not a copy, so later add calls show up in it.
   */
  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }
}
