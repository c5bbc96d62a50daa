/*
 * Exposes PostsaleServices and three postsale feature interfaces; callers get a Builder from
 * factory() and pass it PostsaleDependencies and ScreenComponents.
 */
package app.postsale

import app.mainflow.component.ScreenComponents
import postsalefeatures.ComponentD
import postsalefeatures.ComponentF
import postsalefeatures.ComponentR

interface PostsaleComponent :
    PostsaleServices,
    ComponentR,
    ComponentF,
    ComponentD {

    interface Builder {

        fun build(
            deps: PostsaleDependencies,
            booking: ScreenComponents
        ): PostsaleComponent
    }

    companion object {

        fun factory(): Builder = ComponentFactory.builder()
    }
}
