/*
 * Keeps a single static composable lambda, lambda_1, that wraps the image-section singleton under
 * key -1230334184, the key its body traces with. The getter returns the field's current value.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$LogRecipeImageSectionKt {
    public static final ComposableSingletons$LogRecipeImageSectionKt INSTANCE = new ComposableSingletons$LogRecipeImageSectionKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1230334184,
            false, ComposableSingletons$LogRecipeImageSectionKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_prodNoRelease() {
        return lambda_1;
    }
}
