/*
 * Shows two selectable cards, male and female, and keeps gender in the companion object set to the
 * label of the chosen card. Each card's click handler restyles both cards at once: the selected
 * card gets the selected background, a filled icon background, a visible check mark and a white
 * icon tint, and the other card gets the opposite. The two handlers mirror each other exactly, so
 * a change to one usually needs the same change in the other. The field is reset to the male label
 * every time the view is created.
 */
package com.example.steptrackerpedometer.profileIntroFrg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.steptrackerpedometer.R

class ProfileGenderFragment : Fragment() {


    companion object{
        /**
         * Holds the localized label from string resources, not a fixed code, so its text depends
         * on the device language.
         */
        var gender : String = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Starts as male before any click, so reading the field without a tap still yields the
        // male label; any earlier choice is overwritten when the view is recreated.
        gender = getString(R.string.male)
        requireView().findViewById<LinearLayout>(R.id.llProfileMale).apply {
            // Views are looked up again inside the listener, at click time, rather than being held
            // in fields.
            setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.llProfileMale).apply {
                    // Background changes go to both cards, so only one ever looks selected after a
                    // tap.
                    setBackgroundResource(R.drawable.selected_card_profile)
                }
                requireView().findViewById<LinearLayout>(R.id.llProfileFemale).apply {
                    setBackgroundResource(R.drawable.unselected_card_profile)
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileMale).apply {
                    setBackgroundResource(R.drawable.round_progress_bg)
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileFemale).apply {
                    setBackgroundResource(R.drawable.round_progress_bg_border)
                }

                // The check mark shows only on the chosen card; GONE also removes the other one
                // from layout.
                requireView().findViewById<AppCompatImageView>(R.id.imgDoneMale).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgDoneFemale).apply {
                    visibility = View.GONE
                }
                // SRC_IN replaces the icon's own colour with the tint: white on the filled
                // selected icon, the theme colour on the bordered unselected one.
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileMale).apply {
                    setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileFemale).apply {
                    setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.theme),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                // Updated last, after the visual swap, within the same click.
                gender = getString(R.string.male)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.llProfileFemale).apply {
            // Mirror of the male handler with every selected and unselected resource swapped.
            setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.llProfileMale).apply {
                    setBackgroundResource(R.drawable.unselected_card_profile)
                }
                requireView().findViewById<LinearLayout>(R.id.llProfileFemale).apply {
                    setBackgroundResource(R.drawable.selected_card_profile)
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileMale).apply {
                    setBackgroundResource(R.drawable.round_progress_bg_border)
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileFemale).apply {
                    setBackgroundResource(R.drawable.round_progress_bg)
                }

                requireView().findViewById<AppCompatImageView>(R.id.imgDoneMale).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgDoneFemale).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileMale).apply {
                    setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.theme),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                requireView().findViewById<AppCompatImageView>(R.id.imgProfileFemale).apply {
                    setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                // Stores the female label in the shared field the same way the male handler stores
                // its own.
                gender = getString(R.string.female)
            }
        }
    }

}
