/*
 * Handles inspector messages for one of two keys, chosen by mode, and writes the value into the
 * shared InspectorManager while holding its monitor. Mode 0 keeps a non-empty "persistentData"
 * string and forwards it to the current settings. Any other mode keeps "extras" together with an
 * expiry time taken from "expires".
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Recebe dados do inspetor: {@code persistentData} no modo 0, {@code extras} nos demais modos.
 */
public final class PersistentDataListener implements MessageHandler {

    /**
     * Qual mensagem esta instância trata.
     */
    public final int mode;

    /**
     * O gerenciador que recebe os dados.
     */
    public final InspectorManager manager;

    /**
     * Cria um receptor de dados para o gerenciador.
     *
     * @param manager  a instância do gerenciador de inspetor
     * @param mode     0 para {@code persistentData}; outro valor para {@code extras}
     */
    public PersistentDataListener(InspectorManager manager, int mode) {
        // Any int is accepted; only 0 is special, and every other value selects the extras branch.
        this.mode = mode;
        NullChecks.checkNotNull(manager, "The Inspector Manager must not be null");
        this.manager = manager;
    }

    @Override
    public final void onMessage(Object sender, Map map) {
        switch (this.mode) {
            case 0:
                // Escuta mensagens relacionadas ao canal persistente
                if (map != null && map.containsKey("persistentData") && !TextUtils.isEmpty((CharSequence) map.get("persistentData"))) {

                    // Atualiza o valor do "persistentData" e o repassa ao armazenamento
                    InspectorManager manager = this.manager;
                    String persistentData = (String) map.get("persistentData");
                    // The field write and the settings update share one lock, so other code
                    // synchronizing on the manager never sees them out of step.
                    synchronized (manager) {
                        manager.persistentData = persistentData;
                        ServiceRegistry.instance.settings.current().setPersistentData(manager.persistentData);
                    }
                }
                return;
            default:
                // Extras com validade opcional em "expires"; sem ela, não expiram
                if (map != null && map.containsKey("extras")) {
                    boolean hasExpiry = map.containsKey("expires");
                    // Long.MAX_VALUE is the default; a missing or unparsable "expires" (for
                    // example "abc") leaves the extras without an expiry.
                    long expiry = Long.MAX_VALUE;
                    if (hasExpiry) {
                        try {
                            expiry = Long.parseLong((String) map.get("expires"));
                        } catch (NumberFormatException e) {
                            // Valor inválido: mantém sem validade
                        }
                    }
                    InspectorManager manager = this.manager;
                    String extras = (String) map.get("extras");
                    // Value, expiry and the onExtrasUpdated callback run under the manager's lock,
                    // so the callback sees the pair just written.
                    synchronized (manager) {
                        manager.extras = extras;
                        manager.extrasExpiry = expiry;
                        manager.onExtrasUpdated();
                    }
                }
                return;
        }
    }
}
