package model;

/**
 * One row of a speaker, background music or timer list. Only one row of a list is selected at a
 * time; the list adapters draw that row as checked.
 */
public class AnchorItem {
    public String name;
    public boolean selected;
    /** The speaker's voice name, as the speech engine knows it. */
    public String type;
    public int imageRes;
    public String desc;
    /** Music rows only: the track's mode and size texts. */
    public String mode;
    public String size;

    public AnchorItem(String name, boolean selected, String type, int imageRes, String desc) {
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.imageRes = imageRes;
        this.desc = desc;
    }
}
