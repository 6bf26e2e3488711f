/*
 * Stores and queries the app's step, water and sleep records in a SQLite database that ships as an
 * asset named steptracker.db and is copied into the app's database folder the first time it is
 * needed. DataHelper keeps only the context and the table and column names. Apart from
 * checkDBExist, every method and computed property gets a connection from the readWriteDB getter,
 * which performs that copy when the file is missing, builds SQL from the name fields, and maps
 * each cursor row onto StepsData, HourlyData, WaterData, HourlyWaterData, SleepData or
 * ChartDayFragment.FourRecordData. Each record carries a status column, named isSync in the water
 * and sleep tables, that is compared with the Constant status codes: ordinary reads leave out
 * deleted rows, the sync readers pick rows not marked sync-completed, and the updateIsSync methods
 * write a new status. addUpdateDailySteps and addUpdateHourlySteps first read the stored rows for
 * the date, so each of them opens two connections, one after the other.
 */
package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.utils.Constant
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Date

/**
 * The only state is mContext, which is used to find the database file, create it and read the
 * bundled asset. No connection is kept between calls, so the methods can be called in any order;
 * each one opens and closes its own handle.
 */
class DataHelper(private val mContext: Context) {


    /**
     * Serves both as the asset file name in copyDatabase and as the database name under the app's
     * database folder, so the asset and the file on the device must have the same name.
     */
    private val DBName: String = "steptracker.db"

    /**
     * These names must match the dailyRecordTable columns. The readers use getColumnIndexOrThrow,
     * so a mismatch throws on the first row, is caught, and the method returns an empty list.
     */
    val dailyRecordTable = "dailyRecords"
    /**
     * The integer row id is copied into every model, and updateIsSyncForDailyStepsRecord uses it
     * together with the date to address a single row.
     */
    val dailyRecordId = "id"
    val dailyRecordSteps = "steps"
    val dailyRecordCalories = "calories"
    val dailyRecordDistance = "distance"
    val dailyRecordTime = "time"
    val dailyRecordDate = "date"
    val dailyRecordStrDateFormat = "strDateFormat"
    /**
     * Holds one of the Constant status codes. Readers compare it with STATUS_DELETE or
     * STATUS_SYNC_COMPLETED, and the delete methods set it to STATUS_DELETE instead of removing
     * the row.
     */
    val dailyRecordStatus = "status"
    val dailyRecordCreateDate = "createDate"
    val dailyRecordFirestoreId = "firestoreId"
    val dailyRecordEventSteps = "eventStep"
    /**
     * Written only when a non-zero value is passed in. addUpdateDailySteps is the one exception:
     * it writes an explicit 0 when the stored row for the date is deleted. Readers copy it only
     * when it is non-zero.
     */
    val dailyRecordLastSyncStepData = "lastSyncStepData"
    /**
     * Set to 1 by deleteDailyStepsBetweenDates and set back to 0 by
     * updateIsSyncForDailyStepsRecord. Readers copy it only when it is non-zero, so a 0 leaves the
     * model default.
     */
    val dailyRecordDeletedStepsCount = "deletedStepsCount"
    /**
     * lastStopSteps and extraSteps are written by addUpdateDailySteps and
     * addUpdateDailyStepsLastStopCount. Among the daily readers, only getStepsData reads them
     * back.
     */
    val dailyRecordLastStopSteps = "lastStopSteps"
    val dailyRecordExtraSteps = "extraSteps"


    /**
     * The hourly table shares most column names with the daily one, but no createDate,
     * eventStep, lastStopSteps or extraSteps column.
     */
    val hourlyRecordTable = "hourlyRecords"
    val hourlyRecordId = "id"
    val hourlyRecordSteps = "steps"
    val hourlyRecordTime = "time"
    val hourlyRecordDate = "date"
    val hourlyRecordDistance = "distance"
    val hourlyRecordStrDateFormat = "strDateFormat"
    val hourlyRecordCalories = "calories"
    /**
     * Holds a time-of-day string. The chart aggregates sum it with strftime and time(), so it must
     * be in a form SQLite can parse as a time.
     */
    val hourlyRecordTotalTime = "totalTime"
    val hourlyRecordStatus = "status"
    val hourlyRecordLastSyncStepData = "lastSyncStepData"
    /**
     * Set to 1 by deleteHourlyStepsBetweenDates and cleared to 0 by
     * updateIsSyncForHourlyStepsRecord. Like the daily column, it is copied into models only when
     * non-zero.
     */
    val hourlyRecordDeletedStepsCount = "deletedStepsCount"
    val hourlyRecordFirestoreId = "firestoreId"

    /**
     * Updates of this table match on date alone, so every row of a date changes together. The
     * weekly and range readers select rows by strDateFormat instead.
     */
    val waterRecordTable = "waterRecord"
    val waterRecordId = "id"
    val waterRecordDate = "date"
    val waterRecordStrDateFormat = "strDateFormat"
    val waterRecordTarget = "target"
    val waterRecordTotalGlass = "totalGlass"
    val waterRecordTotalML = "totalML"
    /**
     * Although the column is named isSync in SQL, it holds the same Constant status codes as the
     * status column of the step tables, and queries compare it with STATUS_DELETE and
     * STATUS_SYNC_COMPLETED.
     */
    val waterRecordIsStatus = "isSync"


    /**
     * Hourly water rows are addressed by time and date in the update and lookup methods. The chart
     * methods and getCountOfWaterBetweenDates sum waterCount.
     */
    val hourlyWaterRecordTable = "hourlyWaterRecords"
    val hourlyWaterRecordId = "id"
    val hourlyWaterRecordCount = "waterCount"
    val hourlyWaterRecordTime = "time"
    val hourlyWaterRecordDate = "date"
    val hourlyWaterStrDateFormat = "strDateFormat"
    val hourlyWaterIsStatus = "isSync"

    /**
     * Sleep rows are updated by date. Their isSync status is copied into SleepData.isSync, and
     * getCountOfSleepBetweenDates sums totalTime with SQL SUM.
     */
    val sleepRecordTable = "sleepRecords"
    val sleepRecordId = "id"
    val sleepRecordDate = "date"
    val sleepRecordBedTime = "bedTime"
    val sleepRecordWakeUpTime = "wakeUpTime"
    val sleepRecordTotalTime = "totalTime"
    val sleepRecordStrDateFormat = "strDateFormat"
    val sleepRecordIsStatus = "isSync"


