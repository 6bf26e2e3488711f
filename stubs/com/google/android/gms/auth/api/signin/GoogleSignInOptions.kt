// Stand-in for Google Sign-In's GoogleSignInOptions (a sign-in service, not rebuilt): there is no
// sign-in screen to configure, and the result always carries the account's email and id token.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor() {

    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String): Builder = this

        fun requestEmail(): Builder = this

        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
