/*
 * What the TV "continue watching" row shows for one title: ids, labels, image and progress.
 */
package unnamed;

public final class ReportInfo {
    public String mediaId;
    public String title;
    public String episodeId;
    public String episodeTitle;
    public int season;
    public int number;
    public String image;
    public long position;
    public long duration;
    public boolean finished;
}
