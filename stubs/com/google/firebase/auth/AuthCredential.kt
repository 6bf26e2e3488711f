// Stand-in for Firebase Auth's AuthCredential (a sign-in service, not rebuilt): a Google id token.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val idToken: String?)
