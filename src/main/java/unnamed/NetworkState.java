/*
 * Immutable value holding four network flags, with equals, hashCode and toString over all of them,
 * so equal states can be compared and used as keys.
 */
package unnamed;

public final class NetworkState {
    public final boolean connected, validated, metered, notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NetworkState)) return false;
        NetworkState other = (NetworkState) object;
        if (connected != other.connected) return false;
        if (validated != other.validated) return false;
        if (metered != other.metered) return false;
        return notRoaming == other.notRoaming;
    }
    
    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the four flags in field order. With all flags
        // true, (1·31+1)=32, 32·31+1=993, and 993·31+1=30784.
        return (((((connected ? 1 : 0) * 31) + (validated ? 1 : 0)) * 31 + (metered ? 1 : 0)) * 31) + (notRoaming ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + connected + ", isValidated=" + validated + ", isMetered=" + metered + ", isNotRoaming=" + notRoaming + ")";
    }
}
