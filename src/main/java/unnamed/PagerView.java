package unnamed;

/* A paged tab strip: its listener and the selected index. */
public class PagerView {
    public PagerListener listener;
    public int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void select(Object tab, int index) {
        currentIndex = index;
    }
}
