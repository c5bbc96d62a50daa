/*
 * Implements Extractor by checking a short header in g and forwarding its a, e and i calls, with
 * their arguments unchanged, to a SingleSampleExtractor built for the image/avif MIME type. The
 * four-byte buffer a is shared by every header comparison.
 */
package u5;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

public final class a_2 implements Extractor {
  private final ParsableByteArray a = new ParsableByteArray(4);

  private final SingleSampleExtractor b = new SingleSampleExtractor(-1, -1, "image/avif");

  /**
   * Returns true only if the value read through the shared buffer equals expectedBrand.
   */
  private boolean b(ExtractorInput input, int expectedBrand) throws IOException {
    a.Q(4);
    input.n(a.e(), 0, 4);
    return a.J() == expectedBrand;
  }

  @Override
  public void a(long position, long timeUs) {
    b.a(position, timeUs);
  }

  @Override
  public int e(ExtractorInput input, PositionHolder seekMap) throws IOException {
    return b.e(input, seekMap);
  }

  @Override
  public boolean g(ExtractorInput input) throws IOException {
    // Skips the box size, then expects an "ftyp" box with the "avif" brand.
    input.j(4);
    // The && stops at the first mismatch, so the second check runs only if the first one passed.
    return b(input, 1718909296) && b(input, 1635150182);
  }

  @Override
  public void i(ExtractorOutput output) {
    b.i(output);
  }

  @Override
  public void release() {
  }
}
