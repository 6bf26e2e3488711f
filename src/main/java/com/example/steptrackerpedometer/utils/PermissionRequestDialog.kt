package com.example.steptrackerpedometer.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.example.steptrackerpedometer.databinding.DialogPermissionRequestBinding

/**
 * The first-run consent dialog. It is not cancelable, so it closes only through its two buttons;
 * the caller dismisses it in either callback.
 */
class PermissionRequestDialog(context: Context, callback: DialogCallback) : Dialog(context) {

    interface DialogCallback {
        fun onCancel()
        fun onSubmit()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogPermissionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        binding.btnCancel.setOnClickListener { callback.onCancel() }
        binding.diologPermissionTipsBtnAgree.setOnClickListener { callback.onSubmit() }
    }
}
