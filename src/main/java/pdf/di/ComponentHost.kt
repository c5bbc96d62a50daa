package pdf.di

import pdfviewer.PdfViewerDeps
import util.ParentComponent

/**
 * The graph that hosts the PDF reader, as the reader looks it up; its members are those of
 * [PdfViewerDeps].
 */
interface ComponentHost {

    /**
     * The host that hands the reader's dependencies out.
     */
    interface Owner : ParentComponent {
        fun componentHost(): PdfViewerDeps
    }
}
