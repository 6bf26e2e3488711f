/*
 * Shows today's and this week's step figures on the home tab and lets the user pause or resume
 * counting. onViewCreated wires the cards and the start/stop button once; onResume redraws the
 * button from the IS_SERVICE_RUNNING pref and rebuilds every figure from DataHelper's daily step
 * records, so coming back to the tab picks up new steps. Cards and tiles both lead through
 * HomeStepsADP.moveToScreen, which routes on a subtitle string, so each card's string must be one
 * the adapter compares against. The pause button shares the pref and the pauseCount value in the
 * "pedometer" preferences with SensorListener.
 */
package com.example.steptrackerpedometer.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.adapter.HomeStepsADP
import com.example.steptrackerpedometer.adapter.TreadsCaloriesADP
import com.example.steptrackerpedometer.adapter.TreadsStepsADP
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.databinding.FragmentHomeBinding
import com.example.steptrackerpedometer.databinding.ItemDailyGoalBinding
import com.example.steptrackerpedometer.dataclass.WeeklyProgressData
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.API26Wrapper
import com.example.steptrackerpedometer.trackerservice.Database
import com.example.steptrackerpedometer.trackerservice.SensorListener
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant

/**
 * Page 0 of MainActivity: today's steps against the goal, today's tiles and this week's rings and
 * cards that open the detail screens, and the pause/resume of counting.
 */
class HomeFragment : Fragment() {

    /**
     * One home tile. HomeStepsADP routes on subTitle, which must be one of the strings its
     * moveToScreen compares against.
     */
    class HomeStepsData(
        var type: String,
        var icon: Int,
        var title: String,
        var value: String,
        var subTitle: String
    )

