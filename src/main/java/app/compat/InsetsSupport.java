package app.compat;

/**
 * The insets support that InsetsModule plugs into: its Module declares no members.
 */
public final class InsetsSupport {
  private InsetsSupport() {
  }

  public interface Module {
  }
}
