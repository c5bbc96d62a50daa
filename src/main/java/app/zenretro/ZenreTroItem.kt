package app.zenretro

/**
 * One priority-support entry of general.priority_support.json, as Gson reads it.
 */
class ZenreTroItem
