package links

import app.dispatch.DispatchCommand

/**
 * Opens [link] in the app that handles it, usually the browser.
 */
class OpenLinkCommand(val link: String) : DispatchCommand
