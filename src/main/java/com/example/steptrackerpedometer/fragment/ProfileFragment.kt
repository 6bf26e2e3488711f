/*
 * Shows the profile screen: lifetime step, calorie and distance totals from the local DataHelper
 * database, switches for dark mode and water reminders, navigation rows, and a Google sign-in that
 * turns on two-way sync with Firestore under Users/{uid}. Sync is one callback chain: onSync picks
 * a direction, the pull steps read the Preference, dailyRecords, hourlyRecords, sleep, water and
 * hourly-water collections in that order and merge them into local rows, and the push steps then
 * write preferences, daily, hourly, water, hourly-water and sleep rows and finish with a toast, a
 * last-sync stamp and a refresh. Each pull step starts the next one from its success or failure
 * listener, or after its last loop index, so a failed pull does not stop the chain. The Firestore
 * steps dereference firebaseUser, which only the auth-state listener assigns. initFirebaseAuth,
 * called in onViewCreated, must run before onStart registers that listener, and dbHelper exists
 * only after init has run from onResume.
 */
package com.example.steptrackerpedometer.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.AchievementsActivity
import com.example.steptrackerpedometer.activity.DeviceSettingActivity
import com.example.steptrackerpedometer.activity.InstructionsActivity
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.PremiumActivity
import com.example.steptrackerpedometer.custom.CommonConstantAd
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.PreferenceData
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.interfaces.FireADS
import com.example.steptrackerpedometer.trackerservice.App
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.example.steptrackerpedometer.watertracker.AlarmHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

/**
 * State is kept in Util preferences under string keys, and the pull and push sides of sync must
 * use the same key strings. For example, SELECTED_GENDER is written in
 * getServerPreferenceAndSetLocal and read back in getPreferenceLocalAndSetServer.
 */
class ProfileFragment : Fragment() {

