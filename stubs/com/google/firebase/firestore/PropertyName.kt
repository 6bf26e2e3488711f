// Stand-in for Cloud Firestore's PropertyName annotation (see FirebaseFirestore): names the field a
// getter or setter maps to in a document. The Gson-based stand-in store maps by field name and
// does not read it.
package com.google.firebase.firestore

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)
