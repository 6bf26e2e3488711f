// Stand-in for Cloud Firestore (com.google.firebase.firestore): the cloud database can't be had, so
// this is a small document store held by the process. Every document lives in one map under its
// path ("Users/{uid}/dailyRecords/{id}"), stored as the Gson JSON tree of what was set and read back
// through Gson. Each call does its work at once and hands back a complete Task, whose listeners run
// through the main looper (see com.google.android.gms.tasks.Task).
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.TreeMap

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        /** Every document of the process by path; sorted, so a collection lists its documents by id. */
        internal val documents = TreeMap<String, JsonObject>()

        internal val gson: Gson = GsonBuilder().serializeSpecialFloatingPointValues().create()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
