package passenger;

import app.providers.PlacementCalculator;
import app.providers.PlacementCalculatorImpl;

/**
 * Builds a new PlacementCalculator on every call; it is tied to no component.
 */
public final class PlacementCalculatorFactory {
  private PlacementCalculatorFactory() {
  }

  public static PlacementCalculator create() {
    return new PlacementCalculatorImpl();
  }
}
