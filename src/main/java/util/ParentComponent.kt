package util

/**
 * Marks a host (the Application, an Activity, a parent Fragment) that hands out the dependencies
 * of a child component. Each feature's Provider interface extends it and names its getter.
 */
interface ParentComponent
