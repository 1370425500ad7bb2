package unnamed;

/* The ad's web view: its overlay listener. */
public class AdWebView {
    public Object listener;
}
