package unnamed;

/** Pick from a chip strip (ChipAdapter). */
public interface OnChipSelectedListener {
    void onChipSelected(int index);
}
