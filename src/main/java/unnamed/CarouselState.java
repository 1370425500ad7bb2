package unnamed;

import java.util.ArrayList;

/** Items and position of the home hero carousel. */
public final class CarouselState {
    public ArrayList items = new ArrayList();
    public int currentIndex;
    public boolean autoAdvance = true;
}
