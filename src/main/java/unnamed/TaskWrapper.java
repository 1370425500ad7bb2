/*
 * Bundles many small adapters into one class. Each instance's kind picks a role, and target and
 * holder carry the two objects that role works on. One group forwards calls straight to a
 * MediaCodec in target. For that group, a loudness helper in holder registers the codec at
 * construction and unregisters it on release. The other groups route success and failure results
 * to activities, queues and completion sources; parse WebVTT bytes with a reusable reader and
 * style parser; track pooled per-view-holder info records; read constraint-set XML into a sparse
 * array; and keep a registry of primitive constructors. The constructor used decides which fields
 * are filled, so each method works only on an instance built for its own role.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.media3.common.ParserException;
import androidx.media3.common.text.TextAnnotation;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ColorParser;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.common.base.Ascii;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.UpdateActivity;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every method casts target or holder to the type its role expects, so calling a method on an
 * instance built for another role fails with a ClassCastException rather than doing nothing; only
 * onFailure, onError, onSuccess and onResult branch on kind.
 */
public final class TaskWrapper implements MediaCodecAdapter, PlaybackCodecAdapter, TaskCallback, ResourceEncoder, SuccessCallback, SubtitleParser, ConnectionCallbacks, PageLoadListener, CacheDirectorySupplier, TouchForwarder, ClickDispatcher, StateSupplier, BinderCall, AnimationCanceler {
/**
 * Shared by every instance and filled lazily inside generateQueryInfo under the class lock, so the
 * factory runs at most once unless its result is null, in which case later calls try again.
 */
public static QueryInfoGenerator queryInfoGenerator;
/**
 * Set once by the constructor; the callback methods switch on it, and the special-purpose
 * constructors fix it to 22, 29, 27, 11, 6 or 8.
 */
public final int kind;
/**
 * The primary object of the role, usually the one calls are forwarded to, for example the
 * MediaCodec, the record map or the callback to notify.
 */
public Object target;
/**
 * The secondary object of the role, such as the loudness helper, the style parser or the activity
 * a result is delivered to; getCacheDirectory also uses it as a lazy cache.
 */
public Object holder;

/**
 * Note the argument order: the first object goes into holder and the second into target, the
 * reverse of the three-argument constructor further down.
 */
public TaskWrapper(int kind, Object holder, Object target, boolean unused) {
    this.kind = kind;
    this.holder = holder;
    this.target = target;
}

@Override
public ByteBuffer getOutputBufferAt(int index) {
    // Returns the codec-owned buffer for an index obtained from dequeueOutput; it stays usable
    // only until that index is released.
    return ((MediaCodec) this.target).getOutputBuffer(index);
}

@Override
public void setOutputSurface(Surface surface) {
    ((MediaCodec) this.target).setOutputSurface(surface);
}

@Override
public void onFailure(Throwable error) {
    // Only kind 21 and the queue role are handled; every other kind falls into the queue branch
    // and would fail on the cast.
    switch (this.kind) {
        case 21: {
            PendingRequest pendingRequest = (PendingRequest) this.holder;
            // Schedules the kind 18 task for the pending request on the background executor before
            // the failure is passed on, matching what onSuccess does for the same kind.
            AppExecutors.background.execute(new TaskRunnable(pendingRequest, 18));
            ((ResultCallback) this.target).onFailure(error);
            return;
        }
        default:
            // Clears the running task under the queue's own lock but, unlike onSuccess, neither
            // puts the task back nor schedules the next one.
            synchronized ((SerialQueue) this.holder) {
                ((SerialQueue) this.holder).current = null;
                return;
            }
    }
}

@Override
public int dequeueOutput(MediaCodec.BufferInfo bufferInfo) {
    int index;
    do {
        // A timeout of 0 makes each call return at once. The loop repeats only while the codec
        // reports that its output buffers changed, so callers never see that code. They still
        // get an index of 0 or more, or another negative status such as try-again-later.
        index = ((MediaCodec) this.target).dequeueOutputBuffer(bufferInfo, 0L);
    } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
    return index;
}

@Override
public void releaseOutput(int index) {
    ((MediaCodec) this.target).releaseOutputBuffer(index, false);
}

@Override
public void onTouchEvent(MotionEvent motionEvent) {
    ((View.OnTouchListener) this.target).onTouch(null, motionEvent);
}

@Override
public ByteBuffer getOutputBuffer(int index) {
    return ((MediaCodec) this.target).getOutputBuffer(index);
}

@Override
public void updateOutputSurface(Surface surface) {
    ((MediaCodec) this.target).setOutputSurface(surface);
}

@Override
public void releaseOutputTimed(int index, long renderTimeNs) {
    ((MediaCodec) this.target).releaseOutputBuffer(index, renderTimeNs);
}

@Override
public int dequeueInputIndex() {
    // Does not wait; when no input buffer is free the codec returns a negative value instead of an
    // index.
    return ((MediaCodec) this.target).dequeueInputBuffer(0L);
}

@Override
public void setCodecParameters(Bundle bundle) {
    ((MediaCodec) this.target).setParameters(bundle);
}

@Override
public void onConnectionSuspended(int cause) {
    // The suspension cause is folded into the exception message, so the pending source fails
    // instead of waiting for a connection that was lost.
    ((CompletionSource) this.target).reject(new RuntimeException("onConnectionSuspended: " + cause));
}

@Override
public void setFrameListener(FrameRenderedListener listener, Handler handler) {
    // The bridge receives both this wrapper and the caller's listener, so frame-rendered events
    // from the codec can be reported against this adapter.
    FrameListenerBridge bridge = new FrameListenerBridge(this, listener, 1);
    ((MediaCodec) this.target).setOnFrameRenderedListener(bridge, handler);
}

@Override
public void onPageFinished(String description, int errorCode, String failingUrl, boolean success) {
    // Resolves or rejects the holder's source exactly once per page-load result.
    CompletionSource source = (CompletionSource) this.holder;
    if (success) {
        // The end-of-load timestamp is written into the target bundle only when this flag is on.
        // It is taken from System.currentTimeMillis even though the clock object is fetched first;
        // getClass() there acts only as a null check.
        FlagKey flag = AdFlags.loadHtmlTiming;
        if ((Boolean) FlagStore.INSTANCE.values.get(flag)) {
            AdRuntime.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            ((Bundle) this.target).putLong("rendering-webview-load-html-end", currentTimeMillis);
        }
        source.resolve(null);
        return;
    }
    // The rejection message carries the error code, description and failing URL, so all three
    // reach whoever awaits the source.
    source.reject(new Exception("Ad Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: "
            + failingUrl));
}

@Override
public void onConnected() {
    try {
        ((CompletionSource) this.target).resolve((AdService) ((ServiceConnectionHolder) this.holder).client.getService());
        return;
    } catch (DeadObjectException e) {
        ((CompletionSource) this.target).reject(e);
        return;
    }
}

@Override
public void queueSecureBuffer(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs) {
    // Queues the whole buffer from offset 0 with no flags; queueSecureInput is the variant that
    // passes caller flags.
    ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfoHolder.cryptoInfo, presentationTimeUs, 0);
}

