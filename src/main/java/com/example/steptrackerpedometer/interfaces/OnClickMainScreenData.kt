/*
 * Callback that receives a title plus a string-keyed map of arbitrary values.
 */
package com.example.steptrackerpedometer.interfaces

interface OnClickMainScreenData {
    fun onSendData(title: String, data: Map<String, Any>)
}
