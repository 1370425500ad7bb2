package unnamed;

import java.util.Comparator;

/** A text candidate for the content signature: its index in the text list and its weight (higher first). */
public final class Candidate {
    public static final Comparator<Object> ORDER = (a, b) -> Integer.compare(((Candidate) b).weight, ((Candidate) a).weight);
    public final int index;
    public final int weight;

    public Candidate(int index, int weight) {
        this.index = index;
        this.weight = weight;
    }
}
