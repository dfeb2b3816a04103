package com.fenlero.pamusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import com.fenlero.pamusicplayer.player.PlaybackDevice;

import lastfm.LastFmServer;
import videosearch.VideoSearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the device's part only. Runs the music web service and video
 * search stand-ins (the app's HTTP and HTTPS go through them as proxies), seeds the media store, lets Android's binding of the
 * playback service work, starts the launcher activity of the manifest as Android does, lets it
 * run for a moment, then writes the screen to target/screen.png and prints the text that is
 * visible on it. Not named *Test, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        LastFmServer lastFm = new LastFmServer(0);
        // The servers' ports are read back and set as JVM proxy properties. Plain HTTP requests
        // then reach the music web service server, and HTTPS requests reach the video search
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(lastFm.getPort()));
        VideoSearchServer videoSearch = new VideoSearchServer(0).start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(videoSearch.getPort()));
        // The trust store makes HTTPS clients accept the video search server's certificate. These
        // properties are set before run() so they are in place before the first connection reads
        // them.
        System.setProperty("javax.net.ssl.trustStore", VideoSearchServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", VideoSearchServer.PASSWORD);
        try {
            run();
        } finally {
            lastFm.stop();
            videoSearch.stop();
        }
    }

    private void run() throws Exception {
        // The provider is registered and filled before the activity starts, so the first library
        // query already finds the songs.
        MediaStoreSeed.install();
        MediaStoreSeed.addSongsFile();
        Application context = RuntimeEnvironment.getApplication();
        PlaybackDevice.bindService(context);

        // The launcher comes from the manifest instead of a named class, so a different launcher
        // activity is picked up without changes here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is laid out before settle runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        View screen = activity.getWindow().getDecorView();
        // -Dpage=<tab title> opens that tab of the library first, as a tap on it would
        String page = System.getProperty("page");
        if (page != null) {
            selectTab(screen, page);
            settle();
        }

        // createBitmap throws on a zero width or height, so this has to follow layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or the
        // stream fails to open.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png. Visible text:");
        printText(screen);
    }

    /**
     * This waits about a second in all. There are 50 rounds of 20 ms of real time, for work on
     * other threads such as network replies, each followed by 20 ms of main-looper time so posted
     * and delayed main-thread work runs.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * This walks the whole view tree depth-first. Every TabLayout found selects the tab whose
     * title matches, ignoring case. With no match nothing changes, and if two tabs match, the
     * later one ends up selected.
     */
    private static void selectTab(View view, String title) {
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                    tabs.getTabAt(i).select();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                selectTab(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }

    private static void printText(View view) {
        // A view that is hidden itself or by a parent, or lies wholly off screen, is skipped along
        // with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty text views are left out. Each view prints before its children, so the output
        // follows the tree from the top down.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
