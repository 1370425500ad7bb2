package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class S6 implements N5 {
    public L5 activeInputFormat;
    public L5 activeOutputFormat;
    public ByteBuffer f;
    public L5 inputFormat;
    public boolean h;
    public L5 outputFormat;
    public ByteBuffer g;

    public S6() {
        ByteBuffer byteBuffer = N5.a;
        this.f = byteBuffer;
        this.g = byteBuffer;

        L5 format = L5.e;
        this.inputFormat = format;
        this.outputFormat = format;
        this.activeInputFormat = format;
        this.activeOutputFormat = format;
    }

    public void c() {
    }

    public void e() {
    }

    @Override
    public final L5 h(L5 format) throws M5 {
        this.inputFormat = format;
        this.outputFormat = b(format);
        return a() ? this.outputFormat : L5.e;
    }

    @Override
    public final void flush() {
        this.g = N5.a;
        this.h = false;

        this.activeInputFormat = this.inputFormat;
        this.activeOutputFormat = this.outputFormat;

        c();
    }

    @Override
    public final void f() {
        flush();
        this.f = N5.a;

        L5 format = L5.e;
        this.inputFormat = format;
        this.outputFormat = format;
        this.activeInputFormat = format;
        this.activeOutputFormat = format;

        e();
    }

    @Override
    public ByteBuffer g() {
        ByteBuffer out = this.g;
        this.g = N5.a;
        return out;
    }

    @Override
    public boolean j() {
        return this.h && this.g == N5.a;
    }

    // Reuses the direct buffer when it is large enough and makes it the pending output.
    public final ByteBuffer l(int minimumCapacity) {

        if (this.f.capacity() < minimumCapacity) {

            this.f =
                    ByteBuffer.allocateDirect(minimumCapacity)
                            .order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.f).clear();
        }

        this.g = this.f;

        return this.f;
    }

    @Override
    public boolean a() {
        return this.outputFormat != L5.e;
    }

    public void d() {
    }

    @Override
    public final void i() {
        this.h = true;
        d();
    }

    public abstract L5 b(L5 format) throws M5;
}
