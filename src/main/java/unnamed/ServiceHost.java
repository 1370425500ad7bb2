/*
 * Holder of the bound remote service a BaseEventTask calls; null until the service is connected.
 */
package unnamed;

public class ServiceHost {
    public RemoteService binder;
}
