package se.ixdazo.viktklubb.core.compose.components.showCase

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ShowCaseStyle

/** The intro hints (weekly menu, report foodstuff, edit ingredients) shown one target at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroShowCaseScaffoldTest {

    private val compose = createComposeRule()

    // The compose rule hosts the content in a ComponentActivity, which the app's manifest does not
    // declare; Robolectric needs it registered before the rule starts it.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun showsEachTargetsHintInTurnAndEndsWithOnDismiss() {
        var showHint by mutableStateOf(true)
        var firstTargetClicks = 0
        var dismissed = 0
        compose.setContent {
          ShipTheme {
            val state = rememberIntroShowCaseState()
            IntroShowCaseScaffold(
                showHint = showHint,
                onDismiss = { dismissed++; showHint = false },
                showCaseState = state,
            ) {
                Column {
                    Text(
                        "Weekly menu",
                        Modifier.size(100.dp).introShowCaseTarget(state, 0, onClick = { firstTargetClicks++ }) {
                            Text("First hint")
                        }
                    )
                    Text(
                        "Recipes",
                        Modifier.size(100.dp).introShowCaseTarget(state, 1, ShowCaseStyle()) { Text("Second hint") }
                    )
                }
            }
          }
        }

        compose.onNodeWithText("First hint").assertExists()
        compose.onNodeWithText("Second hint").assertDoesNotExist()

        // A tap on the highlighted target runs its action and moves on.
        compose.onNodeWithText("Weekly menu").performClick()
        assertEquals(1, firstTargetClicks)
        compose.onNodeWithText("Second hint").assertExists()

        // A tap elsewhere only moves on; after the last target the hint is dismissed.
        compose.onNodeWithText("Second hint").performClick()
        assertEquals(1, firstTargetClicks)
        assertEquals(1, dismissed)
        compose.onNodeWithText("Second hint").assertDoesNotExist()
    }
}
