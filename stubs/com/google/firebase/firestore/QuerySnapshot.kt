// Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore): the documents of a
// collection, mapped back to objects through Gson (by field name).
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {

    val isEmpty: Boolean
        get() = documents.isEmpty()

    fun <T> toObjects(clazz: Class<T>): List<T> =
        documents.map { FirebaseFirestore.gson.fromJson(it.json, clazz) }
}