    /**
     * Set once in onAttach and used with a non-null assertion by the profile-history row, so that
     * row depends on the host activity implementing the interface.
     */
    var activityClickListener: OnClickFragmentToActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement the interface makes the cast throw. The exception is
            // rethrown with the activity named in the message, so attaching to the wrong host
            // fails at once instead of at the first click.
            activityClickListener = activity as OnClickFragmentToActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnClickFragmentToActivity")
        }
    }

    /**
     * Flips the night mode based on the configuration in effect at call time, not on the switch
     * value. When night is on it requests MODE_NIGHT_NO and stores Ui_Mode false, and the reverse
     * when night is off. App.changeAppMode is then asked to apply the stored mode.
     */
    private fun changeDarkModeTheme() {
        try {
            // Masking with UI_MODE_NIGHT_MASK keeps only the night bits. An undefined night value
            // matches neither branch, so only changeAppMode runs and Ui_Mode keeps whatever the
            // switch listener stored.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    MainActivity().delegate.localNightMode =
                        AppCompatDelegate.MODE_NIGHT_NO
                    Util.setPref(requireContext(), "Ui_Mode", false)

                }
                Configuration.UI_MODE_NIGHT_NO -> {

                    MainActivity().delegate.localNightMode =
                        AppCompatDelegate.MODE_NIGHT_YES
                    Util.setPref(requireContext(), "Ui_Mode", true)
                }

            }
            // Any exception here, a failed cast to App included, is caught below and only printed.
            requireActivity().application.let {
                (it as App).changeAppMode()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The host receives a title string and decides what to show; this fragment only ever sends the
     * profile string resource.
     */
    interface OnClickFragmentToActivity {
        fun onClick(title: String)
    }

    /**
     * Every sync step reads and writes through this one instance, and all documents live under
     * Users/{uid}.
     */
    val fireStore = FirebaseFirestore.getInstance()

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches STARTED. Only RESULT_OK results go on to handleSignInResult; a
     * cancelled picker only reaches the log line.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent = result.data!!
            // Turns the returned intent into a Task whose result, or ApiException, is unwrapped in
            // handleSignInResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            handleSignInResult(task)

        }
        Log.e("TAG", "result===>>> : $result")
    }


    private var firebaseAuth: FirebaseAuth? = null
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Assigned only by the auth-state listener. A null value means Firebase has no user, and
     * onLoginProcess uses that to choose between launching sign-in and showing the sign-out
     * dialog.
     */
    var firebaseUser: FirebaseUser? = null
    /**
     * Assigned in init, which first runs from onResume. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DataHelper
    var name: String? = null
    /**
     * Replaced by each showProgress call, and cancelProgress dismisses whichever instance is
     * current when its delayed post runs.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Util.getPref(requireContext(), "pref_key_purchase_status", false)) {
            requireView().findViewById<LinearLayout>(R.id.llRemoveAd).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llRemoveAd).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.llRemoveAd).visibility = View.GONE


        // The instructions, achievements and profile-history rows share one pattern: when online,
        // the action waits for the ad flow's fireScreen callback; when offline, it runs
        // immediately.
        requireView().findViewById<LinearLayout>(R.id.llInstruction).setOnClickListener {
            if (Util.isNetworkAvailable(requireContext())) {
                // When online, navigation waits for the ad flow's fireScreen callback. When
                // offline it opens the screen straight away.
                CommonConstantAd.countMainSubAdFunction(requireContext(), true,
                    object : FireADS {

                        override fun fireScreen() {
                            startActivity(Intent(requireContext(), InstructionsActivity::class.java))
                        }

                    })
            } else {
                startActivity(Intent(requireContext(), InstructionsActivity::class.java))

            }

        }

        // Same online and offline split as the instructions row, but opening AchievementsActivity.
        requireView().findViewById<LinearLayout>(R.id.llAchievement).setOnClickListener {
            if (Util.isNetworkAvailable(requireContext())) {
                CommonConstantAd.countMainSubAdFunction(requireContext(), true,
                    object : FireADS {
                        override fun fireScreen() {
                            startActivity(Intent(requireContext(), AchievementsActivity::class.java))
                        }
                    })
            } else {
                startActivity(Intent(requireContext(), AchievementsActivity::class.java))

            }
        }

        // The profile-history row starts no activity of its own. It forwards the profile title to
        // the host through activityClickListener, once directly and once from fireScreen.
        requireView().findViewById<LinearLayout>(R.id.llProfileHistory).setOnClickListener {

            if (Util.isNetworkAvailable(requireContext())) {
                CommonConstantAd.countMainSubAdFunction(requireContext(), true,
                    object : FireADS {

                        override fun fireScreen() {
                            activityClickListener!!.onClick(getString(R.string.profile))
                        }
                    })
            } else {
                activityClickListener!!.onClick(getString(R.string.profile))

            }

        }

        // The saved state is applied before the listener is attached, so restoring the switch does
        // not trigger a theme change.
        requireView().findViewById<SwitchCompat>(R.id.switchDarkLightMode).isChecked =
            Util.getPref(requireContext(), "Ui_Mode", false)
        requireView().findViewById<SwitchCompat>(R.id.switchDarkLightMode)
            .setOnCheckedChangeListener { _, isChecked ->
                try {
                    // Setting the same checked value again does not fire the listener a second
                    // time, because CompoundButton ignores unchanged states.
                    requireView().findViewById<SwitchCompat>(R.id.switchDarkLightMode).isChecked =
                        isChecked


                    Util.setPref(
                        requireContext(),
                        "Ui_Mode",
                        isChecked
                    )

                    // changeDarkModeTheme reads the live configuration and rewrites Ui_Mode
                    // itself, so the value stored just above can be replaced by the value it
                    // derives.
                    changeDarkModeTheme()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        // As with the theme switch, the stored value is applied before the listener is attached,
        // so no alarm calls run when the screen opens.
        requireView().findViewById<SwitchCompat>(R.id.switchWaterDrink).isChecked =
            Util.getPref(
                requireContext(),
                "PREF_IS_WATER_TRACKER_ON",
                false
            )


        // The preference is stored first. Turning the switch on then calls setNotificationsAlarm
        // followed by setCancelNotificationAlarm, while turning it off calls only
        // setCancelNotificationAlarm.
        requireView().findViewById<SwitchCompat>(R.id.switchWaterDrink)
            .setOnCheckedChangeListener { view, isChecked ->

                Util.setPref(
                    requireContext(),
                    "PREF_IS_WATER_TRACKER_ON",
                    isChecked
                )

                if (isChecked) {
                    Util.setPref(
                        requireContext(),
                        "PREF_IS_WATER_TRACKER_ON",
                        true
                    )
                    AlarmHelper.setNotificationsAlarm(requireContext())
                    AlarmHelper.setCancelNotificationAlarm(requireContext())

                } else {
                    AlarmHelper.setCancelNotificationAlarm(requireContext())
                }
            }


        requireView().findViewById<LinearLayout>(R.id.llFeedback).setOnClickListener {
            Util.contactUs((requireContext()))
        }

        requireView().findViewById<LinearLayout>(R.id.llPrivacyLink).setOnClickListener {
            Util.openUrl(requireContext(), "https://www.stepapp.example/privacy.htm")
        }

        // This must run before onStart, which force-unwraps firebaseAuth and authStateListener. It
        // also creates mSignInClient, which onLoginProcess and the sign-out dialog force-unwrap.
        initFirebaseAuth()

        // The backup row only acts when IS_LOGIN is false. Once logged in, a tap does nothing, and
        // sync is reached through imgSyncData instead.
        requireView().findViewById<LinearLayout>(R.id.llBackupAndRestore).setOnClickListener {

            if (!Util.isLogin(requireContext())) {
                onLoginProcess()
            }
        }
        // Uses the IS_LOGIN preference rather than firebaseUser. When logged in it syncs with the
        // progress dialog shown.
        requireView().findViewById<AppCompatImageView>(R.id.imgSyncData).setOnClickListener {

            if (!Util.isLogin(requireContext())) {
                onLoginProcess()
            } else {
                onSync(true)
            }

        }

        // This icon is made visible only by the auth-state listener when a Firebase user exists.
        requireView().findViewById<AppCompatImageView>(R.id.imgSyncMore).setOnClickListener {
            openSignOutDialog()
        }

        requireView().findViewById<LinearLayout>(R.id.llRemoveAd).setOnClickListener {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.llDeviceSetting).setOnClickListener {

            startActivity(Intent(requireContext(), DeviceSettingActivity::class.java))
        }
    }


    /**
     * Offline, this shows a toast. With no Firebase user it launches the Google picker, whose
     * result comes back through signInLauncher. If a Firebase user exists while IS_LOGIN is false,
     * for example after the Users document write failed in firebaseAuthWithGoogle, it offers
     * sign-out instead.
     */
    private fun onLoginProcess() {
        if (Util.isNetworkAvailable(requireContext())) {
            if (firebaseUser == null) {
                val signInIntent = mSignInClient!!.signInIntent
                signInLauncher.launch(signInIntent)
            } else {
                openSignOutDialog()
            }

        } else {
            Util.showToast(requireContext(), getString(R.string.no_internet))
        }
    }

    /**
     * Chooses the sync direction from today's local daily row. When there is no row for today, or
     * the row has lastSyncStepData 0, a status other than STATUS_DELETE and deletedStepsCount 0,
     * the full pull-then-push chain runs. Any other row, for example one whose lastSyncStepData is
     * already nonzero, skips the pull and goes straight to the push. isShowDialog is false after
     * sign-in because handleSignInResult has already shown the dialog.
     */
    private fun onSync(isShowDialog: Boolean = false) {
        if (Util.isNetworkAvailable(requireContext())) {
            if (Util.isLogin(requireContext())) {
                if (isShowDialog) {
                    requireActivity().runOnUiThread {
                        showProgress()
                    }
                }
                val list = dbHelper.getStepsData(false, Util.getCurrentDate())
                if (list.isNotEmpty()) {
                    if (list[0].lastSyncStepData == 0 && list[0].status != Constant.STATUS_DELETE && list[0].deletedStepsCount == 0) {
                        getServerDataAndSetOnLocal()
                    } else {
                        Log.e("TAG", "onViewCreated:Firestore Data not fetch===>>>  ")
                        getLocalDataAndSetOnServer()
                    }
                } else {
                    if (list.isEmpty()) {
                        getServerDataAndSetOnLocal()
                    } else {
                        getLocalDataAndSetOnServer()
                    }
                }
            } else {
                Util.showToast(requireContext(), getString(R.string.please_login_first))
            }
        } else {
            Util.showToast(requireContext(), getString(R.string.no_internet))
        }
    }

    // Pulls each server table into the local database in turn, then pushes local data back.
    private fun getServerDataAndSetOnLocal() {
        getServerPreferenceAndSetLocal()
    }

    /**
     * With an empty Preference collection, it sets IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA and jumps
     * straight to the push, skipping all the other pulls. The push then uploads the local
     * preferences and every table.
     */
    private fun getServerPreferenceAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection("Preference").get().addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "getServerPreferenceAndSetLocal: LIST EMPTY")
                    Util.setPref(requireContext(), "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getPreferenceLocalAndSetServer()

                } else {
                    // IS_STORE_PREFERENCE_SYNC is set both here and after a successful push, so
                    // server preferences overwrite local ones only on the first sync that finds
                    // them. Later syncs keep the local values and just continue to the daily pull.
                    if (Util.getPref(requireContext(), "IS_STORE_PREFERENCE_SYNC", false)) {
                        getServerDailyTableAndSetLocal()
                    } else {
                        // The branch guarantees at least one document, so index 0 exists. The push
                        // writes a single document named Preference, so only that one is used.
                        val data =
                            queryDocumentSnapshots.toObjects(
                                PreferenceData::class.java
                            )[0]
                        Util.setPref(requireContext(), "SELECTED_GENDER", data.gender)
                        Util.setPref(
                            requireContext(),
                            "SELECTED_WEIGHT_NUMBER",
                            data.weightNumber
                        )
                        Util.setPref(requireContext(), "SELECTED_WEIGHT_TYPE", data.weightType)
                        Util.setPref(
                            requireContext(),
                            "SELECTED_HEIGHT_NUMBER",
                            data.heightNumber
                        )
                        Util.setPref(requireContext(), "SELECTED_HEIGHT_TYPE", data.heightType)
                        Util.setPref(requireContext(), "SELECTED_DOB_MONTH", data.dobMonth)
                        Util.setPref(requireContext(), "SELECTED_DOB_DATE", data.dobDate)
                        Util.setPref(requireContext(), "SELECTED_DOB_YEAR", data.dobYear)
                        // The push side stores dailyGoal as a string (see
                        // getPreferenceLocalAndSetServer), and toInt turns it back into an Int for
                        // setDailyGoals.
                        Util.setDailyGoals(requireContext(), data.dailyGoal.toInt())
                        Util.setPref(
                            requireContext(),
                            "SELECTED_SENSITIVITY_NUMBER",
                            data.sensitivityNumber
                        )
                        Util.setPref(
                            requireContext(),
                            "SELECTED_HEIGHT_NUMBER_LENGTH",
                            data.heightNumberLength
                        )
                        Util.setPref(requireContext(), "SELECTED_UNIT_KG", data.isSelectKg)
                        Util.setPref(requireContext(), "SELECTED_FIST_DAY", data.firstDayOfWeek)
                        Util.setPref(
                            requireContext(),
                            "preference_selected_time_hour",
                            data.hourReminder
                        )
                        Util.setPref(
                            requireContext(),
                            "preference_selected_time_minutes",
                            data.minuteReminder
                        )
                        Util.setPref(
                            requireContext(),
                            "preference_selected_reminder",
                            data.selectedReminderData
                        )
                        Util.setPref(requireContext(), "IS_STORE_PREFERENCE_SYNC", true)
                        getServerDailyTableAndSetLocal()
                    }
                }
            }.addOnFailureListener { e: Exception ->
                Log.e("TAG", "getServerPreferenceAndSetLocal:==>>Fail ${e.printStackTrace()}")
                // A failed preference read still moves on to the daily pull, so a network error
                // here does not end the sync.
                getServerDailyTableAndSetLocal()

            }
    }

    /**
     * Merges each server day into the local daily table by date. A local row with
     * STATUS_SYNC_PENDING is merged, a row with STATUS_SYNC_COMPLETED is left as is, and a missing
     * row, or one in any other status, is written from the server values as STATUS_SYNC_COMPLETED.
     */
    private fun getServerDailyTableAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection("dailyRecords")
            .get().addOnSuccessListener(OnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY")
                    Util.setPref(requireContext(), "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA", true)
                    getServerHourlyTableAndSetLocal()

                } else {
                    val list = queryDocumentSnapshots.toObjects(
                        StepsData::class.java
                    )
                    for (i in list.indices) {
                        // Document ids are the day's epoch milliseconds as strings, built the same
                        // way as in getDailyTableDataAndSetServer, so toLong can compare them with
                        // the local date. A non-numeric id would throw NumberFormatException
                        // inside this listener.
                        val docId = queryDocumentSnapshots.documents[i].id
                        val data = dbHelper.getStepsData(false, list[i].date)
                        if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_PENDING) {
                            val date = docId.toLong()
                            val dateLocal = Util.getTimeMillisFromDate(data[0].date, "dd/MM/yyyy")
                            if (date == dateLocal) {
                                val updatedSteps =
                                    if (data[0].lastSyncStepData == 0) data[0].steps + list[i].steps else data[0].steps + list[i].steps
                                val updatedCalories =
                                    if (data[0].lastSyncStepData == 0) data[0].calories + list[i].calories else data[0].calories + list[i].calories
                                val updatedDistance =
                                    if (data[0].lastSyncStepData == 0) data[0].distance + list[i].distance else data[0].distance + list[i].distance


                                val updatedEventSteps =
                                    if (data[0].lastSyncStepData == 0) data[0].eventSteps + list[i].eventSteps else data[0].eventSteps + list[i].eventSteps
                                val firestoreStepCount =
                                    if (data[0].lastSyncStepData == 0) {
                                        list[i].steps
                                    } else {
                                        0
                                    }


                                // With lastSyncStepData 0, local and server totals are added
                                // together. For example, local 1200 steps plus server 3000 gives
                                // 4200, stored as pending with firestoreStepCount 3000, so the
                                // next push uploads the combined day.
                                if (data[0].lastSyncStepData == 0) {
                                    dbHelper.addUpdateDailySteps(
                                        updatedSteps,
                                        updatedCalories,
                                        updatedDistance,
                                        data[0].time,
                                        data[0].date,
                                        data[0].strDateFormat,
                                        true,
                                        Constant.STATUS_SYNC_PENDING,
                                        updatedEventSteps,
                                        data[0].firestoreId,
                                        firestoreStepCount
                                    )
                                } else {

                                    // Subtracting the server value and adding it back leaves the
                                    // local totals. For example, local 5000 and server 4200 give
                                    // calculateSteps 800 and calculateShowSteps 5000.
                                    // firestoreStepCount is 0 here because this branch runs only
                                    // when lastSyncStepData is nonzero.
                                    val getStepCount = data[0].steps
                                    val getCalories = data[0].calories
                                    val getDistance = data[0].distance
                                    val getEventSteps = data[0].eventSteps


                                    val firestoreStepCount =
                                        if (data[0].lastSyncStepData == 0) {
                                            list[i].steps
                                        } else {
                                            0
                                        }

                                    val calculateSteps = getStepCount - list[i].steps
                                    val calculateCalories = getCalories - list[i].calories
                                    val calculateDistance = getDistance - list[i].distance
                                    val calculateEventSteps = getEventSteps - list[i].eventSteps

                                    val calculateShowSteps = calculateSteps + list[i].steps
                                    val calculateShowCalories =
                                        calculateCalories + list[i].calories
                                    val calculateShowDistance =
                                        calculateDistance + list[i].distance
                                    val calculateShowEventSteps =
                                        calculateEventSteps + list[i].eventSteps


                                    // The row is rewritten only when steps, calories, distance and
                                    // event steps all differ from the server. If any one of them
                                    // matches, nothing is written for that day.
                                    if (calculateSteps != 0 && calculateCalories != 0.0 && calculateDistance != 0.0 && calculateEventSteps != 0) {
                                        dbHelper.addUpdateDailySteps(
                                            calculateShowSteps,
                                            calculateShowCalories,
                                            calculateShowDistance,
                                            data[0].time,
                                            data[0].date,
                                            data[0].strDateFormat,
                                            true,
                                            Constant.STATUS_SYNC_PENDING,
                                            calculateShowEventSteps,
                                            data[0].firestoreId,
                                            firestoreStepCount
                                        )
                                    }
                                }


                            }
                        } else if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Insert==>>> ")
                        } else {
                            dbHelper.addUpdateDailySteps(
                                list[i].steps,
                                list[i].calories,
                                list[i].distance,
                                list[i].time,
                                list[i].date,
                                list[i].strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED,
                                list[i].eventSteps,
                                list[i].firestoreId,
                                list[i].steps
                            )
                        }
                        // Local database calls in the loop do not wait on any callback, so
                        // starting the next pull on the last index means every server day has been
                        // handled first.
                        if (i == list.size - 1) {
                            getServerHourlyTableAndSetLocal()
                        }
                    }

                }
            }).addOnFailureListener { e: Exception ->
                getServerHourlyTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $e")
            }
    }

    /**
     * Before reading server hours, uploads pending hourly deletions. Each row with STATUS_DELETE
     * has its hourlyRecords document deleted and is then removed locally. The next step is started
     * from the completion listener of the delete for the last index.
     */
    private fun getServerHourlyTableAndSetLocal() {
        val listForSync = dbHelper.getHourlyDataForSync(true)
        if (listForSync.isNotEmpty()) {
            for (i in listForSync.indices) {
                if (listForSync[i].status == Constant.STATUS_DELETE) {
                    // The stored timestamp is reduced to hour precision and parsed into epoch
                    // milliseconds. That value names the document, the same key
                    // getHourlyTableDataAndSetServer builds, so every reading in one hour maps to
                    // one document.
                    val strDate = Util.convertToCustomFormat(
                        listForSync[i].strDateFormat,
                        "yyyy-MM-dd HH",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val timeStampMillisecond =
                        Util.getTimeMillisFromDate(strDate, "yyyy-MM-dd HH")
                    Log.e(
                        "TAG",
                        "onViewCreated:::Times==>>> $timeStampMillisecond $strDate   ${listForSync[i].strDateFormat}"
                    )
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection("hourlyRecords")
                        .document(timeStampMillisecond.toString())
                        .delete().addOnCompleteListener {

                            // addOnCompleteListener fires on failure as well, so the local row is
                            // removed whether or not the server delete succeeded.
                            dbHelper.deleteHourlyStepsDateWiseHistory(
                                listForSync[i].date,
                                listForSync[i].time
                            )
                            if (i == (listForSync.size - 1)) {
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
     * Same three-way merge as the daily pull, keyed by the local date and time of each server
     * hour.
     */
    private fun getServerHourlyDataAndSetOnServerAfterCheck() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection("hourlyRecords")
            .get().addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY HOURLY")
                    getServerSleepTableAndSetLocal()

                } else {
                    val list = queryDocumentSnapshots.toObjects(
                        HourlyData::class.java
                    )
                    for (i in list.indices) {
                        val docId = queryDocumentSnapshots.documents[i].id
                        val data =
                            dbHelper.getHourlyAllDataDateWise(
                                list[i].date,
                                list[i].time
                            )
                        if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_PENDING) {
                            val strDate = Util.convertToCustomFormat(
                                data[0].strDateFormat,
                                "yyyy-MM-dd HH",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            val dateLocal =
                                Util.getTimeMillisFromDate(strDate, "yyyy-MM-dd HH")
                            val dateServer = docId.toLong()

                            if (dateServer == dateLocal) {

                                // Both branches keep the local totals through the
                                // subtract-and-add-back step. For example, local 300 steps against
                                // server 250 gives a difference of 50 and stores 300.
                                // firestoreStepCount is the server's 250 in this branch and 0 in
                                // the other. Nothing is written unless steps, calories and
                                // distance all differ.
                                if (data[0].lastSyncStepData == 0) {

                                    val getStepCount = data[0].steps
                                    val getCalories = data[0].calories
                                    val getDistance = data[0].distance

                                    val firestoreStepCount =
                                        if (data[0].lastSyncStepData == 0) {
                                            list[i].steps
                                        } else {
                                            0
                                        }

                                    val calculateSteps = getStepCount - list[i].steps
                                    val calculateCalories = getCalories - list[i].calories
                                    val calculateDistance = getDistance - list[i].distance

                                    val calculateShowSteps = calculateSteps + list[i].steps
                                    val calculateShowCalories =
                                        calculateCalories + list[i].calories
                                    val calculateShowDistance =
                                        calculateDistance + list[i].distance

                                    if (calculateSteps != 0 && calculateCalories != 0.0 && calculateDistance != 0.0) {
                                        dbHelper.addUpdateHourlySteps(
                                            calculateShowSteps,
                                            data[0].time,
                                            data[0].date,
                                            data[0].strDateFormat,
                                            true,
                                            calculateShowDistance,
                                            calculateShowCalories,
                                            data[0].totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            data[0].firestoreId,
                                            firestoreStepCount
                                        )

                                    }
                                } else {
                                    val getStepCount = data[0].steps
                                    val getCalories = data[0].calories
                                    val getDistance = data[0].distance

                                    val firestoreStepCount =
                                        if (data[0].lastSyncStepData == 0) {
                                            list[i].steps
                                        } else {
                                            0
                                        }

                                    val calculateSteps = getStepCount - list[i].steps
                                    val calculateCalories = getCalories - list[i].calories
                                    val calculateDistance = getDistance - list[i].distance

                                    val calculateShowSteps = calculateSteps + list[i].steps
                                    val calculateShowCalories =
                                        calculateCalories + list[i].calories
                                    val calculateShowDistance =
                                        calculateDistance + list[i].distance

                                    if (calculateSteps != 0 && calculateCalories != 0.0 && calculateDistance != 0.0) {
                                        dbHelper.addUpdateHourlySteps(
                                            calculateShowSteps,
                                            data[0].time,
                                            data[0].date,
                                            data[0].strDateFormat,
                                            true,
                                            calculateShowDistance,
                                            calculateShowCalories,
                                            data[0].totalTime,
                                            Constant.STATUS_SYNC_PENDING,
                                            data[0].firestoreId,
                                            firestoreStepCount
                                        )

                                    }
                                }


                            }
                        } else if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Insert Hourly==>>> ")
                        } else {
                            // An hour missing locally is copied from the server as
                            // STATUS_SYNC_COMPLETED, with the server steps passed as the last
                            // argument.
                            dbHelper.addUpdateHourlySteps(
                                list[i].steps,
                                list[i].time,
                                list[i].date,
                                list[i].strDateFormat,
                                false,
                                list[i].distance,
                                list[i].calories,
                                list[i].totalTime,
                                Constant.STATUS_SYNC_COMPLETED,
                                list[i].firestoreId,
                                list[i].steps
                            )
                        }
                        if (i == list.size - 1) {
                            getServerSleepTableAndSetLocal()
                        }
                    }
                }
            }.addOnFailureListener { e: Exception ->
                getServerSleepTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $e")
            }
    }

    /**
     * Sleep is copied from the server only for dates that have no local row. Existing local rows
     * of any status are left untouched, so local sleep always wins.
     */
    private fun getServerSleepTableAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection(Constant.TABLE_SLEEP_RECORD)
            .get().addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "onSuccess: SleepTable LIST EMPTY")
                    getServerDailyWaterTableAndSetLocal()

                } else {
                    val list = queryDocumentSnapshots.toObjects(
                        SleepData::class.java
                    )
                    for (i in list.indices) {
                        val data = dbHelper.getSleepData(false, list[i].date)
                        if (data.isEmpty()) {
                            dbHelper.addUpdateDailySleepData(
                                list[i].date,
                                list[i].wakeUpTime,
                                list[i].bedTime,
                                list[i].totalTime,
                                list[i].strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED
                            )
                        }
                        if (i == list.size - 1) {
                            getServerDailyWaterTableAndSetLocal()

                        }
                    }
                }
            }.addOnFailureListener { e: Exception ->
                getServerDailyWaterTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $e")
            }
    }

    private fun getServerDailyWaterTableAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection(Constant.TABLE_WATER_RECORD)
            .get().addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "onSuccess:TABLE_WATER_RECORD LIST EMPTY")
                    getServerHourlyWaterTableAndSetLocal()
                } else {
                    val list = queryDocumentSnapshots.toObjects(
                        WaterData::class.java
                    )
                    for (i in list.indices) {
                        val docId = queryDocumentSnapshots.documents[i].id
                        // Pending local days are merged below. Days that are missing locally are
                        // stored from the server, for example 6 glasses becomes 1500 ml, and
                        // completed days are skipped.
                        val data = dbHelper.getWaterDataForSync(true, list[i].date)
                        if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_PENDING) {
                            val date = docId.toLong()
                            val dateLocal = Util.getTimeMillisFromDate(data[0].date, "dd/MM/yyyy")
                            if (date == dateLocal) {
                                // Glass counts for a pending day are summed, and each glass
                                // counts as 250 ml. For example, 3 local plus 5 server glasses
                                // are stored as 8 glasses and 2000 ml.
                                val updatedGlasses = data[0].totalGlass + list[i].totalGlass
                                val target = if (data[0].target != 0) data[0].target else list[i].target
                                // The local target, or the server's when none is set locally, also
                                // becomes the water_target preference used for days without a
                                // target.
                                Util.setPref(requireContext(), "water_target", target)
                                dbHelper.addUpdateWaterGlassMl(
                                    updatedGlasses,
                                    updatedGlasses * 250,
                                    data[0].date,
                                    data[0].strDateFormat,
                                    true,
                                    Constant.STATUS_SYNC_PENDING, target
                                )
                            }
                        } else if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Water Insert==>>> ")
                        } else {
                            dbHelper.addUpdateWaterGlassMl(
                                list[i].totalGlass,
                                list[i].totalGlass * 250,
                                list[i].date,
                                list[i].strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED,
                                list[i].target
                            )
                            // This runs for each inserted day, so water_target ends up holding the
                            // target of the last day written in list order.
                            Util.setPref(requireContext(), "water_target", list[i].target)
                        }
                        if (i == list.size - 1) {
                            getServerHourlyWaterTableAndSetLocal()
                        }
                    }
                }
            }.addOnFailureListener { e: Exception ->
                getServerHourlyWaterTableAndSetLocal()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $e")
            }
    }

    /**
     * Local hourly water rows are fetched by date and then matched to the server document by exact
     * strDateFormat, so only rows with identical timestamps are merged.
     */
    private fun getServerHourlyWaterTableAndSetLocal() {
        fireStore.collection("Users")
            .document(firebaseUser!!.uid)
            .collection(Constant.TABLE_HOURLY_WATER)
            .get().addOnSuccessListener { queryDocumentSnapshots: QuerySnapshot ->
                if (queryDocumentSnapshots.isEmpty) {
                    Log.d("TAG", "onSuccess: LIST EMPTY HOURLY WATER")
                    // The empty, failed and last-index paths all hand off to the push phase, which
                    // is where every full sync ends.
                    getLocalDataAndSetOnServer()

                } else {
                    val list = queryDocumentSnapshots.toObjects(
                        HourlyWaterData::class.java
                    )
                    for (i in list.indices) {
                        val docId = queryDocumentSnapshots.documents[i].id
                        val data =
                            dbHelper.getHourlyWaterAllDataDateWise(list[i].date).filter { it.strDateFormat == list[i].strDateFormat }
                        if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_PENDING) {
                            val date = docId.toLong()
                            val dateLocal =
                                Util.getTimeMillisFromDate(data[0].date, "dd/MM/yyyy")
                            if (date == dateLocal) {
                                // For a pending row the counts are added, for example 2 local plus
                                // 3 server stored as 5, and the row stays pending for the push.
                                val updatedWaterCount = data[0].waterCount + list[i].waterCount
                                dbHelper.addUpdateHourlyWaterData(
                                    updatedWaterCount,
                                    data[0].time,
                                    data[0].date,
                                    data[0].strDateFormat,
                                    true,
                                    Constant.STATUS_SYNC_PENDING
                                )
                            }
                        } else if (data.isNotEmpty() && data[0].status == Constant.STATUS_SYNC_COMPLETED) {
                            Log.e("TAG", "onSuccess:::Not Insert Hourly Water==>>> ")
                        } else {
                            dbHelper.addUpdateHourlyWaterData(
                                list[i].waterCount,
                                list[i].time,
                                list[i].date,
                                list[i].strDateFormat,
                                false,
                                Constant.STATUS_SYNC_COMPLETED
                            )
                        }
                        if (i == list.size - 1) {
                            getLocalDataAndSetOnServer()
                        }
                    }
                }
            }.addOnFailureListener { e: Exception ->
                getLocalDataAndSetOnServer()
                Log.e("TAG", "onViewCreated:::addOnFailureListener==>  $e")
            }
    }


    /**
     * Posts the push to the main thread. The push reads preferences and string resources, and at
     * the end touches the view.
     */
    private fun getLocalDataAndSetOnServer() {
        requireActivity().runOnUiThread {
            getPreferenceLocalAndSetServer()
        }
    }

    /**
     * Uploads the 16 profile and reminder preferences, each with a default when unset, as a single
     * document at Users/{uid}/Preference/Preference. set replaces the whole document. The map keys
     * match the PreferenceData fields that getServerPreferenceAndSetLocal reads back.
     */
    @SuppressLint("LogNotTimber")
    private fun getPreferenceLocalAndSetServer() {
        val map = HashMap<String, Any>()
        val documentReference =
            fireStore.collection("Users")
                .document(firebaseUser!!.uid).collection("Preference")
                .document("Preference")

        val gender = Util.getPref(requireContext(), "SELECTED_GENDER", getString(R.string.male))
        val weightNumber = Util.getPref(requireContext(), "SELECTED_WEIGHT_NUMBER", Constant.DEFAULT_WEIGHT_KG)
        val weightType = Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg))

        val heightNumber = Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM)
        val heightType = Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm))

        val month = Util.getPref(requireContext(), "SELECTED_DOB_MONTH", getString(R.string.month1))
        val date = Util.getPref(requireContext(), "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE)
        val year = Util.getPref(requireContext(), "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)

        // Sent as a string; the pull converts it back with toInt.
        val dailyGoals = Util.getDailyGoals(requireContext()).toString()
        val sensitivityNumber = Util.getPref(requireContext(), "SELECTED_SENSITIVITY_NUMBER", 50)
        val heightLength = Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER_LENGTH", 50)
        val isKg = Util.getPref(requireContext(), "SELECTED_UNIT_KG", true)
        val daysOfWeek = Util.getPref(requireContext(), "SELECTED_FIST_DAY", getString(R.string.sunday))

        val hour = Util.getPref(requireContext(), "preference_selected_time_hour", 8)
        val minutes = Util.getPref(requireContext(), "preference_selected_time_minutes", 30)
        val selectedReminderData = Util.getPref(requireContext(), "preference_selected_reminder", "")

        // The map holds non-null values, so the string preferences are asserted non-null before
        // they go in.
        map["gender"] = gender!!
        map["weightNumber"] = weightNumber
        map["weightType"] = weightType!!
        map["heightNumber"] = heightNumber
        map["heightType"] = heightType!!
        map["dobMonth"] = month!!
        map["dobDate"] = date
        map["dobYear"] = year
        map["dailyGoal"] = dailyGoals
        map["sensitivityNumber"] = sensitivityNumber
        map["heightNumberLength"] = heightLength
        map["isSelectKg"] = isKg
        map["firstDayOfWeek"] = daysOfWeek!!
        map["hourReminder"] = hour
        map["minuteReminder"] = minutes
        map["selectedReminderData"] = selectedReminderData!!


        documentReference.set(map).addOnSuccessListener {
            // Marking preferences as synced stops a later pull from overwriting local preferences
            // with the server copy.
            Util.setPref(requireContext(), "IS_STORE_PREFERENCE_SYNC", true)
            // The daily push starts only after the preference write succeeds. If that write fails,
            // the push chain stops here, the progress dialog is dismissed and no completion toast
            // is shown.
            getDailyTableDataAndSetServer()

        }.addOnFailureListener { e: Exception ->
            cancelProgress()
            Log.e("TAG", "getPreferenceLocalAndSetServer:::addOnFailureListener==>  $e")
        }
    }

    /**
     * Pushes local daily rows to documents keyed by the day's epoch milliseconds. Rows with
     * STATUS_DELETE delete their document and then the local row. The others are written with
     * status STATUS_SYNC_COMPLETED and marked completed locally once the write succeeds. The
     * hourly push starts right after the last request is issued, not after the writes finish, so
     * local status updates can arrive later.
     */
    private fun getDailyTableDataAndSetServer() {
        val stepsData = dbHelper.getStepsData(true,"",true)
        if (stepsData.isNotEmpty()) {
            for (i in stepsData.indices) {
                val data = stepsData[i]
                val map = HashMap<String, Any>()
                var timeStampMillisecond = 0L

                timeStampMillisecond = Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy")

                val documentfireStore =
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection("dailyRecords")
                        .document(timeStampMillisecond.toString())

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



                // The id is the same milliseconds string used as the document name, so the
                // firestoreId stored locally is the date key.
                map["firestoreId"] = documentfireStore.id
                map["eventSteps"] = data.eventSteps

                Log.e("TAG", "onViewCreated: Db Time==>> " + Gson().toJson(map))

                if (data.status == Constant.STATUS_DELETE) {
                    documentfireStore.delete()
                        .addOnCompleteListener {
                            dbHelper.deleteDailyStepsDateWiseHistory(data.date)
                        }
                    if (i == stepsData.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }

                } else {

                    // Passed to the local update on success. With lastSyncStepData 0 and 4200
                    // steps, 4200 is recorded; otherwise 0 is recorded.
                    val totalSteps = if (data.lastSyncStepData == 0) {
                        data.steps
                    } else {
                        0
                    }
                    documentfireStore.set(map)
                        .addOnSuccessListener {

                            dbHelper.updateIsSyncForDailyStepsRecord(
                                data.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                documentfireStore.id,
                                totalSteps,
                                data.date
                            )
                        }
                    if (i == stepsData.size - 1) {
                        getHourlyTableDataAndSetServer()
                    }
                }

            }
        } else {
            getHourlyTableDataAndSetServer()
        }
    }

    /**
     * Pushes hourly rows keyed by the hour's epoch milliseconds, built the same way as the
     * deletion keys in getServerHourlyTableAndSetLocal, so the delete and set calls address the
     * same documents.
     */
    private fun getHourlyTableDataAndSetServer() {
        val hourlyDataForSync = dbHelper.getHourlyDataForSync()
        if (hourlyDataForSync.isNotEmpty()) {
            for (i in hourlyDataForSync.indices) {
                val data = hourlyDataForSync[i]
                val map = HashMap<String, Any>()
                var timeStampMillisecond = 0L

                val strDate = Util.convertToCustomFormat(
                    data.strDateFormat,
                    "yyyy-MM-dd HH",
                    "yyyy-MM-dd HH:mm:ss"
                )
                timeStampMillisecond = Util.getTimeMillisFromDate(strDate, "yyyy-MM-dd HH")

                Log.e(
                    "TAG",
                    "getHourlyTableDataAndSetServer:::time==>> " + strDate + "  " + timeStampMillisecond + "  " + Gson().toJson(
                        data
                    )
                )

                val documentfireStore =
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection("hourlyRecords")
                        .document(timeStampMillisecond.toString())

                map["id"] = data.id

                var getStep = 0
                if (data.lastSyncStepData == 0) {
                    val stepList = dbHelper.getStepsData(false, Util.getCurrentDate())
                    getStep = if (stepList.isNotEmpty()) {
                        stepList[0].steps
                    } else {
                        0
                    }
                } else {
                    getStep = data.steps
                }
                map["steps"] = data.steps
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

                map["firestoreId"] = documentfireStore.id


                if (data.status == Constant.STATUS_DELETE) {
                    documentfireStore.delete()
                        .addOnCompleteListener {

                            dbHelper.deleteHourlyStepsDateWiseHistory(
                                data.date,
                                data.time
                            )
                        }
                    if (i == hourlyDataForSync.size - 1) {
                        getWaterTableDataAndSetServer()
                    }

                } else {
                    documentfireStore.set(map)
                        .addOnSuccessListener {

                            // After a successful write, the local hour is marked completed with
                            // its id, steps, time and date. Until then it stays in the sync list
                            // and is sent again on the next sync.
                            dbHelper.updateIsSyncForHourlyStepsRecord(
                                data.id,
                                Constant.STATUS_SYNC_COMPLETED,
                                documentfireStore.id,
                                data.steps,
                                data.time,
                                data.date
                            )
                        }
                    if (i == hourlyDataForSync.size - 1) {
                        getWaterTableDataAndSetServer()
                    }
                }

            }
        } else {
            getWaterTableDataAndSetServer()
        }
    }

    /**
     * Pushes daily water rows keyed by the day's epoch milliseconds. A row with target 0 is sent
     * with the water_target preference, or 10 when that is unset, so the server copy always
     * carries a target.
     */
    private fun getWaterTableDataAndSetServer() {
        val waterDataForSync = dbHelper.getWaterDataForSync(false, "")
        if (waterDataForSync.isNotEmpty()) {
            for (i in waterDataForSync.indices) {
                val data = waterDataForSync[i]
                val map = HashMap<String, Any>()
                var timeStampMillisecond = 0L
                timeStampMillisecond =
                    Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy")

                val documentfireStore =
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection(Constant.TABLE_WATER_RECORD)
                        .document(timeStampMillisecond.toString())

                map[Constant.WATER_RECORD_ID] = data.id
                map[Constant.WATER_RECORD_DATE] = data.date
                map[Constant.WATER_RECORD_STRDATEFORMAT] = data.strDateFormat
                if (data.target == 0) {
                    map[Constant.WATER_RECORD_TARGET] = Util.getPref(
                        requireContext(), "water_target",
                        10
                    )
                } else {
                    map[Constant.WATER_RECORD_TARGET] = data.target
                }

                map[Constant.WATER_RECORD_TOTALGLASS] = data.totalGlass
                map[Constant.WATER_RECORD_TOTALML] = data.totalML

                // Only a successful write marks the local row completed; a failed one stays
                // pending for the next sync. The chain does not wait for the write to finish.
                documentfireStore.set(map).addOnSuccessListener {
                    dbHelper.updateIsSyncForWaterData(
                        data.id,
                        Constant.STATUS_SYNC_COMPLETED,
                    )
                }
                if (i == waterDataForSync.size - 1) {
                    getHourlyWaterTableDataAndSetServer()
                }

            }
        } else {
            getHourlyWaterTableDataAndSetServer()
        }
    }

    /**
     * Hourly water documents are keyed by the full timestamp including seconds, so each distinct
     * entry time gets its own document.
     */
    private fun getHourlyWaterTableDataAndSetServer() {
        val waterHourlyDataForSync = dbHelper.getWaterHourlyDataForSync(true)
        if (waterHourlyDataForSync.isNotEmpty()) {
            for (i in waterHourlyDataForSync.indices) {
                val data = waterHourlyDataForSync[i]
                val map = HashMap<String, Any>()
                var timeStampMillisecond = 0L
                timeStampMillisecond =
                    Util.getTimeMillisFromDate(data.strDateFormat, "yyyy-MM-dd HH:mm:ss")

                val documentfireStore =
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection(Constant.TABLE_HOURLY_WATER)
                        .document(timeStampMillisecond.toString())

                map[Constant.HOURLY_WATER_ID] = data.id
                map[Constant.HOURLY_WATER_COUNT] = data.waterCount
                map[Constant.HOURLY_WATER_TIME] = data.time
                map[Constant.HOURLY_WATER_DATE] = data.date
                map[Constant.HOURLY_WATER_STR_DATE_FORMAT] = data.strDateFormat

                documentfireStore.set(map).addOnSuccessListener {
                    dbHelper.updateIsSyncForHourlyWaterData(
                        data.id,
                        Constant.STATUS_SYNC_COMPLETED,
                    )
                }
                if (i == waterHourlyDataForSync.size - 1) {
                    getSleepTableDataAndSetServer()
                }
            }

        } else {

            getSleepTableDataAndSetServer()
        }
    }

    /**
     * The last push step. The sleep writes are issued and then, without waiting for them, the sync
     * finishes: a success toast, LAST_SYNC_DATE saved, the label updated, the dialog dismissed and
     * the totals reloaded.
     */
    private fun getSleepTableDataAndSetServer() {
        val sleepDataForSync = dbHelper.getSleepDataForSync()
        if (sleepDataForSync.isNotEmpty()) {
            for (i in sleepDataForSync.indices) {
                val data = sleepDataForSync[i]
                val map = HashMap<String, Any>()
                val timeStampMillisecond =
                    Util.getTimeMillisFromDate(data.date, "dd/MM/yyyy").toString()

                val documentfireStore =
                    fireStore.collection("Users")
                        .document(firebaseUser!!.uid)
                        .collection(Constant.TABLE_SLEEP_RECORD)
                        .document(timeStampMillisecond)

                map[Constant.SLEEP_RECORD_ID] = data.id
                map[Constant.SLEEP_RECORD_DATE] = data.date
                map[Constant.SLEEP_RECORD_BEDTIME] = data.bedTime
                map[Constant.SLEEP_RECORD_WAKEUPTIME] = data.wakeUpTime
                map[Constant.SLEEP_RECORD_TOTALTIME] = data.totalTime
                map[Constant.SLEEP_RECORD_STRDATEFORMAT] = data.strDateFormat

                documentfireStore.set(map).addOnSuccessListener {
                    dbHelper.updateIsSyncForSleepData(
                        data.id,
                        Constant.STATUS_SYNC_COMPLETED,
                    )
                }
            }

        }
        Log.e("TAG", "getSleepTableDataAndSetServer:::==>> ")
        Util.showToast(requireContext(), getString(R.string.sync_successfully))
        Util.setPref(
            requireContext(),
            "LAST_SYNC_DATE",
            Util.getCurrentDateWithFullFormat()
        )
        // requireView throws if the view has been destroyed while the sync chain was still
        // running.
        requireView().findViewById<AppCompatTextView>(R.id.txtLastSync).text =
            "Last sync: " + Util.getLastSyncDateAndTime(requireContext())
        cancelProgress()
        // Reloads the totals so that rows merged by the pull appear on screen.
        init()

    }
    /**
     * Null until initFirebaseAuth runs. The sign-in launch and the sign-out dialog force-unwrap
     * it.
     */
    private var mSignInClient: GoogleSignInClient? = null

    /**
     * Confirming signs out of both Firebase and the Google client, rebuilds the client and clears
     * IS_LOGIN. While the fragment is started, the auth listener then sees a null user and hides
     * the sync views.
     */
    private fun openSignOutDialog() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)

        dialog.setMessage(getString(R.string.are_you_sure_sign_out))
        dialog.setCancelable(true)

        dialog.setPositiveButton(
            getString(R.string._yes)
        ) { dialogInterface, id ->
            FirebaseAuth.getInstance().signOut()
            mSignInClient!!.signOut()
            // Calling this again builds a new sign-in client but keeps the existing listener,
            // because of the elvis below.
            initFirebaseAuth()
            Util.setPref(requireContext(), "IS_LOGIN", false)
            dialogInterface.dismiss()

        }

        dialog.setNegativeButton(getString(R.string._no)
        ) { dialog, id -> dialog.cancel() }

        val alert = dialog.create()
        alert.show()
    }


    @SuppressLint("LogNotTimber")
    private fun initFirebaseAuth() {
        firebaseAuth = FirebaseAuth.getInstance()
        // requestIdToken makes the returned account carry the ID token that handleSignInResult
        // turns into a Firebase credential.
        mSignInClient = GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build())

        // Reusing an existing listener instance means onStop removes the same object that onStart
        // added, even after initFirebaseAuth runs again from the sign-out dialog.
        authStateListener = authStateListener ?: FirebaseAuth.AuthStateListener { auth: FirebaseAuth ->
            firebaseUser = auth.currentUser
            // With a user, the email, last-sync text and more icon are shown. Without one, the
            // label goes back to the backup text and the sync views are hidden.
            if (firebaseUser != null) {


                requireView().findViewById<AppCompatTextView>(R.id.txtSyncEmail).text =
                   firebaseUser!!.email

                requireView().findViewById<AppCompatTextView>(R.id.txtLastSync).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.imgSyncMore).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.txtLastSync).text =
                    "Last sync: " + Util.getLastSyncDateAndTime(requireContext())
                Log.e("TAG", "onAuthStateChanged:signed_in:" + firebaseUser!!.uid)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtSyncEmail).text =
                    getString(R.string.backup_restore)

                requireView().findViewById<AppCompatImageView>(R.id.imgSyncMore).visibility =
                    View.GONE

                requireView().findViewById<AppCompatTextView>(R.id.txtLastSync).visibility =
                    View.GONE

                Log.e("TAG", "onAuthStateChanged:::signed_out")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This depends on onViewCreated having already run initFirebaseAuth, which sets both
        // firebaseAuth and authStateListener.
        firebaseAuth!!.addAuthStateListener(authStateListener!!)
    }

    override fun onStop() {
        super.onStop()
        if (authStateListener != null) {
            // The listener is detached while the fragment is stopped, so view updates from it
            // happen only between onStart and onStop.
            firebaseAuth!!.removeAuthStateListener(authStateListener!!)
        }
    }

    /**
     * Signs in to Firebase with the Google credential. On success it writes the user's name, email
     * and uid to Users/{uid}, and only after that write succeeds sets IS_LOGIN and runs onSync
     * without a second dialog. Every failure path clears the progress dialog.
     */
    private fun firebaseAuthWithGoogle(credential: AuthCredential) {
        firebaseAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val data = HashMap<String, Any>()

                    // These values come from the firebaseUser field that the auth-state listener
                    // fills, not from task.result.
                    data["user_name"] = "${firebaseUser!!.displayName}"
                    data["user_email"] = "${firebaseUser!!.email}"
                    data["user_uid"] = firebaseUser!!.uid

                    val documentReference =
                        fireStore.collection("Users")
                    documentReference.document(firebaseUser!!.uid).set(data).addOnSuccessListener {
                        Util.setPref(requireContext(), "IS_LOGIN", true)
                        onSync(false)
                    }.addOnFailureListener { e: Exception ->
                        Util.setPref(requireContext(), "IS_LOGIN", false)
                        cancelProgress()
                    }
                } else {
                    task.exception!!.printStackTrace()
                    Util.showToast(
                        requireContext(),
                        "${task.exception!!.message}"
                    )
                    cancelProgress()
                }
            }
    }

    /**
     * getResult throws ApiException when Google sign-in failed. In that case only the status code
     * is logged and no progress dialog is shown. On success the dialog is shown before the
     * Firebase sign-in starts.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            requireActivity().runOnUiThread {
                showProgress()
            }
            firebaseAuthWithGoogle(credential)
            Log.e("TAG", "handleSignInResult:::Data==>>  ${account.id}")
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e("TAG", "signInResult:failed code=" + e.statusCode)
        }
    }


    private fun init() {
        try {
            var totalSteps = 0
            var totalCalorie = 0.0
            var totalDistance = 0.0
            dbHelper =
                context?.let {
                    DataHelper(it)
                }!!

            totalSteps =
                dbHelper.getTotalCountOfSteps(dbHelper.dailyRecordSteps)
            var currentTotalDistance =
                dbHelper.getTotalCountOfDistance(dbHelper.dailyRecordDistance)
            totalCalorie = dbHelper.totalCountOfCalories
            // The stored total is passed through Util.getDistanceFromKm, and the unit label shown
            // beside it comes from Util.getDistanceType.
            totalDistance = Util.getDistanceFromKm(requireContext(), currentTotalDistance)
            requireView().findViewById<TextView>(R.id.txtTotalDistanceUnit).text = Util.getDistanceType(requireContext())

            requireView().findViewById<AppCompatTextView>(R.id.txtTotalKCAL).text =
                DecimalFormat(
                    "##.##",
                    DecimalFormatSymbols(Locale.US)
                ).format(
                    totalCalorie.toString().toFloat()
                ).toDouble().toString()

            requireView().findViewById<AppCompatTextView>(R.id.txtTotalSteps).text =
                totalSteps.toString()

            requireView().findViewById<AppCompatTextView>(R.id.txtTotalDistance).text =
                DecimalFormat(
                    "##.##",
                    DecimalFormatSymbols(Locale.US)
                ).format(
                    totalDistance.toString().toFloat()
                ).toDouble().toString()

            // With no recorded sync, the label keeps its layout text.
            if (Util.getLastSyncDateAndTime(requireContext()) != "") {
                requireView().findViewById<AppCompatTextView>(R.id.txtLastSync).text =
                    "Last sync: " + Util.getLastSyncDateAndTime(requireContext())

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new non-cancellable dialog and shows it 100 ms later. cancelProgress uses the same
     * 100 ms delay on the main looper, so a cancel posted right after a show still runs after it.
     */
    private fun showProgress() {
        requireActivity().runOnUiThread {
            mProgressDialog = ProgressDialog(requireContext())
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.setTitle(getString(R.string.sync))
            mProgressDialog!!.setMessage(getString(R.string.please_wait))
            Handler(Looper.getMainLooper()).postDelayed({
                mProgressDialog!!.show()
            }, 100)
        }
    }

    /**
     * The dismiss is posted with the same delay as the show, keeping the two in posting order.
     */
    private fun cancelProgress() {
        requireActivity().runOnUiThread {
            Handler(Looper.getMainLooper()).postDelayed({
                mProgressDialog!!.dismiss()
            }, 100)
        }
    }


    /**
     * Runs on every resume, which is where dbHelper is first assigned and where the totals are
     * refreshed after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        init()
    }
}
