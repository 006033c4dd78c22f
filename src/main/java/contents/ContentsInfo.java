package contents;

/**
 * The server's contents info after login: the promo pop-up's title, body, mall name, image and
 * link url.
 */
public final class ContentsInfo {
    public String url;
    public String title;
    public String body;
    public String mallName;
    public String image;
}
