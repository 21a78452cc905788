/*
 * Draws a show-case hint's text inside a BoxScope through one shared instance. The untyped invoke
 * unboxes its three arguments and forwards them to the typed invoke. The typed invoke either skips
 * recomposition or calls ShowCaseTargetContent with a localized string, wrapped in trace events
 * while tracing is on.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import se.ixdazo.viktklubb.core.compose.components.showCase.ShowCaseTargetContentKt;

// Show-case hint shown on the ingredients edit target.
final class ComposableSingletons$LogRecipeContentKt$1 extends Lambda implements Function3 {
    /**
     * ComposableSingletons$LogRecipeContentKt wraps this instance as lambda_1, using the same key
     * this body passes to traceEventStart.
     */
    public static final ComposableSingletons$LogRecipeContentKt$1 INSTANCE = new ComposableSingletons$LogRecipeContentKt$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((BoxScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope boxScope, Composer composer, int changed) {
        // Throws if the receiver scope is null, naming the receiver parameter in the error.
        Intrinsics.checkNotNullParameter(boxScope, "$this$introShowCaseTarget");
        // When the masked change flags equal 16 and the composer allows skipping, the earlier
        // output stays and the body does not run.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1286505879, changed, -1,
                        "se.ixdazo.viktklubb.features.logging.recipe.ComposableSingletons$LogRecipeContentKt.lambda-1.<anonymous> (LogRecipeContent.kt:281)");
            }
            // The hint text is looked up through the composer from the
            // hint_log_recipe_edit_ingredients string resource each time this branch runs.
            ShowCaseTargetContentKt.ShowCaseTargetContent(null,
                    StringResources_androidKt.stringResource(se.ixdazo.viktklubb.R.string.hint_log_recipe_edit_ingredients,
                    composer, 6), composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$LogRecipeContentKt$1() {
        // Arity 3 matches the receiver, composer and change flags that invoke takes.
        super(3);
    }
}
