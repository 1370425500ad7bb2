/*
 * A single class implements several listener and task roles, using first, second and third as
 * untyped arguments whose meaning depends on which method is called. The UI callbacks act on the
 * search and account screens, accept relays a stored value to a ValueCallback, and run performs a
 * blocking network task. Callers must pass objects of the types each method casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.SharedPreferences;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.SearchActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class AppActionTask
        implements OptionListener, BackgroundTask, StateListener, OnChipSelectedListener {

    /**
     * Read only by run; the listener methods ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AppActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onChipSelected(int position) {
        SearchActivity activity = (SearchActivity) this.first;
        activity.getClass();

        ArrayList recentSearches = (ArrayList) this.second;

        // The position one past the last saved search is the clear-history row: it removes the
        // stored list from preferences and changes the recycler view's visibility. Example: with
        // three saved searches, positions 0 to 2 select a query and 3 clears the history.
        if (position == recentSearches.size()) {
            SharedPreferences prefs = (SharedPreferences) MovixApp.instance.appState.target;
            prefs.edit().remove("recent_searches").apply();
            ((RecyclerView) this.third).setVisibility(View.GONE);
        } else {
            String query = (String) recentSearches.get(position);
            // Any other position passes the saved text to setQuery.
            activity.setQuery(query);
        }
    }

    @Override
    public void accept(Object o) {
        // Forwards the stored value, track provider and request to whichever callback is passed
        // in, so one instance can be applied to many callbacks.
        ValueCallback callback = (ValueCallback) o;
        int value = ((PendingValue) this.first).index;
        TrackProvider provider = (TrackProvider) this.second;
        TrackRequest request = (TrackRequest) this.third;
        callback.dispatch(value, provider, request);
    }

    @Override
    public void onOptionPicked(int which) {
        onAudioTrackSelected(which);
    }

    public void onAudioTrackSelected(int which) {
        AccountActivity activity = (AccountActivity) this.first;
        activity.getClass();

        // which indexes the track array held in third; an index outside that array throws before
        // anything is saved.
        String track = ((String[]) this.third)[which];
        MultiTypeHandler handler = (MultiTypeHandler) this.second;
        SharedPreferences prefs = (SharedPreferences) handler.target;

        // Saves the choice asynchronously with apply, then rebuilds the settings rows so the
        // screen shows the new choice at once.
        prefs.edit().putString("preferred_audio", track).apply();
        activity.buildSettingsRows();
    }

    // Caso 1: registra o aparelho. Caso padrão: verifica se a URL leva a uma playlist HLS válida.
    @Override
    public Object run() throws AppException {
        switch (this.kind) {
            case 1:
                ApiClient client = MovixApp.instance.apiClient;

                client.getClass();
                JSONObject json = new JSONObject();

                ApiClient.put(json, "tipo", (String) this.first);
                ApiClient.put(json, "nome", (String) this.second);
                ApiClient.put(json, "instalacao", (String) this.third);

                // The response is discarded; TRUE is returned whenever request returns without
                // throwing.
                client.request("POST", "/aparelho", json);
                return Boolean.TRUE;

            default:
                HashMap headersMap = (HashMap) this.second;
                String userAgent = (String) this.third;

                String url = (String) this.first;

                // Allows at most five hops. Each redirect replaces url and starts the next
                // pass, so a chain longer than that falls out of the loop.
                for (int hop = 0; hop < 5; hop++) {
                    HttpURLConnection connection = null;

                    try {
                        // 1. Estabelece a conexão HTTP
                        URL currentUrl = new URL(url);
                        connection = (HttpURLConnection) currentUrl.openConnection();

                        // Desativa redirecionamentos automáticos para podermos capturá-los
                        connection.setInstanceFollowRedirects(false);

                        // Each hop gets 8000 ms connect and read timeouts; a timeout raises an
                        // exception and so yields FALSE.
                        connection.setConnectTimeout(8000);
                        connection.setReadTimeout(8000);
                        // User-Agent is set before the extra headers, so a User-Agent key in
                        // headersMap replaces it, because setRequestProperty overwrites an
                        // existing value.
                        connection.setRequestProperty("User-Agent", userAgent);

                        // Injeta os headers recebidos na requisição
                        Iterator headers = headersMap.entrySet().iterator();
                        while (headers.hasNext()) {
                            Map.Entry entry = (Map.Entry) headers.next();
                            connection.setRequestProperty((String) entry.getKey(),
                                    (String) entry.getValue());
                        }

                        // 2. Lê a resposta
                        int code = connection.getResponseCode();

                        // 3. Se for um Redirect (300-399), segue o header Location na próxima volta do loop
                        if (code >= 300 && code < 400) {
                            String location = connection.getHeaderField("Location");
                            if (location == null)
                                return Boolean.FALSE;

                            // Resolving against the current URL lets a relative Location, such as
                            // a bare path, work.
                            currentUrl = new URL(currentUrl, location);
                            url = currentUrl.toString();
                            continue;
                        }

                        // 4. Qualquer resposta fora de 200-299 é um link morto
                        if (code < 200 || code >= 300) {
                            return Boolean.FALSE;
                        }

                        // A. Testa o Content-Type
                        String contentType = connection.getContentType();
                        // A content type containing mpegurl, in any letter case, is accepted
                        // without reading the body.
                        if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("mpegurl")) {
                            return Boolean.TRUE;
                        }

                        // 5. Analisa os primeiros bytes do corpo
                        int peekSize = 512;
                        byte[] buffer = new byte[peekSize];

                        InputStream body = connection.getInputStream();

                        int bytesRead = 0;
                        int read;

                        try {
                            while (bytesRead < peekSize
                                    && (read = body.read(buffer, bytesRead,
                                            peekSize - bytesRead)) >= 0) {
                                bytesRead += read;
                            }
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }

                        // The bytes read are decoded as UTF-8, a byte-order mark is removed and
                        // surrounding whitespace is trimmed before testing for the #EXTM3U header.
                        // Example: a body that starts with a byte-order mark, a newline and then
                        // #EXTM3U returns TRUE.
                        String peekText = new String(buffer, 0, bytesRead, StandardCharsets.UTF_8);
                        peekText = peekText.replace("\uFEFF", "");
                        return Boolean.valueOf(peekText.trim().startsWith("#EXTM3U"));
                    } catch (Exception e) {
                        // Falha de rede: o link é considerado morto
                        return Boolean.FALSE;
                    } finally {
                        // Fecha a conexão
                        if (connection != null) {
                            // Runs on every path, including the continue after a redirect, so each
                            // hop's connection is closed before the next one opens.
                            connection.disconnect();
                        }
                    }
                }

                // Redirecionamentos demais
                return Boolean.FALSE;
        }
    }

}
