package velnoNor;

import dagger.internal.Preconditions;
import ru.zenvinex.fares_table.presentation.AdditionalVelnoNorViewModel;
import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity;

/**
 * The fares table's component, in the style of the Dagger-generated components beside it: the
 * activity's view model factory from the parent's static texts and airlines.
 */
public final class DaggerVelnoNorComponent {
  private DaggerVelnoNorComponent() {
  }

  public static VelnoNorComponent.Builder factory() {
    return new Factory();
  }

  private static final class Factory implements VelnoNorComponent.Builder {
    @Override
    public VelnoNorComponent build(VelnoNorDependencies deps) {
      Preconditions.checkNotNull(deps);
      return new VelnoNorComponentImpl(deps);
    }
  }

  private static final class VelnoNorComponentImpl implements VelnoNorComponent {
    private final VelnoNorDependencies velnoNorDependencies;

    private VelnoNorComponentImpl(VelnoNorDependencies velnoNorDependencies) {
      this.velnoNorDependencies = velnoNorDependencies;
    }

    private AdditionalVelnoNorViewModel.Factory factory() {
      return new AdditionalVelnoNorViewModel.Factory(
          Preconditions.checkNotNullFromComponent(velnoNorDependencies.getFeatureDependencies().getDependencies()),
          Preconditions.checkNotNullFromComponent(velnoNorDependencies.getAirlinesRepo()));
    }

    @Override
    public void inject(AirlineVelnoNorActivity target) {
      target.viewModelFactory = factory();
    }
  }
}
