package app.accountlinks.ui

import android.content.Context
import social.auth.SocialNetwork

/** [getSocialNetworkName] with the network as the first argument. */
fun getSocialNetworkName(network: SocialNetwork, context: Context): String = network.getSocialNetworkName(context)
