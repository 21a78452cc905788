/*
 * Shows the product improvement consent text in a WebView and lets the user grant or decline it
 * only after the whole text is read. The activity is started for a result with a template and an
 * event origin, and onCreate hands the template to HDCForProductImprovementViewModel. The
 * composables read the HTML, the consent sentence and the loaded and enabled flags from that view
 * model. Once the page has loaded and the scroll reaches the bottom, the screen asks the view
 * model to enable the buttons. Until then only a read-more button shows, and a
 * ScrollToBottomRequested value on uiEventFlow animates the scroll to the end.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.bottomFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Hosts the consent screen. Back presses, consent and decline all go to the view model rather than
 * being handled here.
 */
class HDCForProductImprovementActivity : BaseComponentActivity() {

    companion object {
        private const val NAME = "com.oblera.ship_hdcpi"
        private const val EXTRA_TEMPLATE = "${NAME}_template"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        /**
         * Passed to startActivityForResult, so the launching activity can recognise this screen's
         * result by comparing the request code against this value.
         */
        const val ACTIVITY_REQUEST_CODE = 80

        /**
         * The extra keys are private, so this is the only place both extras get written. onCreate
         * and onResume read them with !!, so the activity must be started through here or it
         * throws a NullPointerException.
         */
        fun start(
            activity: Activity,
            template: HDCForProductImprovementTemplate,
            origin: EventOrigin,
        ) {
            val intent = Intent(activity, HDCForProductImprovementActivity::class.java)
                .putExtra(EXTRA_TEMPLATE, template)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
            activity.startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
        }
    }

    private val viewModel: HDCForProductImprovementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The template is handed over before the content is set, so the view model already holds
        // it when the composables first read consentDescription and consentText.
        viewModel.setInitialData(intent.getParcelableExtra(EXTRA_TEMPLATE)!!)
        setContent {
            // The client is an inner instance that reports finished page loads back to this
            // activity's view model.
            HealthConsentShareDataView(HDCWebViewClient())
        }
        setupEvensObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another activity tracks the
        // screen view again with the same origin extra.
        viewModel.trackScreenView(intent.getParcelableExtra(EXTRA_EVENT_ORIGIN)!!)
    }

    override fun onBackPressed() {
        // super is not called, so the system back action does not finish the activity on its own;
        // the view model decides what back does.
        viewModel.onBackClicked()
    }

    /**
     * Overrides the base activity hook with no action, so a granted health data consent triggers
     * nothing on this screen.
     */
    override fun onHealthDataConsentGranted() {
        // no-op
    }

    private fun setupEvensObserver() {
        // Collects the view model's events with an empty block, so this activity adds no handling
        // of its own for them.
        runEventsCollector(viewModel) {}
    }

    @Composable
    fun HealthConsentShareDataView(webViewClient: HDCWebViewClient) {
        NoSystemBarsTransparentViewRoot {
            HealthConsentShareDataContent(viewModel, webViewClient)
        }
    }

    /**
     * An inner class so it can reach the view model. Every finished page load marks the WebView as
     * loaded, which is one of the two conditions for enabling the consent buttons.
     */
    inner class HDCWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.setWebViewLoadedState()
        }
    }
}