@Override
public void onRemoved(RemovalEvent event) {
    ((Map) ((CallbackPair) this.holder).second).remove((CacheKey) this.target);
}

@Override
public void queueInput(int index, int size, long presentationTimeUs, int flags) {
    ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
}

@Override
public void onError(AppException error) {
    // Kind 7 plays the stream without the HLS type, kind 9 reports a failed search, and every
    // other kind shows the error on the start screen.
    switch (this.kind) {
        case 7: {
            PlaybackRequest request = (PlaybackRequest) this.holder;
            int requestId = request.requestId;
            LivePlayerActivity activity = request.activity;
            // Ignores stale replies: the request id must still be the activity's current one and
            // the activity must be alive, otherwise a newer request or a closed screen would be
            // overwritten.
            if (requestId == activity.requestId && !activity.isFinishing() && !activity.isDestroyed()) {
                LivePlayerActivity.play(activity, (String) this.target, false);
            }
            return;
        }
        case 9: {
            RequestsActivity requestsActivity = (RequestsActivity) this.holder;
            String lastQuery = requestsActivity.lastQuery;
            // Only the search still awaited is reported; clearing lastQuery makes any further
            // reply for that text fall through this check.
            if (((String) this.target).equals(lastQuery)) {
                requestsActivity.lastQuery = "";
                requestsActivity.showError(error, new RetryAction(requestsActivity, 0));
            }
            return;
        }
        default: {
            String message = error.getMessage();
            StartActivity startActivity = (StartActivity) this.holder;
            // Shows the error text with a kind 7 UiTask as the follow-up action.
            startActivity.showMessage(message, new UiTask(startActivity, 7));
            return;
        }
    }
}

