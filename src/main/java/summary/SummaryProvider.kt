package summary

/**
 * The summary provider of the booking flow's activity graph (ActivityComponent.summaryProvider),
 * one per graph (SummaryProviderFactory); no caller reads a member of it.
 */
class SummaryProvider