@Composable
fun HDCScreenSizePreset(): ScreenSizePreset {
    val screenSize = LocalConfiguration.current.screenHeightDp
    // Classifies by screen height in dp: 0 to 640 inclusive is SMALL and anything taller is LARGE.
    // A 640dp screen therefore gets SMALL and a 641dp screen gets LARGE.
    return when (screenSize) {
        in 0..640 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
}

@Composable
fun HealthConsentShareDataContent(
    viewModel: HDCForProductImprovementViewModel,
    webViewClient: HDCForProductImprovementActivity.HDCWebViewClient
) {
    // Adapts the view model to the stateless screen: it reads its properties on each composition,
    // wires the callbacks to view model methods and passes the current uiEventFlow value as
    // stateEvent.
    HealthConsentShareDataContentScreen(
        onGiveConsentButtonClicked = { viewModel.onConsentButtonClicked() },
        onDeclineButtonClicked = { viewModel.onDeclineButtonClicked() },
        consentDescription = viewModel.consentDescription,
        consentText = viewModel.consentText,
        buttonsEnabled = viewModel.buttonsEnabledState,
        onConsentRead = { viewModel.enableButtons() },
        webViewLoaded = viewModel.webViewLoadedState,
        webViewHDCClient = webViewClient,
        onScrollToBottomClicked = { viewModel.onScrollToBottomClicked() },
        stateEvent = viewModel.uiEventFlow.collectAsState().value
    )
}

@Composable
fun HealthConsentShareDataContentScreen(
    onGiveConsentButtonClicked: () -> Unit,
    onDeclineButtonClicked: () -> Unit,
    consentDescription: String,
    consentText: String,
    buttonsEnabled: Boolean,
    onConsentRead: () -> Unit,
    webViewLoaded: Boolean,
    webViewHDCClient: HDCForProductImprovementActivity.HDCWebViewClient,
    onScrollToBottomClicked: () -> Unit,
    stateEvent: Any? = null
) {
    // This one scroll state drives the fading edge, the bottom check that enables the buttons and
    // the scroll-to-bottom animation.
    val scrollState = rememberScrollState()
    val screenSize = HDCScreenSizePreset()

    // Keyed on stateEvent, so the effect restarts only when a different event value arrives; an
    // equal value does not animate again.
    LaunchedEffect(stateEvent) {
        if (stateEvent is ScrollToBottomRequested) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    Column(modifier = Modifier.statusBarsPadding()) {
        // weight(1f) gives the scrolling text all the height left after the button section, which
        // keeps the buttons pinned to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(top = Spacing.small)
                .bottomFadingEdge(scrollState)
        ) {
            ConsentWebViewColumn(webViewHDCClient = webViewHDCClient, html = consentDescription, css = contentCss(screenSize))
        }
        // The text counts as read only when the page has loaded and the scroll sits at maxValue.
        // If the text fits without scrolling, both values are 0, so the buttons are enabled as
        // soon as loading finishes. This check runs during composition, so onConsentRead can fire
        // on every recomposition while the condition holds.
        if (webViewLoaded && scrollState.value == scrollState.maxValue) {
            onConsentRead()
        }
        ButtonsSectionHealthConsent(
            screenSizePreset = screenSize,
            onGiveConsentButtonClicked = onGiveConsentButtonClicked,
            onDeclineButtonClicked = onDeclineButtonClicked,
            buttonsEnabled = buttonsEnabled,
            consentText = consentText,
            onScrollToBottomClicked = onScrollToBottomClicked
        )
    }
}

/**
 * Returns a whole HTML page with a single %s in the body for String.format. The variants differ
 * only in text sizes. SMALL uses 13px for paragraphs and bold, 15px for h5 and 13px for footer
 * text. The other uses 15px, 17px and 12px. Because the template goes through format, the percent
 * in max-width is written as %% and comes out as 100%.
 */
private fun contentCss(screenSizePreset: ScreenSizePreset): String = when (screenSizePreset) {
    ScreenSizePreset.SMALL -> {
        """
<html>
    <head>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </head>
    <style type="text/css">
    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_ttf.ttf');
    }

    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_semibold_ttf.ttf');
        font-weight: bold;
    }

    @font-face {
        font-family: "Hurme";
        src:url('file:///android_res/font/hurmegeometricsans4_bold.ttf');
    }

    body {
        font-family: Poppins;
        margin-left: 24px;
        margin-right: 24px;
        background-color: transparent;
    }

    footer {
        text-align: center;
        margin-bottom: 16px;
        margin-top: 16px;
    }
    
    footer p {
        font-family: Poppins;
        font-size: 13px;
    }
    
    footer img {
        width: 96px;
        margin-top: 8px;
    }
    
    figure {
        margin: 0;
        position: relative;
        border-radius: 20px;
        overflow: hidden;
    }
    
    figure img {
        max-width: 100%%;
        display: block;
    }

    figcaption {
        position: absolute;
        right: 16px;
        bottom: 16px;
        background-color: white;
        border-radius: 8px;
        font-family: Poppins;
        font-size: 13px;
        padding: 1px 8px;
    }

    a {
        color: inherit;
        text-decoration: none;
        background-color: transparent;
    }

    p {
        font-family: Poppins;
        font-weight: normal;
        font-size: 13px;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 4px;
        padding-bottom: 4px;
    }

    b {
        font-family: Poppins;
        font-weight: bold;
        font-size: 13px;
        margin-block-start: 0px;
        margin-block-end: 0px;
    }

    h3 {
        font-family: Hurme;
        font-size: 25px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 16px;
        padding-bottom: 4px;
    }

    h5 {
        font-family: Hurme;
        font-size: 15px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 12px;
        padding-bottom: 0px;
    }
    </style>
    <body>%s</body>
</html>
        """
    }

    else -> {
        """
<html>
    <head>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </head>
    <style type="text/css">
    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_ttf.ttf');
    }

    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_semibold_ttf.ttf');
        font-weight: bold;
    }

    @font-face {
        font-family: "Hurme";
        src:url('file:///android_res/font/hurmegeometricsans4_bold.ttf');
    }

    body {
        font-family: Poppins;
        margin-left: 24px;
        margin-right: 24px;
        background-color: transparent;
    }

    footer {
        text-align: center;
        margin-bottom: 16px;
        margin-top: 16px;
    }
    
    footer p {
        font-family: Poppins;
        font-size: 12px;
    }
    
    footer img {
        width: 96px;
        margin-top: 8px;
    }
    
    figure {
        margin: 0;
        position: relative;
        border-radius: 20px;
        overflow: hidden;
    }
    
    figure img {
        max-width: 100%%;
        display: block;
    }

    figcaption {
        position: absolute;
        right: 16px;
        bottom: 16px;
        background-color: white;
        border-radius: 8px;
        font-family: Poppins;
        font-size: 13px;
        padding: 1px 8px;
    }

    a {
        color: inherit;
        text-decoration: none;
        background-color: transparent;
    }

    p {
        font-family: Poppins;
        font-weight: normal;
        font-size: 15px;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 4px;
        padding-bottom: 4px;
    }

    b {
        font-family: Poppins;
        font-weight: bold;
        font-size: 15px;
        margin-block-start: 0px;
        margin-block-end: 0px;
    }

    h3 {
        font-family: Hurme;
        font-size: 25px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 16px;
        padding-bottom: 4px;
    }

    h5 {
        font-family: Hurme;
        font-size: 17px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 12px;
        padding-bottom: 0px;
    }
    </style>
    <body>%s</body>
</html>
        """
    }
}

@Composable
fun ConsentWebViewColumn(
    webViewHDCClient: HDCForProductImprovementActivity.HDCWebViewClient,
    html: String,
    css: String
) {
    // format puts the consent HTML in place of %s. For example, html "<p>Hi</p>" gives a page
    // whose body is <p>Hi</p> and whose image rule reads max-width: 100%.
    val htmlPage: String = css.format(html)

    // factory creates the WebView once and loads the page, and update loads it again whenever
    // Compose reapplies it. Each completed load reaches onPageFinished in the client and sets the
    // loaded state again.
    AndroidView(
        factory = {
            WebView(it).apply {
                this.webViewClient = webViewHDCClient
                // A transparent view background, together with the transparent body CSS, lets the
                // Compose content behind the page show through.
                this.setBackgroundColor(Color.TRANSPARENT)
                loadDataWithBaseURL("", htmlPage, "text/HTML", "UTF-8", null)
            }
        },
        update = {
            it.loadDataWithBaseURL("", htmlPage, "text/HTML", "UTF-8", null)
        }
    )
}

@Composable
private fun ButtonsSectionHealthConsent(
    screenSizePreset: ScreenSizePreset,
    onGiveConsentButtonClicked: () -> Unit,
    onDeclineButtonClicked: () -> Unit,
    buttonsEnabled: Boolean,
    consentText: String,
    onScrollToBottomClicked: () -> Unit
) {
    // Chooses the button layout with the same preset as the CSS; the two layouts differ only in
    // their padding.
    when (screenSizePreset) {
        ScreenSizePreset.SMALL -> {
            SmallButtonsSectionHealthConsent(
                onGiveConsentButtonClicked = onGiveConsentButtonClicked,
                onDeclineButtonClicked = onDeclineButtonClicked,
                buttonsEnabled = buttonsEnabled,
                consentText = consentText,
                onScrollToBottomClicked = onScrollToBottomClicked
            )
        }
        else -> {
            RegularButtonsSectionHealthConsent(
                onGiveConsentButtonClicked = onGiveConsentButtonClicked,
                onDeclineButtonClicked = onDeclineButtonClicked,
                buttonsEnabled = buttonsEnabled,
                consentText = consentText,
                onScrollToBottomClicked = onScrollToBottomClicked
            )
        }
    }
}

@Composable
private fun RegularButtonsSectionHealthConsent(
    onGiveConsentButtonClicked: () -> Unit,
    onDeclineButtonClicked: () -> Unit,
    buttonsEnabled: Boolean,
    consentText: String,
    onScrollToBottomClicked: () -> Unit
) {
    // Sized to its content's minimum intrinsic height. navigationBarsPadding keeps the buttons
    // clear of the navigation bar on the white background, with XL side padding and large bottom
    // padding.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .background(Colors.coreWhite())
            .navigationBarsPadding()
            .padding(
                start = Spacing.XL,
                top = Spacing.large,
                end = Spacing.XL,
                bottom = Spacing.large
            )
    ) {
        // Until the text is read, the consent sentence and both choices stay hidden and only
        // read-more shows. So wherever enabled = buttonsEnabled is passed, it is true.
        if (buttonsEnabled) {
            Text(
                text = consentText,
                style = ThemeTextStyle.Text14Medium()
            )
            SmallSpacingBox()
            PrimaryButton(
                title = stringResource(id = R.string.product_improvement_consent_button_title_approve),
                enabled = buttonsEnabled,
                onClick = onGiveConsentButtonClicked
            )
            SmallSpacingBox()
            PrimaryOutlineButton(
                title = stringResource(id = R.string.product_improvement_consent_button_title_decline),
                enabled = buttonsEnabled,
                onClick = onDeclineButtonClicked,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // Asks the view model to scroll down; reaching the bottom can satisfy the read check
            // in the screen above.
            PrimaryOutlineButton(
                title = stringResource(id = R.string.button_title_hdcpi_read_more),
                onClick = {
                    onScrollToBottomClicked()
                },
                modifier = Modifier.fillMaxWidth(),
                iconResId = R.drawable.ic_arrow_down_16dp
            )
        }
    }
}

/**
 * Same content as the regular section but with large side padding and small bottom padding, which
 * leaves the text more height on short screens.
 */
@Composable
private fun SmallButtonsSectionHealthConsent(
    onGiveConsentButtonClicked: () -> Unit,
    onDeclineButtonClicked: () -> Unit,
    buttonsEnabled: Boolean,
    consentText: String,
    onScrollToBottomClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .background(Colors.coreWhite())
            .navigationBarsPadding()
            .padding(
                start = Spacing.large,
                top = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.small
            )
    ) {
        if (buttonsEnabled) {
            Text(
                text = consentText,
                style = ThemeTextStyle.Text14Medium()
            )
            SmallSpacingBox()
            PrimaryButton(
                title = stringResource(id = R.string.product_improvement_consent_button_title_approve),
                enabled = buttonsEnabled,
                onClick = onGiveConsentButtonClicked
            )
            SmallSpacingBox()
            PrimaryOutlineButton(
                title = stringResource(id = R.string.product_improvement_consent_button_title_decline),
                enabled = buttonsEnabled,
                onClick = onDeclineButtonClicked,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            PrimaryOutlineButton(
                title = stringResource(id = R.string.button_title_hdcpi_read_more),
                onClick = {
                    onScrollToBottomClicked()
                },
                modifier = Modifier.fillMaxWidth(),
                iconResId = R.drawable.ic_arrow_down_16dp
            )
        }
    }
}

/**
 * Renders the screen with fixed sample values: an empty page, enabled buttons and the WebView
 * marked as not loaded. The client comes from an activity instance created directly.
 */
@Composable
fun HealthConsentShareDataPreview() {
    HealthConsentShareDataContentScreen(
        onGiveConsentButtonClicked = {},
        onDeclineButtonClicked = {},
        consentDescription = "",
        consentText = "Jag godkänner att dela min data med Exempelappen / Exempelföretaget AB i syfte att förbättra Exempelappen.",
        buttonsEnabled = true,
        onConsentRead = {},
        webViewLoaded = false,
        webViewHDCClient = HDCForProductImprovementActivity().HDCWebViewClient(),
        onScrollToBottomClicked = {}
    )
}
