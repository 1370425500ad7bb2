package unnamed;

/** Sends a command to a remote service. */
public interface CommandSender {
    void sendCommand(RemoteCommand command);
}
