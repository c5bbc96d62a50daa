/*
 * Builds a SignInUseCase by calling createAuthFeature on the given AuthFeatureModule with the
 * AuthService, throwing NullPointerException on a null result.
 */
package app.di14;

import app.auth.flow.SignInUseCase;
import auth2.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory {
  public static SignInUseCase provideUseCase(AuthFeatureModule instance, AuthService service) {
    return Preconditions.checkNotNullFromProvides(instance.createAuthFeature(service));
  }
}
