/*
 * Plain data holder for one carousel tile, filled through setters; the id can be set but has no
 * getter, so only the image and link are read back.
 */
package tordavel.screenprank.top2app.extra;

/**
 * One carousel tile: its position id, its image resource and the package name its store link
 * names.
 */
public class SlideRecyclerItem {
    private int id;
    private int image;
    private String link;

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
