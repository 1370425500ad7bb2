package unnamed;

import android.os.IInterface;

public interface j30 extends IInterface {
    void d1(g30 callback);

    void l1(Am0 data);

    void y(int code);
}
