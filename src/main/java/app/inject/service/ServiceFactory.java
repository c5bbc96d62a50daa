/*
 * Hands out AdapterItemIdGenerator objects. The factory itself is one shared instance, created on
 * the first getInstance call through the nested holder class, while get and newService build a new
 * generator each time.
 */
package app.inject.service;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<AdapterItemIdGenerator> {
  private static final class InstanceHolder {
    private static final ServiceFactory instance = new ServiceFactory();

    static ServiceFactory getFactory() {
      return instance;
    }
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.getFactory();
  }

  public static AdapterItemIdGenerator newService() {
    return new AdapterItemIdGenerator();
  }

  @Override
  public AdapterItemIdGenerator get() {
    return newService();
  }
}
