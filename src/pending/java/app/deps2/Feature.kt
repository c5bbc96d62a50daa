package app.deps2

import galvero.GalveRoViewModel

public interface Feature {
  public val component: GalveRoViewModel

  public companion object {

    /**
     * Each access calls FeatureFactory.factory() again. The result is not cached here.
     */
    public val factory: Factory
      get() = FeatureFactory.factory()
  }

  public interface Factory {

    public fun create(deps: Deps): Feature
  }
}
