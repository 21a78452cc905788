/*
 * Holds three composable lambdas as singletons, and each is assigned once in an init block: a
 * title section for lazy list items, and two renderings of Content fed with mock section models.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TiitleSection

object ComposableSingletons {
    object TopLoggedFoodActivityKt {
        /**
         * Declared without an initializer, it is assigned only in the init block below, which runs
         * when the object is initialized.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit

        init {
            lambda_1 = @Composable {
                TiitleSection()
            }
        }

        internal val lambda_2: @Composable () -> Unit

        init {
            lambda_2 = @Composable {
                Content(
                    topLoggedFoodstuffsSectionModel = makeTopLoggedFoodstuffSectionModelMock(),
                    topLoggedRecipesSectionModel = makeTopLoggedRecipesSectionModelMock(),
                    bestBalncedDaysSectionModel = makeBestBalancedDaysSectionModelMock(),
                )
            }
        }

        internal val lambda_3: @Composable () -> Unit

        init {
            lambda_3 = @Composable {
                // Foodstuffs use the empty mock and best balanced days use a copy with no items,
                // while recipes keep the regular mock.
                Content(
                    topLoggedFoodstuffsSectionModel = makeEmptyTopLoggedFoodstuffSectionModelMock(),
                    topLoggedRecipesSectionModel = makeTopLoggedRecipesSectionModelMock(),
                    bestBalncedDaysSectionModel = makeBestBalancedDaysSectionModelMock().copy(
                        items = emptyList(),
                    ),
                )
            }
        }
    }
}
