/*
 * Drives the app's activities under Robolectric, advancing the main looper's clock so their
 * postDelayed steps fire, and checks which activity each one starts. Splash must open
 * Main_Screen_Display at five seconds, and the start button opens Scanner_Actt. Holding the thumb
 * image for five seconds shows a dialog and loads an ad, and two seconds later final_act starts.
 * Every helper reads the same application-wide queue of started intents, so each nextStarted call
 * consumes one entry.
 */
package com.dalbeto.kissingtest.games.kisstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs every main-looper task due within this many seconds of virtual time, with no real
     * waiting.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Pops the oldest intent started since the last call and returns its target class name, or
     * null when nothing new was started.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Sends one event of the given action to the thumb image at (0,0), with 0 as both its down and
     * event time.
     */
    private static void touch(Scanner_Actt scan, int action) {
        scan.findViewById(R.id.Img_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Shared end of the scan flow: two more seconds must start final_act, finish the scanner and
     * close its dialog.
     */
    private static void assertResultOpensAfterTwoSeconds(Scanner_Actt scan) {
        advance(2);
        assertEquals(final_act.class.getName(), nextStarted());
        assertTrue(scan.isFinishing());
        assertFalse(scan.dialog.isShowing());
    }

    @Test
    public void splashOpensMainScreenAfterFiveSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        assertEquals("Kiss Test", ((TextView) content.getChildAt(0)).getText().toString());
        // Advancing four seconds and then one pins the five-second boundary: a start at four
        // seconds would fail the null check.
        advance(4);
        assertNull(nextStarted());
        advance(1);
        assertEquals(Main_Screen_Display.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startControlOpensScanner() {
        Main_Screen_Display main = Robolectric.buildActivity(Main_Screen_Display.class).setup().get();
        main.findViewById(R.id.start).performClick();
        assertEquals(Scanner_Actt.class.getName(), nextStarted());
    }

    @Test
    public void holdingThumbScansThenOpensResultAfterTheAd() {
        Scanner_Actt scan = Robolectric.buildActivity(Scanner_Actt.class).setup().get();
        touch(scan, MotionEvent.ACTION_DOWN);
        assertTrue(scan.rippleBackground.isRippleAnimationRunning());
        // The stub ad answers its load after 100 ms, so mInterstitialAd is set by the five-second
        // mark.
        advance(5);
        assertTrue(scan.dialog.isShowing());
        assertEquals(View.VISIBLE, scan.load.getVisibility());
        assertNotNull(scan.mInterstitialAd);
        // Nothing may start while the dialog is still showing.
        assertNull(nextStarted());
        assertResultOpensAfterTwoSeconds(scan);
    }

    @Test
    public void withoutAnAdTheResultOpensAtOnce() {
        Scanner_Actt scan = Robolectric.buildActivity(Scanner_Actt.class).setup().get();
        touch(scan, MotionEvent.ACTION_DOWN);
        advance(5);
        // Clearing the ad after the dialog appears takes the path with no ad, and the same
        // two-second timing must still hold.
        scan.mInterstitialAd = null;
        assertResultOpensAfterTwoSeconds(scan);
    }

    @Test
    public void aSecondPressOrLeavingDuringTheScanOpensNoExtraResult() {
        Scanner_Actt scan = Robolectric.buildActivity(Scanner_Actt.class).setup().get();
        touch(scan, MotionEvent.ACTION_DOWN);
        touch(scan, MotionEvent.ACTION_UP);
        touch(scan, MotionEvent.ACTION_DOWN);
        // A down, up, down sequence must still give exactly one result; the later five seconds
        // show that no second scan completes.
        advance(5);
        assertResultOpensAfterTwoSeconds(scan);
        advance(5);
        assertNull(nextStarted());

        // A second scanner is left mid-scan with Back and then destroyed, so its pending timers
        // must start nothing within seven seconds.
        ActivityController<Scanner_Actt> left = Robolectric.buildActivity(Scanner_Actt.class).setup();
        touch(left.get(), MotionEvent.ACTION_DOWN);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        advance(5);
        advance(2);
        assertNull(nextStarted());
    }

    @Test
    public void liftingTheThumbStopsTheLoopingSound() {
        // Gives ShadowMediaPlayer a 500 ms duration and no preparation delay for the raw scanner
        // resource, so the player that Scanner_Actt creates can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.scanner),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        Scanner_Actt scan = Robolectric.buildActivity(Scanner_Actt.class).setup().get();
        touch(scan, MotionEvent.ACTION_DOWN);
        MediaPlayer mp = scan.mp;
        assertTrue(mp.isPlaying());
        assertTrue(mp.isLooping());
        touch(scan, MotionEvent.ACTION_UP);
        assertFalse(mp.isPlaying());
    }

    @Test
    public void resultShowsThreePercentagesInTheirRanges() {
        final_act result = Robolectric.buildActivity(final_act.class).setup().get();
        // Each pair is a view id and its lowest allowed percentage; every value must reach 99 at
        // most, so "87%" passes all three.
        int[][] views = {{R.id.nice, 70}, {R.id.nice1, 65}, {R.id.nice2, 60}};
        for (int[] view : views) {
            String text = ((TextView) result.findViewById(view[0])).getText().toString();
            assertTrue(text, text.endsWith("%"));
            // The trailing % is cut off before parsing; text that is not a number throws and fails
            // the test.
            int n = Integer.parseInt(text.substring(0, text.length() - 1));
            assertTrue(text, n >= view[1] && n <= 99);
        }
    }
}
