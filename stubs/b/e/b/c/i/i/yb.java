// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.i.i;

import java.util.concurrent.Executor;

/** A Play services task helper under its short name: c(executor, task) runs task on executor. */
public final class yb {
    private yb() {
    }

    public static void c(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
