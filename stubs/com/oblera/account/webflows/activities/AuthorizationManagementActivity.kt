// Stand-in for the maker's sign-in SDK (com.oblera.account): the sign-in screen and its result.
// Signing in needs no web flow here: the activity starts a session for the local account at once.
package com.oblera.account.webflows.activities

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.oblera.account.webflows.client.Client
import com.oblera.account.webflows.client.LoginError
import com.oblera.account.webflows.user.User
import com.oblera.account.webflows.util.Either

sealed class NotAuthed {
    object AuthInProgress : NotAuthed()
    class LoginFailed(val error: LoginError) : NotAuthed()
    object NoLoggedInUser : NotAuthed()
    object CancelledByUser : NotAuthed()
}

class AuthorizationManagementActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = client
        AuthResultLiveData.result.value = if (client == null) {
            Either.Left(NotAuthed.LoginFailed(LoginError("The client was not set up")))
        } else {
            Either.Right(client.signIn())
        }
        finish()
    }

    companion object {
        internal var client: Client? = null

        @JvmStatic
        fun setup(client: Client) {
            this.client = client
        }
    }
}

/**
 * The sign-in state: while observed it reports the stored session (the user, or NoLoggedInUser),
 * and the result of each sign-in.
 */
object AuthResultLiveData {
    internal class AuthResult : LiveData<Either<NotAuthed, User>?>() {
        override fun onActive() {
            val user = AuthorizationManagementActivity.client?.currentUser()
            value = if (user != null) Either.Right(user) else Either.Left(NotAuthed.NoLoggedInUser)
        }

        public override fun setValue(value: Either<NotAuthed, User>?) = super.setValue(value)
    }

    internal val result = AuthResult()

    @JvmStatic
    fun get(): LiveData<Either<NotAuthed, User>?> = result
}
