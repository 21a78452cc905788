// Stand-in for the maker's legacy sign-in SDK UI (com.oblera.account.ui): its sign-in screen starts
// a session for the local account at once and returns the user under "USER_USER".
package com.oblera.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import com.oblera.account.session.User
import com.oblera.account.ui.smartlock.SmartlockMode
import java.util.Locale

sealed class SignUpMode {
    class Disabled(val message: String) : SignUpMode()
}

object AccountUi {
    enum class FlowType { PASSWORD }

    class Params(
        val teaserText: String,
        val preFilledIdentifier: String,
        val smartlockMode: SmartlockMode,
        val locale: Locale,
        val signUpMode: SignUpMode,
        val isCancelable: Boolean,
        val isDeprecated: Boolean,
        @DrawableRes val logo: Int
    )

    @JvmStatic
    fun getCallingIntent(context: Context, flowType: FlowType, params: Params): Intent =
        Intent(context, AccountUiActivity::class.java)
}

class AccountUiActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra("USER_USER", User.signIn(this)))
        finish()
    }
}
