package unnamed;

/* A listener registered in an ads SDK listener set. */
public class ListenerKey {
}
