// Stand-in for the Unity Ads SDK: the ad service is not rebuilt here.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
