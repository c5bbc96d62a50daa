/*
 * Builds the BankCardComponent graph. factory() returns a Factory whose create rejects a null
 * SearchDeps and wraps it in BankCardComponentImpl. provideFeature then builds a
 * BalanceUseCaseImpl from a BelneNiaRepository over a PriceDataSource over the LPC API. It also
 * passes in the localization state, the app config repository and the error logger taken from
 * SearchDeps.
 */
package app.bankcard.di;

import app.belnenia.BelneNiaRepository;
import app.deps.SearchDeps;
import app.deps.SearchFeatureProvider;
import app.di.lpc.LpcApiModule;
import balance.BalanceUseCase;
import balance.BalanceUseCaseImpl;
import belnenia.source.PriceDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import lpc.LpcApi;

/**
 * BankCardComponent in the form Dagger generates: the BalanceUseCase (the low prices by day) from
 * SearchDeps, over the LPC API that LpcApiModule builds. Unscoped: every call builds anew.
 */
@DaggerGenerated
public final class DaggerBankCardComponent {
  /**
   * Private, so the class is reached only through its static factory().
   */
  private DaggerBankCardComponent() {
  }

  public static BankCardComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BankCardComponent.Factory {
    @Override
    public SearchFeatureProvider create(SearchDeps deps) {
      Preconditions.checkNotNull(deps);
      return new BankCardComponentImpl(deps);
    }
  }

  private static final class BankCardComponentImpl implements BankCardComponent {
    private final SearchDeps searchDeps;

    private BankCardComponentImpl(SearchDeps searchDepsParam) {
      this.searchDeps = searchDepsParam;
    }

    private LpcApi lpcApi() {
      // Retrofit and the LPC URL provider are checked for null as they leave SearchDeps, and the
      // module's result is checked too. A null therefore fails here with a NullPointerException
      // rather than deeper in the data source.
      return Preconditions.checkNotNullFromProvides(LpcApiModule.provideLpcApi(Preconditions.checkNotNullFromComponent(searchDeps.getRetrofit()), Preconditions.checkNotNullFromComponent(searchDeps.getLpcUrlProvider())));
    }

    private BelneNiaRepository belneNiaRepository() {
      return new BelneNiaRepository(new PriceDataSource(lpcApi()));
    }

    private BalanceUseCaseImpl balanceUseCaseImpl() {
      return new BalanceUseCaseImpl(belneNiaRepository(), Preconditions.checkNotNullFromComponent(searchDeps.getLocalizationState()), Preconditions.checkNotNullFromComponent(searchDeps.getAppConfigRepo()), Preconditions.checkNotNullFromComponent(searchDeps.getErrorLogger()));
    }

    @Override
    public BalanceUseCase provideFeature() {
      return balanceUseCaseImpl();
    }
  }
}
