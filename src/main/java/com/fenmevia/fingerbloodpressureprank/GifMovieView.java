/*
 * Decodes the GIF resource named by the layout's android:src into a Movie and draws the frame for
 * the current play position, stretched to fill the view. While the view is not paused, onDraw
 * derives the position from the uptime clock and invalidates itself, so it keeps redrawing;
 * setPaused freezes or resumes playback at the held position.
 */
package com.fenmevia.fingerbloodpressureprank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays the GIF that the layout names in android:src, frame by frame while it is not paused.
 */
public class GifMovieView extends View {

    private final Movie movie;
    /**
     * start is the uptime at which position 0 would have been; time is the current position in
     * milliseconds, within the movie's duration.
     */
    private long start;
    private int time;
    /**
     * Package-visible so the tests can read it; it starts false.
     */
    boolean paused;

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The resource id is 0 when the attribute is missing, and openRawResource(0) then throws
        // Resources.NotFoundException.
        int gif = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        movie = Movie.decodeStream(getResources().openRawResource(gif));
        // Movie does not draw on a hardware canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Rebasing start keeps the position continuous: held at time 700 and resumed at uptime
        // 10000, start becomes 9300, so the next frame draws from 700 on.
        start = SystemClock.uptimeMillis() - time;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        if (!paused) {
            // Math.max avoids a modulo by zero when duration is 0; with a duration of 1000 and
            // 2500 ms elapsed, time is 500.
            time = (int) ((SystemClock.uptimeMillis() - start) % Math.max(movie.duration(), 1));
            invalidate();
        }
        movie.setTime(time);
        // Width and height are scaled separately, so the aspect ratio is not kept.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
    }
}
