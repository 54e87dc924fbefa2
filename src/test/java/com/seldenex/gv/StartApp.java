package com.seldenex.gv;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server, launches the app from its manifest
 * (VocApp, then SplashActivity from the launcher intent), lets the splash run, and prints the
 * screen it reached and the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppHarness {

    @Test
    public void start() {
        Activity screen = launch();
        waitFor("the screen to settle", () -> true);
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        // Prints every text under the decor view, one per line, indented under the screen's name.
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
