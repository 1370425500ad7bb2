package unnamed;

/** A fragment special-effects operation. */
public final class AnimationOperation {
}
