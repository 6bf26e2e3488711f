// Stand-in for Firebase Auth (com.google.firebase.auth; a sign-in service, not rebuilt). A Google
// credential whose id token came from the Google Sign-In stand-in signs that account in: the user
// is held in the process (uid made from the account id, the same on every sign-in), until signOut.
// Auth-state listeners hear the state when they are added and on each sign-in and sign-out, through
// the main looper, and only while they are still added.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        notifyListener(listener)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signInWithCredential(credential: AuthCredential): Task<FirebaseUser> {
        val account = credential.idToken?.let { GoogleSignIn.accountForIdToken(it) }
            ?: return Task.forException(
                IllegalArgumentException("The credential belongs to no signed-in Google account.")
            )
        val user = FirebaseUser(
            UUID.nameUUIDFromBytes(account.id.toByteArray()).toString(),
            account.email,
            account.displayName
        )
        currentUser = user
        listeners.forEach { notifyListener(it) }
        return Task.forResult(user)
    }

    fun signOut() {
        currentUser = null
        listeners.forEach { notifyListener(it) }
    }

    private fun notifyListener(listener: AuthStateListener) {
        Handler(Looper.getMainLooper()).post {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this)
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
