// Stand-in for Firebase Auth's GoogleAuthProvider (a sign-in service, not rebuilt).
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(idToken)
}
