/*
 * Binds each PackageTwo the view model posts onto RechargeActivity's package-two row and writes
 * the results back into fields of the activity: the discount flag, the unit price after any
 * discount, the user count and the checked states of packages one and two. The title goes into the
 * shared packageTwoText ref, so PackageOneObserver.showPackageRow can build the summary row from
 * both package titles. Tapping the details icon puts the details text into the recommend ref. The
 * click listeners capture this info and are replaced on each new value.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import android.arch.lifecycle.Observer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Act;
import com.lansano.app.android.huijiahealth.data.entity.PackageTwo;
import com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Shows package two (the anti-cancer card for the chosen users who lack it) on RechargeActivity: its price less
 * the discount when the discount shows, or "free" (then it is always included) when nothing is left to pay.
 * Checking it unchecks package one. The refs are the ones PackageOneObserver describes.
 */
final class PackageTwoObserver implements Observer<PackageTwo> {
    private final RechargeActivity activity;
    /**
     * These refs are shared with the other observers, so a title set here is what showPackageRow
     * reads when package one's observer redraws, and the other way round.
     */
    private final Ref.ObjectRef<String> packageTwoText;
    private final Ref.ObjectRef<String> packageOneText;
    private final Ref.ObjectRef<SpannableStringBuilder> recommend;

    PackageTwoObserver(RechargeActivity activity, Ref.ObjectRef<String> mutualAidText, Ref.ObjectRef<String> packageThreeText,
                       Ref.ObjectRef<String> packageTwoText, Ref.ObjectRef<String> packageOneText,
                       Ref.ObjectRef<SpannableStringBuilder> recommend) {
        this.activity = activity;
        this.packageTwoText = packageTwoText;
        this.packageOneText = packageOneText;
        this.recommend = recommend;
    }

    @Override
    public void onChanged(@Nullable final PackageTwo info) {
        // A null value changes nothing, and the row keeps what the last value set.
        if (info == null) {
            return;
        }
        packageTwoText.element = info.getTitle();
        Act discount = info.getDiscount();
        // The discount counts only when its show flag is exactly 1. Any other value hides the
        // label and leaves the full price.
        activity.isShowDiscount = discount.getShow() == 1;
        // The price is clamped at zero. For example, level money 30 with a shown discount of 50
        // gives 0, not -20, and that makes the package free below. With the discount hidden, 30
        // stays 30.
        activity.packageTwoUnitPrice = Math.max(0, info.getLevelMoney() - (activity.isShowDiscount ? discount.getMoney() : 0));
        activity.packageTwoUserCount = info.getUserCount();
        // The row shows only when the server shows it and at least one chosen user lacks the
        // package. With zero users it is gone even if show is 1.
        boolean shown = info.getShow() == 1 && info.getUserCount() > 0;
        activity.findView(R.id.rechargeConstraintPackageTwo).setVisibility(shown ? View.VISIBLE : View.GONE);
        ((TextView) activity.findView(R.id.rechargeTextPackageTwoTitle)).setText(info.getTitle());
        ((TextView) activity.findView(R.id.rechargeImagePackageTwoUser)).setText(info.getLevelRemark());
        ImageView discountLabel = (ImageView) activity.findView(R.id.rechargeImagePackageTwoDiscount);
        discountLabel.setVisibility(activity.isShowDiscount ? View.VISIBLE : View.GONE);
        if (activity.isShowDiscount) {
            ImageLoader.loadImage(discountLabel, discount.getPic());
        }
        activity.setPackageTwoPriceText(activity.packageTwoUnitPrice);
        ImageView picture = (ImageView) activity.findView(R.id.rechargeImagePackageTwoDesc);
        ImageLoader.loadImage(picture, info.getPicNormal());
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.isCheckedPackageTwo = !activity.isCheckedPackageTwo;
                // Packages one and two exclude each other: checking two unchecks one, but
                // unchecking two leaves one as it was.
                if (activity.isCheckedPackageTwo && activity.isCheckedPackageOne) {
                    activity.isCheckedPackageOne = false;
                    PackageOneObserver.showChecked(activity, R.id.rechargeImagePackageOneDesc, false);
                }
                PackageOneObserver.showChecked(activity, R.id.rechargeImagePackageTwoDesc, activity.isCheckedPackageTwo);
                PackageOneObserver.showPackageRow(activity, packageOneText.element, packageTwoText.element);
            }
        });
        // The package is free only when its row is shown, so a hidden row with a zero price
        // changes no check state.
        boolean free = shown && activity.packageTwoUnitPrice == 0;
        activity.setPackageTwoFree(free);
        if (free) {
            // A free package is forced on and package one off, overriding any earlier choice. The
            // click toggle does not look at the price, so a tap can still turn it off afterwards.
            activity.isCheckedPackageTwo = true;
            activity.isCheckedPackageOne = false;
            PackageOneObserver.showChecked(activity, R.id.rechargeImagePackageOneDesc, false);
        }
        activity.findView(R.id.rechargeViewLearnMoreTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExplanationDialogFragment.Companion.newInstance(info.getLearnMore().getTitle(), info.getLearnMore().getPic(), false)
                        .show(activity.getSupportFragmentManager(), ExplanationDialogFragment.Companion.getTAG());
            }
        });
        activity.findView(R.id.rechargeImagePackageTwoSeeDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recommend.element = activity.getTextSpan(info.getDetailsRemark());
                activity.showDetails(recommend.element);
            }
        });
        // This runs after the free case, so the picture and the summary row show the final checked
        // states.
        PackageOneObserver.showChecked(activity, R.id.rechargeImagePackageTwoDesc, activity.isCheckedPackageTwo);
        PackageOneObserver.showPackageRow(activity, packageOneText.element, packageTwoText.element);
    }
}
