package se.ixdazo.viktklubb

import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (see README): `mvn -B test -Dtest=StartApp [-DsignIn=true]`. Starts the app from App
 * and WelcomeActivity against the club server stand-in, prints the texts on the screen and writes
 * target/start/welcome.png; with signIn it signs in. The stand-in's member has not paid, so the app answers
 * the server's 403 with its subscription screen (target/start/subscription.png), whose Log out ends on the
 * welcome screen again (target/start/logged-out.png). Its name keeps it out of the plain `mvn test` run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class StartApp {
    @Test
    fun start(): Unit = AppDriver(paidMember = false).use { app ->
        println("Club server stand-in: ${app.server.url}")
        val welcome = app.welcome()
        show(app, welcome, "welcome")
        if (System.getProperty("signIn").toBoolean()) {
            app.signIn(welcome)
            val logOut = app.app.getString(R.string.button_title_error_403_logout_android)
            app.waitUntil("the subscription screen") { logOut in app.texts(welcome) }
            show(app, welcome, "subscription")
            app.click(welcome, logOut)
            app.loggedOut(welcome)
            show(app, app.restartedWelcome(welcome), "logged-out")
        }
    }

    private fun show(app: AppDriver, activity: android.app.Activity, name: String) {
        // A second of frames, so that cross-fades and the first layout are done before the screen is drawn.
        repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        val png = File("target/start/$name.png")
        app.png(activity, png)
        println("== ${activity.javaClass.simpleName} (${png.path})")
        app.texts(activity).forEach { println("  $it") }
    }
}
