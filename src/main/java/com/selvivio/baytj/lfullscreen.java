/*
 * Full-screen player that loops one video at a time, either a bundled raw clip named s1 to s14 or
 * a downloaded songN.mp4 under Downloads/songs. onCreate reads the starting clip name from the
 * Global application object and hands it to playTheVideo. The Next and Previous handlers step
 * through the bundled clips, then through the downloaded files, wrapping between the two groups,
 * and then replay. The fields videoName and vnum are shared state that the handlers and both scan
 * helpers read and rewrite. Each press also counts toward showing an interstitial ad.
 */
package com.selvivio.baytj;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class lfullscreen extends AppCompatActivity {

    VideoView vplayer;
    /**
     * Current clip as one letter plus a number: "s" picks a bundled raw video and any other letter
     * a downloaded file.
     */
    String videoName;
    int vnum;
    String vtype;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    /**
     * Counts Next and Previous presses since the last interstitial was shown. Both buttons share
     * it.
     */
    private int runvideocount = 0;
    private Global global;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lfullscreen);


        Bundle extras = new Bundle();

        extras.putBoolean("is_designed_for_families", true);


        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_idfull));
        // The built request is kept in adRequest so the button handlers can reload the same
        // child-directed request after each show.
        mInterstitialAd.loadAd(adRequest = new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());

        vplayer = findViewById(R.id.vplayer);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(vplayer);
        vplayer.setMediaController(mediaController);

        // This cast needs the app's Application class to be Global. get_sname supplies the clip
        // name the player opens with.
        global = (Global) getApplicationContext();

        videoName = global.get_sname();

        playTheVideo(videoName);
    }

    private void playTheVideo(String videoName) {

        // videoName must be one letter followed by a decimal integer, such as "s3" or "v7".
        // Otherwise parseInt throws NumberFormatException.
        vnum = Integer.parseInt(videoName.substring(1));
        this.videoName=videoName;
        if (this.videoName.substring(0, 1).equals("s")) {
            int resId = getResources().getIdentifier("s" + vnum, "raw", getPackageName());
            String musicPath = "android.resource://" + getPackageName() + "/" + resId;

            vplayer.setVideoURI(Uri.parse(musicPath));
            vplayer.start();
            vplayer.canSeekForward();
            // Restarting on completion makes the clip loop until a button picks another.
            vplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    vplayer.start();
                }
            });
        } else {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/songs/song" + vnum + ".mp4";
            String pathonline = "https://songs.example/songs/song" + vnum + ".mp4";

            File file = new File(path);
            if (file.exists()) {
                vplayer.setVideoPath(path);
                vplayer.start();
                vplayer.canSeekForward();
                vplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        vplayer.start();
                    }
                });

            } else {
                // With no local file, only a toast is shown and the player is not given a new
                // source.
                Toast.makeText(getBaseContext(), R.string.not_download, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    // Moves to the next downloaded song, falling back to the first built-in video when none is left.
    private void setnextsongfile() {
        boolean file_exist = false;

        // Example: from v3 with only song7 present, song4, song5 and song6 are skipped and
        // videoName becomes v7. If no file turns up before vnum reaches 10, it wraps to the
        // bundled s1.
        vnum = Integer.parseInt(videoName.substring(1));

        vnum++;

        videoName = "v" + vnum;

        while ( !file_exist) {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/songs/song" + vnum + ".mp4";

            File file = new File(path);
            if (file.exists()) {

                videoName = "v" + vnum;
                file_exist = true;
            } else {

                vnum++;
                if (vnum >= 10) {
                    videoName = "s1";
                    file_exist = true;
                }

            }
        }
    }

    // Moves to the previous downloaded song, falling back to the last built-in video when none is left.
    private void setprevsongfile() {
        boolean file_exist = false;
        // This mirrors the forward scan. From v10 it checks song9 downward, and reaching 0 wraps
        // to the last bundled clip, s14.
        vnum = Integer.parseInt(videoName.substring(1));
        vnum--;
        videoName = "v" + vnum;


        while (!file_exist) {

            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/songs/song" + vnum + ".mp4";

            File file = new File(path);
            if (file.exists()) {

                videoName = "v" + vnum;
                file_exist = true;
            } else {

                vnum--;
                if (vnum <= 0) {
                    videoName = "s14";
                    file_exist = true;
                }

            }
        }
    }

    public void btn_next(View view) {
        vtype = videoName.substring(0, 1);
        if (vtype.equals("s")) {
            vnum = Integer.parseInt(videoName.substring(1));
            vnum++;
            videoName = "s" + vnum;
            // Built-in videos run s1 to s14. Stepping past s14 hands off to the downloaded-song
            // scan, which starts at song1.
            if (vnum > 14) {
                videoName = "v0";
                setnextsongfile();
            }
        } else {
            setnextsongfile();
        }
        // Every branch above leaves videoName set, and this single call plays it.
        playTheVideo(videoName);

        //for  ads
        runvideocount++;

        // The first interstitial can show on the fourth press. Resetting to 1 spaces later ones
        // every third press. If the ad isn't loaded yet, the count keeps rising, so the ad shows
        // on the first press after it loads. An ad shows only once, so the next one is asked for.
        if (runvideocount > 3){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(adRequest);
                runvideocount = 1;
            } else {
                Log.println(Log.DEBUG, "tag", "The interstitial wasn't loaded yet.");
            }
        }
    }

    public void btn_priv(View view) {
        if (videoName.substring(0, 1).equals("s")) {
            int j = Integer.parseInt(videoName.substring(1));
            j--;
            videoName = "s" + j;
            // Stepping below s1 hands off to the downloaded-song scan, which starts at song9.
            if (j < 1) {
                videoName = "v10";
                setprevsongfile();
            }
        } else {
            setprevsongfile();
        }
        playTheVideo(videoName);

        //for  ads
        runvideocount++;

        // This uses the same ad pacing as btn_next. Because runvideocount is shared, presses of
        // either button count toward the next ad.
        if (runvideocount > 3){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(adRequest);
                runvideocount = 1;
            } else {
                Log.println(Log.DEBUG, "tag", "The interstitial wasn't loaded yet.");
            }
        }
    }
}
