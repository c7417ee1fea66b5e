/*
 * Checks the intents that SNSUtil's static methods start from the running activity, read back
 * oldest first from Robolectric's shadow. Mail and share methods wrap their intent in a chooser
 * whose title names the kind of client, and chosen unwraps it. The market methods start a VIEW
 * intent directly and show a toast when no activity can take it.
 */
package org.cocos2dx.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zc.jewels.JewelsLegend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Calls SNSUtil as the engine's native code does, with the running JewelsLegend. */
@RunWith(RobolectricTestRunner.class)
public class SNSUtilTest {
	/**
	 * Formatted shares link the store with this http URL, not the market: scheme used for rating.
	 */
	private static final String STORE_LINK = "http://market.android.com/details?id=com.zc.jewelscrushlegend.v2";
	private JewelsLegend legend;

	@Before
	public void start() {
		legend = Robolectric.buildActivity(JewelsLegend.class).setup().get();
	}

	/** The intent offered by the chooser that was started last, after checking its title. */
	private Intent chosen(String title) {
		// Takes the next started intent, so each call consumes one start.
		Intent chooser = shadowOf(legend).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
	}

	@Test
	public void shareAndFeedBackSendMail() {
		SNSUtil.share(legend, "Subject", "Body");
		Intent mail = chosen("Choose Email Client");
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));

		SNSUtil.feedBack(legend, "Feedback", "Text", "dev@example.com");
		mail = chosen("Choose Email Client");
		assertArrayEquals(new String[] {"dev@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareAttachmentTypesByCaseSensitiveSuffix() {
		// Only a lowercase .gz or .txt suffix picks a type, so log.TXT falls back to
		// application/octet-stream.
		String[][] cases = {
				{"/data/log.gz", "application/x-gzip"}, {"/data/log.txt", "text/plain"},
				{"/data/log.TXT", "application/octet-stream"}};
		for (String[] file : cases) {
			SNSUtil.shareAttachment(legend, file[0]);
			Intent send = chosen("Choose Share Client");
			assertEquals(file[1], send.getType());
			assertEquals(Uri.fromFile(new File(file[0])), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
		}
	}

	@Test
	public void getMoreAppSearchesThePublisher() {
		SNSUtil.getMoreApp(legend, "ZC");
		Intent search = shadowOf(legend).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("market://search?q=pub:ZC", search.getDataString());
	}

	@Test
	public void withoutMarketAppRatingAndMoreAppsToast() {
		// Makes startActivity throw when no activity resolves, as here with no market app, so both
		// calls take the toast path.
		shadowOf(legend.getApplication()).checkActivities(true);
		SNSUtil.doRating(legend, legend.getPackageName());
		assertEquals("Can't find any Market Client", ShadowToast.getTextOfLatestToast());
		// Clears the first toast so the next check sees getMoreApp's own.
		ShadowToast.reset();
		SNSUtil.getMoreApp(legend, "ZC");
		assertEquals("Can't find any Market Client", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formattedSharesLinkTheStorePage() {
		SNSUtil.shareAppByFormattedUrl(legend, "Subject", "Hi!");
		Intent send = chosen("Choose Email Client");
		// The text is the given body, then "Please search ", the link and " to get it!", so "Hi!"
		// comes first.
		assertEquals("Hi!Please search " + STORE_LINK + " to get it!", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		SNSUtil.jniShareAppByFormattedUrl();
		send = chosen("Choose Share Client");
		assertEquals(SNSUtil.sShareSubject, send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The JNI variant takes SNSUtil's stored subject and body, turns each newline in the body
		// into a space, appends the link and "!", and uses the share chooser.
		assertEquals(SNSUtil.sShareBody.replace('\n', ' ') + STORE_LINK + "!",
				send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}

	@Test
	public void isPackageInstalledKnowsOwnPackageOnly() {
		assertTrue(SNSUtil.isPackageInstalled(legend, "com.zc.jewelscrushlegend.v2"));
		assertFalse(SNSUtil.isPackageInstalled(legend, "com.example.unknown"));
	}
}
