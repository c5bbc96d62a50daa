/*
 * Supplies app and device details for the environment repository, chiefly a client id that
 * persists across launches. clientIdFlow first reads the id from preferences, then tries the
 * advertising id, and finally uses a random UUID. It saves the chosen id back and registers it
 * with the logger. clientId stays empty until that flow has been subscribed.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import environment.AppEnvironmentRepository
import app.logging.AppLogger
import hash.murmur.Murmur3Hasher
import java.util.UUID
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.AppBrand

@SuppressLint("CheckResult")
class ClientInfo(
    private val context: Context,
    private val log: AppLogger,
    private val advertisingIdDataSource: AdvertisingIdSource,
    override val applicationId: String,
    override val versionCode: Int,
    override val versionName: String,
    override val osVersion: String,
    override val deviceVendor: String,
    override val deviceModel: String,
    override val fcmSenderId: String,
    override val isBuildInternal: Boolean,
    override val flavor: String,
    override val brand: AppBrand,
) : AppEnvironmentRepository {

    private val clientIdStorage = ClientIdStorage(context)

    /**
     * From API 30 read through getInstallSourceInfo; an install from a file has no installer.
     */
    override val installerProvider: String by lazy {
        val packageManager = context.packageManager
        val installer = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(context.packageName)
        }
        // A null installer is reported as unknown.
        installer ?: "unknown"
    }

    /**
     * The map step of clientIdFlow is its only writer, so it is empty before that step runs.
     */
    override var clientId: String = ""
        private set

    /**
     * A missing stored id becomes an error so that the fallback chain runs; a stored string
     * UUID.fromString rejects takes the same path.
     */
    override val clientIdFlow = Single.fromCallable { clientIdStorage.loadClientId() ?: error("ClientId is null when load from prefs") }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext {
            // The advertising id must parse as a UUID; any failure here, including limited ad
            // tracking, ends in a random UUID.
            advertisingIdDataSource.getAdvertisingId()
                .map(UUID::fromString)
        }.observeOn(Schedulers.computation())
        .onErrorReturn { UUID.randomUUID() }
        .cache()
        .map { storedClientId ->
            clientIdStorage.saveClientId(storedClientId)

            // The trailing cache makes this step run once however many subscribe; writing the id
            // back makes later launches load it instead of falling back.
            log.setUserId(storedClientId)

            // send client id bucket to user's properties
            val bucketSize = 10 // bucket size from 0 to 9
            // The hash is widened to UInt before the remainder so the bucket stays within 0 to 9:
            // a hash of -1 becomes 4294967295, giving bucket 5, where an Int remainder would give
            // -1.
            log.setUserProperty(
                name = "bucket",
                value = (Murmur3Hasher(1814469972u).hash32(storedClientId.toString().encodeToByteArray()).toUInt()
                    % bucketSize.toUInt())
                    .toString()
            )

            storedClientId.toString().also {
                // change UUID type to String
                @Suppress("LeakingThis")
                clientId = it
            }
        }.cache()

    /**
     * Created fresh for each ClientInfo instance.
     */
    override val sessionId: String = UUID.randomUUID().toString()

    /**
     * As an expression this when must cover every AppBrand value.
     */
    override val brandCode = when(brand) {
        AppBrand.ZENVINEX -> "kup747"
        AppBrand.KUPICOM -> "loc747"
    }

    /**
     * Computed once at construction, so later display changes are not reflected.
     */
    override val screenSize = run {
        val metrics = context.resources.displayMetrics
        val point = Point()
        @Suppress("DEPRECATION")
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Without a default display, the resource display metrics give the size.
        if (display != null) {
            display.getSize(point)
        } else {
            point.set(metrics.widthPixels, metrics.heightPixels)
        }
        Pair(point.x, point.y)
    }

    override val userAgent = "TravelApp/$versionName " + System.getProperty("http.agent")

    /**
     * Read on each access, so it follows the current configuration.
     */
    override val fontScale: Float
        get() = context.resources.configuration.fontScale
}
