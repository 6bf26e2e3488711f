// Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service, not rebuilt): its intent
// opens no sign-in screen here; the caller gets the account back in the result intent (see
// GoogleSignIn). Signing out has nothing to clear on this side.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task

class GoogleSignInClient internal constructor() {

    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN)

    fun signOut(): Task<Void?> = Task.forResult(null)

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN"
    }
}
