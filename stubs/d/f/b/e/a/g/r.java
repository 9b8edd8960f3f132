// Stand-in for the review library's task: its result and the queue of completion listeners.
package d.f.b.e.a.g;

import java.util.ArrayList;

public class r<ResultT> {
    public final Queue b = new Queue();
    boolean complete;
    ResultT result;

    public boolean g() {
        return complete;
    }

    public ResultT f() {
        return result;
    }

    // Runs the queued listeners once complete.
    public void c() {
        if (complete) {
            for (g_2<ResultT> listener : b) {
                listener.a(this);
            }
            b.clear();
        }
    }

    public class Queue extends ArrayList<g_2<ResultT>> {
        public void a(g_2<ResultT> listener) {
            add(listener);
        }
    }
}
