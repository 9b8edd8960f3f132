// Stand-in for the review library's listener wrapper: runs a completion listener on its executor.
package d.f.b.e.a.g;

import java.util.concurrent.Executor;

public class g_2<ResultT> {
    private final Executor executor;
    private final a<ResultT> listener;

    public g_2(Executor executor, a<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(r<ResultT> task) {
        executor.execute(() -> listener.a(task));
    }
}
