/*
 * Robolectric tests of the launch flow against a local HTTP server. Before any test, startStub
 * runs stubs/GiftApiStub.java as a separate Java process, points farm2.api at the URL it prints,
 * and loads the expected gifts from the same JSON file. launch drives the splash screen until it
 * finishes and then starts the MainActivity it asked for, which the tests inspect. await pumps the
 * main looper against real time, so network replies and picture loads can reach the UI.
 */
package com.fenrodor.farm2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.fenrodor.farm2.api.Content;
import com.google.gson.Gson;
import java.io.FileReader;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static Process stub;
    private static Content[] gifts;

    @BeforeClass
    public static void startStub() throws Exception {
        // Runs the stub's source directly with the same JVM as the tests; argument 0 lets it bind
        // any free port.
        stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GiftApiStub.java", "0").start();
        // Blocks until the stub prints its base URL; the stub starts its server before printing,
        // so the server is ready once this line is read.
        System.setProperty("farm2.api", new Scanner(stub.getInputStream()).nextLine());
        gifts = new Gson().fromJson(new FileReader("stubs/gifts.json"), Content[].class);
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    /**
     * Checks at most 1000 rounds of 20 ms, about 20 s. Each round sleeps in real time for
     * background threads, then advances the paused main looper by 20 ms so that posted and delayed
     * messages run. The test fails if done never turns true.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 1000);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static MainActivity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fenrodor.farm2");
        assertEquals(".SplashActivity", launcher.getComponent().getShortClassName());
        // Adds wall-clock time to Robolectric's simulated uptime, because a delay may run on
        // either clock; one await round advances the sum by about 40 ms.
        long start = System.currentTimeMillis() + SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        await(splash::isFinishing);
        // The splash screen has to last at least 2000 ms on that combined count before it
        // finishes.
        assertTrue(System.currentTimeMillis() + SystemClock.uptimeMillis() - start >= 2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(".MainActivity", next.getComponent().getShortClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launchOpensTheListWithEveryGiftOrTellsOfAFailure() throws Exception {
        assertEquals(gifts.length, launch().getIntent().getParcelableArrayListExtra("contents").size());
        // setProperty returns the old URL, which is restored once setup returns, so the failing
        // address only takes effect if it is read during setup. Nothing should answer on localhost
        // port 1, so the request fails and a toast is expected.
        String api = System.setProperty("farm2.api", "http://localhost:1/");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.setProperty("farm2.api", api);
        await(splash::isFinishing);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsEachGiftWithItsPicture() throws Exception {
        ViewGroup list = launch().findViewById(R.id.rv_gifts);
        // getChildCount counts only rows that have been laid out, so this holds only while every
        // gift fits on the screen.
        assertEquals(gifts.length, list.getChildCount());
        for (int i = 0; i < gifts.length; i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.iv_background);
            // Pictures load asynchronously, so the test polls each row until its ImageView has a
            // drawable.
            await(() -> picture.getDrawable() != null);
        }
    }

    @Test
    public void codeButtonOpensThatGiftsCode() throws Exception {
        MainActivity main = launch();
        // Clicks the button in the second row, and expects a VIEW intent whose data is that gift's
        // code parsed as a Uri.
        main.<ViewGroup>findViewById(R.id.rv_gifts).getChildAt(1).findViewById(R.id.btn_copy_code).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(gifts[1].getCode()), opened.getData());
    }
}
