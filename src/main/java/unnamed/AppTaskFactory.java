/*
 * One final class serves many callback roles and picks its behavior from the int kind given at
 * construction. Each interface method switches on kind and falls back to a default for any value
 * it doesn't list. apply extracts or transforms items, createExtractors builds extractor arrays, and
 * run performs blocking GET requests through the app-wide apiClient. The static
 * instances for kinds 19 to 23 take the default branch in every switch.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;

import com.braravio.app.MovixApp;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public final class AppTaskFactory
        implements Function, Id3Decoder.FramePredicate, ExtractorsFactory, BackgroundTask, StateListener, Task {

    public static final AppTaskFactory KIND_19 = new AppTaskFactory(19);
    public static final AppTaskFactory KIND_23 = new AppTaskFactory(23);
    public static final AppTaskFactory KIND_22 = new AppTaskFactory(22);
    public static final AppTaskFactory KIND_21 = new AppTaskFactory(21);
    public static final AppTaskFactory KIND_20 = new AppTaskFactory(20);

    public final int kind;

    public AppTaskFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores kind and accepts only the frame ids COMM and MLLT. When majorVersion is 2, the
        // fourth id character isn't checked, so any id3 matches.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    /**
     * Only dereferences the item's value, so a null value throws NullPointerException; nothing
     * else happens.
     */
    @Override
    public void accept(Object item) {
        ((PendingItem) item).value.getClass();
    }

    @Override
    public Object apply(Object o) {
        // Kinds 0 and 1 unpack a KeyedEntry, and kind 4 returns the argument cast to ResultItem.
        // Kind 2 passes the group's items to Lists.transform with a kind-18 instance,
        // whose apply takes the default branch and returns each WrappedResult's result.
        switch (kind) {
            case 0:
                return ((KeyedEntry) o).key;
            case 1:
                return ((KeyedEntry) o).value;
            case 2:
                ItemGroup group = ((TrackedItem) o).getGroup();
                AppTaskFactory mapper = new AppTaskFactory(18);
                return ImmutableList.copyOf(Lists.transform(group.items, mapper));
            case 4:
                return (ResultItem) o;
            default:
                return ((WrappedResult) o).result;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (kind) {
            case 5:
                return new Extractor[] { new FragmentedMp4Extractor(SubtitleParser.Factory.UNSUPPORTED, FragmentedMp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS) };

            case 8:
                return new Extractor[] { new Ac3Extractor() };

            case 10:
                return new Extractor[] { new AdtsExtractor() };

            case 24: {
                // Builds one transport extractor with a zero time offset and a reader factory
                // with no flags and no closed caption formats.
                TimestampAdjuster timeAdjuster = new TimestampAdjuster(0L);

                List<Format> closedCaptionFormats = ImmutableList.of();
                DefaultTsPayloadReaderFactory readerFactory = new DefaultTsPayloadReaderFactory(0, closedCaptionFormats);
                return new Extractor[] {
                        new TsExtractor(TsExtractor.MODE_SINGLE_PMT, TsExtractor.FLAG_EMIT_RAW_SUBTITLE_DATA, SubtitleParser.Factory.UNSUPPORTED, timeAdjuster, readerFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES) };
            }

            default:
                return new Extractor[] { new Mp3Extractor() };
        }
    }

    /**
     * Each case makes a blocking request on the calling thread and returns its result, with
     * failures leaving as AppException. Kind 7 makes no request. Any kind not listed, including
     * the static instances, requests the support path.
     */
    @Override
    public Object run() throws AppException {
        switch (kind) {
            case 6: {
                return MovixApp.instance.apiClient.request("GET", "/minha-lista", null);
            }

            case 7:
                return AppUtils.createDefault();

            case 9: {
                return MovixApp.instance.apiClient.request("GET", "/perfis", null);
            }
            case 11: {
                return MovixApp.instance.apiClient.request("GET", "/pedidos", null);
            }

            case 12:
                return MovixApp.instance.apiClient.request("GET", "/canais", null);

            case 13: {
                return MovixApp.instance.apiClient.request("GET", "/inicio", null);
            }

            case 14: {
                return MovixApp.instance.apiClient.request("GET", "/status", null);
            }

            case 15: {
                return MovixApp.instance.apiClient.request("GET", "/perfis", null);
            }

            default: {
                return MovixApp.instance.apiClient.request("GET", "/suporte", null);
            }
        }
    }
}
