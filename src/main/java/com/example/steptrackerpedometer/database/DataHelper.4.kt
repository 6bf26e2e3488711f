package com.example.steptrackerpedometer.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.utils.Constant
import java.util.ArrayList

/**
 * Each query opens its own handle from getReadWriteDB() and closes it in finally, so no connection
 * outlives a call. Reads skip rows whose status equals Constant.STATUS_DELETE; the delete methods
 * set that status instead of removing rows.
 */
class DataHelper(var context: Context) {

    // Table and column names, assigned when the helper is set up
    private val DailyRecordTable: String
    private val DailyRecordId: String
    private val DailyRecordSteps: String
    private val DailyRecordCalories: String
    private val DailyRecordDistance: String
    private val DailyRecordTime: String
    private val DailyRecordDate: String
    private val DailyRecordStrDateFormat: String
    private val DailyRecordStatus: String
    private val DailyRecordCreateDate: String
    private val DailyRecordFirestoreId: String
    private val DailyRecordEventSteps: String
    private val DailyRecordLastSyncStepData: String
    private val DailyRecordDeletedStepsCount: String

    private val HourlyRecordTable: String

    private val HourlyRecordId: String
    private val HourlyRecordSteps: String
    private val HourlyRecordTime: String
    private val HourlyRecordDate: String
    private val HourlyRecordDistance: String
    private val HourlyRecordStrDateFormat: String
    private val HourlyRecordCalories: String
    private val HourlyRecordTotalTime: String
    private val HourlyRecordStatus: String
    private val HourlyRecordLastSyncStepData: String
    private val HourlyRecordDeletedStepsCount: String


