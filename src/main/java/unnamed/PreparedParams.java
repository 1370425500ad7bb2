/*
 * Immutable pair holding a Config and a ParamsHolder, both set once in the constructor.
 */
package unnamed;

public class PreparedParams {
    public final Config config;
    public final ParamsHolder params;

    public PreparedParams(Config config, ParamsHolder params) {
        this.config = config;
        this.params = params;
    }
}