@Override
public void parseWebVtt(byte[] data, int offset, int length, CueConsumer consumer) {
    // The reader and style parser come from the kind 15 constructor and are reused across calls.
    // The method is therefore not reentrant, and each call resets the reader to the slice from
    // offset to offset + length.
    ByteReader reader = (ByteReader) this.target;
    reader.reset(offset + length, data);
    reader.setPosition(offset);
    ArrayList styles = new ArrayList<>();
    String token;
    try {
        int start = reader.position;
        Charset charset = StandardCharsets.UTF_8;
        String header = reader.readLine(charset);
        token = null;
        // The first line must begin with WEBVTT. Otherwise the reader rewinds to the start and
        // reads that line again to build the message, and the parse exception is rethrown
        // unchecked.
        if (header == null || !header.startsWith("WEBVTT")) {
            reader.setPosition(start);
            throw ParserException.createForMalformedContainer("Expected WEBVTT. Got ".concat(String.valueOf(reader.readLine(charset))), null);
        }
    } catch (ParserException e) {
        throw new IllegalArgumentException(e);
    }
    // Skips the rest of the header up to the first blank line; end of input also ends the loop,
    // because readLine then returns null, which TextUtils treats as empty.
    while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
    ArrayList cues = new ArrayList<>();
    // Each pass classifies one block by its first line, rewinds to that line, and hands the block
    // to the matching branch; styles gathered so far are applied to every cue parsed after them.
    while (true) {
        // Block types: 0 = end of input, 1 = comment, 2 = style, 3 = cue.
        int blockType = -1;
        int blockStart = 0;
        while (blockType == -1) {
            blockStart = reader.position;
            String line = reader.readLine(StandardCharsets.UTF_8);
            if (line == null) {
                blockType = 0;
                continue;
            }
            if ("STYLE".equals(line)) {
                blockType = 2;
                continue;
            }
            if (line.startsWith("NOTE")) {
                blockType = 1;
                continue;
            }
            blockType = 3;
        }
        // The rewind lets every block handler read its block from its first line again, including
        // the STYLE or NOTE marker.
        reader.setPosition(blockStart);
        if (blockType == 0) {
            // End of input is the only way out of the loop; all cues collected so far are emitted
            // together.
            SubtitleUtil.emitCues(new CueList(cues), consumer);
            return;
        }
        if (blockType == 1) {
            while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
            continue;
        }
        if (blockType == 2) {
            // Style blocks must all come before the first cue; a later one aborts the whole parse.
            if (!cues.isEmpty()) {
                throw new IllegalArgumentException("A style block was found after the first cue.");
            }
            // Consumes the STYLE line itself so that the style text starts on the next line.
            reader.readLine(StandardCharsets.UTF_8);
            VttStyleParser styleParser = (VttStyleParser) this.holder;
            StringBuilder buffer = styleParser.buffer;
            buffer.setLength(0);
            int styleStart = reader.position;
            while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
            byte[] bytes = reader.data;
            int styleEnd = reader.position;
            // The style reader shares the main reader's byte array but is limited to the style
            // block, from just after the STYLE line to just past its closing blank line.
            ByteReader styleReader = styleParser.reader;
            styleReader.reset(styleEnd, bytes);
            styleReader.setPosition(styleStart);
            ArrayList blockStyles = new ArrayList<>();
            while (true) {
                VttStyleParser.skipWhitespaceAndComments(styleReader);
                String selector;
                // Each rule must start with ::cue; anything else, or fewer than five bytes left,
                // ends parsing of this style block and keeps the rules already read.
                if (styleReader.bytesLeft() >= 5 && "::cue".equals(styleReader.readString(5, StandardCharsets.UTF_8))) {
                    int selectorStart = styleReader.position;
                    String selectorToken = VttStyleParser.nextToken(styleReader, buffer);
                    if (selectorToken != null) {
                        // A bare ::cue followed by { yields the empty selector, meaning the rule
                        // targets every cue; the rewind lets the { be read again below.
                        if ("{".equals(selectorToken)) {
                            styleReader.setPosition(selectorStart);
                            selector = "";
                        } else {
                            if ("(".equals(selectorToken)) {
                                int position = styleReader.position;
                                int limit = styleReader.limit;
                                byte[] styleBytes;
                                int next;
                                // Scans forward until it has passed the first closing parenthesis.
                                // For ::cue(c.red), the scan stops just after the ), so the string
                                // read below has length 5, "c.red". The reader is then left on the
                                // ), which the next token check expects.
                                for (int found = 0; position < limit && found == 0; found = (char) styleBytes[position] == ')' ? 1 : 0, position = next) {
                                    styleBytes = styleReader.data;
                                    next = position + 1;
                                }
                                selector = styleReader.readString(position - 1 - styleReader.position, StandardCharsets.UTF_8).trim();
                            } else {
                                selector = null;
                            }
                            // The parenthesised selector must be closed by ), otherwise the rule
                            // is treated as malformed.
                            if (!")".equals(VttStyleParser.nextToken(styleReader, buffer))) {
                                selector = null;
                            }
                        }
                    } else {
                        selector = null;
                    }
                } else {
                    selector = null;
                }
                // A selector must be followed by an opening brace; when either is missing, the
                // rest of the block is ignored.
                if (selector == null || !"{".equals(VttStyleParser.nextToken(styleReader, buffer))) {
                    break;
                }
                // Starts from a blank style: empty targets, no colours, and every flag, unit and
                // ruby position unspecified.
                VttStyle style = new VttStyle();
                style.targetId = "";
                style.targetTag = "";
                style.targetClasses = Collections.EMPTY_SET;
                style.targetVoice = "";
                style.fontFamily = null;
                style.hasFontColor = false;
                style.hasBackgroundColor = false;
                style.underline = WebvttCssStyle.UNSPECIFIED;
                style.bold = WebvttCssStyle.UNSPECIFIED;
                style.italic = WebvttCssStyle.UNSPECIFIED;
                style.fontSizeUnit = WebvttCssStyle.UNSPECIFIED;
                style.rubyPosition = TextAnnotation.POSITION_UNKNOWN;
                style.combineUpright = false;
                int done;
                if ("".equals(selector)) {
                    done = 0;
                } else {
                    // A voice part in square brackets is matched separately, stored as the target
                    // voice when it fits VOICE_PATTERN, and cut off before the tag, id and classes
                    // are read.
                    int voiceStart = selector.indexOf('[');
                    if (voiceStart != -1) {
                        Matcher matcher = VttStyleParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                        if (matcher.matches()) {
                            String voice = matcher.group(1);
                            voice.getClass();
                            style.targetVoice = voice;
                        }
                        selector = selector.substring(0, voiceStart);
                    }
                    // Splitting with limit -1 keeps trailing empty parts. For v#speaker.loud.red,
                    // the first part yields tag v and id speaker (the id follows the #), and the
                    // remaining parts become the class set {loud, red}.
                    String[] parts = selector.split("\\.", -1);
                    String tagAndId = parts[0];
                    int idStart = tagAndId.indexOf('#');
                    if (idStart != -1) {
                        style.targetTag = tagAndId.substring(0, idStart);
                        style.targetId = tagAndId.substring(idStart + 1);
                    } else {
                        style.targetTag = tagAndId;
                    }
                    int partCount = parts.length;
                    if (partCount > 1) {
                        String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                        style.targetClasses = new HashSet<>(Arrays.asList(classes));
                    }
                    done = 0;
                    token = null;
                }
                // Reads one declaration per pass until a closing brace or the end of input; token
                // keeps the last token seen so the code after the loop can tell which of the two
                // ended it.
                while (done == 0) {
                    int tokenStart = styleReader.position;
                    token = VttStyleParser.nextToken(styleReader, buffer);
                    if (token != null && !"}".equals(token)) {
                        done = 0;
                    } else {
                        done = 1;
                    }
                    if (done == 0) {
                        // Rewinds so the property name is read as an identifier rather than as the
                        // token just peeked.
                        styleReader.setPosition(tokenStart);
                        VttStyleParser.skipWhitespaceAndComments(styleReader);
                        String property = VttStyleParser.readIdentifier(styleReader, buffer);
                        // A declaration needs a non-empty property name followed by a colon;
                        // otherwise nothing is applied and the loop reads on.
                        if (!"".equals(property) && ":".equals(VttStyleParser.nextToken(styleReader, buffer))) {
                            VttStyleParser.skipWhitespaceAndComments(styleReader);
                            StringBuilder valueBuilder = new StringBuilder();
                            int valueDone = 0;
                            // Joins every token up to a ; or } into the value. The terminator is
                            // left unread by rewinding, and the value is null if the input runs
                            // out first.
                            while (true) {
                                String value;
                                if (valueDone == 0) {
                                    int valueStart = styleReader.position;
                                    String part = VttStyleParser.nextToken(styleReader, buffer);
                                    if (part != null) {
                                        if (!"}".equals(part) && !";".equals(part)) {
                                            valueBuilder.append(part);
                                            continue;
                                        }
                                        styleReader.setPosition(valueStart);
                                        valueDone = 1;
                                        continue;
                                    }
                                    value = null;
                                } else {
                                    value = valueBuilder.toString();
                                }
                                // After a value the next token must be ; or }. A } is put back so
                                // the declaration loop sees the end of the rule. Any other token
                                // drops this declaration.
                                if (value != null && !"".equals(value)) {
                                    int endStart = styleReader.position;
                                    String end = VttStyleParser.nextToken(styleReader, buffer);
                                    if (!";".equals(end)) {
                                        if (!"}".equals(end)) {
                                            break;
                                        }
                                        styleReader.setPosition(endStart);
                                    }
                                    if ("color".equals(property)) {
                                        style.fontColor = ColorParser.parseCssColor(value);
                                        style.hasFontColor = true;
                                        break;
                                    }
                                    if ("background-color".equals(property)) {
                                        style.backgroundColor = ColorParser.parseCssColor(value);
                                        style.hasBackgroundColor = true;
                                        break;
                                    }
                                    // Only over and under are recorded; other values leave the
                                    // position unknown.
                                    if ("ruby-position".equals(property)) {
                                        if ("over".equals(value)) {
                                            style.rubyPosition = TextAnnotation.POSITION_BEFORE;
                                            break;
                                        }
                                        if ("under".equals(value)) {
                                            style.rubyPosition = TextAnnotation.POSITION_AFTER;
                                        }
                                        break;
                                    }
                                    // True for all or for any value starting with digits; every
                                    // other value stores false.
                                    if ("text-combine-upright".equals(property)) {
                                        style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                        break;
                                    }
                                    if ("text-decoration".equals(property)) {
                                        if ("underline".equals(value)) {
                                            style.underline = 1;
                                        }
                                        break;
                                    }
                                    if ("font-family".equals(property)) {
                                        style.fontFamily = Ascii.toLowerCase(value);
                                        break;
                                    }
                                    if ("font-weight".equals(property)) {
                                        if ("bold".equals(value)) {
                                            style.bold = 1;
                                        }
                                        break;
                                    }
                                    if ("font-style".equals(property)) {
                                        if ("italic".equals(value)) {
                                            style.italic = 1;
                                        }
                                        break;
                                    }
                                    // For a value such as 1.5em, group 2 gives the unit and group
                                    // 1 the number, so the style gets the em unit and size 1.5. A
                                    // value that does not fully match the pattern is only logged.
                                    if ("font-size".equals(property)) {
                                        Matcher matcher = VttStyleParser.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(value));
                                        if (!matcher.matches()) {
                                            Log.w("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                            break;
                                        }
                                        String unit = matcher.group(2);
                                        unit.getClass();
                                        switch (unit) {
                                            case "px":
                                                style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_PIXEL;
                                                break;
                                            case "em":
                                                style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_EM;
                                                break;
                                            case "%":
                                                style.fontSizeUnit = WebvttCssStyle.FONT_SIZE_UNIT_PERCENT;
                                                break;
                                            default:
                                                throw new IllegalStateException();
                                        }
                                        String size = matcher.group(1);
                                        size.getClass();
                                        style.fontSize = Float.parseFloat(size);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // A rule is kept only when it ended on a closing brace; one cut off by the end of
                // the input is discarded.
                if ("}".equals(token)) {
                    blockStyles.add(style);
                }
                token = null;
            }
            styles.addAll(blockStyles);
        } else {
            Charset charset = StandardCharsets.UTF_8;
            // A cue starts either with its timing line or with an identifier line followed by the
            // timing line; the identifier is passed trimmed, or null when absent.
            String firstLine = reader.readLine(charset);
            VttCueInfo cue;
            if (firstLine != null) {
                Pattern pattern = VttCueParser.CUE_HEADER_PATTERN;
                Matcher matcher = pattern.matcher(firstLine);
                if (matcher.matches()) {
                    cue = VttCueParser.parseCue(null, matcher, reader, styles);
                } else {
                    String secondLine = reader.readLine(charset);
                    if (secondLine != null) {
                        Matcher secondMatcher = pattern.matcher(secondLine);
                        if (secondMatcher.matches()) {
                            cue = VttCueParser.parseCue(firstLine.trim(), secondMatcher, reader, styles);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                }
            } else {
                cue = null;
            }
            // Blocks that match neither form are skipped silently; their lines have already been
            // consumed.
            if (cue != null) {
                cues.add(cue);
            }
        }
        token = null;
    }
}

/**
 * Uses the record map created by the kind 12 constructor; a missing record is taken from the pool
 * before the post-layout info and bit 8 are stored.
 */
public void addToPostLayout(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
    SimpleArrayMap records = (SimpleArrayMap) this.target;
    InfoRecord record = (InfoRecord) records.getOrDefault(viewHolder, null);
    if (record == null) {
        record = InfoRecord.obtain();
        records.put(viewHolder, record);
    }
    record.postInfo = info;
    record.flags |= 8;
}

// Reads a constraint set from XML and stores it under the id given in the root tag.
public void loadConstraintSet(Context context, XmlResourceParser parser) {
    // Only the root tag's attributes are scanned, and only the first id attribute leads to
    // parsing; without one nothing is read or stored.
    ConstraintSetData constraintSet = new ConstraintSetData();
    int attributeCount = parser.getAttributeCount();
    int i = 0;
    while (i < attributeCount) {
        String attributeName = parser.getAttributeName(i);
        String attributeValue = parser.getAttributeValue(i);
        if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
            i++;
            continue;
        }
        int identifier;
        // For a value containing a slash, the name after the first slash is looked up as an id
        // resource in the app's package.
        if (attributeValue.contains("/")) {
            String idName = attributeValue.substring(attributeValue.indexOf('/') + 1);
            identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        } else {
            identifier = -1;
        }
        // Only a value without a slash reaches this fallback: everything after the first character
        // is parsed as an integer, and a one-character value logs an error and keeps -1.
        if (identifier == -1) {
            if (attributeValue.length() > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1));
            } else {
                Log.e("ConstraintLayoutStates", "error in parsing id");
            }
        }
        try {
            int eventType = parser.getEventType();
            ConstraintEntry entry = null;
            // Walks parser events until the end of the document.
            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType != XmlPullParser.START_DOCUMENT) {
                    int tagType = 3;
                    if (eventType != XmlPullParser.START_TAG) {
                        if (eventType == XmlPullParser.END_TAG) {
                            String endTag = parser.getName().toLowerCase(Locale.ROOT);
                            int endType;
                            switch (endTag) {
                                case "guideline":
                                    endType = 3;
                                    break;
                                case "constraint":
                                    endType = 1;
                                    break;
                                case "constraintoverride":
                                    endType = 2;
                                    break;
                                case "constraintset":
                                    endType = 0;
                                    break;
                                default:
                                    endType = -1;
                                    break;
                            }
                            // The closing constraintset tag stops the walk early, so any later
                            // content is not read.
                            if (endType == 0) {
                                break;
                            }
                            // A closing Constraint, ConstraintOverride or Guideline tag stores the
                            // open entry under its view id and clears it; a repeated id replaces
                            // the earlier entry.
                            if (endType == 1 || endType == 2 || endType == 3) {
                                constraintSet.constraints.put(entry.viewId, entry);
                                entry = null;
                            }
                        }
                    } else {
                        String name = parser.getName();
                        switch (name) {
                            case "Layout":
                                tagType = 6;
                                break;
                            case "Motion":
                                tagType = 7;
                                break;
                            case "ConstraintOverride":
                                tagType = 1;
                                break;
                            case "PropertySet":
                                tagType = 4;
                                break;
                            case "Transform":
                                tagType = 5;
                                break;
                            case "Guideline":
                                tagType = 2;
                                break;
                            case "CustomMethod":
                                tagType = 9;
                                break;
                            // Barrier keeps the initial tag type 3, so it is read as a constraint
                            // whose helper type is 1.
                            case "Barrier":
                                break;
                            case "CustomAttribute":
                                tagType = 8;
                                break;
                            case "Constraint":
                                tagType = 0;
                                break;
                            default:
                                tagType = -1;
                                break;
                        }
                        // Child tags such as Layout, Motion, PropertySet, Transform and custom
                        // attributes add to the open entry and throw if no Constraint-like tag is
                        // open.
                        switch (tagType) {
                            case 0:
                                entry = ConstraintSetData.readConstraint(context, Xml.asAttributeSet(parser), false);
                                break;
                            case 1:
                                entry = ConstraintSetData.readConstraint(context, Xml.asAttributeSet(parser), true);
                                break;
                            case 2:
                                entry = ConstraintSetData.readConstraint(context, Xml.asAttributeSet(parser), false);
                                entry.layout.isGuideline = true;
                                break;
                            case 3:
                                entry = ConstraintSetData.readConstraint(context, Xml.asAttributeSet(parser), false);
                                entry.layout.helperType = 1;
                                break;
                            case 4:
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                entry.propertySet.readAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 5:
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                entry.transform.readAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 6:
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                entry.layout.readAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 7:
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                entry.motion.readAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case 8:
                            case 9:
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                CustomAttributeParser.parse(context, parser, entry.customAttributes);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    parser.getName();
                }
            }
        } catch (XmlPullParserException e) {
            Log.e("ConstraintSet", "Error parsing XML resource", e);
        } catch (IOException e) {
            Log.e("ConstraintSet", "Error parsing XML resource", e);
        }
        ((SparseArray) this.holder).put(identifier, constraintSet);
        break;
    }
}

// Flag 4 selects the pre-layout info, flag 8 the post-layout info.
public RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder viewHolder, int flag) {
    // Returns null when the holder has no record or the requested bit is not set.
    SimpleArrayMap records = (SimpleArrayMap) this.target;
    int index = records.indexOfKey(viewHolder);
    if (index >= 0) {
        InfoRecord record = (InfoRecord) records.valueAt(index);
        if (record != null) {
            int flags = record.flags;
            if ((flags & flag) != 0) {
                // The bit is cleared before the info is read, so each stored value can be taken
                // only once.
                int remaining = record.flags = flags & ~flag;
                RecyclerView.ItemAnimator.ItemHolderInfo info;
                if (flag == 4) {
                    info = record.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.postInfo;
                }
                // 0xc is the pre bit 4 plus the post bit 8. With flags 12, taking 4 leaves 8 and
                // keeps the record; taking 8 then leaves 0, which removes the record, clears it
                // and returns it to the pool.
                if ((remaining & 0xc) == 0) {
                    records.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.POOL.release(record);
                }
                return info;
            }
        }
    }
    return null;
}

public void removeFromDisappearedInLayout(RecyclerView.ViewHolder viewHolder) {
    InfoRecord record = (InfoRecord) ((SimpleArrayMap) this.target).getOrDefault(viewHolder, null);
    if (record == null) {
        return;
    }
    // Only bit 1 is cleared; the record stays in the map even when no bits remain.
    record.flags &= ~1;
}

public void removeViewHolder(RecyclerView.ViewHolder viewHolder) {
    SparseValues oldHolders = (SparseValues) this.holder;
    // Searches the sparse values from the end by identity and marks only the first match found;
    // later matches are left alone.
    int i = oldHolders.size() - 1;
    while (i >= 0) {
        if (viewHolder != oldHolders.valueAt(i)) {
            i--;
            continue;
        }
        Object[] values = oldHolders.values;
        Object value = values[i];
        Object deleted = SparseValues.DELETED;
        // Removal is lazy: the slot is set to the DELETED marker and garbage is raised so the
        // sparse array compacts itself on a later access.
        if (value != deleted) {
            values[i] = deleted;
            oldHolders.garbage = true;
        }
        break;
    }
    // The info record is dropped and recycled whether or not a sparse slot matched.
    InfoRecord record = (InfoRecord) ((SimpleArrayMap) this.target).remove(viewHolder);
    if (record != null) {
        record.flags = 0;
        record.preInfo = null;
        record.postInfo = null;
        InfoRecord.POOL.release(record);
    }
}

public void registerConstructor(PrimitiveConstructorEntry constructor) throws GeneralSecurityException {
    if (constructor == null) {
        throw new NullPointerException("primitive constructor must be non-null");
    }
    // Constructors are keyed by the pair of key class and primitive class, so two constructors for
    // the same key class but different primitives can coexist.
    ConstructorIndex index = new ConstructorIndex(constructor.keyClass, constructor.primitiveClass);
    HashMap constructors = (HashMap) this.target;
    if (constructors.containsKey(index)) {
        PrimitiveConstructorEntry existing = (PrimitiveConstructorEntry) constructors.get(index);
        // Registering again is allowed only if both objects report each other as equal; then it is
        // a no-op, otherwise the registry refuses the replacement.
        if (!existing.equals(constructor) || !constructor.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                    .concat(index.toString()));
        }
        return;
    }
    // Writes into the map created by the kind 27 constructors, which own it.
    constructors.put(index, constructor);
}

@Override
public int dequeueInputIndexNow() {
    return ((MediaCodec) this.target).dequeueInputBuffer(0L);
}

public void generateQueryInfo(QueryInfoCallback callback) {
    long currentTimeMillis = System.currentTimeMillis();
    Context context = (Context) this.target;
    QueryInfoGenerator generator;
    // Creation happens once under the class lock; the local copy lets the remote request below run
    // outside the lock.
    synchronized (TaskWrapper.class) {
        if (TaskWrapper.queryInfoGenerator == null) {
            ResultCallback factory = ClientApi.instance.factory;
            AdapterCreator creator = new AdapterCreator();
            factory.getClass();
            TaskWrapper.queryInfoGenerator = (QueryInfoGenerator) new QueryInfoGeneratorFactory(context, creator).create(context, false);
        }
        generator = TaskWrapper.queryInfoGenerator;
    }
    // The factory can return null, and then the callback gets a failure instead of a request.
    if (generator == null) {
        callback.onFailure("Internal Error, query info generator is null.");
        return;
    }
    QueryInfoRequest request = (QueryInfoRequest) this.holder;
    ContextWrapperObject wrapper = new ContextWrapperObject(context);
    AdRequestParcel requestParcel;
    // Without a request object a default parcel is built with fixed defaults and the current time;
    // otherwise the request's time is overwritten and the request is converted.
    if (request == null) {
        requestParcel = new AdRequestParcel(8, -1L, new Bundle(), -1, new ArrayList<>(), false, -1, false, null, null, null, null, new Bundle(),
                new Bundle(), new ArrayList<>(), null, null, false, null, -1, null, new ArrayList<>(), 60000, null, 0, currentTimeMillis);
    } else {
        request.requestTime = currentTimeMillis;
        requestParcel = RequestConverter.toParcel(context, request);
    }
    // The query is always made for the BANNER format.
    QueryInfoParcel queryInfoParcel = new QueryInfoParcel(null, "BANNER", null, requestParcel, 0, null);
    try {
        generator.requestQueryInfo(wrapper, queryInfoParcel, new QueryInfoCallbackWrapper(callback));
        return;
    } catch (RemoteException e) {
        callback.onFailure("Internal Error.");
        return;
    }
}

// On API 30-32 the codec is stopped before it is released.
@Override
public void releaseCodec() {
    // The holder's loudness helper may be null, in which case only the stop and release steps run.
    CodecLoudnessHelper loudness = (CodecLoudnessHelper) this.holder;
    MediaCodec mediaCodec = (MediaCodec) this.target;
    int sdkInt;
    try {
        sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30 && sdkInt < 33) {
            mediaCodec.stop();
        }
    } catch (Throwable th) {
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            loudness.unregister(mediaCodec);
        }
        mediaCodec.release();
        throw th;
    }
    // Unregistering happens only on API 35 and later, the same range in which the constructor
    // registered the codec.
    if (sdkInt >= 35 && loudness != null) {
        loudness.unregister(mediaCodec);
    }
    mediaCodec.release();
}

public void postTask(PendingEvent event) {
    Handler handler = (Handler) this.target;
    // Without a handler the event is dropped rather than run on the calling thread.
    if (handler != null) {
        // The kind 24 runnable gets both this wrapper and the event, so the event is handled later
        // on the handler's thread.
        handler.post(new EventRunnable(this, 24, event));
    }
}

@Override
public ByteBuffer getInputBuffer(int index) {
    // The buffer belongs to the codec and must be filled before its index is queued.
    return ((MediaCodec) this.target).getInputBuffer(index);
}

@Override
public JSONObject getConfigJson() {
    // Delegates to the native ad view held in target, the one set by the kind 22 constructor.
    return ((NativeAdViewImpl) this.target).getConfigJson();
}

@Override
public void detachOutput() {
    ((MediaCodec) this.target).detachOutputSurface();
}

@Override
public void queueSecureInput(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags) {
    // Unlike queueSecureBuffer, this passes the caller's flags along with the crypto info.
    ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfoHolder.cryptoInfo, presentationTimeUs, flags);
}

