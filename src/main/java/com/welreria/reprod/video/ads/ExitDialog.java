/*
 * Shows a confirmation dialog that cannot be cancelled and requests an interstitial at the same
 * time. When the dialog appears, its exit button is disabled and a CountDownDialog counts down on
 * a background thread. Each tick and the finish are posted back to the main thread, which changes
 * the button text and finally enables the button. Confirming finishes the activity; the negative
 * button only dismisses the dialog.
 */
package com.welreria.reprod.video.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ExitDialog {
    public static void showExitDialog(Activity activity){

        // The ad is requested before the dialog is built and only shows once it loads, so it can
        // appear over the dialog later.
        Admob.getInstance().showInterstitial(activity,null);


        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage("Do you really want to exit?")
                .setPositiveButton("3...", (dialog1, which) -> activity.finish())
                .setNegativeButton(android.R.string.no, (dialog1, which) -> dialog1.dismiss())
                .create();
        // The exit button stays disabled until the countdown ends
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setEnabled(false) ;

            // Three ticks one second apart: the ticks normally read 2, 1 and 0, and adding one
            // labels the button 3..., 2... and 1.... onFinish then puts back the yes label and
            // enables the button.
            new CountDownDialog(1000L, 3){
                @Override
                public void onTick(int remainingTicks) {
                    int tick =++remainingTicks;
                    Log.e("adv",tick+" tick");
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setText(String.format("%d...",tick));
                }

                @Override
                public void onFinish() {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setText(android.R.string.yes);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setEnabled(true) ;
                }
            }.start();
        });
        dialog.show();
    }

    /**
     * start runs a new thread that counts mInitTick down to zero. It posts onTick after each step
     * and onFinish at the end, both to the main looper so they can touch views.
     */
    private abstract static class CountDownDialog {
        private final long mMillisInterval;
        private int mInitTick;

        private CountDownDialog(long millisInterval, int initTick){
            mMillisInterval = millisInterval;
            mInitTick = initTick;
        }

        public void start(){
            new Thread(getRunnable()).start();
        }

        private Runnable getRunnable(){
            return () -> {
                try {
                    while (mInitTick > 0){
                        --mInitTick;
                        new Handler(Looper.getMainLooper())
                                .post(() -> onTick(mInitTick));
                        Thread.sleep(mMillisInterval);
                    }
                } catch (InterruptedException ignored) {
                }
                new Handler(Looper.getMainLooper())
                        .post(this::onFinish);
            };
        }

        public abstract void onTick(int remainingTicks);
        public abstract void onFinish();

    }
}
