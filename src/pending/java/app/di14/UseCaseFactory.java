package app.di14;

import app.auth.flow.SignInUseCase;
import auth2.AuthService;

public final class UseCaseFactory implements af.d_2<SignInUseCase> {
  public static SignInUseCase provideUseCase(AuthFeatureModule instance, AuthService service) {
    return af.g_2.d(instance.createAuthFeature(service));
  }
}