@Override
public void flush() {
    ((MediaCodec) this.target).flush();
}

@Override
public void applyParameters(Bundle bundle) {
    ((MediaCodec) this.target).setParameters(bundle);
}

@Override
public void flushCodec() {
    ((MediaCodec) this.target).flush();
}

@Override
public MediaFormat getOutputFormat() {
    // Reflects the format most recently reported by the codec for its output.
    return ((MediaCodec) this.target).getOutputFormat();
}

@Override
public void queueInputData(int index, int size, long presentationTimeUs, int flags) {
    ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
}

// On API 30-32 the codec is stopped before it is released.
@Override
public void release() {
    // Same shutdown order as releaseCodec, but for the kind 29 instance, using the LoudnessHelper.
    LoudnessHelper loudness = (LoudnessHelper) this.holder;
    MediaCodec mediaCodec = (MediaCodec) this.target;
    int sdkInt;
    try {
        sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30 && sdkInt < 33) {
            mediaCodec.stop();
        }
    } catch (Throwable th) {
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            loudness.unregister(mediaCodec);
        }
        mediaCodec.release();
        throw th;
    }
    if (sdkInt >= 35 && loudness != null) {
        loudness.unregister(mediaCodec);
    }
    mediaCodec.release();
}

@Override
public int dequeueOutputInfo(MediaCodec.BufferInfo bufferInfo) {
    int index;
    // Repeats only while the codec reports that its output buffers changed and hands every other
    // result straight back.
    do {
        index = ((MediaCodec) this.target).dequeueOutputBuffer(bufferInfo, 0L);
    } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
    return index;
}

