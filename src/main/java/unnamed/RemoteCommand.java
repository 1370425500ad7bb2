package unnamed;

/** A command whose e() is the value sent. */
public class RemoteCommand {
    public Object value;

    public Object getValue() {
        return value;
    }
}
