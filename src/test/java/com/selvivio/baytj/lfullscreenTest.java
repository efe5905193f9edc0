/*
 * Drives the lfullscreen video player under Robolectric and checks which source it loads, how the
 * next and previous buttons walk through the built-in raw videos s1 to s14 and the downloaded
 * songs, and when the interstitial appears. Each scenario picks the starting video by writing
 * Global.sname before building the activity. Downloads are faked by creating empty song files in
 * the public Downloads folder. A built-in video is checked through its android.resource URI, and a
 * downloaded one through its file path.
 */
package com.selvivio.baytj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class lfullscreenTest {

    /**
     * Prefix of the URI that a built-in video is set with; the tests append the raw resource id to
     * it.
     */
    private static final String RAW = "android.resource://com.selvivio.baytj/";
    /**
     * Indexes of the previous and next buttons within the player's button row.
     */
    private static final int PREVIOUS = 0;
    private static final int NEXT = 1;

    /**
     * The activity reads this name at startup, so it must be written before buildActivity; setup
     * then runs the activity through its creation.
     */
    private static lfullscreen open(String sname) {
        ((Global) RuntimeEnvironment.getApplication()).sname = sname;
        return Robolectric.buildActivity(lfullscreen.class).setup().get();
    }

    private static void press(lfullscreen player, int button) {
        // The button row is taken as the second child of the view that holds vplayer.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) player.vplayer.getParent()).getChildAt(1);
        buttons.getChildAt(button).performClick();
    }

    /**
     * Creates an empty songs/song<n>.mp4 under Downloads, so download(3) returns a path ending in
     * songs/song3.mp4; an empty file is enough for the player to pick it.
     */
    private static String download(int n) throws IOException {
        File songs = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "songs");
        File song = new File(songs, "song" + n + ".mp4");
        songs.mkdirs();
        song.createNewFile();
        return song.getPath();
    }

    @Test
    public void opensOnTheSelectedVideoOrTellsItIsNotDownloaded() throws IOException {
        // No open call comes first, so sname keeps its initial value s1.
        lfullscreen player = Robolectric.buildActivity(lfullscreen.class).setup().get();
        assertEquals(RAW + R.raw.s1, shadowOf(player.vplayer).getVideoURIString());
        // Arguments are evaluated left to right, so song3 exists before open("v3") builds the
        // player.
        assertEquals(download(3), shadowOf(open("v3").vplayer).getVideoPath());

        // No song4 file exists, so the player shows the not-downloaded toast and sets no source at
        // all.
        player = open("v4");
        assertEquals(player.getString(R.string.not_download), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player.vplayer).getVideoPath());
        assertNull(shadowOf(player.vplayer).getVideoURIString());
    }

    @Test
    public void nextGoesOnFromBuiltInVideosToDownloadedSongsThenToS1() throws IOException {
        lfullscreen player = open("s1");
        press(player, NEXT);
        assertEquals(RAW + R.raw.s2, shadowOf(player.vplayer).getVideoURIString());
        player = open("s14");
        press(player, NEXT);
        assertEquals(RAW + R.raw.s1, shadowOf(player.vplayer).getVideoURIString());

        // With song1 and song5 on disk, next after s14 goes to the lowest-numbered song and skips
        // the missing 2 to 4; after the last song it wraps to s1.
        String first = download(1);
        String last = download(5);
        player = open("s14");
        press(player, NEXT);
        assertEquals(first, shadowOf(player.vplayer).getVideoPath());
        press(player, NEXT);
        assertEquals(last, shadowOf(player.vplayer).getVideoPath());
        press(player, NEXT);
        assertEquals(RAW + R.raw.s1, shadowOf(player.vplayer).getVideoURIString());
    }

    @Test
    public void previousGoesBackFromS1ToTheLastDownloadedSongOrS14() throws IOException {
        lfullscreen player = open("s2");
        press(player, PREVIOUS);
        assertEquals(RAW + R.raw.s1, shadowOf(player.vplayer).getVideoURIString());
        press(player, PREVIOUS);
        assertEquals(RAW + R.raw.s14, shadowOf(player.vplayer).getVideoURIString());

        // Previous from s1 goes to the highest-numbered song first, here song9, then down to
        // song2.
        String first = download(2);
        String last = download(9);
        player = open("s1");
        press(player, PREVIOUS);
        assertEquals(last, shadowOf(player.vplayer).getVideoPath());
        press(player, PREVIOUS);
        assertEquals(first, shadowOf(player.vplayer).getVideoPath());
    }

    @Test
    public void interstitialShowsOnTheFourthPressThenEveryThird() {
        lfullscreen player = open("s1");
        for (int presses = 1; presses <= 10; presses++) {
            // Alternates next and previous, so the number of presses, not their direction, decides
            // when the ad shows.
            press(player, presses % 2 == 1 ? NEXT : PREVIOUS);
            // Expected dialogs: none for presses 1 to 3, then (presses - 1) / 3. Press 4 gives 1,
            // press 7 gives 2 and press 10 gives 3.
            assertEquals(presses < 4 ? 0 : (presses - 1) / 3, ShadowDialog.getShownDialogs().size());
        }
    }
}
