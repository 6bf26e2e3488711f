/*
 * Lets an implementer expose a Toolbar, which is nullable, so callers must handle the case where
 * there is none.
 */
package com.example.steptrackerpedometer.fragment

import androidx.appcompat.widget.Toolbar

interface HasToolbar {
    val toolbar: Toolbar?
}
