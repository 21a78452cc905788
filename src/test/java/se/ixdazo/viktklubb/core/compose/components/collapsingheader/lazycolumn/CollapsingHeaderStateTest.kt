/*
 * Checks the arithmetic of the two header states on a height range of 100 to 300. A test sets
 * scrollOffset and reads back height, progress, offset and consumed, where consumed is the scroll
 * the header took in that step and is negative while the header shrinks.
 */
package se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn

import org.junit.Assert.assertEquals
import org.junit.Test
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.scrollflags.EnterAlwaysState
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.scrollflags.ScrollState

/** How the collapsing headers (food tab, recipe search, more tab) shrink and move as lists scroll. */
class CollapsingHeaderStateTest {

    @Test
    fun headerShrinksToItsMinimumThenMovesUpAndReportsWhatItTook() {
        val header = EnterAlwaysState(heightRange = 100..300)

        // 150 of scroll shrinks 300 to 150; progress is (150 - 100) / (300 - 100) = 0.25.
        header.scrollOffset += 150f
        assertEquals(150f, header.height, 0f)
        assertEquals(0.25f, header.progress, 0f)
        assertEquals(0f, header.offset, 0f)
        assertEquals(-150f, header.consumed, 0f)

        // The header takes only 50 more of height (150 to 100) and 100 of offset, so consumed is
        // again -150, and the rest of the 500 is left to the list.
        header.scrollOffset += 500f
        assertEquals(100f, header.height, 0f)
        assertEquals(0f, header.progress, 0f)
        assertEquals(-100f, header.offset, 0f)
        assertEquals(-150f, header.consumed, 0f)

        // Scrolling back returns 200 of height and 100 of offset, so consumed is 300.
        header.scrollOffset -= 1000f
        assertEquals(300f, header.height, 0f)
        assertEquals(1f, header.progress, 0f)
        assertEquals(300f, header.consumed, 0f)
    }

    @Test
    fun scrollFlagHeaderMovesOnlyOnceTheListIsAtItsTop() {
        val header = ScrollState(heightRange = 100..300)

        // While the list is away from its top, the scroll passes through: height stays 300 and
        // nothing is consumed; at the top the same 120 shrinks 300 to 180.
        header.scrollTopLimitReached = false
        header.scrollOffset = 120f
        assertEquals(300f, header.height, 0f)
        assertEquals(0f, header.consumed, 0f)

        header.scrollTopLimitReached = true
        header.scrollOffset = 120f
        assertEquals(180f, header.height, 0f)
        assertEquals(-120f, header.consumed, 0f)
    }
}
