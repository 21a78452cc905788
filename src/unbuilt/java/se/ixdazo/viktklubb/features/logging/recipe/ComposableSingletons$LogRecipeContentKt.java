/*
 * Holds the log recipe screen's shared composable lambdas as public static fields. Each field
 * wraps one singleton body with composableLambdaInstance, under the same integer key that body
 * passes to traceEventStart. Class initialization creates lambda_1 for the show-case hint, which
 * takes a BoxScope, lambda_2 for the sample screen, and lambda_3 for the sample screen inside the
 * preview-mode provider. The fields are not final, so each getter returns whatever its field
 * currently holds.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$LogRecipeContentKt {
    public static final ComposableSingletons$LogRecipeContentKt INSTANCE = new ComposableSingletons$LogRecipeContentKt();
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1286505879,
            false, ComposableSingletons$LogRecipeContentKt$1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2) ComposableLambdaKt.composableLambdaInstance(880321887,
            false, ComposableSingletons$LogRecipeContentKt$2.INSTANCE);
    /**
     * When lambda_3 is invoked, it calls lambda_2 through getLambda_2$app_prodNoRelease.
     */
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(-857210337,
            false, ComposableSingletons$LogRecipeContentKt$3.INSTANCE);

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_1$app_prodNoRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_prodNoRelease() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$app_prodNoRelease() {
        return lambda_3;
    }
}
