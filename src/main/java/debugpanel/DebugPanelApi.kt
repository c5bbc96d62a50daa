package debugpanel

/**
 * The debug panel as the application graph hands it out (MainDeps); built by
 * p30.DebugPanelFactory from the panel's component.
 */
interface DebugPanelApi
