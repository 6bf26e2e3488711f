package com.example.steptrackerpedometer.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.example.steptrackerpedometer.utils.LocaleHelper

/**
 * Every screen starts from the context LocaleHelper builds, so the language chosen in the
 * settings is in force from the first inflation.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase))
    }
}
