// Stand-in for the kotlinx.android.synthetic accessors of layout activity_see_all_records (the
// compiler plugin that generated them is gone): each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_see_all_records

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R

val Activity.imgBack: AppCompatImageView get() = requireViewById(R.id.imgBack)
val Activity.llNoDataFound: LinearLayout get() = requireViewById(R.id.llNoDataFound)
val Activity.rvAllRecord: RecyclerView get() = requireViewById(R.id.rvAllRecord)