@Override
public void releaseOutputAt(int index, long renderTimeNs) {
    ((MediaCodec) this.target).releaseOutputBuffer(index, renderTimeNs);
}

@Override
public void discardOutput(int index) {
    ((MediaCodec) this.target).releaseOutputBuffer(index, false);
}

@Override
public void onSuccess(Object result) {
    switch (this.kind) {
        case 21: {
            AdResponse response = (AdResponse) result;
            PendingRequest pendingRequest = (PendingRequest) this.holder;
            // Runs the kind 18 task for the pending request on the background executor before the
            // response reaches the callback, matching onFailure.
            AppExecutors.background.execute(new TaskRunnable(pendingRequest, 18));
            ((ResultCallback) this.target).onSuccess(response);
            return;
        }
        default: {
            // The whole update runs under the queue's lock, so current, pending and state change
            // together.
            synchronized ((SerialQueue) this.holder) {
                SerialQueue queue = (SerialQueue) this.holder;
                // The task is pushed back to the front of pending, so it is the next one taken;
                // scheduling happens only while the queue's state is 1.
                queue.current = null;
                queue.pending.addFirst((QueuedTask) this.target);
                if (queue.state == 1) {
                    queue.scheduleNext();
                }
                return;
            }
        }
    }
}

@Override
public void onResult(Object result) {
    switch (this.kind) {
        // The result tells whether the stream is HLS; a null or false result plays it without the
        // HLS type. Playback happens only if this is still the activity's current request and the
        // activity is alive.
        case 7: {
            Boolean isHls = (Boolean) result;
            PlaybackRequest request = (PlaybackRequest) this.holder;
            int requestId = request.requestId;
            LivePlayerActivity activity = request.activity;
            if (requestId == activity.requestId && !activity.isFinishing() && !activity.isDestroyed()) {
                LivePlayerActivity.play(activity, (String) this.target, Boolean.TRUE.equals(isHls));
            }
            return;
        }
        case 9: {
            JSONObject reply = (JSONObject) result;
            RequestsActivity requestsActivity = (RequestsActivity) this.holder;
            String lastQuery = requestsActivity.lastQuery;
            String query = (String) this.target;
            // Replies for searches other than the latest are ignored.
            if (query.equals(lastQuery)) {
                // The count falls back to the activity's current value when the reply has no
                // restantes field.
                requestsActivity.remainingRequests = reply.optInt("restantes", requestsActivity.remainingRequests);
                RequestsActivity.updateInfo(requestsActivity);
                // The list is emptied first, so old results never mix with new ones; null entries
                // in the array are skipped.
                JSONArray items = reply.optJSONArray("itens");
                ((ViewGroup) requestsActivity.findViewById(R.id.requests_list)).removeAllViews();
                if (items != null && items.length() != 0) {
                    requestsActivity.hideStatusView();
                    requestsActivity.showLabel("Resultados");
                    ViewGroup requestsList = requestsActivity.findViewById(R.id.requests_list);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            requestsActivity.bindStatus(requestsActivity.addResultView(requestsList, item, "", R.color.accent_soft), item);
                        }
                    }
                } else {
                    // A missing or empty item list shows the empty state with the searched text
                    // quoted in the message.
                    requestsActivity.showStatus(R.drawable.ic_search, "Nada encontrado",
                            "N\u00e3o achamos \u201c" + query
                            + "\u201d. Confira o nome ou tente o nome original.", null, null);
                }
            }
            return;
        }
        default: {
            // Default kind: stores the startup config in preferences, then decides where the start
            // screen goes next.
            JSONObject config = (JSONObject) result;
            String googleClient = JsonFields.readString("google", config);
            MultiTypeHandler preferences = (MultiTypeHandler) this.target;
            ((SharedPreferences) preferences.target).edit().putString("google_client", googleClient).apply();
            // A missing anuncios object stores null, so an earlier ads config is not kept.
            JSONObject ads = config.optJSONObject("anuncios");
            SharedPreferences prefs = (SharedPreferences) preferences.target;
            prefs.edit().putString("ads_config", ads != null ? ads.toString() : null).apply();
            // captura defaults to true and canais to false when absent.
            boolean captureAllowed = config.optBoolean("captura", true);
            prefs.edit().putBoolean("capture_allowed", captureAllowed).apply();
            JSONObject extras = config.optJSONObject("extras");
            String extrasUrl = extras != null ? JsonFields.readString("url", extras) : null;
            prefs.edit().putString("extras_title", extras != null ? JsonFields.readString("titulo", extras) : null)
                    .putString("extras_url", extrasUrl).apply();
            boolean channels = config.optBoolean("canais", false);
            prefs.edit().putBoolean("canais", channels).apply();
            preferences.saveCoinsInfo(config.optJSONObject("moedas"));
            // The access policy is sent only while it is on; without it the mode is cleared.
            AccessPolicy.current = config.optJSONObject("acesso");
            prefs.edit().putString("acesso_modo", AccessPolicy.current != null ? AccessPolicy.current.optString("modo", null) : null).apply();
            // divulgacao is written only when present, so an earlier value survives a config
            // without it.
            JSONArray promotions = config.optJSONArray("divulgacao");
            if (promotions != null) {
                prefs.edit().putString("divulgacao", promotions.toString()).apply();
            }
            preferences.configLoaded = true;
            StartActivity startActivity = (StartActivity) this.holder;
            StartupHelper.prepare(startActivity, null);
            // Update info is written only when an app object is present; otherwise the values
            // saved by an earlier config stay.
            JSONObject app = config.optJSONObject("app");
            if (app != null) {
                int latestCode = app.optInt("codigo");
                String latestName = app.optString("nome");
                String latestUrl = JsonFields.readString("url", app);
                String latestNotes = JsonFields.readString("notas", app);
                long latestSize = app.optLong("tamanho", 0L);
                // optInt gives 0 for a missing codigo, and versaoMinima defaults to 0.
                int minCode = app.optInt("versaoMinima", 0);
                prefs.edit().putInt("latest_code", latestCode).putString("latest_name", latestName).putString("latest_url", latestUrl)
                        .putString("latest_notes", latestNotes).putLong("latest_size", latestSize)
                        .putInt("min_code", minCode).apply();
            }
            // Inactive is honoured only for non-admin users, and it wins over every later branch.
            if (!config.optBoolean("ativo", true) && !prefs.getBoolean("admin", false)) {
                startActivity.showMessage(config.optString("mensagem", "O app est\u00e1 temporariamente indispon\u00edvel."),
                        new UiTask(startActivity, 7));
            } else if (prefs.getInt("latest_code", 0) > 1 && prefs.getString("latest_url", null) != null
                    && prefs.getInt("min_code", 0) > 1) {
                // The update check reads the saved preferences, not this reply, so values from an
                // earlier config can force the update. It needs a latest code above 1, a saved URL
                // and a minimum code above 1.
                int mode = UpdateActivity.mode;
                startActivity.startActivity(new Intent(startActivity, UpdateActivity.class).putExtra("obrigatoria", true));
                startActivity.finish();
            } else if (preferences.hasToken() && !preferences.isSessionValid() && startActivity.getIntent().getStringExtra("abrir") == null) {
                BackgroundExecutor.execute(new AppTaskFactory(15), new CallbackPair(10, startActivity, preferences, false));
            } else {
                StartActivity.proceed(startActivity, preferences, false);
            }
            return;
        }
    }
}

