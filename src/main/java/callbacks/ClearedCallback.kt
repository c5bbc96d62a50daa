package callbacks

/**
 * Told when a clearable field has been emptied (ClearableEditText.onCleared).
 */
interface ClearedCallback
