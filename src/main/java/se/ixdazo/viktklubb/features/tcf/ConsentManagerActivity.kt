/*
 * An activity with no content of its own that opens the injected ConsentManagerProvider's privacy
 * manager when created. It finishes when the provider invokes its callback, and start launches it
 * from any Context.
 */
package se.ixdazo.viktklubb.features.tcf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity

class ConsentManagerActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayPrivacyManager()
    }

    private fun displayPrivacyManager() {
        // Resolved lazily through Koin, so the lookup happens on first use in the next line.
        val tcfProvider: ConsentManagerProvider by inject()
        tcfProvider.displayPrivacyManager(this) { finish() }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConsentManagerActivity::class.java))
        }
    }
}
