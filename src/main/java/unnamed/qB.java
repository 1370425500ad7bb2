package unnamed;

/** A command whose e() is the value sent. */
public class qB {
    public Object value;

    public Object e() {
        return value;
    }
}
