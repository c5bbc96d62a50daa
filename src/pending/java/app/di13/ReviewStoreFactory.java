package app.di13;

import review.ReviewRequester;

public final class ReviewStoreFactory implements af.d_2<ReviewRequester> {
  @Override
  public ReviewRequester get() {
    return provideStore();
  }

  public static ReviewStoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReviewRequester provideStore() {
    return af.g_2.d(ServiceModule.provideLocalStore());
  }

  private static final class InstanceHolder {
    private static final ReviewStoreFactory INSTANCE = new ReviewStoreFactory();

    static ReviewStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
