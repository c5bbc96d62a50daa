package app.order.di

import account.AccountView
import android.content.ContentResolver
import app.booking7.AuthTokenHolder
import app.upload.UploadApi
import app.upload.UploadFileRepository
import app.upload2.FileLimitsMiddleware
import app.upload2.UploadConfig
import app.upload2.UploadErrorMiddleware
import app.tabs.di.Feature
import app.tabs.di.FeatureFactory
import app.upload2.UploadMiddleware
import environment.AppEnvironmentRepository
import filestorage.FileStorageComponent
import filestorage.UploaderStore
import hosts.BaseUrlProvider
import network.RetrofitFactory
import routing.Navigator
import upload.FileUploadRepository
import upload.file.FilePickerRouter

/**
 * The order's file picking and uploads: the router that asks for files, the holder its screen
 * navigator (upload.file.UploaderNavigator) is attached to, and the uploaders' storage.
 */
interface FileStorageModule {
    companion object {
        @JvmStatic
        fun createRouter(): FilePickerRouter = FilePickerRouter()

        @JvmStatic
        fun provideRouterHolder(router: FilePickerRouter): Navigator<FilePickerRouter> = Navigator(router)

        /**
         * The uploaders' storage: the upload limits, and the store whose actions pass the file
         * limit check, the retry of a failed file and the upload (to the main API host's file
         * storage) before the reducer.
         */
        @JvmStatic
        fun createFileStorage(
            baseUrlProvider: BaseUrlProvider,
            retrofitFactory: RetrofitFactory,
            appEnvironmentRepository: AppEnvironmentRepository,
            contentResolver: ContentResolver,
        ): FileStorageComponent {
            val config = UploadConfig()
            val api = retrofitFactory.create(baseUrlProvider.provideBaseUrl()).create(UploadApi::class.java)
            val repository = FileUploadRepository(UploadFileRepository(api, baseUrlProvider), contentResolver)
            return FileStorageComponent(
                config,
                UploaderStore.create(FileLimitsMiddleware(config), UploadErrorMiddleware(config), UploadMiddleware(repository)),
            )
        }

        /**
         * The support-request feature on the file storage's host, with the account's auth token.
         */
        @JvmStatic
        fun createFileStorageClient(
            baseUrlProvider: BaseUrlProvider,
            retrofitFactory: RetrofitFactory,
            accountView: AccountView,
            fileStorageComponent: FileStorageComponent,
        ): Feature = FeatureFactory.createFeature(baseUrlProvider, retrofitFactory, fileStorageComponent, object : AuthTokenHolder {
            override fun getToken(): String? = accountView.token
            override fun getAuthToken(): String = accountView.token.orEmpty()
            override fun getRefreshToken(): String? = null
        })
    }
}
