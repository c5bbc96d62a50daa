/*
 * Builds the account-links data layer from a PublicAccountLinksDeps: factory() gives a Factory,
 * and its create() wraps the deps in one ApiComponentImpl. That component holds four cached
 * providers chained in order: the network service, the repository over it, the SocialNetworkApi
 * over that, and the AccountLinksInteractor over the API. Its two accessors hand out the last two.
 */
package app.network2;

import accountlink.AccountLinksInteractor;
import accountlink.GetAccountLinksCredentialsUseCase;
import account.social.SocialAuthorizationMapper;
import accountlinks.AccountLinksComponent;
import accountlinks.PublicAccountLinksDeps;
import app.social.auth2.CredentialsPlatformTypeMapper;
import app.social.auth2.JsonCredentialsMapper;
import app.social.auth2.LoginPayloadMapper;
import app.social.auth2.SocialAuthorizeRequestFactory;
import app.social.auth2.SocialPlatformCredentialMapper;
import app.social2.SocialNetworkApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.credentials.AuthenticatorFactory;
import socialnetwork.SocialNetworkRepository;
import socialnetwork.SocialNetworkService;

/**
 * ApiComponent in the form Dagger generates: the account-links data layer over the app's
 * PublicAccountLinksDeps. The network service, the repositories and the authorizer loader are
 * built once per component.
 */
@DaggerGenerated
public final class DaggerAccountLinksApiComponent {
  /**
   * No instances: the component is reached only through the static factory().
   */
  private DaggerAccountLinksApiComponent() {
  }

  /**
   * Each call returns a new Factory; the Factory keeps no state, so any of them builds the same
   * kind of component.
   */
  public static ApiComponent.ApiComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements ApiComponent.ApiComponentFactory {
    @Override
    public AccountLinksComponent create(PublicAccountLinksDeps deps) {
      // A null deps fails here with a NullPointerException, before any provider exists.
      Preconditions.checkNotNull(deps);
      return new ApiComponentImpl(deps);
    }
  }

  private static final class ApiComponentImpl implements ApiComponent {
    private final Provider<SocialNetworkService> socialNetworkServiceProvider;

    private final Provider<SocialNetworkRepository> socialNetworkRepositoryProvider;

    private final Provider<SocialNetworkApi> socialNetworkApiProvider;

    private final Provider<SocialAuthorizationMapper> socialAuthorizationMapperProvider;

    /**
     * Nothing is built in the constructor: DoubleCheck makes each provider build its object on the
     * first get() and return that same object afterwards. So deps are read at that moment, and a
     * deps method that returns null fails at that get() through checkNotNullFromComponent.
     */
    private ApiComponentImpl(final PublicAccountLinksDeps deps) {
      this.socialNetworkServiceProvider = DoubleCheck.provider(new Provider<SocialNetworkService>() {
        @Override
        public SocialNetworkService get() {
          return ApiServiceProvider.createApiService(
              Preconditions.checkNotNullFromComponent(deps.retrofit()),
              Preconditions.checkNotNullFromComponent(deps.baseUrlProvider()));
        }
      });
      // Takes the service from the cached service provider, so the repository and any later caller
      // share one service.
      this.socialNetworkRepositoryProvider = DoubleCheck.provider(new Provider<SocialNetworkRepository>() {
        @Override
        public SocialNetworkRepository get() {
          return new socialnetwork.SocialNetworkRepositoryImpl(
              socialNetworkServiceProvider.get(),
              Preconditions.checkNotNullFromComponent(deps.baseUrlProvider()),
              Preconditions.checkNotNullFromComponent(deps.getLocalizationStateUseCase()),
              Preconditions.checkNotNullFromComponent(deps.environment()));
        }
      });
      this.socialNetworkApiProvider = DoubleCheck.provider(new Provider<SocialNetworkApi>() {
        @Override
        public SocialNetworkApi get() {
          return new socialnetwork2.SocialNetworkRepositoryImpl(
              socialNetworkRepositoryProvider.get(),
              Preconditions.checkNotNullFromComponent(deps.getLocalizationStateUseCase()),
              new SocialAuthorizeRequestFactory(new LoginPayloadMapper(),
                  Preconditions.checkNotNullFromComponent(deps.environment())),
              Preconditions.checkNotNullFromComponent(deps.appConfigurationRepo()),
              Preconditions.checkNotNullFromComponent(deps.environment()),
              new SocialPlatformCredentialMapper(),
              new JsonCredentialsMapper());
        }
      });
      // Both socialNetworkApiProvider.get() calls return the same cached API, so the use case and
      // the interactor work on one instance; the first get() here builds the whole chain.
      this.socialAuthorizationMapperProvider = DoubleCheck.provider(new Provider<SocialAuthorizationMapper>() {
        @Override
        public SocialAuthorizationMapper get() {
          return new AccountLinksInteractor(
              new GetAccountLinksCredentialsUseCase(socialNetworkApiProvider.get()),
              socialNetworkApiProvider.get(),
              new CredentialsPlatformTypeMapper(),
              new AuthenticatorFactory(Preconditions.checkNotNullFromComponent(deps.context())));
        }
      });
    }

    /**
     * Returns the cached API; after getAuthorizerLoader() it is the same instance that the loader
     * uses.
     */
    @Override
    public SocialNetworkApi socialNetworkApi() {
      return socialNetworkApiProvider.get();
    }

    @Override
    public SocialAuthorizationMapper getAuthorizerLoader() {
      return socialAuthorizationMapperProvider.get();
    }
  }
}
