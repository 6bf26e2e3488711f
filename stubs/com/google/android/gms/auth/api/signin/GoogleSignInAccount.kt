// Stand-in for Google Sign-In's GoogleSignInAccount (a sign-in service, not rebuilt): the account
// that the sign-in result intent carried (see GoogleSignIn).
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(
    val id: String,
    val email: String?,
    val displayName: String?,
    val idToken: String
)
