/*
 * Builds an ad request parcel in which every field gets a fixed default or a fresh empty bundle or
 * list. The only exception is the last field, which takes the request's requestTime.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/** Turns a query info request into an ad request parcel. */
public final class RequestConverter {
    public static AdRequestParcel toParcel(Context context, QueryInfoRequest request) {
        return new AdRequestParcel(8, -1L, new Bundle(), -1, new ArrayList<>(), false, -1, false, null, null, null, null, new Bundle(),
                new Bundle(), new ArrayList<>(), null, null, false, null, -1, null, new ArrayList<>(), 60000, null, 0, request.requestTime);
    }
}