@Override
public boolean canHandle(DataSource source) {
    // Never claims a data source.
    return false;
}

@Override
public boolean encode(Object resource, File file, Options options) {
    // The resource must hold a BitmapDrawable; its bitmap is wrapped together with the bitmap
    // pool before the bitmap encoder writes it.
    Bitmap bitmap = ((BitmapDrawable) ((Resource) resource).get()).getBitmap();
    BitmapPool bitmapPool = (BitmapPool) this.target;
    BitmapResource pooledBitmap = new BitmapResource(bitmap, bitmapPool);
    return ((BitmapEncoder) this.holder).encode(pooledBitmap, file, options);
}

@Override
public void setScalingMode(int mode) {
    ((MediaCodec) this.target).setVideoScalingMode(mode);
}

@Override
public void setVideoScaling(int mode) {
    ((MediaCodec) this.target).setVideoScalingMode(mode);
}

@Override
public void onLoadFailed(AdEventInfo loadAdError) {
    MediationCallback callback = (MediationCallback) this.target;
    // A RemoteException from any of the three callback calls stops the remaining ones and is only
    // logged.
    try {
        String canonicalName = ((MediationAdapterHolder) this.holder).adapter.getClass().getCanonicalName();
        int code = loadAdError.code;
        String message = (String) loadAdError.message;
        AdLog.info(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                + ". ErrorDomain = " + loadAdError.domain);
        callback.onAdFailedWithError(loadAdError.toErrorParcel());
        callback.onAdFailedWithMessage(message, code);
        callback.onAdFailedToLoad(code);
    } catch (RemoteException e) {
        AdLog.error("", e);
    }
}

