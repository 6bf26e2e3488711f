/*
 * Pairs an instruction title and description with an expanded flag, which is the only field that
 * can change after creation.
 */
package com.example.steptrackerpedometer.dataclass

class InstructionsData (
    val title:String,
    val description:String,
    var isExpanded: Boolean,
) {

}
