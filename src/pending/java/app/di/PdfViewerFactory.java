package app.di;

import analytics.Analytics;
import pdf.viewer.PdfViewer;

public final class PdfViewerFactory implements af.d_2<PdfViewer> {
  /**
   * Takes Analytics itself rather than a provider, and returns the PdfViewer directly.
   */
  public static PdfViewer create(Analytics analytics) {
    return af.g_2.d(DomainModule.provideAnalyticsTracker(analytics));
  }
}
