/*
 * Shows the step history grouped by week and lets the user delete whole weeks. getDataFromDB reads
 * every step record newest first, splits the records into week groups, and fetches each week's
 * seven-day data and step total. These go into three parallel lists, allWeekDaysArray, historyData
 * and totalStepsData, which share indices. initHistoryADP hands the lists to HistoryParentADP or
 * shows an empty state. The delete icon toggles a selection mode: the adapter writes checkbox
 * changes back into totalStepsData, and confirming the dialog runs onDeleteHistoryData, which
 * clears the checked weeks, reloads the lists and starts SensorListener.
 */
package com.example.steptrackerpedometer.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.HistoryParentADP
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.trackerservice.API26Wrapper
import com.example.steptrackerpedometer.trackerservice.Database
import com.example.steptrackerpedometer.trackerservice.SensorListener
import com.example.steptrackerpedometer.trackerservice.Util
import com.google.gson.Gson

class HistoryFragment : Fragment() {

    lateinit var dbHelper : DataHelper
    /**
     * One entry per week group, each a list of that week's days in dd/MM/yyyy; the first and last
     * items bound that week's database range.
     */
    lateinit var allWeekDaysArray : ArrayList<ArrayList<String>>
    /**
     * Seven-day data per week, at the same index as allWeekDaysArray.
     */
    lateinit var historyData : ArrayList<ArrayList<StepsData>>
    /**
     * Step total and delete selection per week, at the same index as the other two lists; the
     * adapter's positions index into it.
     */
    lateinit var totalStepsData : ArrayList<StepsWithCheckBox>
    var allStepsData : ArrayList<StepsData> ? = null
    private lateinit var historyParentADP: HistoryParentADP
    /**
     * True means the icon shows delete and the next tap enters selection mode; false means
     * checkboxes are shown and the next tap ends selection mode.
     */
    var isShowDelete = true

