/*
 * A feature exposes a view model and is built from Deps by a Factory.
 */
package app.deps2

import galvero.GalveRoViewModel

public interface Feature {
  public fun viewModel(): GalveRoViewModel

  public companion object {

    public fun factory(): Factory = FeatureFactory.factory()
  }

  public interface Factory {

    public fun create(deps: Deps): Feature
  }
}