    /**
     * Assigned in onCreateView and used by every later callback of the view.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Lazy so requireActivity runs only once the fragment is attached; the same adapter both shows
     * the tiles and routes the cards.
     */
    private val homeStepsADP by lazy { HomeStepsADP(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached once here; showSteps later only refills it through addAll.
        view.findViewById<RecyclerView>(R.id.rvHomeSteps).adapter = homeStepsADP
        // Each card passes the subtitle moveToScreen routes on; the daily-goal card passes the
        // achievements string.
        binding.cardDailyGoal.setOnClickListener { openScreen(getString(R.string.achievements)) }
        binding.cardTreadsSteps.setOnClickListener { openScreen(getString(R.string.steps)) }
        binding.cardTreadsCal.setOnClickListener { openScreen(getString(R.string.kcal)) }
        binding.cardTreadsTimes.setOnClickListener { openScreen(getString(R.string.hrs_min)) }
        binding.cardTreadsWater.setOnClickListener { openScreen(getString(R.string.water)) }
        binding.cardTreadsSleep.setOnClickListener { openScreen(getString(R.string.sleep)) }

        // While the pref is false, SensorListener ignores the sensor and App writes nothing;
        // pausing also stops the service (API26Wrapper.stopService), resuming starts it again.
        // The pause saves the raw count as pauseCount (the last one saved when the service has
        // seen none yet), so the steps walked while paused don't count.
        binding.llStartStop.setOnClickListener {
            // The pref defaults to true, so counting is on until first paused; the click flips it,
            // e.g. a stored true (or no value) gives isRunning false, a pause.
            val isRunning = !Util.getPref(requireContext(), Constant.IS_SERVICE_RUNNING, true)
            Util.setPref(requireContext(), Constant.IS_SERVICE_RUNNING, isRunning)
            if (!isRunning) requireContext().getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit()
                .putInt("pauseCount", SensorListener.steps.takeIf { it > 0 }
                    ?: Database.getInstance(requireContext())!!.currentSteps).apply()
            // Resuming goes through startStepService, which starts nothing without the stored
            // permission; the pref and icon still switch to running.
            if (isRunning) startStepService()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                API26Wrapper.stopService(requireContext(), Intent(requireContext(), SensorListener::class.java))
            else requireContext().stopService(Intent(requireContext(), SensorListener::class.java))
            // The icon shows the action the next tap takes: pause while running, play while
            // paused.
            showStartStop(isRunning)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reread each time the tab resumes, so the icon follows the stored pref and not only the
        // last click here.
        showStartStop(Util.getPref(requireContext(), Constant.IS_SERVICE_RUNNING, true))
        // Every resume queries the database again and replaces all figures and adapters.
        showSteps()
    }

    /**
     * Opens the screen HomeStepsADP opens for the tile with this subtitle, through the ad counter
     * when online as the tiles do.
     */
    private fun openScreen(subTitle: String) {
        // Built only to carry subTitle into moveToScreen; title repeats it, the icon is 0 and the
        // value empty.
        val item = HomeStepsData(getString(R.string.only), 0, subTitle, "", subTitle)
        // Online, navigation waits for CommonConstantAd to call fireScreen; offline it goes
        // straight to the screen.
        if (Util.isNetworkAvailable(requireContext())) {
            CommonConstantAd.countMainSubAdFunction(requireActivity(), true, object : FireADS {
                override fun fireScreen() {
                    homeStepsADP.moveToScreen(item)
                }
            })
        } else {
            homeStepsADP.moveToScreen(item)
        }
    }

    /**
     * Started as MainActivity starts it: the service may not run if counting was paused at
     * launch, and it needs the step permission.
     */
    private fun startStepService() {
        val context = requireContext()
        // Both stored permission values must agree, the boolean and the status string; otherwise
        // the button only flips the pref and icon.
        if (Util.getPref(context, "IS_PERMISSION_ALLOW", false)
            && Util.getPref(context, "PERMISSION_STATUS", "") == "PERMISSION_STATUS_ALLOW"
        ) {
            // From O on a service started this way must go foreground, so the wrapper's
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                API26Wrapper.startForegroundService(context, Intent(context, SensorListener::class.java))
            } else {
                context.startService(Intent(context, SensorListener::class.java))
            }
        }
    }

    private fun showStartStop(isRunning: Boolean) {
        binding.imgStartStop.setImageResource(
            if (isRunning) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    private fun showSteps() {
        val dbHelper = DataHelper(requireContext())
        val goal = Util.getDailyGoals(requireContext())
        val todaySteps =
            dbHelper.getTotalCountOfSteps(dbHelper.dailyRecordSteps, Util.getCurrentDate())

        // progressMax is set before progress so today's count is measured against today's goal.
        binding.circularProgressBar.progressMax = goal.toFloat()
        binding.circularProgressBar.progress = todaySteps.toFloat()
        binding.txtTotalSteps.text = MainActivity.formatter.format(todaySteps.toLong())
        binding.txtGoal.text =
            "${getString(R.string.step_goal)}: ${MainActivity.formatter.format(goal.toLong())}"
        // Integer percent, truncated: 7,450 of 10,000 gives 74%; past the goal it goes above 100,
        // e.g. 12,000 gives 120%.
        binding.txtAchievedGoal.text = "${todaySteps * 100 / goal}%"
        // Today's tiles; the subtitle is the unit that HomeStepsADP.moveToScreen routes on.
        val all = getString(R.string.all)
        homeStepsADP.addAll(arrayListOf(
            HomeStepsData(all, R.drawable.ic_share_steps, getString(R.string.steps),
                MainActivity.formatter.format(todaySteps.toLong()), getString(R.string.steps)),
            HomeStepsData(all, R.drawable.ic_share_calories, getString(R.string.calories),
                Util.getCaloriesFromStep(todaySteps).toString(), getString(R.string.kcal)),
            HomeStepsData(all, R.drawable.ic_share_distance, getString(R.string.distance),
                Util.getDistanceFromKm(requireContext(), Util.getDistanceRun(todaySteps).toDouble()).toString(),
                Util.getDistanceType(requireContext())),
            HomeStepsData(all, R.drawable.ic_share_time, getString(R.string.times),
                Util.getTimeFromStep(todaySteps), getString(R.string.hrs_min))))

        // Monday to Sunday of this week, each day's steps against the goal.
        val weekSteps = ArrayList<WeeklyProgressData>()
        val weekCalories = ArrayList<String>()
        val weekTimes = ArrayList<String>()
        var totalWeekSteps = 0
        // The three lists grow together, one entry per day in the order Util.currentWeek gives, so
        // position i is the same day in every grid.
        for (day in Util.currentWeek) {
            val steps = dbHelper.getTotalCountOfSteps(dbHelper.dailyRecordSteps, day.strDate)
            totalWeekSteps += steps
            // Every day's ring uses today's goal, past days included.
            weekSteps.add(WeeklyProgressData(steps, goal, day.strDay))
            weekCalories.add(Util.getCaloriesFromStep(steps).toString())
            weekTimes.add(Util.getTimeFromStep(steps))
        }
        // The week total is the sum of the loop's daily counts, e.g. 3,000 + 5,000 + 0 for the
        // rest gives 8,000 steps.
        binding.txtTreadsDailySteps.text =
            "${MainActivity.formatter.format(totalWeekSteps.toLong())} ${getString(R.string.steps)}"
        // New adapters on each refresh, so the grids redraw from the lists just built.
        binding.gridDailyGoals.adapter = DailyGoalADP(requireContext(), weekSteps)
        binding.gridTreadsSteps.adapter = TreadsStepsADP(requireContext(), weekSteps)
        binding.gridTreadsCal.adapter = TreadsCaloriesADP(requireContext(), weekCalories)
        // Times reuse TreadsCaloriesADP because both are one plain string per day.
        binding.gridTreadsTimes.adapter = TreadsCaloriesADP(requireContext(), weekTimes)
    }

    /**
     * The week's daily-goal rings (item_daily_goal): full when the day's steps reach the goal.
     */
    private class DailyGoalADP(context: Context, private val days: ArrayList<WeeklyProgressData>) :
        ArrayAdapter<WeeklyProgressData>(context, 0, days) {

        /**
         * A recycled convertView is bound rather than inflated again; this holds because every
         * view this adapter returns is an item_daily_goal root.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemBinding = if (convertView == null)
                ItemDailyGoalBinding.inflate(LayoutInflater.from(context), parent, false)
            else
                ItemDailyGoalBinding.bind(convertView)
            // max before progress, as for today's ring; a day at or past its goal shows a full
            // ring.
            itemBinding.circularProgressBarDailyGoal.progressMax = days[position].dailyGoal.toFloat()
            itemBinding.circularProgressBarDailyGoal.progress = days[position].progress.toFloat()
            itemBinding.txtDayName.text = days[position].dayName
            return itemBinding.root
        }
    }
}
