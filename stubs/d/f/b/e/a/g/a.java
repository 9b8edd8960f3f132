// Stand-in for the review library's task completion listener.
package d.f.b.e.a.g;

public interface a<ResultT> {
    void a(r<ResultT> task);
}
