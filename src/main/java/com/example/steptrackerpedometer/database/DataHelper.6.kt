package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.HourlyWaterData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.fragment.ChartDayFragment
import com.example.steptrackerpedometer.utils.Constant
import java.util.ArrayList

class DataHelper {

    //*** TABLES WILL BE USED FOR INSERT/UPDATE/DELETE/SELECT OPERATIONS ***//

    //WATER RECORD
    private val WaterRecordTable: String
    private val WaterRecordId: String
    private val WaterRecordDate: String
    private val WaterRecordStrDateFormat: String
    private val WaterRecordTarget: String
    private val WaterRecordTotalGlass: String
    private val WaterRecordTotalML: String
    private val WaterRecordIsStatus: String

    //Hourly water RECORD
    private val HourlyWaterRecordTable: String
    private val HourlyWaterRecordId: String
    private val HourlyWaterRecordCount: String
    private val HourlyWaterRecordTime: String
    private val HourlyWaterRecordDate: String
    private val HourlyWaterStrDateFormat: String
    private val HourlyWaterIsStatus: String






    // start water record
    //add & update today's water target
    fun addUpdateWaterTarget(target: Int, date: String, strDateFormat: String, isUpdate: Boolean, isSync: Int): Int {
        val cv = ContentValues()
        cv.put(WaterRecordTarget, target)
        cv.put(WaterRecordIsStatus, isSync)
        if (!isUpdate) {
            cv.put(WaterRecordDate, date)
            cv.put(WaterRecordStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            // Update matches the row by date and leaves date and strDateFormat as stored, while
            // insert writes both. Update returns the number of rows changed; insert returns the
            // new row id, or -1 if SQLite rejects the row.
            return if (isUpdate) {
                sqlDB.update(
                    WaterRecordTable,
                    cv,
                    WaterRecordDate + " = ?",
                    arrayOf(date)
                )
            } else sqlDB.insert(WaterRecordTable, null, cv).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // The finally block runs on every path, including the returns inside try, so the
            // database is closed after each call.
            if (sqlDB != null && sqlDB.isOpen) {
                sqlDB.close()
                sqlDB.releaseReference()
            }
        }
        // Reached only when an exception was caught. A caller sees 0 both for this and for an
        // update that found no row for the date.
        return 0
    }

    //add & update today's water glass & ml
    fun addUpdateWaterGlassMl(glass: Int, ml: Int,  date: String, strDateFormat: String,
                              isUpdate: Boolean, isSync: Int, target: Int): Int {
        val cv = ContentValues()
        cv.put(WaterRecordTotalGlass, glass)
        cv.put(WaterRecordTotalML, ml)
        cv.put(WaterRecordIsStatus, isSync)
        // A target of 0 means keep the stored target. The column is left out of the update, and an
        // insert does not set it at all.
        if(target!=0)
            cv.put(WaterRecordTarget, target)
        if (!isUpdate) {
            cv.put(WaterRecordDate, date)
            cv.put(WaterRecordStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            // Same split as the target method: update is keyed by date alone and returns the
            // number of rows changed; insert returns the row id, or -1.
            return if (isUpdate) {
                sqlDB.update(
                    WaterRecordTable,
                    cv,
                    WaterRecordDate + " = ?",
                    arrayOf(date)
                )
            } else sqlDB.insert(WaterRecordTable, null, cv).toInt()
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
        val sleepData = java.util.ArrayList<WaterData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            // datetime(?) turns both bounds into "YYYY-MM-DD HH:MM:SS" text and the comparison is
            // by string, so strDateFormat must be stored in that same form for the range to hold.
            // Both ends are inclusive, and rows marked deleted are left out.
            cursor = db.rawQuery(
                "SELECT * FROM " + WaterRecordTable +
                        " WHERE " + WaterRecordStrDateFormat + " >=datetime(?) and " + WaterRecordStrDateFormat + " <=datetime(?) AND " +
                        WaterRecordIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(startDate, endDate)
            )
            // With no matching rows or an exception, an empty list is returned, never null.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = WaterData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordId))
                    val day: String = cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordDate))
                    data.date = day
                    val month: String = cursor.getString(cursor
                        .getColumnIndexOrThrow(WaterRecordStrDateFormat))
                    data.strDateFormat  = (month)
                    data.target= (cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTarget)))
                    data.totalGlass= (cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalGlass)))
                    data.totalML= (cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalML)))

                    sleepData.add(data)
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
        return sleepData
    }

    //add & update water count & time
    fun addUpdateHourlyWaterData(waterCount: Int,  time: String, date: String,  strDateFormat: String,
                           isUpdate: Boolean, isSync: Int): Int
    {
        val cv = ContentValues()
        cv.put(HourlyWaterRecordCount, waterCount)
        cv.put(HourlyWaterRecordTime, time)
        cv.put(HourlyWaterRecordDate, date)
        cv.put(HourlyWaterIsStatus, isSync)
        // date is written on both paths because it is part of the update key. strDateFormat is set
        // only when the row is created.
        if (!isUpdate) {
            cv.put(HourlyWaterStrDateFormat, strDateFormat)
        }
        var sqlDB: SQLiteDatabase? = null
        try {
            sqlDB = readWriteDB
            return if (isUpdate) {
                // The row is identified by time and date together. If several rows share them, all
                // are updated and the count reflects that.
                sqlDB.update(
                    HourlyWaterRecordTable,
                    cv,
                    HourlyWaterRecordTime + " = ? AND " +
                            HourlyWaterRecordDate + " = ?",
                    arrayOf(time, date)
                )
            }
            else
                sqlDB.insert(HourlyWaterRecordTable, null, cv).toInt()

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
        var getWaterData: ArrayList<String> = arrayListOf()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + HourlyWaterRecordTable +
                        " WHERE " + HourlyWaterRecordDate + " = ? AND " +
                        HourlyWaterIsStatus + " != " + Constant.STATUS_DELETE + " ", arrayOf(date)
            )

            // Deleted rows are skipped. Times come back in cursor order, and an empty list means
            // nothing was logged for the date.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    // HourlyData only holds the value on its way into the list; just the time
                    // column is returned.
                    val data = HourlyData()
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordTime)))
                    getWaterData.add(data.time)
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
        return getWaterData
    }



    //get the last hourly water record of a date and time
    fun getHourlyWaterAllDataDateTimeWise( date: String, time: String): HourlyWaterData {
        var `object` = HourlyWaterData()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + HourlyWaterRecordTable +
                        " WHERE " + HourlyWaterRecordDate + " = ? AND " +
                        HourlyWaterRecordTime + " = ?"
                + " AND " + HourlyWaterIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(date, time)
            )
            // There is no ORDER BY, so when several rows match, the one returned is whichever the
            // cursor yields last. With no match, a new empty HourlyWaterData is returned.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = HourlyWaterData()
                    data.id = (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordId)))
                    data.waterCount = (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordCount)))
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordTime)))
                    data.date = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordDate)))
                    data.strDateFormat = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterStrDateFormat)))

                    `object` = data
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
        return `object`
    }


    //get hourly water counts and times of today between two date formats
    fun getAllCountOfFourRecordWater(startDate: String,endDate: String,todayDate: String,context: Context):java.util.ArrayList<ChartDayFragment.FourRecordData> {
        val sleepData = java.util.ArrayList<ChartDayFragment.FourRecordData>()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            // BETWEEN is inclusive at both ends and compares strDateFormat as text. Rows must also
            // have todayDate in the date column and not be marked deleted.
            cursor = db.rawQuery("SELECT * FROM $HourlyWaterRecordTable${" WHERE " + HourlyWaterStrDateFormat} BETWEEN ? AND ?  AND date = ? AND $HourlyWaterIsStatus != ${Constant.STATUS_DELETE};",
                arrayOf(startDate, endDate, todayDate))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = ChartDayFragment.FourRecordData()

                    // The count and time are read as text. A null column leaves that field at its
                    // default instead of copying null into it.
                    if(cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordCount)) != null){
                        var share = cursor.getString(cursor.getColumnIndexOrThrow(
                                HourlyWaterRecordCount))
                        data.totalValue = share
                    }
                    if(cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordTime)) != null){
                        var distance = cursor.getString(cursor.getColumnIndexOrThrow(
                                HourlyWaterRecordTime))
                        data.totalTime = distance
                    }
                    // One entry is added per row, even when both columns were null.
                    sleepData.add(data)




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
        return sleepData
    }



    //get hourly All data of water
    fun getHourlyWaterAllDataDateWise(date: String): ArrayList<HourlyWaterData> {
        var getWaterData: ArrayList<HourlyWaterData> = arrayListOf()
        var cursor: Cursor? = null
        var db: SQLiteDatabase? = null
        try {
            db = readWriteDB
            cursor = db.rawQuery(
                "SELECT * FROM " + HourlyWaterRecordTable +
                        " WHERE " + HourlyWaterRecordDate + " = ? AND " +
                        HourlyWaterIsStatus + " != " + Constant.STATUS_DELETE, arrayOf(date)
            )

            // Every non-deleted row of the date is returned, in cursor order. No rows or an
            // exception give an empty list.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val data = HourlyWaterData()
                    data.id= (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordId)))
                      data.waterCount = (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyWaterRecordCount)))
                    data.time = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordTime)))
                    data.date = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterRecordDate)))
                    data.strDateFormat = (cursor.getString(cursor.getColumnIndexOrThrow(HourlyWaterStrDateFormat)))

                    getWaterData.add(data)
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
        return getWaterData
    }


}
