package com.example.steptrackerpedometer.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.example.steptrackerpedometer.database.datamodel.HourlyData
import com.example.steptrackerpedometer.database.datamodel.StepsData
import com.example.steptrackerpedometer.database.datamodel.WaterData
import com.example.steptrackerpedometer.utils.Constant
import java.util.Date

// DataHelper handles the app's daily step, hourly step and water tables.
class DataHelper(context: Context) {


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
  private val HourlyRecordFirestoreId: String

  private val WaterRecordTable: String
  private val WaterRecordId: String
  private val WaterRecordDate: String
  private val WaterRecordStrDateFormat: String
  private val WaterRecordTarget: String
  private val WaterRecordTotalGlass: String
  private val WaterRecordTotalML: String


  fun getTotalDataBetweenDatesWeeklyFiled(
    context: Context,
    startDate: String,
    endDate: String,
  ): ArrayList<StepsData> {
    Log.e("TAG", "getTotalDataBetweenDatesWeeklyFiled:::Dates==>> $startDate  $endDate")
    val data = ArrayList<StepsData>()

    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null
    try {
      db = getReadWriteDB()

      // The column is compared as text with SQLite's normalised "YYYY-MM-DD HH:MM:SS" form. Ranges
      // hold only if strDateFormat is stored that way. A date-only endDate becomes midnight, so
      // rows later that day fall outside. An unparsable argument makes datetime() return NULL,
      // which matches no rows.
      val query = "SELECT * FROM $DailyRecordTable WHERE " +
          "$DailyRecordStrDateFormat >= datetime(?) AND " +
          " $DailyRecordStrDateFormat <= datetime(?) AND $DailyRecordStatus != ${Constant.STATUS_DELETE}"

      cursor = db.rawQuery(query, arrayOf(startDate, endDate))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = StepsData()
          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordId))
          recordModel.steps = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordSteps))
          recordModel.calories = cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordCalories))
          recordModel.distance = cursor.getDouble(cursor.getColumnIndexOrThrow(DailyRecordDistance))
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordTime))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordStrDateFormat))
          recordModel.createDate =
            cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordCreateDate))

          // A NULL Firestore id leaves the model's default in place instead of assigning null.
          if (cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordFirestoreId)) != null) {
            recordModel.firestoreId =
              cursor.getString(cursor.getColumnIndexOrThrow(DailyRecordFirestoreId))
          }
          recordModel.status = cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordStatus))
          recordModel.eventSteps =
            cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordEventSteps))
          // A zero or NULL count leaves the model's default. getInt reads NULL as 0, so the two
          // cases cannot be told apart.
          if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData)) != 0) {
            recordModel.lastSyncStepData =
              cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordLastSyncStepData))
          }
          if (cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount)) != 0) {
            recordModel.deletedStepsCount =
              cursor.getInt(cursor.getColumnIndexOrThrow(DailyRecordDeletedStepsCount))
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

  fun getTotalDataBetweenDatesWeeklyWater(
    context: Context,
    startDate: String,
    endDate: String,
  ): ArrayList<WaterData> {

    val data = ArrayList<WaterData>()

    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null
    try {
      db = getReadWriteDB()
      // Unlike the step query, water rows are not filtered by status.
      val query = "SELECT * FROM $WaterRecordTable WHERE $WaterRecordStrDateFormat >= datetime(?) AND  $WaterRecordStrDateFormat <= datetime(?)"

      cursor = db.rawQuery(query, arrayOf(startDate, endDate))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = WaterData()
          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordId))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(WaterRecordStrDateFormat))
          recordModel.target = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTarget))
          recordModel.totalGlass =
            cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalGlass))
          recordModel.totalML = cursor.getInt(cursor.getColumnIndexOrThrow(WaterRecordTotalML))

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

  fun addUpdateHourlySteps(
    steps: Int,
    time: String,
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
      put(HourlyRecordSteps, steps)
      put(HourlyRecordCalories, calories)
      put(HourlyRecordDistance, distance)
      put(HourlyRecordTime, time)
      put(HourlyRecordDate, date)
      put(HourlyRecordStatus, status)
      put(HourlyRecordTotalTime, totalTime)

      // Reads the date's rows of every status on a separate connection, before this method opens
      // its own. Only the first row's status is checked.
      val oldData = getHourlyStepsDateWiseAllWithAllStatus(date)
      // A zero here means no value was passed, so the stored sync count is kept. The column is
      // reset to 0 only when the date's first stored row is deleted.
      if (lastSyncStepData != 0) {
        put(HourlyRecordLastSyncStepData, lastSyncStepData)
      } else if (oldData.isNotEmpty() && oldData[0].status == Constant.STATUS_DELETE) {
        put(HourlyRecordLastSyncStepData, 0)
      }
      // An empty id leaves the stored Firestore id unchanged rather than clearing it.
      if(fireStoreId != ""){
        put(HourlyRecordFirestoreId, fireStoreId)
      }
      // The sort key is written only on insert, so an update keeps the row's original
      // strDateFormat and its place in date ordering.
      if (!isUpdate) {
        put(HourlyRecordStrDateFormat, strDateFormat)
        Log.e("TAG", "addUpdateDailySteps: Date().time==>>  ${Date().time}")
      }
    }
    var db: SQLiteDatabase? = null
    try {
      db = getReadWriteDB()
      // The returned value is the result of the log call, not the row count or id
      if (isUpdate) {
        // Rows are matched on time and date with no status filter, so a deleted row for that slot
        // is overwritten too, status included.
        db.update(
          HourlyRecordTable, values, "$HourlyRecordTime = ? AND $HourlyRecordDate = ?",
          arrayOf(time, date)
        )
        id = Log.e("TAG", "addUpdateHourlySteps:::Update HourlyData $time  $date  $steps")
      } else {
        db.insert(HourlyRecordTable, null, values)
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

    // Stays 0 when opening the database or writing throws, because the log call is never reached.
    return id
  }

  fun getHourlyAllDataDateTimeWise(date: String, time: String): HourlyData {
    var data = HourlyData()
    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null

    try {
      db = getReadWriteDB()

      val query =
        "SELECT * FROM $HourlyRecordTable WHERE $HourlyRecordDate = ? AND $HourlyRecordTime = ? AND $HourlyRecordStatus != ${Constant.STATUS_DELETE}"

      cursor = db.rawQuery(query, arrayOf(date, time))

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = HourlyData()

          // Fields not read here, such as status and Firestore id, keep the HourlyData defaults.
          recordModel.id = cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordId))
          recordModel.steps = cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordSteps))
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordTime))
          recordModel.date = cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordDate))
          recordModel.strDateFormat =
            cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordStrDateFormat))
          recordModel.calories =
            cursor.getDouble(cursor.getColumnIndexOrThrow(HourlyRecordCalories))
          recordModel.distance =
            cursor.getDouble(cursor.getColumnIndexOrThrow(HourlyRecordDistance))
          recordModel.totalTime =
            cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordTotalTime))
          if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData)) != 0) {
            recordModel.lastSyncStepData =
              cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordLastSyncStepData))
          }
          if (cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount)) != 0) {
            recordModel.deletedStepsCount =
              cursor.getInt(cursor.getColumnIndexOrThrow(HourlyRecordDeletedStepsCount))
          }
          // Each row replaces the last, so only the final matching row is returned. With no match,
          // an empty HourlyData comes back.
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

  fun getHourlyTimeDateWise(
    date: String,
    isSync: Boolean = false,
    isOrderWise: Boolean,
  ): ArrayList<String> {
    var data = ArrayList<String>()
    var cursor: Cursor? = null
    var db: SQLiteDatabase? = null

    try {
      db = getReadWriteDB()

      // Only a sync request with an empty date lists pending rows for all dates. A sync request
      // that carries a date falls through to the date-filtered queries.
      val query = if (isSync && date == "")
        "SELECT * FROM $HourlyRecordTable WHERE $HourlyRecordStatus = ${Constant.STATUS_SYNC_PENDING} ORDER BY $HourlyRecordStrDateFormat"
      else if (isOrderWise)
        "SELECT * FROM $HourlyRecordTable WHERE $HourlyRecordDate = ? AND $HourlyRecordStatus != ${Constant.STATUS_DELETE} ORDER BY $HourlyRecordStrDateFormat"
      else
        "SELECT * FROM $HourlyRecordTable WHERE $HourlyRecordDate = ? AND $HourlyRecordStatus != ${Constant.STATUS_DELETE}"
      // The all-dates query has no placeholder, so it must get null arguments. A one-element array
      // would not match its zero placeholders.
      val args = if (isSync && date == "") null else arrayOf(date)

      cursor = db.rawQuery(query, args)

      if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
          val recordModel = HourlyData()
          // Only the time column is returned. The HourlyData instance just carries it.
          recordModel.time = cursor.getString(cursor.getColumnIndexOrThrow(HourlyRecordTime))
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

}
