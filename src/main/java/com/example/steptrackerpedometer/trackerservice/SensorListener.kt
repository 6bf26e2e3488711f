/*
 * Counts steps from the hardware step counter and keeps the user's records in step with Firestore,
 * all from one sticky background service. Each sensor event sets the shared raw count in the
 * companion and refreshes the app notification. Past a step or time threshold, it also saves the
 * count to Database. onStartCommand re-registers the sensor, schedules its own restart by alarm
 * and starts a loop thread that registers a Firebase auth listener every six minutes. When a user
 * is signed in and online, that listener runs onSync, a chain that pulls server preferences,
 * steps, sleep and water into DataHelper and then pushes local records back, with each stage
 * started by a callback or a loop's last index.
 */
package com.example.steptrackerpedometer.trackerservice

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.PreferenceData
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.utils.Constant
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson

/**
 * Serves as a started service with no binding and also as the listener for its own step counter
 * registration. Android calls the sensor and lifecycle methods, while the sync methods run from
 * Firestore and auth callbacks.
 */
class SensorListener : Service(), SensorEventListener {

    /**
     * Kept so startJob can remove the previous round's listener and onDestroy can remove the
     * current one; it is null until the first round.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Set only on the first onStartCommand; once it is non-null, later starts do not create
     * another loop.
     */
    private var jobThread: Thread? = null
    /**
     * Assigned anew in each startJob round before the auth listener is registered, so every sync
     * method that reads it runs after at least one round has set it.
     */
    lateinit var dbHelper: DataHelper
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Set by the auth listener to the signed-in user. Every Firestore path below reads its uid
     * with !!, so the sync chain relies on it staying non-null while callbacks are pending.
     */
    var firebaseUser: FirebaseUser? = null

    companion object {
        /**
         * 60 seconds × 1,000,000 µs = 60,000,000; reRegisterSensor multiplies it by five for the
         * sensor's batching latency.
         */
        private val MICROSECONDS_IN_ONE_MINUTE = 60000000L
        /**
         * AlarmManager.INTERVAL_HOUR is 3,600,000 ms, the longest gap allowed between saves while
         * the count is non-zero.
         */
        private val SAVE_OFFSET_TIME = AlarmManager.INTERVAL_HOUR
        /**
         * Growth in the raw count, since the last save, that forces a save.
         */
        private val SAVE_OFFSET_STEPS = 500

        const val NOTIFICATION_ID = 1

        /**
         * Holds the raw cumulative count from the last sensor event, not today's total; any code
         * can read it but only this class writes it. As a companion field it lasts as long as the
         * process and starts at 0 in a new one.
         */
        var steps = 0
            private set
        /**
         * Together with lastSaveTime, records the last save for the whole process. Both start at
         * 0, so in a new process the first event with a non-zero count is saved at once, because
         * the current time is far past 0 plus one hour.
         */
        private var lastSaveSteps = 0
        /**
         * Wall-clock milliseconds of the last save, compared against the current time plus
         * SAVE_OFFSET_TIME.
         */
        private var lastSaveTime: Long = 0
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // When the is_service_running preference is false, events are dropped here while the
        // sensor stays registered; a missing preference counts as running.
        if (!Util.getPref(this, "is_service_running", true)) {
            return
        }
        // The sensor reports a Float, and values above Int.MAX_VALUE would not fit the Int count,
        // so such an event is ignored entirely.
        if (event.values[0] > Int.MAX_VALUE) {
            return
        } else {
            // TYPE_STEP_COUNTER reports the total since the device last booted, so steps holds
            // that raw total; today's figure comes from the offsets Database keeps.
            steps = event.values[0].toInt()
            // The first event after a resume takes the steps walked while paused, from the raw
            // count the pause saved as pauseCount, out of today's offset.
            val prefs = getSharedPreferences("pedometer", Context.MODE_PRIVATE)
            if (prefs.contains("pauseCount")) {
                Database.getInstance(this)!!.addToDay(Util.today, prefs.getInt("pauseCount", steps) - steps)
                prefs.edit().remove("pauseCount").apply()
            }
            (application as App).updateNotification(this, this, steps)
            // Runs after the pause correction above, so a save in this same event already sees the
            // corrected offset.
            updateIfNecessary(event)
        }
    }

