package unnamed;

import java.util.Set;

public interface PlaybackController {
    boolean a();

    Set b();

    void c(String message);

    void d(go0 callback);

    int e();

    boolean f();

    Gm[] g();

    void h();

    void i(X6 listener);

    String j();

    void k();

    boolean l();

    void m(bs target, Set values);
}
