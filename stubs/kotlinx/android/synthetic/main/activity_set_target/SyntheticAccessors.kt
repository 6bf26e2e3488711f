// Stand-in for the kotlinx.android.synthetic accessors of layout activity_set_target (the compiler
// plugin that generated them is gone): each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_set_target

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.steptrackerpedometer.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

val Activity.circularProgressBar: CircularProgressBar get() = requireViewById(R.id.circularProgressBar)
val Activity.imgBack: AppCompatImageView get() = requireViewById(R.id.imgBack)
val Activity.imgMinus: AppCompatImageView get() = requireViewById(R.id.imgMinus)
val Activity.imgPlus: AppCompatImageView get() = requireViewById(R.id.imgPlus)
val Activity.txtTotalTarget: AppCompatTextView get() = requireViewById(R.id.txtTotalTarget)
