/*
 * A playback service: whether it is ready, and the controller that takes its commands.
 */
package unnamed;

public class PlaybackService {
    public boolean isReady;
    public Controller controller;

    public interface Controller {
        void sendCommand(int command);
    }
}
