// Stand-in for the review library's task source: completes its task.
package d.f.b.e.a.g;

public class n<ResultT> {
    public final r<ResultT> a = new r<>();

    public void a(ResultT result) {
        a.result = result;
        a.complete = true;
        a.c();
    }
}
