package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.utils.Constant
import com.google.gson.Gson
import java.util.Date

/**
 * Data access for the daily and hourly step tables. Each method gets its own handle from
 * getReadWriteDB and closes it in finally. Exceptions are printed and swallowed, so callers get an
 * empty or partial list, or 0, instead of a throw.
 */
class DataHelper {

    /****** Daily Record Table  ******/
    private val DailyRecordTable = "DailyRecordTable"

    /**
     * These names must match the DailyRecordTable columns. The readers use getColumnIndexOrThrow,
     * so a mismatch throws on the first row, is caught, and the method returns an empty list.
     */
    private val DailyRecordId = "id"
    private val DailyRecordSteps = "step"
    private val DailyRecordCalories = "calories"
    private val DailyRecordDistance = "distance"
    private val DailyRecordTime = "time"
    private val DailyRecordDate = "date"
    private val DailyRecordStrDateFormat = "strDateFormat"
    private val DailyRecordStatus = "status"
    private val DailyRecordCreateDate = "create_date"
    private val DailyRecordFirestoreId = "firestore_id"
    private val DailyRecordEventSteps = "event_steps"
    private val DailyRecordLastSyncStepData = "last_sync_step_data"
    private val DailyRecordDeletedStepsCount = "deleted_steps_count"
    private val DailyRecordLastStopSteps = "last_stop_steps"
    private val DailyRecordExtraSteps = "extra_steps"

    /****** Hourly Record Table  ******/
    private val HourlyRecordTable = "HourlyRecordTable"
    /**
     * The hourly table shares most column names with the daily one, but no create_date,
     * event_steps, last_stop_steps or extra_steps column is read or written here.
     */
    private val HourlyRecordId = "id"
    private val HourlyRecordSteps = "step"
    private val HourlyRecordTime = "time"
    private val HourlyRecordDate = "date"
    private val HourlyRecordDistance = "distance"
    private val HourlyRecordStrDateFormat = "strDateFormat"
    private val HourlyRecordCalories = "calories"
    private val HourlyRecordStatus = "status"
    private val HourlyRecordLastSyncStepData = "last_sync_step_data"
    private val HourlyRecordDeletedStepsCount = "deleted_steps_count"
    private val HourlyRecordFirestoreId = "firestore_id"

    /**
     * Returns daily rows in one of three modes. If isSync is true, it returns every row not yet
     * sync-completed, and isAllDataGet is ignored. If only isAllDataGet is true, it returns every
     * row that is not deleted. If both are false, it returns the non-deleted rows whose date
     * equals date.
     */
    fun getStepsData(isAllDataGet: Boolean, date: String, isSync: Boolean): ArrayList<StepsData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<StepsData>()

