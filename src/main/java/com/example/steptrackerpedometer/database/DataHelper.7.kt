package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.utils.Constant
import java.util.ArrayList

/**
 * Reads and writes the water, sleep and step tables. Each method opens its own database handle and
 * closes it before returning, so no handle outlives a call. Errors are printed and swallowed, and
 * the caller gets the default result.
 */
class DataHelper {

    /*-------------------- Daily Steps Record------------------------------*/

    private lateinit var DailyRecordTable: String
    private lateinit var DailyRecordId: String
    private lateinit var DailyRecordDate: String
    private lateinit var DailyRecordStatus: String
    private lateinit var DailyRecordFirestoreId: String
    private lateinit var DailyRecordLastSyncStepData: String
    private lateinit var DailyRecordDeletedStepsCount: String

    /*-------------------- Hourly Steps Record------------------------------*/

    private lateinit var HourlyRecordTable: String
    private lateinit var HourlyRecordSteps: String
    private lateinit var HourlyRecordTime: String
    private lateinit var HourlyRecordDate: String
    private lateinit var HourlyRecordStatus: String
    private lateinit var HourlyRecordDeletedStepsCount: String
    private lateinit var HourlyRecordFirestoreId: String

    /*-------------------- Daily Water Record------------------------------*/

    private lateinit var HourlyWaterRecordTable: String
    private lateinit var HourlyWaterRecordCount: String
    private lateinit var HourlyWaterRecordTime: String
    private lateinit var HourlyWaterStrDateFormat: String
    private lateinit var HourlyWaterIsStatus: String

    /*******************************************Sleep Table *********************************************/

    private lateinit var SleepRecordTable: String
    private lateinit var SleepRecordId: String
    private lateinit var SleepRecordDate: String
    private lateinit var SleepRecordBedTime: String
    private lateinit var SleepRecordWakeUpTime: String
    private lateinit var SleepRecordTotalTime: String
    private lateinit var SleepRecordStrDateFormat: String
    private lateinit var SleepRecordIsStatus: String

