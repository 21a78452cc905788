/*
 * Keeps four composable lambdas in static fields so they can be reused. Two are list-item bodies:
 * one shows the empty-list info section, and the other adds an 88 dp spacer. The other two render
 * IngredientsManagerContent with a preview view model built from the current context.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

class ComposableSingletonsIngredientsManagerActivityKt {
  companion object {
    @JvmField
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
      EmptyListInfoSection()
    }
    @JvmField
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(88.dp))
    }
    @JvmField
    internal val `lambda-3`: @Composable () -> Unit = {
      val context = LocalContext.current
      IngredientsManagerContent(IngredientsViewModelPreview(context))
    }
    /**
     * Same as lambda-3, but it passes true as the preview's second argument.
     */
    @JvmField
    internal val `lambda-4`: @Composable () -> Unit = {
      val context = LocalContext.current
      IngredientsManagerContent(IngredientsViewModelPreview(context, true))
    }
  }
}
