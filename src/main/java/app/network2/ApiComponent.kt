/*
 * Exposes a create function on the ApiComponent companion that builds an AccountLinksComponent
 * from its dependencies through one shared factory.
 */
package app.network2

import accountlinks.AccountLinksComponent
import accountlinks.PublicAccountLinksDeps

interface ApiComponent: AccountLinksComponent {

    companion object : ApiComponentFactory {

        /**
         * Obtained once and reused by every create call.
         */
        private val factory = DaggerAccountLinksApiComponent.factory()

        override fun create(deps: PublicAccountLinksDeps): AccountLinksComponent {
            return factory.create(deps)
        }
    }

    interface ApiComponentFactory {

        fun create(deps: PublicAccountLinksDeps): AccountLinksComponent
    }

}