    /**
     * Sums the water count and the logged times for one day within a range. If nothing matches or
     * an error occurs, an empty FourRecordData comes back.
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
            db = this.getReadWriteDB()
            // Rows marked Constant.STATUS_DELETE are left out, as in every read here. The BETWEEN
            // range includes both endpoints.
            cr = db.rawQuery(
                "SELECT IFNULL(SUM(" + HourlyWaterRecordCount + "),0) as " + HourlyWaterRecordCount + ", " +
                        "time(sum(strftime('%s', " + HourlyWaterRecordTime + ") ),'unixepoch') as " + HourlyWaterRecordTime + " FROM " + HourlyWaterRecordTable +
                        " WHERE " + HourlyWaterStrDateFormat + " BETWEEN ? AND ? " +
                        " AND date = ? AND " + HourlyWaterIsStatus + " != " + Constant.STATUS_DELETE + ";",
                arrayOf(startDate, endDate, todayDate)
            )
            // An aggregate query yields exactly one row, so the loop runs once and dataItem ends
            // up holding that row.
            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = ChartDayFragment.FourRecordData()
                    if (cr.getString(cr.getColumnIndexOrThrow(HourlyWaterRecordCount)) != null) {
                        data.totalValue = cr.getString(cr.getColumnIndexOrThrow(HourlyWaterRecordCount))
                    }
                    // The summed time is NULL when no row matches, while the count is never NULL
                    // because of IFNULL. In that case totalTime keeps its default.
                    if (cr.getString(cr.getColumnIndexOrThrow(HourlyWaterRecordTime)) != null) {
                        data.totalTime = cr.getString(cr.getColumnIndexOrThrow(HourlyWaterRecordTime))
                    }
                    dataItem = data
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after the swallowed exceptions too, so the cursor and the database are released
            // on every path.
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
            db = this.getReadWriteDB()
            cr = db.rawQuery(
                "SELECT IfNULL(SUM(" + HourlyWaterRecordCount + "),0) as " + HourlyWaterRecordCount + " FROM " + HourlyWaterRecordTable +
                        " WHERE " + HourlyWaterStrDateFormat + " >=datetime(?)" + " and " + HourlyWaterStrDateFormat + " <=datetime(?)" + " " +
                        "AND " + HourlyWaterIsStatus + " != " + Constant.STATUS_DELETE,
                arrayOf(startDate, endDate)
            )
            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    totalValue = cr.getInt(cr.getColumnIndexOrThrow(HourlyWaterRecordCount))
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
        totalTime: String,
        strDateFormat: String,
        isUpdate: Boolean,
        isSync: Int,
    ): Int {

        var idNew = 0
        val cv = ContentValues()

        cv.put(SleepRecordDate, date)
        cv.put(SleepRecordWakeUpTime, wakeUpTime)
        cv.put(SleepRecordBedTime, bedTime)
        cv.put(SleepRecordTotalTime, totalTime)
        cv.put(SleepRecordIsStatus, isSync)

        // the date format is only written for a new row
        if (!isUpdate) {
            cv.put(SleepRecordStrDateFormat, strDateFormat)
        }

        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()

            if (isUpdate) {
                // Matches by date alone, so every row with that date is overwritten.
                idNew = db.update(
                    SleepRecordTable,
                    cv,
                    SleepRecordDate + " = ?", arrayOf(date)
                )
            } else {
                idNew = db.insert(SleepRecordTable, null, cv).toInt()
            }
            // The handle is closed here on success. The finally block closes it only if an
            // exception left it open.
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
     * On an error partway through, the rows read so far are still returned.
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
            db = getReadWriteDB()

            // This branch ignores date and returns every row that is not deleted.
            if (isAllDataGet) {
                selectQuery = "Select * From " + SleepRecordTable +
                        " WHERE " + SleepRecordIsStatus + " != " + Constant.STATUS_DELETE
            } else {
                selectQuery =
                    "Select * From " + SleepRecordTable + " where " + SleepRecordDate + " = ? " +
                            "AND " + SleepRecordIsStatus + " != " + Constant.STATUS_DELETE
                // selectionArgs stays null in the other branch because that query has no
                // placeholders.
                selectionArgs = arrayOf(date)
            }

            cr = db.rawQuery(selectQuery, selectionArgs)

            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = SleepData()

                    data.id = cr.getInt(cr.getColumnIndexOrThrow(SleepRecordId))
                    data.date = cr.getString(cr.getColumnIndexOrThrow(SleepRecordDate))
                    data.bedTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordBedTime))
                    data.wakeUpTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordWakeUpTime))
                    data.totalTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordTotalTime))
                    data.strDateFormat = cr.getString(cr.getColumnIndexOrThrow(SleepRecordStrDateFormat))
                    data.sync = cr.getInt(cr.getColumnIndexOrThrow(SleepRecordIsStatus))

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
     * Returns sleep rows whose date format falls inclusively between startDate and endDate.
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
            db = getReadWriteDB()

            val strQury =
                "SELECT * FROM " + SleepRecordTable + " WHERE " + SleepRecordStrDateFormat + " >=datetime(?)" + " and " + SleepRecordStrDateFormat + " <=datetime(?)" + " AND " + SleepRecordIsStatus + " != " + Constant.STATUS_DELETE

            cr = db.rawQuery(strQury, arrayOf(startDate, endDate))

            if (cr != null && cr.count > 0) {
                while (cr.moveToNext()) {
                    val data = SleepData()

                    data.id = cr.getInt(cr.getColumnIndexOrThrow(SleepRecordId))
                    data.date = cr.getString(cr.getColumnIndexOrThrow(SleepRecordDate))
                    data.bedTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordBedTime))
                    data.wakeUpTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordWakeUpTime))
                    data.totalTime = cr.getString(cr.getColumnIndexOrThrow(SleepRecordTotalTime))
                    data.strDateFormat = cr.getString(cr.getColumnIndexOrThrow(SleepRecordStrDateFormat))
                    data.sync = cr.getInt(cr.getColumnIndexOrThrow(SleepRecordIsStatus))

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

        val cv = ContentValues()
        var rowsUpdated = 0
        var db: SQLiteDatabase? = null

        cv.put(DailyRecordStatus, isSync)
        cv.put(DailyRecordFirestoreId, firestoreId)
        // The deleted-steps counter is reset on every sync.
        cv.put(DailyRecordDeletedStepsCount, 0)

        // A value of 0 leaves the stored last-sync steps unchanged, so this call can never set
        // that column to 0.
        if (lastSyncSteps != 0) {
            cv.put(DailyRecordLastSyncStepData, lastSyncSteps)
        }

        try {
            db = getReadWriteDB()
            rowsUpdated = db.update(
                DailyRecordTable,
                cv,
                DailyRecordDate + " = ? AND " + DailyRecordId + " = " + id,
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
        val cv = ContentValues()
        var db: SQLiteDatabase? = null

        cv.put(HourlyRecordStatus, status)
        cv.put(HourlyRecordFirestoreId, firestoreId)
        cv.put(HourlyRecordDeletedStepsCount, 0)

        // The default of 0 leaves the stored step count unchanged.
        if (steps != 0) {
            cv.put(HourlyRecordSteps, steps)
        }

        try {
            db = getReadWriteDB()
            db.update(
                HourlyRecordTable,
                cv,
                HourlyRecordTime + " = ? AND " + HourlyRecordDate + " = ?",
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

}
