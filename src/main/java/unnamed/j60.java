package unnamed;

import android.os.IInterface;

public interface j60 extends IInterface {
    void v1(e60 callback, String value);
}
