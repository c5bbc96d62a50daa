package summary

/**
 * The summary provider of the booking flow's activity graph (ActivityComponent.summaryProvider); no caller reads a member of it.
 */
interface SummaryProvider
