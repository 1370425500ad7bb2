package unnamed;

/* A video surface listener: o receives the new surface (null when released). */
public class Yl {
    public final Target o;

    public Yl(Target o) {
        this.o = o;
    }

    public interface Target {
        void t2(Object surface);
    }
}
