package com.selvivio.baytj;

import android.app.Application;

// The app's Application class, named in the manifest: it holds the name of the video that the
// player opens on. Nothing chooses one yet, so it is the first built-in video.
public class Global extends Application {

    String sname = "s1";

    public String get_sname() {
        return sname;
    }
}
