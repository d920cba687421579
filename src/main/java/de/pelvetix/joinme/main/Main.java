/*
 * Plugin entry point: on enable it stores itself in a static field and registers the joinme
 * command with the proxy.
 */
package de.pelvetix.joinme.main;

import de.pelvetix.joinme.commands.JoinMeCommand;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    public static Main plugin;

    @Override
    public void onEnable() {
        Main.plugin = this;
        BungeeCord.getInstance().getPluginManager().registerCommand(this, new JoinMeCommand(this));
    }

}
