// Stand-in for Google Play services' Task (com.google.android.gms.tasks), used by the sign-in and
// cloud-database stand-ins. Each Task is handed out already complete, with a result or an
// exception; every listener added to it is posted to the main looper, where the real ones run
// (under Robolectric: shadowOf(getMainLooper()).idle()).
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<T> private constructor(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean
        get() = exception == null

    /** Throws the task's exception as it is when it is an exceptionType, else wrapped. */
    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(exceptionType: Class<X>): T {
        val e = exception ?: return value as T
        if (exceptionType.isInstance(e)) throw exceptionType.cast(e)
        throw RuntimeException(e)
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (exception == null) post { listener.onSuccess(value as T) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        val e = exception
        if (e != null) post { listener.onFailure(e) }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        post { listener.onComplete(this) }
        return this
    }

    /** As the real one, the listener is not called once the activity is gone. */
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> {
        post { if (!activity.isDestroyed) listener.onComplete(this) }
        return this
    }

    companion object {
        internal fun <T> forResult(value: T): Task<T> = Task(value, null)

        internal fun <T> forException(exception: Exception): Task<T> = Task(null, exception)

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }
}
