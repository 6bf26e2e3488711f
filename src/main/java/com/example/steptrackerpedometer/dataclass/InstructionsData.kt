package com.example.steptrackerpedometer.dataclass

/**
 * isExpanded is the only mutable field, so it can be toggled in place.
 */
class InstructionsData (
    val titleName1:String,
    val titleName2:String,
    var isExpanded: Boolean,
) {

}
