/*
 * Declares three callbacks an implementer receives: next screen, ad close, load failure.
 */
package com.example.steptrackerpedometer.interfaces

interface AdsCallback {
    fun startNextScreen()
    fun adClose()
    fun adLoadingFailed()
}
