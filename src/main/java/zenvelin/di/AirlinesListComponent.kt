package zenvelin.di

import zenvelin.AirlinesListFragment
import zenvelin.ZenveLinPresenter

/**
 * The airlines list's graph: gives the fragment the factory of its view model, built on the
 * dependencies of its host.
 */
internal interface AirlinesListComponent {

    fun inject(fragment: AirlinesListFragment)

    companion object {
        fun create(dependencies: AirlinesListDependencies): AirlinesListComponent =
            object : AirlinesListComponent {
                override fun inject(fragment: AirlinesListFragment) {
                    fragment.airlinesViewModelFactory = ZenveLinPresenter.Factory { airlinesMap ->
                        ZenveLinPresenter(
                            dependencies.getCodesSupplier(),
                            dependencies.getCodesSearchFunction(),
                            dependencies.getZenveLin(),
                            dependencies.getTelmeRoDialogContract(),
                            airlinesMap,
                        )
                    }
                }
            }
    }
}
