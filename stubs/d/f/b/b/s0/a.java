// Stand-in for the music player's analytics collector: d_5.a lists the media periods it tracks.
package d.f.b.b.s0;

import java.util.ArrayList;
import java.util.List;

public class a {

    public b_3 d_5 = new b_3();

    // Drops a period.
    public void H(int windowIndex, Object period) {
        d_5.a.removeIf(info -> info.a == period);
    }

    public static class b_3 {
        public List<a_2> a = new ArrayList<>();
    }

    // A tracked period and its window index.
    public static class a_2 {
        public Object a;
        public int c;
    }
}
