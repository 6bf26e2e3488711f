package com.example.steptrackerpedometer.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.utils.Constant

/**
 * Opens the SQLite file "Steps.db". Every query below skips rows whose isStatus equals
 * Constant.STATUS_DELETE. On any exception the stack trace is printed and the method's default
 * result is returned.
 */
class DataHelper(context:Context, factory: SQLiteDatabase.CursorFactory, version:Int) : SQLiteOpenHelper(context, "Steps.db", factory, 1 ) {

    private val DailyRecordTable = "dailyrecords"
    private val DailyRecordID = "id"
    private val DailyRecordDate = "date"
    private val DailyRecordStrDateFormat = "strDateFormat"
    private val DailyRecordSteps = "steps"
    private val DailyRecordDistance = "distance"
    private val DailyRecordCalories = "calories"
    private val DailyRecordTime = "time"
    private val DailyRecordTarget = "target"
    private val DailyRecordStatus = "isStatus"

    private val HourlyRecordTable = "hourlyrecords"
    private val HourlyRecordID = "id"
    private val HourlyRecordDate = "date"
    private val HourlyRecordStrDateFormat = "strDateFormat"
    private val HourlyRecordStrHours = "strHours"
    private val HourlyRecordFrom = "hourFrom"
    private val HourlyRecordTo = "hourTo"
    private val HourlyRecordSteps = "steps"
    private val HourlyRecordDistance = "distance"
    private val HourlyRecordCalories = "calories"
    private val HourlyRecordTotalTime = "totalTime"
    private val HourlyRecordStatus = "isStatus"

    private val WaterRecordTable = "waterrecords"
    private val WaterRecordId = "id"
    private val WaterRecordDate = "date"
    private val WaterRecordStrDateFormat = "strDateFormat"
    private val WaterRecordTarget = "target"
    private val WaterRecordTotalGlass = "totalGlass"
    private val WaterRecordTotalML = "totalML"
    private val WaterRecordIsStatus = "isStatus"

    private val context = context

