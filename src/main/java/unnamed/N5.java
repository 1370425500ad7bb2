/*
 * An audio processor (media3 AudioProcessor): configure h, isActive a, getOutput g, queueEndOfStream i,
 * isEnded j, flush, reset f.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface N5 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    L5 h(L5 format) throws M5;

    boolean a();

    ByteBuffer g();

    void i();

    boolean j();

    void flush();

    void f();
}
