package model;

/**
 * One option of a settings chooser; the selected one is drawn in its selected colour.
 */
public class ChooseItem {
    public String text;
    public boolean selected;

    public ChooseItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