    inner class StepsWithCheckBox(
        var totalSteps : String,
        var isCheckedDelete : Boolean,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        dbHelper = DataHelper(requireContext())

        requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).setOnClickListener {

            if (isShowDelete) {
                requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).setImageResource(R.drawable.ic_round_done_24)
                historyParentADP.isShowDelete(true)
                isShowDelete = false
            }else{

                // Selection mode ends right away even while the dialog is still open; the checked
                // flags stay in totalStepsData until getDataFromDB replaces the list, so a later
                // confirm still sees them.
                if (totalStepsData.filter { it.isCheckedDelete }.isNotEmpty()) {
                    showDeleteDialog()

                    historyParentADP.isShowDelete(false)
                    requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).setImageResource(R.drawable.ic_delete_svg)
                    isShowDelete = true
                }else{

                    historyParentADP.isShowDelete(false)
                    requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).setImageResource(R.drawable.ic_delete_svg)
                    isShowDelete = true
                }
            }

        }

        getDataFromDB()
    }
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.confirm))
        builder.setMessage(getString(R.string.delete_card_message))
        builder.setPositiveButton(getString(R.string.delete)) { dialog, which ->
            onDeleteHistoryData()
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            getDataFromDB()

            dialog.dismiss()
        }
        builder.show()
    }
    private fun onDeleteHistoryData() {
        try {

            if (totalStepsData.filter { it.isCheckedDelete }.isNotEmpty()) {

                // Walks all weeks by index; with three weeks and only index 1 checked, only the
                // days in allWeekDaysArray[1] are removed.
                for (i in totalStepsData.indices) {
                    if (totalStepsData[i].isCheckedDelete) {
                        // Bounds span from the start of the week's first day to the end of its
                        // last day, so the two DataHelper deletes cover the whole week.
                        val from = allWeekDaysArray[i][0] + " 00:00:01"
                        val to = allWeekDaysArray[i][allWeekDaysArray[i].size-1] + " 23:59:59"

                        val countDelete = dbHelper.deleteDailyStepsBetweenDates(startDate = from, endDate = to,"")
                        val countDeleteHourly = dbHelper.deleteHourlyStepsBetweenDates(startDate = from, endDate = to,"")
                        Log.e("TAG", "onDeleteHistoryData:::countDeleteMain==>>  "+  countDelete+"  "+countDeleteHourly)

                        val db = Database.getInstance(requireContext())
                        // The per-day Database store is keyed by date in yyyy-MM-dd, so each
                        // dd/MM/yyyy day is converted before deleting.
                        for (j in allWeekDaysArray[i].indices) {


                            val convertToCustomFormat = Util.convertToCustomFormat(allWeekDaysArray[i][j], "dd/MM/yyyy", "yyyy-MM-dd")
                            // If getInstance returned null, the !! throws, the catch below logs
                            // it, and the remaining weeks are not deleted.
                            val countDel = db!!.deleteByDate(convertToCustomFormat)
                            Log.e("TAG", "onDeleteHistoryData:::Delet ==>>  "+  countDel)

                        }
                    }
                }

                historyParentADP.isShowDelete(false)
                // Reloading also resets the selection flags and the icon, because getDataFromDB
                // rebuilds totalStepsData and sets isShowDelete back to true.
                getDataFromDB()
                // after deleting data, start the step service again
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    API26Wrapper.startForegroundService(requireContext(), Intent(requireContext(),
                        SensorListener::class.java))
                } else {
                    requireActivity().startService(Intent(requireContext(),
                        SensorListener::class.java))
                }
            } else {
                Util.showToast(requireContext(), getString(R.string.select_at_least_one_item))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    private fun initHistoryADP() {
        // With no history, the adapter is never built, and hiding the delete icon keeps its click
        // handler, which uses historyParentADP, from running.
        if (historyData.isNotEmpty()) {


            historyParentADP = HistoryParentADP(requireContext(), historyData  , allWeekDaysArray,totalStepsData,object : HistoryParentADP.EventListener {
                override fun onCheckDelete(pos: Int, checkBox: Int) {
                    // 0 unchecks and 1 checks the week at pos; any other value leaves the flag
                    // unchanged.
                    when(checkBox){
                        0 ->{
                            totalStepsData[pos].isCheckedDelete = false

                        }
                        1 ->{
                            totalStepsData[pos].isCheckedDelete = true
                        }
                    }
                }
            })
            // Each new adapter starts with its checkboxes hidden, matching isShowDelete being
            // reset to true by the reload.
            historyParentADP.isShowDelete(false)
            requireView().findViewById<RecyclerView>(R.id.rvHistoryParent).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvHistoryParent).setLayoutManager(LinearLayoutManager(requireContext()))
            requireView().findViewById<RecyclerView>(R.id.rvHistoryParent).setAdapter(historyParentADP)


            requireView().findViewById<LinearLayout>(R.id.llNoDataFound).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvHistoryParent).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).visibility = View.VISIBLE

        }else{

            requireView().findViewById<LinearLayout>(R.id.llNoDataFound).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvHistoryParent).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).visibility = View.GONE

        }
    }

    @SuppressLint("SuspiciousIndentation", "LongLogTag")
    private fun getDataFromDB() {
        try {
            // Each reload leaves selection mode, so the icon and flag match the freshly built
            // lists, in which nothing is checked.
            isShowDelete = true
            requireView().findViewById<AppCompatImageView>(R.id.imgDeleteDone).setImageResource(R.drawable.ic_delete_svg)
            totalStepsData = ArrayList()
            allStepsData = ArrayList()

            allWeekDaysArray = ArrayList()
            historyData = ArrayList()
            // Holds the yyyy-MM-dd dates of the week most recently added, used to tell whether the
            // next record starts a new group.
            var lastWeekDates = ArrayList<String>()

            // Newest first, so the days of a week arrive together and the latest week leads.
            allStepsData = ArrayList(dbHelper.getStepsData(true,"").sortedByDescending { it.strDateFormat })
            Log.e("TAG", "getDataFromDB:::History==>> "+Gson().toJson(allStepsData))

            // start a new week group whenever a date falls outside the current week
            allStepsData!!.forEach { stepsData ->
                if (lastWeekDates.isEmpty() || !lastWeekDates.contains(stepsData.date)) {
                    // Only the most recent week is checked, so a week is listed once only if its
                    // dates arrive together. This copy stays in yyyy-MM-dd to match stepsData.date.
                    lastWeekDates = Util.getSpecificWeekFromDate(stepsData.date, isFullDate = false)
                    allWeekDaysArray.add(Util.getSpecificWeekFromDate(Util.convertToCustomFormat(stepsData.date, "yyyy-MM-dd", "dd/MM/yyyy"), isFullDate = true))
                }
            }

            // Builds the three lists in one loop so index x means the same week in each of them.
            for (x in allWeekDaysArray.indices) {

                // Uses the same first-day and last-day bounds that onDeleteHistoryData later uses
                // to delete this week.
                val from = allWeekDaysArray[x][0] + " 00:00:01"
                val to = allWeekDaysArray[x][allWeekDaysArray[x].size-1] + " 23:59:59"
                val weekData = dbHelper.getWeekly7DaysData(requireContext(), from, to)
                var totalSteps =  dbHelper.getCountOfStepsBetweenDates(startDate = from, endDate = to)

                totalStepsData.add(StepsWithCheckBox(totalSteps.toString(), false))
                historyData.add(weekData)
            }
            initHistoryADP()

        } catch (ex: Exception) {
            // On any failure the stack trace is printed, and lists that were already cleared at
            // the top stay partly filled, with the view left as it was.
            ex.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume::::History==>>> ", )
        // Runs on every resume as well as from onViewCreated, so data changed elsewhere shows up
        // when the screen returns.
        getDataFromDB()
    }
}
