// Stand-in for Google Play services' ApiException (a sign-in service, not rebuilt): the failure of
// a Google sign-in, with its status code.
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("Status code $statusCode")
