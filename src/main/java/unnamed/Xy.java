package unnamed;

/** Sends a command to a remote service. */
public interface Xy {
    void sendCommand(qB command);
}
