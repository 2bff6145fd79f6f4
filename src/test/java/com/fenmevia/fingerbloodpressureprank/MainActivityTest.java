/*
 * Robolectric tests drive MainActivity through its finger GifMovieView and its three readout
 * TextViews. They check the launch state, the climb while pressed, the hold on release, the end
 * beep, and the count-down and pulse timers called directly. Each test gets a new activity from
 * launch(), and time moves only when run() idles the main looper, so timer ticks land at
 * predictable points.
 */
package com.fenmevia.fingerbloodpressureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GifMovieView finger;
    private TextView sys, dia, heart;

    @Before
    public void launch() {
        // Sounds long enough to be still playing when a test looks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finger = activity.findViewById(R.id.imgvi);
        sys = activity.findViewById(R.id.systext);
        dia = activity.findViewById(R.id.diatxt);
        heart = activity.findViewById(R.id.hearttxt);
    }

    /**
     * idleFor advances Robolectric's clock and runs every main-looper message that falls due,
     * timer ticks included.
     */
    private void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void touch(int action) {
        // The event time, coordinates and meta state are all 0; only the action matters to these
        // tests.
        finger.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Sends a click and then an ACTION_DOWN to the finger view; the tests below expect this to
     * unpause the GIF and start the readouts climbing.
     */
    private void press() {
        finger.performClick();
        touch(MotionEvent.ACTION_DOWN);
    }

    private String readouts() {
        // Joins the readouts as systolic/diastolic/pulse, for example "00/00/00" at launch.
        return sys.getText() + "/" + dia.getText() + "/" + heart.getText();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private MediaPlayer player(String field) {
        // Reads a private MediaPlayer field of the activity by name, so renaming that field breaks
        // these tests when they run, not when they compile.
        return ReflectionHelpers.getField(activity, field);
    }

    @Test
    public void launchShowsZeroesInTheDigitalFontThePausedGifAndTheAds() {
        assertEquals("00/00/00", readouts());
        Typeface digital = Typeface.createFromAsset(activity.getAssets(), "digital.TTF");
        for (TextView readout : new TextView[] {sys, dia, heart}) {
            assertEquals(digital, readout.getTypeface());
        }
        assertTrue(finger.paused);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The stub InterstitialAd logs under this tag when it is shown, so a non-empty log shows
        // that the load led to a show.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void pressClimbsTheReadoutsVibratesAndClicks() {
        press();
        assertFalse(finger.paused);
        run(5);
        // At least three whole seconds have run, times a multiplier of 9 to 16.
        int diastolic = Integer.parseInt(dia.getText().toString());
        assertTrue(diastolic > 9 && Integer.parseInt(sys.getText().toString()) > diastolic);
        // The vibrator shadow records the duration of the last vibrate call.
        assertEquals(60, vibrator().getMilliseconds());
        assertTrue(player("mediaPlayer").isPlaying());
    }

    @Test
    public void releasePausesAndHoldsTheReadouts() {
        press();
        run(3);
        touch(MotionEvent.ACTION_UP);
        assertTrue(finger.paused);
        String held = readouts();
        // Twenty more seconds of timer time must change nothing once the finger is lifted.
        run(20);
        assertEquals(held, readouts());
    }

    @Test
    public void theEndBeepsAndStopsTheVibration() {
        press();
        // Seventeen seconds runs past the end of the measurement.
        run(17);
        assertTrue(player("mediaPlayerbip").isPlaying());
        assertTrue(vibrator().isCancelled());
    }

    @Test
    public void countDownLowersEachReadoutByTheWholeSecondsLeft() {
        sys.setText("120");
        dia.setText("80");
        heart.setText("70");
        // Counts down 3000 ms in ticks of 1000 ms.
        activity.GeriSayTansiyonBul(3000, 1000);
        run(0);
        // The first tick has 3 whole seconds left, so each readout drops by 3: 120 becomes 117.
        assertEquals("117/77/67", readouts());
        run(1);
        // The next tick has 2 seconds left, so 117 becomes 115.
        assertEquals("115/75/65", readouts());
        run(2);
        // Once the count-down finishes, the activity's mediaPlayer must be stopped.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player("mediaPlayer")).getState());
    }

    @Test
    public void thePulseStartsUnscaledAndShows100OncePast100() {
        // Counts up for 16000 ms in ticks of 1000 ms, with true and 10 as passed here.
        activity.IleriSay(true, 16000, 1000, 10);
        // On a phone the first tick comes a little after the start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        run(0);
        assertEquals("0", heart.getText().toString());
        run(1);
        assertEquals("1", heart.getText().toString());
        // Fifteen seconds in, the pulse has gone past 100 and the readout shows 100.
        run(14);
        assertEquals("100", heart.getText().toString());
    }

    @Test
    public void withNoVibratorEachTickCancels() {
        // With no vibrator, each tick cancels instead of vibrating, so no duration is recorded.
        vibrator().setHasVibrator(false);
        press();
        run(2);
        assertTrue(vibrator().isCancelled());
        assertEquals(0, vibrator().getMilliseconds());
    }
}
