/*
 * Shows the weekly-menu introduction screen and sends the user either into menu customization or
 * to the standard weekly menu. The activity reads an EventOrigin from its launch intent, tells its
 * view model the menu was introduced, and tracks a screen view on every resume. Its composable
 * wrapper passes the two button callbacks into Content, a stateless layout that only raises those
 * callbacks. Each choice logs a tracking event, starts the next activity with a button origin, and
 * finishes this one. The companion's start writes the origin extra that onCreate requires.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackCustomizeMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackCustomizeMenuLaterClicked
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuIntroductionScreenView
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryTransparentButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.bottomFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

public class WellobeMenuIntroductionActivity : BaseComponentActivity() {
  /**
   * Provided by Koin for this activity; in this file it is used only for saveMenuIntroduced.
   */
  private val viewModel: WellobeMenuIntroductionViewModel by viewModel()

  /**
   * Injected lazily by Koin; every analytics event on this screen goes through it.
   */
  private val tracking: Tracking by inject()

  /**
   * Set in onCreate, which Android always runs before onResume, so the tracking call there finds
   * it initialized.
   */
  private lateinit var origin: EventOrigin

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs on each creation, including recreation after a configuration change, before the user
    // has clicked either button.
    viewModel.saveMenuIntroduced()
    // The key must match the one start writes; if the extra is absent, the !! throws and the
    // activity fails to create.
    origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
    // The wrapper binds the layout's buttons to this activity's public click methods.
    setContent {
      MenuSettingsWelcomeWelcomeView()
     }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from another screen or app logs another view with the
    // same origin.
    tracking.trackWeeklyMenuIntroductionScreenView(origin)
   }

  override fun onHealthDataConsentGranted() {
  }

  /**
   * The click is tracked with this screen's page origin, while the settings flow receives a button
   * origin naming this button, plus the flag true.
   */
  public fun onCustomizeMenuClicked() {
    tracking.trackCustomizeMenuButtonClicked(EVENT_ORIGIN)
    WellobeMenuSettingsFlowActivity.start(this,
        true,
        EventOrigin.button("""Customize @ Weekly menu - introduction"""))

    // Removes this screen from the back stack, so going back from the settings flow does not
    // return here.
    finish()
  }

  /**
   * Same shape as onCustomizeMenuClicked: tracks without an origin, opens WeeklyMenuActivity with
   * a button origin, then finishes.
   */
  public fun onCustomizeLaterClicked() {
    tracking.trackCustomizeMenuLaterClicked()
    WeeklyMenuActivity.start(this, EventOrigin.button("""Customize later @ Menu introduction"""))
    finish()
  }

  /**
   * Adapts the activity's methods into the lambdas Content expects, so Content holds no reference
   * to the activity.
   */
  @Composable
  private fun MenuSettingsWelcomeWelcomeView() {
    TransparentViewRoot() {
      Content(
          onCustomizeMenuClicked =
            {
              onCustomizeMenuClicked()
            }
,
          onCancelClicked =
            {
              onCustomizeLaterClicked()
            }
)
     }
  }

  public companion object {
    /**
     * Fixed page origin used when tracking the customize click.
     */
    public val EVENT_ORIGIN : EventOrigin = EventOrigin.page("Menu onboarding")
    /**
     * Writes the origin extra under the key onCreate reads; the calling activity is not finished
     * and stays on the stack.
     */
    public fun start(activity: Activity, origin: EventOrigin) {
      val intent =
          Intent(activity, WellobeMenuIntroductionActivity::class.java).putExtra("com.oblera.ship_event_origin", origin)
      activity.startActivity(intent)
     }
   }
 }

/**
 * Stateless layout whose no-op default callbacks let it be called with no arguments, as the cached
 * lambda in ComposableSingletonsWellobeMenuIntroductionActivityKt does.
 */
@Composable
internal fun Content(
    onCustomizeMenuClicked: () -> Unit = {},
    onCancelClicked: () -> Unit = {},
) {

    // Used only to resolve the string resources for the title, body and button labels.
    val context = LocalContext.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placed outside the padded column, so the nav bar is not inset by Spacing.large.
        TopNavBar()

        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val state = rememberScrollState()

            // weight(1f) gives this area the height left over after the buttons, so image and text
            // scroll while the buttons stay put; bottomFadingEdge reads the same scroll state as
            // verticalScroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = Spacing.large)
                    .verticalScroll(state)
                    .bottomFadingEdge(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Fills the width and clips to 20 dp rounded corners.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp)),
                    painter = painterResource(id = R.drawable.image_menu_onboarding),
                    contentDescription = "Menu onboarding image",
                )

                XXLSpacingBox()

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = context.getString(R.string.label_menu_onboarding_title),
                    style = ThemeTextStyle.Title25(),
                    textAlign = TextAlign.Center
                )

                LargeSpacingBox()

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = context.getString(R.string.label_menu_onboarding_text),
                    style = ThemeTextStyle.Text16Medium(),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            // This column does not scroll, so both actions stay visible however long the text is.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The primary button calls onCustomizeMenuClicked; the transparent one below calls
                // onCancelClicked, which the activity wrapper maps to the standard menu.
                PrimaryButton(
                    title = context.getString(R.string.button_title_menu_onboarding_customize),
                    onClick = onCustomizeMenuClicked
                )

                SmallSpacingBox()

                PrimaryTransparentButton(
                    title = context.getString(R.string.button_title_standard_menu),
                    onClick = onCancelClicked
                )
            }
        }
    }

}

@Preview
@Composable
private fun Step1Preview() {

    // The preview renders only an empty TransparentViewRoot; Content is not drawn in it.
    TransparentViewRoot {
    }
}
