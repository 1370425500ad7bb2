/*
 * Decodes queued input buffers on one background thread and hands decoded output buffers back to
 * the caller. Both sides share fixed pools: availableInputBuffers and outputBuffers act as stacks
 * indexed by their counts, and every pool or queue change happens under lock. The caller must call
 * dequeueInputBuffer, fill the buffer, then enqueueInputBuffer, and only one input may be held at
 * a time. The decode thread takes queued inputs through decodeNextBuffer, and releaseOutputBuffer
 * returns an output to the pool. Variant 0 turns raw bytes into a result with MultiHandler;
 * variant 1 parses chunks with ChunkParser.
 */
package unnamed;

import androidx.media3.common.C;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Decodificador assíncrono com uma única thread de decodificação.
 *
 * Os buffers de entrada e saída são reciclados entre o chamador e a thread de decodificação.
 */
public final class AsyncDecoder implements ChunkDecoder, BufferDecoder {

    public final Object lock;

    /**
     * This starting value means no lower bound: until setOutputStartTimeUs changes it, every input
     * is decoded and delivered.
     */
    public long minTimeUs = C.TIME_UNSET;

    /**
     * The single input buffer held by the caller between dequeue and enqueue, or null;
     * dequeueInputBuffer checks it is null before handing out another.
     */
    public InputBuffer inputBuffer;

    public final ArrayDeque queuedInputBuffers;
    public final ArrayDeque readyOutputBuffers;

    public final InputBuffer[] availableInputBuffers;
    public int availableInputCount;

    public final OutputBuffer[] outputBuffers;
    public int availableOutputCount;

    /**
     * The first decode failure; once set, every dequeue and enqueue call rethrows it.
     */
    public DecoderError decodeException;

    public boolean flushRequested;
    public boolean released;

    public final DecodeThread decodeThread;

    public int variant;
    public Object decoderState;

    /**
     * Variante 0: decodifica o array de bytes da entrada com {@link MultiHandler}.
     */
    public AsyncDecoder(MultiHandler decoder) {
        // Uses one input and one output buffer, so only one buffer is ever in flight.
        this(new InputBuffer[1], new BytesOutputBuffer[1], 0);
        this.decoderState = decoder;
    }

    /**
     * Variante 1: interpreta os bytes da entrada com {@link ChunkParser}.
     */
    public AsyncDecoder(ChunkParser decoder) {
        this(new ChunkInputBuffer[2], new ChunkOutputBuffer[2], 1);
        // Both pools are sized 2. The state check confirms every input buffer is still in the pool
        // before each one is grown to 1024 bytes.
        StateChecks.checkState(availableInputCount == availableInputBuffers.length);
        for (InputBuffer inputBuffer : availableInputBuffers) {
            // Capacidade inicial de cada buffer de entrada.
            inputBuffer.ensureCapacity(1024);
        }
        this.decoderState = decoder;
    }

    public AsyncDecoder(InputBuffer[] inputBuffers, OutputBuffer[] outputBuffers) {
        this(inputBuffers, outputBuffers, 0);
    }

