/*
 * Abstract base that passes a layout resource ID to the Fragment constructor, so the default view
 * creation inflates that layout.
 */
package com.example.steptrackerpedometer.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes){

}
