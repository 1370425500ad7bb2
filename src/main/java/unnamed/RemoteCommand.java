package unnamed;

/** A command whose getValue() is the value sent. */
public class RemoteCommand {
    public Object value;

    public Object getValue() {
        return value;
    }
}