    /**
     * Total steps over all daily records not marked deleted. IFNULL turns the SUM of an empty set
     * into 0.0.
     */
    val totalCountOfSteps: Double
        get() {
            var totalSteps = 0.0
            var db: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                db = readWriteDB
                val query =
                    "SELECT IFNULL(SUM(" + DailyRecordSteps + "),0.0) AS steps FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE
                cursor = db.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    // An aggregate query yields exactly one row, so this loop runs once.
                    while (cursor.moveToNext()) {
                        totalSteps =
                            cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordSteps))
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed before the database, and both are closed on success and on
                // failure.
                if (cursor != null && !cursor.isClosed) cursor.close()
                if (db != null && db.isOpen) {
                    db.close()
                    db.releaseReference()
                }
            }
            return totalSteps
        }


    /**
     * Total calories over all daily records not marked deleted. It is 0.0 when there are none or
     * when the query fails.
     */
    fun getTotalCountOfCalories(): Double {
        var totalCal = 0.0
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            val query =
                "SELECT IFNULL(SUM(" + DailyRecordCalories + "),0.0) AS " + DailyRecordCalories + " FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalCal =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordCalories))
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
     * Sums the time column of all daily records not marked deleted, formatted HH:MM:SS.
     */
    fun getTotalCountOfTimes(): String {
        var totalTimes = ""
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            // Each time string is turned into seconds and the seconds are summed, then shown as a
            // time of day. A bare time gets the date 2000-01-01, and that midnight is a whole
            // number of days, so the result is the sum of durations. For example, '00:10:00' plus
            // '00:20:30' gives '00:30:30'. The total wraps past 24 hours. With no rows the sum is
            // NULL and the method returns the empty string.
            val query =
                "SELECT time(sum(strftime('%s', " + DailyRecordTime + ") ),'unixepoch') as " + DailyRecordTime + " FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalTimes =
                        cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordTime))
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
     * Sums any numeric column of the daily records not marked deleted. It is 0.0 when nothing
     * matches.
     */
    fun getTotalCountOfDistance(filedName: String): Double {
        var totalDistance = 0.0
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = readWriteDB
            // filedName is pasted into the SQL text, not bound, so it must be a column of
            // dailyrecords. The sum is aliased "steps", which is why the result is read by
            // DailyRecordSteps.
            val query =
                "SELECT IFNULL(SUM(" + filedName + "),0.0) AS steps FROM " + DailyRecordTable + " WHERE " + DailyRecordStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalDistance =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordSteps))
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
     * Sums the hourly records of todayDate whose strDateFormat lies from startDate to endDate.
     * Which column is summed depends on strChartType matched against string resources; the total
     * time is summed alongside.
     */
    fun getSingleCountOfFourRecord(
        startDate: String,
        endDate: String,
        todayDate: String,
        strChartType: String,
        context: Context
    ): ChartDayFragment.FourRecordData {
        // Returned unchanged when the chart type is unknown, when the query fails, or when no row
        // comes back.
        var housrlyData = ChartDayFragment.FourRecordData()

        var query = ""
        var db: SQLiteDatabase? =null
        var cursor: Cursor? =null
        try {
            db = readWriteDB

            when {
                strChartType == context.getString(R.string.steps) -> {
                    // BETWEEN on text compares strings, inclusive at both ends. strDateFormat and
                    // the two bounds must therefore use one format that sorts in time order.
                    query =
                        "SELECT IFNULL(SUM(" + HourlyRecordSteps + "),0) as " + HourlyRecordSteps + ", time(sum(strftime('%s', " + HourlyRecordTotalTime + ") ),'unixepoch') as " + HourlyRecordTotalTime + " FROM " + HourlyRecordTable + " WHERE " + HourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
                strChartType == context.getString(R.string.calories) -> {
                    // Calories and distance are also aliased as the steps column, so the reading
                    // code below serves all three chart types.
                    query =
                        "SELECT IFNULL(SUM(" + HourlyRecordCalories + "),0) as " + HourlyRecordSteps + ", time(sum(strftime('%s', " + HourlyRecordTotalTime + ") ),'unixepoch') as " + HourlyRecordTotalTime + " FROM " + HourlyRecordTable + " WHERE " + HourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
                strChartType == context.getString(R.string.distance) -> {
                    query =
                        "SELECT IFNULL(SUM(" + HourlyRecordDistance + "),0) as " + HourlyRecordSteps + ", time(sum(strftime('%s', " + HourlyRecordTotalTime + ") ),'unixepoch') as " + HourlyRecordTotalTime + " FROM " + HourlyRecordTable + " WHERE " + HourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
                }
            }

            // An unknown chart type leaves the query empty, with nothing to bind
            cursor = db.rawQuery(query, if (query.isEmpty()) null else arrayOf(startDate, endDate, todayDate))
            if (cursor != null) {
                var count = cursor.count
                if (count > 0) {
                    while (cursor.moveToNext()) {

                        val fourRecordData = ChartDayFragment.FourRecordData()
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    HourlyRecordSteps
                                )
                            ) != null
                        ) {
                            fourRecordData.setTotalValue(
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        HourlyRecordSteps
                                    )
                                )
                            )
                        }
                        // When no row matches, SUM of the time is NULL, so this check keeps the
                        // default total time. The value column is never NULL because of IFNULL.
                        if (cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    HourlyRecordTotalTime
                                )
                            ) != null
                        ) {
                            fourRecordData.setTotalTime(
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        HourlyRecordTotalTime
                                    )
                                )
                            )
                        }

                        // The aggregate gives a single row, so this holds the only result.
                        housrlyData = fourRecordData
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
        return housrlyData
    }

    /**
     * Builds one entry per matching hourly record of todayDate with strDateFormat from startDate
     * to endDate. There is no ORDER BY, so entries follow the order SQLite returns.
     */
    fun getAllCountOfFourRecord(
        startDate: String,
        endDate: String,
        todayDate: String,
        strChartType: String,
        context: Context
    ): ArrayList<ChartDayFragment.FourRecordData> {
        val housrlyDataList: ArrayList<ChartDayFragment.FourRecordData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB

            // The bounds and the date are bound as arguments; only the table, column names and the
            // status constant are written into the text.
            val query =
                "SELECT * FROM " + HourlyRecordTable + " WHERE " + HourlyRecordStrDateFormat + " BETWEEN ? AND ?  AND date = ? AND " + HourlyRecordStatus + " != " + Constant.STATUS_DELETE + ";"
            cursor = db.rawQuery(query, arrayOf(startDate, endDate, todayDate))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val fourRecordData = ChartDayFragment.FourRecordData()
                    // The steps column gates all three chart types. A row with NULL steps gets no
                    // value even when calories or distance is asked for.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordSteps)) != null) {
                        when {
                            strChartType == context.getString(R.string.steps) -> {
                                fourRecordData.setTotalValue(
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            HourlyRecordSteps
                                        )
                                    )
                                )
                            }
                            strChartType == context.getString(R.string.calories) -> {
                                fourRecordData.setTotalValue(
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            HourlyRecordCalories
                                        )
                                    )
                                )
                            }
                            strChartType == context.getString(R.string.distance) -> {
                                fourRecordData.setTotalValue(
                                    cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                            HourlyRecordDistance
                                        )
                                    )
                                )
                            }
                        }
                    }
                    // Total time is copied whatever the chart type, or left at its default when
                    // NULL.
                    if (cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                HourlyRecordTotalTime
                            )
                        ) != null
                    ) {
                        fourRecordData.setTotalTime(
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    HourlyRecordTotalTime
                                )
                            )
                        )
                    }
                    housrlyDataList.add(fourRecordData)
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
        return housrlyDataList
    }


    /**
     * Looks up the water record whose date equals the given string exactly. If several rows match,
     * the last one read is returned; with none, a default WaterData is returned.
     */
    fun getWaterDataDateWise(date: String): WaterData {

        var waterData = WaterData()
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {

            db = readWriteDB
            val query =
                "SELECT * FROM " + WaterRecordTable + " WHERE " + WaterRecordDate + " = ? AND " + WaterRecordIsStatus + " != " + Constant.STATUS_DELETE
            cursor = db.rawQuery(query, arrayOf(date))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // isStatus is not copied into the result.
                    val rowData = WaterData()
                    rowData.id =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordId))
                    rowData.date =
                        cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordDate))
                    rowData.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordStrDateFormat))
                    rowData.target =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTarget))
                    rowData.totalGlass =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalGlass))
                    rowData.totalML =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalML))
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

}
