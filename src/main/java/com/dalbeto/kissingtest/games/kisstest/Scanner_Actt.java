/*
 * Runs a timed scan effect while the user presses the thumb icon, then sends them to the result
 * screen, sometimes through an interstitial ad. A press starts the ripple, the frame animation, a
 * looping sound and a five-second timer. When the timer ends, the done sound plays and LoadingAdd
 * covers the screen with a dialog. Two seconds later ShowAd either shows the ad fetched by LoadAd
 * or opens final_act directly. LoadingAdd must create the dialog before ShowAd or the ad callbacks
 * dismiss it, and mp belongs to play, playDone and stop.
 */
package com.dalbeto.kissingtest.games.kisstest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easyandroidanimations.library.ScaleInAnimation;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.skyfishjy.library.RippleBackground;

import java.util.Random;

public class Scanner_Actt extends Activity{
    /**
     * Each press sets this to 0, 1 or 2 through nextInt(3); it is static, so every instance of
     * this activity shares it.
     */
    static int random;
    AnimationDrawable animation;
    RippleBackground rippleBackground;
    ImageView Thumb;
    MediaPlayer mp;
    ImageView scanner_images;
    Dialog dialog;
    RelativeLayout load;
    /**
     * Holds the current scan's timer so a new press or onDestroy can cancel it.
     */
    CountDownTimer timer;

    /**
     * Holds an ad only between onAdLoaded and onAdShowedFullScreenContent; at all other times it
     * is null, which makes ShowAd take the direct path.
     */
    InterstitialAd mInterstitialAd;

    public void LoadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives later on one of the
        // two callbacks below.
        InterstitialAd.load(this, getResources().getString(R.string.add_Interstial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Closing the ad ends the flow here: the cover dialog goes away,
                                // the result screen opens and this activity finishes, and then
                                // LoadAd asks for a fresh ad.
                                dialog.dismiss();
                                Intent inn = new Intent(getApplicationContext(),final_act.class);
                                startActivity(inn);
                                finish();

                                LoadAd();
                            }

                            // Called when fullscreen content failed to show.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            // Called when fullscreen content is shown.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, so ShowAd goes straight to
                        // final_act.
                        mInterstitialAd = null;
                    }
                });
    }

    public void ShowAd() {

        // When an ad is ready, navigation is left to onAdDismissedFullScreenContent, and the
        // dialog under the ad is dismissed one second later.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Scanner_Actt.this);
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    dialog.dismiss();
                }
            },1000);

        } else {
            dialog.dismiss();
            Intent inn = new Intent(getApplicationContext(),final_act.class);
            startActivity(inn);
            finish();

        }
    }

    int transition = 200;
    /**
     * Builds and shows an untitled white dialog set to MATCH_PARENT in both directions, so it
     * covers the whole screen, and touching outside it does not close it. It stays up until ShowAd
     * or the ad dismissal callback dismisses it.
     */
    public void LoadingAdd(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.showingad);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.scanner_act);
        load=(RelativeLayout)findViewById(R.id.load);

        // Asking for the ad at startup gives it at least the five-second scan plus the two-second
        // delay to load before ShowAd checks for it.
        LoadAd();


        scanner_images=(ImageView)findViewById(R.id.scanner_images);
        animation = new AnimationDrawable();
        transition = 200;
        animation.setOneShot(false);
        scanner_images.setBackgroundDrawable(animation);
        rippleBackground=(RippleBackground)findViewById(R.id.content);
        Thumb=(ImageView)findViewById(R.id.Img_icon);
        Thumb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Lifting the finger only silences the scan sound; the ripple, the frame animation
                // and the timer keep running until onFinish.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    stop();
                }
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    rippleBackground.startRippleAnimation();
                    animation.start();
                    play();
                    random = new Random().nextInt(3 - 0) + 0;
                    // Each ACTION_DOWN cancels the earlier timer and starts the five-second scan
                    // again, so only one scan ends in LoadingAdd and ShowAd; the ticks do nothing.
                    if (timer != null) timer.cancel();
                    timer=new CountDownTimer(5000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {


                        }

                        @Override
                        public void onFinish() {

                            // After 5000 ms the animations stop and the one-shot done sound
                            // replaces the looping scan sound.
                            rippleBackground.stopRippleAnimation();
                            playDone();
                            animation.stop();
                            load.setVisibility(View.VISIBLE);


                            LoadingAdd();
                            // ShowAd runs 2000 ms after the cover dialog appears.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ShowAd();
                                }
                            },2000);

                        }
                    }.start();
                    new ScaleInAnimation(rippleBackground).animate();

                }
                // Returning true consumes ACTION_DOWN, and that is what makes the view send the
                // later ACTION_UP to this listener.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // A scan still running when the screen closes opens no dialog or result, and its sound stops.
        if (timer != null) timer.cancel();
        stop();
        super.onDestroy();
    }

    /**
     * Calling stop() first releases any leftover player, so at most one MediaPlayer is held. If
     * MediaPlayer.create returns null, the next call throws, and the catch logs the error and
     * clears mp.
     */
    private void play() {
        stop();
        try {
            mp = MediaPlayer.create(this, R.raw.scanner);
            mp.setLooping(true);
            mp.start();
        } catch (Exception e) {
            Log.e("ERROR", "Media Player", e);
            mp = null;
        }
    }
    private void playDone() {

        stop();
        try {
            mp = MediaPlayer.create(this, R.raw.done);
            mp.setLooping(false);
            mp.start();
        } catch (Exception e) {
            Log.e("ERROR", "Media Player", e);
            mp = null;
        }
    }

    /**
     * Releases mp and sets it to null. When there is no player, mp.stop() throws
     * NullPointerException and the empty catch absorbs it, so callers need not check for null
     * first.
     */
    public void stop() {

        try {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;

        } catch (Exception e) {

        }
    }
}
