/*
 * Exposes a BookingInteractor taken from a PostsaleComponent through
 * ComponentAccessors.paymentComponent, throwing NullPointerException on null; get always throws,
 * so only the static provideInteractor works.
 */
package app.order.di;

import cyrovia.flow.BookingInteractor;
import app.postsale.PostsaleComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingInteractorFactory implements Factory<BookingInteractor> {
  @Override
  public BookingInteractor get() {
    throw new UnsupportedOperationException();
  }

  public static BookingInteractor provideInteractor(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.paymentComponent(component));
  }
}
