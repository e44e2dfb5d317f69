package soltetro;

import java.util.HashMap;

public final class StatsRegistry {

    /**
     * Neither the shared instance nor count is set here.
     */
    public static StatsRegistry instance;

    public static int count;

    public final HashMap entries;

    public StatsRegistry() {
        this.entries = new HashMap<>();
    }
}
