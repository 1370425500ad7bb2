package unnamed;

import java.util.List;

/* A parsed streaming manifest that can be narrowed to a list of stream keys. */
public interface StreamManifest {
    Object copy(List keys);
}
