/*
 * Keeps a set of wrapped listeners and delivers events to them on one looper thread. Events are
 * first queued together with a snapshot of the current listeners. flushEvents or flush then moves
 * them into pendingQueue, runs them in order, and posts a front-of-queue message to the handler.
 * There are two parallel families. The Clock constructor pairs with addListener, queueEvent,
 * flushEvents, release and checkThreadAccess. The ClockCompat constructor pairs with
 * addPendingListener, queueAction, flush, releaseListeners and assertThreadAccess. The fields are
 * typed Object and cast to one family's types, so calling the other family's methods throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {

    /**
     * Holds wrapper holders, not raw listeners. Iterating a CopyOnWriteArraySet works over a
     * snapshot, so release can loop while another thread adds without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet listeners;
    public final Object eventListener;
    /**
     * Events queued but not yet flushed; each entry is run as a Runnable bound to the listener
     * snapshot taken when it was queued.
     */
    public final ArrayDeque queuedEvents;
    public final Object handler;

    /**
     * When false, both thread checks return at once and any thread may call.
     */
    public final boolean checkThreadAccess;
    /**
     * Set under lock by release and releaseListeners; once true, both add methods return without
     * adding.
     */
    public boolean released;
    /**
     * Guards only released and the adds, so a listener added concurrently with release is either
     * seen by the notify pass or rejected.
     */
    public final Object lock;
    public final Object clock;
    /**
     * Events being run by an active flush loop; being non-empty means a flush further up the call
     * stack is still draining it.
     */
    public final ArrayDeque pendingQueue;

    public ListenerSet(Looper looper, ClockCompat clock, IterationFinishedEventCompat eventListener) {
        this(new CopyOnWriteArraySet(), looper, clock, eventListener, true);
    }

    public ListenerSet(Looper looper, Clock clock, IterationFinishedEvent eventListener) {
        this(new CopyOnWriteArraySet(), looper, clock, eventListener, true);
    }

    /**
     * Stores the given listener set as is, without copying, so the caller and this object share
     * it.
     */
    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, ClockCompat clock,
            IterationFinishedEventCompat eventListener, boolean checkThreadAccess) {
        this.clock = clock;
        this.listeners = listeners;
        this.eventListener = eventListener;
        this.lock = new Object();
        this.pendingQueue = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();

        this.handler = clock.createHandler(looper, 
            new HandlerCallback(this, 2));

        this.checkThreadAccess = checkThreadAccess;
    }


    /**
     * Clock variant; the handler gets a ListenerSetCallback, and only the Clock-family methods may
     * be used afterwards.
     */
    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, Clock clock,
            IterationFinishedEvent eventListener, boolean checkThreadAccess) {
        this.clock = clock;
        this.listeners = listeners;
        this.eventListener = eventListener;
        this.lock = new Object();
        this.pendingQueue = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();

        this.handler = clock.createHandler(looper, 
            new ListenerSetCallback(this));

        this.checkThreadAccess = checkThreadAccess;
    }

    // ---------------------------------------------------------------------
    // LISTENER MANAGEMENT
    // ---------------------------------------------------------------------

    public void addListener(Object listener) {
        // Null is rejected before locking, whereas addPendingListener wraps whatever it is given.
        Objects.requireNonNull(listener);
        synchronized (this.lock) {
            // After release, the listener is dropped without notice, so no holder misses the final
            // iteration-finished pass.
            if (this.released) return;
            this.listeners.add(new ListenerHolder(listener));
        }
    }

    public void addPendingListener(Object listener) {
        synchronized (this.lock) {
            if (this.released) return;
            this.listeners.add(new ListenerHolderCompat(listener));
        }
    }

    // ---------------------------------------------------------------------
    // EVENT DISPATCHING
    // ---------------------------------------------------------------------

    public void queueEvent(int type, ListenerInvocation task) {
        checkThreadAccess();
        // Copies the current listeners so that listeners added or released later don't change who
        // receives this event.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
        QueuedListenerEvent r = new QueuedListenerEvent(snapshot, type, task, 3);
        this.queuedEvents.add(r);
    }

    public void queueAction(int type, ListenerEventCompat action) {
        assertThreadAccess();
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
        QueuedListenerEventCompat r = new QueuedListenerEventCompat(snapshot, type, action, 7, false);
        this.queuedEvents.add(r);
    }

    public void flushEvents() {
        checkThreadAccess();
        ArrayDeque events = this.queuedEvents;
        // With nothing queued, no message is posted and no loop starts.
        if (events.isEmpty()) return;

        SystemHandlerWrapper handlerWrapper = (SystemHandlerWrapper) this.handler;
        // At most one message with what = 1 is kept on the handler; it is placed at the front so
        // it runs before other pending messages.
        boolean needsFlush = !handlerWrapper.handler.hasMessages(1);
        
        if (needsFlush) {
            handlerWrapper.getClass();
            SystemMessage msg = SystemHandlerWrapper.obtainSystemMessage();
            msg.message = handlerWrapper.handler.obtainMessage(1);
            handlerWrapper.getClass();
            
            Message message = msg.message;
            message.getClass();
            
            handlerWrapper.handler.sendMessageAtFrontOfQueue(message);
            msg.recycle();
        }

        // If pending already held items, this call is nested inside another flush's loop, for
        // example a listener flushing while being notified. The new events are then appended, and
        // the outer loop runs them after the current one, keeping the overall order.
        ArrayDeque pending = this.pendingQueue;
        boolean wasEmpty = pending.isEmpty();
        pending.addAll(events);
        events.clear();

        if (!wasEmpty) return;

        // Each Runnable stays at the head while it runs and is removed only afterwards, so a
        // nested flush sees a non-empty queue and doesn't start a second loop.
        while (!pending.isEmpty()) {
            ((Runnable) pending.peekFirst()).run();
            pending.removeFirst();
        }
    }

    public void queueAndFlush(int type, ListenerInvocation task) {
        queueEvent(type, task);
        flushEvents();
    }

    /**
     * Same steps as flushEvents for the Compat family; here the wrapper's message reference is
     * cleared before the wrapper is recycled.
     */
    public void flush() {
        assertThreadAccess();
        ArrayDeque events = this.queuedEvents;
        if (events.isEmpty()) return;

        SystemHandlerWrapperCompat handlerWrapper = (SystemHandlerWrapperCompat) this.handler;
        boolean needsFlush = !handlerWrapper.handler.hasMessages(1);
        
        if (needsFlush) {
            handlerWrapper.getClass();
            SystemMessageCompat msg = SystemHandlerWrapperCompat.obtainSystemMessage();
            Handler systemHandler = handlerWrapper.handler;
            Message message = systemHandler.obtainMessage(1);
            msg.message = message;
            message.getClass();
            systemHandler.sendMessageAtFrontOfQueue(message);
            msg.message = null;
            SystemHandlerWrapperCompat.recycleMessage(msg);
        }

        ArrayDeque pending = this.pendingQueue;
        boolean wasEmpty = pending.isEmpty();
        pending.addAll(events);
        events.clear();

        if (!wasEmpty) return;

        while (!pending.isEmpty()) {
            ((Runnable) pending.peekFirst()).run();
            pending.removeFirst();
        }
    }

    // ---------------------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------------------

    public void release() {
        // Sets released before the pass below so that no listener can be added while holders are
        // being notified.
        checkThreadAccess();
        synchronized (this.lock) {
            this.released = true;
        }
        for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            IterationFinishedEvent iterationFinishedEvent = (IterationFinishedEvent) this.eventListener;
            holder.released = true;
            // Only holders still owing an iteration-finished event get one, with the flags built
            // so far. The flag is cleared first so the event is not sent twice.
            if (holder.needsIterationFinishedEvent) {
                holder.needsIterationFinishedEvent = false;
                SparseBooleanArrayWrapper flags = holder.flagsBuilder.build();
                iterationFinishedEvent.invoke(holder.listener, flags);
            }
        }
        // Clears the set passed to the constructor, which any other holder of that set will see.
        // Snapshots inside already queued events keep their own copies.
        this.listeners.clear();
    }

    public void releaseListeners() {
        assertThreadAccess();
        synchronized (this.lock) {
            this.released = true;
        }
        for (ListenerHolderCompat holder : (CopyOnWriteArraySet<ListenerHolderCompat>) this.listeners) {
            IterationFinishedEventCompat iterationFinishedEvent = (IterationFinishedEventCompat) this.eventListener;
            holder.released = true;
            if (holder.needsIterationFinishedEvent) {
                holder.needsIterationFinishedEvent = false;
                FlagSetCompat flags = holder.flagsBuilder.build();
                iterationFinishedEvent.invoke(holder.listener, flags);
            }
        }
        this.listeners.clear();
    }

    // ---------------------------------------------------------------------
    // THREAD CHECKS
    // ---------------------------------------------------------------------

    public void checkThreadAccess() {
        // When checks are enabled, the only accepted caller is the thread of the handler's looper.
        if (!this.checkThreadAccess) return;
        boolean isValid = Thread.currentThread()
                == ((SystemHandlerWrapper) this.handler).handler.getLooper().getThread();
        Preconditions.checkState(isValid);
    }

    public void assertThreadAccess() {
        if (!this.checkThreadAccess) return;
        boolean isValid = Thread.currentThread()
                == ((SystemHandlerWrapperCompat) this.handler).handler.getLooper().getThread();
        AppUtils.checkState(isValid);
    }

}
