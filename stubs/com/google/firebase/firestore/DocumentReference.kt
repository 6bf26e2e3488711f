// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): set replaces the
// document with the JSON tree of the data, delete removes it (not its sub-collections).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(private val path: String) {

    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference("$path/$collectionPath")

    fun set(data: Any): Task<Void?> {
        val json = FirebaseFirestore.gson.toJsonTree(data).asJsonObject
        synchronized(FirebaseFirestore.documents) {
            FirebaseFirestore.documents[path] = json
        }
        return Task.forResult(null)
    }

    fun delete(): Task<Void?> {
        synchronized(FirebaseFirestore.documents) {
            FirebaseFirestore.documents.remove(path)
        }
        return Task.forResult(null)
    }
}
