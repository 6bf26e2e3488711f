/*
 * Marker interface with no members, so implementing it only tags a class, which can then be tested
 * for with is.
 */
package com.example.steptrackerpedometer.fragment

interface HasBackButton