        try {
            db = getReadWriteDB()

            // With isAllDataGet = true and isSync = true the second branch wins, so deleted rows
            // that are not sync-completed are included. The date argument is used only when both
            // flags are false.
            val query =
                if (isAllDataGet && !isSync)
                    "Select * From $DailyRecordTable " +
                            "WHERE $DailyRecordStatus != ${Constant.STATUS_DELETE}"
                else if (isSync)
                    "Select * From $DailyRecordTable " +
                            "WHERE $DailyRecordStatus != ${Constant.STATUS_SYNC_COMPLETED}"
                else
                    "Select * From $DailyRecordTable where " +
                            "$DailyRecordDate = ? " +
                            "AND $DailyRecordStatus != ${Constant.STATUS_DELETE}"
            // Only the date-filtered query has a placeholder to bind
            val args = if (isAllDataGet || isSync) null else arrayOf(date)

            cursor = db.rawQuery(query, args)

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = StepsData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(DailyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(DailyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordStatus)
                        )

                        steps.createDate = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordCreateDate)
                        )
                        // A NULL firestore_id leaves the model's default in place instead of
                        // assigning null.
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(DailyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(DailyRecordFirestoreId)
                            )
                        }
                        steps.eventSteps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordEventSteps)
                        )
                        // A stored 0 in this and the next three optional columns is skipped, so
                        // the model keeps its own default for that field.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)
                            )
                        }

                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastStopSteps)) != 0) {
                            steps.lastStopSteps =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        DailyRecordLastStopSteps
                                    )
                                )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordExtraSteps)) != 0) {
                            steps.extraSteps =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        DailyRecordExtraSteps
                                    )
                                )
                        }
                        arrSteps.add(steps)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure partway through the cursor still returns the rows already added, so the
            // list can be incomplete without any signal to the caller.
            e.printStackTrace()
        } finally {
            // The cursor is closed before the database, and both are closed on success and on
            // failure.
            cursor?.let { if (!it.isClosed) it.close() }
            db?.let {
                if (it.isOpen) {
                    it.close()
                    it.releaseReference()
                }
            }
        }

        return arrSteps
    }

    /**
     * Returns every daily row for date, including deleted and sync-completed ones. last_stop_steps
     * and extra_steps are not read, so those fields keep their model defaults.
     */
    fun getStepsDataDateWiseAllWithAllStatus(
        date: String
    ): ArrayList<StepsData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<StepsData>()

        try {
            db = getReadWriteDB()

            val query = "Select * From " +
                    DailyRecordTable +
                    " where " +
                    DailyRecordDate +
                    " = ?"
            cursor = db.rawQuery(query, arrayOf(date))

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = StepsData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(DailyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(DailyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(DailyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordStatus)
                        )

                        steps.createDate = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordCreateDate)
                        )
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(DailyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(DailyRecordFirestoreId)
                            )
                        }
                        steps.eventSteps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DailyRecordEventSteps)
                        )
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)
                            )
                        }
                        arrSteps.add(steps)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.let { if (!it.isClosed) it.close() }
            db?.let {
                if (it.isOpen) {
                    it.close()
                    it.releaseReference()
                }
            }
        }

        return arrSteps
    }

    /**
     * Returns every hourly row for date, with no status filter. Zero-valued sync and deleted
     * counts and a NULL firestore_id leave the model defaults.
     */
    fun getHourlyStepsDateWiseAllWithAllStatus(
        date: String
    ): ArrayList<HourlyData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<HourlyData>()

        try {
            db = getReadWriteDB()

            val query = "Select * From " +
                    HourlyRecordTable +
                    " where " +
                    HourlyRecordDate +
                    " = ?"
            cursor = db.rawQuery(query, arrayOf(date))

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = HourlyData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(HourlyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(HourlyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(HourlyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(HourlyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(HourlyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(HourlyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(HourlyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(HourlyRecordStatus)
                        )

                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(HourlyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(HourlyRecordFirestoreId)
                            )
                        }

                        if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount)
                            )
                        }

                        arrSteps.add(steps)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.let { if (!it.isClosed) it.close() }
            db?.let {
                if (it.isOpen) {
                    it.close()
                    it.releaseReference()
                }
            }
        }

        return arrSteps
    }

    /**
     * Updates only last_stop_steps and/or extra_steps on the rows for date. It never inserts, so a
     * date with no row returns 0.
     */
    fun addUpdateDailyStepsLastStopCount(
        lastStopSteps: Int = 0,
        extraSteps: Int = 0,
        date: String
    ): Int {
        val contentValues = ContentValues()

        // A 0 argument is never written, so this method cannot reset either column to 0. If both
        // are 0 the ContentValues is empty; SQLiteDatabase.update rejects that with an
        // IllegalArgumentException, which is caught, and 0 is returned.
        if (lastStopSteps != 0) {
            contentValues.put(DailyRecordLastStopSteps, lastStopSteps)
        }
        if (extraSteps != 0) {
            contentValues.put(DailyRecordExtraSteps, extraSteps)
        }

        var db: SQLiteDatabase? = null
        var rowCount = 0
        try {
            db = getReadWriteDB()

            // Every row whose date matches is changed, and the return value is how many there
            // were.
            rowCount = db.update(
                DailyRecordTable,
                contentValues,
                "$DailyRecordDate = ?",
                arrayOf(date)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db?.let {
                if (it.isOpen) {
                    it.close()
                    it.releaseReference()
                }
            }
        }
        return rowCount
    }

    /**
     * Inserts a daily row, or when isUpdate is true rewrites every row for date. Optional
     * arguments left at 0 or "" are not written, so on update those columns keep their stored
     * values.
     */
    fun addUpdateDailySteps(
        steps: Int,
        calories: Double,
        distance: Double,
        time: String,
        date: String,
        strDateFormat: String,
        isUpdate: Boolean,
        status: Int,
        eventSteps: Int,
        fireStoreId: String = "",
        lastSyncStepData: Int = 0,
        lastStopSteps: Int = 0,
        extraSteps: Int = 0
    ): Int {
        val cv = ContentValues()
        cv.put(DailyRecordSteps, steps)
        cv.put(DailyRecordCalories, calories)
        cv.put(DailyRecordDistance, distance)
        cv.put(DailyRecordTime, time)
        cv.put(DailyRecordDate, date)
        cv.put(DailyRecordStatus, status)
        cv.put(DailyRecordEventSteps, eventSteps)

        // As in addUpdateDailyStepsLastStopCount, a 0 means "leave unchanged", not "store 0".
        if (lastStopSteps != 0) {
            cv.put(DailyRecordLastStopSteps, lastStopSteps)
        }
        if (extraSteps != 0) {
            cv.put(DailyRecordExtraSteps, extraSteps)
        }
        // This read opens and closes its own handle before the write handle below is opened. Only
        // the first returned row is checked for status.
        val stepsList = getStepsDataDateWiseAllWithAllStatus(date)
        if (lastSyncStepData != 0) {
            cv.put(DailyRecordLastSyncStepData, lastSyncStepData)
        } else {
            // When no baseline is passed and the existing row for date is deleted,
            // last_sync_step_data is cleared to 0. For any other status, a 0 argument leaves the
            // column as stored.
            if (stepsList.isNotEmpty() && stepsList[0].status == Constant.STATUS_DELETE
            ) {
                cv.put(DailyRecordLastSyncStepData, 0)
            }
        }
        // An empty id is not written, so an update keeps the stored firestore_id.
        if (fireStoreId != "") {
            cv.put(DailyRecordFirestoreId, fireStoreId)
        }

        // strDateFormat and create_date are set only on insert; on update the strDateFormat
        // argument is ignored and the originals stay. create_date is epoch milliseconds from
        // Date().time.
        if (!isUpdate) {
            cv.put(DailyRecordStrDateFormat, strDateFormat)
            cv.put(DailyRecordCreateDate, Date().time)
            Log.e("TAG", "addUpdateDailySteps: Date().time==>>  " + Date().time)
        }
        var db: SQLiteDatabase? = null
        // Holds the value returned by Log.e, not a row count
        var result = 0
        try {
            db = getReadWriteDB()
            // The number of rows changed is discarded, so an update on a date with no row fails
            // silently and inserts nothing.
            if (isUpdate) {
                db.update(
                    DailyRecordTable,
                    cv,
                    "$DailyRecordDate = ?",
                    arrayOf(date)
                )
                result = Log.e(
                    "TAG",
                    "addUpdateDailySteps:cv==>>Update  " + Gson().toJson(cv) + "  " + status + "  " + isUpdate
                )
            } else {
                // The new row id, or -1 on failure, is discarded.
                db.insert(DailyRecordTable, null, cv)
                result = Log.e(
                    "TAG",
                    "addUpdateDailySteps:cv==>>Insert  " + Gson().toJson(cv) + "  " + status + "  " + isUpdate
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db?.let {
                if (it.isOpen) {
                    it.close()
                    it.releaseReference()
                }
            }
        }
        return result
    }

}
