/*
 * Gives the dependency graph InsuranceMapper instances through Dagger's Factory interface, with no
 * inputs and nothing cached.
 */
package app.insurance3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InsuranceMapper on every get().
 */
public final class InsuranceMapperFactory implements Factory<InsuranceMapper> {
  public InsuranceMapperFactory() {
  }

  @Override
  public InsuranceMapper get() {
    // Goes through newInstance, so lookups from the graph and direct static calls build mappers
    // the same way.
    return newInstance();
  }

  public static InsuranceMapperFactory create() {
    return new InsuranceMapperFactory();
  }

  public static InsuranceMapper newInstance() {
    return new InsuranceMapper();
  }
}
