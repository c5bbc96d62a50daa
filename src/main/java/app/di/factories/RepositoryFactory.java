/*
 * Creates a new OpenInAppReviewUseCase on each get() from a ReviewRequester and an AppConfigRepo
 * taken from two providers. Both providers are resolved per call, requester first, and neither the
 * inputs nor the result are cached.
 */
package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config5.AppConfigRepo;
import review.ReviewRequester;

public final class RepositoryFactory implements Factory<OpenInAppReviewUseCase> {
  private final Provider<ReviewRequester> reviewRequesterProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  public RepositoryFactory(Provider<ReviewRequester> reviewRequesterProvider,
      Provider<AppConfigRepo> appConfigRepoProvider) {
    this.reviewRequesterProvider = reviewRequesterProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  @Override
  public OpenInAppReviewUseCase get() {
    return newInstance(reviewRequesterProvider.get(), appConfigRepoProvider.get());
  }

  /**
   * create only stores the providers; no dependency is resolved until get().
   */
  public static RepositoryFactory create(Provider<ReviewRequester> reviewRequesterProvider,
      Provider<AppConfigRepo> appConfigRepoProvider) {
    return new RepositoryFactory(reviewRequesterProvider, appConfigRepoProvider);
  }

  /**
   * Argument order matches the use-case constructor: requester, then config repository.
   */
  public static OpenInAppReviewUseCase newInstance(ReviewRequester reviewRequester,
      AppConfigRepo appConfigRepo) {
    return new OpenInAppReviewUseCase(reviewRequester, appConfigRepo);
  }
}