    /**
     * Copies the asset into place only when the database file is absent. It returns true only if
     * this call made the copy and the file then exists; when the file was already there it returns
     * false without touching it. A failed first copy deletes any partial file and tries once more.
     * If the delete reports false, for example because opening the asset failed before any file
     * was created, there is no second attempt. Exceptions are printed and give false.
     */
    fun checkDBExist(): Boolean {
        val dbFile = mContext.getDatabasePath(DBName)

        if (!dbFile.exists()) {
            try {
                val checkDB = copyDatabase(dbFile)
                if (checkDB) {
                    if (dbFile.exists()) return true
                } else {
                    if (dbFile.delete()) {
                        val checkSecond = copyDatabase(dbFile)
                        if (checkSecond) {
                            if (dbFile.exists()) return true
                        }
                    }
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return false
    }

    /**
     * Every read of this property opens a new read-write connection, so whoever reads it must
     * close the result, and each method here does so. When the file is missing,
     * openOrCreateDatabase first creates an empty database, which also creates the database
     * folder. copyDatabase then overwrites that file with the asset bytes through a
     * FileOutputStream, which cannot open a path whose folder does not exist. Creation errors are
     * wrapped in a RuntimeException, which the callers' catch blocks absorb.
     */
    private val readWriteDB: SQLiteDatabase
        get() {
            val dbFile = mContext.getDatabasePath(DBName)

            if (!dbFile.exists()) {
                try {
                    val checkDB = mContext.openOrCreateDatabase(DBName, Context.MODE_PRIVATE, null)
                    // Only the side effect of creating the file and its folder is needed here, so
                    // the handle is closed at once.
                    checkDB?.close()
                    copyDatabase(dbFile)
                } catch (e: Exception) {
                    throw RuntimeException("Error creating source database", e)
                }

            }
            // OPEN_READWRITE is passed without CREATE_IF_NECESSARY, so a path that still does not
            // exist makes this call throw rather than create a blank file. The caller's catch
            // block handles that.
            return SQLiteDatabase.openDatabase(
                dbFile.path,
                null, SQLiteDatabase.OPEN_READWRITE
            )
        }

    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File): Boolean {
        var `is`: InputStream? = null
        var os: FileOutputStream? = null


        try {
            `is` = mContext.assets.open(DBName)
            os = FileOutputStream(dbFile)

            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop. The also block captures the
            // count so that only the bytes actually read are written; the last chunk is usually
            // shorter than 1024.
            while ((`is`!!.read(buffer).also { length = it }) > 0) {
                os!!.write(buffer, 0, length)

            }

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // os is still null when the asset failed to open, so only the streams that were
            // actually created are flushed and closed.
            if (os != null) {
                os.flush()
                os.close()
            }
            if (`is` != null) {
                `is`.close()
            }
        }
        return true

    }

    /**
     * Returns one non-deleted daily row, or a fresh StepsData when nothing matches or the query
     * fails. With isBetween, the date column is compared with startDate and endDate, both bounds
     * inclusive. Otherwise it must equal startDate, and endDate is ignored. When several rows
     * match, the loop overwrites lastRecord each time, so the row the cursor yields last wins;
     * there is no ORDER BY. lastStopSteps and extraSteps are not read.
     */
    fun getSingleDateWiseStepsData(startDate: String, endDate: String, isBetween: Boolean): StepsData {
        var lastRecord = StepsData()

        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {

            db = readWriteDB
            // The second comparison in the range query uses the literal column name date rather
            // than dailyRecordDate. Renaming the field alone would leave that part pointing at the
            // old column. The range compares the stored values with the bound strings, so it
            // orders correctly only for a year-first layout.
            val query = if (isBetween)
                "SELECT * FROM $dailyRecordTable WHERE $dailyRecordDate >=(?) and date <=(?) and $dailyRecordStatus != ${Constant.STATUS_DELETE}"
            else
                ("Select * From " + dailyRecordTable + " where " + dailyRecordDate + " = ?"
                        + " and " + dailyRecordStatus + " != " + Constant.STATUS_DELETE)
            val args = if (isBetween) arrayOf(startDate, endDate) else arrayOf(startDate)

            // rawQuery binds each element of args to a ? in order, so the array has to fit the
            // chosen query: two strings for the range and one for the single date.
            cursor = db!!.rawQuery(query, args)



            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    var stepsData = StepsData()
                    stepsData.id = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordId))
                    stepsData.steps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordSteps))
                    stepsData.calories = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordCalories))
                    stepsData.distance = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordDistance))
                    stepsData.time = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordTime))
                    stepsData.date = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordDate))
                    stepsData.strDateFormat = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordStrDateFormat))
                    stepsData.createDate = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordCreateDate))
                    // getString returns null for a NULL cell. The check leaves the model's default
                    // firestoreId in place in that case instead of assigning null.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)) != null) {
                        stepsData.firestoreId = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId))
                    }

                    stepsData.status = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordStatus))
                    stepsData.eventSteps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordEventSteps))
                    // A zero is treated as unset, so the model keeps its default. A stored 0 and a
                    // NULL cell, which getInt reads as 0, both take this path.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
                        stepsData.lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
                    }

                    if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
                        stepsData.deletedStepsCount = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount))
                    }
                    lastRecord = stepsData

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }

            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }

        return lastRecord
    }


    /*
     * Data access for the daily and hourly step tables. Each method gets its own handle from
     * readWriteDB and closes it in finally. Exceptions are printed and swallowed, so callers get an
     * empty or partial list, or 0, instead of a throw.
     */
    fun getStepsData(isAllDataGet: Boolean, date: String, isSync: Boolean = false): ArrayList<StepsData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<StepsData>()

        try {
            db = readWriteDB

            // For example, isAllDataGet = true with isSync = true fails the first test because of
            // !isSync and takes the second branch, the sync query. isAllDataGet = false with
            // isSync = false reaches the dated query, the only one with a placeholder.
            val query =
                if (isAllDataGet && !isSync)
                    "Select * From $dailyRecordTable " +
                            "WHERE $dailyRecordStatus != ${Constant.STATUS_DELETE}"
                else if (isSync)
                    "Select * From $dailyRecordTable " +
                            "WHERE $dailyRecordStatus != ${Constant.STATUS_SYNC_COMPLETED}"
                else
                    "Select * From $dailyRecordTable where " +
                            "$dailyRecordDate = ? " +
                            "AND $dailyRecordStatus != ${Constant.STATUS_DELETE}"
            // Only the date-filtered query has a placeholder to bind
            val args = if (isAllDataGet || isSync) null else arrayOf(date)

            cursor = db.rawQuery(query, args)

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = StepsData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(dailyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(dailyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordStatus)
                        )

                        steps.createDate = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordCreateDate)
                        )
                        // A NULL firestoreId leaves the model's default in place instead of
                        // assigning null.
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)
                            )
                        }
                        steps.eventSteps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordEventSteps)
                        )
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)
                            )
                        }

                        // lastStopSteps and extraSteps follow the same zero-as-unset rule as the
                        // sync and deleted counts above. If either column is missing from the
                        // table, getColumnIndexOrThrow throws on the first row and the list comes
                        // back empty.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastStopSteps)) != 0) {
                            steps.lastStopSteps =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        dailyRecordLastStopSteps
                                    )
                                )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordExtraSteps)) != 0) {
                            steps.extraSteps =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        dailyRecordExtraSteps
                                    )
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
     * Returns every daily row for date, including deleted and sync-completed ones. lastStopSteps
     * and extraSteps are not read, so those fields keep their model defaults.
     */
    fun getStepsDataDateWiseAllWithAllStatus(
        date: String
    ): ArrayList<StepsData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<StepsData>()

        try {
            db = readWriteDB

            // There is no status filter, which is why addUpdateDailySteps uses this read to see
            // whether the stored row for a date is deleted; the filtered readers would hide such a
            // row.
            val query = "Select * From " +
                    dailyRecordTable +
                    " where " +
                    dailyRecordDate +
                    " = ?"
            cursor = db.rawQuery(query, arrayOf(date))

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = StepsData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(dailyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(dailyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(dailyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordStatus)
                        )

                        steps.createDate = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordCreateDate)
                        )
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)
                            )
                        }
                        steps.eventSteps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(dailyRecordEventSteps)
                        )
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)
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
     * counts and a NULL firestoreId leave the model defaults.
     */
    fun getHourlyStepsDateWiseAllWithAllStatus(
        date: String
    ): ArrayList<HourlyData> {
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null

        val arrSteps = ArrayList<HourlyData>()

        try {
            db = readWriteDB

            // addUpdateHourlySteps uses this read to check the status of any stored row for the
            // date, deleted ones included. totalTime is not read, so that field keeps its default.
            val query = "Select * From " +
                    hourlyRecordTable +
                    " where " +
                    hourlyRecordDate +
                    " = ?"
            cursor = db.rawQuery(query, arrayOf(date))

            cursor?.let { cursor ->
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val steps = HourlyData()

                        steps.id = cursor.getInt(
                            cursor.getColumnIndexOrThrow(hourlyRecordId)
                        )

                        steps.steps = cursor.getInt(
                            cursor.getColumnIndexOrThrow(hourlyRecordSteps)
                        )

                        steps.calories = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(hourlyRecordCalories)
                        )

                        steps.distance = cursor.getDouble(
                            cursor.getColumnIndexOrThrow(hourlyRecordDistance)
                        )

                        steps.time = cursor.getString(
                            cursor.getColumnIndexOrThrow(hourlyRecordTime)
                        )

                        steps.date = cursor.getString(
                            cursor.getColumnIndexOrThrow(hourlyRecordDate)
                        )

                        steps.strDateFormat = cursor.getString(
                            cursor.getColumnIndexOrThrow(hourlyRecordStrDateFormat)
                        )

                        steps.status = cursor.getInt(
                            cursor.getColumnIndexOrThrow(hourlyRecordStatus)
                        )

                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(hourlyRecordFirestoreId)
                            ) != null
                        ) {
                            steps.firestoreId = cursor.getString(
                                cursor.getColumnIndexOrThrow(hourlyRecordFirestoreId)
                            )
                        }

                        if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData)) != 0) {
                            steps.lastSyncStepData = cursor.getInt(
                                cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData)
                            )
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount)) != 0) {
                            steps.deletedStepsCount = cursor.getInt(
                                cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount)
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
     * Updates only lastStopSteps and/or extraSteps on the rows for date. It never inserts, so a
     * date with no row returns 0.
     */
    fun addUpdateDailyStepsLastStopCount(
        lastStopSteps: Int = 0,
        extraSteps: Int = 0,
        date: String
    ): Int {
        // When both arguments are 0, the ContentValues stays empty, and SQLiteDatabase.update
        // rejects empty values with IllegalArgumentException. That exception is caught, so the
        // result is 0. For example, lastStopSteps = 120 with extraSteps = 0 writes only
        // lastStopSteps and leaves the stored extraSteps untouched.
        val contentValues = ContentValues()

        if (lastStopSteps != 0) {
            contentValues.put(dailyRecordLastStopSteps, lastStopSteps)
        }
        if (extraSteps != 0) {
            contentValues.put(dailyRecordExtraSteps, extraSteps)
        }

        var db: SQLiteDatabase? = null
        var rowCount = 0
        try {
            db = readWriteDB

            // Every row with that date is updated, including deleted ones, and the number of
            // changed rows is returned.
            rowCount = db.update(
                dailyRecordTable,
                contentValues,
                "$dailyRecordDate = ?",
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
     * Inserts a new daily row or, when isUpdate is true, rewrites every row whose date matches,
     * whatever its status. steps, calories, distance, time, date, status and eventSteps are always
     * written. lastStopSteps, extraSteps, lastSyncStepData and fireStoreId are written only when
     * non-zero or non-empty, so passing the defaults on an update keeps those columns as stored.
     * Nothing here checks whether a row already exists, so calling with isUpdate false for a
     * stored date adds another row. If a table constraint rejects it, insert returns -1 instead of
     * throwing.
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
        cv.put(dailyRecordSteps, steps)
        cv.put(dailyRecordCalories, calories)
        cv.put(dailyRecordDistance, distance)
        cv.put(dailyRecordTime, time)
        cv.put(dailyRecordDate, date)
        cv.put(dailyRecordStatus, status)
        cv.put(dailyRecordEventSteps, eventSteps)

        if (lastStopSteps != 0) {
            cv.put(dailyRecordLastStopSteps, lastStopSteps)
        }
        if (extraSteps != 0) {
            cv.put(dailyRecordExtraSteps, extraSteps)
        }
        // This read opens and closes its own connection before the write opens another, and only
        // the first returned row is examined. For example, a stored deleted row with
        // lastSyncStepData 500 and a call passing 0 writes 0; if the stored row has any other
        // status, the 500 stays.
        val stepsList = getStepsDataDateWiseAllWithAllStatus(date)
        if (lastSyncStepData != 0) {
            cv.put(dailyRecordLastSyncStepData, lastSyncStepData)
        } else {
            // When no baseline is passed and the existing row for date is deleted,
            // lastSyncStepData is cleared to 0. For any other status, a 0 argument leaves the
            // column as stored.
            if (stepsList.isNotEmpty() && stepsList[0].status == Constant.STATUS_DELETE
            ) {
                cv.put(dailyRecordLastSyncStepData, 0)
            }
        }
        // An empty id is not written, so an update keeps the stored firestoreId.
        if (fireStoreId != "") {
            cv.put(dailyRecordFirestoreId, fireStoreId)
        }

        // strDateFormat and createDate are set only on insert; on update the strDateFormat
        // argument is ignored and the originals stay. createDate is epoch milliseconds from
        // Date().time.
        if (!isUpdate) {
            cv.put(dailyRecordStrDateFormat, strDateFormat)
            cv.put(dailyRecordCreateDate, Date().time)
            Log.e("TAG", "addUpdateDailySteps: Date().time==>>  " + Date().time)
        }
        var db: SQLiteDatabase? = null
        // Holds the value returned by Log.e, not a row count
        var result = 0
        try {
            db = readWriteDB
            if (isUpdate) {
                db.update(
                    dailyRecordTable,
                    cv,
                    "$dailyRecordDate = ?",
                    arrayOf(date)
                )
                result = Log.e(
                    "TAG",
                    "addUpdateDailySteps:cv==>>Update  " + Gson().toJson(cv) + "  " + status + "  " + isUpdate
                )
            } else {
                db.insert(dailyRecordTable, null, cv)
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


    // DataHelper handles the app's daily step, hourly step and water tables.
  fun getTotalDataBetweenDatesWeeklyField(
    context: Context,
    startDate: String,
    endDate: String,
  ): ArrayList<StepsData> {
    Log.e("TAG", "getTotalDataBetweenDatesWeeklyField:::Dates==>> $startDate  $endDate")
    val data = ArrayList<StepsData>()

    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null
    try {
      db = readWriteDB

      val query = "SELECT * FROM $dailyRecordTable WHERE " +
          "$dailyRecordStrDateFormat >= datetime(?) AND " +
          " $dailyRecordStrDateFormat <= datetime(?) AND $dailyRecordStatus != ${Constant.STATUS_DELETE}"

      cursor = db.rawQuery(query, arrayOf(startDate, endDate))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = StepsData()
          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordId))
          recordModel.steps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordSteps))
          recordModel.calories = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordCalories))
          recordModel.distance = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordDistance))
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordTime))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordStrDateFormat))
          recordModel.createDate =
            cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordCreateDate))

          if (cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)) != null) {
            recordModel.firestoreId =
              cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId))
          }
          recordModel.status = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordStatus))
          recordModel.eventSteps =
            cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordEventSteps))
          if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
            recordModel.lastSyncStepData =
              cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
          }
          if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
            recordModel.deletedStepsCount =
              cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount))
          }

          data.add(recordModel)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (cursor != null && !cursor.isClosed) {
        cursor.close()
      }
      if (db != null && db.isOpen) {
        db.close()
        db.releaseReference()
      }
    }
    return data
  }

  /**
   * Applies the same datetime() range rule as the step version to waterRecord.strDateFormat, but
   * with no status filter, so rows whose isSync holds STATUS_DELETE are returned as well.
   * getWeekly7DaysWaterData is the variant that leaves them out. The isSync value itself is not
   * copied into WaterData.
   */
  fun getTotalDataBetweenDatesWeeklyWater(
    context: Context,
    startDate: String,
    endDate: String,
  ): ArrayList<WaterData> {

    val data = ArrayList<WaterData>()

    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null
    try {
      db = readWriteDB
      val query = "SELECT * FROM $waterRecordTable WHERE $waterRecordStrDateFormat >= datetime(?) AND  $waterRecordStrDateFormat <= datetime(?)"

      cursor = db.rawQuery(query, arrayOf(startDate, endDate))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = WaterData()
          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordId))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(waterRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(waterRecordStrDateFormat))
          recordModel.target = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTarget))
          recordModel.totalGlass =
            cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalGlass))
          recordModel.totalML = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalML))

          data.add(recordModel)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (cursor != null && !cursor.isClosed) {
        cursor.close()
      }
      if (db != null && db.isOpen) {
        db.close()
        db.releaseReference()
      }
    }
    return data
  }

  /**
   * Inserts an hourly row or, when isUpdate is true, rewrites the row that matches both time and
   * date. As in addUpdateDailySteps, strDateFormat is written only on insert, fireStoreId only
   * when it is non-empty, and lastSyncStepData only when it is non-zero. The exception is a 0 when
   * the first stored row for the date is deleted, which is written as an explicit 0. No createDate
   * column is set for hourly rows.
   */
  fun addUpdateHourlySteps(
    steps: Int,
    time: String?,
    date: String,
    strDateFormat: String,
    isUpdate: Boolean,
    distance: Double,
    calories: Double,
    totalTime: String,
    status: Int,
    fireStoreId : String = "",
    lastSyncStepData: Int = 0,
  ): Int {
    var id = 0
    val values = ContentValues().apply {
      put(hourlyRecordSteps, steps)
      put(hourlyRecordCalories, calories)
      put(hourlyRecordDistance, distance)
      put(hourlyRecordTime, time)
      put(hourlyRecordDate, date)
      put(hourlyRecordStatus, status)
      put(hourlyRecordTotalTime, totalTime)

      // oldData holds every hourly row of the date, whatever its hour, so oldData[0] may belong to
      // a different time than the row being written. The deleted-status check looks only at that
      // first row. The read opens its own connection while the values are still being built.
      val oldData = getHourlyStepsDateWiseAllWithAllStatus(date)
      if (lastSyncStepData != 0) {
        put(hourlyRecordLastSyncStepData, lastSyncStepData)
      } else if (oldData.isNotEmpty() && oldData[0].status == Constant.STATUS_DELETE) {
        put(hourlyRecordLastSyncStepData, 0)
      }
      if(fireStoreId != ""){
        put(hourlyRecordFirestoreId, fireStoreId)
      }
      if (!isUpdate) {
        put(hourlyRecordStrDateFormat, strDateFormat)
        Log.e("TAG", "addUpdateDailySteps: Date().time==>>  ${Date().time}")
      }
    }
    var db: SQLiteDatabase? = null
    try {
      db = readWriteDB
      // The returned value is the result of the log call, not the row count or id
      if (isUpdate) {
        // Passing a null time as a where argument makes SQLiteDatabase throw
        // IllegalArgumentException when binding, so nothing is updated and the exception is caught
        // below. On insert, a null time is simply stored as NULL.
        db.update(
          hourlyRecordTable, values, "$hourlyRecordTime = ? AND $hourlyRecordDate = ?",
          arrayOf(time, date)
        )
        id = Log.e("TAG", "addUpdateHourlySteps:::Update HourlyData $time  $date  $steps")
      } else {
        db.insert(hourlyRecordTable, null, values)
        id = Log.e("TAG", "addUpdateHourlySteps:::Insert HourlyData $time  $date  $steps")
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (db != null && db.isOpen) {
        db.close()
        db.releaseReference()
      }
    }

    return id
  }

  /**
   * Returns the non-deleted hourly row for the given date and time, or a fresh HourlyData when
   * none matches. If there are duplicates, the last row the cursor yields wins. status and
   * firestoreId are not read, so they keep the model defaults.
   */
  fun getHourlyAllDataDateTimeWise(date: String, time: String): HourlyData {
    var data = HourlyData()
    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null

    try {
      db = readWriteDB

      val query =
        "SELECT * FROM $hourlyRecordTable WHERE $hourlyRecordDate = ? AND $hourlyRecordTime = ? AND $hourlyRecordStatus != ${Constant.STATUS_DELETE}"

      cursor = db.rawQuery(query, arrayOf(date, time))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = HourlyData()

          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordId))
          recordModel.steps = cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordSteps))
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordTime))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordStrDateFormat))
          recordModel.calories =
            cursor.getDouble(cursor.getColumnIndexOrThrow(hourlyRecordCalories))
          recordModel.distance =
            cursor.getDouble(cursor.getColumnIndexOrThrow(hourlyRecordDistance))
          recordModel.totalTime =
            cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordTotalTime))
          if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData)) != 0) {
            recordModel.lastSyncStepData =
              cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData))
          }
          if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount)) != 0) {
            recordModel.deletedStepsCount =
              cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount))
          }
          data = recordModel
        }
      }

    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (cursor != null && !cursor.isClosed) {
        cursor.close()
      }
      if (db != null && db.isOpen) {
        db.close()
        db.releaseReference()
      }
    }

    return data
  }

  /**
   * Returns only the time strings of hourly rows. When isSync is true and date is empty, it lists
   * the STATUS_SYNC_PENDING rows of every date, ordered by strDateFormat, with nothing bound.
   * Unlike the other sync readers, which use != STATUS_SYNC_COMPLETED, this equality leaves
   * deleted rows out. In every other case it returns the non-deleted rows of date, ordered when
   * isOrderWise is true. For example, isSync true with a non-empty date ignores isSync entirely.
   */
  fun getHourlyTimeDateWise(
    date: String,
    isSync: Boolean = false,
    isOrderWise: Boolean,
  ): ArrayList<String> {
    var data = ArrayList<String>()
    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null

    try {
      db = readWriteDB

      val query = if (isSync && date == "")
        "SELECT * FROM $hourlyRecordTable WHERE $hourlyRecordStatus = ${Constant.STATUS_SYNC_PENDING} ORDER BY $hourlyRecordStrDateFormat"
      else if (isOrderWise)
        "SELECT * FROM $hourlyRecordTable WHERE $hourlyRecordDate = ? AND $hourlyRecordStatus != ${Constant.STATUS_DELETE} ORDER BY $hourlyRecordStrDateFormat"
      else
        "SELECT * FROM $hourlyRecordTable WHERE $hourlyRecordDate = ? AND $hourlyRecordStatus != ${Constant.STATUS_DELETE}"
      // The argument array is null only for the pending query, which has no placeholder. Both
      // dated queries bind exactly one value.
      val args = if (isSync && date == "") null else arrayOf(date)

      cursor = db.rawQuery(query, args)

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          // An HourlyData is built only to carry the string; nothing else is read from the row.
          val recordModel = HourlyData()
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordTime))
          data.add(recordModel.time)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (cursor != null && !cursor.isClosed) {
        cursor.close()
      }
      if (db != null && db.isOpen) {
        db.close()
        db.releaseReference()
      }
    }
    return data
  }


    /*
     * Each query opens its own handle from readWriteDB and closes it in finally, so no connection
     * outlives a call. Reads skip rows whose status equals Constant.STATUS_DELETE; the delete methods
     * set that status instead of removing rows.
     */
    //Hourly Record All Data Date Wise
    fun getHourlyAllDataDateWise(date: String, time: String = ""): ArrayList<HourlyData> {

        val data_list: ArrayList<HourlyData> = ArrayList<HourlyData>()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null

        try {

            val selectQuery: String
            val selectArgs: Array<String>

            db = readWriteDB

            if (time == "") {

                selectQuery = "SELECT * FROM " + hourlyRecordTable + " WHERE " + hourlyRecordDate + " = ?" +
                        " AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE +
                        " ORDER BY " + hourlyRecordStrDateFormat
                selectArgs = arrayOf(date)
            } else {

                selectQuery = "SELECT * FROM " + hourlyRecordTable + " WHERE " + hourlyRecordDate + " = ?" +
                        " AND " + hourlyRecordTime + " = ?" +
                        " AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE
                selectArgs = arrayOf(date, time)
            }

            cursor = db.rawQuery(selectQuery, selectArgs)

            // looping through all rows and adding to list

            if (cursor != null && cursor!!.getCount() > 0) {

                while (cursor!!.moveToNext()) {
                    val data = HourlyData()
                    data.id = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordId))
                    data.steps = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordSteps))
                    data.time = cursor!!.getString(cursor!!.getColumnIndexOrThrow(hourlyRecordTime))
                    data.date = cursor!!.getString(cursor!!.getColumnIndexOrThrow(hourlyRecordDate))
                    data.strDateFormat = cursor!!.getString(cursor!!.getColumnIndexOrThrow(hourlyRecordStrDateFormat))
                    data.calories = cursor!!.getDouble(cursor!!.getColumnIndexOrThrow(hourlyRecordCalories))
                    data.totalTime = cursor!!.getString(cursor!!.getColumnIndexOrThrow(hourlyRecordTotalTime))
                    data.distance = (cursor!!.getDouble(cursor!!.getColumnIndexOrThrow(hourlyRecordDistance)))
                    if (cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordLastSyncStepData))
                    }
                    if (cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount))
                    }
                    data_list.add(data)
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        } finally {
            if (cursor != null && !cursor!!.isClosed()) {
                cursor!!.close()
            }
            if (db != null && db.isOpen()) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }

        // return hourly data list
        return data_list
    }


    fun getStepsCountHourly(date: String): Int {

        var totalSteps = 0

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null

        try {
            // An aggregate without GROUP BY always yields exactly one row, so the loop runs once.
            // IfNULL turns the NULL sum over zero matching rows into 0. The alias reuses
            // hourlyRecordSteps so the read below finds the column. For example, non-deleted rows
            // of 300 and 0 steps plus a deleted row of 500 give 300.
            val selectQuery =
                "SELECT IfNULL(SUM(steps),0) as " + hourlyRecordSteps + " FROM " + hourlyRecordTable + " WHERE " + hourlyRecordDate + " =? AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE

            db = readWriteDB
            cursor = db.rawQuery(selectQuery, arrayOf(date))

            // reading the summed steps
            if (cursor != null && cursor!!.getCount() > 0) {
                while (cursor!!.moveToNext()) {
                    totalSteps = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(hourlyRecordSteps))
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        } finally {
            if (cursor != null && !cursor!!.isClosed()) {
                cursor!!.close()
            }
            if (db != null && db.isOpen()) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }

        // return total hourly steps of the date
        return totalSteps
    }

    /*Mark daily records between the dates as deleted and zero their steps */
    fun deleteDailyStepsBetweenDates(startDate: String, endDate: String, date: String): Int {
        var status = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            c = db.rawQuery(
                ("UPDATE " + dailyRecordTable + " SET " + dailyRecordStatus + " = " + Constant.STATUS_DELETE +
                        " , " + dailyRecordSteps + " = 0" +
                        " , " + dailyRecordEventSteps + " = 0" +
                        " , " + dailyRecordDeletedStepsCount + " = 1" +
                        " WHERE " + dailyRecordStrDateFormat + " >=datetime(?) and " + dailyRecordStrDateFormat + " <=datetime(?)"),
                arrayOf(startDate, endDate)
            )
            if (c != null && c.getCount() > 0) {
                status = 1
            } else {
                status = 0
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            if (c != null && !c.isClosed()) {
                c.close()
            }
            if (db != null && db.isOpen) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }
        return status
    }

    /*Mark hourly records between the dates as deleted and zero their steps */
    fun deleteHourlyStepsBetweenDates(startDate: String, endDate: String, date: String): Int {
        var status = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            c = db.rawQuery(
                ("UPDATE " + hourlyRecordTable + " SET " + hourlyRecordStatus + " = " + Constant.STATUS_DELETE +
                        " , " + hourlyRecordSteps + " = 0" +
                        " , " + hourlyRecordDeletedStepsCount + " = 1" +
                        " WHERE " + hourlyRecordStrDateFormat + " >=datetime(?) and " + hourlyRecordStrDateFormat + " <=datetime(?)"),
                arrayOf(startDate, endDate)
            )
            if (c != null && c.getCount() > 0) {
                status = 1
            } else {
                status = 0
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            if (c != null && !c.isClosed()) {
                c.close()
            }
            if (db != null && db.isOpen) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }
        return status
    }

    /*Get sum of daily steps between the dates*/
    fun getCountOfStepsBetweenDates(startDate: String, endDate: String): Int {
        var steps_count = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            // For example, two non-deleted days of 4000 and 2500 steps inside the range plus a
            // deleted day of 900 give 6500. A range with no match gives 0 through IfNULL.
            c = db.rawQuery(
                ("SELECT IfNULL(SUM(steps),0) as " + dailyRecordSteps + " FROM " + dailyRecordTable +
                        " WHERE " + dailyRecordStrDateFormat + " >=datetime(?) and " +
                        dailyRecordStrDateFormat + " <=datetime(?)" +
                        " AND " + dailyRecordStatus + " != " + Constant.STATUS_DELETE),
                arrayOf(startDate, endDate)
            )

            // reading the summed steps
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    steps_count = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordSteps))
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            if (c != null && !c!!.isClosed()) {
                c!!.close()
            }
            if (db != null && db.isOpen) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }
        return steps_count
    }

    //Weekly 7 Days Data
    fun getWeekly7DaysData(context: Context, startDate: String, endDate: String): ArrayList<StepsData> {

        Log.e("TAG", "getWeekly7DaysData:==>> " + startDate + "  " + endDate)

        val data_list: ArrayList<StepsData> = ArrayList<StepsData>()

        var c: Cursor? = null
        var db: SQLiteDatabase? = null

        try {
            // Select All Query

            val selectQuery: String

            db = readWriteDB

            selectQuery = ("SELECT * FROM " + dailyRecordTable +
                    " WHERE " + dailyRecordStrDateFormat + " >=datetime(?) and " + dailyRecordStrDateFormat + " <= datetime(?)" +
                    " AND " + dailyRecordStatus + " != " + Constant.STATUS_DELETE)

            c = db.rawQuery(
                selectQuery,
                arrayOf(startDate, endDate)
            )

            // looping through all rows and adding to list
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    val data = StepsData()
                    data.id = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordId))
                    data.steps = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordSteps))
                    data.calories = c!!.getDouble(c!!
                        .getColumnIndexOrThrow(dailyRecordCalories))
                    data.distance = c!!.getDouble(c!!
                        .getColumnIndexOrThrow(dailyRecordDistance))
                    data.time = c!!.getString(c!!.getColumnIndexOrThrow(dailyRecordTime))
                    data.date = c!!.getString(c!!.getColumnIndexOrThrow(dailyRecordDate))
                    data.strDateFormat =
                        c!!.getString(c!!.getColumnIndexOrThrow(
                            dailyRecordStrDateFormat
                        ))
                    data.createDate = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordCreateDate))
                    // !== is reference inequality. Against null it behaves the same as !=, so a
                    // NULL cell is skipped exactly as in the other readers.
                    if (c!!.getString(c!!.getColumnIndexOrThrow(dailyRecordFirestoreId)) !== null) {
                        data.firestoreId = c!!.getString(c!!.getColumnIndexOrThrow(dailyRecordFirestoreId))
                    }
                    data.status = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordStatus))
                    data.eventSteps = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordEventSteps))
                    if (c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
                    }
                    if (c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordDeletedStepsCount))
                    }
                    data_list.add(data)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            if (c != null && !c!!.isClosed()) {
                c!!.close()
            }
            if (db != null && db.isOpen) {
                db.close() // Closing database connection
                db.releaseReference()
            }
        }

        // return daily data list
        return data_list
    }

    /**
     * fieldName is placed into the SQL text as is, so it must name a numeric column of the daily
     * table. The result is always aliased to the steps column name, whatever field is summed, and
     * read with getInt. Example: summing a calories field of 12.6 and 3.5 gives 16.1, returned as
     * 16.
     */
    fun getTotalCountOfSteps(fieldName: String, date: String = ""): Int {
        var step_count = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null

        try {
            db = readWriteDB

            val selectQuery: String
            val selectArgs: Array<String>?

            if (date == "") {
                // With an empty date nothing is bound, so this query must contain no placeholder.
                // The dated variant below adds exactly one ?, matching the single-element argument
                // array.
                selectQuery =
                    "SELECT IFNULL(SUM(" + fieldName + "),0) AS " + dailyRecordSteps + " FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE
                selectArgs = null
            } else {
                selectQuery =
                    "SELECT IFNULL(SUM(" + fieldName + "),0) AS " + dailyRecordSteps + " FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE + " AND " + dailyRecordDate + " = ?"
                selectArgs = arrayOf(date)
            }

            c = db.rawQuery(selectQuery, selectArgs)

            // reading the summed value
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    step_count = c!!.getInt(c!!.getColumnIndexOrThrow(dailyRecordSteps))
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            if (c != null && !c!!.isClosed()) {
                c!!.close()
            }
            if (db != null && db!!.isOpen) {
                db!!.close() // Closing database connection
                db!!.releaseReference()
            }
        }

        return step_count
    }


    /*
     * Every query below skips rows whose status (isSync for water) equals
     * Constant.STATUS_DELETE. On any exception the stack trace is printed and the method's default
     * result is returned.
     */
    val totalCountOfSteps: Double
        get() {
            var totalSteps = 0.0
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                db = readWriteDB
                val query =
                    "SELECT IFNULL(SUM(" + dailyRecordSteps + "),0.0) AS steps FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE
                cursor = db.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        totalSteps =
                            cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordSteps))
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null && !cursor.isClosed) cursor.close()
                if (db != null && db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
            return totalSteps
        }


    /**
     * Follows the same pattern as totalCountOfSteps but sums calories under the alias calories.
     * The Double keeps fractions: 12.6 and 3.5 give 16.1, whereas getTotalCountOfSteps with the
     * calories column would return 16.
     */
    val totalCountOfCalories: Double get() {
        var totalCal = 0.0
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            val query =
                "SELECT IFNULL(SUM(" + dailyRecordCalories + "),0.0) AS " + dailyRecordCalories + " FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalCal =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordCalories))
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalCal
    }


    /**
     * strftime('%s', …) converts each time value to Unix seconds. For a bare time string, SQLite
     * assumes a default day that starts exactly on a day boundary, so time(…, 'unixepoch') turns
     * the summed seconds into a clock time modulo one day. For example, 00:40:00 and 01:30:00 give
     * 02:10:00, while 20:00:00 and 05:00:00 give 01:00:00. Values strftime cannot parse become
     * NULL and are left out of the SUM.
     */
    fun getTotalCountOfTimes(): String {
        var totalTimes = ""
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            val query =
                "SELECT time(sum(strftime('%s', " + dailyRecordTime + ") ),'unixepoch') as " + dailyRecordTime + " FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalTimes =
                        cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordTime))
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }

        return totalTimes
    }


    /**
     * Returns the sum as a Double, so fractional values are kept: distances of 1.25 and 2.5 give
     * 3.75. Only non-deleted rows are summed, and no matching rows gives 0.0.
     */
    fun getTotalCountOfDistance(fieldName: String): Double {
        var totalDistance = 0.0
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            // fieldName is pasted into the SQL text, not bound, so it must be a column of
            // dailyRecords. The sum is aliased "steps", which is why the result is read by
            // dailyRecordSteps.
            val query =
                "SELECT IFNULL(SUM(" + fieldName + "),0.0) AS steps FROM " + dailyRecordTable + " WHERE " + dailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalDistance =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordSteps))
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalDistance
    }


    /**
     * Sums one column over the non-deleted hourly rows of todayDate whose strDateFormat lies
     * between startDate and endDate; strChartType decides which column. The sum is always aliased
     * steps, and totalTime is summed modulo one day as in getTotalCountOfTimes. The bounds are
     * compared raw with BETWEEN, without datetime(), so they must use the stored layout. Values
     * are read as text: a steps sum of 1200 arrives as "1200" and a calories sum of 12.5 as
     * "12.5".
     */
    fun getSingleCountOfFourRecord(
        startDate: String,
        endDate: String,
        todayDate: String,
        strChartType: String,
        context: Context
    ): ChartDayFragment.FourRecordData {
        var hourlyData = ChartDayFragment.FourRecordData()

        var query = ""
        var db: SQLiteDatabase? =null
        var cursor: Cursor? =null
        try {
            db = readWriteDB

            // Each branch compares strChartType with a string resource read through context, so
            // the caller has to pass the exact text of that resource in the current locale for any
            // branch to match.
            when {
                strChartType == context.getString(R.string.steps) -> {
                    query =
                        "SELECT IFNULL(SUM(" + hourlyRecordSteps + "),0) as " + hourlyRecordSteps + ", time(sum(strftime('%s', " + hourlyRecordTotalTime + ") ),'unixepoch') as " + hourlyRecordTotalTime + " FROM " + hourlyRecordTable + " WHERE " + hourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
                strChartType == context.getString(R.string.calories) -> {
                    query =
                        "SELECT IFNULL(SUM(" + hourlyRecordCalories + "),0) as " + hourlyRecordSteps + ", time(sum(strftime('%s', " + hourlyRecordTotalTime + ") ),'unixepoch') as " + hourlyRecordTotalTime + " FROM " + hourlyRecordTable + " WHERE " + hourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
                strChartType == context.getString(R.string.distance) -> {
                    query =
                        "SELECT IFNULL(SUM(" + hourlyRecordDistance + "),0) as " + hourlyRecordSteps + ", time(sum(strftime('%s', " + hourlyRecordTotalTime + ") ),'unixepoch') as " + hourlyRecordTotalTime + " FROM " + hourlyRecordTable + " WHERE " + hourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
            }

            // An unknown chart type leaves the query empty, with nothing to bind
            cursor = db.rawQuery(query, if (query.isEmpty()) null else arrayOf(startDate, endDate, todayDate))
            // An aggregate returns one row even when nothing matches. In that case the value is 0
            // through IFNULL and the time is NULL, so totalTime keeps its default.
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {

                        val fourRecordData = ChartDayFragment.FourRecordData()
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    hourlyRecordSteps
                                )
                            ) != null
                        ) {
                            fourRecordData.totalValue = (
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        hourlyRecordSteps
                                    )
                                )
                            )
                        }
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    hourlyRecordTotalTime
                                )
                            ) != null
                        ) {
                            fourRecordData.totalTime = (
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        hourlyRecordTotalTime
                                    )
                                )
                            )
                        }

                        hourlyData = fourRecordData
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return hourlyData
    }

    /**
     * Returns one FourRecordData per matching hourly row, using the same filter as
     * getSingleCountOfFourRecord. totalValue comes from the steps, calories or distance column,
     * depending on strChartType, but only when the steps cell is non-NULL, whatever the chart
     * type. An unrecognized chart type leaves totalValue at its default. totalTime is the row's
     * own value, not a sum.
     */
    fun getAllCountOfFourRecord(
        startDate: String,
        endDate: String,
        todayDate: String,
        strChartType: String,
        context: Context
    ): ArrayList<ChartDayFragment.FourRecordData> {
        val hourlyDataList: ArrayList<ChartDayFragment.FourRecordData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB

            val query =
                "SELECT * FROM " + hourlyRecordTable + " WHERE " + hourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + hourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
            cursor = db.rawQuery(query, arrayOf(startDate, endDate, todayDate))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val fourRecordData = ChartDayFragment.FourRecordData()
                    if (cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordSteps)) != null) {
                        when {
                            strChartType == context.getString(R.string.steps) -> {
                                fourRecordData.totalValue = (
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            hourlyRecordSteps
                                        )
                                    )
                                )
                            }
                            strChartType == context.getString(R.string.calories) -> {
                                fourRecordData.totalValue = (
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            hourlyRecordCalories
                                        )
                                    )
                                )
                            }
                            strChartType == context.getString(R.string.distance) -> {
                                fourRecordData.totalValue = (
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            hourlyRecordDistance
                                        )
                                    )
                                )
                            }
                        }
                    }
                    if (cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                hourlyRecordTotalTime
                            )
                        ) != null
                    ) {
                        fourRecordData.totalTime = (
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    hourlyRecordTotalTime
                                )
                            )
                        )
                    }
                    hourlyDataList.add(fourRecordData)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return hourlyDataList
    }


    /**
     * Returns the non-deleted water row of the date, or a fresh WaterData when there is none. When
     * several rows match, the last row the cursor yields wins.
     */
    fun getWaterDataDateWise(date: String): WaterData {

        var waterData = WaterData()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {

            db = readWriteDB
            val query =
                "SELECT * FROM " + waterRecordTable + " WHERE " + waterRecordDate + " = ? AND " + waterRecordIsStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, arrayOf(date))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // isSync is not copied into the result.
                    val rowData = WaterData()
                    rowData.id =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordId))
                    rowData.date =
                        cursor.getString(cursor.getColumnIndexOrThrow(waterRecordDate))
                    rowData.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(waterRecordStrDateFormat))
                    rowData.target =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTarget))
                    rowData.totalGlass =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalGlass))
                    rowData.totalML =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalML))
                    waterData = rowData
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return waterData
    }


    // start water record
    //add & update today's water target
    fun addUpdateWaterTarget(target: Int, date: String, strDateFormat: String, isUpdate: Boolean, isSync: Int): Int {
        val cv = ContentValues()
        cv.put(waterRecordTarget, target)
        cv.put(waterRecordIsStatus, isSync)
        if (!isUpdate) {
            cv.put(waterRecordDate, date)
            cv.put(waterRecordStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            // Returning from inside try still runs the finally block, so the connection is closed
            // before the count or rowid reaches the caller.
            return if (isUpdate) {
                sqlDB.update(
                    waterRecordTable,
                    cv,
                    waterRecordDate + " = ?",
                    arrayOf(date)
                )
            } else sqlDB.insert(waterRecordTable, null, cv).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (sqlDB != null && sqlDB.isOpen) {
                sqlDB.close()
                sqlDB.releaseReference()
            }
        }
        return 0
    }

    //add & update today's water glass & ml
    fun addUpdateWaterGlassMl(glass: Int, ml: Int,  date: String, strDateFormat: String,
                              isUpdate: Boolean, isSync: Int, target: Int): Int {
        val cv = ContentValues()
        cv.put(waterRecordTotalGlass, glass)
        cv.put(waterRecordTotalML, ml)
        cv.put(waterRecordIsStatus, isSync)
        if(target!=0)
            cv.put(waterRecordTarget, target)
        if (!isUpdate) {
            cv.put(waterRecordDate, date)
            cv.put(waterRecordStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            return if (isUpdate) {
                sqlDB.update(
                    waterRecordTable,
                    cv,
                    waterRecordDate + " = ?",
                    arrayOf(date)
                )
            } else sqlDB.insert(waterRecordTable, null, cv).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (sqlDB != null && sqlDB.isOpen) {
                sqlDB.close()
                sqlDB.releaseReference()
            }
        }
        return 0
    }



    //get water records between two dates, skipping deleted ones
    fun getWeekly7DaysWaterData(context: Context, startDate: String, endDate: String): java.util.ArrayList<WaterData> {
        Log.e(
            "TAG",
            "getWeekly7DaysData:==>> $startDate  $endDate"
        )
        val waterDataList = java.util.ArrayList<WaterData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + waterRecordTable +
                        " WHERE " + waterRecordStrDateFormat + " >=datetime(?) and " + waterRecordStrDateFormat + " <=datetime(?) AND " +
                        waterRecordIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(startDate, endDate)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = WaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordId))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(waterRecordDate))
                    data.strDateFormat = cursor.getString(cursor
                        .getColumnIndexOrThrow(waterRecordStrDateFormat))
                    data.target= (cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTarget)))
                    data.totalGlass= (cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalGlass)))
                    data.totalML= (cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalML)))

                    waterDataList.add(data)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }

        }
        return waterDataList
    }

    //add & update water count & time
    fun addUpdateHourlyWaterData(waterCount: Int,  time: String?, date: String,  strDateFormat: String,
                           isUpdate: Boolean, isSync: Int): Int
    {
        val cv = ContentValues()
        cv.put(hourlyWaterRecordCount, waterCount)
        cv.put(hourlyWaterRecordTime, time)
        cv.put(hourlyWaterRecordDate, date)
        cv.put(hourlyWaterIsStatus, isSync)
        if (!isUpdate) {
            cv.put(hourlyWaterStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            return if (isUpdate) {
                sqlDB.update(
                    hourlyWaterRecordTable,
                    cv,
                    hourlyWaterRecordTime + " = ? AND " +
                            hourlyWaterRecordDate + " = ?",
                    arrayOf(time, date)
                )
            }
            else
                sqlDB.insert(hourlyWaterRecordTable, null, cv).toInt()

        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (sqlDB != null && sqlDB.isOpen) {
                sqlDB.close()
                sqlDB.releaseReference()
            }
        }
        return 0
    }


    //get hourly water times of a date
    fun getHourlyWaterTimeDateWise(date: String): ArrayList<String> {
        var waterTimes: ArrayList<String> = arrayListOf()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + hourlyWaterRecordTable +
                        " WHERE " + hourlyWaterRecordDate + " = ? AND " +
                        hourlyWaterIsStatus + " != " + Constant.STATUS_DELETE + " ", arrayOf(date)
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val data = HourlyData()
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordTime)))
                    waterTimes.add(data.time)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return waterTimes
    }



    //get the last hourly water record of a date and time
    fun getHourlyWaterAllDataDateTimeWise( date: String, time: String): HourlyWaterData {
        var hourlyWaterData = HourlyWaterData()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + hourlyWaterRecordTable +
                        " WHERE " + hourlyWaterRecordDate + " = ? AND " +
                        hourlyWaterRecordTime + " = ?"
                + " AND " + hourlyWaterIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(date, time)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyWaterData()
                    data.id = (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordId)))
                    data.waterCount = (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordCount)))
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordTime)))
                    data.date = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordDate)))
                    data.strDateFormat = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterStrDateFormat)))

                    hourlyWaterData = data
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return hourlyWaterData
    }


    //get hourly water counts and times of today between two date formats
    fun getAllCountOfFourRecordWater(startDate: String,endDate: String,todayDate: String,context: Context):java.util.ArrayList<ChartDayFragment.FourRecordData> {
        val hourlyDataList = java.util.ArrayList<ChartDayFragment.FourRecordData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery("SELECT * FROM $hourlyWaterRecordTable${" WHERE " + hourlyWaterStrDateFormat} BETWEEN ? AND ?  AND date = ? AND $hourlyWaterIsStatus != ${Constant.STATUS_DELETE};",
                arrayOf(startDate, endDate, todayDate))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = ChartDayFragment.FourRecordData()

                    if(cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordCount)) != null){
                        data.totalValue = cursor.getString(cursor.getColumnIndexOrThrow(
                                hourlyWaterRecordCount))
                    }
                    if(cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordTime)) != null){
                        data.totalTime = cursor.getString(cursor.getColumnIndexOrThrow(
                                hourlyWaterRecordTime))
                    }
                    hourlyDataList.add(data)




                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }

        }
        return hourlyDataList
    }



    //get hourly All data of water
    fun getHourlyWaterAllDataDateWise(date: String): ArrayList<HourlyWaterData> {
        var hourlyWaterDataList: ArrayList<HourlyWaterData> = arrayListOf()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + hourlyWaterRecordTable +
                        " WHERE " + hourlyWaterRecordDate + " = ? AND " +
                        hourlyWaterIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(date)
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val data = HourlyWaterData()
                    data.id= (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordId)))
                      data.waterCount = (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordCount)))
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordTime)))
                    data.date = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordDate)))
                    data.strDateFormat = (cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterStrDateFormat)))

                    hourlyWaterDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return hourlyWaterDataList
    }



    /**
     * The aggregate counterpart of getAllCountOfFourRecordWater: waterCount is summed, and the
     * time column is summed modulo one day as in getTotalCountOfTimes. The aliases waterCount and
     * time let the reads below find the results. For example, counts 2 and 3 logged at 01:00:00
     * and 02:30:00 give 5 and 03:30:00. One row always comes back; with no match the count is 0
     * and the time is NULL, so totalTime keeps its default.
     */
    fun getSingleCountOfFourRecordWater(
        startDate: String,
        endDate: String,
        todayDate: String,
        context: Context,
    ): ChartDayFragment.FourRecordData {
        var dataItem = ChartDayFragment.FourRecordData()
        var db: SQLiteDatabase? = null
        var cr: Cursor? = null
        try {
            db = readWriteDB
            cr = db.rawQuery(
                "SELECT IFNULL(SUM(" + hourlyWaterRecordCount + "),0) as " + hourlyWaterRecordCount + ", " +
                        "time(sum(strftime('%s', " + hourlyWaterRecordTime + ") ),'unixepoch') as " + hourlyWaterRecordTime + " FROM " + hourlyWaterRecordTable +
                        " WHERE " + hourlyWaterStrDateFormat + " BETWEEN ? AND ? " +
                        " AND date = ? AND " + hourlyWaterIsStatus + " != " + Constant.STATUS_DELETE + ";",
                arrayOf(startDate, endDate, todayDate)
            )
            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = ChartDayFragment.FourRecordData()
                    if (cr.getString(cr.getColumnIndexOrThrow(hourlyWaterRecordCount)) != null) {
                        data.totalValue = cr.getString(cr.getColumnIndexOrThrow(hourlyWaterRecordCount))
                    }
                    if (cr.getString(cr.getColumnIndexOrThrow(hourlyWaterRecordTime)) != null) {
                        data.totalTime = cr.getString(cr.getColumnIndexOrThrow(hourlyWaterRecordTime))
                    }
                    dataItem = data
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cr != null && !cr.isClosed) {
                cr.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return dataItem
    }

    /*
    * Get total water count between dates
    * */
    fun getCountOfWaterBetweenDates(startDate: String, endDate: String): Int {
        var db: SQLiteDatabase? = null
        var cr: Cursor? = null
        var totalValue = 0
        try {
            db = readWriteDB
            cr = db.rawQuery(
                "SELECT IfNULL(SUM(" + hourlyWaterRecordCount + "),0) as " + hourlyWaterRecordCount + " FROM " + hourlyWaterRecordTable +
                        " WHERE " + hourlyWaterStrDateFormat + " >=datetime(?)" + " and " + hourlyWaterStrDateFormat + " <=datetime(?)" + " " +
                        "AND " + hourlyWaterIsStatus + " != " + Constant.STATUS_DELETE,
                arrayOf(startDate, endDate)
            )
            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    totalValue = cr.getInt(cr.getColumnIndexOrThrow(hourlyWaterRecordCount))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cr != null && !cr.isClosed) {
                cr.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalValue

    }

    /****************************Sleep Table *********************************************/
    /*
     * Update Sleep Tracker
     * */
    /**
     * This Function use for add update sleep data in database
     */
    fun addUpdateDailySleepData(
        date: String,
        wakeUpTime: String,
        bedTime: String,
        totalTime: String?,
        strDateFormat: String,
        isUpdate: Boolean,
        isSync: Int,
    ): Int {

        var idNew = 0
        val cv = ContentValues()

        cv.put(sleepRecordDate, date)
        cv.put(sleepRecordWakeUpTime, wakeUpTime)
        cv.put(sleepRecordBedTime, bedTime)
        cv.put(sleepRecordTotalTime, totalTime)
        cv.put(sleepRecordIsStatus, isSync)

        // the date format is only written for a new row
        if (!isUpdate) {
            cv.put(sleepRecordStrDateFormat, strDateFormat)
        }

        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB

            // An update matches every row of the date, while an insert returns the new rowid, or
            // -1. The connection is closed inside try, and the isOpen check in finally means the
            // second close runs only when an exception skipped the first.
            if (isUpdate) {
                idNew = db.update(
                    sleepRecordTable,
                    cv,
                    sleepRecordDate + " = ?", arrayOf(date)
                )
            } else {
                idNew = db.insert(sleepRecordTable, null, cv).toInt()
            }
            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return idNew
    }

    /**
     * With isAllDataGet true, every non-deleted sleep row is returned and date is ignored;
     * otherwise only the rows of that date. In both cases the status column is copied into
     * SleepData.isSync.
     */
    fun getSleepData(
        isAllDataGet: Boolean,
        date: String,
    ): ArrayList<SleepData> {
        var cr: Cursor? = null
        var db: SQLiteDatabase? = null
        var selectQuery = ""
        var selectionArgs: Array<String>? = null

        val arrayList: ArrayList<SleepData> = ArrayList<SleepData>()
        try {
            db = readWriteDB

            if (isAllDataGet) {
                selectQuery = "Select * From " + sleepRecordTable +
                        " WHERE " + sleepRecordIsStatus + " != " + Constant.STATUS_DELETE
            } else {
                selectQuery =
                    "Select * From " + sleepRecordTable + " where " + sleepRecordDate + " = ? " +
                            "AND " + sleepRecordIsStatus + " != " + Constant.STATUS_DELETE
                selectionArgs = arrayOf(date)
            }

            cr = db.rawQuery(selectQuery, selectionArgs)

            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = SleepData()

                    data.id = cr.getInt(cr.getColumnIndexOrThrow(sleepRecordId))
                    data.date = cr.getString(cr.getColumnIndexOrThrow(sleepRecordDate))
                    data.bedTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordBedTime))
                    data.wakeUpTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordWakeUpTime))
                    data.totalTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordTotalTime))
                    data.strDateFormat = cr.getString(cr.getColumnIndexOrThrow(sleepRecordStrDateFormat))
                    data.isSync = cr.getInt(cr.getColumnIndexOrThrow(sleepRecordIsStatus))

                    arrayList.add(data)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cr != null && !cr.isClosed) {
                cr.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return arrayList
    }

    /**
     * Uses a datetime() range over strDateFormat on both bounds and excludes deleted rows. The
     * columns are mapped the same way as in getSleepData.
     */
    fun getWeekly7DaysSleepData(
        context: Context,
        startDate: String,
        endDate: String,
    ): ArrayList<SleepData> {
        var cr: Cursor? = null
        var db: SQLiteDatabase? = null

        Log.e("TAG", "getWeekly7DaysSleepData:==>> " + startDate + "  " + endDate)

        val arrayList: ArrayList<SleepData> = ArrayList<SleepData>()
        try {
            db = readWriteDB

            val query =
                "SELECT * FROM " + sleepRecordTable + " WHERE " + sleepRecordStrDateFormat + " >=datetime(?)" + " and " + sleepRecordStrDateFormat + " <=datetime(?)" + " AND " + sleepRecordIsStatus + " != " + Constant.STATUS_DELETE

            cr = db.rawQuery(query, arrayOf(startDate, endDate))

            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = SleepData()

                    data.id = cr.getInt(cr.getColumnIndexOrThrow(sleepRecordId))
                    data.date = cr.getString(cr.getColumnIndexOrThrow(sleepRecordDate))
                    data.bedTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordBedTime))
                    data.wakeUpTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordWakeUpTime))
                    data.totalTime = cr.getString(cr.getColumnIndexOrThrow(sleepRecordTotalTime))
                    data.strDateFormat = cr.getString(cr.getColumnIndexOrThrow(sleepRecordStrDateFormat))
                    data.isSync = cr.getInt(cr.getColumnIndexOrThrow(sleepRecordIsStatus))

                    arrayList.add(data)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cr != null && !cr.isClosed) {
                cr.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return arrayList
    }

    /*------------------------------Sync Steps-----------------------------*/

    /*
     * update status of daily steps while sync
     * */
    fun updateIsSyncForDailyStepsRecord(
        id: Int,
        isSync: Int,
        firestoreId: String,
        lastSyncSteps: Int,
        date: String,
    ): Int {

        // Writes status and firestoreId and clears deletedStepsCount to 0 on the row that matches
        // both id and date. lastSyncStepData changes only when lastSyncSteps is non-zero; for
        // example, a call with lastSyncSteps 0 keeps the stored baseline. The result is the number
        // of rows changed, which is 0 when nothing matches or an error occurs.
        val cv = ContentValues()
        var rowsUpdated = 0
        var db: SQLiteDatabase? = null

        cv.put(dailyRecordStatus, isSync)
        cv.put(dailyRecordFirestoreId, firestoreId)
        cv.put(dailyRecordDeletedStepsCount, 0)

        if (lastSyncSteps != 0) {
            cv.put(dailyRecordLastSyncStepData, lastSyncSteps)
        }

        try {
            db = readWriteDB
            // id is an Int, so placing it in the WHERE text yields a plain number, while date is
            // bound. The isOpen check in finally keeps the early close from running twice.
            rowsUpdated = db.update(
                dailyRecordTable,
                cv,
                dailyRecordDate + " = ? AND " + dailyRecordId + " = " + id,
                arrayOf(date)
            )

            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return rowsUpdated
    }

    /**
     * update hourly steps status
     */
    fun updateIsSyncForHourlyStepsRecord(
        id: Int,
        status: Int,
        firestoreId: String,
        steps: Int = 0,
        time: String,
        date: String,
    ): Int {
        // Matches hourly rows by time and date, sets status and firestoreId, and clears
        // deletedStepsCount to 0. steps is overwritten only when it is non-zero, so the default 0
        // keeps the stored count.
        val cv = ContentValues()
        var db: SQLiteDatabase? = null

        cv.put(hourlyRecordStatus, status)
        cv.put(hourlyRecordFirestoreId, firestoreId)
        cv.put(hourlyRecordDeletedStepsCount, 0)

        if (steps != 0) {
            cv.put(hourlyRecordSteps, steps)
        }

        try {
            db = readWriteDB
            db.update(
                hourlyRecordTable,
                cv,
                hourlyRecordTime + " = ? AND " + hourlyRecordDate + " = ?",
                arrayOf(time, date)
            )

            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return 0
    }


    /**
     * Sets the isSync column of the water row with this id and returns the number of rows changed.
     * Opening has its own try, so a failure returns 0 before db is used; past that point db is
     * assigned, and the finally block closes it.
     */
    fun updateIsSyncForWaterData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(waterRecordIsStatus, isSync)
        var db: SQLiteDatabase
        try {
            db = readWriteDB
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                waterRecordTable,
                cv,
                "$waterRecordId = $id", null
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalRowsEffected
    }

    /**
     * Uses the same two-step open and update as updateIsSyncForWaterData, applied by id to
     * hourlyWaterRecords.
     */
    fun updateIsSyncForHourlyWaterData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(hourlyWaterIsStatus, isSync)
        var db: SQLiteDatabase
        try {
            db = readWriteDB
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                hourlyWaterRecordTable,
                cv,
                "$hourlyWaterRecordId = $id", null
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalRowsEffected
    }

    /**
     * Uses the same two-step open and update as updateIsSyncForWaterData, applied by id to
     * sleepRecords.
     */
    fun updateIsSyncForSleepData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(sleepRecordIsStatus, isSync)
        var db: SQLiteDatabase
        try {
            db = readWriteDB
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                sleepRecordTable,
                cv,
                "$sleepRecordId = $id", null
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalRowsEffected
    }

    /**
     * When isSync is true, only rows whose status is STATUS_DELETE are returned. When it is false,
     * every row not yet STATUS_SYNC_COMPLETED is returned, deleted ones included. Unlike the date
     * readers, status is copied here, but firestoreId is not.
     */
    fun getHourlyDataForSync(isSync: Boolean = false): ArrayList<HourlyData> {

        val hourlyDataList: ArrayList<HourlyData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            val selectQuery: String = if (isSync) {
                "SELECT * FROM $hourlyRecordTable" + " WHERE " +
                        hourlyRecordStatus + " = " + Constant.STATUS_DELETE
            } else {
                "SELECT * FROM $hourlyRecordTable" + " WHERE " +
                        hourlyRecordStatus + " != " + Constant.STATUS_SYNC_COMPLETED
            }
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordId))
                    data.steps = cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordSteps))
                    data.time = cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordTime))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordStrDateFormat))
                    data.distance =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(hourlyRecordDistance))
                    data.calories =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(hourlyRecordCalories))
                    data.totalTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(hourlyRecordTotalTime))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordStatus))
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData =
                            cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordLastSyncStepData))
                    }
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount =
                            cursor.getInt(cursor.getColumnIndexOrThrow(hourlyRecordDeletedStepsCount))
                    }
                    hourlyDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return hourlyDataList
    }

    /**
     * When isSync is true and date is non-empty, the non-deleted rows of that date are returned.
     * Any other combination returns every row whose status is not STATUS_SYNC_COMPLETED, deleted
     * rows included; for example, isSync true with an empty date takes the second branch. The
     * status is copied into WaterData.status.
     */
    fun getWaterDataForSync(isSync: Boolean, date: String): ArrayList<WaterData> {

        val waterDataList: ArrayList<WaterData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            // The date is bound as an argument instead of being pasted into the SQL
            val selectArgs: Array<String>? = if (isSync && date != "") arrayOf(date) else null
            val selectQuery: String = if (isSync && date != "") {
                "Select * From $waterRecordTable" + " WHERE " +
                        waterRecordDate + " = ?" +
                        " AND " + waterRecordIsStatus + " != " + Constant.STATUS_DELETE
            } else {
                "SELECT * FROM $waterRecordTable" + " WHERE " +
                        waterRecordIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            }
            cursor = db.rawQuery(
                selectQuery,
                selectArgs
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = WaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordId))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(waterRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(waterRecordStrDateFormat))
                    data.target = cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTarget))
                    data.totalGlass =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalGlass))
                    data.totalML =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordTotalML))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(waterRecordIsStatus))
                    waterDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return waterDataList
    }

    /**
     * Returns every hourly water row not marked STATUS_SYNC_COMPLETED, deleted ones included, with
     * its status copied into the model.
     */
    fun getWaterHourlyDataForSync(isSync: Boolean): ArrayList<HourlyWaterData> {

        val waterHourlyDataList: ArrayList<HourlyWaterData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            val selectQuery: String =
                "SELECT * FROM $hourlyWaterRecordTable" + " WHERE " +
                        hourlyWaterIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyWaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordId))
                    data.waterCount =
                        cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterRecordCount))
                    data.time =
                        cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordTime))
                    data.date =
                        cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(hourlyWaterStrDateFormat))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(hourlyWaterIsStatus))
                    waterHourlyDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return waterHourlyDataList
    }

    /**
     * Returns every sleep row whose status is not STATUS_SYNC_COMPLETED. The status is copied into
     * SleepData.isSync, not into a field named status.
     */
    fun getSleepDataForSync(): ArrayList<SleepData> {

        val sleepDataList: java.util.ArrayList<SleepData> = java.util.ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            val selectQuery: String =
                "SELECT * FROM $sleepRecordTable" + " WHERE " + sleepRecordIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = SleepData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(sleepRecordId))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(sleepRecordDate))
                    data.bedTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(sleepRecordBedTime))
                    data.wakeUpTime = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            sleepRecordWakeUpTime
                        )
                    )
                    data.totalTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(sleepRecordTotalTime))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(sleepRecordStrDateFormat))
                    data.isSync = cursor.getInt(cursor.getColumnIndexOrThrow(sleepRecordIsStatus))
                    sleepDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return sleepDataList
    }

    fun addUpdateDailyStepsForSync(stepsData: StepsData, status: Int): Int {
        val values = ContentValues()
        values.put(dailyRecordSteps, stepsData.steps)
        values.put(dailyRecordCalories, stepsData.calories)
        values.put(dailyRecordDistance, stepsData.distance)
        values.put(dailyRecordTime, stepsData.time)
        values.put(dailyRecordDate, stepsData.date)
        values.put(dailyRecordStatus, stepsData.status)
        values.put(dailyRecordStrDateFormat, stepsData.strDateFormat)
        values.put(dailyRecordCreateDate, System.currentTimeMillis())

        Log.e("TAG", "addUpdateDailySteps: Date().time==>>  ${Date().time}", )
        var affectedRows = 0
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return affectedRows
    }


    /**
     * Removes every daily row of currentDate outright, whatever its status, instead of marking it
     * deleted; in SQLite, == means the same as =. As with the status updates run through rawQuery,
     * the DELETE runs only when the cursor count is read, so that call must stay.
     */
    fun deleteDailyStepsDateWiseHistory(currentDate: String): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var isSuccess = 0
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "DELETE FROM " + dailyRecordTable + " WHERE " + dailyRecordDate +
                        " == ?", arrayOf(currentDate)
            )
            if (cursor != null && cursor.count > 0) {
                isSuccess = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            if (db != null) {
                if (db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
        }
        return isSuccess
    }

    /**
     * Removes hourly rows of currentDate outright. With a non-empty time, only that hour's rows
     * are removed; with the default empty time, every hour of the date is. The argument array
     * matches the placeholders of the chosen statement, and the DELETE runs when the cursor count
     * is read.
     */
    fun deleteHourlyStepsDateWiseHistory(currentDate: String, time: String = ""): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var isSuccess = 0
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                if (time != "") {
                    "DELETE FROM " + hourlyRecordTable + " WHERE " + hourlyRecordDate + " = ? AND " + hourlyRecordTime + " = ?"
                } else {
                    "DELETE FROM " + hourlyRecordTable + " WHERE " + hourlyRecordDate + " = ?"
                }, if (time != "") arrayOf(currentDate, time) else arrayOf(currentDate)
            )
            if (cursor != null && cursor.count > 0) {
                isSuccess = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            if (db != null) {
                if (db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
        }
        return isSuccess
    }

    /**
     * A soft delete of one hour: only status becomes STATUS_DELETE, and steps and
     * deletedStepsCount stay as stored, unlike deleteHourlyStepsBetweenDates. The result is the
     * number of rows changed, which is 0 when nothing matches or an error occurs.
     */
    fun deleteHourlyStepsTimeWiseAndDateWise(currentDate: String, time: String): Int {
        var isSuccess = 0
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            val values = ContentValues()
            values.put(hourlyRecordStatus, Constant.STATUS_DELETE)
            isSuccess = db.update(
                hourlyRecordTable,
                values,
                ("$hourlyRecordDate = ? AND $hourlyRecordTime = ?"),
                arrayOf(currentDate, time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return isSuccess
    }

    /**
     * Returns daily rows of any status whose firestoreId equals the argument. Matching guarantees
     * a non-NULL cell, so firestoreId is copied without the null check used in the other readers.
     * deletedStepsCount, lastStopSteps and extraSteps are not read.
     */
    fun getDailyStepsFirebaseIdWise(firebaseId: String): ArrayList<StepsData> {
        val arrayList = java.util.ArrayList<StepsData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + dailyRecordTable + " WHERE " + dailyRecordFirestoreId +
                        " == ?", arrayOf(firebaseId)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = StepsData()

                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordId))
                    data.steps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordSteps))
                    data.calories = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordCalories))
                    data.distance = cursor.getDouble(cursor.getColumnIndexOrThrow(dailyRecordDistance))
                    data.time = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordTime))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordDate))
                    data.strDateFormat = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordStrDateFormat))
                    data.status = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordStatus))
                    data.createDate = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordCreateDate))
                    data.firestoreId = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId))
                    data.eventSteps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordEventSteps))

                    val lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
                    if (lastSyncStepData != 0) {
                        data.lastSyncStepData = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                dailyRecordLastSyncStepData
                            )
                        )
                    }
                    arrayList.add(data)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            if (db != null) {
                if (db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
        }
        return arrayList
    }


    /**
     * Returns lastSyncStepData of the non-deleted row of the date, or 0 when there is no such row
     * or the cell is NULL. With several rows, the last one the cursor yields wins.
     */
    fun getLastSyncStepDataDateWise(date: String): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var lastSyncStepData = 0
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT " + dailyRecordLastSyncStepData + " FROM " + dailyRecordTable +
                        " WHERE " + dailyRecordDate + " == ? AND " + dailyRecordStatus + " != " +
                        Constant.STATUS_DELETE, arrayOf(date)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            if (db != null) {
                if (db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
        }
        return lastSyncStepData
    }


    /**
     * The sum of sleepRecordTotalTime over the range, or 0.0 when no rows match or the query
     * fails.
     */
    fun getCountOfSleepBetweenDates(startDate: String, endDate: String): Double {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var count = 0.0
        try {
            db = readWriteDB
            // There is no status filter, so sleep rows marked deleted still count toward the sum.
            // The bounds go through datetime() as in the other range queries.
            cursor = db.rawQuery(
                "SELECT IfNULL(SUM(" + sleepRecordTotalTime + "),0.0) as " + sleepRecordTotalTime + " FROM " + sleepRecordTable +
                        " WHERE " + sleepRecordStrDateFormat + " >=datetime(?" +
                        ") and " + sleepRecordStrDateFormat + " <=datetime(?" + ")", arrayOf(startDate, endDate)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getDouble(cursor.getColumnIndexOrThrow(sleepRecordTotalTime))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
            if (db != null) {
                if (db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
        }
        return count
    }


}
