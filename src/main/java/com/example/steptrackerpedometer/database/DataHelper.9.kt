package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.utils.Constant
import java.util.Date

/**
 * Each method takes readWriteDB and closes and releases it in finally, so no handle is kept
 * between calls. Exceptions are printed and the method returns its starting value (0, 0.0 or an
 * empty list).
 */
class DataHelper {
    private val DailyRecordTable = "DailyRecordTable"
    private val DailyRecordId = "DailyRecordId"
    private val DailyRecordSteps = "DailyRecordSteps"
    private val DailyRecordCalories = "DailyRecordCalories"
    private val DailyRecordDistance = "DailyRecordDistance"
    private val DailyRecordTime = "DailyRecordTime"
    private val DailyRecordDate = "DailyRecordDate"
    private val DailyRecordStrDateFormat = "DailyRecordStrDateFormat"
    private val DailyRecordStatus = "DailyRecordStatus"
    private val DailyRecordCreateDate = "DailyRecordCreateDate"
    private val DailyRecordFirestoreId = "DailyRecordFirestoreId"
    private val DailyRecordEventSteps = "DailyRecordEventSteps"
    private val DailyRecordLastSyncStepData = "DailyRecordLastSyncStepData"

    private val HourlyRecordTable = "HourlyRecordTable"
    private val HourlyRecordTime = "HourlyRecordTime"
    private val HourlyRecordDate = "HourlyRecordDate"
    private val HourlyRecordStatus = "HourlyRecordStatus"

    private val SleepRecordTable = "SleepRecordTable"
    private val SleepRecordTotalTime = "SleepRecordTotalTime"
    private val SleepRecordStrDateFormat = "SleepRecordStrDateFormat"


    fun addUpdateDailyStepsForSync(stepsData: StepsData, status: Int): Int {
        val values = ContentValues()
        values.put(DailyRecordSteps, stepsData.steps)
        values.put(DailyRecordCalories, stepsData.calories)
        values.put(DailyRecordDistance, stepsData.distance)
        values.put(DailyRecordTime, stepsData.time)
        values.put(DailyRecordDate, stepsData.date)
        values.put(DailyRecordStatus, stepsData.status)
        values.put(DailyRecordStrDateFormat, stepsData.strDateFormat)
        values.put(DailyRecordCreateDate, System.currentTimeMillis())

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


    fun deleteDailyStepsDateWiseHistory(currentDate: String): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var isSuccess = 0
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "DELETE FROM " + DailyRecordTable + " WHERE " + DailyRecordDate +
                        " == ?", arrayOf(currentDate)
            )
            // The result is 1 only when the returned cursor reports rows, otherwise 0.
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
     * An empty time removes every hourly row for the date. Any other value removes only rows
     * matching both date and time.
     */
    fun deleteHourlyStepsDateWiseHistory(currentDate: String, time: String = ""): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var isSuccess = 0
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                if (time != "") {
                    "DELETE FROM " + HourlyRecordTable + " WHERE " + HourlyRecordDate + " = ? AND " + HourlyRecordTime + " = ?"
                } else {
                    "DELETE FROM " + HourlyRecordTable + " WHERE " + HourlyRecordDate + " = ?"
                }, if (time != "") arrayOf(currentDate, time) else arrayOf(currentDate)
            )
            // The result is 1 only when the returned cursor reports rows, otherwise 0.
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
     * Soft delete: the hourly rows stay in the table with their status set to STATUS_DELETE.
     * Returns the number of rows updated, which is 0 when nothing matches or on an exception.
     */
    fun deleteHourlyStepsTimeWiseAndDateWise(currentDate: String, time: String): Int {
        var isSuccess = 0
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            val values = ContentValues()
            values.put(HourlyRecordStatus, Constant.STATUS_DELETE)
            isSuccess = db.update(
                HourlyRecordTable,
                values,
                ("$HourlyRecordDate = ? AND $HourlyRecordTime = ?"),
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
     * Returns every row with this Firestore id, whatever its status, including rows marked
     * deleted.
     */
    fun getDailyStepsFirebaseIdWise(firebaseId: String): ArrayList<StepsData> {
        val arrayList = java.util.ArrayList<StepsData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + DailyRecordTable + " WHERE " + DailyRecordFirestoreId +
                        " == ?", arrayOf(firebaseId)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = StepsData()

                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordId))
                    data.steps = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordSteps))
                    data.calories = cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordCalories))
                    data.distance = cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordDistance))
                    data.time = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordTime))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordDate))
                    data.strDateFormat = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordStrDateFormat))
                    data.status = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordStatus))
                    data.createDate = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordCreateDate))
                    data.firestoreId = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordFirestoreId))
                    data.eventSteps = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordEventSteps))

                    val lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData))
                    // A stored 0 leaves lastSyncStepData at the StepsData default instead of
                    // overwriting it.
                    if (lastSyncStepData != 0) {
                        data.lastSyncStepData = cursor.getInt(
                            cursor.getColumnIndexOrThrow(
                                DailyRecordLastSyncStepData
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


    fun getLastSyncStepDataDateWise(date: String): Int {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var lastSyncStepData = 0
        try {
            db = readWriteDB
            // Rows marked STATUS_DELETE are left out, so a soft-deleted day reads as 0.
            cursor = db.rawQuery(
                "SELECT " + DailyRecordLastSyncStepData + " FROM " + DailyRecordTable +
                        " WHERE " + DailyRecordDate + " == ? AND " + DailyRecordStatus + " != " +
                        Constant.STATUS_DELETE, arrayOf(date)
            )
            if (cursor != null && cursor.count > 0) {
                // Only the last row the cursor returns is kept. If several rows that are not
                // marked deleted share the date, their order decides the result. No match gives 0.
                while (cursor.moveToNext()) {
                    lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData))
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
     * The sum of SleepRecordTotalTime over the range, or 0.0 when no rows match or the query
     * fails.
     */
    fun getCountOfSleepBetweenDates(startDate: String, endDate: String): Double {
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        var count = 0.0
        try {
            db = readWriteDB
            // IFNULL turns SUM's NULL on no matching rows into 0.0, so the query always yields
            // exactly one row. Both bounds are inclusive and compared as text against datetime()
            // output ("YYYY-MM-DD HH:MM:SS"), so stored values must use that same format to order
            // correctly. A bare date as endDate becomes midnight, which leaves out later rows on
            // that day. Input datetime() cannot parse gives NULL, no row matches, and the result
            // is 0.0.
            cursor = db.rawQuery(
                "SELECT IfNULL(SUM(" + SleepRecordTotalTime + "),0.0) as " + SleepRecordTotalTime + " FROM " + SleepRecordTable +
                        " WHERE " + SleepRecordStrDateFormat + " >=datetime(?" +
                        ") and " + SleepRecordStrDateFormat + " <=datetime(?" + ")", arrayOf(startDate, endDate)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getDouble(cursor.getColumnIndexOrThrow(SleepRecordTotalTime))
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
