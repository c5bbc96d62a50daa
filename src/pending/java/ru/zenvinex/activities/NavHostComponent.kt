package ru.zenvinex.activities

import agreement2.AgreementDeps
import app.navigation.AppNavigator
import pdfviewer.PdfViewerDeps

/**
 * One graph serves both the PDF viewer and the agreement screens, so the activity gives the same
 * object to each.
 */
interface NavHostComponent : PdfViewerDeps, AgreementDeps {

    fun inject(target: NavHostActivity)

    fun getScreenDependencies(): AppNavigator

    interface Builder {
        fun build(deps: NavHostDependencies): NavHostComponent
    }

    companion object {
        fun create(deps: NavHostDependencies): NavHostComponent {
            // Each call builds a new graph.
            return NavHostComponents.builder().build(deps)
        }
    }
}
