// Stand-in for Fabric Loader's FabricLoader: the game folder is the system property
// veldavan.gameDir, else run/ in the working folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("veldavan.gameDir", "run"));
    }

    Path getGameDir();
}
