package unnamed;

public final class BuilderImpl extends MessageBuilder {
    public BuilderImpl(MessageBase message) { super(message); }
}
