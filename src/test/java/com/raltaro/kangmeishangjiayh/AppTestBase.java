package com.raltaro.kangmeishangjiayh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs each test in Robolectric against the server stand-in (started once, its data reset before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Requests taken by the app's network scheduler and not yet answered to the main looper. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();
    /** What a request's handler threw on the main looper (the app would crash there). */
    private static final List<Throwable> CRASHES = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
        final Scheduler counted = Schedulers.from(new Executor() {
            @Override
            public void execute(final Runnable request) {
                REQUESTS.incrementAndGet();
                NETWORK.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            request.run();
                        } finally {
                            REQUESTS.decrementAndGet();
                        }
                    }
                });
            }
        });
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable crash) {
                CRASHES.add(crash);
            }
        });
        RxJavaPlugins.setSingleSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return counted;
            }
        });
    }

    @Before
    public void resetServer() {
        StubServer.reset();
        CRASHES.clear();
    }

    /**
     * Nothing of this test runs in the next: its requests are answered within it (a handler that threw fails it), its
     * screens (which Robolectric never destroys, and ProjectDetailsActivity never unregisters) leave the EventBus, and
     * Glide's tear-down ends its image loads.
     */
    @After
    public void finishWork() throws Exception {
        awaitAnswers();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Glide.tearDown();
        if (!CRASHES.isEmpty()) {
            throw new AssertionError("a request's handler crashed", CRASHES.get(0));
        }
    }

    /** Runs the main looper until every request sent so far is answered and its answer handled. */
    protected static void awaitAnswers() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return REQUESTS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** Holds the requests sent from now on until the returned latch is counted down. */
    protected static CountDownLatch holdRequests() {
        final CountDownLatch latch = new CountDownLatch(1);
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        return latch;
    }

    /** What WelcomeActivity does on 同意: the flag, then the set-up that waits for consent. */
    protected static void consent() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        BaseApplication.getInstance().initThirdConfig();
    }

    /** What the sign-in stand-in stores. */
    protected static void signIn() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** A user's tap: the click, then what it posts to the main looper. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs what is posted to the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id in an activity or a view. */
    protected static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Lays a list out on a tall screen, so that all its rows are built. */
    protected static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The name_tv texts of the rows, in order. */
    protected static List<String> names(View list) {
        RecyclerView rv = layOut((RecyclerView) list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(text(rv.getChildAt(i), R.id.name_tv));
        }
        return names;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
