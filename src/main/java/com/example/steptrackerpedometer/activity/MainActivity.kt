/*
 * Runs the main screen: a ViewPager of four pages tied to a curved bottom bar, the
 * activity-recognition permission flow with its bottom sheets, and the start of the SensorListener
 * service. It also syncs the local DataHelper tables with the signed-in user's Firestore documents
 * under Users/<uid>. The auth listener starts a sync that runs as one chain. Each stage handles
 * one table and then calls the next, whether its collection was empty, its query failed or its
 * loop reached the last row. Pull stages merge server rows into local rows by sync status, then
 * push stages upload pending rows.
 */
package com.example.steptrackerpedometer.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.ViewPagerAdapterMain
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.PreferenceData
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.fragment.ProfileFragment
import com.example.steptrackerpedometer.trackerservice.API26Wrapper
import com.example.steptrackerpedometer.trackerservice.SensorListener
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import np.com.susanthapa.curved_bottom_navigation.CbnMenuItem
import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView

/**
 * Implements ProfileFragment.OnClickFragmentToActivity so a fragment can ask the activity to
 * switch pages through onClick. Everything else is driven by lifecycle callbacks, the permission
 * result and the auth listener.
 */
class MainActivity : BaseActivity(), ProfileFragment.OnClickFragmentToActivity {
    /**
     * Holds the most recently opened permission sheet. Each openBottomSheet call replaces it, and
     * onResume dismisses it once the activity-recognition permission is granted.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Cached from the IS_PERMISSION_ALLOW preference in onCreate. It is used there, together with
     * permissionStatus, to decide whether the sensor service may be started at launch.
     */
    var isPermissionAllow = false
    /**
     * Mirrors the PERMISSION_STATUS preference. This class writes PERMISSION_STATUS_ALLOW,
     * PERMISSION_STATUS_DENIED and PERMISSION_STATUS_PERMANENT_DENIED, and only the first lets
     * onCreate start the service.
     */
    var permissionStatus = ""
    /**
     * Assigned in onCreate, which runs before onStart, so the non-null assertions in onStart and
     * onStop hold while the activity lives.
     */
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Registered in onStart and removed in onStop, so new syncs start only while the activity is
     * started. Firebase also invokes the listener right after registration, which triggers a sync
     * on each start when a user is already signed in.
     */
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Updated by the auth listener before onSync runs. Every sync stage dereferences it with !! to
     * build the Users/<uid> path, so the chain must only be started while it is non-null.
     */
    var firebaseUser: FirebaseUser? = null
    /**
     * One Firestore handle shared by the whole sync chain; each stage builds its own
     * CollectionReference from it.
     */
    val fireStore = FirebaseFirestore.getInstance()
    /**
     * Created in onCreate; touching it earlier throws UninitializedPropertyAccessException. All
     * local reads and writes of both sync directions go through it.
     */
    lateinit var dbHelper: DataHelper

    override fun onStart() {
        super.onStart()
        firebaseAuth!!.addAuthStateListener(authStateListener!!)
    }

    override fun onStop() {
        super.onStop()
        if (authStateListener != null) {
            // Removing the listener stops later auth changes from starting syncs, but Firestore
            // callbacks already in flight still run and keep the chain going.
            firebaseAuth!!.removeAuthStateListener(authStateListener!!)
        }
    }

    /**
     * Entry point of a sync. When offline it only shows a toast, and when Util.isLogin is false it
     * does nothing. Otherwise today's local daily row picks the start. A row that was never synced
     * (lastSyncStepData 0), is not marked deleted and has no deleted steps, or a missing row,
     * starts the pull chain. Any other row skips the pull and goes straight to pushing local data.
     */
    private fun onSync() {
        val isInternetAvailable = Util.isNetworkAvailable(applicationContext)
        if (isInternetAvailable) {
            val isLogin = Util.isLogin(applicationContext)
            if (isLogin) {
                // Today's key comes from Util.getCurrentDate, and only the first returned row is
                // inspected.
                var todayStepsData = dbHelper.getStepsData(false, Util.getCurrentDate())
                if (todayStepsData.isNotEmpty()) {
                    if (todayStepsData[0].lastSyncStepData == 0 && todayStepsData[0].status != Constant.STATUS_DELETE && todayStepsData[0].deletedStepsCount == 0) {
                        // The pull chain hands over to the push stages at its end, so both
                        // directions still run from here.
                        getServerDataAndSetOnLocal()
                    } else {
                        getLocalDataAndSetOnServer()
                    }
                } else {
                    if (todayStepsData.isEmpty()) {
                        getServerDataAndSetOnLocal()
                    } else {
                        getLocalDataAndSetOnServer()
                    }
                }

            }

        } else {
            // No retry is scheduled; the next sync happens on the next auth-listener call.
            val noInternet = getString(R.string.no_internet)
            Util.showToast(applicationContext, noInternet)
        }
    }

    /**
     * Starts the pull chain in this order: preferences, daily steps, hourly deletions, hourly
     * steps, sleep, daily water, hourly water, and then the push chain.
     */
    private fun getServerDataAndSetOnLocal() {
        getServerPreferenceAndSetLocal()
    }

