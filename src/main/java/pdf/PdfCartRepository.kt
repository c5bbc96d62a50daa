package pdf

/**
 * The booking cart's PDF documents, one of the bindings the host hands to the step-2 graph
 * (AppDependencies.provideFileStorage); no caller in the app reads a member of it.
 */
interface PdfCartRepository
