/*
 * Shows a full-screen splash screen that tries to load and display one Unity Ads interstitial
 * before opening MainActivity. onCreate initializes the ad SDK and starts loading straight away. A
 * successful load leads to showInterstitial, which covers the screen with a loading dialog until
 * the ad starts. Load failure, show failure and show completion each call moveNext, which opens
 * MainActivity and closes this screen.
 */
package com.galmerex.addongame61;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class SplashActivity extends AppCompatActivity {
   /**
    * Placement name passed to both load and show, so both calls refer to the same ad unit.
    */
   private final String InterstitialId = "Interstitial_Android";
   String unityGameId = "YOUR_UNITY_GAME_ID";
   /**
    * Passed to initialize; false asks the SDK for live ads rather than test ads.
    */
   boolean testMode = false;
    /**
     * Replaced by showLoadingDialogue on each show attempt and dismissed from the show listener.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // for full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //for keeping screen on
        setContentView(R.layout.activity_splash);

        // This listener only logs, and the load call below does not wait for
        // onInitializationComplete.
        UnityAds.initialize (this, unityGameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("abc","onInitializationComplete: ");
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                Log.d("abc","onInitializationFailed: " +s);
            }
        });

        loadInterstitialAd ();
    }
    public void loadInterstitialAd (){
        Log.e("abc","=========loadInterstitialAd()=============");
        UnityAds.load (InterstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                Log.e("abc","=========onUnityAdsAdLoaded()=============");
                // Shows the ad as soon as it has loaded, with this activity as the host.
                showInterstitial(SplashActivity.this);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                Log.e("abc","=========onUnityAdsFailedToLoad()=============");
                // Without an ad, the user moves straight on instead of staying on the splash
                // screen.
                moveNext();
            }
        });
    }
    public void showInterstitial(Activity activity){
        // The dialog must exist before show is called, because the start and failure callbacks
        // dismiss it.
        showLoadingDialogue(activity);
        UnityAds.show (activity, InterstitialId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                dialog.dismiss();
                moveNext();
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                // Only hides the loading overlay; navigation waits for onUnityAdsShowComplete so
                // the ad can finish.
                dialog.dismiss();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completionState) {
                moveNext();
            }
        });
    }
    public void showLoadingDialogue(Activity activity) {
        dialog = new Dialog (activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView (R.layout.ad_loading);
        // Not cancelable, so the back key cannot close the overlay while the ad is pending.
        dialog.setCancelable (false);
        dialog.show ();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    private void moveNext() {
        Intent intent=new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so going back from MainActivity
        // does not return here.
        finish();
    }
}
