// Stand-in for Minecraft's server.
package net.minecraft.server;

public class MinecraftServer {
    public boolean dedicated;

    public boolean method_3816() { return dedicated; }
    /**
     * Runs the task at once, unlike the game's server, which may queue it.
     */
    public void execute(Runnable task) { task.run(); }
}
