// Stand-in for the Lokalise SDK's context wrapper: its Resources give a stored string first, else the app's own.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    private val lokaliseResources by lazy { LokaliseResources(base.resources) }

    override fun getResources(): Resources = lokaliseResources

    /** The app's resources (the same implementation, read through the same class loader) with the stored strings first. */
    private class LokaliseResources(private val base: Resources) : Resources(base.classLoader) {

        init {
            impl = base.impl
        }

        override fun getText(id: Int): CharSequence = stored(id) ?: base.getText(id)

        override fun getText(id: Int, def: CharSequence?): CharSequence? = stored(id) ?: base.getText(id, def)

        private fun stored(id: Int): String? {
            val entryName = try {
                base.getResourceEntryName(id)
            } catch (e: NotFoundException) {
                return null
            }
            return Lokalise.storedString(base.configuration.locales[0].language, entryName)
        }
    }

    companion object {
        @JvmStatic
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}
