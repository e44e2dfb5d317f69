package model;

/**
 * One line of UserCustom.ini in the line-by-line editor. The row shows tag and the save and copy
 * read text; an edit sets both.
 */
public final class LineParsingItem {
    public String tag;
    public String text;

    public LineParsingItem(String tag) {
        this.tag = tag;
        // text starts equal to tag, so a line nobody edits is saved unchanged.
        this.text = tag;
    }
}
