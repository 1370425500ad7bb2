package unnamed;

/* A target a player holder attaches to. */
public interface AttachTarget {
}
