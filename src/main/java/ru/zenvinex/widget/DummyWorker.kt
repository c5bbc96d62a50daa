package ru.zenvinex.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The work that WidgetProvider.onEnabled keeps pending while widgets exist (enqueued with a delay
 * of years, cancelled in onDisabled). It has nothing to do when it runs.
 */
class DummyWorker(
  context: Context,
  workerParams: WorkerParameters
) : Worker(context, workerParams) {

  override fun doWork(): Result = Result.success()
}
