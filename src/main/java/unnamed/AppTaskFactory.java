/*
 * One final class serves many callback roles and picks its behavior from the int kind given at
 * construction. Each interface method switches on kind and falls back to a default for any value
 * it doesn't list. apply extracts or transforms items, createTasks builds extractor arrays, and
 * run performs blocking GET requests through the application's shared session manager. The static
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
import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SearchActivity;
import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.SupportActivity;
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
    public boolean evaluate(int seed, int c0, int c1, int c2, int c3) {
        // Ignores kind and compares the four codes against two fixed sequences. When seed is 2,
        // the fourth code isn't checked, so any c3 matches.
        return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || seed == 2))
                || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || seed == 2));
    }

    /**
     * Only dereferences the item's value, so a null value throws NullPointerException; nothing
     * else happens.
     */
    @Override
    public void accept(Object o) {
        ((PendingItem) o).value.getClass();
    }

    @Override
    public Object apply(Object o) {
        // Kinds 0 and 1 unpack a KeyedEntry, and kind 4 returns the argument cast to ResultItem.
        // Kind 2 passes the group's items to ListTransforms.transform with a kind-18 instance,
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
                return new Extractor[] { new FragmentedMp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16) };

            case 8:
                return new Extractor[] { new Ac3Extractor() };

            case 10:
                return new Extractor[] { new AdtsExtractor() };

            case 24: {
                // Builds one transport extractor with a zero time offset and a reader factory
                // whose selection policy is NONE.
                TimestampAdjuster timeAdjuster = new TimestampAdjuster(0L);

                ImmutableList<Format> trackSpec = ImmutableList.of();
                List<Format> policy = ImmutableList.of();
                DefaultTsPayloadReaderFactory readerFactory = new DefaultTsPayloadReaderFactory(0, policy);
                return new Extractor[] {
                        new TsExtractor(1, 1, SubtitleParser.Factory.UNSUPPORTED, timeAdjuster, readerFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES) };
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
                int filter = MyListActivity.FILTER_ALL;
                return MovixApp.instance.apiClient.request("GET", "/minha-lista", null);
            }

            case 7:
                return AppUtils.createDefault();

            case 9: {
                int[] colors = ProfilesActivity.PROFILE_COLORS;
                return MovixApp.instance.apiClient.request("GET", "/perfis", null);
            }
            case 11: {
                int state = RequestsActivity.STATE_NONE;
                return MovixApp.instance.apiClient.request("GET", "/pedidos", null);
            }

            case 12:
                return MovixApp.instance.apiClient.request("GET", "/canais", null);

            case 13: {
                int mode = SearchActivity.STATE_NONE;
                return MovixApp.instance.apiClient.request("GET", "/inicio", null);
            }

            case 14: {
                int code = StartActivity.START_CODE;
                return MovixApp.instance.apiClient.request("GET", "/status", null);
            }

            case 15: {
                int code = StartActivity.START_CODE;
                return MovixApp.instance.apiClient.request("GET", "/perfis", null);
            }

            default: {
                int flags = SupportActivity.FLAG_NONE;
                return MovixApp.instance.apiClient.request("GET", "/suporte", null);
            }
        }
    }
}
