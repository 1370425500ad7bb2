/*
 * Each type maps to a fixed request spec and a fixed delay. createRequest asks the shared
 * RequestFactory for the spec, and getDelay reports the delay that goes with that type.
 */
package unnamed;

public final class DelayedTaskProvider implements DelayedTask {
    public final RequestFactory requestFactory;
    public final int type;

    public DelayedTaskProvider(RequestFactory requestFactory, int type) {
        this.type = type;
        this.requestFactory = requestFactory;
    }

    @Override
    public final RequestHandle createRequest() {
        // Types 0 to 3 map to specs 1 to 4, and any other value, including negatives, falls
        // through to spec 5.
        switch (this.type) {
            case 0:
                return this.requestFactory.create(new RequestSpec(1));
            case 1:
                return this.requestFactory.create(new RequestSpec(2));
            case 2:
                return this.requestFactory.create(new RequestSpec(3));
            case 3:
                return this.requestFactory.create(new RequestSpec(4));
            default:
                return this.requestFactory.create(new RequestSpec(5));
        }
    }

    @Override
    public final int getDelay() {
        // The delays line up with createRequest by type. For example, type 2 gives spec 3 with a
        // delay of 24, and any type outside 0 to 3 gives 51.
        switch (this.type) {
            case 0:
                return 55;
            case 1:
                return 20;
            case 2:
                return 24;
            case 3:
                return 45;
            default:
                return 51;
        }
    }
}
