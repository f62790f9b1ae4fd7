/*
 * Groups executors for background work behind one object. The no-argument constructor creates a
 * single-thread executor, a pool of three threads and a main-thread executor, and passes them to
 * the three-argument constructor, which keeps the first of them as the disk executor. A nested
 * Kotlin function reference wraps that no-argument constructor, and SingletonHolder passes it to
 * its Singleton base.
 */
package quadetix.storiesbook.biblestories.imageloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public class AppExecutors {

    /**
     * Single-threaded when built by the no-argument constructor, so disk tasks run one at a time
     * in submission order.
     */
    private final Executor diskExecutor;

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        diskExecutor = diskIO;
    }

    /**
     * Posts each command to a Handler on the main looper, so it runs later on the UI thread rather
     * than inside execute.
     */
    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * getName and getSignature describe the no-argument constructor and getOwner its class,
     * matching what invoke calls.
     */
    static final class AppExecutorsConstructor extends FunctionReference implements Function0 {
        public static final AppExecutorsConstructor instance = new AppExecutorsConstructor();

        AppExecutorsConstructor() {
            super(0);
        }

        @Override
        public final AppExecutors invoke() {
            return new AppExecutors();
        }

        @Override
        public final String getName() {
            return "<init>";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AppExecutors.class);
        }

        @Override
        public final String getSignature() {
            return "<init>()V";
        }
    }

    public static final class SingletonHolder extends Singleton<AppExecutors> {
        private SingletonHolder() {
            super(AppExecutorsConstructor.instance);
        }
    }
}
