/*
 * Enables Main on a mocked proxy, runs commands and ChatManager calls, then checks everything
 * recorded.
 */
package de.pelvetix.joinme;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import de.pelvetix.joinme.main.Main;
import de.pelvetix.joinme.manager.ChatManager;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

import org.junit.Test;

/**
 * Runs the jobs through Main as the proxy enables it.
 */
public class JoinMeTest {

    @Test
    public void joinMeInvitesEveryoneOnlyForAPermittedPlayer() {
        final PluginManager pm = JoinMeExample.proxy();
        // Runs the real onEnable without a plugin loader.
        mock(Main.class, CALLS_REAL_METHODS).onEnable();
        // The empty permission leaves Bob without the one the command needs.
        final ProxiedPlayer bob = (ProxiedPlayer) JoinMeExample.sender("Bob", "game", "");
        pm.dispatchCommand(bob, "joinme");
        pm.dispatchCommand(JoinMeExample.sender("Alice", "lobby", "JoinMe.use"), "joinme");
        pm.dispatchCommand(JoinMeExample.sender("console", null, ""), "joinme");
        ChatManager.createTextMessage("a", bob);
        ChatManager.createTextComponentMessage("b", bob, true, null, "/x");
        // The expected list has no "c", so this call must send nothing.
        ChatManager.createTextComponentMessage("c", bob, false, null, null);
        ChatManager.createTextComponentMessage("d", bob, false, null, "/x");
        final String invite = "§r\n§r\n§6The player §eAlice§6 invites you to his lobby (§elobby§6) \n§r\n§r ClickEvent(action=RUN_COMMAND, value=/server lobby)";
        // Alice's invite reaches Bob and then Alice, in PLAYERS order. This needs RECEIVED and
        // PLAYERS to start empty.
        assertEquals("[Bob: §4§lJoinMe §8>> §6You don't have enough §epermissions§6 to use this command, Bob: " + invite + ", Alice: " + invite + ", console: JoinMe >> You need to be a player to use this command, Bob: a, Bob: b null, Bob: d null]", JoinMeExample.RECEIVED.toString());
    }

}
