/*
 * Sets up the app process and builds the foreground step notification. onCreate applies the saved
 * night mode and registers the notification channel. A running service passes its sensor step
 * count to updateNotification. That method turns the count into today's total using the step
 * Database's stored value for today plus the last synced figure from DataHelper, then refreshes
 * the notification. It also writes daily and hourly rows through the private helpers. Those
 * helpers use dbHelper, which is only assigned inside updateNotification, so they must never run
 * before it. notificationBuilder and isShowFirstTime carry state from one call to the next.
 */
package com.example.steptrackerpedometer.trackerservice

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.utils.Constant
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Locale

class App : Application() {

    /**
     * Replaced by a fully configured builder on the first updateNotification call. Later calls
     * only change its text.
     */
    var notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(baseContext, "CHANNEL_ID")
    /**
     * Assigned on each updateNotification call that passes the running check. getAndSetStepsData
     * and the hourly writers read it.
     */
    lateinit var dbHelper: DataHelper
    /**
     * The same ID goes to notify and startForeground, so each refresh replaces the service's
     * foreground notification instead of adding one.
     */
    val NOTIFICATION_ID = 7837
    var allStepsData: ArrayList<StepsData>? = null
    /**
     * While true, the next update builds the notification from scratch. onCreate sets it back to
     * true.
     */
    var isShowFirstTime = true

    override fun onCreate() {
        super.onCreate()
        isShowFirstTime = true
        changeAppMode()
        createNotificationChannel()
    }

    /**
     * A step of 0 means "use the Database's current count". The pref is read with a default of
     * true, so the whole update is skipped only when the pref has been stored as false, and then
     * startForeground is not called either.
     */
    fun updateNotification(context: Context, service: Service, step: Int) {
        var steps = step
        Log.e(
            "TAG",
            "updateNotification:::==>>> " + Util.getPref(context, "is_service_running", true)
        )
        if (Util.getPref(context, "is_service_running", true)) {
            dbHelper = DataHelper(applicationContext)

            Log.e("TAG", "updateNotification:::Steps::: " + steps + "  " + isShowFirstTime)

            val notifyManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mainIntent = Intent(context, MainActivity::class.java)

            val contentPendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_MUTABLE
                )

            val db = Database.getInstance(context)!!
            val stepsEntry = db.getSteps(Util.today)
            // Close is called only after both reads.
            if (steps == 0) steps = db.currentSteps
            db.close()

            var todaySteps = 0
            // check if it's the first step of the day
            if (steps > 0) {
                // The code treats Int.MIN_VALUE as "no stored value for today". The offset then
                // cancels the count, so today starts at 0. Otherwise the stored value is added:
                // 5000 with a stored -4200 gives 800.
                val offset = if (stepsEntry == Int.MIN_VALUE) -steps else stepsEntry
                val nf: NumberFormat = NumberFormat.getInstance(Locale.US)
                val longSteps = steps + offset.toLong()
                try {
                    // Formatting with US grouping and then removing commas turns the Long into
                    // plain digits ("12,345" becomes "12345"). A sum outside Int range fails toInt
                    // and falls back to 1. A count of 0 or less leaves todaySteps at 0.
                    todaySteps = nf.format(longSteps).replace(",", "").toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    todaySteps = 1
                }
            }

            val helper = DataHelper(context)
            val isFirstTimeSynchWithEmptyData =
                Util.getPref(applicationContext, "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", false)

            val lastStepData = helper.getLastSyncStepDataDateWise(Util.getCurrentDate())
            steps = todaySteps
            // Adds the last synced figure for today unless the empty-data sync flag is set. For
            // example, 1500 synced plus 800 counted shows 2300.
            if (lastStepData != 0 && !isFirstTimeSynchWithEmptyData) {
                steps = lastStepData + todaySteps
            }

            Log.e(
                "TAG",
                "updateNotification:::::Steps==>>  " + steps + " " + lastStepData + " " + todaySteps
            )

            // The full builder is set up once. After that only the text changes, and
            // setOnlyAlertOnce keeps repeat updates silent.
            if (isShowFirstTime) {
                notificationBuilder = NotificationCompat.Builder(context, "CHANNEL_ID")
                    .setColor(ContextCompat.getColor(context, R.color.theme))
                    .setContentText("$steps total steps")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentIntent(contentPendingIntent)
                    .setOnlyAlertOnce(true)
                    .setVibrate(longArrayOf(0L))
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setShowWhen(false)
                notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())
                isShowFirstTime = false
                Log.e("TAG", "Call Notification:::If==>> ")
            } else {
                notificationBuilder.setContentText("$steps total steps")
                notifyManager.notify(NOTIFICATION_ID, notificationBuilder.build())
                Log.e("TAG", "Call Notification:::Else==>> ")
            }

