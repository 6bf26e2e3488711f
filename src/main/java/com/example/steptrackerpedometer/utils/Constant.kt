/*
 * Holds app-wide constant strings and numbers in one Kotlin object: ad unit ids, subscription ids,
 * table and column names, shared-preference and intent keys, defaults, date patterns and chart
 * hour labels. Other code reads these by name, so the same string is used when a value is written
 * and when it is read. Most members are const val and are inlined where used. A few are plain val
 * or var, and the var members are mutable state for the whole process that go back to these
 * starting values when the process restarts.
 */
package com.example.steptrackerpedometer.utils

import android.hardware.Sensor

object Constant {

    /**
     * Ad unit identifiers. Being const, each is copied into calling code at compile time, so a
     * change needs those callers rebuilt.
     */
    const val GOOGLE_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID"
    const val GOOGLE_INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    const val GOOGLE_NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID"
    const val GOOGLE_OPEN_APP_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
    const val GOOGLE_REWARDED_VIDEO_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID"

    const val PREF_KEY_PURCHASE_STATUS = "pref_key_purchase_status"
    /**
     * Subscription product ids. The 12-month id is year-based, so look ids up through these
     * constants rather than building them from a month count.
     */
    const val SKU_3_MONTH = "sub_month_3"
    const val SKU_6_MONTH = "sub_month_6"
    const val SKU_12_MONTH = "sub_year_1"

    /**
     * The water and sleep names are plain val, not const, so unlike the const groups they cannot
     * be used in annotation arguments or other places that need a compile-time constant.
     */
    val TABLE_WATER_RECORD = "waterRecord"
    /**
     * The names "id", "date" and "strDateFormat" recur across the table groups, so one of these
     * strings alone does not say which table it belongs to.
     */
    val WATER_RECORD_ID = "id"
    val WATER_RECORD_DATE = "date"
    val WATER_RECORD_STRDATEFORMAT = "strDateFormat"
    val WATER_RECORD_TARGET = "target"
    val WATER_RECORD_TOTALGLASS = "totalGlass"
    val WATER_RECORD_TOTALML = "totalML"

    val TABLE_HOURLY_WATER = "hourlyWaterRecords"
    val HOURLY_WATER_ID = "id"
    val HOURLY_WATER_COUNT = "waterCount"
    val HOURLY_WATER_TIME = "time"
    val HOURLY_WATER_DATE = "date"
    val HOURLY_WATER_STR_DATE_FORMAT = "strDateFormat"

    val TABLE_SLEEP_RECORD = "sleepRecords"
    val SLEEP_RECORD_ID = "id"
    val SLEEP_RECORD_DATE = "date"
    val SLEEP_RECORD_BEDTIME = "bedTime"
    val SLEEP_RECORD_WAKEUPTIME = "wakeUpTime"
    val SLEEP_RECORD_TOTALTIME = "totalTime"
    val SLEEP_RECORD_STRDATEFORMAT = "strDateFormat"


    // sync status
    val STATUS_SYNC_PENDING = 0
    /**
     * These are plain Int vals matching the 0, 1 and 2 codes in the status comments below. They
     * are not const, so they are read as fields at runtime.
     */
    val STATUS_SYNC_COMPLETED = 1
    val STATUS_DELETE = 2

    /**
     * ENABLE and DISABLE are var, so any code can reassign them and every later reader sees the
     * new text.
     */
    var ENABLE = "Enable"
    var DISABLE = "Disable"


    const val IS_LOGIN = "IS_LOGIN"

    const val IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA = "IS_FIRST_TIME_SYNC_WITH_EMPTY_DATA"

    const val PREFERENCE_SELECTED_REMINDER = "preference_selected_reminder"
    const val PREFERENCE_SELECTED_TIME_HOUR = "preference_selected_time_hour"
    const val PREFERENCE_SELECTED_TIME_MINUTES = "preference_selected_time_minutes"
    const val PREFERENCE_SELECTED_LANGUAGE = "preference_selected_language"


    const val EXTRA_REMINDER_ID = "Reminder_ID"

    /**
     * These are mutable counters with starting values. Nothing here stores them, so changes last
     * only for the life of the process.
     */
    var TOTAL_MAIN_COUNT = 1
    var MAIN_CLICK_COUNT = 5

    var TOTAL_SUB_COUNT = 1

    var SUB_CLICK_COUNT = 10


    //table common
    const val DAILY_RECORD_ID = "id"
    const val DAILY_RECORD_DATE = "date"
    const val DAILY_RECORD_TIME = "time"
    const val DAILY_RECORD_FIRE_STORE_ID = "firestoreId"
    const val DAILY_RECORD_STR_DATE_FORMAT = "strDateFormat"
    const val DAILY_RECORD_STEPS = "steps"
    const val DAILY_RECORD_CALORIES = "calories"
    const val DAILY_RECORD_DISTANCE = "distance"
    const val DAILY_RECORD_STATUS =
        "status" // 0 is pending, 1 is completed and 2 is delete requested.
    const val DAILY_RECORD_EVENT_STEPS = "eventSteps"
    const val DAILY_RECORD_CREATE_DATE = "createdDate"

