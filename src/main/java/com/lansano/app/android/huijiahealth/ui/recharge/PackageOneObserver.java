package com.lansano.app.android.huijiahealth.ui.recharge;

import android.arch.lifecycle.Observer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.PackageCancer;

import org.jetbrains.annotations.Nullable;

/**
 * Shows package one (Lvyi for the chosen users who lack it) on RechargeActivity. Tapping its picture checks or
 * unchecks it; package one and package two exclude each other, as the order's pay_mode is one or the other.
 * packageOneText and packageTwoText hold the two packages' titles, the key of their common row in the payment
 * details; recommend holds the text of the details dialog. mutualAidText and packageThreeText are taken as
 * RechargeActivity hands them to both package observers; the rows they name are not this package's.
 */
final class PackageOneObserver implements Observer<PackageCancer> {
    private final RechargeActivity activity;
    private final Ref.ObjectRef<String> packageOneText;
    private final Ref.ObjectRef<String> packageTwoText;
    private final Ref.ObjectRef<SpannableStringBuilder> recommend;

    PackageOneObserver(RechargeActivity activity, Ref.ObjectRef<String> packageOneText, Ref.ObjectRef<String> mutualAidText,
                       Ref.ObjectRef<String> packageTwoText, Ref.ObjectRef<String> packageThreeText,
                       Ref.ObjectRef<SpannableStringBuilder> recommend) {
        this.activity = activity;
        this.packageOneText = packageOneText;
        this.packageTwoText = packageTwoText;
        this.recommend = recommend;
    }

    @Override
    public void onChanged(@Nullable final PackageCancer info) {
        if (info == null) {
            return;
        }
        packageOneText.element = info.getTitle();
        activity.packageOneUnitPrice = info.getLevelMoney();
        activity.packageOneUserCount = info.getUserCount();
        boolean shown = info.getShow() == 1 && info.getUserCount() > 0;
        activity.findView(R.id.rechargeConstraintPackageOne).setVisibility(shown ? View.VISIBLE : View.GONE);
        activity.findView(R.id.rechargeDividerThree).setVisibility(shown ? View.VISIBLE : View.GONE);
        ((TextView) activity.findView(R.id.rechargeTextPackageOneTitle)).setText(info.getTitle());
        ((TextView) activity.findView(R.id.rechargeTextPackageOnePrice))
                .setText(activity.getString(R.string.format_unit_price, String.valueOf(info.getLevelMoney())));
        ((TextView) activity.findView(R.id.rechargeImagePackageOneUser)).setText(info.getLevelRemark());
        ImageView picture = (ImageView) activity.findView(R.id.rechargeImagePackageOneDesc);
        ImageLoader.loadImage(picture, info.getPicNormal());
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.isCheckedPackageOne = !activity.isCheckedPackageOne;
                if (activity.isCheckedPackageOne && activity.isCheckedPackageTwo) {
                    activity.isCheckedPackageTwo = false;
                    showChecked(activity, R.id.rechargeImagePackageTwoDesc, false);
                }
                showChecked(activity, R.id.rechargeImagePackageOneDesc, activity.isCheckedPackageOne);
                showPackageRow(activity, packageOneText.element, packageTwoText.element);
            }
        });
        activity.findView(R.id.rechargeImagePackageOneSeeDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recommend.element = activity.getTextSpan(info.getDetailsRemark());
                activity.showDetails(recommend.element);
            }
        });
        showChecked(activity, R.id.rechargeImagePackageOneDesc, activity.isCheckedPackageOne);
        showPackageRow(activity, packageOneText.element, packageTwoText.element);
    }

    /** A package's picture is its check box: full strength when checked, faded when not. */
    static void showChecked(RechargeActivity activity, int pictureId, boolean checked) {
        View picture = activity.findView(pictureId);
        picture.setSelected(checked);
        picture.setAlpha(checked ? 1f : 0.4f);
    }

    /**
     * Shows the payment details' row of package one or two, whichever is checked (users × price and its
     * money), hides it when neither is, and totals the payment again.
     */
    static void showPackageRow(RechargeActivity activity, String packageOneTitle, String packageTwoTitle) {
        TextView key = (TextView) activity.findView(R.id.rechargeTextPackageKey);
        boolean one = activity.isCheckedPackageOne;
        if (one || activity.isCheckedPackageTwo) {
            int users = one ? activity.packageOneUserCount : activity.packageTwoUserCount;
            int unitPrice = one ? activity.packageOneUnitPrice : activity.packageTwoUnitPrice;
            key.setText(one ? packageOneTitle : packageTwoTitle);
            activity.setPackageOneText(users, unitPrice, users * unitPrice);
            ((View) key.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) key.getParent()).setVisibility(View.GONE);
        }
        activity.calculatedAmount(String.valueOf(activity.mutualAidUnitPrice));
    }
}
