package com.seldenex.gv;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, against a fresh stand-in server: launches it from its launcher
 * intent and follows the screens it starts.
 */
public abstract class AppHarness {

    /**
     * loadMoreAfterAFailure replaces this server. Tests should read the field rather than keep
     * their own reference.
     */
    protected StubServer server;
    /**
     * Every controller opened, so closeFinished can drive the screens that finished through their
     * lifecycle.
     */
    protected final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Each test is a fresh start of the app's process: the singletons that an earlier test
        // left behind are dropped, and the database opens in this test's files.
        TopUpActivity.isPaying = false;
        reset(com.seldenex.gv.database.SdkInitializer.class, "instance", null);
        reset(com.seldenex.gv.util.LiveManager.class, "instance", null);
        reset(com.seldenex.gv.util.PathManager.getInstance(), "rootPath", null);
        // Zero lets the first tap of a test through the tap guard.
        reset(com.seldenex.gv.util.AppUtil.class, "lastClickTime", 0L);
        // The screens of earlier tests stay subscribed to the bus that they registered with.
        reset(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // Must come after the reset of its instance, or the reset would drop the freshly built
        // one.
        com.seldenex.gv.database.SdkInitializer.init();
        // The pay services answer "not paid" unless a test says otherwise.
        com.alipay.sdk.app.PayTask.resultStatus = "6001";
        com.tencent.mm.sdk.openapi.WXAPIFactory.payAnswer = -2;
        // The Alipay order server is the stand-in on this machine.
        com.seldenex.gv.util.PrefUtil.putString("alipay_order_host", "127.0.0.1:9083");
        // The phone's shared storage is mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // ButterKnife's click debouncing re-enables itself through the main looper, whose queue
        // Robolectric clears between tests.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Set to true, so the first click of a test is not swallowed by a re-enable that never
        // ran.
        enabled.set(null, true);
    }

    /** A field of an object, or a static field of a class, made accessible. */
    private static java.lang.reflect.Field field(Object owner, String name) throws ReflectiveOperationException {
        // A Class means a static field of that class. getDeclaredField does not search
        // superclasses, so the field must be declared on that exact type.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void reset(Object owner, String field, Object value) throws ReflectiveOperationException {
        // Static fields take a null receiver.
        field(owner, field).set(owner instanceof Class ? null : owner, value);
    }

    static Object read(Object owner, String field) {
        try {
            return field(owner, field).get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test with its cause, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Lets the app's tap guard (AppUtil.isQuickClick, 300 ms of real time) pass, as a person's next tap would. */
    protected static void waitOutTapGuard() {
        // Uses the wall clock, so this really waits up to 300 ms. The field must hold a long, or
        // the cast throws.
        waitFor("the tap guard", () -> System.currentTimeMillis()
                - (long) read(com.seldenex.gv.util.AppUtil.class, "lastClickTime") >= 300);
    }

    @After
    public void stopServer() {
        // Runs after every test, so the next test starts with a new server.
        server.close();
    }

    /**
     * Scrolls a list to its end while the server is down, waits for the failure, and scrolls to
     * the end again once the server is back with the same state.
     */
    protected void loadMoreAfterAFailure(android.support.v7.widget.RecyclerView list) throws java.io.IOException {
        // Cleared so the wait below sees only this failure's toast.
        org.robolectric.shadows.ShadowToast.reset();
        server.close();
        // 100000 px reaches the end of any list.
        list.scrollBy(0, 100000);
        // Must match the app's failure text exactly.
        waitFor("the failure", () -> "加载失败".equals(lastToast()));
        // The same store keeps the data, so the retry sees the same items.
        server = new StubServer(server.store);
        // A list already at its end does not scroll. Moving back first lets the next scroll reach
        // the end again.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
    }

    /** Starts the app from its launcher intent and lets the splash screen pass. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(intent);
        // Must cover the splash screen's delay, or follow finds no started screen and fails.
        idleFor(600);
        return follow();
    }

    /** Creates, starts and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            // The intent must name its component. Implicit intents are not resolved here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, resume and makes the window visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the screens that finished through pause, stop and destroy, as Android does. */
    protected void closeFinished() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Screens already destroyed are skipped, so calling this twice destroys nothing twice.
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Opens the screen that the app asked to start last. */
    protected Activity follow() {
        // Robolectric hands out each started intent only once, so a screen is followed only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return open(next);
    }

    /** Taps a view after the main thread has run what was pending, as between two real taps. */
    protected static void click(View view) {
        // Runs pending work first, such as the debounce re-enable. The idle afterwards runs what
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main thread until the condition holds; network answers arrive on other threads.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A ten-second deadline in real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The main thread's clock moves on as real time does.
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Leaves time for the network threads to deliver their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. The loop still runs until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + lastToast() + ")");
    }

    /** The text of the toast shown last. */
    protected static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Toasts with their own layout carry their text in a view with the id text. Plain toasts
        // fall through to Robolectric's record.
        if (toast.getView() != null && toast.getView().findViewById(R.id.text) != null) {
            return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts the screen shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped along with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The order is depth-first, by child index.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
