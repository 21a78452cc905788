/*
 * Holds ready-made composable lambdas, each rendering one story box composable with mock data,
 * grouped into one nested object per box type. Within a group, the lambdas differ only in which
 * mock data they pass and whether they pass ScreenSizePreset.SMALL.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

internal object ComposableSingletons {

    internal object ImageQuoteBoxContentKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = { ImageQuoteBoxContent(imageQuoteBoxDataMock()) }

        /**
         * Passes ScreenSizePreset.SMALL. The lambda_1 entries omit this argument and get the
         * composable's default.
         */
        @JvmField
        val lambda_2: @Composable () -> Unit = {
            ImageQuoteBoxContent(
                imageQuoteBoxDataMock(),
                ScreenSizePreset.SMALL,
            )
        }
    }

    internal object PhotoTextBoxContentKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = { PhotoTextBoxContent(photoTextBoxDataMock()) }

        @JvmField
        val lambda_2: @Composable () -> Unit = {
            PhotoTextBoxContent(
                photoTextBoxDataMock(),
                ScreenSizePreset.SMALL,
            )
        }
    }

    internal object QuoteBoxContentKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = { QuoteBoxContent(quoteBoxDataMock()) }

        @JvmField
        val lambda_2: @Composable () -> Unit =
            { QuoteBoxContent(quoteBoxDataMock(), ScreenSizePreset.SMALL) }
    }

    /**
     * Has no SMALL-size entry.
     */
    internal object RoundImageTextBoxContentKt {
        @JvmField
        val lambda_1: @Composable () -> Unit =
            { RoundImageTextBoxContent(roundImageTextBoxDataMock()) }
    }

    internal object DoDontBoxContentKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = { DoDontBoxContent(doBoxDataMock()) }

        @JvmField
        val lambda_2: @Composable () -> Unit =
            { DoDontBoxContent(doBoxDataMock(), ScreenSizePreset.SMALL) }

        /**
         * Uses the "dont" mock data, where the others use the "do" mock.
         */
        @JvmField
        val lambda_3: @Composable () -> Unit = { DoDontBoxContent(dontBoxDataMock()) }
    }
}
