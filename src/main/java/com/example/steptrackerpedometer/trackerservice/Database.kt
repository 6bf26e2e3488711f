package com.example.steptrackerpedometer.trackerservice

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The step counter's own store, apart from the asset database: one row per day (local midnight in
 * millis) holding that day's offset, so that the sensor's raw count plus the offset gives the day's
 * steps, and one row under CURRENT_STEPS_DAY holding the last raw count saved.
 */
class Database private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($DAY INTEGER PRIMARY KEY, $STEPS INTEGER, $DATE TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The offset stored for dayMillis, or Int.MIN_VALUE when that day has no row yet.
     */
    fun getSteps(dayMillis: Long): Int {
        return readableDatabase.query(
            TABLE, arrayOf(STEPS), "$DAY = ?", arrayOf(dayMillis.toString()), null, null, null
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else Int.MIN_VALUE }
    }

    /**
     * Starts the day at the raw count steps: its offset is -steps, so that count reads as 0 steps.
     * date is the day as Util.getCurrentDate() gives it, the key deleteByDate uses.
     */
    fun insertNewDay(dayMillis: Long, steps: Int, date: String) {
        val values = ContentValues()
        values.put(DAY, dayMillis)
        values.put(STEPS, -steps)
        values.put(DATE, date)
        writableDatabase.insert(TABLE, null, values)
    }

    /**
     * Adds steps to the offset of dayMillis; a day with no row is left without one.
     */
    fun addToDay(dayMillis: Long, steps: Int) {
        writableDatabase.execSQL("UPDATE $TABLE SET $STEPS = $STEPS + ? WHERE $DAY = ?", arrayOf(steps, dayMillis))
    }

    fun saveCurrentSteps(steps: Int) {
        val values = ContentValues()
        values.put(DAY, CURRENT_STEPS_DAY)
        values.put(STEPS, steps)
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * The last raw count saved by saveCurrentSteps, 0 before the first save.
     */
    val currentSteps: Int
        get() = getSteps(CURRENT_STEPS_DAY).let { if (it == Int.MIN_VALUE) 0 else it }

    /**
     * Drops the offset of the day date (dd/MM/yyyy, as insertNewDay stored it), so that day starts
     * again at 0. Returns the number of rows deleted.
     */
    fun deleteByDate(date: String): Int {
        return writableDatabase.delete(TABLE, "$DATE = ?", arrayOf(date))
    }

    companion object {
        private const val DB_NAME = "steps_offsets.db"
        private const val DB_VERSION = 1
        private const val TABLE = "steps"
        private const val DAY = "day"
        private const val STEPS = "steps"
        private const val DATE = "date"
        private const val CURRENT_STEPS_DAY = -1L

        private var instance: Database? = null

        // One instance per application: a new Application (a restart) gets its own.
        @Synchronized
        fun getInstance(context: Context): Database? {
            if (instance?.appContext !== context.applicationContext) {
                instance = Database(context.applicationContext)
            }
            return instance
        }
    }
}
