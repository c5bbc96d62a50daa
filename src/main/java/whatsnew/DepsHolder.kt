package whatsnew

import app.whats_new.callbacks.WhatsNewSourceTracker

/**
 * Dependencies of the What's New sheet, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getWhatsNewSourceTracker(): WhatsNewSourceTracker
}
