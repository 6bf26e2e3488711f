/*
 * Tests DataHelper in a Robolectric application context by writing rows through two small helpers
 * and direct calls, then reading them back through each query family: daily steps, hourly steps,
 * water, sleep and the sync reads. Each test inserts rows for 4, 5 and 11 March, then updates some
 * with isUpdate true and an empty full date; the assertions show that an update replaces the
 * values but keeps the strDateFormat of the first insert. Rows marked deleted stay in the table.
 * The sync reads return rows until the matching updateIsSync call marks them completed.
 */
package com.example.steptrackerpedometer

import android.content.Context
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Issue 3: DataHelper on the asset database, in the forms the app writes (date dd/MM/yyyy,
 * strDateFormat yyyy-MM-dd HH:mm:ss, hour "hh a"). 4 and 5 March 2024 are one Monday-Sunday week,
 * 11 March the next.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own helper over this
     * context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = DataHelper(context)
    private val pending = Constant.STATUS_SYNC_PENDING
    /**
     * Monday 00:00:00 to Sunday 23:59:59 in the strDateFormat form. This covers the 4 and 5 March
     * rows and excludes 11 March.
     */
    private val week = arrayOf("2024-03-04 00:00:00", "2024-03-10 23:59:59")

    /**
     * Inserts or updates one daily row. The two derived numbers scale with steps, the duration is
     * fixed and the status is pending.
     */
    private fun daily(steps: Int, date: String, full: String, isUpdate: Boolean = false) =
        db.addUpdateDailySteps(steps, steps * 0.04, steps * 0.7, "00:10:00", date, full, isUpdate, pending, 0)

    /**
     * Same as daily for the hourly table. This call takes the two derived numbers in the opposite
     * order to daily.
     */
    private fun hourly(steps: Int, time: String, date: String, full: String, isUpdate: Boolean = false) =
        db.addUpdateHourlySteps(steps, time, date, full, isUpdate, steps * 0.7, steps * 0.04, "00:05:00", pending)

    @Test
    fun stepsComeBackThroughEveryReadUntilDeleted() {
        // The first read creates the database file, so it must not exist before that read and must
        // exist after it.
        val file = context.getDatabasePath("steptracker.db")
        assertFalse(file.exists())
        assertTrue(db.getStepsData(true, "").isEmpty())
        assertTrue(file.exists())

        daily(1000, "04/03/2024", "2024-03-04 09:15:00")
        daily(2000, "05/03/2024", "2024-03-05 08:00:00")
        // Updates the 5 March row by date. The empty full date does not overwrite the stored one,
        // so the row keeps 2024-03-05 08:00:00, as asserted below.
        daily(2500, "05/03/2024", "", isUpdate = true)
        daily(500, "11/03/2024", "2024-03-11 10:00:00")
        hourly(300, "09 am", "04/03/2024", "2024-03-04 09:10:00")
        hourly(700, "10 am", "04/03/2024", "2024-03-04 10:05:00")
        // Updates the 09 am hour of 4 March from 300 to 350.
        hourly(350, "09 am", "04/03/2024", "", isUpdate = true)

        val day = db.getStepsData(false, "05/03/2024").single()
        assertEquals(2500 to "2024-03-05 08:00:00", day.steps to day.strDateFormat)
        // 11 March falls outside the week, so only 1000 and 2500 come back. The list is sorted
        // because the read's order is not asserted.
        assertEquals(listOf(1000, 2500), db.getWeekly7DaysData(context, week[0], week[1]).map { it.steps }.sorted())
        // 1000 + 2500 = 3500. The 2000 written first was replaced by the update.
        assertEquals(3500, db.getCountOfStepsBetweenDates(week[0], week[1]))
        assertEquals(listOf("09 am", "10 am"), db.getHourlyTimeDateWise("04/03/2024", isOrderWise = true))
        assertEquals(listOf(350, 700), db.getHourlyAllDataDateWise("04/03/2024").map { it.steps })
        // The hourly sum uses the updated hour: 350 + 700 = 1050.
        assertEquals(1050, db.getStepsCountHourly("04/03/2024"))

        // The history's delete marks Monday's rows status 2: every read leaves them out.
        db.deleteDailyStepsBetweenDates("2024-03-04 00:00:01", "2024-03-04 23:59:59", "04/03/2024")
        // The bounds start at 00:00:01, so a row stamped exactly at midnight would stay. The 09:10
        // and 10:05 rows are inside the range.
        db.deleteHourlyStepsBetweenDates("2024-03-04 00:00:01", "2024-03-04 23:59:59", "04/03/2024")
        // The read that includes every status still finds Monday's row and shows the delete mark.
        assertEquals(Constant.STATUS_DELETE, db.getStepsDataDateWiseAllWithAllStatus("04/03/2024").single().status)
        assertEquals(listOf("05/03/2024", "11/03/2024"), db.getStepsData(true, "").map { it.date }.sorted())
        assertTrue(db.getStepsData(false, "04/03/2024").isEmpty())
        assertEquals(listOf(2500), db.getWeekly7DaysData(context, week[0], week[1]).map { it.steps })
        assertEquals(2500, db.getCountOfStepsBetweenDates(week[0], week[1]))
        // Total over all dates without Monday: 2500 + 500 = 3000.
        assertEquals(3000, db.getTotalCountOfSteps(db.dailyRecordSteps))
        assertTrue(db.getHourlyTimeDateWise("04/03/2024", isOrderWise = false).isEmpty())
        assertTrue(db.getHourlyAllDataDateWise("04/03/2024").isEmpty())
        assertEquals(0, db.getStepsCountHourly("04/03/2024"))
    }

    @Test
    fun waterGlassesAndTargetOfADay() {
        // One glass of 250 ml is inserted. The target and the second glass below are updates on
        // the same date.
        db.addUpdateWaterGlassMl(1, 250, "04/03/2024", "2024-03-04 09:00:00", false, pending, 0)
        db.addUpdateWaterTarget(10, "04/03/2024", "", true, pending)
        db.addUpdateWaterGlassMl(2, 500, "04/03/2024", "", true, pending, 0)
        // A row stored already with the delete status is invisible, so 5 March reads a target of
        // 0.
        db.addUpdateWaterTarget(8, "05/03/2024", "2024-03-05 09:00:00", false, Constant.STATUS_DELETE)

        val day = db.getWaterDataDateWise("04/03/2024")
        // Day totals after the updates: 2 glasses, 500 ml, target 10.
        assertEquals(listOf(2, 500, 10, 0), listOf(day.totalGlass, day.totalML, day.target, db.getWaterDataDateWise("05/03/2024").target))
        assertEquals(listOf("04/03/2024"), db.getWeekly7DaysWaterData(context, week[0], week[1]).map { it.date })
    }

    @Test
    fun sleepRowOfADay() {
        // The first insert gives the row its strDateFormat. The update on the next line replaces
        // the times but keeps that value.
        db.addUpdateDailySleepData("04/03/2024", "07:00 AM", "11:00 PM", "08:00", "2024-03-04 00:00:00", false, pending)
        db.addUpdateDailySleepData("04/03/2024", "06:00 AM", "10:30 PM", "07:30", "", true, pending)
        db.addUpdateDailySleepData("05/03/2024", "06:00 AM", "11:00 PM", "07:00", "2024-03-05 00:00:00", false, Constant.STATUS_DELETE)

        val night = db.getSleepData(false, "04/03/2024").single()
        assertEquals(listOf("10:30 PM", "06:00 AM", "07:30", "2024-03-04 00:00:00"),
            listOf(night.bedTime, night.wakeUpTime, night.totalTime, night.strDateFormat))
        assertEquals(listOf("04/03/2024"), db.getSleepData(true, "").map { it.date })
        // Stored with the delete status, so it is not returned.
        assertTrue(db.getSleepData(false, "05/03/2024").isEmpty())
    }

    @Test
    fun syncReadsReturnRowsStillToSyncUntilMarked() {
        val done = Constant.STATUS_SYNC_COMPLETED
        daily(1000, "04/03/2024", "2024-03-04 09:15:00")
        daily(2000, "05/03/2024", "2024-03-05 08:00:00")
        hourly(300, "09 am", "04/03/2024", "2024-03-04 09:10:00")
        hourly(400, "08 am", "05/03/2024", "2024-03-05 08:10:00")
        db.addUpdateWaterGlassMl(1, 250, "04/03/2024", "2024-03-04 09:00:00", false, pending, 0)
        db.addUpdateHourlyWaterData(1, "09 am", "04/03/2024", "2024-03-04 09:00:00", false, pending)
        db.addUpdateDailySleepData("04/03/2024", "07:00 AM", "11:00 PM", "08:00", "2024-03-04 00:00:00", false, pending)

        // With isSync true and an empty date, every pending daily row comes back, here both days.
        val steps = db.getStepsData(false, "", isSync = true)
        assertEquals(2, steps.size)
        val monday = steps.single { it.date == "04/03/2024" }
        // Returns 1 for the one row changed and stores the remote id, which the normal read shows
        // below.
        assertEquals(1, db.updateIsSyncForDailyStepsRecord(monday.id, done, "fs-1", 0, monday.date))
        assertEquals(listOf("05/03/2024"), db.getStepsData(false, "", isSync = true).map { it.date })
        assertEquals("fs-1", db.getStepsData(false, "04/03/2024").single().firestoreId)

        val hours = db.getHourlyDataForSync()
        assertEquals(2, hours.size)
        // The id is 0, so the row is found by time and date. Only the 4 March 09 am hour is
        // marked.
        db.updateIsSyncForHourlyStepsRecord(0, done, "fs-2", time = "09 am", date = "04/03/2024")
        assertEquals(listOf("08 am"), db.getHourlyDataForSync().map { it.time })
        // A deleted hour is still to sync (its deletion is pushed), and it is what getHourlyDataForSync(true) lists.
        db.deleteHourlyStepsBetweenDates("2024-03-05 00:00:00", "2024-03-05 23:59:59", "05/03/2024")
        assertEquals(listOf("08 am"), db.getHourlyDataForSync(true).map { it.time })

        // Both the daily water row and the hourly water row are pending. Each disappears from its
        // sync read once it is marked completed.
        val water = db.getWaterDataForSync(false, "").single()
        assertEquals(1, db.updateIsSyncForWaterData(water.id, done))
        assertTrue(db.getWaterDataForSync(false, "").isEmpty())
        val glass = db.getWaterHourlyDataForSync(true).single()
        assertEquals(1, db.updateIsSyncForHourlyWaterData(glass.id, done))
        assertTrue(db.getWaterHourlyDataForSync(true).isEmpty())
        val night = db.getSleepDataForSync().single()
        assertEquals(1, db.updateIsSyncForSleepData(night.id, done))
        assertTrue(db.getSleepDataForSync().isEmpty())
        // Marking a row completed changes only its sync field: the normal read still returns the
        // row.
        assertEquals(done, db.getSleepData(false, "04/03/2024").single().isSync)
    }
}
