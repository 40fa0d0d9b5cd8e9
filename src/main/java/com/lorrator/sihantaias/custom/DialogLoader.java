/*
 * Wraps a plain Dialog whose only content is a Lottie view looping the named asset endlessly. The
 * animation starts in the constructor, before the dialog shows.
 */
package com.lorrator.sihantaias.custom;

import android.app.Dialog;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * A progress dialog that plays the Lottie animation found in assets under the given name.
 */
public class DialogLoader {
    Dialog dialog;

    public DialogLoader(Context context, String animationAsset) {
        LottieAnimationView animationView = new LottieAnimationView(context);
        animationView.setAnimation(animationAsset);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();

        dialog = new Dialog(context);
        dialog.setContentView(animationView);
        // Back presses and outside taps cannot close it; only hideProgressDialog does.
        dialog.setCancelable(false);
    }

    public void showProgressDialog() {
        dialog.show();
    }

    public void hideProgressDialog() {
        dialog.dismiss();
    }
}