@Override
public int getEncodeStrategy(Options options) {
    // Always reports encode strategy 2, whatever the options.
    return 2;
}

@Override
public void cancelAnimator() {
    ((Animator) this.target).end();
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
        Log.v("FragmentManager", "Animator from operation " + this.holder + " has been canceled.");
    }
}

@Override
public MediaFormat getFormat() {
    return ((MediaCodec) this.target).getOutputFormat();
}

@Override
public void detachSurface() {
    ((MediaCodec) this.target).detachOutputSurface();
}

@Override
public ByteBuffer getInputBufferAt(int index) {
    return ((MediaCodec) this.target).getInputBuffer(index);
}

/**
 * Leaves target and holder null; only roles that never read them can use this constructor.
 */
public TaskWrapper(int kind, boolean unused) {
    this.kind = kind;
}

@Override
public File getCacheDirectory() {
    // The File object is created once and cached in holder, so later calls return the same
    // instance; constructing it does not create the directory.
    if (this.holder == null) {
        this.holder = new File(((Context) this.target).getCacheDir(), "volley");
    }
    return (File) this.holder;
}

// Clicks the container once any of the clickable asset keys has a view.
@Override
public void dispatchClick() {
    // Keys are checked in list order and the loop stops at the first one with a view; no click is
    // sent when none has one or the map is null.
    KeyList keys = AssetKeys.CLICKABLE_KEYS;
    NativeAdContainer container = (NativeAdContainer) this.target;
    Map map = ((NativeAdViewImpl) container).getAssetViewMap();
    if (map != null) {
        int size = keys.size;
        int i = 0;
        Object view;
        // A do-while with the bounds check first, so an empty key list returns without touching
        // the map.
        do {
            if (i >= size) {
                return;
            }
            view = map.get(keys.get(i));
            i++;
        } while (view == null);
        ((View.OnClickListener) container).onClick((ViewGroup) this.holder);
    }
}

