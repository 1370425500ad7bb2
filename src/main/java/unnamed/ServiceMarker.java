package unnamed;

public interface ServiceMarker extends BaseService {}
