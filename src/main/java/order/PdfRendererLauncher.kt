package order

import launchers.RestartSearchLauncher

/**
 * The launcher that the booking flow's restart-search intent provider is built with
 * (ActivityDeps.pdfRendererLauncher, read by ComponentFactory's RestartSearchIntentProvider): the
 * intent that brings the main screen back and runs the search again.
 */
fun interface PdfRendererLauncher : RestartSearchLauncher
