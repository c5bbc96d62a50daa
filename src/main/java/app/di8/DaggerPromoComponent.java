/*
 * Wires the help center screen. The factory null-checks PromoDependencies and wraps them. inject
 * gives CareServiceFragment a presenter factory that, on each call, builds a presenter for the
 * given parent screen from three values read from the dependencies at that moment.
 */
package app.di8;

import app.support.care.CareServiceFragment;
import care.service.HelpCenterPresenter;
import dagger.internal.Preconditions;

public final class DaggerPromoComponent {
  private DaggerPromoComponent() {
  }

  public static PromoComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PromoComponent.Factory {
    @Override
    public PromoComponent create(PromoDependencies deps) {
      Preconditions.checkNotNull(deps);
      return new PromoComponentImpl(deps);
    }
  }

  private static final class PromoComponentImpl implements PromoComponent {
    private final PromoDependencies promoDependencies;

    private PromoComponentImpl(PromoDependencies promoDependenciesParam) {
      this.promoDependencies = promoDependenciesParam;
    }

    /**
     * Each create builds a new presenter for the screen name it is given.
     */
    private HelpCenterPresenter.Factory helpCenterPresenterFactory() {
      // The dependencies are read when the fragment creates a presenter, not at inject time. A
      // null binding therefore throws at that later point.
      return parentScreen -> new HelpCenterPresenter(parentScreen, Preconditions.checkNotNullFromComponent(promoDependencies.getSupportNavigator()), Preconditions.checkNotNullFromComponent(promoDependencies.getAppNavigator()), Preconditions.checkNotNullFromComponent(promoDependencies.getLocaleSettingSupplier()));
    }

    @Override
    public void inject(CareServiceFragment fragment) {
      // Each inject assigns a newly built factory object to the fragment's field.
      fragment.careServiceVMFactory = helpCenterPresenterFactory();
    }
  }
}
