package u5;

import a5.x_2;

import java.io.IOException;

import r5.i0_2;
import r5.l0_2;
import r5.p_2;
import r5.q_2;
import r5.r_2;

/**
 * Implements only the sniff check itself. All extraction work is forwarded to field b.
 */
public final class a_2 implements p_2 {
  private final x_2 a = new x_2(4);

  private final l0_2 b = new l0_2(-1, -1, "image/avif");

  /**
   * Reuses the single buffer a on every call, so one instance must not sniff two inputs at once.
   */
  private boolean b(q_2 input, int expectedBrand) throws IOException {
    a.Q(4);
    input.n(a.e(), 0, 4);
    return a.J() == expectedBrand;
  }

  @Override
  public void a(long position, long timeUs) {
    b.a(position, timeUs);
  }

  @Override
  public int e(q_2 input, i0_2 seekMap) throws IOException {
    return b.e(input, seekMap);
  }

  @Override
  public boolean g(q_2 input) throws IOException {
    // Skips the box size, then expects an "ftyp" box with the "avif" brand.
    input.j(4);
    // The second check runs only if the first matches, so a mismatch stops reading early.
    return b(input, 1718909296) && b(input, 1635150182);
  }

  @Override
  public void i(r_2 output) {
    b.i(output);
  }

  @Override
  public void release() {
  }
}
