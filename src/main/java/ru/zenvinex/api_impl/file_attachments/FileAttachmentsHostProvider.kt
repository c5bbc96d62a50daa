/*
 * Supplies the host that a HostProvider uses for file attachments. It takes its default URL from
 * BaseUrlConfig and its display title from a fixed label.
 */
package ru.zenvinex.api_impl.file_attachments

import hosts.HostKeeper
import baseurl.BaseUrlConfig
import ru.zenvinex.api_impl.tools.debug_url_substitution.host_providers.HostProvider

class FileAttachmentsHostProvider(
    private val baseUrlConfig: BaseUrlConfig,
    hostKeeper: HostKeeper,
    isBuildInternal: Boolean
) : HostProvider(hostKeeper, isBuildInternal) {

    /**
     * Read on each access through the getter, so it reflects the current BaseUrlConfig value.
     */
    override val defaultUrl: String
        get() = baseUrlConfig.fileAttachmentsHost().url()
    override val title: String
        get() = "File Attachments"
}
