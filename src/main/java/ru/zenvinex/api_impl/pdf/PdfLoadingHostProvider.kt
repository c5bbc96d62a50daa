/*
 * Supplies the "Pdf Loading" title and a default URL to HostProvider, passing hostKeeper and
 * isBuildInternal through unchanged; the getter rereads BaseUrlConfig.pdfLoading() on every
 * access.
 */
package ru.zenvinex.api_impl.pdf

import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider
import hosts.HostKeeper

class PdfLoadingHostProvider(
        private val baseUrlConfig: BaseUrlConfig,
        hostKeeper: HostKeeper,
        isBuildInternal: Boolean
) : HostProvider(
        hostKeeper,
        isBuildInternal
) {

    override val title: String
        get() = "Pdf Loading"

    override val defaultUrl: String
        get() = baseUrlConfig.pdfLoading().url()
}
