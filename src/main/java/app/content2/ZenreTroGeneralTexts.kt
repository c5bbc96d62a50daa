package app.content2

/**
 * The priority support's texts, as BookingDataSource.loadSummary hands them out. Its mapper and
 * readers (FareMapper, the booking's priority-support step) are not in the build yet.
 */
class ZenreTroGeneralTexts
