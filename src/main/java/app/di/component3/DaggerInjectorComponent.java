/*
 * Builds an InjectorComponent from a non-null ComponentDependencies and uses it to fill a
 * PersonalDataFragment's view-model field. The component holds one provider. On each get() it
 * reads the account, connectivity, local storage and locale supplier from the dependencies, checks
 * that each is non-null, and adds a new PhoneTemplateUseCase. The inject method wraps that
 * provider in a lazy, so the fragment builds its view model only when it first asks for it.
 */
package app.di.component3;

import app.injection4.PersonalDataFragment;
import app.profile3.PersonalDataViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import phone.PhoneTemplateUseCase;

/**
 * InjectorComponent in the form Dagger generates: the personal data screen's view model from the
 * host's ComponentDependencies.
 */
@DaggerGenerated
public final class DaggerInjectorComponent {
  private DaggerInjectorComponent() {
  }

  public static InjectorComponent.ComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements InjectorComponent.ComponentFactory {
    @Override
    public InjectorComponent create(ComponentDependencies deps) {
      Preconditions.checkNotNull(deps);
      return new InjectorComponentImpl(deps);
    }
  }

  private static final class InjectorComponentImpl implements InjectorComponent {
    private final Provider<PersonalDataViewModel> personalDataViewModelProvider;

    private InjectorComponentImpl(final ComponentDependencies deps) {
      this.personalDataViewModelProvider = new Provider<PersonalDataViewModel>() {
        @Override
        public PersonalDataViewModel get() {
          return new PersonalDataViewModel(
              Preconditions.checkNotNullFromComponent(deps.getAccount()),
              Preconditions.checkNotNullFromComponent(deps.connectivity()),
              Preconditions.checkNotNullFromComponent(deps.localStorage()),
              new PhoneTemplateUseCase(),
              Preconditions.checkNotNullFromComponent(deps.localeSettingSupplier()));
        }
      };
    }

    @Override
    public void inject(PersonalDataFragment target) {
      // Each inject call creates a new lazy, so injecting the same fragment again gives it a fresh
      // view model that has not been built yet.
      target.personalDataViewModelProvider = DoubleCheck.lazy(personalDataViewModelProvider);
    }
  }
}
