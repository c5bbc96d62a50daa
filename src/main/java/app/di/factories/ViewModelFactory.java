/*
 * Creates a new InAppReviewServiceImpl per get(), combining an OpenInAppReviewUseCase and an
 * OnCompleteListener taken from providers, use case first. Nothing is cached, so two calls give
 * two services, which share inputs only if the providers themselves return shared objects.
 */
package app.di.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.whats_new.callbacks.OnCompleteListener;

public final class ViewModelFactory implements Factory<InAppReviewServiceImpl> {
  private final Provider<OpenInAppReviewUseCase> reviewUseCaseProvider;

  private final Provider<OnCompleteListener> completeListenerProvider;

  public ViewModelFactory(Provider<OpenInAppReviewUseCase> reviewUseCaseProvider,
      Provider<OnCompleteListener> completeListenerProvider) {
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.completeListenerProvider = completeListenerProvider;
  }

  @Override
  public InAppReviewServiceImpl get() {
    return newInstance(reviewUseCaseProvider.get(), completeListenerProvider.get());
  }

  public static ViewModelFactory create(Provider<OpenInAppReviewUseCase> reviewUseCaseProvider,
      Provider<OnCompleteListener> completeListenerProvider) {
    return new ViewModelFactory(reviewUseCaseProvider, completeListenerProvider);
  }

  /**
   * Direct construction path that skips both providers.
   */
  public static InAppReviewServiceImpl newInstance(OpenInAppReviewUseCase reviewUseCase,
      OnCompleteListener completeListener) {
    return new InAppReviewServiceImpl(reviewUseCase, completeListener);
  }
}