/**
 * Holder is null here; only roles that use just target should be built this way.
 */
public TaskWrapper(Object target, int kind) {
    this.kind = kind;
    this.target = target;
    this.holder = null;
}

@Override
public JSONObject getStateJson() {
    return ((NativeAdViewImpl) this.target).getStateJson();
}

/**
 * Unlike the four-argument constructor, target is the first object and holder the second.
 */
public TaskWrapper(Object target, int kind, Object holder) {
    this.kind = kind;
    this.target = target;
    this.holder = holder;
}

@Override
public void dispatch() {
    // The callback's binder is written into a parcel from the service, which then sends it as
    // transaction code 1.
    BinderProxyBase service = (TelemetryService) ((ServiceClientBase) this.target).service;
    TelemetryCallback callback = (TelemetryCallback) this.holder;
    Parcel parcel = service.obtainParcel();
    ParcelUtil.writeBinder(parcel, callback);
    service.transact(parcel, 1);
}

/**
 * Kind 22 pairs the native ad view with the view group passed on clicks.
 */
public TaskWrapper(NativeAdViewImpl view, ViewGroup viewGroup) {
    this.kind = 22;
    this.target = view;
    this.holder = viewGroup;
}

public TaskWrapper(MediaCodec mediaCodec, LoudnessHelper loudnessHelper) {
    this.kind = 29;
    this.target = mediaCodec;
    this.holder = loudnessHelper;
    // From API 35, the codec is added to the loudness controller. It is recorded in the helper's
    // set only when there is no controller or adding succeeds, and the state check fails if the
    // codec is already in the set.
    if (Build.VERSION.SDK_INT >= 35 && loudnessHelper != null) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) loudnessHelper.controller;
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            Assertions.checkState(loudnessHelper.codecs.add(mediaCodec));
        }
    }
}

/**
 * Copies the builder's maps, so registering later on the builder does not change this registry.
 */
public TaskWrapper(RegistryBuilder builder) {
    this.kind = 27;
    this.target = new HashMap<>(builder.constructors);
    this.holder = new HashMap<>(builder.wrappers);
}

public TaskWrapper(MediaCodec mediaCodec, CodecLoudnessHelper loudness) {
    this.kind = 11;
    this.target = mediaCodec;
    this.holder = loudness;
    // Kind 11 does the same registration as the kind 29 constructor, using CodecLoudnessHelper
    // instead.
    if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController) loudness.controller;
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            Assertions.checkState(loudness.codecs.add(mediaCodec));
        }
    }
}

/**
 * Kind 6 keeps the animator in holder and leaves target null.
 */
public TaskWrapper(Animator animator) {
    this.kind = 6;
    this.target = null;
    this.holder = animator;
}

/**
 * Kind 8 keeps a weak reference to the requester and the request codes as given.
 */
public TaskWrapper(PermissionRequester requester, int[] requestCodes) {
    this.kind = 8;
    this.target = new WeakReference<>(requester);
    this.holder = requestCodes;
}

/**
 * Creates the working objects for roles that own their state; kinds without a case get two empty
 * Rects.
 */
public TaskWrapper(int kind) {
    this.kind = kind;
    switch (kind) {
        case 5: {
            // The data stream writes into the byte stream held in target, which starts with room
            // for 512 bytes and grows as needed.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
            this.target = stream;
            this.holder = new DataOutputStream(stream);
            return;
        }
        // Kind 12 provides the record map and sparse values used by the view-holder record
        // methods.
        case 12:
            this.target = new SimpleArrayMap();
            this.holder = new SparseValues();
            return;
        // Kind 15 provides the reader and style parser that parseWebVtt reuses on every call.
        case 15:
            this.target = new ByteReader();
            this.holder = new VttStyleParser();
            return;
        case 26: {
            // The queue reader is built over the same queue kept in target, so both fields see the
            // same bytes.
            ByteQueue queue = new ByteQueue(9);
            this.target = queue;
            this.holder = new QueueReader(queue, 6);
            return;
        }
        // Kind 27 starts with two empty maps; registerConstructor fills the target map.
        case 27:
            this.target = new HashMap<>();
            this.holder = new HashMap<>();
            return;
        default:
            this.target = new Rect();
            this.holder = new Rect();
            return;
    }
}
}
