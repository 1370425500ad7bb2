package unnamed;

/** Entry of the avatar picker: a section header (avatarId null, label set) or an avatar. */
public final class AvatarItem {
    public String avatarId;
    public String label;
    public String imageUrl;
}
