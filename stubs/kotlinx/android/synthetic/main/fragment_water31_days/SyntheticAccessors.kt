// Stand-in for the kotlinx.android.synthetic accessor of layout fragment_water31_days (the
// compiler plugin that generated it is gone): looks the view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_water31_days

import androidx.fragment.app.Fragment
import com.example.steptrackerpedometer.R
import com.github.mikephil.charting.charts.BarChart

val Fragment.chart: BarChart? get() = view?.findViewById(R.id.chart)
