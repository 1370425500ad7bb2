package unnamed;

/** Holder whose o value is snapshotted. */
public class pX {
    public Object o;
}
