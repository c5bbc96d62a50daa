package pdf

/**
 * Makes the PDF renderers the step-2 graph shows documents with, handed in by the host
 * (AppDependencies.provideDiskCache); no caller in the app reads a member of it.
 */
interface PdfRendererFactory
