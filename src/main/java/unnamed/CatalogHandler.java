/*
 * One handler class serving several unrelated roles, chosen by the constructor, which sets kind
 * and gives key, count and target a role-specific meaning. It can read an MP4 stsz sample-size
 * table and reduce texts to a Base64 signature of hashed word shingles. It can grow a view by the
 * window's top inset, build an HttpReader from stored timeouts, and parse ConstraintLayout State
 * XML attributes. As an async task callback, kind 1 loads a catalog page into CatalogActivity and
 * every other kind reports a rating vote in DetailsActivity. Calling a method that belongs to
 * another role casts target to the wrong type, so callers must pair each constructor with its own
 * methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;

import com.animora.anm.R;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.DetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public final class CatalogHandler implements SampleSizeSource, TaskCallback, OnApplyWindowInsetsListener, ReaderFactory {
    /**
     * Role tag. onError and onResult treat 1 as the catalog-page callback and every other value as
     * the details-vote callback, so the target cast in each branch depends on it.
     */
    public final int kind;
    /**
     * Per role: request generation, vote, fixed sample size (-1 when sizes vary), base view
     * height, shingle cap, State id or connect timeout.
     */
    public int key;
    /**
     * Per role: page number, rating to restore, sample count, base top padding, words per shingle,
     * constraint resource id or read timeout.
     */
    public int count;
    /**
     * The object each role works on: an activity, a view, a ParsableByteArray, a StringHasher, a
     * HeaderMap or a list.
     */
    public final Object target;

    /**
     * Callback constructor. With kind 1, key must be the CatalogActivity generation at request
     * time and count the requested page. Otherwise target must be a DetailsActivity, key the vote
     * and count the rating to restore on failure.
     */
    public CatalogHandler(AppShellActivity activity, int key, int count, int kind) { this.kind = kind; this.target = activity; this.key = key; this.count = count; }
    
    /**
     * HTTP reader factory (kind 7): key and count take Media3's default connect and read timeouts,
     * which createSampleReader hands to HttpReader together with the HeaderMap.
     */
    public CatalogHandler() { this.kind = 7; this.target = new HeaderMap(28); this.key = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS; this.count = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS; }
    
    /**
     * Shingle-signature setup (kind 6). A hash length outside 0..64 becomes 64, so 100 gives 64. A
     * non-positive words-per-shingle becomes 1, so a line always yields at least single-word
     * shingles.
     */
    public CatalogHandler(int maxShingles, int hashLength, int shingleWords) {
        this.kind = 6;
        this.key = maxShingles;
        if (hashLength > 64 || hashLength < 0) { hashLength = 64; }
        if (shingleWords <= 0) { this.count = 1; } else { this.count = shingleWords; }
        this.target = new StringHasher(hashLength);
    }
    
    public CatalogHandler(View view, int baseHeight, int baseTopPadding) { this.kind = 4; this.key = baseHeight; this.target = view; this.count = baseTopPadding; }
    
    /**
     * Reads the State attributes from the parser's current XML tag: attribute index 0 sets key and
     * index 1 sets count.
     */
    public CatalogHandler(Context ctx, XmlResourceParser parser) {
        this.kind = 2;
        this.target = new ArrayList<String>();
        // Stays -1 when the tag has no index-1 attribute.
        this.count = -1;
        TypedArray a = ctx.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.State);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                this.key = a.getResourceId(attr, this.key);
            } else if (attr == 1) {
                this.count = a.getResourceId(attr, this.count);
                String resourceType = ctx.getResources().getResourceTypeName(this.count);
                ctx.getResources().getResourceName(this.count);
                // Only a layout resource is inflated, and its constraints are cloned into a
                // ConstraintSet; other resource types are only looked up.
                if ("layout".equals(resourceType)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(ctx).inflate(this.count, null);
                    constraintSet.clone(layout);
                }
            }
        }
        // Returns the TypedArray to the framework pool; it must not be read after this.
        a.recycle();
    }
    
    /**
     * Sample-size reader (kind 0) over an stsz box whose data starts with its box header.
     */
    public CatalogHandler(LeafBox stbl, Format format) {
        this.kind = 0;
        this.target = stbl.data;
        ((ParsableByteArray) this.target).setPosition(12);
        int entrySize = ((ParsableByteArray) this.target).readInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int defaultSampleSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            // Raw PCM samples must be whole frames. For 16-bit stereo the frame size is 4, so an
            // stsz size of 6 (6 % 4 = 2) or 0 is replaced by 4.
            if (entrySize == 0 || entrySize % defaultSampleSize != 0) {
                Log.w("BoxParsers", "Audio sample size mismatch. stsd sample size: " + defaultSampleSize + ", stsz sample size: " + entrySize);
                entrySize = defaultSampleSize;
            }
        }
        // A zero size means each sample has its own table entry; -1 tells readNextSampleSize to
        // read those entries.
        this.key = entrySize == 0 ? -1 : entrySize;
        // sample_count. After this read the position sits at the first per-sample entry.
        this.count = ((ParsableByteArray) this.target).readInt();
    }
    
    /**
     * Same stsz parsing as the LeafBox constructor, tagged kind 5 and reading from a LeafAtom.
     */
    public CatalogHandler(LeafAtom stblAtom, Format format) {
        this.kind = 5;
        this.target = stblAtom.data;
        ((ParsableByteArray) this.target).setPosition(12);
        int fixedSampleSize = ((ParsableByteArray) this.target).readInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int pcmFrameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            if (fixedSampleSize == 0 || fixedSampleSize % pcmFrameSize != 0) {
                Log.w("BoxParsers", "Audio sample size mismatch. stsd sample size: " + pcmFrameSize + ", stsz sample size: " + fixedSampleSize);
                fixedSampleSize = pcmFrameSize;
            }
        }
        this.key = fixedSampleSize == 0 ? -1 : fixedSampleSize;
        this.count = ((ParsableByteArray) this.target).readInt();
    }

    @Override
    public void onError(AppException error) {
        // kind 1 handles a failed catalog page load; any other kind handles a failed vote on the
        // details screen.
        switch (this.kind) {
            case 1: {
                CatalogActivity activity = (CatalogActivity) this.target;
                // Ignore errors of requests that were superseded by a newer one.
                if (this.key == activity.generation) {
                    activity.loading = false;
                    // An empty grid gets a full error view with an ActivityTask attached; with
                    // items already shown, only a toast appears so the grid stays visible.
                    if (activity.gridAdapter.items.size() == 0) {
                        activity.showError(error, new ActivityTask(activity, 5));
                    } else {
                        AccessCheck.showToast(activity, error.getMessage());
                    }
                }
                return;
            }
            default: {
                DetailsActivity activity = (DetailsActivity) this.target;
                // Puts back the rating held in count and redraws the button. A toast appears only
                // when handleApiError returns false for this error.
                activity.rating = this.count;
                activity.updateRateButton();
                if (!activity.handleApiError(error)) {
                    AccessCheck.showToast(activity, error.getMessage());
                }
                return;
            }
        }
    }
    
    @Override
    public int getFixedSampleSize() {
        return this.key;
    }
    
    /**
     * Builds a signature from texts visited in candidate order, each candidate giving an index
     * into texts. The text's lines are normalized and cut into overlapping shingles of count
     * words, and at most key distinct shingles are kept. Each shingle is hashed, and the
     * concatenated hash bytes are returned as unwrapped URL-safe Base64. Fewer than key shingles
     * simply gives a shorter result; no shingles gives "".
     */
    public String computeSignature(ArrayList texts, ArrayList candidates) {
        String escapedQuote;
        // Sorts the caller's list in place; the order decides which texts fill the shingle cap
        // first.
        Collections.sort(candidates, Candidate.ORDER);
        HashSet<String> shingles = new HashSet<>();
        int candidateIndex = 0;
        collect:
        while (candidateIndex < candidates.size()) {
            CharSequence text = (CharSequence) texts.get(((Candidate) candidates.get(candidateIndex)).index);
            // NFKC plus US-locale lowercasing makes compatibility forms and case variants produce
            // the same shingles.
            String[] lines = Normalizer.normalize(text, Normalizer.Form.NFKC).toLowerCase(Locale.US).split("\n");
            for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                String line = lines[lineIndex];
                if (line.contains("'")) {
                    StringBuilder quoted = new StringBuilder(line);
                    boolean replaced = false;
                    int pos = 1;
                    // The first and last characters are never examined, so a leading or trailing
                    // apostrophe stays.
                    while (pos + 2 <= quoted.length()) {
                        if (quoted.charAt(pos) == '\'') {
                            // An apostrophe becomes a space unless it forms a word-final "'s".
                            // "don't" becomes "don t", while "john's book" becomes "john 's book".
                            if (quoted.charAt(pos - 1) == ' ' || ((quoted.charAt(pos + 1) != 's' && quoted.charAt(pos + 1) != 'S') || (pos + 1 != quoted.length() - 1 && quoted.charAt(pos + 2) != ' '))) {
                                quoted.setCharAt(pos, ' ');
                            } else {
                                // Possessive "'s": split it off as its own token.
                                quoted.insert(pos, ' ');
                                // Together with the pos++ below, this steps past the inserted
                                // space, the apostrophe and the s.
                                pos += 2;
                            }
                            replaced = true;
                        }
                        pos++;
                    }
                    if (replaced) {
                        escapedQuote = quoted.toString();
                    } else {
                        escapedQuote = null;
                    }
                    if (escapedQuote != null) {
                        line = escapedQuote;
                    }
                }
                String[] words = Logger.tokenize(line, true);
                // A line with fewer words than count yields no shingles.
                if (words.length >= this.count) {
                    int wordIndex = 0;
                    while (wordIndex < words.length) {
                        String shingle = "";
                        int shingleLength = 0;
                        // Joins count consecutive words with single spaces. With count 2, the
                        // words a b c give "a b" and "b c", then the short window at c ends the
                        // line.
                        while (shingleLength < this.count && wordIndex + shingleLength < words.length) {
                            if (shingleLength > 0) {
                                shingle = shingle + " ";
                            }
                            shingle = shingle + words[wordIndex + shingleLength];
                            shingleLength++;
                        }
                        // A shingle running past the last word ends this line.
                        if (shingleLength < this.count) {
                            break;
                        }
                        shingles.add(shingle);
                        // Stops all collection once key distinct shingles exist; duplicates do not
                        // count because the set ignores them.
                        if (shingles.size() >= this.key) {
                            break collect;
                        }
                        wordIndex++;
                    }
                    if (shingles.size() >= this.key) {
                        break collect;
                    }
                }
            }
            candidateIndex = candidateIndex + 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64Stream = new Base64OutputStream(outputStream, Base64.NO_WRAP | Base64.URL_SAFE);
        // HashSet order is not insertion order, so the order of hashes in the output follows the
        // set's iteration order.
        Iterator<String> it = shingles.iterator();
        while (it.hasNext()) {
            String shingleText = it.next();
            try {
                // On a write failure the remaining shingles are skipped and the bytes written so
                // far are kept.
                base64Stream.write(((StringHasher) this.target).hash(shingleText));
            } catch (IOException e) {
                Logger.error("Error while writing hash to byteStream", e);
                break;
            }
        }
        String result = "";
        try {
            // Closing flushes the final partial Base64 group; reading outputStream before this
            // would drop those characters.
            base64Stream.close();
        } catch (IOException e) {
            Logger.error("HashManager: Unable to convert to Base64.", e);
        }
        try {
            outputStream.close();
            // result stays "" if this fails.
            result = outputStream.toString();
        } catch (IOException e) {
            Logger.error("HashManager: Unable to convert to Base64.", e);
        } catch (Throwable th) {
            throw th;
        }
        return result;
    }

    @Override
    public int getSampleCount() {
        return this.count;
    }
    
    @Override
    public int readNextSampleSize() {
        // Fixed size when the stsz box gave one; otherwise each call consumes the next 4-byte
        // entry, so callers should make at most count calls.
        if (this.key != -1) {
            return this.key;
        }
        return ((ParsableByteArray) this.target).readInt();
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Top edge of the insets selected by type mask 7.
        int top = windowInsetsCompat.getInsets(7).top;
        View targetView = (View) this.target;
        // A negative base height leaves the view's height untouched.
        if (this.key >= 0) {
            targetView.getLayoutParams().height = this.key + top;
            targetView.setLayoutParams(targetView.getLayoutParams());
        }
        // Adds the inset to the stored base values rather than the current ones, so repeated inset
        // passes do not accumulate. With base height 56, base padding 0 and an inset of 24, the
        // view gets height 80 and top padding 24.
        targetView.setPadding(targetView.getPaddingLeft(), this.count + top, targetView.getPaddingRight(), targetView.getPaddingBottom());
        return windowInsetsCompat;
    }

    @Override
    public void onResult(Object result) {
        // kind 1 handles a loaded catalog page; any other kind confirms a vote.
        switch (this.kind) {
            case 1: {
                JSONObject object = (JSONObject) result;
                CatalogActivity activity = (CatalogActivity) this.target;
                // A response whose generation no longer matches the activity is discarded, so a
                // stale page never mixes into a newer listing.
                if (this.key == activity.generation) {
                    int i = 0;
                    activity.loading = false;
                    int page = activity.page = this.count;
                    // Defaults to 1 when "totalPaginas" is missing, which marks this as the last
                    // page.
                    activity.lastPage = object.optInt("totalPaginas", 1);
                    ArrayList items = MediaTitle.listFromJson(object.optJSONArray("itens"));
                    ArrayList filters = activity.selectedGenres;
                    if (page == 1) {
                        View hero = activity.findViewById(R.id.catalog_hero);
                        // The hero is used only for an unfiltered listing in sort order 0 with at
                        // least 6 items whose first item has a backdrop. Otherwise every item goes
                        // to the grid.
                        if (filters.isEmpty() && activity.sortIndex == 0 && items.size() >= 6) {
                            MediaTitle item = (MediaTitle) items.get(0);
                            String backdrop = item.backdropUrl;
                            if (backdrop != null && !backdrop.isEmpty()) {
                                activity.heroId = item.mediaId;
                                hero.setVisibility(View.VISIBLE);
                                String badge;
                                // The badge is the collection name ("" if null), "animes" for
                                // contentType "serie", or "filmes" otherwise, shown uppercased.
                                if (activity.collectionId != null) {
                                    badge = activity.collectionName;
                                    if (badge == null) {
                                        badge = "";
                                    }
                                } else if ("serie".equals(activity.contentType)) {
                                    badge = "animes";
                                } else {
                                    badge = "filmes";
                                }
                                ((TextView) activity.findViewById(R.id.catalog_hero_badge))
                                        .setText("".concat(badge).toUpperCase(Locale.forLanguageTag("")));
                                ImageView logo = activity.findViewById(R.id.catalog_hero_logo);
                                TextView title = activity.findViewById(R.id.catalog_hero_title);
                                title.setText(item.title);
                                String logoUrl = item.logoUrl;
                                // With a logo URL the logo replaces the text title, and
                                // LogoFallback is passed to the load. Without one, only the title
                                // shows.
                                if (logoUrl != null && !logoUrl.isEmpty()) {
                                    logo.setContentDescription(item.title);
                                    logo.setVisibility(View.VISIBLE);
                                    title.setVisibility(View.GONE);
                                    AccessCheck.loadImageThen(logo, item.logoUrl, new LogoFallback(logo, title, 0));
                                } else {
                                    logo.setVisibility(View.GONE);
                                    title.setVisibility(View.VISIBLE);
                                }
                                ArrayList meta = new ArrayList<>();
                                // Meta holds the year if non-empty, at most the first two genres,
                                // and the score only when it is above 0.
                                if (!item.getYear().isEmpty()) {
                                    meta.add(item.getYear());
                                }
                                while (i < Math.min(2, item.genres.size())) {
                                    meta.add((String) item.genres.get(i));
                                    i++;
                                }
                                if (item.score > 0.0) {
                                    meta.add("".concat(String.format(Locale.forLanguageTag(""), "", Double.valueOf(item.score))));
                                }
                                ((TextView) activity.findViewById(R.id.catalog_hero_meta)).setText(TextUtils.join("", meta));
                                ImageView heroImage = activity.findViewById(R.id.catalog_hero_image);
                                AccessCheck.loadImage(heroImage, item.backdropUrl);
                                hero.setContentDescription("Destaque: " + item.title);
                                hero.setOnClickListener(new HeroClickListener(activity, item, heroImage, 0));
                                hero.setOnKeyListener(new HeroKeyListener(activity));
                                // The first item is shown as the hero, not in the grid.
                                items = new ArrayList<>(items.subList(1, items.size()));
                            }
                        }
                    } else if (activity.heroId != null) {
                        // Later pages drop any item whose mediaId matches the hero, so the hero
                        // never reappears in the grid.
                        ArrayList remaining = new ArrayList<>();
                        int size = items.size();
                        while (i < size) {
                            MediaTitle item = (MediaTitle) items.get(i);
                            i++;
                            if (!activity.heroId.equals(item.mediaId)) {
                                remaining.add(item);
                            }
                        }
                        items = remaining;
                    }
                    PosterGridAdapter adapter = activity.gridAdapter;
                    ArrayList adapterItems = adapter.items;
                    // Appends after the existing items. With 20 items shown and 19 new ones, rows
                    // 20 to 38 are announced as inserted.
                    int start = adapterItems.size();
                    adapterItems.addAll(items);
                    adapter.notifyItemRangeInserted(start, items.size());
                    // Status text appears only when neither grid items nor a hero exist.
                    if (activity.gridAdapter.items.size() == 0 && activity.heroId == null) {
                        // The "movies coming soon" text is used only for an unfiltered,
                        // collection-less listing whose contentType is not "serie".
                        if (!"serie".equals(activity.contentType) && activity.collectionId == null && filters.isEmpty()) {
                            activity.showStatus(R.drawable.ic_movie, "Filmes de anime em breve",
                                    "Ainda n\u00e3o h\u00e1 filmes de anime no cat\u00e1logo. Enquanto isso, confira os animes.",
                                    null, null);
                        } else {
                            activity.showStatus(R.drawable.ic_movie, "Nenhum t\u00edtulo encontrado",
                                    "Tente outro g\u00eanero ou volte mais tarde: o cat\u00e1logo cresce toda semana.",
                                    null, null);
                        }
                    } else {
                        activity.hideStatusView();
                    }
                }
                return;
            }
            default: {
                // A positive vote and a negative vote get different toasts; a vote of 0 shows
                // nothing.
                int vote = this.key;
                if (vote != 0) {
                    String message = vote > 0 ? "Valeu! Vamos te mostrar mais t\u00edtulos assim."
                            : "Certo, menos t\u00edtulos como este.";
                    AccessCheck.showToast((DetailsActivity) this.target, message);
                }
                return;
            }
        }
    }
    
    @Override
    public DataReader createSampleReader() {
        // Passes the connect and read timeouts from key and count, the value false and the
        // HeaderMap into the new reader.
        return new HttpReader(null, this.key, this.count, false, (HeaderMap) this.target);
    }
}
