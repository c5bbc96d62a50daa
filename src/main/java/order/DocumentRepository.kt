package order

/**
 * The document repository that the booking flow's activity graph hands out (ActivityComponent.documentRepository); no caller reads a member of it.
 */
interface DocumentRepository
