/*
 * Drives widget background work from the widget lifecycle. Each onUpdate, and each broadcast with
 * the "update_clicked" action, enqueues a one-time WidgetWorker job tagged "wid1000", requested as
 * expedited but run as normal work when expedited quota is used up. When the first widget is
 * placed, onEnabled keeps a long-delayed unique job pending. When the last widget is removed,
 * onDisabled cancels the tagged jobs and that pending job.
 */
package widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import ru.zenvinex.widget.DummyWorker
import ru.zenvinex.widget.WidgetWorker
import java.util.concurrent.TimeUnit

class WidgetProvider : AppWidgetProvider() {

    private fun enqueueWidgetWork(context: Context) {
        // The tag is what onDisabled uses to cancel these jobs.
        val request =
            OneTimeWorkRequest.Builder(WidgetWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("wid1000")
                .build()

        WorkManager.getInstance(context)
            .enqueue(request)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        enqueueWidgetWork(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first lets standard widget actions reach onUpdate, onEnabled and
        // onDisabled before the custom action is checked.
        super.onReceive(context, intent)

        if (intent.action == "update_clicked") {
            enqueueWidgetWork(context)
        }
    }

    override fun onEnabled(context: Context?) {
        // Unique work with a very long delay that stays pending while widgets exist
        val work =
            OneTimeWorkRequest.Builder(DummyWorker::class.java)
                .setInitialDelay(5000L, TimeUnit.DAYS)
                .build()

        if (context != null) {
            // KEEP leaves an already pending job in place instead of replacing it and restarting
            // its delay.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("always_pending_work", ExistingWorkPolicy.KEEP, work)
        }
    }

    override fun onDisabled(context: Context) {
        WorkManager
            .getInstance(context).cancelAllWorkByTag("wid1000")
        WorkManager
            .getInstance(context).cancelUniqueWork("always_pending_work")
        super.onDisabled(context)
    }
}
