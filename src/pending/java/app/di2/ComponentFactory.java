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

  /**
   * Each create call builds a new ComponentImpl, so components share nothing.
   */
  private static final class ComponentFactoryImpl implements FeatureComponent.FeatureFactory {
    @Override
    public FeatureComponent create(FeatureDependencies featureDependencies) {
      Preconditions.a(featureDependencies);
      return new ComponentImpl(featureDependencies);
    }
  }

  /**
   * Nothing is cached here. Every provideState call builds a new view model with a new mapper,
   * renderer, list creator and theme source.
   */
  private static final class ComponentImpl implements FeatureComponent {
    private final ComponentImpl componentImpl = this;

    private final FeatureDependencies featureDependencies;

    private ThemeSource provideThemeSource() {
      return ServiceModule.provideService(Preconditions.c(featureDependencies.getApplication()), Preconditions.c(featureDependencies.getAppConfigurationRepo()));
    }

    private PriceMarkerRenderer provideUtil() {
      return new PriceMarkerRenderer(Preconditions.c(featureDependencies.getApplication()));
    }

    private PriceMapListItemsCreator createState() {
      return new PriceMapListItemsCreator(Preconditions.c(featureDependencies.getEventBus()), Preconditions.c(featureDependencies.getApplication()));
    }

    private PriceMarkerMapper compareWith() {
      return new PriceMarkerMapper(provideUtil());
    }

    @Override
    public PriceMapViewModel provideState() {
      // The arguments are positional and must follow the PriceMapViewModel constructor. The three
      // values built locally sit at positions six, seven and twelve.
      return new PriceMapViewModel(Preconditions.c(featureDependencies.getSearchRouter()), Preconditions.c(featureDependencies.getDecorStateRepo()), Preconditions.c(featureDependencies.getNotificationCenter()), Preconditions.c(featureDependencies.getFeatureFlags()), Preconditions.c(featureDependencies.getLocalStorage()), compareWith(), createState(), Preconditions.c(featureDependencies.getPaymentGateway()), Preconditions.c(featureDependencies.getAnalyticsTracker3()), Preconditions.c(featureDependencies.getNetworkClient3()), Preconditions.c(featureDependencies.getSettingsRepo()), provideThemeSource());
    }

    private ComponentImpl(FeatureDependencies featureDependenciesParam) {
      this.featureDependencies = featureDependenciesParam;

    }
  }
}
