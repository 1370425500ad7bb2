package unnamed;

/* A request body stream. */
public class DataStream {
}
