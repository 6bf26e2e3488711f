/*
 * Holds typed references to the views of the device-setting screen layout, so the code that owns
 * the screen reads fields instead of calling findViewById for each view. Callers get an instance
 * from one of the two inflate methods, which build the tree from R.layout.activity_device_setting,
 * or from bind when the tree already exists; both inflate methods end in bind. bind looks up 56
 * child views by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first id that is not found stops the lookups and throws a NullPointerException naming that id. A
 * finished binding never changes: every field is final and getRoot returns the same root
 * LinearLayout each time.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.steptrackerpedometer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the AndroidX ViewBinding interface, whose only requirement is getRoot. The class is
 * final and its constructor is private, so the static inflate and bind methods are the only ways
 * to get an instance, and each instance has passed bind's lookups.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
    /**
     * Top of the bound view tree. It is private so that callers reach it through getRoot. bind
     * casts the View it is given to LinearLayout before calling the constructor, so a tree whose
     * root is another type fails in bind with a ClassCastException and never reaches this field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of the 20 CardView fields, which run down to btnSonyGotoSetting. Each is public and
     * final. bind throws if any lookup returns null, so none of them can be null in a constructed
     * binding, and callers may attach listeners or change state on them without null checks.
     */
    @NonNull
    public final CardView btn1HtcGotoSetting;

    @NonNull
    public final CardView btn1HuaweiGotoSetting;

    @NonNull
    public final CardView btn1LgGotoSetting;

    @NonNull
    public final CardView btn1MiGotoSetting;

    /**
     * bind finds this card right before btn1SamsungGotoSetting. The lookup order in bind follows
     * the parameter order of the constructor and the field order here, not the order of the views
     * in the layout.
     */
    @NonNull
    public final CardView btn1Samsung2GotoSetting;

    @NonNull
    public final CardView btn1SamsungGotoSetting;

    @NonNull
    public final CardView btn2HuaweiGotoSetting;

    @NonNull
    public final CardView btn2MiGotoSetting;

    @NonNull
    public final CardView btn2SamsungGotoSetting;

    @NonNull
    public final CardView btn3HuaweiGotoSetting;

    @NonNull
    public final CardView btn3MiGotoSetting;

    @NonNull
    public final CardView btn4HuaweiGotoSetting;

    @NonNull
    public final CardView btn4MiGotoSetting;

    /**
     * The id constant that bind uses for this field has the same spelling as the field name, so
     * renaming the field alone does not change which view it refers to.
     */
    @NonNull
    public final CardView btnGoogleGototSetting;

    @NonNull
    public final CardView btnMotorolaGotoSetting;

    @NonNull
    public final CardView btnNokiaGotoSetting;

    @NonNull
    public final CardView btnOnePlusGotoSetting;

    @NonNull
    public final CardView btnOppoGotoSetting;

    @NonNull
    public final CardView btnOtherGototSetting;

    @NonNull
    public final CardView btnSonyGotoSetting;

    /**
     * The only Spinner in the binding. bind just finds it and sets no adapter, selection or
     * listener. Filling the list and reacting to choices is left to the code that holds the
     * binding.
     */
    @NonNull
    public final Spinner deviceList;

    /**
     * Last of the 22 views that bind checks with nested if blocks. Every lookup after this one
     * uses an explicit break out of the labeled block instead of another level of nesting.
     */
    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * First of the 14 LinearLayout fields, which run down to llXiomi. The binding does not change
     * their visibility or contents, so whatever state the layout file gives them is what callers
     * see after inflate.
     */
    @NonNull
    public final LinearLayout llGooglePixel;

    @NonNull
    public final LinearLayout llHtc;

    @NonNull
    public final LinearLayout llHuawei;

    @NonNull
    public final LinearLayout llLg;

    /**
     * Found by its own id like the other LinearLayout fields and stored apart from rootView. Code
     * that needs the top of the tree should use getRoot rather than this field.
     */
    @NonNull
    public final LinearLayout llMainHeader;

    @NonNull
    public final LinearLayout llMotorola;

    @NonNull
    public final LinearLayout llNokia;

    @NonNull
    public final LinearLayout llOnePlus;

    @NonNull
    public final LinearLayout llOppo;

    /**
     * A LinearLayout like its neighbours, checked in bind after llOppo and before llSamsung. If
     * the layout lost this id, the exception message would name llOthers.
     */
    @NonNull
    public final LinearLayout llOthers;

    @NonNull
    public final LinearLayout llSamsung;

    @NonNull
    public final LinearLayout llSamsung2;

    @NonNull
    public final LinearLayout llSony;

    @NonNull
    public final LinearLayout llXiomi;

    /**
     * First of the 6 TabLayout fields. Each shares its number and suffix with a ViewPager field
     * further down, but nothing in this class connects a TabLayout to a ViewPager. Any linking,
     * such as TabLayout.setupWithViewPager, has to be done by the owner after binding.
     */
    @NonNull
    public final TabLayout tabDots1Huawei;

    @NonNull
    public final TabLayout tabDots1Mi;

    @NonNull
    public final TabLayout tabDots1Samsung;

    @NonNull
    public final TabLayout tabDots2Huawei;

    @NonNull
    public final TabLayout tabDots3Huawei;

    @NonNull
    public final TabLayout tabDots3Mi;

    /**
     * First of the 8 AppCompatTextView fields. This one has no number or suffix, unlike the seven
     * after it. The binding sets no text on any of them, so their text is the text the layout
     * defines until the caller changes it.
     */
    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtTitle1Huawei;

    @NonNull
    public final AppCompatTextView txtTitle1Mi;

    @NonNull
    public final AppCompatTextView txtTitle1Samsung;

    @NonNull
    public final AppCompatTextView txtTitle2Huawei;

    @NonNull
    public final AppCompatTextView txtTitle2Mi;

    @NonNull
    public final AppCompatTextView txtTitle3Huawei;

    @NonNull
    public final AppCompatTextView txtTitle3Mi;

    /**
     * First of the 6 ViewPager fields. bind attaches no adapter, so each pager shows nothing until
     * the owning code gives it one.
     */
    @NonNull
    public final ViewPager viewpager1Huawei;

    @NonNull
    public final ViewPager viewpager1Mi;

    @NonNull
    public final ViewPager viewpager1Samsung;

    @NonNull
    public final ViewPager viewpager2Huawei;

    @NonNull
    public final ViewPager viewpager3Huawei;

    /**
     * Last field, and also the last view that bind looks up. Passing this lookup means all 56
     * child views were found.
     */
    @NonNull
    public final ViewPager viewpager3Mi;

    /**
     * Takes the root plus the 56 child views in the same order as the field declarations and as
     * the call at the end of bind. Many parameters share a type (20 CardViews, 14 LinearLayouts),
     * so swapping two of the same type still compiles but wires the wrong views to fields. Adding
     * a view means changing the field list, this parameter list, the assignments, the lookup in
     * bind and the argument list in the same position.
     */
    private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView btn1HtcGotoSetting, @NonNull CardView btn1HuaweiGotoSetting,
            @NonNull CardView btn1LgGotoSetting, @NonNull CardView btn1MiGotoSetting,
            @NonNull CardView btn1Samsung2GotoSetting, @NonNull CardView btn1SamsungGotoSetting,
            @NonNull CardView btn2HuaweiGotoSetting, @NonNull CardView btn2MiGotoSetting,
            @NonNull CardView btn2SamsungGotoSetting, @NonNull CardView btn3HuaweiGotoSetting,
            @NonNull CardView btn3MiGotoSetting, @NonNull CardView btn4HuaweiGotoSetting,
            @NonNull CardView btn4MiGotoSetting, @NonNull CardView btnGoogleGototSetting,
            @NonNull CardView btnMotorolaGotoSetting, @NonNull CardView btnNokiaGotoSetting,
            @NonNull CardView btnOnePlusGotoSetting, @NonNull CardView btnOppoGotoSetting,
            @NonNull CardView btnOtherGototSetting, @NonNull CardView btnSonyGotoSetting,
            @NonNull Spinner deviceList, @NonNull AppCompatImageView imgBack,
            @NonNull LinearLayout llGooglePixel, @NonNull LinearLayout llHtc,
            @NonNull LinearLayout llHuawei, @NonNull LinearLayout llLg,
            @NonNull LinearLayout llMainHeader, @NonNull LinearLayout llMotorola,
            @NonNull LinearLayout llNokia, @NonNull LinearLayout llOnePlus,
            @NonNull LinearLayout llOppo, @NonNull LinearLayout llOthers,
            @NonNull LinearLayout llSamsung, @NonNull LinearLayout llSamsung2,
            @NonNull LinearLayout llSony, @NonNull LinearLayout llXiomi,
            @NonNull TabLayout tabDots1Huawei, @NonNull TabLayout tabDots1Mi,
            @NonNull TabLayout tabDots1Samsung, @NonNull TabLayout tabDots2Huawei,
            @NonNull TabLayout tabDots3Huawei, @NonNull TabLayout tabDots3Mi,
            @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitle1Huawei,
            @NonNull AppCompatTextView txtTitle1Mi, @NonNull AppCompatTextView txtTitle1Samsung,
            @NonNull AppCompatTextView txtTitle2Huawei, @NonNull AppCompatTextView txtTitle2Mi,
            @NonNull AppCompatTextView txtTitle3Huawei, @NonNull AppCompatTextView txtTitle3Mi,
            @NonNull ViewPager viewpager1Huawei, @NonNull ViewPager viewpager1Mi,
            @NonNull ViewPager viewpager1Samsung, @NonNull ViewPager viewpager2Huawei,
            @NonNull ViewPager viewpager3Huawei, @NonNull ViewPager viewpager3Mi) {
        // The assignments only copy references, in declaration order. No view is created, measured
        // or changed here, and nothing else in the class writes these fields afterwards.
        this.rootView = rootView;
        this.btn1HtcGotoSetting = btn1HtcGotoSetting;
        this.btn1HuaweiGotoSetting = btn1HuaweiGotoSetting;
        this.btn1LgGotoSetting = btn1LgGotoSetting;
        this.btn1MiGotoSetting = btn1MiGotoSetting;
        this.btn1Samsung2GotoSetting = btn1Samsung2GotoSetting;
        this.btn1SamsungGotoSetting = btn1SamsungGotoSetting;
        this.btn2HuaweiGotoSetting = btn2HuaweiGotoSetting;
        this.btn2MiGotoSetting = btn2MiGotoSetting;
        this.btn2SamsungGotoSetting = btn2SamsungGotoSetting;
        this.btn3HuaweiGotoSetting = btn3HuaweiGotoSetting;
        this.btn3MiGotoSetting = btn3MiGotoSetting;
        this.btn4HuaweiGotoSetting = btn4HuaweiGotoSetting;
        this.btn4MiGotoSetting = btn4MiGotoSetting;
        this.btnGoogleGototSetting = btnGoogleGototSetting;
        this.btnMotorolaGotoSetting = btnMotorolaGotoSetting;
        this.btnNokiaGotoSetting = btnNokiaGotoSetting;
        this.btnOnePlusGotoSetting = btnOnePlusGotoSetting;
        this.btnOppoGotoSetting = btnOppoGotoSetting;
        this.btnOtherGototSetting = btnOtherGototSetting;
        this.btnSonyGotoSetting = btnSonyGotoSetting;
        this.deviceList = deviceList;
        this.imgBack = imgBack;
        this.llGooglePixel = llGooglePixel;
        this.llHtc = llHtc;
        this.llHuawei = llHuawei;
        this.llLg = llLg;
        this.llMainHeader = llMainHeader;
        this.llMotorola = llMotorola;
        this.llNokia = llNokia;
        this.llOnePlus = llOnePlus;
        this.llOppo = llOppo;
        this.llOthers = llOthers;
        this.llSamsung = llSamsung;
        this.llSamsung2 = llSamsung2;
        this.llSony = llSony;
        this.llXiomi = llXiomi;
        // The TabLayout, TextView and ViewPager assignments follow the same one-to-one rule as the
        // rest. Each parameter name matches exactly one field, and the order here does not affect
        // behaviour because no assignment reads another field.
        this.tabDots1Huawei = tabDots1Huawei;
        this.tabDots1Mi = tabDots1Mi;
        this.tabDots1Samsung = tabDots1Samsung;
        this.tabDots2Huawei = tabDots2Huawei;
        this.tabDots3Huawei = tabDots3Huawei;
        this.tabDots3Mi = tabDots3Mi;
        this.txtTitle = txtTitle;
        this.txtTitle1Huawei = txtTitle1Huawei;
        this.txtTitle1Mi = txtTitle1Mi;
        this.txtTitle1Samsung = txtTitle1Samsung;
        this.txtTitle2Huawei = txtTitle2Huawei;
        this.txtTitle2Mi = txtTitle2Mi;
        this.txtTitle3Huawei = txtTitle3Huawei;
        this.txtTitle3Mi = txtTitle3Mi;
        this.viewpager1Huawei = viewpager1Huawei;
        this.viewpager1Mi = viewpager1Mi;
        this.viewpager1Samsung = viewpager1Samsung;
        this.viewpager2Huawei = viewpager2Huawei;
        this.viewpager3Huawei = viewpager3Huawei;
        this.viewpager3Mi = viewpager3Mi;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, which Java allows
     * for overrides. Callers get LinearLayout methods without a cast, and code typed against
     * ViewBinding still sees a View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object on every call, namely the view that bind received. Callers that
        // show the screen must use this view, because the field views are its descendants.
        return rootView;
    }

    /**
     * Convenience overload for building the tree without a parent. It leaves the root detached, so
     * the caller decides where to put it.
     */
    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false makes the three-argument method skip addView.
        // Without a parent, LayoutInflater ignores the root's layout_ attributes from the XML, and
        // they take effect only once a container adds the view with its own parameters.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, the addView call below throws a NullPointerException before any lookup happens.
     */
    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot. With a non-null parent, LayoutInflater still
        // builds LayoutParams that suit that parent, and the returned view is the inflated root
        // rather than the parent. With attachToRoot true the parent would come back instead, and
        // bind would then look up ids in the parent, which might not be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
        // Attachment is done by hand so that root stays the inflated view in both cases, and bind
        // always gets the layout's own root.
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws because an id is missing,
            // the partly useful view stays attached to parent and is not removed here.
            parent.addView(root);
        }
        // The result of bind comes back unchanged. Any NullPointerException or ClassCastException
        // from the lookups passes through to the caller of inflate.
        return bind(root);
    }

    /**
     * Works on any existing tree whose root is a LinearLayout and which contains views for all 56
     * ids with the expected classes. It does not inflate anything, so it suits views built
     * elsewhere, for example by a fragment or an include. It either returns a complete binding or
     * throws, and never returns null or a partial binding.
     */
    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its value survives a break. Each lookup
        // stores its id here first, so when control leaves the block early, id holds the id of the
        // lookup that failed. For example, if the first 21 views exist but deviceList does not, id
        // still holds the deviceList id when the error message is built.
        int id;
        // Labeled block with two ways out. The successful path returns from inside. Every failure,
        // whether a break missingId or falling through a nested if whose check failed, continues
        // at the first statement after the block, which builds the exception.
        missingId: {
            // id is set before findViewById and not after the check. That order keeps the error
            // message right: if the assignment came after the null check, a failure would report
            // the view looked up before it.
            id = com.zdwx.pedometer.counter.R.id.btn1HtcGotoSetting;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id. The return type is generic and inferred from the variable, so a view with
            // the right id but a class that is not CardView causes a ClassCastException here, not
            // the missing-view message.
            CardView btn1HtcGotoSetting = rootView.findViewById(id);
            // Nested style: each successful lookup opens the next level, and a null result skips
            // all deeper levels and drops to the end of the labeled block with id still set to
            // this view.
            if (btn1HtcGotoSetting != null) {
                id = com.zdwx.pedometer.counter.R.id.btn1HuaweiGotoSetting;
                CardView btn1HuaweiGotoSetting = rootView.findViewById(id);
                if (btn1HuaweiGotoSetting != null) {
                    id = com.zdwx.pedometer.counter.R.id.btn1LgGotoSetting;
                    CardView btn1LgGotoSetting = rootView.findViewById(id);
                    if (btn1LgGotoSetting != null) {
                        id = com.zdwx.pedometer.counter.R.id.btn1MiGotoSetting;
                        CardView btn1MiGotoSetting = rootView.findViewById(id);
                        if (btn1MiGotoSetting != null) {
                            // Like every other lookup, this one depends only on its own id. The
                            // nesting makes the lookups run in order, but no later lookup reads an
                            // earlier result.
                            id = com.zdwx.pedometer.counter.R.id.btn1Samsung2GotoSetting;
                            CardView btn1Samsung2GotoSetting = rootView.findViewById(id);
                            if (btn1Samsung2GotoSetting != null) {
                                id = com.zdwx.pedometer.counter.R.id.btn1SamsungGotoSetting;
                                CardView btn1SamsungGotoSetting = rootView.findViewById(id);
                                if (btn1SamsungGotoSetting != null) {
                                    id = com.zdwx.pedometer.counter.R.id.btn2HuaweiGotoSetting;
                                    CardView btn2HuaweiGotoSetting = rootView.findViewById(id);
                                    if (btn2HuaweiGotoSetting != null) {
                                        id = com.zdwx.pedometer.counter.R.id.btn2MiGotoSetting;
                                        CardView btn2MiGotoSetting = rootView.findViewById(id);
                                        if (btn2MiGotoSetting != null) {
                                            id = com.zdwx.pedometer.counter.R.id.btn2SamsungGotoSetting;
                                            CardView btn2SamsungGotoSetting = rootView.findViewById(id);
                                            if (btn2SamsungGotoSetting != null) {
                                                id = com.zdwx.pedometer.counter.R.id.btn3HuaweiGotoSetting;
                                                CardView btn3HuaweiGotoSetting = rootView.findViewById(id);
                                                if (btn3HuaweiGotoSetting != null) {
                                                    id = com.zdwx.pedometer.counter.R.id.btn3MiGotoSetting;
                                                    CardView btn3MiGotoSetting = rootView.findViewById(id);
                                                    if (btn3MiGotoSetting != null) {
                                                        id = com.zdwx.pedometer.counter.R.id.btn4HuaweiGotoSetting;
                                                        CardView btn4HuaweiGotoSetting = rootView.findViewById(id);
                                                        if (btn4HuaweiGotoSetting != null) {
                                                            id = com.zdwx.pedometer.counter.R.id.btn4MiGotoSetting;
                                                            CardView btn4MiGotoSetting = rootView.findViewById(id);
                                                            if (btn4MiGotoSetting != null) {
                                                                id = com.zdwx.pedometer.counter.R.id.btnGoogleGototSetting;
                                                                CardView btnGoogleGototSetting = rootView.findViewById(id);
                                                                if (btnGoogleGototSetting != null) {
                                                                    id = com.zdwx.pedometer.counter.R.id.btnMotorolaGotoSetting;
                                                                    CardView btnMotorolaGotoSetting = rootView.findViewById(id);
                                                                    if (btnMotorolaGotoSetting != null) {
                                                                        id = com.zdwx.pedometer.counter.R.id.btnNokiaGotoSetting;
                                                                        CardView btnNokiaGotoSetting = rootView.findViewById(id);
                                                                        if (btnNokiaGotoSetting != null) {
                                                                            id = com.zdwx.pedometer.counter.R.id.btnOnePlusGotoSetting;
                                                                            CardView btnOnePlusGotoSetting = rootView.findViewById(id);
                                                                            if (btnOnePlusGotoSetting != null) {
                                                                                id = com.zdwx.pedometer.counter.R.id.btnOppoGotoSetting;
                                                                                CardView btnOppoGotoSetting = rootView.findViewById(id);
                                                                                if (btnOppoGotoSetting != null) {
                                                                                    id = com.zdwx.pedometer.counter.R.id.btnOtherGototSetting;
                                                                                    CardView btnOtherGototSetting = rootView.findViewById(id);
                                                                                    if (btnOtherGototSetting != null) {
                                                                                        id = com.zdwx.pedometer.counter.R.id.btnSonyGotoSetting;
                                                                                        CardView btnSonyGotoSetting = rootView.findViewById(id);
                                                                                        if (btnSonyGotoSetting != null) {
                                                                                            // The Spinner check, twenty-first in the sequence. A
                                                                                            // layout whose deviceList id points at a view that
                                                                                            // is not a Spinner fails here with a
                                                                                            // ClassCastException during the assignment.
                                                                                            id = com.zdwx.pedometer.counter.R.id.deviceList;
                                                                                            Spinner deviceList = rootView.findViewById(id);
                                                                                            if (deviceList != null) {
                                                                                                // Innermost nested lookup. Its success opens the
                                                                                                // block in which every remaining view is checked
                                                                                                // with an explicit break instead of deeper nesting.
                                                                                                id = com.zdwx.pedometer.counter.R.id.imgBack;
                                                                                                AppCompatImageView imgBack = rootView.findViewById(id);
                                                                                                if (imgBack != null) {
                                                                                                    id = com.zdwx.pedometer.counter.R.id.llGooglePixel;
                                                                                                    LinearLayout llGooglePixel = rootView.findViewById(id);
                                                                                                    // From here on, a null result ends the block with
                                                                                                    // break missingId. The effect is the same as failing
                                                                                                    // a nested if: id names this view and control goes
                                                                                                    // to the exception after the block.
                                                                                                    if (llGooglePixel == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llHtc;
                                                                                                    LinearLayout llHtc = rootView.findViewById(id);
                                                                                                    if (llHtc == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llHuawei;
                                                                                                    LinearLayout llHuawei = rootView.findViewById(id);
                                                                                                    if (llHuawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llLg;
                                                                                                    LinearLayout llLg = rootView.findViewById(id);
                                                                                                    if (llLg == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // Checked after llLg. Its presence is required for
                                                                                                    // every binding, just like the sections around it.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.llMainHeader;
                                                                                                    LinearLayout llMainHeader = rootView.findViewById(id);
                                                                                                    if (llMainHeader == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llMotorola;
                                                                                                    LinearLayout llMotorola = rootView.findViewById(id);
                                                                                                    if (llMotorola == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llNokia;
                                                                                                    LinearLayout llNokia = rootView.findViewById(id);
                                                                                                    if (llNokia == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llOnePlus;
                                                                                                    LinearLayout llOnePlus = rootView.findViewById(id);
                                                                                                    if (llOnePlus == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llOppo;
                                                                                                    LinearLayout llOppo = rootView.findViewById(id);
                                                                                                    if (llOppo == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llOthers;
                                                                                                    LinearLayout llOthers = rootView.findViewById(id);
                                                                                                    if (llOthers == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // The two sections llSamsung and llSamsung2 have
                                                                                                    // separate ids and separate checks, so the layout
                                                                                                    // must contain both. The message names whichever one
                                                                                                    // is missing first in this order.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.llSamsung;
                                                                                                    LinearLayout llSamsung = rootView.findViewById(id);
                                                                                                    if (llSamsung == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llSamsung2;
                                                                                                    LinearLayout llSamsung2 = rootView.findViewById(id);
                                                                                                    if (llSamsung2 == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llSony;
                                                                                                    LinearLayout llSony = rootView.findViewById(id);
                                                                                                    if (llSony == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.llXiomi;
                                                                                                    LinearLayout llXiomi = rootView.findViewById(id);
                                                                                                    if (llXiomi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // TabLayout lookups start here. The inferred cast
                                                                                                    // needs the view for each id to be a TabLayout or a
                                                                                                    // subclass of it.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots1Huawei;
                                                                                                    TabLayout tabDots1Huawei = rootView.findViewById(id);
                                                                                                    if (tabDots1Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots1Mi;
                                                                                                    TabLayout tabDots1Mi = rootView.findViewById(id);
                                                                                                    if (tabDots1Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots1Samsung;
                                                                                                    TabLayout tabDots1Samsung = rootView.findViewById(id);
                                                                                                    if (tabDots1Samsung == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots2Huawei;
                                                                                                    TabLayout tabDots2Huawei = rootView.findViewById(id);
                                                                                                    if (tabDots2Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots3Huawei;
                                                                                                    TabLayout tabDots3Huawei = rootView.findViewById(id);
                                                                                                    if (tabDots3Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.tabDots3Mi;
                                                                                                    TabLayout tabDots3Mi = rootView.findViewById(id);
                                                                                                    if (tabDots3Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // TextView lookups start with the unnumbered title.
                                                                                                    // A plain TextView under one of these ids would fail
                                                                                                    // with a ClassCastException, because the variables
                                                                                                    // are typed AppCompatTextView.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle;
                                                                                                    AppCompatTextView txtTitle = rootView.findViewById(id);
                                                                                                    if (txtTitle == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle1Huawei;
                                                                                                    AppCompatTextView txtTitle1Huawei = rootView.findViewById(id);
                                                                                                    if (txtTitle1Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle1Mi;
                                                                                                    AppCompatTextView txtTitle1Mi = rootView.findViewById(id);
                                                                                                    if (txtTitle1Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle1Samsung;
                                                                                                    AppCompatTextView txtTitle1Samsung = rootView.findViewById(id);
                                                                                                    if (txtTitle1Samsung == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle2Huawei;
                                                                                                    AppCompatTextView txtTitle2Huawei = rootView.findViewById(id);
                                                                                                    if (txtTitle2Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // The lookup and null check work the same way as
                                                                                                    // those around it, and a missing view stops the
                                                                                                    // sequence with id naming this view.
                                                                                                    id = R.id.txtTitle2Mi;
                                                                                                    AppCompatTextView txtTitle2Mi = rootView.findViewById(id);
                                                                                                    if (txtTitle2Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle3Huawei;
                                                                                                    AppCompatTextView txtTitle3Huawei = rootView.findViewById(id);
                                                                                                    if (txtTitle3Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.txtTitle3Mi;
                                                                                                    AppCompatTextView txtTitle3Mi = rootView.findViewById(id);
                                                                                                    if (txtTitle3Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // ViewPager lookups start here. The cast requires
                                                                                                    // androidx.viewpager.widget.ViewPager or a subclass,
                                                                                                    // so a ViewPager2 under this id would not match.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager1Huawei;
                                                                                                    ViewPager viewpager1Huawei = rootView.findViewById(id);
                                                                                                    if (viewpager1Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager1Mi;
                                                                                                    ViewPager viewpager1Mi = rootView.findViewById(id);
                                                                                                    if (viewpager1Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager1Samsung;
                                                                                                    ViewPager viewpager1Samsung = rootView.findViewById(id);
                                                                                                    if (viewpager1Samsung == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager2Huawei;
                                                                                                    ViewPager viewpager2Huawei = rootView.findViewById(id);
                                                                                                    if (viewpager2Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager3Huawei;
                                                                                                    ViewPager viewpager3Huawei = rootView.findViewById(id);
                                                                                                    if (viewpager3Huawei == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // Fifty-sixth and final lookup. If it passes, every
                                                                                                    // field the constructor needs is a non-null local
                                                                                                    // variable.
                                                                                                    id = com.zdwx.pedometer.counter.R.id.viewpager3Mi;
                                                                                                    ViewPager viewpager3Mi = rootView.findViewById(id);
                                                                                                    if (viewpager3Mi == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // The cast to LinearLayout happens only after all 56
                                                                                                    // lookups succeed. A root of another View type
                                                                                                    // therefore throws a ClassCastException at this
                                                                                                    // point, not the missing-view message. The arguments
                                                                                                    // follow the constructor's parameter order exactly.
                                                                                                    return new ActivityDeviceSettingBinding((LinearLayout) rootView, btn1HtcGotoSetting, btn1HuaweiGotoSetting, btn1LgGotoSetting, btn1MiGotoSetting, btn1Samsung2GotoSetting, btn1SamsungGotoSetting, btn2HuaweiGotoSetting, btn2MiGotoSetting, btn2SamsungGotoSetting, btn3HuaweiGotoSetting, btn3MiGotoSetting, btn4HuaweiGotoSetting, btn4MiGotoSetting, btnGoogleGototSetting, btnMotorolaGotoSetting, btnNokiaGotoSetting, btnOnePlusGotoSetting, btnOppoGotoSetting, btnOtherGototSetting, btnSonyGotoSetting, deviceList, imgBack, llGooglePixel, llHtc, llHuawei, llLg, llMainHeader, llMotorola, llNokia, llOnePlus, llOppo, llOthers, llSamsung, llSamsung2, llSony, llXiomi, tabDots1Huawei, tabDots1Mi, tabDots1Samsung, tabDots2Huawei, tabDots3Huawei, tabDots3Mi, txtTitle, txtTitle1Huawei, txtTitle1Mi, txtTitle1Samsung, txtTitle2Huawei, txtTitle2Mi, txtTitle3Huawei, txtTitle3Mi, viewpager1Huawei, viewpager1Mi, viewpager1Samsung, viewpager2Huawei, viewpager3Huawei, viewpager3Mi);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into the
        // full resource name, of the form package:type/entry, for example ending in id/deviceList
        // when the Spinner is absent. An id the resources cannot resolve would make this call
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means the inflate and bind methods
        // never hand back an incomplete binding. The caller sees a message such as "Missing
        // required view with ID: ...:id/deviceList", which points to the first absent view in
        // lookup order; later missing views are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
