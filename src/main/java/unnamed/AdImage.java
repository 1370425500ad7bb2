/*
 * A native ad image made from the ad's logo.
 */
package unnamed;

public final class AdImage {
    public final RemoteLogo logo;

    public AdImage(RemoteLogo logo) {
        this.logo = logo;
    }
}
