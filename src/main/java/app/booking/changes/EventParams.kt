package app.booking.changes

import app.params.ParamsBase

/** A parameter of the order changes' events, as their init blocks add it: ParamsBase.put. */
internal fun ParamsBase.addParam(key: String, value: Any?) = put(key, value)

/** Several parameters at once; a key already present is overwritten, as ParamsBase merges. */
internal fun ParamsBase.addParams(params: Map<String, Any?>) = params.forEach { (key, value) -> put(key, value) }
