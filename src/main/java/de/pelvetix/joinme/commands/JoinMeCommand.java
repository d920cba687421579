/*
 * Registers the proxy command "joinme". For a player holding the JoinMe.use permission, it sends
 * every online player a clickable chat invite that names the sender and their current server.
 * Clicking the invite runs "/server" with that server's name. Players without the permission and
 * non-player senders get a refusal message instead.
 */
package de.pelvetix.joinme.commands;

import de.pelvetix.joinme.main.Main;
import de.pelvetix.joinme.manager.ChatManager;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class JoinMeCommand extends Command {

    public JoinMeCommand(final Main plugin) {
        super("joinme");
    }

    @Override
    public void execute(final CommandSender sender, final String[] args) {
        if (sender instanceof ProxiedPlayer) {
            final ProxiedPlayer p = (ProxiedPlayer) sender;
            if (p.hasPermission("JoinMe.use")) {
                for (final ProxiedPlayer online : BungeeCord.getInstance().getPlayers()) {
                    // The sender is among the online players, so they receive their own invite
                    // too.
                    ChatManager.createTextComponentMessage("§r\n§r\n§6The player §e" + p.getName() + "§6 invites you to his lobby (§e" + p.getServer().getInfo().getName() + "§6) \n§r\n§r", online, true, ClickEvent.Action.RUN_COMMAND, "/server " + p.getServer().getInfo().getName());
                }
            } else {
                p.sendMessage("§4§lJoinMe §8>> §6You don't have enough §epermissions§6 to use this command");
            }
            // Returning here keeps a player from also getting the non-player message below.
            return;
        }
        sender.sendMessage("JoinMe >> You need to be a player to use this command");
    }

}
