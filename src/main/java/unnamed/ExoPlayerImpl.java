/*
 * The player role of PlayerHolder (media3 ExoPlayerImpl internals); the app plays with the real
 * androidx.media3 ExoPlayer.
 */
package unnamed;

import android.util.SparseBooleanArray;
import java.util.ArrayList;

public abstract class ExoPlayerImpl extends PlayerHolder {
    public SourceFactory F;
    public int W;
    public final ArrayList D = new ArrayList();
    public SJ a0;
    public boolean E;
    public boolean V;
    public int U;
    public oD v0;
    public Internal z;
    public long L;
    public long J;
    public long K;
    public Commands c0;

    public ExoPlayerImpl() {
        super(2);
    }

    public abstract void A2();

    public abstract int Z1(oD info);

    public abstract long U1();

    public abstract oD g2(oD info, VN timeline, Object periodPosition);

    public abstract Object h2(VN timeline, int windowIndex, long positionMs);

    public abstract void y2(oD info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int oldMaskingIndex, boolean repeatCurrentItem);

    public abstract long W1(oD info);

    public abstract VN X1();

    public abstract boolean f2();

    public abstract int T1();

    public abstract int c2();

    public abstract boolean b2();

    public abstract void p2(boolean playWhenReady);

    public abstract long a2();

    public interface SourceFactory {
        Z6 b(ny item);
    }

    public static final class Internal {
        public Messages w;
    }

    public interface Messages {
        Message a(int what, Object obj);
    }

    public interface Message {
        void b();
    }

    public static final class Commands {
        public final Flags a;

        public Commands(Flags flags) {
            this.a = flags;
        }
    }

    public static final class Flags {
        public final SparseBooleanArray a;

        public Flags(SparseBooleanArray flags) {
            this.a = flags;
        }
    }
}
