/*
 * Fills package three's card on RechargeActivity from each PackageCancer the live data delivers,
 * stores its unit price and user count on the activity, and wires the picture, learn-more and
 * details taps. The checked flag lives on the activity in isCheckedPackageThree, so a new delivery
 * keeps the member's choice. showRow applies that flag to the picture and to the payment-details
 * row, then asks the activity for a new total. Unlike packages one and two, this package is
 * toggled on its own and never clears another.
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
import com.lansano.app.android.huijiahealth.data.entity.PackageCancer;
import com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Shows package three (for every chosen user) on RechargeActivity; it can be added to either of the other two.
 * recommend holds the text of the details dialog.
 */
final class PackageThreeObserver implements Observer<PackageCancer> {
    private final RechargeActivity activity;
    private final Ref.ObjectRef<SpannableStringBuilder> recommend;

    PackageThreeObserver(RechargeActivity activity, Ref.ObjectRef<SpannableStringBuilder> recommend) {
        this.activity = activity;
        this.recommend = recommend;
    }

    @Override
    public void onChanged(@Nullable final PackageCancer info) {
        // A null value leaves the card as it was.
        if (info == null) {
            return;
        }
        activity.packageThreeUnitPrice = info.getLevelMoney();
        activity.packageThreeUserCount = info.getUserCount();
        // Shown only when show is 1 and at least one user qualifies; show 1 with a user count of 0
        // hides the card and its divider.
        boolean shown = info.getShow() == 1 && info.getUserCount() > 0;
        activity.findView(R.id.rechargeConstraintPackageThree).setVisibility(shown ? View.VISIBLE : View.GONE);
        activity.findView(R.id.rechargeDividerTwo).setVisibility(shown ? View.VISIBLE : View.GONE);
        ((TextView) activity.findView(R.id.rechargeTextPackageThreeTitle)).setText(info.getTitle());
        ((TextView) activity.findView(R.id.rechargeTextPackageThreePrice))
                .setText(activity.getString(R.string.format_unit_price, String.valueOf(info.getLevelMoney())));
        ((TextView) activity.findView(R.id.rechargeImagePackageThreeUser)).setText(info.getLevelRemark());
        ((TextView) activity.findView(R.id.rechargeTextPackageThreeKey)).setText(info.getTitle());
        ImageView picture = (ImageView) activity.findView(R.id.rechargeImagePackageThreeDesc);
        ImageLoader.loadImage(picture, info.getPicNormal());
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain toggle; nothing else is unchecked here.
                activity.isCheckedPackageThree = !activity.isCheckedPackageThree;
                showRow();
            }
        });
        activity.findView(R.id.rechargeViewLearnMoreThree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The learn-more title and picture are read at tap time, from the info this
                // listener captured.
                ExplanationDialogFragment.Companion.newInstance(info.getLearnMore().getTitle(), info.getLearnMore().getPic(), false)
                        .show(activity.getSupportFragmentManager(), ExplanationDialogFragment.Companion.getTAG());
            }
        });
        activity.findView(R.id.rechargeImagePackageThreeSeeDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recommend is set from this package's remark on each tap, replacing whatever an
                // earlier tap stored.
                recommend.element = activity.getTextSpan(info.getDetailsRemark());
                activity.showDetails(recommend.element);
            }
        });
        // Runs on every delivery, so a new price or user count reaches the payment row and the
        // total.
        showRow();
    }

    /** Shows the check state, shows or hides package three's row of the payment details and totals again. */
    private void showRow() {
        PackageOneObserver.showChecked(activity, R.id.rechargeImagePackageThreeDesc, activity.isCheckedPackageThree);
        View row = (View) activity.findView(R.id.rechargeTextPackageThreeKey).getParent();
        row.setVisibility(activity.isCheckedPackageThree ? View.VISIBLE : View.GONE);
        // The row's money is unit price times users; for example, 30 × 2 = 60. It is set even
        // while the row is hidden.
        activity.setPackageThreeText(activity.packageThreeUnitPrice * activity.packageThreeUserCount);
        activity.calculatedAmount(String.valueOf(activity.mutualAidUnitPrice));
    }
}
