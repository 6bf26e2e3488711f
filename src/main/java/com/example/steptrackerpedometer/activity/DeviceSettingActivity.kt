/*
 * Shows manufacturer-specific setup instructions. The user picks a device maker from a spinner,
 * and the activity reveals the matching section of its layout while hiding the rest. When a maker
 * is selected, getViewByDeviceType runs one branch of its when block. That branch points the
 * section's buttons at Util.openAppSetting and sets exactly one of thirteen sections VISIBLE. For
 * Xiaomi, Huawei and Samsung (Android 9), the branch also loads ViewPagers with drawable images,
 * links dot indicators to them, and changes a caption whenever the page changes. The only state is
 * selectedDevice, the last label chosen, and the layout must be inflated before the spinner is set
 * up.
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.viewpager.widget.ViewPager

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.ViewPagerAdapter
import com.example.steptrackerpedometer.trackerservice.Util
import kotlinx.android.synthetic.main.activity_device_setting.*

class DeviceSettingActivity : BaseActivity() {
    // Labels for the spinner, shown in this order. Each string must match a when key in
    // getViewByDeviceType character for character, or selecting it changes nothing on screen. The
    // thirteen labels line up one to one with the thirteen ll sections that the branches toggle.
    private var device =
        arrayOf(
            "Xiaomi",
            "Huawei",
            "Samsung (Android 9)",
            "Samsung (Android 8 & 7)",
            "HTC",
            "LG",
            "Motorola",
            "Nokia",
            "OnePlus",
            "OPPO",
            "Sony",
            "Google Pixel",
            "Other"
        )
    // Empty until the spinner first reports a selection, then holds the label chosen most
    // recently. In this class it is written only by the spinner listener.
    var selectedDevice: String = ""

    // setContentView has to run before setSpinnerADP and the imgBack line, because the synthetic
    // properties such as deviceList and imgBack look their views up in the inflated layout and
    // would find nothing before it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_setting)

        setSpinnerADP()

        // Closes this screen and returns to whatever activity started it.
        imgBack.setOnClickListener(){
            finish()
        }
    }

    // Fills the spinner from device and installs the selection listener, which is the single entry
    // point into getViewByDeviceType. Every section switch starts here.
    private fun setSpinnerADP(){
        // simple_spinner_item renders the closed spinner and the dropdown resource renders the
        // open list, so both show the same device strings.
        val adapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_spinner_item, device)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The adapter is built from device itself, so the list shown and device[position] below
        // refer to the same entries in the same order.
        deviceList.adapter = adapter;

        // A Spinner reports its initial selection, position 0, once it is laid out. So the Xiaomi
        // section is set up and shown without any user action.
        deviceList.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            // Runs when the selection changes. Picking the item that is already selected does not
            // call it again, so a section is only rebuilt when the maker actually changes.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position equals the array index. For example, position 2 gives
                // "Samsung (Android 9)".
                selectedDevice = device[position]
                // Passes the label rather than the index, so the branch is chosen purely by string
                // equality with the when keys.
                getViewByDeviceType(selectedDevice)
            }

            // Nothing changes here, so the section from the previous selection stays on screen.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    // Switches the screen to one maker's instructions. Each branch wires that section's "go to
    // setting" buttons, sets every section's visibility, and for some makers builds image pagers
    // with captions. A label that matches no branch leaves the screen untouched, because the when
    // has no else.
    private fun getViewByDeviceType(selectedDevice: String) {
        // Logs the chosen label under the tag "TAG" at error level.
        Log.e("TAG","onItemSelected::::Device==>>  "+selectedDevice)
        // Every branch is written out in full with no shared helper, so any change to the set of
        // sections must be repeated in all thirteen branches.
        when (selectedDevice) {
            "Xiaomi" -> {
                // setOnClickListener replaces any earlier listener, so selecting Xiaomi again does
                // not stack handlers. All four buttons do the same thing and pass this activity to
                // Util.openAppSetting.
                btn1MiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn2MiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn3MiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn4MiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                // Sets all thirteen sections, with only llXiomi VISIBLE. Each branch keeps this
                // rule of exactly one visible section, so a new section needs a GONE line in every
                // other branch.
                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llXiomi.visibility = View.VISIBLE
                llSamsung.visibility = View.GONE
                llLg.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llNokia.visibility = View.GONE


                //Viewpager 1 Mi
                val images = intArrayOf(
                    R.drawable.mi_1,
                    R.drawable.mi_2,
                    R.drawable.mi_3,
                    R.drawable.mi_4,
                    R.drawable.mi_5
                )
                //adding image list to adapter class.
                val adapter = ViewPagerAdapter(this, images)
                // With five images the pager has pages 0 to 4, which are the positions handled
                // below. A new adapter is built and assigned on each Xiaomi selection, replacing
                // the previous one.
                viewpager1Mi.adapter = adapter

                // Linking the dots to the ViewPager
                tabDots1Mi.setupWithViewPager(viewpager1Mi)

                // setOnPageChangeListener replaces the pager's previous listener, so choosing
                // Xiaomi again still leaves only one listener driving txtTitle1Mi.
                viewpager1Mi.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                    }

                    // Runs when the page changes, not for the page shown at start, so the caption
                    // shown before any swipe is not set by this code. For example, swiping from
                    // the first to the second image gives position 1 and the manage-apps string.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle1Mi.text =
                                    getString(R.string.mi_1_1_title_go_to_setting)
                            }
                            1 -> {
                                txtTitle1Mi.text =
                                    getString(R.string.mi_1_2_title_manage_apps)
                            }
                            2 -> {
                                txtTitle1Mi.text =
                                    getString(R.string.mi_1_3_title_search_step_tracker)
                            }
                            3 -> {
                                txtTitle1Mi.text =
                                    getString(R.string.mi_1_4_title_go_to_battery_sdaver)
                            }
                            // Position 4 is the fifth and last image. No higher position can
                            // arrive from this five-image adapter, and the when has no else in any
                            // case.
                            4 -> {
                                txtTitle1Mi.text =
                                    getString(R.string.mi_1_5_title_select_no_restrictions)
                            }
                        }
                    }

                    // The scroll callbacks are required by the interface and intentionally do
                    // nothing. Only the final selected page updates the caption.
                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

                // Viewpager 3 Mi
                val images3Mi = intArrayOf(
                    R.drawable.mi_6,
                    R.drawable.mi_7,
                    R.drawable.mi_6
                )
                //adding image list to adapter class.
                val adapter3Mi = ViewPagerAdapter(this, images3Mi)
                // Three images give pages 0 to 2. This pager has its own dots and its own caption
                // view, txtTitle3Mi, so it is independent of the first Xiaomi pager.
                viewpager3Mi.adapter = adapter3Mi

                // Linking the dots to the ViewPager
                tabDots3Mi.setupWithViewPager(viewpager3Mi)

                // Same pattern as the first pager: the selected position picks one of three
                // strings for txtTitle3Mi, for example position 2 gives the lock-icon title.
                viewpager3Mi.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle3Mi.text =
                                    getString(R.string.mi_3_1_title_open_recent)
                            }
                            1 -> {
                                txtTitle3Mi.text =
                                    getString(R.string.mi_3_2_title_long_press)
                            }
                            2 -> {
                                txtTitle3Mi.text =
                                    getString(R.string.mi_3_3_title_lock_icon)
                            }
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
            }
            "Huawei" -> {
                // The four Huawei buttons all send the user to Util.openAppSetting with this
                // activity, and they replace any listeners set on an earlier Huawei selection.
                btn1HuaweiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn2HuaweiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn3HuaweiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn4HuaweiGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                // Only llHuawei is made VISIBLE. The other twelve sections are hidden so the
                // previous maker's content disappears.
                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llLg.visibility = View.GONE
                llHuawei.visibility = View.VISIBLE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llNokia.visibility = View.GONE


                //Viewpager 1 Huawei
                val images = intArrayOf(
                    R.drawable.bg_1,
                    R.drawable.bg_2,
                    R.drawable.bg_3
                )
                //adding image list to adapter class.
                val adapter = ViewPagerAdapter(this, images)
                // The first of three Huawei pagers, each with three images, its own dots and its
                // own caption view, so positions 0 to 2 are the only ones handled.
                viewpager1Huawei.adapter = adapter
                // Linking the dots to the ViewPager
                tabDots1Huawei.setupWithViewPager(viewpager1Huawei)
                viewpager1Huawei.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                    }

                    // Page index to caption. For example, position 1 sets txtTitle1Huawei to
                    // huawei_1_2_title.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle1Huawei.text =
                                    getString(R.string.huawei_1_1_title)
                            }
                            1 -> {
                                txtTitle1Huawei.text =
                                    getString(R.string.huawei_1_2_title)
                            }
                            2 -> {
                                txtTitle1Huawei.text =
                                    getString(R.string.huawei_1_3_title)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })


                //Viewpager 2 Huawei
                val images2 = intArrayOf(
                    R.drawable.bg_1,
                    R.drawable.bg_2,
                    R.drawable.bg_3
                )
                //adding image list to adapter class.
                val adapter2 = ViewPagerAdapter(this, images2)
                // The second pager gets its own adapter instance even though it takes the same
                // kind of image list, because each ViewPager needs a separate adapter.
                viewpager2Huawei.adapter = adapter2
                // Linking the dots to the ViewPager
                tabDots2Huawei.setupWithViewPager(viewpager2Huawei)
                viewpager2Huawei.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                    }

                    // Updates only txtTitle2Huawei, so swiping this pager leaves the captions of
                    // the other two pagers as they were.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle2Huawei.text =
                                    getString(R.string.huawei_2_1_title)
                            }
                            1 -> {
                                txtTitle2Huawei.text =
                                    getString(R.string.huawei_2_2_title)
                            }
                            2 -> {
                                txtTitle2Huawei.text =
                                    getString(R.string.huawei_2_3_title)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

                //Viewpager 3 Huawei
                val images3 = intArrayOf(
                    R.drawable.bg_1,
                    R.drawable.bg_2,
                    R.drawable.bg_3
                )
                //adding image list to adapter class.
                val adapter3 = ViewPagerAdapter(this, images3)
                // The third Huawei pager follows the same steps: an adapter, dot linking, then a
                // listener for its caption.
                viewpager3Huawei.adapter = adapter3
                // Linking the dots to the ViewPager
                tabDots3Huawei.setupWithViewPager(viewpager3Huawei)
                viewpager3Huawei.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {

                    }

                    // Position 2, the last of three pages, sets huawei_3_3_title. Other positions
                    // fall through without a change.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle3Huawei.text =
                                    getString(R.string.huawei_3_1_title)
                            }
                            1 -> {
                                txtTitle3Huawei.text =
                                    getString(R.string.huawei_3_2_title)
                            }
                            2 -> {
                                txtTitle3Huawei.text =
                                    getString(R.string.huawei_3_3_title)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
            }
            "Samsung (Android 9)" -> {
                // This section has two setting buttons, both wired to the same call.
                btn1SamsungGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }
                btn2SamsungGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                // Only llSamsung is shown, which is the section for the "Samsung (Android 9)"
                // label. llSamsung2 belongs to the older-Android entry.
                llSamsung.visibility = View.VISIBLE
                llSamsung2.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llNokia.visibility = View.GONE


                //Viewpager 1 Samsung
                val images = intArrayOf(
                    R.drawable.samsung_1,
                    R.drawable.samsung_2,
                    R.drawable.samsung_3,
                    R.drawable.samsung_4,
                    R.drawable.samsung_5,
                    R.drawable.samsung_6
                )
                //adding image list to adapter class.
                val adapter = ViewPagerAdapter(this, images)
                // Six images give pages 0 to 5, and each has its own case below.
                viewpager1Samsung.adapter = adapter
                // Linking the dots to the ViewPager
                tabDots1Samsung.setupWithViewPager(viewpager1Samsung)
                viewpager1Samsung.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                    }

                    // For example, swiping to the last image gives position 5, which sets
                    // samsung_1_6_title on txtTitle1Samsung.
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            0 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_1_title)
                            }
                            1 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_2_title)
                            }
                            2 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_3_title)
                            }
                            3 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_4_title)
                            }
                            4 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_5_title)
                            }
                            5 -> {
                                txtTitle1Samsung.text =
                                    getString(R.string.samsung_1_6_title)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
            "Motorola" -> {
                // Motorola has no image pager here, only one button and the visibility switch.
                btnMotorolaGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.VISIBLE
                llNokia.visibility = View.GONE

            }
            "LG" -> {
                // LG, like Motorola, gets only a single settings button and the section toggle.
                btn1LgGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.VISIBLE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llNokia.visibility = View.GONE
            }
            "HTC" -> {
                // HTC wires one button, then switches sections.
                btn1HtcGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                // llHtc is set twice in this branch, and the later VISIBLE assignment is the one
                // that holds.
                llHtc.visibility = View.VISIBLE
                llNokia.visibility = View.GONE

            }
            "OPPO" -> {
                // OPPO has a single settings button and no pager.
                btnOppoGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.VISIBLE
                llNokia.visibility = View.GONE
            }
            "Sony" -> {
                // Sony follows the same single-button pattern.
                btnSonyGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.VISIBLE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llNokia.visibility = View.GONE
            }
            "Nokia" -> {
                // Nokia also has only a button plus the visibility switch.
                btnNokiaGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llNokia.visibility = View.VISIBLE
            }
            "Other" -> {
                // The "Other" entry reuses the same Util.openAppSetting action for its button.
                btnOtherGototSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llNokia.visibility = View.GONE
                // Here llOthers is set last, so it is the one section left visible.
                llOthers.visibility = View.VISIBLE
            }
            "Samsung (Android 8 & 7)" -> {
                // The older Samsung entry shows llSamsung2 with one button, unlike the Android 9
                // entry, which has two buttons and a pager.
                btn1Samsung2GotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llSamsung2.visibility = View.VISIBLE
                llNokia.visibility = View.GONE
            }
            "OnePlus" -> {
                // The OnePlus branch wires one button and makes llOnePlus the visible section.
                btnOnePlusGotoSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llOthers.visibility = View.GONE
                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.VISIBLE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.GONE
                llOppo.visibility = View.GONE
                llNokia.visibility = View.GONE
            }
            "Google Pixel" -> {
                // Google Pixel wires its button, then hides every section except llGooglePixel.
                btnGoogleGototSetting.setOnClickListener {
                    Util.openAppSetting(this)
                }

                llXiomi.visibility = View.GONE
                llHuawei.visibility = View.GONE
                llSamsung.visibility = View.GONE
                llSamsung2.visibility = View.GONE
                llHtc.visibility = View.GONE
                llLg.visibility = View.GONE
                llHtc.visibility = View.GONE
                llMotorola.visibility = View.GONE
                llOnePlus.visibility = View.GONE
                llSony.visibility = View.GONE
                llGooglePixel.visibility = View.VISIBLE
                llOppo.visibility = View.GONE
                llNokia.visibility = View.GONE
                llOthers.visibility = View.GONE
            }
        }
    }
}
