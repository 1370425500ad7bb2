/*
 * Serves two unrelated roles, chosen by constructor. Built from a kind and a weight, it is an
 * access-ordered LRU map whose entries carry a weight from weigh; once the total exceeds
 * maxWeight, the least recently used entries are evicted. weigh and onEntryRemoved are hooks for
 * subclasses. Built from a FileChannel, the same fields hold the channel, a base offset and a
 * length, and mapAndDigest hashes a region of that file.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedLruCache implements DigestSource
{
	public final Object cache;
	public long maxWeight;
	public long currentWeight;
	
	public SizedLruCache(int kind, long maxWeight)
	{
		switch(kind)
		{
			case 2:
				this.currentWeight = Long.MIN_VALUE;
				this.cache = new Object();
				this.maxWeight = maxWeight;
				break;
			default:
				// With accessOrder set to true, get moves an entry to the tail, so iteration
				// starts at the least recently used entry, which trimToSize removes first.
				this.cache = new LinkedHashMap(100, 0.75f, true);
				this.maxWeight = maxWeight;
				break;
		}
	}
	
	public SizedLruCache(FileChannel fileChannel, long offset, long length)
	{
		cache = fileChannel;
		maxWeight = offset;
		currentWeight = length;
	}
	
	public synchronized Object get(Object key)
	{
		WeightedEntry entry = (WeightedEntry)((LinkedHashMap)cache).get(key);
        if(entry != null)
        {
            return entry.value;
        }
        return null;
	}
	
	public synchronized Object put(Object key, Object value)
	{
		int weight = weigh(value);
        // A value at least as heavy as the whole budget is never stored; it is reported through
        // onEntryRemoved and null is returned. With the default weight of 1 and a maxWeight of 1,
        // nothing is ever kept.
        if(weight >= maxWeight)
        {
            onEntryRemoved(key, value);
            return null;
        }
        else
        {
            if(value != null) currentWeight += weight;
            
            Object obj = value == null ? null : new WeightedEntry(value, weight);
            
            obj = ((LinkedHashMap)cache).put(key, obj);
            if(obj != null)
            {
                // Replacing a key subtracts the old entry's weight; the old value is reported as
                // removed only when it differs from the new one.
                currentWeight -= ((WeightedEntry)obj).size;
                if(!((WeightedEntry)obj).value.equals(value)) 
                {
                	onEntryRemoved(key, ((WeightedEntry)obj).value);
                }
            }
            
            trimToSize(maxWeight);
            return obj != null ? ((WeightedEntry)obj).value : null;
		}
	}
	
	public synchronized void trimToSize(long maxWeight)
	{
		// Example: with maxWeight 3 and four entries of weight 1, currentWeight is 4, so one pass
		// removes the eldest entry and leaves 3.
		while(currentWeight > maxWeight)
		{
			java.util.Iterator iterator = ((LinkedHashMap)cache).entrySet().iterator();
			Map.Entry entry = (Map.Entry)iterator.next();
			Object entryValue = entry.getValue();
			currentWeight -= ((WeightedEntry)entryValue).size;
			Object entryKey = entry.getKey();
			iterator.remove();
			onEntryRemoved(entryKey, ((WeightedEntry)entryValue).value);
		}
	}
	
	public void onEntryRemoved(Object key, Object value)
	{
		
	}
	
	public int weigh(Object value)
	{
		return 1;
	}
	
	@Override
	public long getCurrentWeight()
	{
		return currentWeight;
	}
	
	@Override
	public void mapAndDigest(MessageDigest[] messageDigest, long offset, int length) throws IOException
    {
        // The offset is relative to the base position that the FileChannel constructor stored in
        // maxWeight.
        long remappedOffset = maxWeight + offset;
        FileChannel fileChannel = (FileChannel)cache;
        MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, remappedOffset, length);
        buffer.load();
        for(int i = 0; i < messageDigest.length; i++)
        {
            // The buffer is rewound before each digest because update consumes it, so every digest
            // sees the same bytes.
            MessageDigest md = messageDigest[i];
            ((Buffer)buffer).position(0);
            md.update(buffer);
        }
    }
}
