package velnoNor;

import dagger.internal.Preconditions;
import app.airline2.AirlineViewModel;
import ru.zenvinex.fares_table.view.AirlineVelnoNorActivity;

/**
 * The fares table's component, in the style of the Dagger-generated components beside it: the
 * activity's view model (the first commit's AirlineViewModel) from the parent's static texts and
 * airlines.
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

    private AirlineViewModel.Factory factory() {
      return airlineCode -> new AirlineViewModel(
          Preconditions.checkNotNullFromComponent(velnoNorDependencies.getAirlinesRepo()),
          Preconditions.checkNotNullFromComponent(velnoNorDependencies.getFeatureDependencies()),
          airlineCode);
    }

    @Override
    public void inject(AirlineVelnoNorActivity target) {
      target.viewModelFactory = factory();
    }
  }
}
