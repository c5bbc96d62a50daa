/*
 * Wraps the given subscription presenter through FlowModule.createViewModelHolder and returns the
 * resulting ContentSupplier, throwing if that call yields null.
 */
package app.di.activity;

import app.inject.ContentSupplier;
import app.search.subscription.BraraRiaPresenter2;
import dagger.internal.Preconditions;

/**
 * Provides the price-subscription presenter's holder.
 */
public final class ContentSupplierFactory {
  private ContentSupplierFactory() {
  }

  public static ContentSupplier create(BraraRiaPresenter2 viewModel) {
    return Preconditions.checkNotNullFromProvides(FlowModule.createViewModelHolder(viewModel));
  }
}
