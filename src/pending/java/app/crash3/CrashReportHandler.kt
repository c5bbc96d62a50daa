/*
 * Installs a process-wide uncaught exception handler that records reportable crashes, saves each
 * as a crash report file, then passes the exception to the handler set before it. install also
 * uploads up to five sendable saved reports when sending is enabled. Those reports are marked
 * submitted only after a successful response. The single instance lives in the companion, and
 * install is synchronized so concurrent calls set the handler once.
 */
package app.crash3

import sdk.SdkSettings
import sdk.SearchFormStateFacade
import util.StringSetParser
import crashreport.CrashFiles
import crashreport.CrashLogger
import crashreport.CrashReportFile
import org.json.JSONArray
import org.json.JSONException

class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashFiles.isReportable(e)) {
            CrashLogger.record(e)
            CrashReportFile.Factory.create(e, CrashReportFile.Type.CrashReport).save()
        }

        // Chaining keeps the earlier handler's behaviour; when there was none, no further handler
        // runs.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG = CrashReportHandler::class.java.canonicalName

        private fun sendCrashReports() {
            if (StringSetParser.isEmpty()) {
                return
            }

            val reports = CrashFiles.getCrashFiles()
                .map { file -> CrashReportFile.Factory.fromFile(file) }
                .filter { crashReportFile ->
                    crashReportFile.isSendable()
                }
                .sortedWith {
                        file1,
                        file2,
                    -> file1.compareWith(file2)
                }

            // at most 5 reports are uploaded at once
            val reportArray = JSONArray()
            for (i in 0 until minOf(reports.size, 5)) {
                reportArray.put(reports[i])
            }

            // The callback gets the same first five reports that went into the array, so only
            // uploaded files can be marked submitted.
            CrashFiles.uploadReports("crash_reports", reportArray) { result ->
                handleResponse(reports.take(5), result)
            }
        }

        private fun handleResponse(
            validReports: List<CrashReportFile>,
            result: SearchFormStateFacade,
        ) {
            try {
                val hasError = result.error != null
                // Marking needs both no error and a JSON success flag of true; a missing json or a
                // false flag leaves every report unmarked.
                if (!hasError && result.json?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.markSubmitted()
                    }
                }
            } catch (t: JSONException) {
                // a malformed response leaves the reports untouched
            }
        }

        @Synchronized
        fun install() {
            // The upload runs on every install call, even when the handler is already in place and
            // the check below returns early.
            if (SdkSettings.isSendingEnabled()) {
                sendCrashReports()
            }

            if (instance != null) {
                return
            }

            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)

            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private var instance: CrashReportHandler? = null
    }
}
