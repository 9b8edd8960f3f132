/*
 * Plain holder for one strike's text, category and resources; favorite and favoriteKey start as
 * false and null until something sets them.
 */
package app.taekwondo.core.support;

public class Strike {

    public String title, description, category, favoriteKey;
    /**
     * itemId is the id of the strike's view in the layout.
     */
    public int itemId, videoResId;
    public boolean favorite;

    public Strike(String title, int itemId, String description, int videoResId, String category) {
        this.title = title;
        this.itemId = itemId;
        this.description = description;
        this.videoResId = videoResId;
        this.category = category;
    }
}
