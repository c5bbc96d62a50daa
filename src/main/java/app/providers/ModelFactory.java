/*
 * Serves one lazily created factory instance through its holder class. Each get() or createModel()
 * call returns a brand-new PlaceRuleEvaluator, which takes no dependencies.
 */
package app.providers;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<PlaceRuleEvaluator> {
  public static ModelFactory getInstance() {
    return ModelFactory.InstanceHolder.INSTANCE;
  }

  public static PlaceRuleEvaluator createModel() {
    return new PlaceRuleEvaluator();
  }

  @Override
  public PlaceRuleEvaluator get() {
    return createModel();
  }

  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }
}
