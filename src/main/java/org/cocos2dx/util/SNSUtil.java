/*
 * Builds and launches Android intents that share text or files, send feedback mail, open store
 * pages and check installed packages. The share and feedback methods fill an ACTION_SEND intent
 * with a subject and body and wrap it in a chooser. The formatted-URL variants first append an
 * HTML link to this app's store page, which Html.fromHtml turns into a Spanned. The jni variant
 * takes no arguments and reads the activity in JewelsLegend.sJewels_Cocos2dx plus the static
 * subject and body. The store methods catch any launch failure and show a toast instead.
 */
package org.cocos2dx.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.zc.jewels.JewelsLegend;

import java.io.File;

public class SNSUtil{
	/**
	 * Default subject and body, read only by jniShareAppByFormattedUrl.
	 */
	static String sShareSubject = "A Puzzle game for you!";
	static String sShareBody = "Hi,Sweetie,I am enjoying a puzzle game named \"Match Puzzle\"!It's so wonderful,you can't miss it!Please join me!You can get it from :\n";

	public static void share(Context fromActivity, String subject, String body) {
		// Lets the user pick any application that handles the send intent
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		
		// Add the recipients
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });

		// The chooser makes the user pick a handler each time rather than using a saved default.
		fromActivity.startActivity(Intent.createChooser(intent, "Choose Email Client"));
	}
	
	/**
	 * Returns false when the package manager raises NameNotFoundException; flag 0 asks only for
	 * basic package info.
	 */
	public static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(packagename, 0);

			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public static void feedBack(Context fromActivity, String subject, String body, String feedbackAddress) {
		// Lets the user pick any application that handles the send intent
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		
		// Add the recipients
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { feedbackAddress });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });

		fromActivity.startActivity(Intent.createChooser(intent, "Choose Email Client"));
	}
	
	/**
	 * The MIME type is chosen by file-name suffix. For example, "scores.gz" gives
	 * application/x-gzip and "log.txt" gives text/plain. Anything else, including "data.GZ"
	 * because the check is case-sensitive, gives application/octet-stream. The file goes out as a
	 * file URI from Uri.fromFile, and its existence is not checked.
	 */
	public static void shareAttachment(final Context fromActivity, final String filePath) {

		File file = new File(filePath);
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		   
		if(file.getName().endsWith(".gz")) {
			intent.setType("application/x-gzip");
		}
		else if(file.getName().endsWith(".txt")) {
			intent.setType("text/plain");
		}
		else {
			intent.setType("application/octet-stream"); 
		}
		
		fromActivity.startActivity(Intent.createChooser(intent, "Choose Share Client"));

		return;
	}
	
	/**
	 * Opens the store details page for packageName. If startActivity throws, for example because
	 * no app handles the market scheme, a short toast is shown instead.
	 */
	public static void doRating(Context fromActivity, String packageName) {
		try {
			Uri marketUri = Uri.parse("market://details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			fromActivity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(fromActivity, "Can't find any Market Client", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Works the same way as doRating, but opens a store search by publisher name instead of a
	 * details page.
	 */
	public static void getMoreApp(Context fromActivity, String developName) {
		try {
			Uri marketUri = Uri.parse("market://search?q=pub:" + developName);
			Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			fromActivity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(fromActivity, "Can't find any Market Client", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The body gets the store link appended by formatMarketUrl, so EXTRA_TEXT holds a Spanned
	 * rather than a plain String.
	 */
	public static void shareAppByFormattedUrl(Context fromActivity, String subject, String body) {
		// Lets the user pick any application that handles the send intent
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		
		// Add the recipients
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, formatMarketUrl(fromActivity, body));
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });

		fromActivity.startActivity(Intent.createChooser(intent, "Choose Email Client"));
	}
	
	/**
	 * Argument-free entry point: the activity comes from JewelsLegend.sJewels_Cocos2dx, and the
	 * text comes from sShareSubject and sShareBody.
	 */
	public static void jniShareAppByFormattedUrl() {
		// Lets the user pick any application that handles the send intent
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
	
		// Add the recipients
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, sShareSubject);
		intent.putExtra(Intent.EXTRA_TEXT, jniFormatMarketUrl(JewelsLegend.sJewels_Cocos2dx, sShareBody));
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });
	
		JewelsLegend.sJewels_Cocos2dx.startActivity(Intent.createChooser(intent, "Choose Share Client"));
	}
	
	/**
	 * Joins the body, "Please search ", an anchor whose href and text are both the store URL for
	 * this package, a space and "to get it!", then parses the result as HTML. For example, a body
	 * of "Hi!" yields "Hi!Please search <link> to get it!", with no space after the body.
	 */
	private static Spanned formatMarketUrl(Context fromActivity, String shareBody) {
		String searchPrefix = "Please search ";
		String searchSuffix = "to get it!";
		String marketURL = "http://market.android.com/details?id=" + fromActivity.getPackageName();
		String searchString = "<a href='" + marketURL + "'>" + marketURL + "</a>";

		return Html.fromHtml(shareBody + searchPrefix + searchString + " " + searchSuffix);
	}
	
	/**
	 * Same as formatMarketUrl without the prefix and suffix: body, then the anchor, then "!".
	 */
	private static Spanned jniFormatMarketUrl(Context fromActivity, String shareBody) {
		String marketURL = "http://market.android.com/details?id=" + fromActivity.getPackageName();
		String searchString = "<a href='" + marketURL + "'>" + marketURL + "</a>";
	
		return Html.fromHtml(shareBody + searchString + "!");
	}

	public static void showTopAds() {
	}

	public static void showBottomAds() {
	}
	
}
