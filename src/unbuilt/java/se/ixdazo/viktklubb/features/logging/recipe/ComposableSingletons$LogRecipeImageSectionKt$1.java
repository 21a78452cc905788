/*
 * Renders LogRecipeImageSection through a shared singleton, passing null, false and null as its
 * leading arguments. The boxed invoke unboxes the composer and change flags. The typed invoke
 * either skips or makes the call between trace events.
 * ComposableSingletons$LogRecipeImageSectionKt wraps INSTANCE as lambda_1 under key -1230334184,
 * the same key passed to traceEventStart.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Preview of the image section with default arguments.
final class ComposableSingletons$LogRecipeImageSectionKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$LogRecipeImageSectionKt$1 INSTANCE = new ComposableSingletons$LogRecipeImageSectionKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The earlier output is kept when the masked flags equal 2 and the composer is skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1230334184, changed, -1,
                        "se.ixdazo.viktklubb.features.logging.recipe.ComposableSingletons$LogRecipeImageSectionKt.lambda-1.<anonymous> (LogRecipeImageSection.kt:99)");
            }
            LogRecipeImageSectionKt.LogRecipeImageSection(null, false, null, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$LogRecipeImageSectionKt$1() {
        // Arity 2 matches the composer and change flags.
        super(2);
    }
}
