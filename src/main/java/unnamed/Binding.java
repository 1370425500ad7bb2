package unnamed;

/* An encoder registered for a data class. */
public interface Binding {
}