    /**
     * Reads the Preference collection. If it is empty, the code sets
     * IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA and jumps straight to pushing local preferences, which
     * skips every other pull stage. Otherwise it copies the first document into local preferences
     * once, guarded by IS_STORE_PREFERENCE_SYNC, and moves on to the daily table. A failed read
     * also moves on to the daily table.
     */
    private fun getServerPreferenceAndSetLocal() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection("Preference")
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "getServerPreferenceAndSetLocal: LIST EMPTY")
                    // This flag is set here and in the daily pull; this class never reads or
                    // clears it.
                    Util.setPref(applicationContext, "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getPreferenceLocalAndSetServer()

                } else {
                    // IS_STORE_PREFERENCE_SYNC is also set after a successful preference push.
                    // Once either direction has succeeded, server preferences no longer overwrite
                    // local ones on later syncs.
                    if (!Util.getPref(applicationContext, "IS_STORE_PREFERENCE_SYNC", false)) {
                        // Only list[0] is read. The push side always writes the single document id
                        // "Preference", so one document per user is expected.
                        val list = snapshot.toObjects(PreferenceData::class.java);
                        Util.setPref(
                            applicationContext,
                            "SELECTED_GENDER",
                            list[0].gender
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_WEIGHT_NUMBER",
                            list[0].weightNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_WEIGHT_TYPE",
                            list[0].weightType
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_NUMBER",
                            list[0].heightNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_TYPE",
                            list[0].heightType
                        )
                        Util.setPref(applicationContext, "SELECTED_DOB_MONTH", list[0].dobMonth)
                        Util.setPref(applicationContext, "SELECTED_DOB_DATE", list[0].dobDate)
                        Util.setPref(applicationContext, "SELECTED_DOB_YEAR", list[0].dobYear)
                        // dailyGoal travels as a string because the push sends
                        // Util.getDailyGoals(...).toString(). It is parsed back here, and a
                        // non-numeric value throws NumberFormatException inside this callback.
                        Util.setDailyGoals(applicationContext, list[0].dailyGoal.toInt())
                        Util.setPref(
                            applicationContext,
                            "SELECTED_SENSITIVITY_NUMBER",
                            list[0].sensitivityNumber
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_HEIGHT_NUMBER_LENGTH",
                            list[0].heightNumberLength
                        )
                        Util.setPref(
                            applicationContext,
                            "SELECTED_UNIT_KG",
                            list[0].isSelectKg
                        )
                        // The key SELECTED_FIST_DAY is spelled the same way on the pull and push
                        // side. Renaming it in one place only would stop the value from
                        // round-tripping.
                        Util.setPref(
                            applicationContext,
                            "SELECTED_FIST_DAY",
                            list[0].firstDayOfWeek
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_time_hour",
                            list[0].hourReminder
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_time_minutes",
                            list[0].minuteReminder
                        )
                        Util.setPref(
                            applicationContext,
                            "preference_selected_reminder",
                            list[0].selectedReminderData
                        )
                        // Set only after every field has been copied, so an exception part-way
                        // leaves the flag false and the copy is tried again on the next sync.
                        Util.setPref(applicationContext, "IS_STORE_PREFERENCE_SYNC", true)
                        getServerDailyTableAndSetLocal()
                    } else {
                        getServerDailyTableAndSetLocal()
                    }
                }
            }.addOnFailureListener {
                it.printStackTrace()
                Log.e(TAG, "getServerPreferenceAndSetLocal:==>>Fail ${Unit}")
                // A failed read does not end the sync; the chain continues with the daily table.
                getServerDailyTableAndSetLocal()
            }
    }


    /**
     * Pulls dailyRecords and merges each server day into the local daily table. Documents are
     * keyed by Util.getTimeMillisFromDate(date, "dd/MM/yyyy"), the same key the daily push uses. A
     * locally pending row with a matching key is merged. A completed local row is left alone. A
     * day with no local row, or another status, is inserted as completed.
     */
    private fun getServerDailyTableAndSetLocal() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection("dailyRecords")
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "onSuccess: LIST EMPTY")
                    // An empty dailyRecords collection only sets the flag and moves on to the
                    // hourly stage; local daily rows are untouched.
                    Util.setPref(applicationContext, "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getServerHourlyTableAndSetLocal()
                } else {
                    // toObjects keeps snapshot order, so list[i] and snapshot.documents[i]
                    // describe the same document.
                    val list = snapshot.toObjects(StepsData::class.java);

                    for (i in list.indices) {
                        val docId = snapshot.documents[i].id
                        var dateWiseGetData = dbHelper.getStepsData(false, list[i].date)
                        if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_PENDING) {
                            // A pending row is merged only when the document id, parsed as Long,
                            // equals the local date's key; otherwise it is left for the push
                            // stage. A non-numeric document id throws here.
                            if (docId.toLong() == Util.getTimeMillisFromDate(dateWiseGetData[0].date, "dd/MM/yyyy")) {
                                val data = dateWiseGetData[0]
                                // The local row was never synced, so its counts are added to the
                                // server's. Example: local 1200 steps and server 800 give 2000,
                                // and lastSyncSteps records the server's 800. The row stays
                                // pending, so the push stage uploads the sum.
                                if (data.lastSyncStepData == 0) {
                                    val step = data.steps + list[i].steps
                                    val calories = data.calories + list[i].calories
                                    val distance = data.distance + list[i].distance
                                    val eventSteps = data.eventSteps + list[i].eventSteps
                                    val lastSyncSteps =
                                        if (data.lastSyncStepData == 0) list[i].steps else 0

                                    dbHelper.addUpdateDailySteps(
                                        step,
                                        calories,
                                        distance,
                                        data.time,
                                        data.date,
                                        data.strDateFormat,
                                        true,
                                        Constant.STATUS_SYNC_PENDING,
                                        eventSteps,
                                        data.firestoreId,
                                        lastSyncSteps
                                    )
                                } else {
                                    // The row was synced before, so the differences only decide
                                    // whether to write. Example: local 1500 and server 1000 give
                                    // step 500, and mergedSteps is (1500 - 1000) + 1000 = 1500,
                                    // the local value. If any of the four differences is zero the
                                    // row is not rewritten. lastSyncSteps is 0 in this branch.
                                    val step = data.steps - list[i].steps
                                    val calories = data.calories - list[i].calories
                                    val distance = data.distance - list[i].distance
                                    val eventSteps = data.eventSteps - list[i].eventSteps
                                    val mergedSteps = (data.steps - list[i].steps) + list[i].steps
                                    val mergedCalories =
                                        (data.calories - list[i].calories) + list[i].calories
                                    val mergedDistance =
                                        (data.distance - list[i].distance) + list[i].distance
                                    val mergedEventSteps =
                                        (data.eventSteps - list[i].eventSteps) + list[i].eventSteps
                                    val lastSyncSteps =
                                        if (data.lastSyncStepData == 0) list[i].steps else 0
                                    if (step != 0 && calories != 0.0 && distance != 0.0 && eventSteps != 0) {
                                        dbHelper.addUpdateDailySteps(
                                            mergedSteps,
                                            mergedCalories,
                                            mergedDistance,
                                            data.time,
                                            data.date,
                                            data.strDateFormat,
                                            true,
                                            Constant.STATUS_SYNC_PENDING,
                                            mergedEventSteps,
                                            data.firestoreId,
                                            lastSyncSteps
                                        )
                                    }
                                }
                            }
                        } else if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            // Completed local rows win; the server copy of that day is ignored.
                            Log.e(TAG, "onSuccess:::Not Insert==>>> ")
                        } else {
                            // A server-only day is stored with the sync flag false and status
                            // completed, and its own step count is passed as lastSyncSteps.
                            val data = list[i]
                            dbHelper.addUpdateDailySteps(
                                data.steps,
                                data.calories,
                                data.distance,
                                data.time,
                                data.date,
                                data.strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED,
                                data.eventSteps,
                                data.firestoreId,
                                data.steps
                            )
                        }

                        // The next stage is started from inside the loop at the last index, after
                        // every server day has been handled.
                        if (i == list.size - 1) {
                            getServerHourlyTableAndSetLocal()
                        }
                    }

                }

            }.addOnFailureListener {
                // On failure the chain still moves on to the hourly stage.
                getServerHourlyTableAndSetLocal()
                Log.e(TAG, "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Runs before the hourly pull and clears hourly rows marked STATUS_DELETE. For each one, the
     * matching hourlyRecords document is deleted. The local row is then removed in the completion
     * callback, which fires whether or not the server delete succeeded. With no rows at all, the
     * hourly pull starts at once.
     */
    private fun getServerHourlyTableAndSetLocal() {
        val list = dbHelper.getHourlyDataForSync(true)
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                if (list[i].status == Constant.STATUS_DELETE) {
                    // The hour key comes from strDateFormat through the same convertToCustomFormat
                    // and getTimeMillisFromDate calls used by the hourly pull and push, so all
                    // three address the same document.
                    val time = Util.convertToCustomFormat(
                        list[i].strDateFormat,
                        "yyyy-MM-dd HH",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val currentTime = Util.getTimeMillisFromDate(time, "yyyy-MM-dd HH")
                    Log.e(TAG,"onViewCreated:::Times==>>> $currentTime $time   ${list[i].strDateFormat}")
                    val usersRef: CollectionReference =
                        fireStore.collection("Users")
                    val docRef = usersRef.document(firebaseUser!!.uid)
                        .collection("hourlyRecords").document("$currentTime")
                    docRef.delete().addOnCompleteListener {
                        dbHelper.deleteHourlyStepsDateWiseHistory(
                            list[i].date,
                            list[i].time
                        )
                        // The hourly pull is started from the completion callback of the delete
                        // issued at the last index.
                        if (i == list.size-1){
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
     * Pulls hourlyRecords and matches each entry to local hourly rows by date and time. Pending
     * rows are considered only when the document id equals the local hour key. Completed rows are
     * kept as they are, and missing hours are inserted as completed. An empty result, a failure or
     * the last loop index all continue to the sleep stage.
     */
    private fun getServerHourlyDataAndSetOnServerAfterCheck() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection("hourlyRecords")
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "onSuccess: LIST EMPTY HOURLY")
                    getServerSleepTableAndSetLocal()
                } else {
                    val list = snapshot.toObjects(HourlyData::class.java)
                    for (i in list.indices) {
                        val docId = snapshot.documents[i].id
                        val dateWiseGetData =
                            dbHelper.getHourlyAllDataDateWise(list[i].date, list[i].time)
                        if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_PENDING) {
                            val hourText = Util.convertToCustomFormat(
                                dateWiseGetData[0].strDateFormat,
                                "yyyy-MM-dd HH",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            val currentTime = Util.getTimeMillisFromDate(
                                hourText,
                                "yyyy-MM-dd HH"
                            )
                            // docId must parse as a Long; a non-numeric document id throws
                            // NumberFormatException inside this callback and ends the chain there.
                            if (docId.toLong() == currentTime) {
                                val data = dateWiseGetData[0]
                                // Both branches compute the same values: mergedSteps equals data.steps,
                                // and the row is rewritten only when steps, calories and distance
                                // all differ from the server copy. lastSyncSteps is the server's
                                // steps when lastSyncStepData is 0, and 0 otherwise.
                                if (data.lastSyncStepData == 0) {
                                    val step = (data.steps - list[i].steps);
                                    val calories = (data.calories - list[i].calories);
                                    val distance = (data.distance - list[i].distance);
                                    val mergedSteps = (data.steps - list[i].steps) + list[i].steps
                                    val mergedCalories =
                                        (data.calories - list[i].calories) + list[i].calories
                                    val mergedDistance =
                                        (data.distance - list[i].distance) + list[i].distance
                                    val lastSyncSteps =
                                        if (data.lastSyncStepData == 0) list[i].steps else 0
                                    if (step != 0 && calories != 0.0 && distance != 0.0) {
                                        dbHelper.addUpdateHourlySteps(
                                            mergedSteps,
                                            data.time,
                                            data.date,
                                            data.strDateFormat,
                                            true,
                                            mergedDistance,
                                            mergedCalories,
                                            data.totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            data.firestoreId,
                                            lastSyncSteps
                                        )
                                    }
                                } else {
                                    val step = (data.steps - list[i].steps);
                                    val calories = (data.calories - list[i].calories);
                                    val distance = (data.distance - list[i].distance);
                                    val mergedSteps = (data.steps - list[i].steps) + list[i].steps
                                    val mergedCalories =
                                        (data.calories - list[i].calories) + list[i].calories
                                    val mergedDistance =
                                        (data.distance - list[i].distance) + list[i].distance
                                    val lastSyncSteps =
                                        if (data.lastSyncStepData == 0) list[i].steps else 0

                                    if (step != 0 && calories != 0.0 && distance != 0.0) {
                                        dbHelper.addUpdateHourlySteps(
                                            mergedSteps,
                                            data.time,
                                            data.date,
                                            data.strDateFormat,
                                            true,
                                            mergedDistance,
                                            mergedCalories,
                                            data.totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            data.firestoreId,
                                            lastSyncSteps
                                        )
                                    }
                                }

                            }
                        } else if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            // A completed local hour is never replaced by the server's values.
                            Log.e(TAG, "onSuccess:::Not Insert Hourly==>>> ")
                        } else {
                            // A server-only hour is stored with the sync flag false and status
                            // completed, keeping the server's totalTime and passing its steps as
                            // lastSyncSteps.
                            val data = list[i]
                            dbHelper.addUpdateHourlySteps(
                                data.steps,
                                data.time,
                                data.date,
                                data.strDateFormat,
                                false,
                                data.distance,
                                data.calories,
                                data.totalTime,
                                Constant.STATUS_SYNC_COMPLETED,
                                data.firestoreId,
                                data.steps
                            )
                        }
                        if (i == list.size - 1) {
                            getServerSleepTableAndSetLocal()
                        }
                    }
                }

            }.addOnFailureListener {
                getServerSleepTableAndSetLocal()
                Log.e(TAG, "onViewCreated:::addOnFailureListener==>  $it")
            }

    }

    /**
     * Pulls sleep records without merging. A server day is inserted as completed only when
     * getSleepData finds no local row for that date. Any existing local row, pending or not, is
     * left untouched. The daily water stage follows in every case.
     */
    private fun getServerSleepTableAndSetLocal() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection(Constant.TABLE_SLEEP_RECORD)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "onSuccess: SleepTable LIST EMPTY")
                    getServerDailyWaterTableAndSetLocal()
                } else {
                    val list = snapshot.toObjects(SleepData::class.java)
                    for (i in list.indices) {
                        val dateWiseGetData =
                            dbHelper.getSleepData(false, list[i].date)
                        if (dateWiseGetData.isEmpty()) {
                            val data = list[i]
                            dbHelper.addUpdateDailySleepData(
                                data.date,
                                data.wakeUpTime,
                                data.bedTime,
                                data.totalTime,
                                data.strDateFormat, false,
                                Constant.STATUS_SYNC_COMPLETED
                            )
                        }
                        if (i == list.size - 1) {
                            getServerDailyWaterTableAndSetLocal()
                        }
                    }
                }

            }.addOnFailureListener {
                getServerDailyWaterTableAndSetLocal()
                Log.e(TAG, "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Pulls daily water records keyed by the same date millis as the water push. Pending local
     * days with a matching key are merged and completed days are skipped. Other days are inserted
     * from the server, and their target becomes the water_target preference.
     */
    private fun getServerDailyWaterTableAndSetLocal() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection(Constant.TABLE_WATER_RECORD)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "onSuccess:TABLE_WATER_RECORD LIST EMPTY")
                    getServerHourlyWaterTableAndSetLocal()
                } else {
                    val list = snapshot.toObjects(WaterData::class.java)

                    for (i in list.indices) {
                        val docId = snapshot.documents[i].id
                        var dateWiseGetData =
                            dbHelper.getWaterDataForSync(true, list[i].date)
                        if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_PENDING) {
                            if (docId.toLong() == Util.getTimeMillisFromDate(dateWiseGetData[0].date, "dd/MM/yyyy")) {
                                val data = dateWiseGetData[0]
                                // For a pending local day, glasses are summed with the server's.
                                // The local target is kept, or the server's when none is set
                                // locally; it also replaces the "water_target" preference.
                                val totalGlass = data.totalGlass + list[i].totalGlass
                                val target = if (data.target != 0) data.target else list[i].target
                                Util.setPref(applicationContext, "water_target", target)
                                // totalML is derived as 250 times the merged glass count rather
                                // than taken from either side; for example, 6 glasses give 1500.
                                dbHelper.addUpdateWaterGlassMl(
                                    totalGlass,
                                    totalGlass * 250,
                                    data.date,
                                    data.strDateFormat,
                                    true,
                                    Constant.STATUS_SYNC_PENDING,
                                    target
                                )
                            }
                        } else if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e(TAG, "onSuccess:::Not Water Insert==>>> ")
                        } else {
                            val data = list[i]
                            dbHelper.addUpdateWaterGlassMl(
                                data.totalGlass,
                                data.totalGlass * 250,
                                data.date,
                                data.strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED,
                                data.target
                            )
                            // Each inserted day overwrites water_target, so with several new days
                            // the last one in snapshot order sets the preference.
                            Util.setPref(applicationContext, "water_target", data.target)
                        }
                        if (i == list.size - 1) {
                            getServerHourlyWaterTableAndSetLocal()
                        }
                    }


                }

            }.addOnFailureListener {
                getServerHourlyWaterTableAndSetLocal()
                Log.e(TAG, "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /**
     * Pulls hourly water entries, the last pull stage. Local rows are fetched by date and narrowed
     * to the one with the same strDateFormat. Pending matches get the server count added,
     * completed matches are skipped, and anything else is inserted as completed. Every path then
     * hands over to getLocalDataAndSetOnServer.
     */
    private fun getServerHourlyWaterTableAndSetLocal() {
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        usersRef.document(firebaseUser!!.uid)
            .collection(Constant.TABLE_HOURLY_WATER)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) {
                    Log.d(TAG, "onSuccess: LIST EMPTY HOURLY WATER")
                    getLocalDataAndSetOnServer()
                } else {
                    val list = snapshot.toObjects(HourlyWaterData::class.java)
                    for (i in list.indices) {
                        val docId = snapshot.documents[i].id
                        val dateWiseGetData =
                            dbHelper.getHourlyWaterAllDataDateWise(list[i].date).filter { it.strDateFormat == list[i].strDateFormat }
                        if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_PENDING) {
                            // The document id is compared with the millis of the row's date read
                            // with the dd/MM/yyyy pattern.
                            if (docId.toLong() == Util.getTimeMillisFromDate(
                                    dateWiseGetData[0].date,
                                    "dd/MM/yyyy"
                                )
                            ) {
                                val data = dateWiseGetData[0]
                                // Example: a local count of 2 and a server count of 3 give 5, and
                                // the row stays pending for the push stage.
                                val watCount = data.waterCount + list[i].waterCount
                                dbHelper.addUpdateHourlyWaterData(
                                    watCount,
                                    data.time,
                                    data.date,
                                    data.strDateFormat, true,
                                    Constant.STATUS_SYNC_PENDING
                                )
                            }
                        } else if (dateWiseGetData.isNotEmpty() && dateWiseGetData[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e(TAG, "onSuccess:::Not Insert Hourly Water==>>> ")
                        } else {
                            val data = list[i]
                            // A server-only entry is stored with the sync flag false and status
                            // completed.
                            dbHelper.addUpdateHourlyWaterData(
                                data.waterCount,
                                data.time,
                                data.date,
                                data.strDateFormat, false,
                                Constant.STATUS_SYNC_COMPLETED
                            )

                        }
                        if (i == list.size - 1) {
                            getLocalDataAndSetOnServer()
                        }
                    }


                }

            }.addOnFailureListener {
                // A failed read still starts the push chain.
                getLocalDataAndSetOnServer()
                Log.e(TAG, "onViewCreated:::addOnFailureListener==>  $it")
            }
    }

    /***************************All Set Local Data and Save On Server************************** */
    private fun getLocalDataAndSetOnServer() {
        // Starts the push chain in this order: preferences, daily steps, hourly steps, daily
        // water, hourly water, sleep, and then the LAST_SYNC_DATE stamp.
        getPreferenceLocalAndSetServer()
    }

    /*******************************Get Preference And Save On Sever************* */
    private fun getPreferenceLocalAndSetServer() {
        // Writes all profile and reminder preferences into the single document
        // Users/<uid>/Preference/Preference, replacing its contents. Unset preferences fall back
        // to the defaults given here, so the server receives a complete record. The rest of the
        // push chain runs only from the success callback, so a failed write ends this sync.
        val map = HashMap<String, Any>()
        val usersRef: CollectionReference =
            fireStore.collection("Users")
        val docRef: DocumentReference =
            usersRef.document(firebaseUser!!.uid)
                .collection("Preference").document("Preference");


        val selectGender = Util.getPref(applicationContext, "SELECTED_GENDER", getString(R.string.male))
        val weightNumber = Util.getPref(applicationContext, "SELECTED_WEIGHT_NUMBER", Constant.DEFAULT_WEIGHT_KG)
        val weightType = Util.getPref(applicationContext, "SELECTED_WEIGHT_TYPE", getString(R.string._kg))
        val heightNumber = Util.getPref(applicationContext, "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM)
        val heightType = Util.getPref(applicationContext, "SELECTED_HEIGHT_TYPE", getString(R.string._cm))
        val dobMonth = Util.getPref(applicationContext, "SELECTED_DOB_MONTH", getString(R.string.month1))
        val dobDate = Util.getPref(applicationContext, "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE)
        val dobYear = Util.getPref(applicationContext, "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)
        // Sent as a string; the preference pull converts it back with toInt.
        val dailyGoals = Util.getDailyGoals(applicationContext).toString()
        val sensitivityNumber =
            Util.getPref(applicationContext, "SELECTED_SENSITIVITY_NUMBER", 50)
        val heightLength = Util.getPref(
            applicationContext,
            "SELECTED_HEIGHT_NUMBER_LENGTH",
            50
        )
        val isSelectKg = Util.getPref(applicationContext, "SELECTED_UNIT_KG", true)
        val firstDayOfWeek =
            Util.getPref(applicationContext, "SELECTED_FIST_DAY", getString(R.string.sunday))
        val hourReminder = Util.getPref(applicationContext, "preference_selected_time_hour", 8)
        val minuteReminder = Util.getPref(applicationContext, "preference_selected_time_minutes", 30)
        val selectedReminderData = Util.getPref(applicationContext, "preference_selected_reminder", "")

        // getPref returns a nullable String here, so each !! throws NullPointerException if a null
        // comes back.
        map["gender"] = selectGender!!
        map["weightNumber"] = weightNumber
        map["weightType"] = weightType!!
        map["heightNumber"] = heightNumber
        map["heightType"] = heightType!!
        map["dobMonth"] = dobMonth!!
        map["dobDate"] = dobDate
        map["dobYear"] = dobYear
        map["dailyGoal"] = dailyGoals
        map["sensitivityNumber"] = sensitivityNumber
        map["heightNumberLength"] = heightLength
        map["isSelectKg"] = isSelectKg
        map["firstDayOfWeek"] = firstDayOfWeek!!
        map["hourReminder"] = hourReminder
        map["minuteReminder"] = minuteReminder
        map["selectedReminderData"] = selectedReminderData!!
        docRef.set(map)
            .addOnSuccessListener {
                // Marks preferences as synced, so later pulls no longer copy server preferences
                // over local ones.
                Util.setPref(applicationContext, "IS_STORE_PREFERENCE_SYNC", true)
                getDailyTableDataAndSetServer()
            }

    }


    /*******************************Get Daily Table And Save On serve************************* */
    private fun getDailyTableDataAndSetServer() {
        // Pushes the local daily rows returned by getStepsData(true, "", true), each to
        // dailyRecords/<date millis>. Rows marked STATUS_DELETE are deleted on the server and then
        // locally. The others are written with status completed. After a successful write, the
        // local row is marked completed with the document id and a lastSyncSteps value.
        val list = dbHelper.getStepsData(true, "", true)
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val data = list[i]
                val map = HashMap<String, Any>()
                val currentTime = Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy")
                val usersRef: CollectionReference =
                    fireStore.collection("Users")
                val docRef = usersRef.document(firebaseUser!!.uid).collection("dailyRecords")
                    .document(currentTime.toString());
                map["id"] = data.id
                map["steps"] = data.steps
                map["calories"] = data.calories
                map["distance"] = data.distance
                map["time"] = data.time
                map["date"] = data.date
                map["strDateFormat"] = data.strDateFormat
                map["createDate"] = data.createDate
                if (data.status == Constant.STATUS_DELETE) {
                    map["status"] = Constant.STATUS_DELETE
                } else {
                    map["status"] = Constant.STATUS_SYNC_COMPLETED
                }
                // docRef.id is the date-millis string chosen above, so the stored firestoreId
                // equals the document name.
                map["firestoreId"] = docRef.id
                map["eventSteps"] = data.eventSteps
                Log.e(TAG, "onViewCreated: Db Time==>> ${Gson().toJson(map)}")

                if (data.status == Constant.STATUS_DELETE) {
                    // Local deletion runs on completion, success or failure, so the local row is
                    // dropped even if the server delete fails.
                    docRef.delete().addOnCompleteListener {
                        dbHelper.deleteDailyStepsDateWiseHistory(
                            data.date
                        )
                    }
                    if (i == list.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }
                } else {
                    // lastSyncSteps is the row's step count on a row whose lastSyncStepData is
                    // still 0, and 0 otherwise. For example, a first push of 3000 steps records
                    // 3000.
                    var lastSyncSteps: Int = 0;
                    if (data.lastSyncStepData == 0) {
                        lastSyncSteps = data.steps;
                    }
                    docRef.set(map)
                        .addOnSuccessListener {
                            dbHelper.updateIsSyncForDailyStepsRecord(
                                data.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                docRef.id,
                                lastSyncSteps,
                                data.date
                            )
                        }

                    // The next stage starts as soon as the last write is issued, not when it
                    // finishes. Writes and their local status updates complete later in their own
                    // callbacks.
                    if (i == list.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }
                }


            }
        } else {
            getHourlyTableDataAndSetServer()
        }
    }

    /********************************Get Hour Table And Save On server************************ */
    private fun getHourlyTableDataAndSetServer() {

        // Pushes local hourly rows to hourlyRecords/<hour millis>, with the same key as the hourly
        // pull and delete pass. Deleted rows are removed on the server and then locally, in the
        // completion callback. The rest are written as completed and, on success, marked completed
        // locally with the document id.
        val list = dbHelper.getHourlyDataForSync()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val data = list[i]
                val map = HashMap<String, Any>()
                val time = Util.convertToCustomFormat(
                    list[i].strDateFormat,
                    "yyyy-MM-dd HH",
                    "yyyy-MM-dd HH:mm:ss"
                )
                val currentTime = Util.getTimeMillisFromDate(time, "yyyy-MM-dd HH")

                Log.e(
                    TAG,
                    "getHourlyTableDataAndSetServer:::time==>> $time  $currentTime  ${Gson().toJson(data)}"
                )

                val usersRef: CollectionReference =
                    fireStore.collection("Users")
                val docRef = usersRef.document(firebaseUser!!.uid).collection("hourlyRecords")
                    .document(currentTime.toString());
                map["id"] = data.id
                if (data.lastSyncStepData == 0) {
                    val list = dbHelper.getStepsData(false, Util.getCurrentDate())
                    if (list.isNotEmpty()) {
                        map["steps"] = data.steps
                    } else {
                        map["steps"] = data.steps
                    }
                } else {
                    map["steps"] = data.steps
                }
                map["time"] = data.time
                map["date"] = data.date
                map["distance"] = data.distance
                map["strDateFormat"] = data.strDateFormat
                map["calories"] = data.calories
                map["totalTime"] = data.totalTime
                if (data.status == Constant.STATUS_DELETE) {
                    map["status"] = Constant.STATUS_DELETE
                } else {
                    map["status"] = Constant.STATUS_SYNC_COMPLETED
                }

                map["firestoreId"] = docRef.id
                if (data.status == Constant.STATUS_DELETE) {
                    docRef.delete().addOnCompleteListener {

                        dbHelper.deleteHourlyStepsDateWiseHistory(data.date, data.time)
                    }
                    if (i == list.size - 1) {
                        getWaterTableDataAndSetServer()
                    }

                } else {
                    docRef.set(map)
                        .addOnSuccessListener {
                            // Passes the row's current steps where the daily push passes its
                            // computed lastSyncSteps.
                            dbHelper.updateIsSyncForHourlyStepsRecord(
                                data.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                docRef.id,
                                data.steps,
                                data.time,
                                data.date
                            )
                        }
                    if (i == list.size - 1) {
                        getWaterTableDataAndSetServer()
                    }

                }
            }
        } else {
            getWaterTableDataAndSetServer()
        }
    }

    /***********************************Get Water Table And Save On server************************ */
    private fun getWaterTableDataAndSetServer() {
        // Pushes daily water rows to the water record collection under the date millis and marks
        // each completed once its write succeeds. The hourly water stage is started at the last
        // index, without waiting for the writes.
        val list = dbHelper.getWaterDataForSync(false, "")
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val data = list[i]
                val map = HashMap<String, Any>()
                val currentTime = Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy")
                val usersRef: CollectionReference =
                    fireStore.collection("Users")
                val docRefWater = usersRef.document(firebaseUser!!.uid).collection(Constant.TABLE_WATER_RECORD)
                    .document(currentTime.toString());
                map[Constant.WATER_RECORD_ID] = data.id
                map[Constant.WATER_RECORD_DATE] = data.date
                map[Constant.WATER_RECORD_STRDATEFORMAT] = data.strDateFormat
                // A row with target 0 sends the water_target preference instead, which defaults to
                // 10.
                if (data.target == 0) {
                    map[Constant.WATER_RECORD_TARGET] = Util.getPref(applicationContext, "water_target", 10)
                } else {
                    map[Constant.WATER_RECORD_TARGET] = data.target
                }
                map[Constant.WATER_RECORD_TOTALGLASS] = data.totalGlass
                map[Constant.WATER_RECORD_TOTALML] = data.totalML

                docRefWater.set(map)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForWaterData(
                            data.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }

                if (i == list.size - 1) {
                    getHourlyWaterTableDataAndSetServer()
                }

            }
        } else {
            getHourlyWaterTableDataAndSetServer()
        }
    }

    /***********************************Get Hour Water Table And Save On server************************ */
    private fun getHourlyWaterTableDataAndSetServer() {
        // Pushes hourly water rows from getWaterHourlyDataForSync(true). Each document key is the
        // millis of strDateFormat read with the full yyyy-MM-dd HH:mm:ss pattern, and each row is
        // marked completed after its write succeeds.
        val list = dbHelper.getWaterHourlyDataForSync(true)
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val data = list[i]
                val map = HashMap<String, Any>()
                val currentTime = Util.getTimeMillisFromDate(data.strDateFormat, "yyyy-MM-dd HH:mm:ss")

                val usersRef: CollectionReference =
                    fireStore.collection("Users")
                val docRefWater = usersRef.document(firebaseUser!!.uid).collection(Constant.TABLE_HOURLY_WATER)
                    .document(currentTime.toString());
                map[Constant.HOURLY_WATER_ID] = data.id
                map[Constant.HOURLY_WATER_COUNT] = data.waterCount
                map[Constant.HOURLY_WATER_TIME] = data.time
                map[Constant.HOURLY_WATER_DATE] = data.date
                map[Constant.HOURLY_WATER_STR_DATE_FORMAT] = data.strDateFormat
                docRefWater.set(map)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForHourlyWaterData(
                            data.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }
                if (i == list.size - 1) {
                    getSleepTableDataAndSetServer()
                }

            }
        } else {
            getSleepTableDataAndSetServer()
        }
    }

    /************************************** Get Sleep Table And Save On serve **************************** */
    private fun getSleepTableDataAndSetServer() {
        // Last push stage: writes each sleep row under its date millis in the sleep collection and
        // marks it completed on success. No further stage is called from here.
        val list = dbHelper.getSleepDataForSync()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val data = list[i]
                val map = HashMap<String, Any>()
                val currentTime =
                    Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy").toString()
                val usersRef: CollectionReference =
                    fireStore.collection("Users")
                val docRefSleep = usersRef.document(firebaseUser!!.uid).collection(Constant.TABLE_SLEEP_RECORD)
                    .document(currentTime);
                map[Constant.SLEEP_RECORD_ID] = data.id
                map[Constant.SLEEP_RECORD_DATE] = data.date
                map[Constant.SLEEP_RECORD_BEDTIME] = data.bedTime
                map[Constant.SLEEP_RECORD_WAKEUPTIME] = data.wakeUpTime
                map[Constant.SLEEP_RECORD_TOTALTIME] = data.totalTime
                map[Constant.SLEEP_RECORD_STRDATEFORMAT] = data.strDateFormat
                docRefSleep.set(map)
                    .addOnSuccessListener {
                        dbHelper.updateIsSyncForSleepData(
                            data.id,
                            Constant.STATUS_SYNC_COMPLETED
                        )
                    }
            }
        }
        // LAST_SYNC_DATE is stamped right after the sleep writes are issued, whether or not there
        // were rows and before any write has finished.
        Util.setPref(applicationContext, "LAST_SYNC_DATE", Util.getCurrentDateWithFullFormat())
    }


    /**
     * Sets up auth, local storage and the pager, then starts the sensor service if the stored
     * flags allow it, and finally checks the activity-recognition permission. The auth listener
     * created here is only registered in onStart, so no sync runs before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseAuth = FirebaseAuth.getInstance()
        // The lambda parameter shadows the field of the same name and refers to the FirebaseAuth
        // instance reporting the change.
        authStateListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            firebaseUser = firebaseAuth.currentUser
            if (firebaseUser != null) {
                if (Util.isNetworkAvailable(this)) {
                    onSync()
                }
            }
        }
        dbHelper = DataHelper(applicationContext)
        // Initialises the shared companion formatter with US number formatting. Code reading
        // MainActivity.formatter needs an instance to have run onCreate first, or the lateinit
        // access throws.
        formatter = NumberFormat.getInstance(Locale.US)
        initBottomView()
        this.isPermissionAllow = Util.getPref(this, "IS_PERMISSION_ALLOW", false)
        this.permissionStatus = Util.getPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_DENIED")!!
        // is_service_running defaults to true, so the service starts as soon as the permission has
        // been recorded as allowed.
        val isServiceRunning: Boolean = Util.getPref(this, "is_service_running", true)
        if (isServiceRunning
            && this.isPermissionAllow && this.permissionStatus == "PERMISSION_STATUS_ALLOW"
        ) {
            // From Android O on, the service is started through
            // API26Wrapper.startForegroundService; older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                API26Wrapper.startForegroundService(this, Intent(this, SensorListener::class.java))
            } else {
                startService(Intent(this, SensorListener::class.java))
            }
        }
        requestPermissionForActivityStep()
    }

    /**
     * On Android Q and later, ACTIVITY_RECOGNITION is a runtime permission. When it is not yet
     * granted it is requested with code 101, and the outcome arrives in
     * onRequestPermissionsResult. Below Q no prompt is shown. The permission is recorded as
     * allowed and the service is started directly, without checking is_service_running.
     */
    private fun requestPermissionForActivityStep() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val isPermissionRequired = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
            if (isPermissionRequired) {
                requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), 101)
            }
        } else {
            Util.setPref(this, "IS_PERMISSION_ALLOW", true)
            Util.setPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_ALLOW")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                API26Wrapper.startForegroundService(this, Intent(this, SensorListener::class.java))
            } else {
                startService(Intent(this, SensorListener::class.java))
            }
        }

    }

    /**
     * Handles request code 101 only. When granted, it records the permission, starts the service
     * if is_service_running allows it, and offers the battery sheet when
     * Util.isBatteryOptimizationAllow is false. When denied, it shows a settings sheet if no
     * rationale will be shown any more. Otherwise it shows a sheet that asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An interrupted request delivers empty results
            101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permissions", "Permission Granted:::::: " + permissions[0])
                Util.setPref(this, "IS_PERMISSION_ALLOW", true)
                Util.setPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_ALLOW")
                val isServiceRunning: Boolean = Util.getPref(this, "is_service_running", true)
                if (isServiceRunning) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        API26Wrapper.startForegroundService(
                            this,
                            Intent(this, SensorListener::class.java)
                        )
                    } else {
                        startService(Intent(this, SensorListener::class.java))
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val isIgnoringBatteryOptimizations = Util.isBatteryOptimizationAllow(this)
                    if (!isIgnoringBatteryOptimizations) {
                        val permissionMessage = getString(R.string.permission_required)
                        openBottomSheet(false, permissionMessage)
                    }
                }

            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A false result right after a denial means the system will not show the
                    // prompt again, so only the app settings screen can grant the permission.
                    val showRationale = shouldShowRequestPermissionRationale(permissions[0])
                    if (!showRationale) {
                        Log.e(TAG, "onRequestPermissionsResult:showRationale If==>> $showRationale")
                        Util.setPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_PERMANENT_DENIED")
                        val permissionMessage = getString(R.string.permission_step)
                        openBottomSheet(true, permissionMessage)

                    } else {
                        // This check limits the retry sheet and the DENIED status to the
                        // activity-recognition request.
                        if (Manifest.permission.ACTIVITY_RECOGNITION == permissions[0]) {
                            Util.setPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_DENIED")
                            val permissionMessage = getString(R.string.permission_step)
                            openBottomSheet(false, permissionMessage)
                            Log.e(TAG, "onRequestPermissionsResult:showRationale Else==>> $showRationale")
                        }
                    }
                }
                Log.e("Permissions", "Permission Denied:::::: " + permissions[0])
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Builds the pager and the curved bottom bar and keeps them in step both ways: a menu tap sets
     * the page, and a swipe re-selects the menu item. activeIndex picks the starting page, and
     * onClick calls this again with 1.
     */
    private fun initBottomView(activeIndex: Int = 0) {
        val adapter = ViewPagerAdapterMain(supportFragmentManager)
        // Setting the limit to the page count keeps every page's fragment alive when it is swiped
        // off screen.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = adapter.count
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter

        // Menu items map by position to pager pages, since the tap index is used directly as
        // currentItem, so this order must match the adapter's pages.
        val menuItems = arrayOf(
            CbnMenuItem(R.drawable.ic_navi_home, R.drawable.avd_home),
            CbnMenuItem(R.drawable.ic_navi_history, R.drawable.avd_history),
            CbnMenuItem(R.drawable.ic_navi_profile, R.drawable.avd_water),
            CbnMenuItem(R.drawable.ic_navi_setting, R.drawable.avd_setting)
        )
        findViewById<CurvedBottomNavigationView>(R.id.nav_view).setMenuItems(menuItems, activeIndex)
        findViewById<ViewPager>(R.id.view_pager).currentItem = activeIndex

        findViewById<CurvedBottomNavigationView>(R.id.nav_view).setOnMenuItemClickListener { _, i ->
            findViewById<ViewPager>(R.id.view_pager).currentItem = i
        }

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // setMenuItems is called again with the new position so the bar's highlight
                // follows swipes.
                findViewById<CurvedBottomNavigationView>(R.id.nav_view).setMenuItems(menuItems, position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Called by ProfileFragment. Only the profile string has an effect, and it rebuilds the bottom
     * view on page 1.
     */
    override fun onClick(position: String) {
        if (position == getString(R.string.profile)) {
            initBottomView(1)
        }
    }

    /**
     * Covers the return from the settings screen. If the permission is now granted, it is recorded
     * and any open permission sheet is closed. The battery sheet is then offered until its button
     * sets IS_ASKED_PERMISSION_BATTERY.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && checkCallingOrSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            Util.setPref(this, "IS_PERMISSION_ALLOW", true)
            Util.setPref(this, "PERMISSION_STATUS", "PERMISSION_STATUS_ALLOW")
            bottomSheetDialog?.dismiss()
            val isAskedPermissionOfBattery: Boolean = Util.getPref(this, "IS_ASKED_PERMISSION_BATTERY", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val isIgnoringBatteryOptimizations = Util.isBatteryOptimizationAllow(this)
                if (!isIgnoringBatteryOptimizations && !isAskedPermissionOfBattery) {
                    val permissionMessage = getString(R.string.permission_required)
                    openBottomSheet(false, permissionMessage)
                }
            }
        }
    }

    /**
     * Shows a permission sheet whose content depends on the message passed in. The step message
     * hides the battery section and shows either the settings or the allow section, chosen by
     * isOpenSetting. The battery message shows the battery section and its button.
     */
    private fun openBottomSheet(isOpenSetting: Boolean, permissionMessage: String) {
        bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        bottomSheetDialog!!.setContentView(R.layout.bottom_sheet_permission)
        // The sheet cannot be cancelled by back or an outside tap; it closes through its own
        // buttons or onResume.
        bottomSheetDialog!!.setCancelable(false)
        val txtAllowPermission = bottomSheetDialog!!.findViewById<TextView>(R.id.txtAllowBtn)
        val txtGoSetting = bottomSheetDialog!!.findViewById<TextView>(R.id.txtGoToSetBtn)
        val llSettingView = bottomSheetDialog!!.findViewById<LinearLayout>(R.id.llSettingView)
        val llAllowView = bottomSheetDialog!!.findViewById<LinearLayout>(R.id.llAllowView)
        val llBottomPermission = bottomSheetDialog!!.findViewById<LinearLayout>(R.id.llBottomPermission)

        // The branch is chosen by comparing the message with the string resources, so callers must
        // pass exactly those strings.
        if (permissionMessage == getString(R.string.permission_step)) {
            llBottomPermission!!.visibility = View.GONE
            if (isOpenSetting) {
                llSettingView!!.visibility = View.VISIBLE
                llAllowView!!.visibility = View.GONE
            } else {
                llAllowView!!.visibility = View.VISIBLE
                llSettingView!!.visibility = View.GONE
            }
            txtAllowPermission!!.setOnClickListener {
                bottomSheetDialog!!.dismiss()
                // Asks again through the same path, which re-requests the permission on Q and
                // later and reports back to onRequestPermissionsResult.
                requestPermissionForActivityStep()
            }
            txtGoSetting!!.setOnClickListener {
                // Opens the app's settings screen; a grant made there is picked up by onResume.
                Util.openAppSetting(this, true)
            }

        } else if (permissionMessage == getString(R.string.permission_required)) {
            llBottomPermission!!.visibility = View.VISIBLE
            val txtUpdatePermission = bottomSheetDialog!!.findViewById<TextView>(R.id.txtUpdateSetting)
            txtUpdatePermission!!.setOnClickListener {
                val intent = Intent()
                // Asks the system to exempt this package from battery optimisation. The flag set
                // afterwards stops onResume from offering this sheet again.
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.setData(Uri.parse("package:$packageName"))
                startActivity(intent)
                bottomSheetDialog!!.dismiss()
                Util.setPref(this, "IS_ASKED_PERMISSION_BATTERY", true)
            }
        }


        // The listener is attached before show() so it runs for this display.
        bottomSheetDialog!!.setOnShowListener { dialog: DialogInterface -> bgTrans(dialog) }
        bottomSheetDialog!!.show()
    }

    /**
     * Makes the Material sheet container design_bottom_sheet transparent so only the inflated
     * layout's own background shows. It returns without changes if the container is not found.
     */
    private fun bgTrans(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val background = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        background.setBackgroundColor(Color.TRANSPARENT)
    }


    companion object {
        private const val TAG = "TAG"
        lateinit var formatter: NumberFormat
    }
}