            // This also passes 0, but both writers skip a zero count on their own.
            if (steps > -1) {
                getAndSetStepsData(steps, 0)
                insertHourlyStepsData(steps)
            }

            // Called on every update with the same ID, which keeps the service in the foreground
            // with the latest text.
            service.startForeground(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * Writes today's daily total. When stored data exists but none is returned for today, a new
     * row is written with the full timestamp; its update flag is true only if a row for today
     * exists in any status. When today's list has entries, the row is updated with an empty
     * timestamp. With no stored data at all, the path matches the first case. A zero count writes
     * nothing. eventSteps is 0 from updateNotification.
     */
    private fun getAndSetStepsData(steps: Int, eventSteps: Int) {
        Log.e("TAG", "getAndSetStepsData:Steps==>> $steps")
        allStepsData = ArrayList()
        allStepsData = dbHelper.getStepsData(true, "")
        if (allStepsData!!.isNotEmpty() && steps != 0) {
            val stepsDataTodayList = dbHelper.getStepsData(false, Util.getCurrentDate())

            if (stepsDataTodayList!!.isEmpty() && steps != 0) {
                dbHelper.addUpdateDailySteps(
                    steps, Util.getCaloriesFromStep(steps),
                    Util.getDistanceRun(steps).toDouble(),
                    Util.getTimeFromStep(steps),
                    Util.getCurrentDate(), Util.getCurrentDateWithFullFormat(),
                    dbHelper.getStepsDataDateWiseAllWithAllStatus(Util.getCurrentDate()).isNotEmpty(),
                    Constant.STATUS_SYNC_PENDING, eventSteps
                )
            } else {
                dbHelper.addUpdateDailySteps(
                    steps, Util.getCaloriesFromStep(steps),
                    Util.getDistanceRun(steps).toDouble(), Util.getTimeFromStep(steps),
                    Util.getCurrentDate(), "",
                    true,
                    Constant.STATUS_SYNC_PENDING, eventSteps
                )
            }
        } else if (steps != 0) {
            val stepsDataTodayList =
                dbHelper.getStepsDataDateWiseAllWithAllStatus(Util.getCurrentDate())
            val updateExist = stepsDataTodayList.isNotEmpty()
            dbHelper.addUpdateDailySteps(
                steps,
                Util.getCaloriesFromStep(steps),
                Util.getDistanceRun(steps).toDouble(), Util.getTimeFromStep(steps),
                Util.getCurrentDate(),
                Util.getCurrentDateWithFullFormat(),
                updateExist,
                Constant.STATUS_SYNC_PENDING,
                eventSteps
            )
        }
    }

    /**
     * Gets today's hourly time slots. If the current time is found and is not the last slot, every
     * later slot for today is deleted before writing. For example, slots [08, 09, 10, 11] at 09
     * give index 1, so 10 and 11 are deleted. If the current time is missing or already last, the
     * write happens directly.
     */
    private fun insertHourlyStepsData(steps: Int) {
        val allData = dbHelper.getHourlyTimeDateWise(Util.getCurrentDate(), false, true)
        Log.e(
            "TAG",
            "insertHourlyStepsData:::All Data Date Wise " + Gson().toJson(allData) + "  " + Util.getCurrentTime()
        )

        var index = allData.indexOf(Util.getCurrentTime())

        if (!(index >= allData.size - 1) && index >= 0 && allData.isNotEmpty()) {
            ++index
            for (i in index until allData.size) {
                val deleteCount = dbHelper.deleteHourlyStepsTimeWiseAndDateWise(
                    Util.getCurrentDate(),
                    allData[i]
                )
                Log.e("TAG", "insertHourlyStepsData:deleteCount==>>  $deleteCount")
                // The loop always reaches the last index, so the write runs once, after all
                // deletions.
                if (i == allData.size - 1)
                    insertHourlyAfterCheckForExistNextData(steps)
            }
        } else {
            insertHourlyAfterCheckForExistNextData(steps)
        }
    }

    /**
     * Re-reads the slots so the choice reflects any deletions just made. It updates the current
     * slot if present and otherwise inserts it with a full timestamp. A zero count writes nothing.
     */
    private fun insertHourlyAfterCheckForExistNextData(steps: Int) {
        val allData = dbHelper.getHourlyTimeDateWise(Util.getCurrentDate(), false, true)
        if (allData.isNotEmpty() && steps != 0) {
            if (allData.contains(Util.getCurrentTime())) {
                val updateCount: Int = dbHelper.addUpdateHourlySteps(
                    steps, Util.getCurrentTime(),
                    Util.getCurrentDate(), "", true,
                    Util.getDistanceRun(steps).toDouble(), Util.getCaloriesFromStep(steps),
                    Util.getTimeFromStep(steps), Constant.STATUS_SYNC_PENDING
                )
                Log.e("TAG", "insertHourlyStepsData::::hourlyData-> If updateHourlyData $updateCount")
            } else {
                val insertId: Int = dbHelper.addUpdateHourlySteps(
                    steps, Util.getCurrentTime(),
                    Util.getCurrentDate(), Util.getCurrentDateWithFullFormat(), false,
                    Util.getDistanceRun(steps).toDouble(), Util.getCaloriesFromStep(steps),
                    Util.getTimeFromStep(steps), Constant.STATUS_SYNC_PENDING
                )
                Log.e("TAG", "insertHourlyStepsData::::hourlyData-> Else insertData $insertId")
            }
        } else if (steps != 0) {
            // When the first query returns no slots, rows of any status for today are searched for
            // the current time to choose between update and insert.
            val hourlyData = dbHelper.getHourlyStepsDateWiseAllWithAllStatus(Util.getCurrentDate())
            val updateExist: Boolean = hourlyData.any { it.time == Util.getCurrentTime() }
            val insertId: Int = dbHelper.addUpdateHourlySteps(
                steps, Util.getCurrentTime(),
                Util.getCurrentDate(), Util.getCurrentDateWithFullFormat(), updateExist,
                Util.getDistanceRun(steps).toDouble(), Util.getCaloriesFromStep(steps),
                Util.getTimeFromStep(steps), Constant.STATUS_SYNC_PENDING
            )
            Log.e("TAG", "insertHourlyStepsData:::: insertData $insertId  ${hourlyData.size}")
        }
    }


    /**
     * The ID "CHANNEL_ID" must match the one given to the notification builders. Below API 26 no
     * channel is needed.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "CHANNEL_ID", "Contact Tracing Service",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            // Hide the notification badge for this channel
            channel.setShowBadge(false)
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Writes the install date only when none is stored, so later calls keep the first value.
     */
    fun initAllConfig() {
        // Kept from the first acceptance, in the form the achievement screens parse.
        if (Util.getPref(this, Constant.INSTALL_DATE, "").isNullOrEmpty()) {
            Util.setPref(this, Constant.INSTALL_DATE, Util.getCurrentDateWithFullFormat())
        }
    }

    /**
     * The "Ui_Mode" pref defaults to false, so night mode is on only when it is stored as true. It
     * runs from onCreate, before any activity is created.
     */
    fun changeAppMode() {
        if (Util.getPref(baseContext, "Ui_Mode", false)) {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                Log.e("TAG", "changeAppMode::::dark off light on")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Log.e("TAG", "changeAppMode::::light off dark on ")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
