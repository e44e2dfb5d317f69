package model;

/**
 * One Minecraft world: its name from levelname.txt, where it is, its size and its folder name.
 */
public final class MinecraftWordItem {
    public final String title;
    public final String location;
    public final String size;
    /**
     * dirName is the folder's own name, kept apart from title, which comes from levelname.txt.
     */
    public final String dirName;

    public MinecraftWordItem(String title, String location, String size, String dirName) {
        this.title = title;
        this.location = location;
        this.size = size;
        this.dirName = dirName;
    }
}
