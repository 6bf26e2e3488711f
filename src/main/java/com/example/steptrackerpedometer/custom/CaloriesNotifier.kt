package com.example.steptrackerpedometer.custom

import android.util.Log

class CaloriesNotifier {

    private var mCalories = 0.0
    var mStepLength = 1000f
    var mIsRunning = false
    var mBodyWeight = 65f
    var mIsMetric = false

    /**
     * Adds one step's calories to the running total. Both running and walking factors are per
     * distance, so each scales with step length.
     */
    fun addStepCalories() {

        mCalories += ( if (mIsMetric) {
            // 100000 cm per km. For example, 65 kg × 75 cm × 0.708 / 100000 ≈ 0.0345 per step.
            mBodyWeight * if (mIsRunning) mStepLength * METRIC_RUNNING_FACTOR / 100000.0
            else mStepLength * METRIC_WALKING_FACTOR / 100000.0
        } else {
            mBodyWeight * if (mIsRunning) mStepLength * IMPERIAL_RUNNING_FACTOR / 63360.0 else {
                // 63360 inches per mile.
                mStepLength * IMPERIAL_WALKING_FACTOR / 63360.0
            }
        })

        Log.e("TAG", "addStepCalories:mCalories==>>  "+mCalories)
    }




    companion object {
        /** These are the calories per kilometer used by the pedometer. */
        private const val METRIC_WALKING_FACTOR = 0.708

        /** These are the calories per mile used by the pedometer. */
        private const val IMPERIAL_WALKING_FACTOR = 0.517

        private const val METRIC_RUNNING_FACTOR = 1.02784823

        private const val IMPERIAL_RUNNING_FACTOR = 0.75031498
    }
}
