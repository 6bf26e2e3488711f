/*
 * A checkbox that swaps its button drawable to a checked or an empty image whenever its checked
 * state is set.
 */
package com.example.steptrackerpedometer.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.example.steptrackerpedometer.R

class CustomCheckbox(context: Context, attrs: AttributeSet?) :
    AppCompatCheckBox(context, attrs) {
    override fun setChecked(value: Boolean) {
        if (value)
            setButtonDrawable(R.drawable.checkbox_check)
        else
            setButtonDrawable(R.drawable.checkbox_empty)

        // The drawable is swapped first, so listeners already see the new image.
        super.setChecked(value)
    }

}