    /**
     * Check if steps should be updated in the database
     *
     * @return true if the database got updated, false otherwise
     */
    private fun updateIfNecessary(event: SensorEvent): Boolean {
        // The count is saved when it has grown by more than 500 since the last save, or when more
        // than an hour (3,600,000 ms) has passed and the count is non-zero. For example, after a
        // save at 1,200 the next step-based save comes at 1,701. A day with no row yet is saved
        // at its first event, which becomes that day's zero.
        if (steps > lastSaveSteps + SAVE_OFFSET_STEPS ||
            steps > 0 && System.currentTimeMillis() > lastSaveTime + SAVE_OFFSET_TIME ||
            steps > 0 && Database.getInstance(this)!!.getSteps(Util.today) == Integer.MIN_VALUE
        ) {
            // The same singleton the condition used; this branch closes it after saving.
            val db = Database.getInstance(this)!!
            // On a day's first save, a new row is inserted before the current count is saved.
            if (db.getSteps(Util.today) == Integer.MIN_VALUE) {
                // pauseCount defaults to steps, which gives 0 when no pause is stored. With a
                // stored pause at 9,800 and steps at 10,000, the difference is 200.
                val pauseDifference = steps -
                        this@SensorListener.getSharedPreferences("pedometer", Context.MODE_PRIVATE)
                            .getInt("pauseCount", steps)

                // steps - pauseDifference equals the stored pauseCount, or steps when none is
                // stored; in the example the new day starts from 9,800.
                db.insertNewDay(Util.today, steps - pauseDifference, Util.getCurrentDate())
                // Only a positive difference moves pauseCount up to the present raw count, so the
                // next resume subtracts from this new point.
                if (pauseDifference > 0) {
                    // update pauseCount for the new day
                    this@SensorListener.getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit()
                        .putInt("pauseCount", steps).apply()
                }
            }
            // The current raw count is saved on every save, whether or not a day row was just
            // inserted.
            db.saveCurrentSteps(steps)
            db.close()
            // Both marks move only when a save happens, so both thresholds are measured from the
            // latest save.
            lastSaveSteps = steps
            lastSaveTime = System.currentTimeMillis()
            return true
        } else {
            return false
        }
    }

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        Log.e("TAG", "onStartCommand:::Service==>>> ")
        // Runs on every start, including the alarm restarts. reRegisterSensor unregisters first,
        // so repeated starts leave a single registration.
        reRegisterSensor()
        // restart the service within an hour, or at the start of tomorrow if that comes first
        val nextUpdate =
            Math.min(Util.tomorrow, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR)
        // Near the end of the day, for example with half an hour left, the current time plus one
        // hour lies past the start of tomorrow, so the earlier moment wins and the next restart
        // comes at the new day's start.
        val alarmManager =
            applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 2 with the same explicit intent yields the same PendingIntent on every
        // call, so each start replaces the pending alarm instead of adding another. onTaskRemoved
        // uses code 3, which keeps its alarm separate.
        val pi = PendingIntent.getService(
            applicationContext, 2,
            Intent(this, SensorListener::class.java),
            PendingIntent.FLAG_MUTABLE
        )
        // From API 23 the alarm goes through API23Wrapper.setAlarmWhileIdle, and below that a
        // plain set is used. RTC alarms do not wake a sleeping device; they are delivered when it
        // next wakes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) API23Wrapper.setAlarmWhileIdle(
            alarmManager, AlarmManager.RTC, nextUpdate, pi
        )
        else alarmManager[AlarmManager.RTC, nextUpdate] = pi
        // The first onStartCommand starts the background loop, which runs until onDestroy
        // interrupts it. The loop calls startJob, which sleeps six minutes and then registers an
        // auth listener that drives one sync.
        if (jobThread == null) {
            // The thread checks the interrupt flag before each round. A round is the six-minute
            // sleep plus the listener registration in startJob.
            jobThread = Thread {
                while (!Thread.currentThread().isInterrupted) {
                    startJob()
                }
            }
            jobThread!!.start()
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this signature accepts.
        return START_STICKY
    }

    /**
     * Chooses the direction of the round from today's local steps row, read by
     * Util.getCurrentDate. A row with lastSyncStepData 0, not marked STATUS_DELETE and with no
     * deleted steps starts with the pull, and any other row starts with the push. Having no row
     * for today also starts with the pull. The network is checked again here, even though the auth
     * listener already checked it.
     */
    private fun onSync() {
        if (Util.isNetworkAvailable(applicationContext)) {
            if (Util.isLogin(applicationContext)) {
                val localData = dbHelper.getStepsData(false, Util.getCurrentDate())

                if (localData.isNotEmpty()) {
                    if (localData[0].lastSyncStepData == 0 && localData[0].status != Constant.STATUS_DELETE && localData[0].deletedStepsCount == 0) {
                        getServerDataAndSetOnLocal()
                    } else {
                        getLocalDataAndSetOnServer()
                    }
                } else if (localData.isEmpty()) {
                    getServerDataAndSetOnLocal()

                } else {
                    getLocalDataAndSetOnServer()

                }
            }
        }
    }

    /**
     * Entry point for the pull, which begins with preferences.
     */
    private fun getServerDataAndSetOnLocal() {
        getServerPreferenceAndSetLocal()
    }

    /**
     * Pulls the Preference collection. With no documents, it sets
     * IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA and goes straight to pushing local preferences, which
     * leads into the push without pulling any tables. With documents, the first document's values
     * replace local preferences only while IS_STORE_PREFERENCE_SYNC is unset, so once the flag is
     * set, later pulls keep local settings.
     */
    private fun getServerPreferenceAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection("Preference")
            .get()
            .addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "getServerPreferenceAndSetLocal: LIST EMPTY")
                    Util.setPref(applicationContext, "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getPreferenceLocalAndSetServer()
                } else {
                    if (!Util.getPref(
                            applicationContext,
                            "IS_STORE_PREFERENCE_SYNC",
                            false
                        )
                    ) {

                        // Only serverData[0] is read; the push writes a single document named
                        // Preference into this collection.
                        val serverData = v.toObjects(
                            PreferenceData::class.java
                        )

                        Util.setPref(
                            applicationContext,
                            "SELECTED_GENDER",
                            serverData[0].gender
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_WEIGHT_NUMBER",
                            serverData[0].weightNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_WEIGHT_TYPE",
                            serverData[0].weightType
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_NUMBER",
                            serverData[0].heightNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_TYPE",
                            serverData[0].heightType
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_DOB_MONTH",
                            serverData[0].dobMonth
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_DOB_DATE",
                            serverData[0].dobDate
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_DOB_YEAR",
                            serverData[0].dobYear
                        )
                        // The daily goal goes through Util.setDailyGoals and is converted with
                        // toInt, because the push writes it as a String.
                        Util.setDailyGoals(applicationContext, serverData[0].dailyGoal.toInt())
                        Util.setPref(
                            applicationContext,
                            "SELECTED_SENSITIVITY_NUMBER",
                            serverData[0].sensitivityNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_NUMBER_LENGTH",
                            serverData[0].heightNumberLength
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_UNIT_KG",
                            serverData[0].isSelectKg
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_FIST_DAY",
                            serverData[0].firstDayOfWeek
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_time_hour",
                            serverData[0].hourReminder
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_time_minutes",
                            serverData[0].minuteReminder
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_reminder",
                            serverData[0].selectedReminderData
                        )
                        // Setting the flag here stops later rounds from copying server preferences
                        // over local changes.
                        Util.setPref(
                            applicationContext,
                            "IS_STORE_PREFERENCE_SYNC",
                            true
                        )

                        // In both branches the flow continues with the daily steps table.
                        getServerDailyTableAndSetLocal()
                    } else {
                        getServerDailyTableAndSetLocal()
                    }
                }
            }
            .addOnFailureListener {
                // A failed read leaves local preferences unchanged and moves on to the daily
                // table.
                it.printStackTrace()
                Log.e("TAG", "getServerPreferenceAndSetLocal:==>>Fail $it")
                getServerDailyTableAndSetLocal()
            }
    }

    /**
     * Merges the server dailyRecords, one document per day, into local daily rows matched by date.
     * A pending local row whose date, in epoch milliseconds, equals the document id is merged. A
     * completed local row is left alone. In any other case the server values are written locally
     * as completed. The hourly stage follows, including after an empty result or a failed read.
     */
    private fun getServerDailyTableAndSetLocal() {
        fireStore.collection("Users").document(firebaseUser!!.uid).collection("dailyRecords")
            .get().addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY")
                    Util.setPref(applicationContext, "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getServerHourlyTableAndSetLocal()
                } else {
                    val serverData = v.toObjects(
                        StepsData::class.java
                    )

                    // v.documents and serverData come from the same snapshot in the same order, so
                    // docId belongs to serverData[i].
                    for (i in serverData.indices) {
                        val docId = v.documents[i].id
                        val localData = dbHelper.getStepsData(false, serverData[i].date)

                        if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_PENDING) {
                            // Parsing the local date with dd/MM/yyyy gives the same millisecond
                            // key the push uses as the document name, so a match means both sides
                            // describe the same day.
                            val timeMillis = Util.getTimeMillisFromDate(localData[0].date, "dd/MM/yyyy")

                            if (docId.toLong() == timeMillis) {

                                // With lastSyncStepData at 0, the two sides' values are added
                                // together. For example, local 1,200 plus server 3,000 stores
                                // 4,200 with lastSyncStepData 3,000, and the row stays pending so
                                // the push sends the sum.
                                if (localData[0].lastSyncStepData == 0) {
                                    val finalSteps = localData[0].steps + serverData[i].steps

                                    val finalCalories =
                                        localData[0].calories + serverData[i].calories
                                    val finalDistance =
                                        localData[0].distance + serverData[i].distance
                                    val eventSteps =
                                        localData[0].eventSteps + serverData[i].eventSteps

                                    val lastSyncStepData = if (localData[0].lastSyncStepData == 0) {
                                        serverData[i].steps
                                    } else {
                                        0
                                    }

                                    dbHelper.addUpdateDailySteps(
                                        finalSteps,
                                        finalCalories,
                                        finalDistance,
                                        localData[0].time,
                                        localData[0].date,
                                        localData[0].strDateFormat,
                                        true,
                                        Constant.STATUS_SYNC_PENDING,
                                        eventSteps,
                                        localData[0].firestoreId,
                                        lastSyncStepData
                                    )
                                } else {
                                    // finalSteps is the local value minus the server's, and
                                    // stepsForServer adds it back, so it equals the local value.
                                    // Local 4,500 and server 4,200 give a difference of 300 and
                                    // store 4,500. Calories, distance and event steps follow the
                                    // same rule.
                                    val finalSteps = (localData[0].steps - serverData[i].steps)

                                    val finalCalories =
                                        (localData[0].calories - serverData[i].calories)
                                    val finalDistance =
                                        (localData[0].distance - serverData[i].distance)
                                    val finalEventSteps =
                                        (localData[0].eventSteps - serverData[i].eventSteps)

                                    val stepsForServer = serverData[i].steps + finalSteps
                                    val caloriesForServer = serverData[i].calories + finalCalories
                                    val distanceForServer = serverData[i].distance + finalDistance
                                    val eventStepsForServer = serverData[i].eventSteps + finalEventSteps

                                    // In this branch lastSyncStepData is non-zero, so 0 is stored.
                                    val lastSyncStepData = if (localData[0].lastSyncStepData == 0) {
                                        serverData[i].steps
                                    } else {
                                        0
                                    }
                                    // The row is rewritten only when all four differences are
                                    // non-zero; if any one value matches the server exactly, the
                                    // local row stays as it was.
                                    if (finalSteps != 0 && finalCalories != 0.0 && finalDistance != 0.0 && finalEventSteps != 0) {
                                        dbHelper.addUpdateDailySteps(
                                            stepsForServer,
                                            caloriesForServer,
                                            distanceForServer,
                                            localData[0].time,
                                            localData[0].date,
                                            localData[0].strDateFormat,
                                            true,
                                            Constant.STATUS_SYNC_PENDING,
                                            eventStepsForServer,
                                            localData[0].firestoreId,
                                            lastSyncStepData
                                        )
                                    }
                                }

                            }


                        } else if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            // A completed local row keeps its values, and the server copy is not
                            // applied.
                            Log.e("TAG", "onSuccess:::Not Insert==>>> ")
                        } else {
                            // With no local row, or one in another status such as STATUS_DELETE,
                            // the server values are written as completed, and lastSyncStepData is
                            // set to the server's step count.
                            val lastSyncStepData = serverData[i].steps
                            dbHelper.addUpdateDailySteps(
                                serverData[i].steps,
                                serverData[i].calories,
                                serverData[i].distance,
                                serverData[i].time,
                                serverData[i].date,
                                serverData[i].strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED,
                                serverData[i].eventSteps,
                                serverData[i].firestoreId,
                                lastSyncStepData
                            )

                        }

                        // The hourly stage starts in the last iteration, after every server row
                        // has been visited.
                        if (i == serverData.size - 1) {
                            getServerHourlyTableAndSetLocal()
                        }
                    }

                }
            }
            .addOnFailureListener {
                // A failed read skips the daily merge and goes on to the hourly stage.
                getServerHourlyTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Before pulling hourly data, removes hours the local side has marked deleted. For each local
     * row in STATUS_DELETE, the server document for that hour is deleted first and then the local
     * row. With no local rows, the hourly pull starts straight away; otherwise it starts from the
     * delete callback of the row at the last index.
     */
    private fun getServerHourlyTableAndSetLocal() {
        val localData = dbHelper.getHourlyDataForSync(true)

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                // Rows in other statuses are skipped here; the push handles them.
                if (localData[i].status == Constant.STATUS_DELETE) {

                    // The result is parsed with the hour pattern below, so the document id is the
                    // hour's epoch milliseconds, the same key getHourlyTableDataAndSetServer
                    // writes under.
                    val localTime = Util.convertToCustomFormat(
                        localData[i].strDateFormat,
                        "yyyy-MM-dd HH",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val timeMillis = Util.getTimeMillisFromDate(localTime, "yyyy-MM-dd HH")
                    Log.e(
                        "TAG",
                        "onViewCreated:::Times==>>> $timeMillis $localTime   ${localData[i].strDateFormat}"
                    )
                    fireStore.collection("Users").document(firebaseUser!!.uid)
                        .collection("hourlyRecords").document(timeMillis.toString())
                        .delete().addOnCompleteListener {
                            // addOnCompleteListener fires on success and on failure alike, so the
                            // local row is removed whether or not the server delete succeeded.
                            dbHelper.deleteHourlyStepsDateWiseHistory(
                                localData[i].date,
                                localData[i].time
                            )
                            if (i == localData.size - 1) {
                                getServerHourlyDataAndSetOnServerAfterCheck()
                            }
                        }

                }

            }
        } else {
            getServerHourlyDataAndSetOnServerAfterCheck()
        }
    }

    /**
     * Merges the server hourlyRecords into local hourly rows matched by date and hour. A pending
     * local row whose hour key equals the document id may be rewritten, a completed one is kept,
     * and any other case receives the server values as completed. The sleep stage follows,
     * including after an empty result or a failed read.
     */
    private fun getServerHourlyDataAndSetOnServerAfterCheck() {
        fireStore.collection("Users").document(firebaseUser!!.uid).collection("hourlyRecords")
            .get().addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY HOURLY")
                    getServerSleepTableAndSetLocal()
                } else {
                    val serverData = v.toObjects(
                        HourlyData::class.java
                    )

                    for (i in serverData.indices) {
                        val docId = v.documents[i].id


                        // Looks up local rows by the server row's own date and time, so only the
                        // local record for that same hour is compared.
                        val localData =
                            dbHelper.getHourlyAllDataDateWise(
                                serverData[i].date,
                                serverData[i].time
                            )

                        if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_PENDING) {


                            val localTime = Util.convertToCustomFormat(
                                localData[0].strDateFormat,
                                "yyyy-MM-dd HH",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            val timeMillis = Util.getTimeMillisFromDate(localTime, "yyyy-MM-dd HH")

                            if (docId.toLong() == timeMillis) {


                                // Both branches compute the same values, because each
                                // stepsForServer expression reduces to the local figure: local 320
                                // and server 250 give 250 + 70 = 320. The branches differ only in
                                // lastSyncStepData, which is 250 (the server steps) here and 0 in
                                // the other branch.
                                if (localData[0].lastSyncStepData == 0) {
                                    val finalSteps = (localData[0].steps - serverData[i].steps)

                                    val finalCalories =
                                        (localData[0].calories - serverData[i].calories)
                                    val finalDistance =
                                        (localData[0].distance - serverData[i].distance)

                                    val stepsForServer =
                                        serverData[i].steps + (localData[0].steps - serverData[i].steps)
                                    val caloriesForServer =
                                        serverData[i].calories + (localData[0].calories - serverData[i].calories)
                                    val distanceForServer =
                                        serverData[i].distance + (localData[0].distance - serverData[i].distance)

                                    val lastSyncStepData = if (localData[0].lastSyncStepData == 0) {
                                        serverData[i].steps
                                    } else {
                                        0
                                    }
                                    // The row is written only when steps, calories and distance
                                    // all differ from the server's; if any one of them matches,
                                    // the row is left unchanged.
                                    if (finalSteps != 0 && finalCalories != 0.0 && finalDistance != 0.0) {
                                        dbHelper.addUpdateHourlySteps(
                                            stepsForServer,
                                            localData[0].time,
                                            localData[0].date,
                                            localData[0].strDateFormat,
                                            true,
                                            distanceForServer,
                                            caloriesForServer,
                                            localData[0].totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            localData[0].firestoreId,
                                            lastSyncStepData
                                        )
                                    }
                                } else {

                                    val finalSteps = (localData[0].steps - serverData[i].steps)

                                    val finalCalories =
                                        (localData[0].calories - serverData[i].calories)
                                    val finalDistance =
                                        (localData[0].distance - serverData[i].distance)

                                    val stepsForServer =
                                        serverData[i].steps + (localData[0].steps - serverData[i].steps)
                                    val caloriesForServer =
                                        serverData[i].calories + (localData[0].calories - serverData[i].calories)
                                    val distanceForServer =
                                        serverData[i].distance + (localData[0].distance - serverData[i].distance)

                                    val lastSyncStepData = if (localData[0].lastSyncStepData == 0) {
                                        serverData[i].steps
                                    } else {
                                        0
                                    }
                                    // Same rule as the branch above, with all three differences
                                    // required to be non-zero.
                                    if (finalSteps != 0 && finalCalories != 0.0 && finalDistance != 0.0) {

                                        dbHelper.addUpdateHourlySteps(
                                            stepsForServer,
                                            localData[0].time,
                                            localData[0].date,
                                            localData[0].strDateFormat,
                                            true,
                                            distanceForServer,
                                            caloriesForServer,
                                            localData[0].totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            localData[0].firestoreId,
                                            lastSyncStepData
                                        )
                                    }
                                }
                            }


                        } else if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            // A completed hourly row keeps its local values.
                            Log.e("TAG", "onSuccess:::Not Insert Hourly==>>> ")
                        } else {
                            // The server hour is stored as completed, with lastSyncStepData equal
                            // to its step count.
                            val lastSyncStepData = serverData[i].steps

                            dbHelper.addUpdateHourlySteps(
                                serverData[i].steps,
                                serverData[i].time,
                                serverData[i].date,
                                serverData[i].strDateFormat,
                                false,
                                serverData[i].distance,
                                serverData[i].calories,
                                serverData[i].totalTime,
                                Constant.STATUS_SYNC_COMPLETED,
                                serverData[i].firestoreId,
                                lastSyncStepData
                            )

                        }

                        // The sleep stage starts in the last iteration, after every server hour
                        // has been visited.
                        if (i == serverData.size - 1) {
                            getServerSleepTableAndSetLocal()
                        }
                    }

                }
            }
            .addOnFailureListener {
                getServerSleepTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Pulls sleep records only to fill gaps. A server record is stored, as completed, only for a
     * date with no local sleep row, so this method never changes existing local sleep data. The
     * daily water stage follows, including after an empty result or a failed read.
     */
    private fun getServerSleepTableAndSetLocal() {
        fireStore.collection("Users").document(firebaseUser!!.uid)
            .collection(Constant.TABLE_SLEEP_RECORD)
            .get().addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "onSuccess: SleepTable LIST EMPTY")
                    getServerDailyWaterTableAndSetLocal()
                } else {
                    val serverData = v.toObjects(
                        SleepData::class.java
                    )

                    for (i in serverData.indices) {
                        val localData = dbHelper.getSleepData(false, serverData[i].date)

                        if (localData.isEmpty()) {
                            dbHelper.addUpdateDailySleepData(
                                serverData[i].date,
                                serverData[i].wakeUpTime,
                                serverData[i].bedTime,
                                serverData[i].totalTime,
                                serverData[i].strDateFormat, false, Constant.STATUS_SYNC_COMPLETED
                            )

                        }

                        if (i == serverData.size - 1) {
                            getServerDailyWaterTableAndSetLocal()
                        }
                    }

                }
            }
            .addOnFailureListener {
                getServerDailyWaterTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Pulls daily water records. A pending local row with the matching day key is merged by adding
     * glass counts, a completed row is kept, and any other case takes the server row as completed.
     * Both merging and copying also write the water_target preference.
     */
    private fun getServerDailyWaterTableAndSetLocal() {
        fireStore.collection("Users").document(firebaseUser!!.uid)
            .collection(Constant.TABLE_WATER_RECORD)
            .get().addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "onSuccess:TABLE_WATER_RECORD LIST EMPTY")
                    getServerHourlyWaterTableAndSetLocal()
                } else {
                    val serverData = v.toObjects(
                        WaterData::class.java
                    )

                    for (i in serverData.indices) {
                        val docId = v.documents[i].id
                        // getWaterDataForSync(true, date) supplies the local row for the server
                        // row's date.
                        val localData =
                            dbHelper.getWaterDataForSync(true, serverData[i].date)
                        if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_PENDING) {
                            val timeMillis =
                                Util.getTimeMillisFromDate(localData[0].date, "dd/MM/yyyy")

                            if (docId.toLong() == timeMillis) {
                                // Glass counts from both sides are added. At 250 ml per glass,
                                // 3 local + 5 server = 8 glasses = 2,000 ml. The local target is
                                // kept, or the server's when none is set locally, and it also
                                // replaces the water_target preference.
                                val totalGlass = localData[0].totalGlass + serverData[i].totalGlass
                                val localTarget = if (localData[0].target != 0) localData[0].target else serverData[i].target

                                Util.setPref(
                                    applicationContext,
                                    "water_target",
                                    localTarget
                                )

                                val finalMl = (totalGlass * 250)

                                dbHelper.addUpdateWaterGlassMl(
                                    totalGlass,
                                    finalMl,
                                    localData[0].date,
                                    localData[0].strDateFormat, true,
                                    Constant.STATUS_SYNC_PENDING, localTarget
                                )

                            }


                        } else if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Water Insert==>>> ")

                        } else {
                            // Millilitres are rebuilt from the glass count at 250 ml per glass, so
                            // 6 glasses store 1,500 ml.
                            val finalMl = (serverData[i].totalGlass * 250)

                            dbHelper.addUpdateWaterGlassMl(
                                serverData[i].totalGlass,
                                finalMl,
                                serverData[i].date,
                                serverData[i].strDateFormat, false,
                                Constant.STATUS_SYNC_COMPLETED, serverData[i].target
                            )
                            // Each copied server row overwrites water_target, so after the loop it
                            // holds the target of the last row copied.
                            Util.setPref(
                                applicationContext,
                                "water_target",
                                serverData[i].target
                            )
                        }

                        if (i == serverData.size - 1) {
                            getServerHourlyWaterTableAndSetLocal()
                        }
                    }

                }
            }
            .addOnFailureListener {
                // A failed read moves on to hourly water.
                getServerHourlyWaterTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Pulls hourly water entries. Local entries for the server entry's date are narrowed to the
     * one with the same strDateFormat. A pending match whose date key equals the document id gets
     * the two counts added, a completed match is kept, and otherwise the server entry is stored as
     * completed. The push begins next, including after an empty result or a failed read.
     */
    private fun getServerHourlyWaterTableAndSetLocal() {
        fireStore.collection("Users").document(firebaseUser!!.uid)
            .collection(Constant.TABLE_HOURLY_WATER)
            .get().addOnSuccessListener { v ->
                if (v.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY HOURLY WATER")
                    getLocalDataAndSetOnServer()
                } else {
                    val serverData = v.toObjects(
                        HourlyWaterData::class.java
                    )

                    for (i in serverData.indices) {
                        val docId = v.documents[i].id
                        val localData =
                            dbHelper.getHourlyWaterAllDataDateWise(
                                serverData[i].date
                            ).filter { it.strDateFormat == serverData[i].strDateFormat }

                        if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_PENDING) {
                            val timeMillis =
                                Util.getTimeMillisFromDate(localData[0].date, "dd/MM/yyyy")

                            if (docId.toLong() == timeMillis) {
                                // Counts are added, so 2 local and 3 from the server store 5, and
                                // the row stays pending so the push sends the total.
                                val waterCount = localData[0].waterCount + serverData[i].waterCount


                                dbHelper.addUpdateHourlyWaterData(
                                    waterCount,
                                    localData[0].time,
                                    localData[0].date, localData[0].strDateFormat,
                                    true, Constant.STATUS_SYNC_PENDING
                                )

                            }


                        } else if (localData.isNotEmpty() && localData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Insert Hourly Water==>>> ")
                        } else {

                            dbHelper.addUpdateHourlyWaterData(
                                serverData[i].waterCount,
                                serverData[i].time,
                                serverData[i].date,
                                serverData[i].strDateFormat, false,
                                Constant.STATUS_SYNC_COMPLETED
                            )

                        }

                        // This is the last pull stage, and its last iteration starts the push.
                        if (i == serverData.size - 1) {
                            getLocalDataAndSetOnServer()
                        }
                    }

                }
            }
            .addOnFailureListener {
                getLocalDataAndSetOnServer()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Entry point for the push, which begins with preferences.
     */
    private fun getLocalDataAndSetOnServer() {
        getPreferenceLocalAndSetServer()
    }

    /**
     * Writes every synced preference as one document named Preference, using local defaults where
     * a value is unset and replacing the document whole. Only a successful write sets
     * IS_STORE_PREFERENCE_SYNC and continues with the daily table. No failure listener is
     * attached, so a failed write ends the round here.
     */
    private fun getPreferenceLocalAndSetServer() {
        val data: MutableMap<String, Any> = HashMap()

        val db = fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection("Preference")
            .document("Preference")


        // Each getPref default is what the server receives when the user never set that value, for
        // example weight 75 and height 170.
        val gender =
            Util.getPref(
                applicationContext,
                "SELECTED_GENDER",
                getString(R.string.male)
            )
        val weightNumber = Util.getPref(
            applicationContext,
            "SELECTED_WEIGHT_NUMBER",
            75
        )
        val weightType =
            Util.getPref(
                applicationContext,
                "SELECTED_WEIGHT_TYPE",
                getString(R.string._kg)
            )
        val heightNumber = Util.getPref(
            applicationContext,
            "SELECTED_HEIGHT_NUMBER",
            170
        )
        val heightType =
            Util.getPref(
                applicationContext,
                "SELECTED_HEIGHT_TYPE",
                getString(R.string._cm)
            )
        val dobMonth =
            Util.getPref(
                applicationContext,
                "SELECTED_DOB_MONTH",
                getString(R.string.month1)
            )
        val dobDate =
            Util.getPref(applicationContext, "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE)
        val dobYear =
            Util.getPref(applicationContext, "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)
        val dailyGoal = Util.getDailyGoals(applicationContext)
        val sensitivityNumber = Util.getPref(
            applicationContext,
            "SELECTED_SENSITIVITY_NUMBER",
            50
        )
        val heightNumberLength = Util.getPref(
            applicationContext,
            "SELECTED_HEIGHT_NUMBER_LENGTH",
            50
        )
        val isSelectKg =
            Util.getPref(applicationContext, "SELECTED_UNIT_KG", true)
        val firstDayOfWeek =
            Util.getPref(
                applicationContext,
                "SELECTED_FIST_DAY",
                getString(R.string.sunday)
            )
        val hourReminder =
            Util.getPref(
                applicationContext,
                "preference_selected_time_hour",
                8
            )
        val minuteReminder =
            Util.getPref(
                applicationContext,
                "preference_selected_time_minutes",
                30
            )
        val reminderNoOfTimes =
            Util.getPref(
                applicationContext,
                "preference_selected_reminder",
                ""
            )
        data["gender"] = gender!!
        data["weightNumber"] = weightNumber
        data["weightType"] = weightType!!
        data["heightNumber"] = heightNumber
        data["heightType"] = heightType!!
        data["dobMonth"] = dobMonth!!
        data["dobDate"] = dobDate
        data["dobYear"] = dobYear
        // Stored as a String; the pull turns it back into a number with toInt.
        data["dailyGoal"] = dailyGoal.toString()
        data["sensitivityNumber"] = sensitivityNumber
        data["heightNumberLength"] = heightNumberLength
        data["isSelectKg"] = isSelectKg
        data["firstDayOfWeek"] = firstDayOfWeek!!
        data["hourReminder"] = hourReminder
        data["minuteReminder"] = minuteReminder
        data["selectedReminderData"] = reminderNoOfTimes!!
        db
            .set(data).addOnSuccessListener {
                Util.setPref(applicationContext, "IS_STORE_PREFERENCE_SYNC", true)
                getDailyTableDataAndSetServer()
            }
    }

    /**
     * Pushes the daily step rows returned by getStepsData(true, "", true), one document per day
     * named by the day's epoch milliseconds. Rows in STATUS_DELETE are deleted on the server and
     * then, once that completes, locally. The other rows are written and, on success, marked
     * completed. The hourly push starts in the last iteration without waiting for these writes or
     * deletes to finish.
     */
    private fun getDailyTableDataAndSetServer() {
        val localData = dbHelper.getStepsData(true, "", true)

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                val dailyStepsData = localData[i]
                val data: MutableMap<String, Any> = HashMap()

                val timeMillis =
                    Util.getTimeMillisFromDate(dailyStepsData.date, "dd/MM/yyyy")

                val db = fireStore.collection("Users")
                    .document(firebaseUser!!.uid)
                    .collection("dailyRecords")
                    .document(timeMillis.toString())

                data["id"] = dailyStepsData.id
                data["steps"] = dailyStepsData.steps
                data["calories"] = dailyStepsData.calories
                data["distance"] = dailyStepsData.distance
                data["time"] = dailyStepsData.time
                data["date"] = dailyStepsData.date
                data["strDateFormat"] = dailyStepsData.strDateFormat
                data["createDate"] = dailyStepsData.createDate
                if (dailyStepsData.status == Constant.STATUS_DELETE) {
                    data["status"] = Constant.STATUS_DELETE
                } else {
                    data["status"] = Constant.STATUS_SYNC_COMPLETED
                }
                // The document id is the day's millisecond key; it is stored in the record and,
                // after a successful write, in the local row.
                data["firestoreId"] = db.id
                data["eventSteps"] = dailyStepsData.eventSteps

                // For a deleted row the map is built but only logged, never written.
                Log.e("TAG", "onViewCreated: Db Time==>> ${Gson().toJson(data)}")
                if (dailyStepsData.status == Constant.STATUS_DELETE) {
                    db.delete().addOnCompleteListener {
                        dbHelper.deleteDailyStepsDateWiseHistory(
                            dailyStepsData.date
                        )
                    }

                    if (i == localData.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }
                } else {


                    // Toggles the marker: a row with lastSyncStepData 0 records its step count,
                    // such as 3,000, and a row that already holds a value has it reset to 0.
                    val lastSyncStepData = if (dailyStepsData.lastSyncStepData == 0) {
                        dailyStepsData.steps
                    } else {
                        0
                    }

                    db
                        .set(data)
                        .addOnSuccessListener {

                            // Runs only after Firestore confirms the write; a failed write leaves
                            // the local row unchanged for a later round.
                            dbHelper.updateIsSyncForDailyStepsRecord(
                                dailyStepsData.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                db.id,
                                lastSyncStepData,
                                dailyStepsData.date
                            )


                        }

                    if (i == localData.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }
                }


            }
        } else {
            getHourlyTableDataAndSetServer()
        }

    }

    /**
     * Pushes the hourly step rows returned by getHourlyDataForSync(), with document ids taken from
     * the hour's epoch milliseconds, the key the hourly pull compares against. Deleted rows are
     * removed on both sides. The other rows are written and marked completed, with their own step
     * count as lastSyncStepData. The daily water push starts in the last iteration.
     */
    private fun getHourlyTableDataAndSetServer() {
        val localData = dbHelper.getHourlyDataForSync()

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                val hourlyStepsData = localData[i]
                val data: MutableMap<String, Any> = HashMap()


                // Converted and parsed exactly as in the hourly pull, so both directions compute
                // the same key for a given row.
                val localTime = Util.convertToCustomFormat(
                    hourlyStepsData.strDateFormat,
                    "yyyy-MM-dd HH",
                    "yyyy-MM-dd HH:mm:ss"
                )
                val timeMillis = Util.getTimeMillisFromDate(localTime, "yyyy-MM-dd HH")
                Log.e(
                    "TAG",
                    "getHourlyTableDataAndSetServer:::time==>> $localTime  $timeMillis  ${
                        Gson().toJson(
                            hourlyStepsData
                        )
                    }"
                )

                val db = fireStore.collection("Users")
                    .document(firebaseUser!!.uid)
                    .collection("hourlyRecords")
                    .document(timeMillis.toString())

                data["id"] = hourlyStepsData.id

                // the values read here are not used; the stored steps are the hourly record's own
                if (hourlyStepsData.lastSyncStepData == 0) {
                    val dailyData = dbHelper.getStepsData(false, Util.getCurrentDate())
                    if (dailyData.isNotEmpty()) {
                        dailyData[0].steps
                    }
                } else {
                    hourlyStepsData.steps
                }

                data["steps"] = hourlyStepsData.steps
                data["time"] = hourlyStepsData.time
                data["date"] = hourlyStepsData.date
                data["distance"] = hourlyStepsData.distance
                data["strDateFormat"] = hourlyStepsData.strDateFormat
                data["calories"] = hourlyStepsData.calories
                data["totalTime"] = hourlyStepsData.totalTime
                // A pending row is uploaded as completed, matching the status the local row takes
                // once the write succeeds.
                if (hourlyStepsData.status == Constant.STATUS_DELETE) {
                    data["status"] = Constant.STATUS_DELETE
                } else {
                    data["status"] = Constant.STATUS_SYNC_COMPLETED
                }
                data["firestoreId"] = db.id
                if (hourlyStepsData.status == Constant.STATUS_DELETE) {
                    db.delete().addOnCompleteListener {
                        dbHelper.deleteHourlyStepsDateWiseHistory(
                            hourlyStepsData.date,
                            hourlyStepsData.time
                        )
                    }

                    if (i == localData.size - 1) {
                        getWaterTableDataAndSetServer()
                    }
                } else {

                    db
                        .set(data)
                        .addOnSuccessListener {

                            // After a confirmed write the row is marked completed and its steps
                            // become lastSyncStepData, so 320 steps store 320.
                            dbHelper.updateIsSyncForHourlyStepsRecord(
                                hourlyStepsData.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                db.id,
                                hourlyStepsData.steps,
                                hourlyStepsData.time,
                                hourlyStepsData.date
                            )
                        }

                    if (i == localData.size - 1) {
                        getWaterTableDataAndSetServer()
                    }
                }


            }
        } else {
            getWaterTableDataAndSetServer()
        }


    }

    /**
     * Pushes the daily water rows returned by getWaterDataForSync(false, ""), one document per day
     * named by the day's epoch milliseconds, and marks each completed after a confirmed write. The
     * hourly water push starts in the last iteration.
     */
    private fun getWaterTableDataAndSetServer() {
        val localData = dbHelper.getWaterDataForSync(false, "")

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                val waterData = localData[i]
                val data: MutableMap<String, Any> = HashMap()

                val timeMillis =
                    Util.getTimeMillisFromDate(waterData.date, "dd/MM/yyyy")


                val db = fireStore.collection("Users")
                    .document(firebaseUser!!.uid)
                    .collection(Constant.TABLE_WATER_RECORD)
                    .document(timeMillis.toString())

                data[Constant.WATER_RECORD_ID] = waterData.id
                data[Constant.WATER_RECORD_DATE] = waterData.date
                data[Constant.WATER_RECORD_STRDATEFORMAT] = waterData.strDateFormat


                // A row with no target of its own sends the water_target preference, or 10 when
                // that preference is unset.
                if (waterData.target == 0) {
                    data[Constant.WATER_RECORD_TARGET] =
                        Util.getPref(applicationContext, "water_target", 10)
                } else {
                    data[Constant.WATER_RECORD_TARGET] = waterData.target
                }

                data[Constant.WATER_RECORD_TOTALGLASS] = waterData.totalGlass
                data[Constant.WATER_RECORD_TOTALML] = waterData.totalML

                db
                    .set(data)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForWaterData(
                            waterData.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }
                if (i == localData.size - 1) {
                    getHourlyWaterTableDataAndSetServer()
                }
            }
        } else {
            getHourlyWaterTableDataAndSetServer()
        }


    }

    /**
     * Pushes the hourly water entries returned by getWaterHourlyDataForSync(true) and marks each
     * completed after a confirmed write. The sleep push starts in the last iteration.
     */
    private fun getHourlyWaterTableDataAndSetServer() {
        val localData = dbHelper.getWaterHourlyDataForSync(true)

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                val waterData = localData[i]
                val data: MutableMap<String, Any> = HashMap()

                // The full timestamp, down to seconds, is parsed, so each entry's document id is
                // its own moment in milliseconds and entries in the same hour get separate
                // documents.
                val timeMillis =
                    Util.getTimeMillisFromDate(waterData.strDateFormat, "yyyy-MM-dd HH:mm:ss")


                val db = fireStore.collection("Users")
                    .document(firebaseUser!!.uid)
                    .collection(Constant.TABLE_HOURLY_WATER)
                    .document(timeMillis.toString())

                data[Constant.HOURLY_WATER_ID] = waterData.id
                data[Constant.HOURLY_WATER_COUNT] = waterData.waterCount
                data[Constant.HOURLY_WATER_TIME] = waterData.time
                data[Constant.HOURLY_WATER_DATE] = waterData.date
                data[Constant.HOURLY_WATER_STR_DATE_FORMAT] = waterData.strDateFormat


                db
                    .set(data)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForHourlyWaterData(
                            waterData.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }
                if (i == localData.size - 1) {
                    getSleepTableDataAndSetServer()
                }
            }
        } else {
            getSleepTableDataAndSetServer()
        }


    }

    /**
     * Last push stage: writes each sleep row returned by getSleepDataForSync() under its day's
     * millisecond key and marks it completed after a confirmed write.
     */
    private fun getSleepTableDataAndSetServer() {
        val localData = dbHelper.getSleepDataForSync()

        if (localData.isNotEmpty()) {
            for (i in localData.indices) {

                val sleepData = localData[i]
                val data: MutableMap<String, Any> = HashMap()

                val timeMillis =
                    Util.getTimeMillisFromDate(sleepData.date, "dd/MM/yyyy").toString()

                val db = fireStore.collection("Users")
                    .document(firebaseUser!!.uid)
                    .collection(Constant.TABLE_SLEEP_RECORD)
                    .document(timeMillis)

                data[Constant.SLEEP_RECORD_ID] = sleepData.id
                data[Constant.SLEEP_RECORD_DATE] = sleepData.date
                data[Constant.SLEEP_RECORD_BEDTIME] = sleepData.bedTime
                data[Constant.SLEEP_RECORD_WAKEUPTIME] = sleepData.wakeUpTime
                data[Constant.SLEEP_RECORD_TOTALTIME] = sleepData.totalTime
                data[Constant.SLEEP_RECORD_STRDATEFORMAT] = sleepData.strDateFormat

                db
                    .set(data)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForSleepData(
                            sleepData.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }
            }
        }
        // Written once the sleep writes are issued, not after they or any earlier stage's writes
        // succeed; an empty sleep list still records the sync time.
        Util.setPref(applicationContext, "LAST_SYNC_DATE", Util.getCurrentDateWithFullFormat())
    }

    /**
     * Obtained when the service object is built. Every Firestore path in the sync goes through it,
     * under the Users collection and the signed-in user's uid document.
     */
    val fireStore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Runs one round of the job loop. Each round sleeps first, so the first sync comes six minutes
     * after the loop starts: (60 × 0.1) × 60 × 1000 = 360,000 ms.
     */
    private fun startJob() {
        // six minutes
        val SLEEP_TIME: Long =
            ((60 * 0.1) * 60 * 1000).toLong()
        try {
            Thread.sleep(SLEEP_TIME)
            Log.e("TAG", "startJob:::: ")
            // A new DataHelper is created every round and replaces the field that pending
            // callbacks from earlier rounds read when they run.
            dbHelper = DataHelper(applicationContext)
            firebaseAuth = FirebaseAuth.getInstance()
            // Firebase invokes an AuthStateListener once when it is registered and again on each
            // sign-in or sign-out. firebaseUser is therefore set before onSync runs, and sync
            // starts only when a user is signed in and the network is up. The previous round's
            // listener is removed first, so only one is registered.
            if (authStateListener != null) firebaseAuth!!.removeAuthStateListener(authStateListener!!)
            // A new listener is added each round, so a signed-in, online device starts a sync
            // about every six minutes, even while an earlier round's Firestore callbacks are still
            // pending.
            authStateListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                firebaseUser = firebaseAuth.currentUser
                if (firebaseUser != null) {
                    if (Util.isNetworkAvailable(this)) {
                        onSync()
                    }
                }
            }
            firebaseAuth!!.addAuthStateListener(authStateListener!!)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            // onDestroy interrupted the sleep: the flag is set again so the loop stops.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Binding is not offered; returning null means clients can only start the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Shows the notification with the count already held in the companion, which is 0 in a fresh
     * process.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e("TAG", "onCreate:::Service==>>> ")
        (application as App).updateNotification(this, this, steps)
    }

    /**
     * When the app's task is removed, an alarm 500 ms later starts the service again. Request code
     * 3 keeps this PendingIntent apart from the hourly one.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        val restartServiceIntent = Intent(this, SensorListener::class.java)
        val restartServicePendingIntent = PendingIntent.getService(
            this,
            3,
            restartServiceIntent,
            PendingIntent.FLAG_MUTABLE
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmService[AlarmManager.RTC, System.currentTimeMillis() + 500] =
            restartServicePendingIntent
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            Log.e("TAG", "onDestroy:::Service==>>> ")

            val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // The step counter registration, the job loop and its auth listener are removed.
            // Queued Firestore callbacks keep running.
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
            // Interrupting wakes the thread from its sleep; startJob restores the flag and the
            // loop exits. If the thread is between sleeps, the flag alone ends the loop after the
            // current round.
            jobThread?.interrupt()
            // firebaseAuth is assigned in the same round as authStateListener, so a non-null
            // listener comes with a non-null firebaseAuth. Any exception here is caught and
            // printed.
            if (authStateListener != null) firebaseAuth!!.removeAuthStateListener(authStateListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the step counter listener and registers it again
     */
    private fun reRegisterSensor() {
        val sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        try {
            // unregisterListener(this) removes this listener from every sensor, so repeated starts
            // never stack registrations.
            sm.unregisterListener(this)
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
            e.printStackTrace()
        }
        // Uses SENSOR_DELAY_NORMAL with a maximum report latency of 5 × 60,000,000 = 300,000,000
        // µs, which fits in an Int. The hardware may batch steps and deliver them up to five
        // minutes late, so steps can lag behind the actual walking.
        sm.registerListener(this,
            sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
            SensorManager.SENSOR_DELAY_NORMAL,
            (5 * MICROSECONDS_IN_ONE_MINUTE).toInt()
        )
    }
}
