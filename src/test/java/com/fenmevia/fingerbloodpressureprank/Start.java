/*
 * Boots MainActivity under Robolectric as a launcher would, drains the main looper once and prints
 * the three readouts to standard output.
 */
package com.fenmevia.fingerbloodpressureprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints the readouts.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The host's part: Robolectric's MediaPlayer plays nothing and must be told how long the sounds are.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle() runs only the messages due now and does not advance the clock, so the values
        // printed are the launch state.
        shadowOf(activity.getMainLooper()).idle();
        // Prints systolic, diastolic and pulse, one per line.
        for (int id : new int[] {R.id.systext, R.id.diatxt, R.id.hearttxt}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }
}
