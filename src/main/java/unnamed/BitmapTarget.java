package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapTarget extends ImageTarget {
    public final long scheduledTime;
    public Bitmap bitmap;
    public final int messageWhat;

    public final Handler handler;

    public BitmapTarget(Handler handler, int messageWhat, long scheduledTime) {
        this.handler = handler;
        this.messageWhat = messageWhat;
        this.scheduledTime = scheduledTime;
    }

    @Override
    public final void onReady(Object obj, LoadTransition transition) {
        this.bitmap = (Bitmap) obj;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.scheduledTime);
    }

    @Override
    public final void onCleared(Drawable drawable) {
        this.bitmap = null;
    }
}