    const val HOURLY_RECORD_ID = "id"
    const val HOURLY_RECORD_DATE = "date"
    const val HOURLY_RECORD_TIME = "time"
    const val HOURLY_RECORD_TOTAL_TIME = "totalTime"
    const val HOURLY_RECORD_FIRE_STORE_ID = "firestoreId"
    const val HOURLY_RECORD_STR_DATE_FORMAT = "strDateFormat"
    const val HOURLY_RECORD_STEPS = "steps"
    const val HOURLY_RECORD_CALORIES = "calories"
    const val HOURLY_RECORD_DISTANCE = "distance"
    const val HOURLY_RECORD_STATUS =
        "status" // 0 is pending, 1 is completed and 2 is delete requested.


    //table name
    const val TABLE_DAILY_RECORD = "dailyRecords"
    const val TABLE_HOURLY_STEPS_RECORD = "hourlyRecords"
    const val TABLE_PREFERENCE = "Preference" // user preference
    const val TABLE_PREFERENCE_GENDER = "gender"
    const val TABLE_PREFERENCE_WEIGHT_TYPE = "weightType"
    const val TABLE_PREFERENCE_WEIGHT_NUMBER = "weightNumber"
    const val TABLE_PREFERENCE_IS_SELECT_KG = "isSelectKg"
    const val TABLE_PREFERENCE_HEIGHT_TYPE = "heightType"
    const val TABLE_PREFERENCE_HEIGHT_NUMBER = "heightNumber"
    const val TABLE_PREFERENCE_HEIGHT_NUMBER_LENGTH = "heightNumberLength"
    const val TABLE_PREFERENCE_FIRST_DAY_OF_WEEK = "firstDayOfWeek"
    const val TABLE_PREFERENCE_DOB_DATE = "dobDate"
    const val TABLE_PREFERENCE_DOB_MONTH = "dobMonth"
    const val TABLE_PREFERENCE_DOB_YEAR = "dobYear"
    const val TABLE_PREFERENCE_SENSITIVITY_NUMBER = "sensitivityNumber"
    const val TABLE_PREFERENCE_SELECTED_REMINDER_DATA = "selectedReminderData"
    const val TABLE_PREFERENCE_DAILY_GOAL = "dailyGoal"
    const val TABLE_PREFERENCE_HOUR_REMINDER = "hourReminder" // reminder.
    const val TABLE_PREFERENCE_MINUTE_REMINDER = "minuteReminder"


    const val TABLE_USERS = "Users"
    const val USER_UID = "user_uid"
    const val USER_NAME = "user_name"
    const val USER_EMAIL = "user_email"


    //Default system value
    const val SELECTED_DOB_DATE = "SELECTED_DOB_DATE"
    const val SELECTED_DOB_MONTH = "SELECTED_DOB_MONTH"
    const val SELECTED_DOB_YEAR = "SELECTED_DOB_YEAR"
    const val SELECTED_GENDER = "SELECTED_GENDER"
    const val SELECTED_WEIGHT_NUMBER = "SELECTED_WEIGHT_NUMBER"
    const val SELECTED_WEIGHT_TYPE = "SELECTED_WEIGHT_TYPE"
    const val SELECTED_UNIT_KG = "SELECTED_UNIT_KG"
    const val SELECTED_HEIGHT_TYPE = "SELECTED_HEIGHT_TYPE"
    const val SELECTED_HEIGHT_NUMBER = "SELECTED_HEIGHT_NUMBER"
    const val SELECTED_HEIGHT_NUMBER_LENGTH = "SELECTED_HEIGHT_NUMBER_LENGTH"
    const val SELECTED_FIST_DAY = "SELECTED_FIST_DAY"
    const val SELECTED_SENSITIVITY_NUMBER = "SELECTED_SENSITIVITY_NUMBER"
    const val IS_PROFILE_INTRO_DONE = "IS_PROFILE_INTRO_DONE"
    const val IS_ASKED_PERMISSION_BATTERY = "IS_ASKED_PERMISSION_BATTERY"

    //Popup Value
    const val KEY_SET_GOAL = "key_set_goal"
    const val KEY_SET_FIRST = "key_set_first"
    const val TARGET_TYPE = "target_type"
    const val WATER_TARGET = "water_target"
    const val TOTAL_ML = "total_ml"
    const val FROM_DRINK_NOTIFICATION = "from_drink_notification"

