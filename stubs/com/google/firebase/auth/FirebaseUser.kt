// Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not rebuilt): the signed-in
// Google account, under a uid made from the account's id.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?
)
