/*
 * Holds one shared listener whose callback ignores the finished task; it keeps no state, so one
 * instance serves every call.
 */
package app.taekwondo.core.support;

import d.f.b.e.a.g.a;
import d.f.b.e.a.g.r;

/** The review flow's end needs no action: the app goes on exiting. */
public class ReviewFlowCompleteListener implements a<Void> {

    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener();

    @Override
    public void a(r<Void> task) {
    }
}
