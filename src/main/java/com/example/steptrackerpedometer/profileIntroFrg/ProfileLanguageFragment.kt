/*
 * Shows a wheel of language names and keeps the one the user scrolls to in the companion field
 * language. initViews reads the stored label through Util.getPref and builds the list of labels
 * from string resources. It then maps that label to a 1-based picker position, and the change
 * listener maps positions back to labels. The preference is only read here; the user's choice
 * stays in the field.
 */
package com.example.steptrackerpedometer.profileIntroFrg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util

class ProfileLanguageFragment : Fragment() {
    companion object {
        /**
         * Holds the display text from the string resources, not a code, and is overwritten from
         * preferences each time the view is created.
         */
        var language = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The Chinese label is the default when nothing is stored; !! throws if getPref returns
        // null.
        language = Util.getPref(
            requireContext(),
            "preference_selected_language",
            getString(R.string.chinese)
        )!!

        // This order fixes the picker positions: 47 labels, with position n showing langArr[n -
        // 1]. Because the stored preference is a label, it matches only if it equals one of these
        // strings as resolved by getString.
        val langArr = arrayOf(
            getString(R.string.albanian),
            getString(R.string.assamese),
            getString(R.string.arabic),
            getString(R.string.azerbaijani),
            getString(R.string.bengali),
            getString(R.string.burmese),
            getString(R.string.chinese),
            getString(R.string.chinese_traditional),
            getString(R.string.croatian),
            getString(R.string.czech),
            getString(R.string.dutch),
            getString(R.string.english_lang),
            getString(R.string.french),
            getString(R.string.german),
            getString(R.string.greek),
            getString(R.string.gujarati),
            getString(R.string.hausa),
            getString(R.string.hindi),
            getString(R.string.hungarian),
            getString(R.string.indonesian),
            getString(R.string.italian),
            getString(R.string.japanese),
            getString(R.string.javanese),
            getString(R.string.kannada),
            getString(R.string.korean),
            getString(R.string.latin),
            getString(R.string.malayalam),
            getString(R.string.marathi),
            getString(R.string.norwegian),
            getString(R.string.odia),
            getString(R.string.persian),
            getString(R.string.polish),
            getString(R.string.portuguese),
            getString(R.string.punjabi),
            getString(R.string.romanian),
            getString(R.string.russian),
            getString(R.string.spanish),
            getString(R.string.sundanese),
            getString(R.string.swedish),
            getString(R.string.tamil),
            getString(R.string.telugu),
            getString(R.string.thai),
            getString(R.string.turkish),
            getString(R.string.ukrainian),
            getString(R.string.urdu),
            getString(R.string.vietnamese),
            getString(R.string.yoruba)
        )
        requireView().findViewById<NumberPicker>(R.id.pickerLanguages).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.pickerLanguages).maxValue = langArr.size
        requireView().findViewById<NumberPicker>(R.id.pickerLanguages).displayedValues = langArr

        // The default Chinese label sits at index 6, which gives picker value 7.
        requireView().findViewById<NumberPicker>(R.id.pickerLanguages).value =
            langArr.indexOf(language) + 1

        // newVal is 1-based, so value 7 reads langArr[6] and stores that label.
        requireView().findViewById<NumberPicker>(R.id.pickerLanguages)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                language = langArr[newVal - 1]
            }
    }
}
