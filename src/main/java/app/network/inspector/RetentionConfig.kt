/*
 * Takes a context, a notification flag (true by default) and a retention period (one week by
 * default).
 */
package app.network.inspector

import android.content.Context

class RetentionConfig(
    context: Context,
    private var showNotification: Boolean = true,
    retentionPeriod: RetentionPeriod = RetentionPeriod.ONE_WEEK
)
