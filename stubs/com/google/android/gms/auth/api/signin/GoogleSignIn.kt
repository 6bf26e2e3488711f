// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin; a sign-in service, not
// rebuilt). The sign-in intent opens no screen here; the result intent handed back to the caller
// carries the account as extras: EXTRA_ID (needed), EXTRA_EMAIL, EXTRA_DISPLAY_NAME and
// EXTRA_ID_TOKEN (one is made when absent). The id tokens handed out are remembered in the process,
// so that Firebase Auth can sign in the account a token belongs to.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.util.UUID

object GoogleSignIn {
    const val EXTRA_ID = "com.google.android.gms.auth.api.signin.extra.ID"
    const val EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.extra.EMAIL"
    const val EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.extra.DISPLAY_NAME"
    const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.extra.ID_TOKEN"

    /** The status of a sign-in that came back with no account (cancelled). */
    private const val SIGN_IN_CANCELLED = 12501

    private val accountsByIdToken = HashMap<String, GoogleSignInAccount>()

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra(EXTRA_ID)
        if (data == null || id == null) {
            return Task.forException(ApiException(SIGN_IN_CANCELLED))
        }
        val account = GoogleSignInAccount(
            id,
            data.getStringExtra(EXTRA_EMAIL),
            data.getStringExtra(EXTRA_DISPLAY_NAME),
            data.getStringExtra(EXTRA_ID_TOKEN) ?: UUID.randomUUID().toString()
        )
        synchronized(accountsByIdToken) {
            accountsByIdToken[account.idToken] = account
        }
        return Task.forResult(account)
    }

    internal fun accountForIdToken(idToken: String): GoogleSignInAccount? =
        synchronized(accountsByIdToken) { accountsByIdToken[idToken] }
}
