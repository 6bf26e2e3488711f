// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore): a document's id and a
// copy of its JSON tree as it was read.
package com.google.firebase.firestore

import com.google.gson.JsonObject

class DocumentSnapshot internal constructor(val id: String, internal val json: JsonObject)
