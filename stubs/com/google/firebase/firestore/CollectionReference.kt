// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore): a path in the
// process's document store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class CollectionReference internal constructor(private val path: String) {

    fun document(documentPath: String): DocumentReference = DocumentReference("$path/$documentPath")

    /** The documents directly in this collection, as they are now. */
    fun get(): Task<QuerySnapshot> {
        val prefix = "$path/"
        val found = synchronized(FirebaseFirestore.documents) {
            FirebaseFirestore.documents.tailMap(prefix)
                .filterKeys { it.startsWith(prefix) && it.indexOf('/', prefix.length) < 0 }
                .map { (key, json) -> DocumentSnapshot(key.substring(prefix.length), json.deepCopy()) }
        }
        return Task.forResult(QuerySnapshot(found))
    }
}
