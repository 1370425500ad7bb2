package unnamed;

/** Pick from an option dialog (OptionDialog). */
public interface OptionListener {
    void onOptionPicked(int index);
}
