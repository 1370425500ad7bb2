package unnamed;

public final class j3 implements oC {
    public final Q6 a;

    public j3(Q6 activity) {
        this.a = activity;
    }

    @Override
    public final void a() {
        Q6 activity = a;
        v3 delegate = activity.n();
        delegate.a();
        ((q3) activity.s.r).c("androidx:appcompat");
        delegate.c();
    }
}
