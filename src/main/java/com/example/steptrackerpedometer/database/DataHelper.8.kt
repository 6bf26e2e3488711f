package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.SleepData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.utils.Constant

/**
 * Reads and updates the sync status of the step, water, hourly water and sleep tables. Each method
 * opens its own connection and closes it before returning, so no connection is shared between
 * calls.
 */
class DataHelper {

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

    private val WaterRecordTable: String
    private val WaterRecordId: String
    private val WaterRecordDate: String
    private val WaterRecordStrDateFormat: String
    private val WaterRecordTarget: String
    private val WaterRecordTotalGlass: String
    private val WaterRecordTotalML: String
    private val WaterRecordIsStatus: String

    private val HourlyWaterRecordTable: String
    private val HourlyWaterRecordId: String
    private val HourlyWaterRecordCount: String
    private val HourlyWaterRecordTime: String
    private val HourlyWaterRecordDate: String
    private val HourlyWaterStrDateFormat: String
    private val HourlyWaterIsStatus: String

    private val SleepRecordTable: String
    private val SleepRecordId: String
    private val SleepRecordDate: String
    private val SleepRecordBedTime: String
    private val SleepRecordWakeUpTime: String
    private val SleepRecordTotalTime: String
    private val SleepRecordStrDateFormat: String
    private val SleepRecordIsStatus: String

    /**
     * Sets the status of one water row and returns how many rows changed. The result is 0 when no
     * row has this id, when the database cannot be opened, or when the update throws, so callers
     * cannot tell these cases apart.
     */
    fun updateIsSyncForWaterData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(WaterRecordIsStatus, isSync)
        var db: SQLiteDatabase
        // Opening is kept outside the main try. The finally below then only runs once db holds a
        // value.
        try {
            db = getReadWriteDB()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                WaterRecordTable,
                cv,
                "$WaterRecordId = $id", null
            )

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after both success and failure, so the connection opened above is not left
            // open.
            if (db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }
        return totalRowsEffected
    }

    /**
     * Same contract as updateIsSyncForWaterData, for one hourly water row: the number of rows
     * changed, or 0 on no match or on error.
     */
    fun updateIsSyncForHourlyWaterData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(HourlyWaterIsStatus, isSync)
        var db: SQLiteDatabase
        try {
            db = getReadWriteDB()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                HourlyWaterRecordTable,
                cv,
                "$HourlyWaterRecordId = $id", null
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
     * Same contract as updateIsSyncForWaterData, for one sleep row: the number of rows changed, or
     * 0 on no match or on error.
     */
    fun updateIsSyncForSleepData(id: Int, isSync: Int): Int {

        var totalRowsEffected = 0

        val cv = ContentValues()
        cv.put(SleepRecordIsStatus, isSync)
        var db: SQLiteDatabase
        try {
            db = getReadWriteDB()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        try {
            totalRowsEffected = db.update(
                SleepRecordTable,
                cv,
                "$SleepRecordId = $id", null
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
     * With isSync true only rows marked STATUS_DELETE are returned. With false, every row not yet
     * STATUS_SYNC_COMPLETED is returned, and that includes deleted rows.
     */
    fun getHourlyDataForSync(isSync: Boolean = false): ArrayList<HourlyData> {

        val hourlyDataList: ArrayList<HourlyData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            val selectQuery: String = if (isSync) {
                "SELECT * FROM $HourlyRecordTable" + " WHERE " +
                        HourlyRecordStatus + " = " + Constant.STATUS_DELETE
            } else {
                "SELECT * FROM $HourlyRecordTable" + " WHERE " +
                        HourlyRecordStatus + " != " + Constant.STATUS_SYNC_COMPLETED
            }
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            // An empty result gives an empty list, never null.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordId))
                    data.steps = cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordSteps))
                    data.time = cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordTime))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordStrDateFormat))
                    data.distance =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(HourlyRecordDistance))
                    data.calories =
                        cursor.getDouble(cursor.getColumnIndexOrThrow(HourlyRecordCalories))
                    data.totalTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordTotalTime))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordStatus))
                    // A stored 0 leaves the field at the HourlyData default. A NULL reads back as
                    // 0 from getInt, so it does the same.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData)) != 0) {
                        data.lastSyncStepData =
                            cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData))
                    }
                    // Same rule as above: 0 or NULL keeps the default deleted count.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount)) != 0) {
                        data.deletedStepsCount =
                            cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount))
                    }
                    hourlyDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed before the database it was read from.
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
     * Only when isSync is true and date is non-empty is the result limited to that date, and then
     * deleted rows are left out. Otherwise date is ignored and every row not yet synced is
     * returned, deleted ones included.
     */
    fun getWaterDataForSync(isSync: Boolean, date: String): ArrayList<WaterData> {

        val waterDataList: ArrayList<WaterData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            // The date is bound as an argument instead of being pasted into the SQL
            val selectArgs: Array<String>? = if (isSync && date != "") arrayOf(date) else null
            // This condition must match the one for selectArgs above. A query with a "?" run with
            // null args, or args given to a query without "?", makes rawQuery throw, and the catch
            // then returns an empty list.
            val selectQuery: String = if (isSync && date != "") {
                "Select * From $WaterRecordTable" + " WHERE " +
                        WaterRecordDate + " = ?" +
                        " AND " + WaterRecordIsStatus + " != " + Constant.STATUS_DELETE
            } else {
                "SELECT * FROM $WaterRecordTable" + " WHERE " +
                        WaterRecordIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            }
            cursor = db.rawQuery(
                selectQuery,
                selectArgs
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = WaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordId))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordStrDateFormat))
                    data.target = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTarget))
                    data.totalGlass =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalGlass))
                    data.totalML =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalML))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordIsStatus))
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
     * Returns every hourly water row whose status is not STATUS_SYNC_COMPLETED.
     */
    fun getWaterHourlyDataForSync(isSync: Boolean): ArrayList<HourlyWaterData> {

        val waterHourlyDataList: ArrayList<HourlyWaterData> = ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            val selectQuery: String =
                "SELECT * FROM $HourlyWaterRecordTable" + " WHERE " +
                        HourlyWaterIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyWaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordId))
                    data.waterCount =
                        cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordCount))
                    data.time =
                        cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordTime))
                    data.date =
                        cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordDate))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterStrDateFormat))
                    data.status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterIsStatus))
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
     * SleepData.sync, not into a field named status.
     */
    fun getSleepDataForSync(): ArrayList<SleepData> {

        val sleepDataList: java.util.ArrayList<SleepData> = java.util.ArrayList()

        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = getReadWriteDB()
            val selectQuery: String =
                "SELECT * FROM $SleepRecordTable" + " WHERE " + SleepRecordIsStatus + " != '" + Constant.STATUS_SYNC_COMPLETED + "'"
            cursor = db.rawQuery(
                selectQuery,
                null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = SleepData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(SleepRecordId))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow(SleepRecordDate))
                    data.bedTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(SleepRecordBedTime))
                    data.wakeUpTime = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            SleepRecordWakeUpTime
                        )
                    )
                    data.totalTime =
                        cursor.getString(cursor.getColumnIndexOrThrow(SleepRecordTotalTime))
                    data.strDateFormat =
                        cursor.getString(cursor.getColumnIndexOrThrow(SleepRecordStrDateFormat))
                    data.sync = cursor.getInt(cursor.getColumnIndexOrThrow(SleepRecordIsStatus))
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
}
