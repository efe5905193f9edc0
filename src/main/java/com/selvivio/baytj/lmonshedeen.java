/*
 * Shows one of ten drawables, n1 to n10, as the background of a layout, advancing by one on each
 * button press and wrapping back to the first.
 */
package com.selvivio.baytj;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class lmonshedeen extends AppCompatActivity {

    private int runvideocount=0;
    private String videoName="a";
    VideoView  vplayer;
    private int picnum=0;
    LinearLayout mainpic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lmonshedeen);

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    public void btn_clk(View view) {

        // picnum starts at 0, so the first press shows n1. After n10 it returns to n1. The
        // resource is looked up by its fully qualified name.
        picnum++;
        if (picnum > 10) {
            picnum = 1;
        }
        int rid = getResources().getIdentifier("com.selvivio.baytj:drawable/n" + picnum, null, null);
        mainpic = findViewById(R.id.mainpic);
        mainpic.setBackgroundResource(rid);
    }
}