    private AsyncDecoder(InputBuffer[] inputBuffers, OutputBuffer[] outputBuffers, int variant) {
        this.variant = variant;
        this.lock = new Object();
        this.queuedInputBuffers = new ArrayDeque<>();
        this.readyOutputBuffers = new ArrayDeque<>();
        this.availableInputBuffers = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            switch (this.variant) {
                case 0:
                    // The arrays passed in are filled here with fresh buffers, so any elements
                    // given by the caller are replaced.
                    this.availableInputBuffers[i] = new InputBuffer(1);
                    break;
                default:
                    this.availableInputBuffers[i] = new ChunkInputBuffer(1);
                    break;
            }
        }
        this.outputBuffers = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            switch (this.variant) {
                case 0:
                    this.outputBuffers[i] = new BytesOutputBuffer(this);
                    break;
                default:
                    this.outputBuffers[i] = new ChunkOutputBuffer(this);
                    break;
            }
        }
        // The thread starts only after the pools and lock exist, so it never sees a half-built
        // decoder.
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
    }

    @Override
    public void setPositionUs(long timeUs) {
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes the decode thread if it is waiting, so its loop sees released and stops; join
            // then waits for it to end.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // If interrupted while joining, the interrupt flag is restored rather than lost.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final Object dequeueInputBuffer() {
        try {
            InputBuffer inputBuffer;
            synchronized (this.lock) {
                DecoderError exception = this.decodeException;
                if (exception != null) {
                    throw exception;
                }
                StateChecks.checkState(this.inputBuffer == null);
                if (this.availableInputCount == 0) {
                    inputBuffer = null;
                } else {
                    // Pops from the top of the stack; returns null when all inputs are queued or
                    // held, and the caller must try again later.
                    inputBuffer = this.availableInputBuffers[--this.availableInputCount];
                }
                this.inputBuffer = inputBuffer;
            }
            return inputBuffer;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void queueInputBuffer(ChunkInputBuffer inputBuffer) {
        enqueueInputBuffer(inputBuffer);
    }

    @Override
    public final OutputBuffer dequeueOutputBuffer() {
        try {
            synchronized (this.lock) {
                DecoderError exception = this.decodeException;
                if (exception != null) {
                    throw exception;
                }
                if (!this.readyOutputBuffers.isEmpty()) {
                    // Ready outputs are returned in the order they were decoded; null means none
                    // is ready yet.
                    return (OutputBuffer) this.readyOutputBuffers.removeFirst();
                }
            }
            return null;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // The flag makes the decode thread reset the parser on its next decode, and drop any
            // output it finishes while the flush is pending.
            this.flushRequested = true;
            InputBuffer inputBuffer = this.inputBuffer;
            // The caller's held input, every queued input and every ready output are returned, so
            // after a flush all inputs the decode thread is not working on are back in the pool.
            if (inputBuffer != null) {
                inputBuffer.clear();
                this.availableInputBuffers[this.availableInputCount++] = inputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                InputBuffer queuedInput = (InputBuffer) this.queuedInputBuffers.removeFirst();
                queuedInput.clear();
                this.availableInputBuffers[this.availableInputCount++] = queuedInput;
            }
            while (!this.readyOutputBuffers.isEmpty()) {
                ((
                        OutputBuffer) this.readyOutputBuffers.removeFirst()).release();
            }
        }
    }

    public final DecoderError decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        switch (variant) {
            case 0: {
                BytesOutputBuffer output = (BytesOutputBuffer) outputBuffer;
                BytesDecodeError error;
                try {
                    ByteBuffer data = inputBuffer.data;
                    // Needs a heap-backed buffer with array offset 0, so the backing array can be
                    // decoded directly.
                    StateChecks.checkState(data.hasArray());
                    StateChecks.checkArgument(data.arrayOffset() == 0);
                    byte[] bytes = data.array();
                    int remaining = data.remaining();
                    output.result = MultiHandler.decode(remaining, bytes);
                    output.timeUs = inputBuffer.timeUs;
                    error = null;
                } catch (BytesDecodeError e) {
                    error = e;
                }
                return error;
            }
            default: {
                ChunkInputBuffer input = (ChunkInputBuffer) inputBuffer;
                ChunkOutputBuffer output = (ChunkOutputBuffer) outputBuffer;
                ChunkDecodeError error;
                try {
                    // Mantém o catch abaixo válido para o compilador.
                    if (false) {
                        throw (ChunkDecodeError) null;
                    }
                    ByteBuffer data = input.data;
                    byte[] bytes = data.array();
                    int limit = data.limit();
                    ChunkParser parser = (ChunkParser) this.decoderState;
                    // reset is true when a flush happened since the last decode, so parser state
                    // from before the flush is discarded.
                    if (reset) {
                        parser.reset();
                    }
                    ParsedChunk chunk = parser.parse(bytes, 0, limit);
                    long timeUs = input.timeUs;
                    long offsetUs = input.offsetUs;
                    output.timeUs = timeUs;
                    output.chunk = chunk;
                    // offsetUs equal to Long.MAX_VALUE means no offset. In that case timeUs 5000
                    // gives baseTimeUs 5000; otherwise offsetUs is used.
                    output.baseTimeUs = offsetUs != Long.MAX_VALUE ? offsetUs : timeUs;
                    output.skip = false;
                    error = null;
                } catch (ChunkDecodeError e) {
                    error = e;
                }
                return error;
            }
        }
    }

    @Override
    public final void setOutputStartTimeUs(long timeUs) {
        synchronized (this.lock) {
            // The start time may change only when no input is queued or held, or after a flush has
            // been requested.
            StateChecks.checkState(this.availableInputCount == this.availableInputBuffers.length || this.flushRequested);
            this.minTimeUs = timeUs;
        }
    }

    public final void enqueueInputBuffer(InputBuffer inputBuffer) {
        try {
            synchronized (this.lock) {
                DecoderError exception = this.decodeException;
                if (exception != null) {
                    throw exception;
                }
                // Only the buffer handed out by dequeueInputBuffer may be queued; any other buffer
                // fails the check.
                StateChecks.checkArgument(inputBuffer == this.inputBuffer);
                this.queuedInputBuffers.addLast(inputBuffer);
                // The decode thread is woken only when a free output exists, since it cannot start
                // without one.
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                    this.lock.notify();
                }
                this.inputBuffer = null;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public final boolean decodeNextBuffer() {
        try {
            InputBuffer inputBuffer;
            OutputBuffer outputBuffer;
            boolean resetRequested;
            synchronized (this.lock) {
                // Waits until there is both a queued input and a free output, or the decoder is
                // released; returning false tells the caller to stop.
                while (!this.released) {
                    if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                        break;
                    }
                    this.lock.wait();
                }
                if (this.released) {
                    return false;
                }
                inputBuffer = (InputBuffer) this.queuedInputBuffers.removeFirst();
                outputBuffer = this.outputBuffers[--this.availableOutputCount];
                // The flush flag is read and cleared in the same locked step, so one flush causes
                // exactly one parser reset.
                resetRequested = this.flushRequested;
                this.flushRequested = false;
            }
            // Inputs carrying the end-of-stream flag skip decoding and only pass the flag on to
            // their output.
            if (inputBuffer.hasFlag(C.BUFFER_FLAG_END_OF_STREAM)) {
                outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
            } else {
                outputBuffer.timeUs = inputBuffer.timeUs;
                if (inputBuffer.hasFlag(C.BUFFER_FLAG_FIRST_SAMPLE)) {
                    outputBuffer.addFlag(C.BUFFER_FLAG_FIRST_SAMPLE);
                }
                long timeUs = inputBuffer.timeUs;
                boolean atOrAfterStartTime;
                synchronized (this.lock) {
                    long currentMinTimeUs = this.minTimeUs;
                    // Example: with minTimeUs 1000000, an input at 900000 is still decoded,
                    // because the parser needs to see it, but it is marked skip and later released
                    // rather than delivered.
                    atOrAfterStartTime = (currentMinTimeUs == C.TIME_UNSET || timeUs >= currentMinTimeUs);
                }
                if (!atOrAfterStartTime) {
                    outputBuffer.skip = true;
                }
                DecoderError decodeException;
                try {
                    decodeException = decode(inputBuffer, outputBuffer, resetRequested);
                } catch (RuntimeException e) {
                    decodeException = createDecodeError(e);
                } catch (OutOfMemoryError e2) {
                    decodeException = createDecodeError(e2);
                }
                // A failure is stored and the thread's work ends. The input and output taken for
                // this pass are not returned to their pools.
                if (decodeException != null) {
                    synchronized (this.lock) {
                        this.decodeException = decodeException;
                    }
                    return false;
                }
            }
            synchronized (this.lock) {
                // If flush was called while this buffer was decoding, the output belongs to the
                // old stream and is released rather than delivered.
                if (this.flushRequested) {
                    outputBuffer.release();
                } else if (outputBuffer.skip) {
                    outputBuffer.release();
                } else {
                    this.readyOutputBuffers.addLast(outputBuffer);
                }
                inputBuffer.clear();
                this.availableInputBuffers[this.availableInputCount++] = inputBuffer;
            }
            return true;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        synchronized (this.lock) {
            // The output is cleared before going back on the stack; the decode thread is woken if
            // an input was waiting for a free output.
            outputBuffer.clear();
            this.outputBuffers[this.availableOutputCount++] = outputBuffer;
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    public final DecoderError createDecodeError(Throwable cause) {
        switch (variant) {
            case 0:
                // Wraps unexpected runtime errors, and out-of-memory errors, in the failure type
                // for the active variant.
                return new BytesDecodeError("Unexpected decode error", cause);
            default:
                return new ChunkDecodeError("Unexpected decode error", cause);
        }
    }

    // Relança qualquer Throwable sem declará-lo na assinatura.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally; callers write throw rethrowUnchecked(e) so the compiler treats
        // the call site as a throw.
        throw (T) thrown;
    }
}
