package model;

/**
 * One UserCustom.ini key shown with its choices: option labels, the value of each, the value
 * assumed while the file has none, and the value read from the file.
 */
public final class VisualizationItem {
    public final String title;
    public final String key;
    public final String[] options;
    public final String[] optionValues;
    public final String defaultValue;
    /**
     * value is the only mutable field and starts null; the constructor does not fill it from
     * defaultValue.
     */
    public String value;

    public VisualizationItem(String title, String key, String[] options, String[] optionValues, String defaultValue) {
        this.title = title;
        this.key = key;
        this.options = options;
        this.optionValues = optionValues;
        this.defaultValue = defaultValue;
    }
}
