/*
 * Supplies a PdfViewer from DomainModule.provideAnalyticsTracker, given Analytics. Unlike the
 * other files, the static create here is the provision method that returns the PdfViewer, so a
 * factory can only be made through the constructor.
 */
package app.di;

import analytics.Analytics;
import pdf.viewer.PdfViewer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerFactory implements Factory<PdfViewer> {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  public PdfViewerFactory(javax.inject.Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PdfViewer get() {
    return create(analyticsProvider.get());
  }

  public static PdfViewer create(Analytics analytics) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.provideAnalyticsTracker(analytics));
  }
}
