package app.dialog;

import app.navigation.AppNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * DialogFactory.Factory over the generated factory: create(router) builds a dialog factory that
 * answers through that router.
 */
public final class DialogFactoryProvider implements DialogFactory.Factory {
  private final DialogFactoryFactory delegateFactory;

  DialogFactoryProvider(DialogFactoryFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DialogFactory create(AppNavigator router) {
    return delegateFactory.get(router);
  }

  public static Provider<DialogFactory.Factory> create(DialogFactoryFactory delegateFactory) {
    return InstanceFactory.create(new DialogFactoryProvider(delegateFactory));
  }
}
