package unnamed;

public class BindingEntry {
    public final Class type;
    public final Binding value;

    public BindingEntry(Class type, Binding value) {
        this.type = type;
        this.value = value;
    }
}
