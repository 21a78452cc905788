package se.ixdazo.viktklubb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.preference.PreferenceManager
import androidx.startup.InitializationProvider
import com.github.mikephil.charting.charts.LineChart
import androidx.test.core.app.ApplicationProvider
import clubserver.ClubServer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import java.io.Closeable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.res.android.NativeObjRegistry
import se.ixdazo.viktklubb.core.constants.IntentActions
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorActivity
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity

/**
 * Runs the real App and its screens under Robolectric against the club server stand-in on 127.0.0.1,
 * whose url goes into the api url setting before the first screen starts. Its member's membership is paid
 * unless [paidMember] is false (the stand-in's own default: the app's 403 answer).
 */
class AppDriver(paidMember: Boolean = true) : Closeable {
    val server: ClubServer = ClubServer.start()
    val app: App = ApplicationProvider.getApplicationContext()

    init {
        if (paidMember) server.state.membershipPaid = true
        // Frames run only as the clock moves (waitUntil), so an endless animation (the Lottie progress) can't hold the looper.
        ShadowChoreographer.setPaused(true)
        shareOneChoreographer()
        // Crashlytics' handler hands an uncaught exception on to the JVM's default, which is none here: fail with it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> throw error }
        // Robolectric does not create the manifest's providers: run the start-up initializers (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "se.ixdazo.viktklubb.androidx-startup")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("com.oblera.ship_api_url", server.url).commit()
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()

    /** Runs the main looper until [done]; the app's IO work runs on its own threads meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Waits until [from] starts an activity of [type] and returns its intent. */
    fun started(from: Activity, type: Class<out Activity>): Intent {
        var found: Intent? = null
        waitUntil("${type.simpleName} from ${from.javaClass.simpleName}") {
            val next = shadowOf(from).nextStartedActivity
            if (next?.component?.className == type.name) found = next
            found != null
        }
        return found!!
    }

    /** Welcome screen up to its Sign in button. */
    fun welcome(intent: Intent? = null): WelcomeActivity = launch(WelcomeActivity::class.java, intent).also { welcome ->
        waitUntil("the Sign in button") { signInLabel in texts(welcome) }
    }

    val signInLabel: String get() = app.getString(R.string.button_title_login_and_get_started)

    /** Taps Sign in and runs the sign-in screen it starts. */
    fun signIn(welcome: WelcomeActivity) {
        click(welcome, signInLabel)
        launch(AuthorizationManagementActivity::class.java, started(welcome, AuthorizationManagementActivity::class.java))
    }

    /** Signs in from the welcome screen; returns the intent of the NavigationActivity it starts. */
    fun signedIn(): Intent {
        val welcome = welcome()
        signIn(welcome)
        return started(welcome, NavigationActivity::class.java)
    }

    /** Signs in and runs the NavigationActivity it starts. */
    fun home(): NavigationActivity = launch(NavigationActivity::class.java, signedIn())

    /** Opens the app's deep link with [path]; returns the screen of [type] it starts. */
    fun <T : Activity> openLink(path: String, type: Class<T>): T {
        val link = Uri.parse("${app.getString(R.string.deep_link_uri_scheme)}://${app.getString(R.string.deep_link_uri_host)}/$path")
        val interceptor = launch(DeepLinkInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        return launch(type, started(interceptor, type))
    }

    /**
     * Waits for the app's logout broadcast and hands it to the receiver [screen] registered, with the screen itself as
     * Android does (Robolectric hands it the screen's base context, which the receiver ignores).
     */
    fun loggedOut(screen: Activity) {
        waitUntil("the logout") { shadowOf(app).broadcastIntents.any { it.action == IntentActions.LOGGED_OUT_BROADCAST_ACTION } }
        val loggedOut = shadowOf(app).broadcastIntents.last { it.action == IntentActions.LOGGED_OUT_BROADCAST_ACTION }
        shadowOf(app).registeredReceivers.first { it.intentFilter.hasAction(loggedOut.action) }.broadcastReceiver.onReceive(screen, loggedOut)
    }

    /**
     * The welcome screen the app restarts at once logged out (see [loggedOut]) from the welcome [screen]: its CLEAR_TOP
     * start finishes [screen], whose sign-in observer lets go of the ended session.
     */
    fun restartedWelcome(screen: WelcomeActivity): WelcomeActivity {
        val restart = started(screen, WelcomeActivity::class.java)
        launched.first { it.get() === screen }.pause().stop().destroy()
        return welcome(restart)
    }

    /** The system hands [intent] to [screen], already open on top (a SINGLE_TOP start of its own class). */
    fun newIntent(screen: Activity, intent: Intent) {
        launched.first { it.get() === screen }.newIntent(intent)
        ShadowLooper.idleMainLooper()
    }

    /** The system pauses [home] while [screen] covers it and resumes it once [screen] has closed. */
    fun backFrom(screen: Activity, home: Activity) {
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        launched.first { it.get() === home }.pause().resume()
    }

    /** Taps the back arrow of [screen]'s toolbar [toolbarId] once a user can and waits for [screen] to close. */
    fun clickBack(screen: Activity, toolbarId: Int) {
        val toolbar = screen.findViewById<Toolbar>(toolbarId)
        waitUntil("the back arrow on ${screen.javaClass.simpleName}'s toolbar") { backArrow(toolbar) != null }
        backArrow(toolbar)!!.performClick()
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
    }

    /** Hands what [screen] finished with back to [caller], as the system does for the result [request] asked for. */
    fun handBack(caller: Activity, request: Intent, screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} to finish") { screen.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    /** Compose lays out a changed lazy list in the draw pass, which Robolectric does not run: lay it out as compose-ui-test does. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun laidOutTexts(activity: Activity): List<String> {
        fun layOut(view: View) {
            (view as? RootForTest)?.measureAndLayoutForTest()
            if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
        }
        layOut(activity.window.decorView)
        return texts(activity)
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { collect(it, out) }
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), out) }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Texts of the dialogs on screen; each dialog (a Compose Dialog too) has its own window. */
    fun dialogTexts(): List<String> = mutableListOf<String>().also { out ->
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { collect(it.window!!.decorView, out) }
    }

    /** Clicks what shows [text] in one of the dialogs on screen. */
    fun clickInDialog(text: String) = tap(text, " in a dialog") { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }

    /** The Compose semantics roots in [view]'s tree, in view order (unmerged, as texts and click read them). */
    fun semanticsRoots(view: View): List<SemanticsNode> =
        listOfNotNull((view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { semanticsRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Root views of the popups on screen (a PopupWindow, a Compose Popup or DropdownMenu): each is a window of its own, outside the activity's. */
    fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // A popup is a sub-window of its activity's window: a panel or sub-panel.
        return views.filter { (it.layoutParams as? WindowManager.LayoutParams)?.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
    }

    fun popupTexts(): List<String> = mutableListOf<String>().also { out -> popups().forEach { collect(it, out) } }

    /** Clicks what shows [text] in one of the popups on screen. */
    fun clickInPopup(text: String) = tap(text, " in a popup") { popups() }

    /** Clicks the Compose element or view that shows [text]. */
    fun click(activity: Activity, text: String) = tap(text, "") { listOf(activity.window.decorView) }

    /** Clicks what shows [text] in the view that [view] gives once it gives one (a fragment's, say). */
    fun click(text: String, view: () -> View?) = tap(text, "") { listOfNotNull(view()) }

    /** A finger's tap on [view] at ([x], [y]) in its own pixels: a touch down and up. */
    fun tapAt(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
    }

    /**
     * Turns [wheel] to [value] as a finger does (the wheel reports the new value), again while a late load of the screen's
     * data turns it back, until it stays there.
     */
    fun turnWheel(wheel: NumberPicker, value: Int) {
        val turn = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }
        var steady = 0
        waitUntil("the wheel to stay at $value") {
            if (wheel.value != value) { turn.invoke(wheel, value, true); steady = 0 }
            ++steady > 25
        }
    }

    /** What a tap on the control that shows [text] runs, and whether the control takes taps (a disabled one ignores them). */
    private class Tap(val enabled: Boolean, val run: () -> Unit)

    /** Taps what shows [text] in one of [roots] once it is shown and enabled: a control that stays disabled fails the test. */
    private fun tap(text: String, where: String, roots: () -> List<View>) {
        var found: Tap? = null
        waitUntil("\"$text\"$where, enabled") { found = roots().firstNotNullOfOrNull { tap(it, text) }; found?.enabled == true }
        found!!.run()
        ShadowLooper.idleMainLooper()
    }

    private fun tap(view: View, text: String): Tap? {
        if (view.visibility != View.VISIBLE) return null
        // A field's text is what was typed in it, not a control's word.
        if (view is TextView && view !is EditText && view.text.toString() == text) {
            // A tap on a text is handled by the text or the nearest of its containers that takes clicks.
            val target = generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.isClickable }
            if (target != null) return Tap(target.isEnabled) { target.performClick() }
        }
        (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { root ->
            clickable(root, text)?.let { return Tap(SemanticsProperties.Disabled !in it.config) { it.config[SemanticsActions.OnClick].action?.invoke() } }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { tap(group.getChildAt(it), text) } }
    }

    private fun clickable(node: SemanticsNode, text: String, inClickable: SemanticsNode? = null): SemanticsNode? {
        val clickable = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else inClickable
        if (clickable != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return clickable
        return node.children.firstNotNullOfOrNull { clickable(it, text, clickable) }
    }

    /**
     * Clicks the Compose icon button beside the text [beside] (an app bar's action by its title) whose icon is
     * described by [description], or has no description.
     */
    fun clickIcon(activity: Activity, beside: String, description: String? = null) {
        check(clickIcon(activity.window.decorView, beside, description)) { "No icon \"$description\" beside \"$beside\"" }
        ShadowLooper.idleMainLooper()
    }

    private fun clickIcon(view: View, beside: String, description: String?): Boolean {
        if (view.visibility != View.VISIBLE) return false
        (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { root ->
            icon(root, beside, description)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return true }
        }
        return view is ViewGroup && (0 until view.childCount).any { clickIcon(view.getChildAt(it), beside, description) }
    }

    private fun icon(node: SemanticsNode, beside: String, description: String?): SemanticsNode? {
        fun shown(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.children.flatMap { shown(it) }
        if (node.children.any { shown(it) == listOf(beside) }) node.children.firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && shown(it) == listOfNotNull(description)
        }?.let { return it }
        return node.children.firstNotNullOfOrNull { icon(it, beside, description) }
    }

    /** Writes what [activity] shows to a PNG file. */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Compose draws every test's screens with the choreographer of the process's first one (AndroidUiDispatcher.Main),
     * and paused Robolectric hands each frame to the first frame receiver ever made. So every test uses that one
     * choreographer, and its receiver is the only one that frames go to. The main looper's queue is emptied between
     * tests: the frame and the dispatch that Compose's dispatcher awaited when the last test ended are asked for again.
     */
    private fun shareOneChoreographer() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = dispatcher.choreographer
        @Suppress("UNCHECKED_CAST")
        (field(Choreographer::class.java, "sThreadInstance").get(null) as ThreadLocal<Choreographer>).set(choreographer)
        val receiver = field(Choreographer::class.java, "mDisplayEventReceiver").get(choreographer)
        val pointer = field(Class.forName("android.view.DisplayEventReceiver"), "mReceiverPtr").getLong(receiver)
        val shadow = Class.forName("org.robolectric.shadows.ShadowDisplayEventReceiver")
        val native = (field(shadow, "nativeObjRegistry").get(null) as NativeObjRegistry<*>).getNativeObject(pointer)
        val listener = field(native.javaClass, "clockListener").get(native)
        @Suppress("UNCHECKED_CAST")
        (field(ShadowPausedSystemClock::class.java, "staticListeners").get(null) as MutableList<Any>).retainAll { it === listener }
        field(Choreographer::class.java, "mFrameScheduled").setBoolean(choreographer, false)
        field(receiver.javaClass, "mHavePendingVsync").setBoolean(receiver, false)
        val dispatch = field(AndroidUiDispatcher::class.java, "dispatchCallback").get(dispatcher)
        synchronized(field(AndroidUiDispatcher::class.java, "lock").get(dispatcher)!!) {
            field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch").setBoolean(dispatcher, true)
            field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").setBoolean(dispatcher, true)
        }
        (field(AndroidUiDispatcher::class.java, "handler").get(dispatcher) as android.os.Handler).post(dispatch as Runnable)
        choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
    }

    /** App.onCreate starts Koin and installs the default EventBus once per process; a new App needs both gone. */
    override fun close() {
        // Destroyed screens stop observing process-wide state (the sign-in LiveData), which the next test starts afresh.
        // Each step on its own: Robolectric unregisters a receiver shared by several screens for all of them at once.
        launched.asReversed().forEach { screen -> runCatching { screen.pause() }; runCatching { screen.stop() }; runCatching { screen.destroy() } }
        server.shutdown()
        // The signed-in session (and the server url it holds) is process-wide too.
        se.ixdazo.viktklubb.core.network.SessionCache.session = null
        stopKoin()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}

/** The navigation button of [toolbar] (none without an icon) once a user can tap it: shown, enabled and laid out. */
fun backArrow(toolbar: Toolbar): ImageButton? =
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>()
        .firstOrNull { it.contentDescription == toolbar.navigationContentDescription && it.isShown && it.isEnabled && it.height > 0 }

/** The first line chart on the screen (in view order), or none. */
fun Activity.chart(view: View = window.decorView): LineChart? = view as? LineChart
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { chart(group.getChildAt(it)) } }

/** The test device has Google Play services: Robolectric's package manager has no signed Play services app. */
@Implements(GoogleApiAvailability::class)
class PlayServicesAvailable {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

