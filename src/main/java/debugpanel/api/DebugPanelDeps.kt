package debugpanel.api

/**
 * What the debug panel's module is created from (app.debugpanel3.DebugPanelModule.create); no
 * caller reads a member of it.
 */
interface DebugPanelDeps
