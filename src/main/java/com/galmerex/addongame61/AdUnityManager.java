/*
 * Wraps the Unity Ads SDK for the whole app. The constructor starts SDK initialization and at once
 * requests one rewarded and one interstitial ad. Interstitials are shown through a full-screen
 * loading dialog that the ad callbacks dismiss when the ad starts or fails to show. The rewarded
 * path shows its ad after a delay and reports the result to the listener set with setListener.
 * Both show paths toggle music through the sound manager reached via MainActivity.mParent and
 * reload their placement after completion or failure. They also share the dialog field written by
 * showLoadingDialogue.
 */
package com.galmerex.addongame61;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AdUnityManager {
    /**
     * Placement ids for the three ad formats; the load and show calls for one format use the same
     * id.
     */
    private final String InterstitialId = "Interstitial_Android";

    private final String RewardId = "Rewarded_Android";

    private final String BannerId = "Banner_Android";

    /**
     * Reset to false before each rewarded show and set to true on completion; it is read only
     * inside the show callbacks.
     */
    private boolean mRewardEarned = false;

    /**
     * Receives the rewarded outcome; it must be set through setListener before a rewarded ad
     * completes or fails, because the callbacks call it without a null check.
     */
    private AdRewardListener mListener;

    /**
     * Loading overlay created by showLoadingDialogue; both show paths dismiss whatever dialog is
     * held here when an ad starts or fails, so it must exist before those callbacks run.
     */
    private Dialog dialog;
    String unityGameId = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    /**
     * True only after the rewarded placement has loaded, and false again if a rewarded load fails;
     * interstitial loads never change it.
     */
    public boolean adLoad = false;

    private final Activity mActivity;

    /**
     * Both loads are requested straight after initialize, without waiting for
     * onInitializationComplete, so ads are fetched as soon as the manager exists.
     */
    public AdUnityManager(Activity cont) {
        mActivity = cont;
        UnityAds.initialize(cont, unityGameId, testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d("abc", "onInitializationComplete: ");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                Log.d("abc", "onInitializationFailed: " + s);
            }
        });

        loadRewardAds();
        loadInterstitialAd();

    }

    /**
     * The banner is loaded and added to the given layout in the same call; its listener only logs,
     * so load results never change the layout.
     */
    public void banner(Activity activity, FrameLayout frameLayout) {
        BannerView bottomBanner = new BannerView(activity, BannerId, new UnityBannerSize(320, 50));
        BannerView.Listener listener = new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                super.onBannerLoaded(bannerAdView);
                Log.e("abc", "=======onBannerLoaded==========");
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo bannerErrorInfo) {
                super.onBannerFailedToLoad(bannerAdView, bannerErrorInfo);
                Log.e("abc", "=======onBannerFailedToLoad==========");
            }
        };
        bottomBanner.setListener(listener);
        bottomBanner.load();
        frameLayout.addView(bottomBanner);
    }


    private void loadRewardAds() {
        UnityAds.load(RewardId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                Log.e("abc", "=========onUnityAdsAdLoaded()=============");
                adLoad = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                adLoad = false;
                Log.e("abc", "=========onUnityAdsFailedToLoad()=============");

            }
        });
    }

    /**
     * Returns true at once, before the ad is requested; a Handler posts the show 3000 ms later,
     * and the outcome arrives later through mListener. new Handler() needs a Looper on the calling
     * thread.
     */
    public boolean showRewardAd() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRewardEarned = false;
                UnityAds.show(mActivity, RewardId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        dialog.dismiss();

                        mRewardEarned = false;
                        // The flag was set to false just above, so this branch always reports a
                        // lost reward before the placement is reloaded.
                        if (!mRewardEarned) {
                            mListener.onLossReward();
                        }
                        loadRewardAds();
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        // Toggles the music state as the ad begins; the completion callback
                        // toggles it again, so the pair leaves music as it was.
                        MainActivity.mParent.getSoundManager().switchMusicState();

                        dialog.dismiss();
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        Log.e("abc", "=========onUnityAdsShowClick=================");
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        mRewardEarned = true;
                        Log.e("abc", "=========onUnityAdsShowComplete()=============");

                        // Because the flag is set to true just above, every completion calls
                        // onEarnReward, whatever the completion state is.
                        if (!mRewardEarned) {
                            mListener.onLossReward();
                        } else {
                            mListener.onEarnReward();
                        }
                        MainActivity.mParent.getSoundManager().switchMusicState();

                        // Requests a fresh rewarded ad so the next call to showRewardAd has one to
                        // show.
                        loadRewardAds();
                    }
                });
            }
        }, 3000);

        return true;
    }

    public void setListener(AdRewardListener listener) {
        mListener = listener;
    }


    public void loadInterstitialAd() {
        Log.e("abc", "=========loadInterstitialAd()=============");
        UnityAds.load(InterstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                Log.e("abc", "=========onUnityAdsAdLoaded()=============");

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                Log.e("abc", "=========onUnityAdsFailedToLoad()=============");
            }
        });
    }

    /**
     * Shows the loading overlay first and then asks the SDK to show the ad immediately, with no
     * delay and no listener to notify.
     */
    public void showInterstitial(Activity activity) {
        showLoadingDialogue(activity);
        UnityAds.show(activity, InterstitialId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                dialog.dismiss();
                // A failed show still triggers a reload, so a later call can find a loaded
                // interstitial.
                loadInterstitialAd();

            }

            @Override
            public void onUnityAdsShowStart(String s) {
                MainActivity.mParent.getSoundManager().switchMusicState();

                dialog.dismiss();

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                MainActivity.mParent.getSoundManager().switchMusicState();

                loadInterstitialAd();
            }
        });
    }

    public interface
    AdRewardListener {
        void onEarnReward();

        void onLossReward();
    }

    /**
     * Each call builds a new dialog and replaces the field. It is not cancelable, so back presses
     * cannot close it and the ad callbacks do the dismissing. The immersive flags are set on the
     * dialog's own window, so the navigation bar stays hidden while it is up.
     */
    public void showLoadingDialogue(Activity mActivity) {
        dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.ad_loading);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
