package app.order.di

import routing.Navigator
import upload.file.FilePickerRouter

/**
 * The order's file picking: the router that asks for files, and the holder its screen navigator
 * (upload.file.UploaderNavigator) is attached to.
 */
interface FileStorageModule {
    companion object {
        @JvmStatic
        fun createRouter(): FilePickerRouter = FilePickerRouter()

        @JvmStatic
        fun provideRouterHolder(router: FilePickerRouter): Navigator<FilePickerRouter> = Navigator(router)
    }
}
