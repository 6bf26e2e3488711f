// Stand-in for the kotlinx.android.synthetic accessors of layout activity_device_setting (the
// compiler plugin that generated them is gone): each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_device_setting

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.example.steptrackerpedometer.R
import com.google.android.material.tabs.TabLayout

/**
 * Exposes the views of layout activity_device_setting as Activity extension properties, one per
 * view id, each resolved with requireViewById on every read. Unlike the kotlinx.android.synthetic
 * plugin, whose accessors cached found views per activity and gave null for an id absent from the
 * current layout, these look the view up again on each access and throw IllegalArgumentException
 * when the id is not found.
 */
val Activity.btn1HtcGotoSetting: CardView get() = requireViewById(R.id.btn1HtcGotoSetting)
val Activity.btn1HuaweiGotoSetting: CardView get() = requireViewById(R.id.btn1HuaweiGotoSetting)
val Activity.btn1LgGotoSetting: CardView get() = requireViewById(R.id.btn1LgGotoSetting)
val Activity.btn1MiGotoSetting: CardView get() = requireViewById(R.id.btn1MiGotoSetting)
val Activity.btn1Samsung2GotoSetting: CardView get() = requireViewById(R.id.btn1Samsung2GotoSetting)
val Activity.btn1SamsungGotoSetting: CardView get() = requireViewById(R.id.btn1SamsungGotoSetting)
val Activity.btn2HuaweiGotoSetting: CardView get() = requireViewById(R.id.btn2HuaweiGotoSetting)
val Activity.btn2MiGotoSetting: CardView get() = requireViewById(R.id.btn2MiGotoSetting)
val Activity.btn2SamsungGotoSetting: CardView get() = requireViewById(R.id.btn2SamsungGotoSetting)
val Activity.btn3HuaweiGotoSetting: CardView get() = requireViewById(R.id.btn3HuaweiGotoSetting)
val Activity.btn3MiGotoSetting: CardView get() = requireViewById(R.id.btn3MiGotoSetting)
val Activity.btn4HuaweiGotoSetting: CardView get() = requireViewById(R.id.btn4HuaweiGotoSetting)
val Activity.btn4MiGotoSetting: CardView get() = requireViewById(R.id.btn4MiGotoSetting)
val Activity.btnGoogleGototSetting: CardView get() = requireViewById(R.id.btnGoogleGototSetting)
val Activity.btnMotorolaGotoSetting: CardView get() = requireViewById(R.id.btnMotorolaGotoSetting)
val Activity.btnNokiaGotoSetting: CardView get() = requireViewById(R.id.btnNokiaGotoSetting)
val Activity.btnOnePlusGotoSetting: CardView get() = requireViewById(R.id.btnOnePlusGotoSetting)
val Activity.btnOppoGotoSetting: CardView get() = requireViewById(R.id.btnOppoGotoSetting)
val Activity.btnOtherGototSetting: CardView get() = requireViewById(R.id.btnOtherGototSetting)
val Activity.btnSonyGotoSetting: CardView get() = requireViewById(R.id.btnSonyGotoSetting)
val Activity.deviceList: Spinner get() = requireViewById(R.id.deviceList)
val Activity.imgBack: AppCompatImageView get() = requireViewById(R.id.imgBack)
val Activity.llGooglePixel: LinearLayout get() = requireViewById(R.id.llGooglePixel)
val Activity.llHtc: LinearLayout get() = requireViewById(R.id.llHtc)
val Activity.llHuawei: LinearLayout get() = requireViewById(R.id.llHuawei)
val Activity.llLg: LinearLayout get() = requireViewById(R.id.llLg)
val Activity.llMotorola: LinearLayout get() = requireViewById(R.id.llMotorola)
val Activity.llNokia: LinearLayout get() = requireViewById(R.id.llNokia)
val Activity.llOnePlus: LinearLayout get() = requireViewById(R.id.llOnePlus)
val Activity.llOppo: LinearLayout get() = requireViewById(R.id.llOppo)
val Activity.llOthers: LinearLayout get() = requireViewById(R.id.llOthers)
val Activity.llSamsung: LinearLayout get() = requireViewById(R.id.llSamsung)
val Activity.llSamsung2: LinearLayout get() = requireViewById(R.id.llSamsung2)
val Activity.llSony: LinearLayout get() = requireViewById(R.id.llSony)
val Activity.llXiomi: LinearLayout get() = requireViewById(R.id.llXiomi)
val Activity.tabDots1Huawei: TabLayout get() = requireViewById(R.id.tabDots1Huawei)
val Activity.tabDots1Mi: TabLayout get() = requireViewById(R.id.tabDots1Mi)
val Activity.tabDots1Samsung: TabLayout get() = requireViewById(R.id.tabDots1Samsung)
val Activity.tabDots2Huawei: TabLayout get() = requireViewById(R.id.tabDots2Huawei)
val Activity.tabDots3Huawei: TabLayout get() = requireViewById(R.id.tabDots3Huawei)
val Activity.tabDots3Mi: TabLayout get() = requireViewById(R.id.tabDots3Mi)
val Activity.txtTitle1Huawei: AppCompatTextView get() = requireViewById(R.id.txtTitle1Huawei)
val Activity.txtTitle1Mi: AppCompatTextView get() = requireViewById(R.id.txtTitle1Mi)
val Activity.txtTitle1Samsung: AppCompatTextView get() = requireViewById(R.id.txtTitle1Samsung)
val Activity.txtTitle2Huawei: AppCompatTextView get() = requireViewById(R.id.txtTitle2Huawei)
val Activity.txtTitle3Huawei: AppCompatTextView get() = requireViewById(R.id.txtTitle3Huawei)
val Activity.txtTitle3Mi: AppCompatTextView get() = requireViewById(R.id.txtTitle3Mi)
val Activity.viewpager1Huawei: ViewPager get() = requireViewById(R.id.viewpager1Huawei)
val Activity.viewpager1Mi: ViewPager get() = requireViewById(R.id.viewpager1Mi)
val Activity.viewpager1Samsung: ViewPager get() = requireViewById(R.id.viewpager1Samsung)
val Activity.viewpager2Huawei: ViewPager get() = requireViewById(R.id.viewpager2Huawei)
val Activity.viewpager3Huawei: ViewPager get() = requireViewById(R.id.viewpager3Huawei)
val Activity.viewpager3Mi: ViewPager get() = requireViewById(R.id.viewpager3Mi)
