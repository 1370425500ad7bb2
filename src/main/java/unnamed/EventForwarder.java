/*
 * Relays media client callbacks to one MediaListener and does nothing when that listener is null.
 * The sending-request, preload-status and state-change callbacks are dropped. For media errors,
 * only session.getDetails() is passed on, not the session itself.
 */
package unnamed;

public final class EventForwarder extends MediaClientCallback
{
	public final MediaListener listener;
	
	public EventForwarder(MediaListener listener)
	{
		super();
		this.listener = listener;
	}
	
	@Override
	public void onSendingRequest()
	{
		
	}

	@Override
	public void onStatusUpdated()
	{
		if(listener != null) listener.onStatusUpdated();
	}
	
	@Override
	public void onMetadataUpdated()
	{
		if(listener != null) listener.onMetadataUpdated();
	}
	
	@Override
	public void onPreloadStatusUpdated()
	{
		
	}
	
	@Override
	public void onQueueStatusUpdated()
	{
		if(listener != null) listener.onQueueStatusUpdated();
	}
	
	@Override
	public void onAdBreakStatusUpdated()
	{
		if(listener != null) listener.onAdBreakStatusUpdated();
	}
	
	@Override
	public void onMediaError(TagInfo session)
	{
		if(listener != null) listener.onMediaError(session.getDetails());
	}
	
	@Override
    public void onPlaybackEnded()
    {
		if(listener != null) listener.onPlaybackEnded();
    }
	
	@Override
	public void onStateChanged(int totalVolume)
	{
		
	}
}
