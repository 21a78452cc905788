/*
 * Runs the sample log recipe screen from lambda_2 with LocalPreviewMode provided as true, so code
 * below it that reads that local sees true. The boxed invoke unboxes its arguments and forwards
 * them to the typed invoke. That method either skips or calls CompositionLocalProvider with the
 * provided value and the content lambda. Trace events surround the call while tracing is on.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import se.ixdazo.viktklubb.core.compose.components.PreviewModeKt;

// Wraps the preview content with preview mode enabled.
final class ComposableSingletons$LogRecipeContentKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$LogRecipeContentKt$3 INSTANCE = new ComposableSingletons$LogRecipeContentKt$3();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the body when the masked flags equal 2 and the composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-857210337, changed, -1,
                        "se.ixdazo.viktklubb.features.logging.recipe.ComposableSingletons$LogRecipeContentKt.lambda-3.<anonymous> (LogRecipeContent.kt:328)");
            }
            // lambda_2 is read through the holder's getter when this runs, so it uses whatever
            // that static field holds at that moment.
            CompositionLocalKt.CompositionLocalProvider(PreviewModeKt.getLocalPreviewMode()
                    .provides(Boolean.valueOf(true)),
                    ComposableSingletons$LogRecipeContentKt.INSTANCE.getLambda_2$app_prodNoRelease(), composer,
                    ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$LogRecipeContentKt$3() {
        // Arity 2 matches the composer and change flags.
        super(2);
    }
}
