/*
 * Builds a sample log recipe screen from fixed values and mock objects. The boxed invoke unboxes
 * the composer and change flags and calls the typed invoke. That method either skips or calls
 * LogRecipeContent with a fixed title, display strings, boolean toggles, an empty list, a mock
 * energy graph model, one dropdown item, a show-case state and a mock decimal validator.
 * ComposableSingletons$LogRecipeContentKt$3 reaches this body through lambda_2 of the holder
 * class.
 */
package se.ixdazo.viktklubb.features.logging.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraphUiModel;
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator;
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseStateKt;
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem;
import se.ixdazo.viktklubb.model.SectionCategory;

// Preview content of the log recipe screen with mock data.
final class ComposableSingletons$LogRecipeContentKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$LogRecipeContentKt$2 INSTANCE = new ComposableSingletons$LogRecipeContentKt$2();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // If the masked flags equal 2 and the composer is skipping, earlier output is kept and
        // nothing below is rebuilt.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(880321887, changed, -1,
                        "se.ixdazo.viktklubb.features.logging.recipe.ComposableSingletons$LogRecipeContentKt.lambda-2.<anonymous> (LogRecipeContent.kt:329)");
            }
            // BREAKFAST, labelled "Breakfast", is the only dropdown item built here.
            DropdownItem<SectionCategory> item = new DropdownItem<>(SectionCategory.BREAKFAST, "Breakfast", null, 4,
                    null);
            // The validator and the graph model come from their companions' mock factories rather
            // than from real input.
            TextFieldDecimalValidator validator = TextFieldDecimalValidator.Companion.mock();
            EnergyDistributionGraphUiModel model = EnergyDistributionGraphUiModel.Companion.mock();
            // The show-case state is created inline through rememberIntroShowCaseState with the
            // current composer. The four trailing integers go to LogRecipeContent together with
            // that composer.
            LogRecipeContentKt.LogRecipeContent("Burgundisk f\u00e4rsgryta", null, false, true, "Log today", "707 kcal",
                    "Ingredients 4 port.", "Portion (345 raw weight)", "Log for snack today", false, false, true, false,
                    false, CollectionsKt.emptyList(), null, model, null, item, null, null, null, null, null,
                    IntroShowCaseStateKt.rememberIntroShowCaseState(0, composer, 0, 1), validator, composer, 115043718,
                    24630, 294912, 16429570);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$LogRecipeContentKt$2() {
        // Arity 2 matches the composer and change flags.
        super(2);
    }
}
