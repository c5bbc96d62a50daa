/*
 * Builds the price-map feature component. create() returns a factory whose create rejects null
 * dependencies and returns ComponentImpl. ComponentImpl caches nothing, so each provideState()
 * call builds a fresh PriceMapViewModel with fresh helpers, reading every dependency from
 * FeatureDependencies and throwing NullPointerException when one returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.pricechart.presentation.PriceMarkerMapper;
import app.pricemap2.PriceMapViewModel;
import ui.pricemap.PriceMapListItemsCreator;
import ui.pricemap.PriceMarkerRenderer;
import ui.pricemap.ThemeSource;

public final class ComponentFactory {
  public static FeatureComponent.FeatureFactory create() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements FeatureComponent.FeatureFactory {
    @Override
    public FeatureComponent create(FeatureDependencies featureDependencies) {
      Preconditions.checkNotNull(featureDependencies);
      return new ComponentImpl(featureDependencies);
    }
  }

  private static final class ComponentImpl implements FeatureComponent {
    private final ComponentImpl componentImpl = this;

    private final FeatureDependencies featureDependencies;

    /**
     * Delegates to ServiceModule.provideService, which builds the ThemeSource with
     * DecorThemeFactory and throws if that returns null.
     */
    private ThemeSource provideThemeSource() {
      return ServiceModule.provideService(Preconditions.checkNotNullFromComponent(featureDependencies.getApplication()), Preconditions.checkNotNullFromComponent(featureDependencies.getAppConfigurationRepo()));
    }

    private PriceMarkerRenderer provideUtil() {
      return new PriceMarkerRenderer(Preconditions.checkNotNullFromComponent(featureDependencies.getApplication()));
    }

    private PriceMapListItemsCreator createState() {
      return new PriceMapListItemsCreator(Preconditions.checkNotNullFromComponent(featureDependencies.getEventBus()), Preconditions.checkNotNullFromComponent(featureDependencies.getApplication()));
    }

    /**
     * Calls provideUtil each time, so every mapper gets its own PriceMarkerRenderer.
     */
    private PriceMarkerMapper compareWith() {
      return new PriceMarkerMapper(provideUtil());
    }

    @Override
    public PriceMapViewModel provideState() {
      // The arguments follow the PriceMapViewModel constructor's parameter order; the three built
      // here, namely mapper, list-items creator and theme source, are new per call.
      return new PriceMapViewModel(Preconditions.checkNotNullFromComponent(featureDependencies.getSearchRouter()), Preconditions.checkNotNullFromComponent(featureDependencies.getDecorStateRepo()), Preconditions.checkNotNullFromComponent(featureDependencies.getNotificationCenter()), Preconditions.checkNotNullFromComponent(featureDependencies.getFeatureFlags()), Preconditions.checkNotNullFromComponent(featureDependencies.getLocalStorage()), compareWith(), createState(), Preconditions.checkNotNullFromComponent(featureDependencies.getPaymentGateway()), Preconditions.checkNotNullFromComponent(featureDependencies.getSearchController()), Preconditions.checkNotNullFromComponent(featureDependencies.getNetworkClient3()), Preconditions.checkNotNullFromComponent(featureDependencies.getSettingsRepo()), provideThemeSource());
    }

    private ComponentImpl(FeatureDependencies featureDependenciesParam) {
      this.featureDependencies = featureDependenciesParam;

    }
  }
}
