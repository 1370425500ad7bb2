/*
 * Lazily parses boxes from a buffer source, reading from index up to endIndex and yielding one
 * box per call to next(). hasNext() parses one box ahead and caches it in next. EOF_MARKER in that
 * field records that the end was reached, so later hasNext() calls answer without parsing. Each
 * parse moves the source's buffer to index while holding a lock on the source, then stores the
 * position where the parser stopped. This keeps reads correct when other users of the source move
 * its position.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class MessageIterator implements Iterator, Closeable, AutoCloseable {
    /**
     * Sentinel kept in next to mean "no more boxes"; compared by identity and never returned to
     * callers.
     */
    public static final NamedBox EOF_MARKER = new NamedBox("eof ", 1);
    public BoxParser parser;
    public BufferSource source;
    /**
     * Holds a box that hasNext() has already parsed, or EOF_MARKER, or null when nothing is
     * cached.
     */
    public Box next = null;
    public long index = 0L;
    public long endIndex = 0L;
    public final ArrayList items = new ArrayList<>();

    static {
        LogFactory.getLogger(MessageIterator.class);
    }

    @Override
    public final Box next() {
        Box current = this.next;
        // A cached box is handed out and the cache is cleared. The marker is not returned, so the
        // bounds check below runs again.
        if (current != null && current != EOF_MARKER) {
            this.next = null;
            return current;
        }
        BufferSource source = this.source;
        // With no source or no bytes left, the end is recorded and the call throws instead of
        // parsing.
        if (source == null || this.index >= this.endIndex) {
            this.next = EOF_MARKER;
            throw new NoSuchElementException();
        }
        try {
            synchronized (source) {
                ((Buffer) this.source.buffer).position((int) this.index);
                Box box = parser.parseBox(this.source, this);
                // Advancing index to where the parser stopped makes the next call start at the
                // following box.
                this.index = this.source.position();
                return box;
            }
        } catch (EOFException e) {
            // Read failures, including end of file, surface as NoSuchElementException, which
            // hasNext() turns into false.
            throw new NoSuchElementException();
        } catch (IOException e) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void close() {
    }

    @Override
    public final boolean hasNext() {
        Box current = this.next;
        if (current == EOF_MARKER) {
            return false;
        }
        if (current != null) {
            return true;
        }
        // Prefetch by calling next(), so a true answer always comes with a box already parsed.
        try {
            this.next = next();
            return true;
        } catch (NoSuchElementException e) {
            this.next = EOF_MARKER;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append("[");
        int n = 0;
        // Lists the collected items joined by ';' inside the class name's brackets, for example
        // "Name[a;b]".
        while (n < items.size()) {
            if (n > 0) {
                stringBuilder.append(";");
            }
            stringBuilder.append(((Box) items.get(n)).toString());
            n = n + 1;
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
