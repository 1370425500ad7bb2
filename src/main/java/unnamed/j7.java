package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class j7 implements jm {
    public final Pn[] d;
    public final long[] e;
    public int f;
    public final int b;

    public final EO a;
    public final int[] c;

    public j7(EO a, int[] tracks) {
        int length = tracks.length;
        zt.o(length > 0);
        this.a = a;
        this.b = tracks.length;
        this.d = new Pn[this.b];
        for (int i = 0; i < tracks.length; i++) {
            this.d[i] = a.d[tracks[i]];
        }
        Arrays.sort(this.d, new i7(0));
        this.c = new int[this.b];
        for (int i2 = 0; i2 < this.b; i2++) {
            this.c[i2] = a.a(this.d[i2]);
        }
        this.e = new long[this.b];
    }

    @Override
    public final EO k() {
        return this.a;
    }

    @Override
    public final int length() {
        return this.c.length;
    }

    @Override
    public final Pn l() {
        return this.d[n()];
    }

    @Override
    public final int j() {
        return this.c[n()];
    }

    @Override
    public final int f(int i) {
        return this.c[i];
    }

    @Override
    public final Pn d(int i) {
        return this.d[i];
    }

    @Override
    public void e() {
    }

    @Override
    public void i() {
    }

    @Override
    public final boolean o(int i, long j) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean excluded = c(i, elapsedRealtime);
        for (int i3 = 0; i3 < this.b && !excluded; i3++) {
            excluded = i3 != i && !c(i3, elapsedRealtime);
        }
        if (!excluded) {
            return false;
        }
        int unused = sQ.a;
        long until = elapsedRealtime + j;
        // saturate at Long.MAX_VALUE when the addition overflows
        this.e[i] = Math.max(this.e[i], ((j ^ until) & (elapsedRealtime ^ until)) < 0L ? Long.MAX_VALUE : until);
        return true;
    }

    @Override
    public final boolean c(int i, long j) {
        return this.e[i] > j;
    }

    @Override
    public int h(long j, List list) {
        return list.size();
    }

    @Override
    public final int t(int i) {
        for (int i2 = 0; i2 < this.b; i2++) {
            if (this.c[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        if (this.f == 0) {
            this.f = (System.identityHashCode(this.a) * 31) + Arrays.hashCode(this.c);
        }
        return this.f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        j7 other = (j7) obj;
        return this.a.equals(other.a) && Arrays.equals(this.c, other.c);
    }

    @Override
    public final void b(boolean z) {
    }

    @Override
    public void p(float f) {
    }
}