    //Hourly Record All Data Date Wise
    fun getHourlyAllDataDateWise(date: String, time: String): ArrayList<HourlyData> {

        val data_list: ArrayList<HourlyData> = ArrayList<HourlyData>()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null

        try {

            val selectQuery: String
            val selectArgs: Array<String>

            db = this.getReadWriteDB()

            // An empty time returns every hour of the date, ordered by strDateFormat. Otherwise
            // only rows for that exact hour are returned, with no ORDER BY.
            if (time == "") {

                selectQuery = "SELECT * FROM " + HourlyRecordTable + " WHERE " + HourlyRecordDate + " = ?" +
                        " AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE +
                        " ORDER BY " + HourlyRecordStrDateFormat
                selectArgs = arrayOf(date)
            } else {

                selectQuery = "SELECT * FROM " + HourlyRecordTable + " WHERE " + HourlyRecordDate + " = ?" +
                        " AND " + HourlyRecordTime + " = ?" +
                        " AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE
                selectArgs = arrayOf(date, time)
            }

            // date and time are bound as parameters; only the table and column names and
            // STATUS_DELETE are spliced into the SQL text.
            cursor = db.rawQuery(selectQuery, selectArgs)

            // looping through all rows and adding to list

            if (cursor != null && cursor!!.getCount() > 0) {

                while (cursor!!.moveToNext()) {
                    val data = HourlyData()
                    data.id = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordId))
                    data.steps = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordSteps))
                    data.time = cursor!!.getString(cursor!!.getColumnIndexOrThrow(HourlyRecordTime))
                    data.date = cursor!!.getString(cursor!!.getColumnIndexOrThrow(HourlyRecordDate))
                    data.strDateFormat = cursor!!.getString(cursor!!.getColumnIndexOrThrow(HourlyRecordStrDateFormat))
                    data.calories = cursor!!.getDouble(cursor!!.getColumnIndexOrThrow(HourlyRecordCalories))
                    data.totalTime = cursor!!.getString(cursor!!.getColumnIndexOrThrow(HourlyRecordTotalTime))
                    data.distance = (cursor!!.getDouble(cursor!!.getColumnIndexOrThrow(HourlyRecordDistance)))
                    // lastSyncStepData is copied only when non-zero, so a zero leaves HourlyData's
                    // own default in place.
                    if (cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordLastSyncStepData))
                    }
                    // Same rule as above: a zero deletedStepsCount is not copied.
                    if (cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount))
                    }
                    data_list.add(data)
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        } finally {
            // The cursor is closed before the database that produced it.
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

        var hour_list = 0

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null

        try {
            // IFNULL turns the sum of zero matching rows into 0, so the query always yields
            // exactly one row. The alias reuses the steps column name so getColumnIndexOrThrow
            // below finds it. Example: live rows 120, 0 and 45 plus a deleted row of 300 give 165.
            val selectQuery =
                "SELECT IfNULL(SUM(steps),0) as " + HourlyRecordSteps + " FROM " + HourlyRecordTable + " WHERE " + HourlyRecordDate + " =? AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE

            db = this.getReadWriteDB()
            cursor = db.rawQuery(selectQuery, arrayOf(date))

            // reading the summed steps
            if (cursor != null && cursor!!.getCount() > 0) {
                while (cursor!!.moveToNext()) {
                    hour_list = cursor!!.getInt(cursor!!.getColumnIndexOrThrow(HourlyRecordSteps)).toInt()
                }
            }

        } catch (e: java.lang.Exception) {
            // On failure the method returns 0, the same as a date with no steps.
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
        return hour_list
    }

    /*Mark daily records between the dates as deleted and zero their steps */
    fun deleteDailyStepsBetweenDates(startDate: String, endDate: String, date: String): Int {
        var status = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = this.getReadWriteDB()
            // This is a soft delete. Status becomes STATUS_DELETE, steps and eventSteps become 0
            // and deletedStepsCount becomes 1, so the rows stay in the table but every read here
            // skips them. Both bounds pass through datetime() and both ends are inclusive.
            c = db.rawQuery(
                ("UPDATE " + DailyRecordTable + " SET " + DailyRecordStatus + " = " + Constant.STATUS_DELETE +
                        " , " + DailyRecordSteps + " = 0" +
                        " , " + DailyRecordEventSteps + " = 0" +
                        " , " + DailyRecordDeletedStepsCount + " = 1" +
                        " WHERE " + DailyRecordStrDateFormat + " >=datetime(?) and " + DailyRecordStrDateFormat + " <=datetime(?)"),
                arrayOf(startDate, endDate)
            )
            // Returns 1 only when the returned cursor reports at least one row. Otherwise it
            // returns 0, which is also what an exception leaves.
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
            db = this.getReadWriteDB()
            // Same soft delete for hourly rows. Unlike the daily update, no event-steps column is
            // reset here.
            c = db.rawQuery(
                ("UPDATE " + HourlyRecordTable + " SET " + HourlyRecordStatus + " = " + Constant.STATUS_DELETE +
                        " , " + HourlyRecordSteps + " = 0" +
                        " , " + HourlyRecordDeletedStepsCount + " = 1" +
                        " WHERE " + HourlyRecordStrDateFormat + " >=datetime(?) and " + HourlyRecordStrDateFormat + " <=datetime(?)"),
                arrayOf(startDate, endDate)
            )
            // Same result rule as the daily version: 1 only when the cursor reports rows.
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
            db = this.getReadWriteDB()
            // Sums non-deleted daily steps with strDateFormat inside the inclusive datetime()
            // range. IFNULL makes an empty range return 0 instead of NULL.
            c = db.rawQuery(
                ("SELECT IfNULL(SUM(steps),0) as " + DailyRecordSteps + " FROM " + DailyRecordTable +
                        " WHERE " + DailyRecordStrDateFormat + " >=datetime(?) and " +
                        DailyRecordStrDateFormat + " <=datetime(?)" +
                        " AND " + DailyRecordStatus + " != " + Constant.STATUS_DELETE),
                arrayOf(startDate, endDate)
            )

            // reading the summed steps
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    steps_count = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordSteps)).toInt()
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

            db = this.getReadWriteDB()

            // Rows are filtered by the same inclusive datetime() range as the sum above. With no
            // ORDER BY, the list is in whatever order SQLite returns.
            selectQuery = ("SELECT * FROM " + DailyRecordTable +
                    " WHERE " + DailyRecordStrDateFormat + " >=datetime(?) and " + DailyRecordStrDateFormat + " <= datetime(?)" +
                    " AND " + DailyRecordStatus + " != " + Constant.STATUS_DELETE)

            c = db.rawQuery(
                selectQuery,
                arrayOf(startDate, endDate)
            )

            // looping through all rows and adding to list
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    val data = StepsData()
                    data.id = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordId))
                    data.steps = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordSteps))
                    data.calories = c!!.getDouble(c!!
                        .getColumnIndexOrThrow(DailyRecordCalories))
                    data.distance = c!!.getDouble(c!!
                        .getColumnIndexOrThrow(DailyRecordDistance))
                    data.time = c!!.getString(c!!.getColumnIndexOrThrow(DailyRecordTime))
                    data.date = c!!.getString(c!!.getColumnIndexOrThrow(DailyRecordDate))
                    data.strDateFormat =
                        c!!.getString(c!!.getColumnIndexOrThrow(
                            DailyRecordStrDateFormat
                        ))
                    data.createDate = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordCreateDate))
                    // firestoreId is assigned only when the column holds a value, so a NULL keeps
                    // StepsData's default.
                    if (c!!.getString(c!!.getColumnIndexOrThrow(DailyRecordFirestoreId)) !== null) {
                        data.firestoreId = c!!.getString(c!!.getColumnIndexOrThrow(DailyRecordFirestoreId))
                    }
                    data.status = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordStatus))
                    data.eventSteps = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordEventSteps)).toInt()
                    // lastSyncStepData and deletedStepsCount below are copied only when non-zero,
                    // matching the hourly reader.
                    if (c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordLastSyncStepData)).toInt()
                    }
                    if (c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)).toInt()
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
     * filedName is placed into the SQL text as is, so it must name a numeric column of the daily
     * table. The result is always aliased to the steps column name, whatever field is summed, and
     * read with getInt. Example: summing a calories field of 12.6 and 3.5 gives 16.1, returned as
     * 16.
     */
    fun getTotalCountOfSteps(filedName: String, date: String = ""): Int {
        var step_count = 0
        var c: Cursor? = null
        var db: SQLiteDatabase? = null

        try {
            db = this.getReadWriteDB()

            val selectQuery: String
            val selectArgs: Array<String>?

            if (date == "") {
                selectQuery =
                    "SELECT IFNULL(SUM(" + filedName + "),0) AS " + DailyRecordSteps + " FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE
                // The no-date query has no placeholders, so null arguments are passed to rawQuery.
                selectArgs = null
            } else {
                selectQuery =
                    "SELECT IFNULL(SUM(" + filedName + "),0) AS " + DailyRecordSteps + " FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE + " AND " + DailyRecordDate + " = ?"
                selectArgs = arrayOf(date)
            }

            c = db.rawQuery(selectQuery, selectArgs)

            // reading the summed value
            if (c != null && c!!.getCount() > 0) {
                while (c!!.moveToNext()) {
                    step_count = c!!.getInt(c!!.getColumnIndexOrThrow(DailyRecordSteps)).toInt()
                }
            }
        } catch (ex: java.lang.Exception) {
            // Errors are printed and 0 is returned, the same value as an empty table.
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

}
