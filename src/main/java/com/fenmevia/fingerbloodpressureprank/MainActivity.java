/*
 * Drives a full-screen activity whose three number fields (systext, diatext, hearttext) climb
 * while a finger rests on an animated image and freeze when it lifts. A touch-down starts a
 * CountDownTimer through IleriSay with a random length and tick interval. Every tick rewrites the
 * fields from elapsed whole seconds times random multipliers, then calls vibrateMY, which 100 ms
 * later pulses the vibrator and replays the click sound. The fields' text doubles as state: each
 * tick parses them back to ints, so they must always hold integer text, and the nabiz flag carries
 * across ticks and touches.
 */
package com.fenmevia.fingerbloodpressureprank;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

/**
 * onCreate must run before onGifClick, since the touch listener and the timers use the views and
 * players it assigns.
 */
public class MainActivity extends Activity {

    /**
     * Bip sound, toggled between start and pause when a timer finishes or the readings reach
     * exactly 300 and 150.
     */
    private MediaPlayer mediaPlayerbip;
    /**
     * Click sound played with each vibration; GeriSayTansiyonBul replaces it, and vibrateMY then
     * uses the new player.
     */
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private GifMovieView gifImageView;
    /**
     * Most recent IleriSay timer; each touch-down overwrites it, and lifting the finger cancels
     * only the timer held here.
     */
    private CountDownTimer ilerisaytimer;
    private TextView systext,diatext,hearttext;
    private boolean nabiz = true;
    private boolean dur = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        systext = findViewById(R.id.systext);
        diatext = findViewById(R.id.diatxt);
        hearttext = findViewById(R.id.hearttxt);
        gifImageView = findViewById(R.id.imgvi);
        // The animation starts paused and runs only while a finger is down.
        gifImageView.setPaused(true);
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);


        View view = this.getWindow().getDecorView().getRootView();
        FacebookAds.facebookLoadBanner(getApplicationContext(),view);
        FacebookAds.facebookInterstitialAd(this);
        FontHelper.applyFont(this, view, "digital.TTF");

        // Ticks parse these fields with Integer.parseInt, so they start as integer text; "00"
        // parses to 0, which the pulse branch treats like an earlier reading of zero.
        systext.setText("00");
        diatext.setText("00");
        hearttext.setText("00");
        mediaPlayerbip = new MediaPlayer();
        mediaPlayerbip.reset();
        Uri mediaPathbip = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.bip);
        try {
            mediaPlayerbip.setDataSource(getApplicationContext(), mediaPathbip);
            mediaPlayerbip.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // MediaPlayer.create returns an already prepared player, or null on failure, so vibrateMY
        // can start it directly.
        mediaPlayer = MediaPlayer.create(this,R.raw.click_down);
    }


    /**
     * Each call installs a fresh touch listener on the image, replacing any earlier one; touches
     * are handled only after this has run once.
     */
    public void onGifClick(View v){
        gifImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        gifImageView.setPaused(false);
                        // Total 9000 to 16000 ms and tick 900 to 1600 ms, drawn independently;
                        // draws of 12 and 10 give a 12000 ms run ticking every 1000 ms, about 12
                        // ticks.
                        IleriSay(true,RandomDonINT() * 1000,RandomDonINT() * 100,10);
                        break;
                    case MotionEvent.ACTION_UP:
                        gifImageView.setPaused(true);
                        // Cancelling freezes the fields at the last tick's values.
                        ilerisaytimer.cancel();
                        int sys,dia;
                        sys = Integer.parseInt(systext.getText().toString());
                        dia = Integer.parseInt(diatext.getText().toString());
                        break;
                }
                // Returning false leaves the event unconsumed, so other handlers on the view still
                // receive it.
                return false;
            }
        });
    }

  /**
   * Uniform pick from 9 to 16 inclusive; a new Random is built on every call.
   */
  public int RandomDonINT(){
        int[] sayilar = {9,10,11,12,13,14,15,16};
      Random rnd = new Random();
      int idx = rnd.nextInt(sayilar.length);
      return sayilar[idx];
    }

    /**
     * With start false the timer is still built and stored in ilerisaytimer, but not started.
     */
    public void IleriSay(boolean start, int toplamsaniye, int adimsaniye, int durmamod){
        ilerisaytimer = new CountDownTimer(toplamsaniye,adimsaniye) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sys,dia,heart;
                try {
                    // All three fields are set to "1" and parsed back, so sys, dia and heart are 1
                    // on every tick. The readings come from elapsed time; only the pulse branch
                    // below looks at the pulse shown before.
                    int oncekinabiz = Integer.parseInt(hearttext.getText().toString());
                    systext.setText("1");
                    diatext.setText("1");
                    hearttext.setText("1");
                    sys = Integer.parseInt(systext.getText().toString());
                    dia = Integer.parseInt(diatext.getText().toString());
                    heart = Integer.parseInt(hearttext.getText().toString());
                    int buyuk = RandomDonINT();
                    int kucuk = RandomDonINT();
                    if(buyuk > kucuk){
                        // The base term is whole seconds elapsed minus one: total 12000 with 8500
                        // ms left gives 12 - (8 + 1) = 3. On the first tick
                        // millisUntilFinished/1000 is about the total, so the base is 0 or -1 and
                        // readings can be negative. Both branches give the larger multiplier to
                        // systext; base 3 with 14 and 10 reads 42 and 30.
                        systext.setText(String.valueOf(((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + sys)) * buyuk)));
                        diatext.setText(String.valueOf(((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + dia)) * kucuk)));
                    }else if(kucuk > buyuk){
                        systext.setText(String.valueOf(((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + sys)) * kucuk)));
                        diatext.setText(String.valueOf(((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + dia)) * buyuk)));
                    }else {
                        // Equal multipliers are pushed apart: base 3 with 12 and 12 gives 41 and
                        // 33.
                        systext.setText(String.valueOf((((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + sys)) * buyuk)+5)));
                        diatext.setText(String.valueOf((((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + dia)) * kucuk)-3)));
                    }

                    // Only the heart > 100 check sets nabiz to false, and no code here sets it
                    // back. After the pulse passes 100, it shows a fixed "100".
                    if(nabiz){
                        // An earlier pulse of zero or below shows the bare base, so base 3 after a
                        // 0 shows 3.
                        if(oncekinabiz == 0){
                            hearttext.setText(String.valueOf((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + heart))));
                        }else if(oncekinabiz < 0){
                            hearttext.setText(String.valueOf((int)(toplamsaniye / 1000 - (millisUntilFinished / 1000 + heart))));
                        }else {
                            // Once the pulse shown before is positive it is scaled by 10 and
                            // reduced by 14 to 21.
                            hearttext.setText(String.valueOf((int)((toplamsaniye / 1000 - (millisUntilFinished / 1000 + heart)) * 10) - (RandomDonINT() + 5)));
                        }
                    }else {
                        hearttext.setText("100");
                    }


                    // Values are read back after formatting so the checks below see exactly what
                    // is displayed.
                    heart = Integer.parseInt(hearttext.getText().toString());
                    sys = Integer.parseInt(systext.getText().toString());
                    dia = Integer.parseInt(diatext.getText().toString());

                    // Cancelling here also stops onFinish from running, so the bip is toggled
                    // once.
                    if(sys == 300 && dia == 150){
                        if(mediaPlayerbip.isPlaying()){
                            mediaPlayerbip.pause();
                        }else {
                            mediaPlayerbip.start();
                        }
                        ilerisaytimer.cancel();
                    }

                    if(heart > 100){
                        nabiz = false;
                    }
                  

                }catch (Exception ex){

                }finally {
                    // Runs even when a parse throws, so every tick vibrates whatever the readings
                    // are.
                    vibrateMY();
                }
            }
            @Override
            public void onFinish() {
                if(mediaPlayerbip.isPlaying()){
                    mediaPlayerbip.pause();
                }else {
                    mediaPlayerbip.start();
                }

                ilerisaytimer.cancel();
                // Stops any vibration still running from the last tick's pulse.
                vibrator.cancel();
            }
        };
        if(start){
            ilerisaytimer.start();
        }

    }

     /**
      * Counts the three fields down: every tick subtracts the remaining whole seconds from each,
      * so 120 with 4500 ms left becomes 116, and the drops shrink toward the end.
      */
     public void GeriSayTansiyonBul(int baslangic,int sayimmiktari){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
         Uri mediaPathbip = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.bip);
         try {
             mediaPlayer.setDataSource(getApplicationContext(), mediaPathbip);
             mediaPlayer.prepareAsync();
             if(mediaPlayer.isPlaying()){
                 mediaPlayer.pause();
             }else {
                 mediaPlayer.start();
             }

         } catch (IOException e) {
             e.printStackTrace();
         }

        // From here the field holds a click_down player prepared asynchronously, and vibrateMY
        // uses this one afterwards.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        Uri mediaPath = Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.click_down);
        try {
            mediaPlayer.setDataSource(getApplicationContext(), mediaPath);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        new CountDownTimer(baslangic,sayimmiktari) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sys,dia,heart;
                // There is no catch here: text that is not an integer throws NumberFormatException
                // out of onTick.
                sys = Integer.parseInt(systext.getText().toString());
                dia = Integer.parseInt(diatext.getText().toString());
                heart = Integer.parseInt(hearttext.getText().toString());
                systext.setText("" + (sys - (millisUntilFinished/1000)));
                diatext.setText("" + (dia - (millisUntilFinished/1000)));
                hearttext.setText("" + (heart - (millisUntilFinished/1000)));
                // Toggled on every tick, so the sound alternates between playing and paused.
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }else {
                    mediaPlayer.start();
                }
            }

            @Override
            public void onFinish() {
                mediaPlayer.stop();

            }
        }.start();

    }

    public void vibrateMY(){
        // A Handler built without a Looper binds to the calling thread's looper, so the Runnable
        // runs on that thread 100 ms later.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(vibrator.hasVibrator()){
                    vibrator.vibrate(60);
                    if(mediaPlayer.isPlaying()){
                        // A stopped MediaPlayer must be prepared again before start; prepare
                        // blocks until ready, so the click restarts from the beginning.
                        mediaPlayer.stop();
                        try {
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        mediaPlayer.start();
                    }
                }else {
                    // Without a vibrator no click is played either.
                    vibrator.cancel();
                }

            }
        },100);

    }
	
}
