package unnamed;

/** Native ad asset keys whose views accept clicks. */
public final class AssetKeys {
    public static final KeyList CLICKABLE_KEYS = new KeyList("1098", "3011", "3010", "2001", "2002", "2003", "2004", "2005", "2006", "2007", "3002");
}
