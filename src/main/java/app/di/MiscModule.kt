/*
 * Supplies two unrelated helpers: a Context-bound AgreementDecoratorImpl and a ScriptHtmlWrapper
 * that needs no arguments.
 */
package app.di

import android.content.Context
import app.agreement.AgreementDecorator
import app.agreement.AgreementDecoratorImpl
import app.html.ScriptHtmlWrapper
import app.html.StringConverter

/**
 * Miscellaneous objects
 */
internal object MiscModule {

    @JvmStatic
    fun provideDeepLinkHandler(context: Context): AgreementDecorator =
        AgreementDecoratorImpl(context)

    @JvmStatic
    fun provideLoggerFactory(): StringConverter = ScriptHtmlWrapper()
}
