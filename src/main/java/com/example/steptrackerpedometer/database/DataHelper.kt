package com.example.steptrackerpedometer.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.utils.Constant
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DataHelper(private val mContext: Context) {


    private val DBName: String = "steptracker.db"

    val dailyRecordTable = "dailyRecords"
    val dailyRecordId = "id"
    val dailyRecordSteps = "steps"
    val dailyRecordCalories = "calories"
    val dailyRecordDistance = "distance"
    val dailyRecordTime = "time"
    val dailyRecordDate = "date"
    val dailyRecordStrDateFormat = "strDateFormat"
    val dailyRecordStatus = "status"
    val dailyRecordCreateDate = "createDate"
    val dailyRecordFirestoreId = "firestoreId"
    val dailyRecordEventSteps = "eventStep"
    val dailyRecordLastSyncStepData = "lastSyncStepData"
    val dailyRecordDeletedStepsCount = "deletedStepsCount"
    val dailyRecordLastStopSteps = "lastStopSteps"
    val dailyRecordExtraSteps = "extraSteps"


    val hourlyRecordTable = "hourlyRecords"
    val hourlyRecordId = "id"
    val hourlyRecordSteps = "steps"
    val hourlyRecordTime = "time"
    val hourlyRecordDate = "date"
    val hourlyRecordDistance = "distance"
    val hourlyRecordStrDateFormat = "strDateFormat"
    val hourlyRecordCalories = "calories"
    val hourlyRecordTotalTime = "totalTime"
    val hourlyRecordStatus = "status"
    val hourlyRecordLastSyncStepData = "lastSyncStepData"
    val hourlyRecordDeletedStepsCount = "deletedStepsCount"
    val hourlyRecordFirestoreId = "firestoreId"

    val waterRecordTable = "waterRecord"
    val waterRecordId = "id"
    val waterRecordDate = "date"
    val waterRecordStrDateFormat = "strDateFormat"
    val waterRecordTarget = "target"
    val waterRecordTotalGlass = "totalGlass"
    val waterRecordTotalML = "totalML"
    val waterRecordIsStatus = "isSync"


    val hourlyWaterRecordTable = "hourlyWaterRecords"
    val hourlyWaterRecordId = "id"
    val hourlyWaterRecordCount = "waterCount"
    val hourlyWaterRecordTime = "time"
    val hourlyWaterRecordDate = "date"
    val hourlyWaterStrDateFormat = "strDateFormat"
    val hourlyWaterIsStatus = "isSync"

    val sleepRecordTable = "sleepRecords"
    val sleepRecordId = "id"
    val sleepRecordDate = "date"
    val sleepRecordBedTime = "bedTime"
    val sleepRecordWakeUpTime = "wakeUpTime"
    val sleepRecordTotalTime = "totalTime"
    val sleepRecordStrDateFormat = "strDateFormat"
    val sleepRecordIsStatus = "isSync"

    /**
     * Only acts when the database file is absent; returns true only if this call copied it from
     * assets and the file then exists.
     */
    fun checkDBExist(): Boolean {
        val dbPay = mContext.getDatabasePath(DBName)

        if (!dbPay.exists()) {
            try {
                val checkDB = copyDatabase(dbPay)
                if (checkDB) {
                    if (dbPay.exists()) return true
                } else {
                    // A failed copy may leave a partial file, so it is removed before the single
                    // retry.
                    if (dbPay.delete()) {
                        val checkSecond = copyDatabase(dbPay)
                        if (checkSecond) {
                            if (dbPay.exists()) return true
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
     * Every access opens a new read-write connection, which the caller must close.
     */
    private val readWriteDB: SQLiteDatabase
        get() {
            val dbFile = mContext.getDatabasePath(DBName)

            if (!dbFile.exists()) {
                try {
                    // Creates the file and its directory so the asset copy has somewhere to write;
                    // the copy then overwrites this empty database.
                    val checkDB = mContext.openOrCreateDatabase(DBName, Context.MODE_PRIVATE, null)
                    checkDB?.close()
                    copyDatabase(dbFile)
                } catch (e: Exception) {
                    // Any failure while preparing the file surfaces as an unchecked
                    // RuntimeException.
                    throw RuntimeException("Error creating source database", e)
                }

            }
            return SQLiteDatabase.openDatabase(
                dbFile.path,
                null, SQLiteDatabase.OPEN_READWRITE
            )
        }

    /**
     * Copies the bundled asset named DBName over dbFile; returns false on any read or write error,
     * leaving whatever was already written.
     */
    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File): Boolean {
        var `is`: InputStream? = null
        var os: FileOutputStream? = null


        try {
            `is` = mContext.assets.open(DBName)
            os = FileOutputStream(dbFile)

            val buffer = ByteArray(1024)
            var write: Int
            // read returns -1 at end of stream, which ends the loop.
            while ((`is`!!.read(buffer).also { write = it }) > 0) {
                os!!.write(buffer, 0, write)

            }

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Streams are flushed and closed even after a failed copy, output first.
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
     * Returns the last matching daily row that is not marked Constant.STATUS_DELETE, or an empty
     * StepsData when none match or the query fails.
     */
    fun getSingleDateWiseStepsData(startDate: String, endDate: String, isBetween: Boolean): StepsData {
        var recordList = StepsData()

        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {

            db = readWriteDB
            // With isBetween both bounds are inclusive; otherwise only startDate is bound and
            // endDate is ignored.
            val str = if (isBetween)
                "SELECT * FROM $dailyRecordTable WHERE $dailyRecordDate >=(?) and date <=(?) and $dailyRecordStatus != ${Constant.STATUS_DELETE}"
            else
                ("Select * From " + dailyRecordTable + " where " + dailyRecordDate + " = ?"
                        + " and " + dailyRecordStatus + " != " + Constant.STATUS_DELETE)
            val args = if (isBetween) arrayOf(startDate, endDate) else arrayOf(startDate)

            cursor = db!!.rawQuery(str, args)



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
                    // A null firestoreId keeps the StepsData default rather than assigning null.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId)) != null) {
                        stepsData.firestoreId = cursor.getString(cursor.getColumnIndexOrThrow(dailyRecordFirestoreId))
                    }

                    stepsData.status = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordStatus))
                    stepsData.eventSteps = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordEventSteps))
                    // A stored 0 leaves lastSyncStepData at its StepsData default instead of
                    // overwriting it.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData)) != 0) {
                        stepsData.lastSyncStepData = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordLastSyncStepData))
                    }

                    if (cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount)) != 0) {
                        stepsData.deletedStepsCount = cursor.getInt(cursor.getColumnIndexOrThrow(dailyRecordDeletedStepsCount))
                    }
                    // Each row replaces the previous one, so only the final row read is returned.
                    recordList = stepsData

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed before its database so it is not left pointing at a closed
            // connection.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }

            if (db != null && db.isOpen) {
                db.close()
                db.releaseReference()
            }
        }

        return recordList
    }

}
