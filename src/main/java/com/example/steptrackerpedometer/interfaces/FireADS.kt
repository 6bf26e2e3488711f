/*
 * Single-method interface; each implementer decides what fireScreen does when called.
 */
package com.example.steptrackerpedometer.interfaces

interface FireADS {
    fun fireScreen()
}
