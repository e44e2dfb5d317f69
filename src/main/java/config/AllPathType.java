package config;

import bom.game.tools.App;

/**
 * Game files, as paths under external storage that start with "/" (StorageFile joins them to the
 * storage root). The ALL_ paths belong to the game chosen in the game list (App.packageName);
 * both PUBG games keep their UE4 files under files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra.
 */
public enum AllPathType {
    ALL_A_PATH(true, "/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav"),
    ALL_UC_PATH(true, "/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini"),
    ALL_EC_PATH(true, "/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/EnjoyCJZC.ini"),
    ALL_US_PATH(true, "/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserSettings.ini"),
    // PUBG MOBILE's save, then Game for Peace (和平精英)'s files, whichever game is chosen
    IG_A_PATH(false, "/Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav"),
    HD_UC_PATH(false, "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini"),
    Hd_A_PATH(false, "/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/Active.sav"),
    // Minecraft worlds: the folder in the game's data, one world's name file (%s is the world's
    // folder), and the old folder at the storage root
    M_WORLDS(false, "/Android/data/com.mojang.minecraftpe/files/games/com.mojang/minecraftWorlds"),
    M_WORLDS_NAME(false, "/Android/data/com.mojang.minecraftpe/files/games/com.mojang/minecraftWorlds/%s/levelname.txt"),
    /**
     * The only path ending in "/", so a world folder name can be appended directly.
     */
    M_WORLDS_OUT(false, "/games/com.mojang/minecraftWorlds/");

    // true when %s in path is the chosen game's package
    private final boolean chosenGame;
    private final String path;

    AllPathType(boolean chosenGame, String path) {
        this.chosenGame = chosenGame;
        this.path = path;
    }

    public String getPath() {
        // Only ALL_ paths are formatted; a null App.packageName puts the text "null" in the path.
        // M_WORLDS_NAME keeps its %s for the caller to fill with a world folder.
        return chosenGame ? String.format(path, App.packageName) : path;
    }
}
