package unnamed;

import java.util.List;

public interface PositionCallback {
    int checkPosition(long position);

    List subList(long position);
}
