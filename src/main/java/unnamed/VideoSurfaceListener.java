package unnamed;

/* A video surface listener: target receives the new surface (null when released). */
public class VideoSurfaceListener {
    public final Target target;

    public VideoSurfaceListener(Target target) {
        this.target = target;
    }

    public interface Target {
        void onSurfaceChanged(Object surface);
    }
}
