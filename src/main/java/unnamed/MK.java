package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/* A spherical video surface view's texture, surface and surface listeners. */
public class MK {
    public final CopyOnWriteArrayList<Yl> o = new CopyOnWriteArrayList<>();
    public SurfaceTexture u;
    public Surface v;
}
