/*
 * Shows a centered dialog with a title and an explanatory picture, and closes it when the got-it
 * text is tapped. Companion.newInstance packs the title, the picture URL and a balance flag into
 * the fragment arguments, and afterCreated reads them back under the same keys. With the flag set,
 * the picture goes through ImageLoader. Otherwise Glide decodes it as a bitmap into imageTarget,
 * which puts it in the same image view. Views are fetched through findView, whose id cache lasts
 * until onDestroyView clears it.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExplanationDialogFragment extends CenterDialogFragment {

  /**
   * These are the argument keys. newInstance writes each one and afterCreated reads it back, so
   * both sides must use the same constant.
   */
  private static final String PIC_URL = "pic_url";
  private static final String TITLE = "title";
  private static final String IS_BALANCE = "is_balance";
  @NotNull private static final String TAG = "a";
  public static final Companion Companion = new Companion();
  /**
   * Maps a view id to its View. findView creates it lazily and clearViews empties it, so it never
   * holds views from a destroyed layout.
   */
  private HashMap viewCache;
  /**
   * Used only when isBalance is false. Glide decodes the picture at this fixed target size, and
   * the callback puts the bitmap into explanationImage.
   */
  private final SimpleTarget<Bitmap> imageTarget = new SimpleTarget<Bitmap>(623, 2046) {
    @Override
    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      Intrinsics.checkParameterIsNotNull(resource, "resource");
      ((ImageView) findView(com.lansano.app.android.huijiahealth.R.id.explanationImage)).setImageBitmap(resource);
    }
  };

  @NotNull
  public static final String getTAG() {
    return TAG;
  }

  protected void afterCreated(@Nullable Bundle savedInstanceState) {
    // With no arguments nothing is bound, not even the got-it listener. Instances built by
    // newInstance always carry arguments.
    Bundle args = this.getArguments();
    if (args != null) {
      String title = args.getString(TITLE);
      String picUrl = args.getString(PIC_URL);
      boolean isBalance = args.getBoolean(IS_BALANCE);
      TextView titleView = (TextView)this.findView(com.lansano.app.android.huijiahealth.R.id.explanationTextTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "explanationTextTitle");
      titleView.setText((CharSequence)title);
      if (isBalance) {
        ImageView imageView = (ImageView)this.findView(com.lansano.app.android.huijiahealth.R.id.explanationImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "explanationImage");
        // Only this branch checks picUrl for null; the Glide branch below passes it on as read.
        Intrinsics.checkExpressionValueIsNotNull(picUrl, "picUrl");
        ImageLoader.loadImage(imageView, picUrl);
      } else {
        FragmentActivity activity = this.getActivity();
        // The load is skipped when no activity is attached.
        if (activity != null) {
          com.bumptech.glide.Glide.with(activity).asBitmap().load(picUrl).into((Target<Bitmap>) this.imageTarget);
        }
      }

      TextView gotItView = (TextView)this.findView(com.lansano.app.android.huijiahealth.R.id.explanationTextGotIt);
      gotItView.setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
        public final void onClick(View it) {
          dismissDialog();
        }
      }));
    }
  }

  // Looks up a view of the fragment's layout, caching it by id
  public View findView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    // A null entry triggers a fresh lookup, whether the id is missing or a failed findViewById
    // stored null.
    if (view == null) {
      View root = this.getView();
      // Before the view exists, or after it is gone, this returns null and caches nothing.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  protected int getLayoutId() {
    return com.lansano.app.android.huijiahealth.R.layout.fragment_explanation_dialog;
  }

  public void clearViews() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  public void onDestroyView() {
    super.onDestroyView();
    // The cache is cleared after the parent's teardown, so the next layout's views are looked up
    // fresh instead of being served from the old one.
    this.clearViews();
  }

  public static final class Companion {
    private Companion() {
    }

    @NotNull
    public static ExplanationDialogFragment newInstance$default(
        ExplanationDialogFragment.Companion companion, String title, String picUrl, boolean isBalance, int mask, Object marker) {
      // Bit 4 of the mask marks isBalance as omitted, which makes it default to true. For example,
      // mask 4 with isBalance false still passes true to newInstance.
      if ((mask & 4) != 0) {
        isBalance = true;
      }

      return companion.newInstance(title, picUrl, isBalance);
    }

    @NotNull
    public final String getTAG() {
      return ExplanationDialogFragment.getTAG();
    }

    @NotNull
    public final ExplanationDialogFragment newInstance(
        @NotNull String title, @NotNull String picUrl, boolean isBalance) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(picUrl, "picUrl");
      ExplanationDialogFragment instance = new ExplanationDialogFragment();
      instance.setArguments(BundleKt.bundleOf(new Pair[]{TuplesKt.to(TITLE, title), TuplesKt.to(PIC_URL, picUrl), TuplesKt.to(IS_BALANCE, Boolean.valueOf(isBalance))}));
      return instance;
    }
  }
}