    const val DEFAULT_GENDER_TYPE = "Male"
    /**
     * Defaults are weight 75 and height 170. Birth defaults give only day 15 and year 1990, with
     * no month.
     */
    const val DEFAULT_WEIGHT_KG = 75
    const val DEFAULT_HEIGHT_CM = 170
    const val DEFAULT_BIRTH_DATE = 15
    const val DEFAULT_BIRTH_YEAR = 1990


    const val DEFAULT_DARK_MODE = false
    /**
     * Starts as the same "Disable" text as DISABLE but is a separate var, so reassigning one does
     * not change the other.
     */
    var STATUS_ENABLE_DISABLE = "Disable"

    // UI Mode
    const val NIGHT_YES = "Ui_Mode"

    // Preference
    const val PREF_IS_WATER_TRACKER_ON = "PREF_IS_WATER_TRACKER_ON"


    // Date and time format
    const val formatEEEDDMMYYYY = "EEE,dd MMM yyyy"
    /**
     * Same pattern as formatYYYYMMDD. Zero-padded year-month-day strings in this layout sort
     * alphabetically in date order.
     */
    const val formatYYYMMDD: String = "yyyy-MM-dd"
    const val formatMMM_DD: String = "MMM-dd"
    /**
     * A single M gives the month number without padding, 1 to 12. MMM and MMMM give
     * locale-dependent short and full month names.
     */
    const val formatM: String = "M"
    const val formatYYYY: String = "yyyy"
    const val formatYYYYMMDD: String = "yyyy-MM-dd"
    const val formatDDMMMYYYY: String = "dd-MMM-yyyy"
    const val formatMMMYYYY: String = "MMM yyyy"
    const val formatDDMMYYYY: String = "dd/MM/yyyy"
    const val formatFull: String = "yyyy-MM-dd HH:mm:ss"
    const val formatCalendar: String = "E, MMMM dd, yyyy"
    const val formatYYYYMMDDHH: String = "yyyy-MM-dd HH"
    const val formatYYYYMMDDHHMM: String = "yyyy-MM-dd HH:mm"
    /**
     * hh is the 12-hour clock, 01 to 12, so formatHHMM, which lacks the a marker, prints 09:30 for
     * both morning and evening. HH in formatHH runs from 00 to 23.
     */
    const val formatHHMMA: String = "hh:mm a"
    const val formatHHMM: String = "hh:mm"
    const val formatHH: String = "HH"
    const val formatMMMM: String = "MMMM"
    const val formatMMMDD: String = "MMM dd"
    const val formatMMMDDAHHMM: String = "MMM dd, hh:mm a"
    const val formatEEEDDMM: String = "EEE,dd MMM"

    //INTENT
    const val INTENT_TODAY_DATE = "intent_today_date"


    // permission
    const val SENSOR_TYPE = Sensor.TYPE_STEP_COUNTER
    const val PERMISSION_STATUS = "PERMISSION_STATUS"
    const val PERMISSION_STATUS_DENIED = "PERMISSION_STATUS_DENIED"
    const val PERMISSION_STATUS_ALLOW = "PERMISSION_STATUS_ALLOW"
    const val PERMISSION_STATUS_PERMANENT_DENIED =
        "PERMISSION_STATUS_PERMANENT_DENIED"
    const val IS_PERMISSION_ALLOW = "IS_PERMISSION_ALLOW"


    //notification data
    const val IS_SERVICE_RUNNING = "is_service_running"

    //shared preference keys
    const val INSTALL_DATE = "install_date"
    const val IS_FIRST_TIME_INTRO = "is_first_time_intro"
    const val LAST_SYNC_DATE = "LAST_SYNC_DATE"

    //share image
    const val SHARE_FB = "share_fb"
    const val SHARE_WP = "share_wp"
    const val SHARE_INSTA = "share_insta"
    const val SHARE_NORMAL = "share_normal"

    //for notification data
    const val SELECTED_DATE = "selected_date"
    const val SELECTED_ACHIEVEMENT_DATA = "selected_achievement_data"
    const val SELECTED_ACHIEVEMENT_IMAGE = "selected_achievement_image"
    const val SELECTED_ACHIEVEMENT_MESSAGE = "selected_achievement_message"

    //graph Data
    const val time12Am = "00"
    const val time4Am = "04"
    const val time10Am = "10"
    const val time4Pm = "16"
    const val time10Pm = "22"
    const val time12Pm = "24"

    const val fourTimeData = "fourTimeData"
    const val chartTypeStep = "chartTypeStep"



    // Switch On/Off
    const val IS_SWITCH_ON_OFF_AUTO_STEP_LENGTH = "IS_SWITCH_ON_OFF_AUTO_STEP_LENGTH"

    const val IS_STORE_PREFERENCE_SYNC = "IS_STORE_PREFERENCE_SYNC"

}
