/*
 * Walks the app one screen at a time. Each step runs the main looper for about 1.5 seconds, prints
 * the visible texts, then waits up to about 3 seconds for the next started activity and builds it
 * from that intent. The walk stops after eight screens, when nothing starts, or when an intent has
 * no component, meaning it names no class of this app. Whatever screen was built last is drawn.
 */
package com.cyvabex.th;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README, start.sh): the app from SplashActivity under Robolectric, against
 * the backend replacement already running on this machine. Prints each screen it reaches and the
 * texts it shows; on the landing screen it goes on as a guest. The last screen is drawn to
 * target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Eight steps at most, so screens that keep starting one another cannot run the walk
        // forever.
        for (int step = 0; step < 8 && screen != null; step++) {
            settle();
            print(screen);
            if (screen instanceof LandingActivity) {
                // The guest button is clicked before waiting, so the activity it starts is the one
                // found next.
                screen.findViewById(R.id.button_invited).performClick();
            }
            Intent next = waitForNext(screen);
            // A null intent means nothing started within the wait. An intent without a component
            // names no class to build, and only that kind is printed.
            if (next == null || next.getComponent() == null) {
                if (next != null) {
                    System.out.println("== hands on to another app: " + next);
                }
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The intent goes to buildActivity so that the new screen receives its extras.
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        draw(screen);
    }

    private static void settle() throws InterruptedException {
        // 150 rounds of idle plus a 10 ms sleep come to roughly 1.5 seconds, which lets answers
        // from other threads reach the main looper.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Intent waitForNext(Activity screen) throws InterruptedException {
        // Polls for about 3 seconds and returns null if no activity was started in that time.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A view that is not visible is skipped along with its whole subtree, so only shown texts
        // are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons and edit fields are TextView subclasses, so their
        // labels and contents print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void draw(Activity screen) {
        try {
            View root = screen.getWindow().getDecorView();
            // The root is measured with EXACTLY specs at 1080 by 1920, so its size matches the
            // bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // The class's native graphics mode lets this draw real pixels.
            root.draw(new Canvas(bitmap));
            File file = new File("target/last-screen.png");
            // The path is relative to the working directory. A missing target folder makes the
            // open fail, and the catch below reports it.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== drawn to " + file.getPath());
        } catch (Throwable t) {
            System.out.println("== the screen could not be drawn here: " + t);
        }
    }
}
