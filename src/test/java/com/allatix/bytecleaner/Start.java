/*
 * Test harness also used by MainScreenTest. launch registers fake storage and memory figures with
 * Robolectric's shadows, builds MainActivity through create, start and resume, and drains the main
 * looper; idleFor then moves time forward on that looper. The figures are set before setup because
 * the repositories read them on every call and the screen shows them as soon as launch returns.
 * showMainScreen prints the view tree with each text and gauge value once the animations have run.
 */
package com.allatix.bytecleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/**
 * Starts the app in Robolectric: a device with a 64 GB data partition (16 GB free) and 4 GB of RAM
 * (1 GB available), MainActivity launched, and the main screen printed once its animations end.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static final long GB = 1L << 30;

    public static ActivityController<MainActivity> launch() {
        // Counts are in blocks. Free blocks stay at 0 because StorageRepository reads only total
        // and available bytes, which gives 48 of 64 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(),
                (int) (64 * GB / ShadowStatFs.BLOCK_SIZE), 0, (int) (16 * GB / ShadowStatFs.BLOCK_SIZE));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4 * GB;
        memoryInfo.availMem = GB;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The do-while body runs once even for 0, so work posted during setup finishes before the
        // controller is returned.
        idleFor(0);
        return controller;
    }

    /** Runs the main looper for a while, a frame (16 ms) at a time so that animations move. */
    public static void idleFor(long millis) {
        do {
            // min keeps the last step exact: idleFor(40) advances 16, 16 and then 8 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(millis, 16)));
            millis -= 16;
        } while (millis > 0);
    }

    @Test
    public void showMainScreen() {
        MainActivity activity = launch().get();
        idleFor(1500);
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        Object state = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof ArcProgress ? ((ArcProgress) view).getProgress() + "%" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + state);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
