package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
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

public final class CatalogHandler implements SampleSizeSource, TaskCallback, SampleSizeTable, OnApplyWindowInsetsListener, ReaderFactory {
    public final int kind;
    public int key;
    public int count;
    public final Object target;

    public CatalogHandler(AppShellActivity ctx, int attr_resource_id, int defStyle, int feature_id) { this.kind = feature_id; this.target = ctx; this.key = attr_resource_id; this.count = defStyle; }
    
    public CatalogHandler() { this.kind = 7; this.target = new HeaderMap(28); this.key = 8000; this.count = 8000; }
    
    public CatalogHandler(int attr_total_bytes, int def_total_bytes, int in_bytes) {
        this.kind = 6;
        this.key = attr_total_bytes;
        if (def_total_bytes > 64 || def_total_bytes < 0) { def_total_bytes = 64; }
        if (in_bytes <= 0) { this.count = 1; } else { this.count = in_bytes; }
        this.target = new StringHasher(def_total_bytes);
    }
    
    public CatalogHandler(View ctx, int attr_target, int defStyle) { this.kind = 4; this.key = attr_target; this.target = ctx; this.count = defStyle; }
    
    public CatalogHandler(Context ctx, XmlResourceParser parser) {
        this.kind = 2;
        ArrayList<String> tmp = new ArrayList<>(); this.target = tmp;
        this.count = -1;
        TypedArray a = ctx.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.State);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                this.key = a.getResourceId(attr, this.key);
            } else if (attr == 1) {
                this.count = a.getResourceId(attr, this.count);
                String res_name = ctx.getResources().getResourceTypeName(this.count);
                ctx.getResources().getResourceName(this.count);
                if ("layout".equals(res_name)) {
                    ConstraintSet c = new ConstraintSet();
                    ConstraintLayout main = (ConstraintLayout) LayoutInflater.from(ctx).inflate(this.count, null);
                    c.clone(main);
                }
            }
        }
        a.recycle();
    }
    
    public CatalogHandler(LeafBox stbl, Format format) {
        this.kind = 0;
        this.target = stbl.data;
        ((ParsableByteArray) this.target).setPosition(12);
        int entrySize = ((ParsableByteArray) this.target).readInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int defaultSampleSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            if (entrySize == 0 || entrySize % defaultSampleSize != 0) {
                Log.w("BoxParsers", "Audio sample size mismatch. stsd sample size: " + defaultSampleSize + ", stsz sample size: " + entrySize);
                entrySize = defaultSampleSize;
            }
        }
        this.key = entrySize == 0 ? -1 : entrySize;
        this.count = ((ParsableByteArray) this.target).readInt();
    }
    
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
        switch (this.kind) {
            case 1: {
                CatalogActivity activity = (CatalogActivity) this.target;
                // Ignore errors of requests that were superseded by a newer one.
                if (this.key == activity.generation) {
                    activity.loading = false;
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
    public int getKey() {
        return this.key;
    }

    @Override
    public int getFixedSize() {
        return this.key;
    }
    
    public String computeSignature(ArrayList list_hash, ArrayList table_candidates) {
        Normalizer.Form form;
        String escapedQuote;
        Collections.sort(table_candidates, Candidate.ORDER);
        HashSet<String> hashes_set = new HashSet<>();
        int candidate_idx = 0;
        collect:
        while (candidate_idx < table_candidates.size()) {
            CharSequence file_content = (CharSequence) list_hash.get(((Candidate) table_candidates.get(candidate_idx)).index);
            form = Normalizer.Form.NFKC;
            String[] file_content_array = Normalizer.normalize(file_content, form).toLowerCase(Locale.US).split("\n");
            for (int line_n = 0; line_n < file_content_array.length; line_n++) {
                String file_content_lower = file_content_array[line_n];
                if (file_content_lower.contains("'")) {
                    StringBuilder normalized_sb = new StringBuilder(file_content_lower);
                    boolean need_replacement = false;
                    int char_pos = 1;
                    while (char_pos + 2 <= normalized_sb.length()) {
                        if (normalized_sb.charAt(char_pos) == '\'') {
                            if (normalized_sb.charAt(char_pos - 1) == ' ' || ((normalized_sb.charAt(char_pos + 1) != 's' && normalized_sb.charAt(char_pos + 1) != 'S') || (char_pos + 1 != normalized_sb.length() - 1 && normalized_sb.charAt(char_pos + 2) != ' '))) {
                                normalized_sb.setCharAt(char_pos, ' ');
                            } else {
                                // Possessive "'s": split it off as its own token.
                                normalized_sb.insert(char_pos, ' ');
                                char_pos += 2;
                            }
                            need_replacement = true;
                        }
                        char_pos++;
                    }
                    if (need_replacement) {
                        escapedQuote = normalized_sb.toString();
                    } else {
                        escapedQuote = null;
                    }
                    if (escapedQuote != null) {
                        file_content_lower = escapedQuote;
                    }
                }
                String[] words = Logger.tokenize(file_content_lower, true);
                if (words.length >= this.count) {
                    int word_idx = 0;
                    while (word_idx < words.length) {
                        String cur_hash = "";
                        int shingle_elem_idx = 0;
                        while (shingle_elem_idx < this.count && word_idx + shingle_elem_idx < words.length) {
                            if (shingle_elem_idx > 0) {
                                cur_hash = cur_hash + " ";
                            }
                            cur_hash = cur_hash + words[word_idx + shingle_elem_idx];
                            shingle_elem_idx++;
                        }
                        // A shingle running past the last word ends this line.
                        if (shingle_elem_idx < this.count) {
                            break;
                        }
                        hashes_set.add(cur_hash);
                        if (hashes_set.size() >= this.key) {
                            break collect;
                        }
                        word_idx++;
                    }
                    if (hashes_set.size() >= this.key) {
                        break collect;
                    }
                }
            }
            candidate_idx = candidate_idx + 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64Stream = new Base64OutputStream(outputStream, 10);
        Iterator<String> it = hashes_set.iterator();
        while (it.hasNext()) {
            String hashStr = it.next();
            try {
                base64Stream.write(((StringHasher) this.target).hash(hashStr));
            } catch (IOException e) {
                Logger.error("Error while writing hash to byteStream", e);
                break;
            }
        }
        String result = "";
        try {
            base64Stream.close();
        } catch (IOException e3) {
            Logger.error("HashManager: Unable to convert to Base64.", e3);
        }
        try {
            outputStream.close();
            result = outputStream.toString();
        } catch (IOException e2) {
            Logger.error("HashManager: Unable to convert to Base64.", e2);
        } catch (Throwable th) {
            throw th;
        }
        return result;
    }

    @Override
    public int getCount() {
        return this.count;
    }
    
    @Override
    public int getPageSize() {
        return this.count;
    }
    
    @Override
    public int getSize() {
        int i = this.key;
        if (i != -1) {
            return i;
        }
        return ((ParsableByteArray) this.target).readInt();
    }
    
    @Override
    public int getLength() {
        int i = this.key;
        if (i != -1) {
            return i;
        }
        return ((ParsableByteArray) this.target).readInt();
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int top = windowInsetsCompat.getInsets(7).top;
        View view2 = (View) this.target;
        int i = this.key;
        if (i >= 0) {
            view2.getLayoutParams().height = this.key + top;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(view2.getPaddingLeft(), this.count + top, view2.getPaddingRight(), view2.getPaddingBottom());
        return windowInsetsCompat;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 1: {
                JSONObject object = (JSONObject) result;
                CatalogActivity activity = (CatalogActivity) this.target;
                if (this.key == activity.generation) {
                    int i = 0;
                    activity.loading = false;
                    int page = activity.page = this.count;
                    activity.lastPage = object.optInt("totalPaginas", 1);
                    ArrayList items = MediaTitle.listFromJson(object.optJSONArray("itens"));
                    ArrayList filters = activity.selectedGenres;
                    if (page == 1) {
                        View hero = activity.findViewById(R.id.catalog_hero);
                        if (filters.isEmpty() && activity.sortIndex == 0 && items.size() >= 6) {
                            MediaTitle item = (MediaTitle) items.get(0);
                            String backdrop = item.backdropUrl;
                            if (backdrop != null && !backdrop.isEmpty()) {
                                activity.heroId = item.mediaId;
                                hero.setVisibility(0);
                                String badge;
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
                                ImageView logo = (ImageView) activity.findViewById(R.id.catalog_hero_logo);
                                TextView title = (TextView) activity.findViewById(R.id.catalog_hero_title);
                                title.setText(item.title);
                                String logoUrl = item.logoUrl;
                                if (logoUrl != null && !logoUrl.isEmpty()) {
                                    logo.setContentDescription(item.title);
                                    logo.setVisibility(0);
                                    title.setVisibility(8);
                                    AccessCheck.loadImageThen(logo, item.logoUrl, new LogoFallback(logo, title, 0));
                                } else {
                                    logo.setVisibility(8);
                                    title.setVisibility(0);
                                }
                                ArrayList meta = new ArrayList<>();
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
                                ImageView heroImage = (ImageView) activity.findViewById(R.id.catalog_hero_image);
                                AccessCheck.loadImage(heroImage, item.backdropUrl);
                                hero.setContentDescription("Destaque: " + item.title);
                                hero.setOnClickListener(new HeroClickListener(activity, item, heroImage, 0));
                                hero.setOnKeyListener(new HeroKeyListener(activity));
                                // The first item is shown as the hero, not in the grid.
                                items = new ArrayList<>(items.subList(1, items.size()));
                            }
                        }
                    } else if (activity.heroId != null) {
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
                    int start = adapterItems.size();
                    adapterItems.addAll(items);
                    adapter.notifyItemRangeInserted(start, items.size());
                    if (activity.gridAdapter.items.size() == 0 && activity.heroId == null) {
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
        return new HttpReader(null, this.key, this.count, false, (HeaderMap) this.target);
    }
}
