/*
 * Keeps composable lambdas that render the no-results content at the default and SMALL screen-size
 * presets, and the popular filters section filled from popularFiltersMock.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

object `ComposableSingletons$InitialStateScrollableContentKt` {
    internal var lambda_1: @Composable () -> Unit =
        @Composable {
            NoResultsContent()
        }

    internal var lambda_2: @Composable () -> Unit =
        @Composable {
            NoResultsContent(
                preset = ScreenSizePreset.SMALL,
            )
        }

    internal var lambda_3: @Composable () -> Unit =
        @Composable {
            // The empty onFiltersTapped lambda makes taps do nothing here.
            PopularFiltersSection(popularFilters = popularFiltersMock, onFiltersTapped = {})
        }
}
