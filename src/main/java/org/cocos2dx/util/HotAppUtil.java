/*
 * Static entry points that route game menu actions (rating, more apps, interstitial ads, scores)
 * to the activity held in JewelsLegend.sJewels_Cocos2dx. That field must be set before any of them
 * runs.
 */
package org.cocos2dx.util;

import com.adcenix.Adcenix;
import com.zc.jewels.JewelsLegend;

public class HotAppUtil {
	public static void showBackExitDialog(){
	}
	
	public static void shareApp(){
	}
	
	public static void ratingApp() {
		SNSUtil.doRating(JewelsLegend.sJewels_Cocos2dx, JewelsLegend.sJewels_Cocos2dx.getPackageName());
	}

	public static void showHotApp() {
		Adcenix.showMoreApps(JewelsLegend.sJewels_Cocos2dx);
	}

	public static void showChartBoost() {
		// Shows a cached interstitial from mChartboost when one is ready; otherwise, including
		// when mChartboost is null, it falls back to the AdMob interstitial.
		if(JewelsLegend.sJewels_Cocos2dx.mChartboost!=null&&JewelsLegend.sJewels_Cocos2dx.mChartboost.hasCachedInterstitial()){
			JewelsLegend.sJewels_Cocos2dx.mChartboost.showInterstitial();
		}else{
			JewelsLegend.showAdmobInterstitialAd();
		}
	}

	public static void commitScore(int gameMode, int gameScore) {
		if(JewelsLegend.sJewels_Cocos2dx.mChartboost!=null){
			JewelsLegend.sJewels_Cocos2dx.commitScore(gameMode, gameScore);
		}
		
	}

	public static void showRank() {
		if(JewelsLegend.sJewels_Cocos2dx.mChartboost!=null){
			JewelsLegend.sJewels_Cocos2dx.showRank();
		}
	}
}
