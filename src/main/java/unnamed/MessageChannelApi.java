package unnamed;

/** Interface para registrar handlers em canais de mensagens */
public interface MessageChannelApi extends MessageSource, MessageSink {

  // Assina um canal para receber mensagens
  void subscribe(String channel, MessageHandler handler);

  // Cancela a inscrição de um canal
  void unsubscribe(String channel, MessageHandler handler);
}
