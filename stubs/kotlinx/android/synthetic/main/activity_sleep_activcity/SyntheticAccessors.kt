// Stand-in for the kotlinx.android.synthetic accessors of layout activity_sleep_activcity (the
// compiler plugin that generated them is gone): each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_sleep_activcity

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.steptrackerpedometer.R

val Activity.imgBack: AppCompatImageView get() = requireViewById(R.id.imgBack)
val Activity.imgSleepGraph: AppCompatImageView get() = requireViewById(R.id.imgSleepGraph)
val Activity.imgSleepShare: AppCompatImageView get() = requireViewById(R.id.imgSleepShare)
val Activity.txtSetRecordManuallySleep: AppCompatTextView get() = requireViewById(R.id.txtSetRecordManuallySleep)
val Activity.txtSetTargetSleep: AppCompatTextView get() = requireViewById(R.id.txtSetTargetSleep)
val Activity.txtTodayTarget: AppCompatTextView get() = requireViewById(R.id.txtTodayTarget)
