// Stand-in for the Unity Ads SDK: the ad service is not rebuilt here.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
